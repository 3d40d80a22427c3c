import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.project.PvDisplayIf;
import jv.viewer.PvViewer;

/**
 * Applet which hosts a PjTomography project and can also run as a
 * JavaView main frame application.
 */

public class PaTomography extends Applet {

    /** Provide a reference to the owning frame. */
    public Frame m_frame = null;
    /** Use a PvViewer to access the infrastructure. */
    protected PvViewer m_viewer;
    /**
     * Filled in by init; each clip stays null when its URL cannot be built, and is passed to
     * PjTomography that way.
     */
    protected URL rightAnswerSound, wrongAnswerSound;
    protected AudioClip rightAnswerSoundData=null, wrongAnswerSoundData=null;


    /**
     * Set up a parameter list for this applet.
     */

    protected String[][] m_parm = {{"Console", "String", "Hide", "Show/Hide VGP-console for debugging"},
        {"Control", "String", "Hide", "Show/Hide control panel"},
        {"Frame",   "String", "Hide", "Show/Hide frame around applet"},
        {"Panel",   "String", "Project","Name of initial panel if control panel is showing"}};

    /**
     * Provide parameter info to applets info box.
     */

    public String[][]  getParameterInfo()
    {
        return m_parm;
    }

    /**
     * Provide applet info.
     */
    public String  getAppletInfo()
    {	StringBuffer buf = new StringBuffer();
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
    public void init()
    {
        // Create PvViewer to hold projects and panels.
        m_viewer = new PvViewer(this, m_frame);
        PjTomography project;

        String s=m_viewer.getParameter("idiom");
        int idiom=0;
        // A missing "idiom" parameter means 0; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException and init stops.
        if (s==null) idiom=0; else idiom=Integer.valueOf(s).intValue();

        try
        {
            // Resolved against the applet's own getCodeBase, not PsConfig.getCodeBase as used for
            // the project below.
            rightAnswerSound= new URL(getCodeBase(),"sound_tns_quickey.wav");
        }
        catch(MalformedURLException e)
        {
            rightAnswerSound=null;
        }
        // The null check on the clip means a repeated init keeps the clip already loaded instead
        // of fetching it again.
        if (rightAnswerSound!=null && rightAnswerSoundData==null) rightAnswerSoundData=getAudioClip(rightAnswerSound);


        try
        {
            wrongAnswerSound= new URL(getCodeBase(),"sound_tns_ding.wav");
        }
        catch(MalformedURLException e)
        {
            wrongAnswerSound=null;
        }
        // Same once-only loading as the right-answer clip.
        if (wrongAnswerSound!=null && wrongAnswerSoundData==null) wrongAnswerSoundData=getAudioClip(wrongAnswerSound);


        s=m_viewer.getParameter("initial_transparency");
        double initial_transparency=0.5;
        // A missing value means 0.5; a non-numeric one throws NumberFormatException.
        if (s==null) initial_transparency=0.5; else initial_transparency=Double.valueOf(s).doubleValue();

        // Both clips are read here, so they must be loaded before this line; either may be null.
        project = new PjTomography(PsConfig.getCodeBase(), rightAnswerSoundData, wrongAnswerSoundData, idiom, initial_transparency);

        // Add project to PvViewer.
        m_viewer.addProject(project);
        m_viewer.selectProject(project);
        setLayout(new BorderLayout());

        // Display graphics with a PvDisplay in this applet.
        PvDisplayIf disp = m_viewer.getDisplay();
        disp.setEnabledZBuffer(true);
        disp.setBackgroundColor(Color.WHITE);
        // fit runs after the project is selected, so the view is scaled to its geometry.
        disp.fit();

        // Set up layout for this applet:
        setLayout(new BorderLayout());
        add( (Component)disp, "Center");
        // Control panel
        add(m_viewer.getPanel(10),"East");

        // Make applet valid.
        validate();
        // Project panel
        m_viewer.showPanel(13);
    }

    /**
     * Create a JavaView main frame.
     */
    public static void main(String[] args)
    {
        // Build a simple applet.
        PaTomography applet = new PaTomography();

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
    public void paint(Graphics g)
    {
        g.setColor(Color.blue);
        g.drawString("Geometry Browser, Version "+PsConfig.getVersion(), 20, 40);
        g.drawString("Loading Projects ...",20,60);
    }

    /**
     * Required method by applets to destroy resources.
     */
    public void  destroy()
    {	m_viewer.destroy();
    }

    /**
     * Required standard method by applets.
     */
    public void  start()
    {	m_viewer.start();
    }

    /**
     * Required standard method by applets.
     */
    public void  stop()
    {	m_viewer.stop();
    }
}
