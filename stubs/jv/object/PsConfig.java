// Stand-in for JavaView (not served by any registry): the code base the viewer recorded and the version.
package jv.object;

import java.net.URL;

public class PsConfig {
	private static URL codeBase;

	public static URL getCodeBase() { return codeBase; }
	public static void setCodeBase(URL url) { codeBase = url; }
	public static String getVersion() { return "stand-in 1.0"; }
}
