// Stand-in for JavaView (not served by any registry): a frame that hosts an applet as an application.
package jv.object;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the applet in its centre. Parameters come from the arguments written name=value; code base
 * and document base are the folder the applet's class was loaded from. Closing the window stops and
 * destroys the applet and ends the program.
 */
public class PsMainFrame extends Frame implements AppletStub, AppletContext {
	private final Applet applet;
	private final Map<String, String> parameters = new HashMap<>();
	private final URL codeBase;

	public PsMainFrame(Applet applet, String[] args) {
		super(applet.getClass().getName());
		this.applet = applet;
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0) parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(this);
		add(applet, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				dispose();
				System.exit(0);
			}
		});
	}

	public boolean isActive() { return isDisplayable(); }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return getToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
