/*
 * Starts the model browser in a given idiom, 0 giving the Portuguese labels and 1 the English
 * ones, and checks the start model, the two choices and the two sliders.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jv.viewer.PvDisplay;

class PaModelTest {
	@AfterEach
	void close() { Gui.closeAll(); }

	@Test
	void startShowsTheRegularTetrahedronAndTheControlsInTheIdiom() {
		PjModel_IP panel = Gui.start(PaModel::main, PjModel_IP.class, "idiom=0");
		PjModel project = panel.m_pjModel;
		assertEquals("Poliedros", panel.poly_category.getSelectedItem());
		assertEquals("Tetraedro Regular", panel.poly_name.getSelectedItem());
		// A tetrahedron has four vertices and four faces.
		assertEquals(4, project.poly.getVertices().length);
		assertEquals(4, project.poly.getElements().length);
		assertTrue(Gui.shown(project, project.poly));
		assertTrue(panel.isAncestorOf(panel.m_aPanel) && panel.isAncestorOf(panel.m_pPanel));
	}

	@Test
	void choosingACategoryListsItsModelsAndLoadsTheFirst() {
		PjModel_IP panel = Gui.start(PaModel::main, PjModel_IP.class, "idiom=1");
		Gui.choose(panel.poly_category, "Nonpolyhedral Surfaces");
		assertEquals(List.of("Right Cylinder", "Right Cone", "Sphere", "Torus"), Gui.items(panel.poly_name));
		// Choosing a category loads its first model, the cylinder here, with 32 vertices.
		assertEquals(32, panel.m_pjModel.poly.getVertices().length);
	}

	@Test
	void choosingAModelLoadsIt() {
		PjModel_IP panel = Gui.start(PaModel::main, PjModel_IP.class, "idiom=1");
		Gui.choose(panel.poly_name, "Cube");
		assertEquals(8, panel.m_pjModel.poly.getVertices().length);
		assertEquals(6, panel.m_pjModel.poly.getElements().length);
	}

	@Test
	void theSlidersChangeTheModelsTransparencyAndTheDisplaysPerspective() {
		PjModel_IP panel = Gui.start(PaModel::main, PjModel_IP.class, "idiom=1", "initial_transparency=0.2");
		// The initial_transparency argument reaches poly when the first model is loaded.
		assertEquals(0.2, panel.m_pjModel.poly.getTransparency(), 1e-9);
		// Position 1000 of 1000 is the top of the range 0 to 1, so the transparency becomes 1.0.
		Gui.slide(panel.m_aPanel, 1000);
		assertEquals(1.0, panel.m_pjModel.poly.getTransparency(), 1e-9);
		Gui.slide(panel.m_pPanel, 300);
		// PjModel.update passes the perspective value on to the display.
		assertEquals(0.3, ((PvDisplay) panel.m_pjModel.disp).getPerspective(), 1e-9);
	}
}
