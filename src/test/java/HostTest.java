/*
 * Checks that each of the three applets describes itself and its four parameters, and that closing
 * a program's window ends it with status 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.jupiter.api.Test;

class HostTest {
	@Test
	void eachAppletDescribesItselfAndItsParameters() {
		for (Applet applet : new Applet[] { new PaModel(), new PaShowcase(), new PaTomography() }) {
			// The description opens with a "Nome:" line naming the class, then an "Autor:" line,
			// separated by CRLF.
			assertTrue(applet.getAppletInfo().startsWith("Nome: " + applet.getClass().getName() + "\r\nAutor: "));
			assertEquals(4, applet.getParameterInfo().length);
		}
	}

	@Test
	@SuppressWarnings("removal")
	void closingTheWindowEndsTheProgram() {
		Frame frame = Gui.start(PaModel::main, Frame.class, "idiom=1");
		// Allows every permission but turns System.exit into an exception that carries the status,
		// so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			SecurityException exit = assertThrows(SecurityException.class,
					() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			assertEquals("exit 0", exit.getMessage());
			// The window is disposed before the exit call, so it is no longer displayable.
			assertFalse(frame.isDisplayable());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
