// Stand-in for JavaView (not served by any registry): what projects and applets ask of a display.
package jv.project;

import java.awt.Color;

import jv.geom.PgElementSet;

public interface PvDisplayIf {
	void addGeometry(PgElementSet geometry);
	void removeGeometry(PgElementSet geometry);
	/** Scales the view to the bounds of the geometries shown. */
	void fit();
	void repaint();
	void setEnabledZBuffer(boolean enabled);
	void setBackgroundColor(Color color);
	void setPerspective(double perspective);
}
