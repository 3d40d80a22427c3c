import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.URL;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.project.PvDisplayIf;
import jv.viewer.PvViewer;

/**
 * Applet which hosts a PjModel project and can also run as a
 * JavaView main frame application.
 */

public class PaModel extends Applet
{
	/** Provide a reference to the owning frame. */
	public Frame m_frame = null;

	/**
	 * Use a PvViewer to access the infrastructure.
	 */
	protected PvViewer 	m_viewer;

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
	 * The constructor.
	 */
	public PaModel() {}

	/**
	 * Provide parameter info to applets info box.
	 */
	public String[][]  getParameterInfo()
	{
		// Returns the field itself, so a change made by the caller changes this table.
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
      PjModel project;

      // A missing "idiom" parameter means 0; a non-numeric value makes Integer.valueOf throw
      // NumberFormatException and init stops here.
      String s=m_viewer.getParameter("idiom");
      int idiom=0;
      if (s==null) idiom=0; else idiom=Integer.valueOf(s).intValue();

      // A missing value means 0.5; a non-numeric one throws NumberFormatException from
      // Double.valueOf.
      s=m_viewer.getParameter("initial_transparency");
      double initial_transparency=0.5;
      if (s==null) initial_transparency=0.5; else initial_transparency=Double.valueOf(s).doubleValue();

      project = new PjModel(PsConfig.getCodeBase(), idiom, initial_transparency);

      // Add project to PvViewer.
		m_viewer.addProject(project);
		// Selecting after adding makes this project the viewer's current one.
		m_viewer.selectProject(project);
		setLayout(new BorderLayout());

		// Display graphics with a PvDisplay in this applet.
		PvDisplayIf disp = m_viewer.getDisplay();
		disp.setEnabledZBuffer(true);
		disp.setBackgroundColor(Color.WHITE);
		// fit runs after the project is selected, so the view is scaled to that project's
		// geometry.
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
		PaModel applet = new PaModel();

		// Host applet in a PsMainFrame.
		Frame frame = new PsMainFrame(applet, args);
		frame.pack();

		// Initialize and start applet.
		applet.m_frame = frame;		// register frame within applet
		// m_frame must be set before init, because init passes it to the PvViewer constructor;
		// setting it later would leave the viewer with a null frame.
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
		// Placeholder text only; the display component added in init covers the applet area once
		// laid out.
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
