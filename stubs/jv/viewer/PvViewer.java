// Stand-in for JavaView (not served by any registry): holds the selected project, one display and the
// control panel of an applet.
package jv.viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;

import jv.object.PsConfig;
import jv.project.PjProject;
import jv.project.PjProject_IP;
import jv.project.PvDisplayIf;

public class PvViewer {
	private final Applet applet;
	private final PvDisplay display = new PvDisplay();
	private final Panel control = new Panel(new BorderLayout());
	private PjProject project;
	private PjProject_IP infoPanel;

	public PvViewer(Applet applet, Frame frame) {
		this.applet = applet;
		PsConfig.setCodeBase(applet.getCodeBase());
	}

	public String getParameter(String name) { return applet.getParameter(name); }
	public PvDisplayIf getDisplay() { return display; }
	/** Only the selected project is kept; see selectProject. */
	public void addProject(PjProject project) {}

	/**
	 * Attaches the display, creates the info panel named like the project's class plus _IP and
	 * starts the project, so its geometry is loaded on return.
	 */
	public void selectProject(PjProject project) {
		this.project = project;
		project.setDisplay(display);
		try {
			infoPanel = (PjProject_IP) Class.forName(project.getClass().getName() + "_IP").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no info panel for " + project.getClass().getName(), e);
		}
		infoPanel.setParent(project);
		project.start();
	}

	/** The control panel beside the display. */
	public Panel getPanel(int which) { return control; }

	/** Shows the selected project's info panel in the control panel. */
	public void showPanel(int which) {
		control.removeAll();
		control.add(infoPanel, BorderLayout.CENTER);
		control.validate();
	}

	public void start() { project.start(); }
	public void stop() { project.stop(); }
	public void destroy() { project.destroy(); }
}
