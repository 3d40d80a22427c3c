/*
 * Starts the showcase and checks that the surface is cut by the horizontal plane at the slider's
 * height. It also checks that the section is shown while the surface stays hidden until
 * show_object is ticked, that start arguments pick the surface, and that the cut follows the faces
 * of a rotated solid.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PaShowcaseTest {
	@AfterEach
	void close() { Gui.closeAll(); }

	static void assertCutAt(double height, PjShowcase project) {
		// The section needs at least one segment, and cut gives every crossing point exactly the
		// plane's height as its z.
		assertTrue(project.section.getElements().length > 0);
		for (double[] point : project.section.getVertices()) assertEquals(height, point[2], 1e-9);
	}

	@Test
	void startWithoutCategoryAndSolidCutsTheSaddleWithTheSurfaceHidden() {
		PjShowcase_IP panel = Gui.start(PaShowcase::main, PjShowcase_IP.class, "idiom=1");
		PjShowcase project = panel.m_pjShowcase;
		assertEquals("Hyperbolic Paraboloid (horse's saddle)", panel.poly_name.getSelectedItem());
		assertEquals(81, project.poly.getVertices().length);
		// After a load the height starts halfway between the lowest and highest z.
		assertCutAt(project.translation_factor.getValue(), project);
		assertTrue(Gui.shown(project, project.section));
		assertFalse(Gui.shown(project, project.poly));
		assertTrue(panel.isAncestorOf(panel.m_aPanel) && panel.isAncestorOf(panel.m_pPanel));
	}

	@Test
	void startWithCategoryAndSolidLoadsThatSurface() {
		// Each argument is one string, spaces included, so names with spaces pass as they are.
		PjShowcase_IP panel = Gui.start(PaShowcase::main, PjShowcase_IP.class, "idiom=1", "category=Conic Sections", "solid=Conic Sections 4");
		assertEquals("Conic Sections 4", panel.poly_name.getSelectedItem());
		// Index 1 holds the English name, matching idiom=1.
		assertEquals("Conic Sections 4", panel.model.getName(1));
		assertCutAt(panel.m_pjShowcase.translation_factor.getValue(), panel.m_pjShowcase);
	}

	@Test
	void choosingATerrainAndMovingTheHeightRecutsIt() {
		PjShowcase_IP panel = Gui.start(PaShowcase::main, PjShowcase_IP.class, "idiom=1");
		PjShowcase project = panel.m_pjShowcase;
		// Choosing a category loads and cuts its first model.
		Gui.choose(panel.poly_category, "Terrains and Level Sets");
		assertEquals("Terrain 1", panel.poly_name.getSelectedItem());
		Gui.choose(panel.poly_name, "Terrain 2");
		assertEquals("objects-terrain-2", panel.model.getFileName());
		double middle = project.translation_factor.getValue();
		assertCutAt(middle, project);
		Gui.slide(panel.m_tPanel, 200);
		// The slider at 200 gives min plus 0.2 of the span; the inequality makes sure the cut
		// really moved away from the middle before it is checked.
		double low = project.translation_factor.getMin() + 0.2 * (project.translation_factor.getMax() - project.translation_factor.getMin());
		assertNotEquals(middle, low, 1e-3);
		assertCutAt(low, project);
	}

	@Test
	void showObjectShowsAndHidesTheSurface() {
		PjShowcase_IP panel = Gui.start(PaShowcase::main, PjShowcase_IP.class, "idiom=1");
		PjShowcase project = panel.m_pjShowcase;
		assertEquals("Show object", panel.show_object.getLabel());
		Gui.tick(panel.show_object, true);
		assertTrue(Gui.shown(project, project.poly));
		Gui.tick(panel.show_object, false);
		assertFalse(Gui.shown(project, project.poly));
	}

	/** The cube cut halfway is a square; stood on a vertex (45, 35.4, 0 degrees) it is a hexagon. */
	@Test
	void theCutFollowsTheFacesOfTheRotatedSolid() {
		PjShowcase project = Gui.start(PaShowcase::main, PjShowcase_IP.class, "idiom=1").m_pjShowcase;
		String[] polyhedra = { "Poliedros", "Polyhedra" }, cube = { "Cubo", "Cube" };
		// Loading and cutting run on the event thread, like the listeners that do them for a user.
		Gui.onEventThread(() -> {
			project.loadGeometryFromFile(new GameObject(polyhedra, cube, "off", "platonic-cube"));
			project.updateCutPlane();
		});
		// The unrotated cube cut at z=0 crosses its four side faces, and each point has its larger
		// of |x| and |y| equal to 1, a square of half side 1.
		assertEquals(4, project.section.getElements().length);
		for (double[] point : project.section.getVertices()) assertEquals(1, Math.max(Math.abs(point[0]), Math.abs(point[1])), 1e-9);

		Gui.onEventThread(() -> {
			// The three angles rotate about x, then y, then z; vertex (-1,1,1) goes to (-1,0,√2)
			// about x, then to a z of about 0.815·1.414+0.579 ≈ 1.732 about y.
			project.loadGeometryFromFile(new GameObject(polyhedra, cube, "off", "platonic-cube", 45, 35.4, 0));
			project.updateCutPlane();
		});
		assertEquals(Math.sqrt(3), project.translation_factor.getMax(), 1e-3);
		// The halfway plane now crosses six faces, giving a hexagon of six segments.
		assertEquals(6, project.section.getElements().length);
	}
}
