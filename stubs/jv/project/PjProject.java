// Stand-in for JavaView (not served by any registry): a project that shows geometries in the display
// the viewer attaches.
package jv.project;

import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;

public class PjProject implements PsUpdateIf {
	private PvDisplayIf display;

	public void setDisplay(PvDisplayIf display) { this.display = display; }

	/** Shows the geometry; adding one that is shown already changes nothing. */
	public void addGeometry(PgElementSet geometry) { display.addGeometry(geometry); }
	public void removeGeometry(PgElementSet geometry) { display.removeGeometry(geometry); }

	public void start() {}
	public void stop() {}
	public void destroy() {}

	public boolean update(Object event) { return false; }
}
