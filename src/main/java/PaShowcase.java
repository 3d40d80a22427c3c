import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.project.PvDisplayIf;
import jv.viewer.PvViewer;

/**
 * This class provides an example on how to define an applet which can be
 * automatically parsed by the JavaView main frame PsMainFrame to be
 * transformed into an application.
 */
public class PaShowcase extends Applet {

    /** Provide a reference to an owning frame. */
    public Frame m_frame = null;
    /**
     * Created only in init; destroy, start and stop dereference it, so calling them before init
     * throws NullPointerException.
     */
    protected PvViewer 	m_viewer;
    /** Set up a parameter list for this applet. */
    protected String[][] m_parm = {
        {"Console", "String", "Hide", "Show/Hide VGP-console for debugging"},
        {"Control", "String", "Hide", "Show/Hide control panel"},
        {"Frame", "String", "Hide", "Show/Hide frame around applet"},
        {"Panel", "String", "Project", "Name of initial panel if control panel is showing"}
    };

    /**
     * Provide parameter info to applets info box.
     */
    @Override
    public String[][] getParameterInfo() {
        // Returns the field itself, so a change made by the caller changes this table.
        return m_parm;
    }

    /**
     * Provide applet info.
     */
    @Override
    public String getAppletInfo() {
        StringBuilder buf = new StringBuilder();
        buf.append("Nome: "); 			buf.append(this.getClass().getName());
        buf.append("\r\n"); 	buf.append("Autor: ");
        buf.append("Ana Paula Ribeiro");
        buf.append("\r\n");	buf.append("Versão: ");
        buf.append("1.00");
        buf.append("\r\n");	buf.append("Geometria Espacial");
        buf.append("\r\n");
        return buf.toString();
    }

    /**
     * Initialize everything.
     */
    @Override
    public void init() {
        m_viewer = new PvViewer(this, m_frame);
        PjShowcase showcase;
        String value = m_viewer.getParameter("idiom");
        int idiom;
        if (value == null) {
            idiom = 0;
        } else {
            // A missing "idiom" parameter means 0. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException, and the result is unboxed to int.
            idiom = Integer.valueOf(value);
        }

        value = m_viewer.getParameter("initial_transparency");
        double initial_transparency;
        if (value == null) {
            initial_transparency = 0.5;
        } else {
            // A missing value means 0.5; a non-numeric one throws NumberFormatException from
            // Double.valueOf.
            initial_transparency = Double.valueOf(value);
        }

        // category and solid are read without a default, so either may be null when the parameter
        // is absent and is handed on to PjShowcase as is.
        String category = m_viewer.getParameter("category");
        String solid = m_viewer.getParameter("solid");

        showcase = new PjShowcase(PsConfig.getCodeBase(), category, solid, idiom, initial_transparency);
        m_viewer.addProject(showcase);
        // Selecting after adding makes the showcase the viewer's current project.
        m_viewer.selectProject(showcase);
        setLayout(new BorderLayout());

        // Display graphics with a PvDisplay in this applet.
        PvDisplayIf disp = m_viewer.getDisplay();
        disp.setEnabledZBuffer(true);
        disp.setBackgroundColor(Color.WHITE);
        // fit runs after selection, so the view is scaled to the showcase geometry.
        disp.fit();

        // Set up layout for this applet:
        setLayout(new BorderLayout());
        add((Component) disp, "Center");
        // Control panel
        add(m_viewer.getPanel(10), "East");

        // Make applet valid.
        validate();
        // Project panel
        m_viewer.showPanel(13);
    }

    /**
     * Create a JavaView main frame.
     */
    public static void main(String[] args) {

        // Build an example applet.
        PaShowcase applet = new PaShowcase();

        // Host applet in a PsMainFrame.
        Frame frame = new PsMainFrame(applet, args);
        frame.pack();

        // Initialize and start applet.
        applet.m_frame = frame;		// register frame within applet
        // m_frame must be set before init, because init passes it to the PvViewer constructor.
        applet.init();
        applet.start();

        // Display beautiful frame.
        frame.setBounds(new Rectangle(220, 5, 800, 550));
        frame.setVisible(true);
    }

    /**
     * Invoked by browser first (after init).
     */
    @Override
    public void paint(Graphics graphics) {
        graphics.setColor(Color.blue);
        graphics.drawString("Geometry Browser, Version "+PsConfig.getVersion(), 20, 40);
        graphics.drawString("Loading Projects ...",20,60);
    }

    /**
     * Required method by applets to destroy resources.
     */
    @Override
    public void  destroy() {
        // m_viewer exists only after init; calling this earlier throws NullPointerException.
        m_viewer.destroy();
    }

    /**
     * Required standard method by applets.
     */
    @Override
    public void  start() {
        m_viewer.start();
    }

    /**
     * Required standard method by applets.
     */
    @Override
    public void  stop() {
        m_viewer.stop();
    }
}
