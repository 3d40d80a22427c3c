/*
 * Starts the tomography game in English before each test and plays it through its controls. An
 * answer picks a category and a name and clicks verify, and the right answer is read from the
 * challenge at the current place in shuffle. The tests cover the score for right and wrong
 * answers, the help sections after a second miss, the solution after a third, the hidden solid
 * between challenges and the final score after twenty challenges.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jv.geom.PgElementSet;

class PaTomographyTest {
	PjTomography_IP panel;
	/**
	 * Both fields are set afresh before each test.
	 */
	PjTomography project;

	@BeforeEach
	void start() {
		panel = Gui.start(PaTomography::main, PjTomography_IP.class, "idiom=1");
		project = panel.m_pjTomography;
	}

	@AfterEach
	void close() { Gui.closeAll(); }

	/**
	 * The current challenge is the object whose index shuffle holds at position idx.
	 */
	GameObject challenge() { return panel.object[panel.shuffle[panel.idx]]; }

	void answer(String category, String name) {
		Gui.choose(panel.poly_category, category);
		Gui.choose(panel.poly_name, name);
		Gui.click(panel.verifyButton);
	}

	/**
	 * Index 1 gives the English names the idiom=1 choices list.
	 */
	void answerRight() { answer(challenge().getCategory(1), challenge().getName(1)); }

	/** The section shown is poly's section at the slider's height. */
	void assertSectionOfPoly() {
		PgElementSet expected = new PgElementSet();
		// Recomputes the section with the same cut at the slider's height, so the section shown
		// must come from the current poly and the current height.
		project.cut(expected, project.translation_factor.getValue());
		assertArrayEquals(expected.getVertices(), project.section.getVertices());
		assertTrue(Gui.shown(project, project.section));
	}

	@Test
	void startGivesChallengeOneOfTwentyWithTheSolidHidden() {
		assertEquals("You're now solving the challenge 1 of 20!", panel.messageLabel.getText());
		assertEquals("Score: 0", panel.scoreLabel.getText());
		// Sorting shuffle gives 0 to 19, so it holds each of the twenty challenges once.
		assertArrayEquals(IntStream.range(0, 20).toArray(), Arrays.stream(panel.shuffle).sorted().toArray());
		assertTrue(project.section.getElements().length > 0);
		assertSectionOfPoly();
		assertFalse(Gui.shown(project, project.poly));
		assertTrue(panel.isAncestorOf(panel.m_aPanel) && panel.isAncestorOf(panel.m_pPanel));

		Gui.slide(panel.m_tPanel, 700);
		// Position 700 of 1000 puts the height at 0.7 of the span from min to max.
		assertEquals(0.7, (project.translation_factor.getValue() - project.translation_factor.getMin())
				/ (project.translation_factor.getMax() - project.translation_factor.getMin()), 1e-9);
		assertSectionOfPoly();
	}

	@Test
	void aRightAnswerScoresThreeAndShowsTheSolid() {
		Gui.choose(panel.poly_category, "Nonpolyhedral Surfaces");
		// In the game each list of names starts with the placeholder "?".
		assertEquals(Arrays.asList("?", "Right Cylinder", "Right Cone", "Sphere", "Torus"), Gui.items(panel.poly_name));
		answerRight();
		assertEquals("Score: 3", panel.scoreLabel.getText());
		assertEquals("Congratulations!", panel.messageLabel.getText());
		assertTrue(Gui.shown(project, project.poly));
		// An empty task waits for the events the answer queued, such as the relayout after the
		// button is shown, before its height is read.
		Gui.onEventThread(() -> {});
		assertTrue(panel.newChallengeButton.isVisible() && panel.newChallengeButton.getHeight() > 0);
	}

	@Test
	void threeWrongAnswersCostThreeWithHelpThenTheSolution() {
		// The placeholder "?" for both category and name is taken as a wrong answer.
		answer("?", "?");
		assertEquals("Not yet! Try again!", panel.messageLabel.getText());
		assertEquals("Score: 0", panel.scoreLabel.getText());
		answer("?", "?");
		// The second miss costs 1 and shows the help sections.
		assertEquals("Score: -1", panel.scoreLabel.getText());
		assertTrue(Gui.shown(project, project.helpSlices));
		// Help cuts at seven heights, min+(max-min)·k/8 for k from 1 to 7, so it has more segments
		// than the single section.
		assertTrue(project.helpSlices.getElements().length > project.section.getElements().length);
		answer("?", "?");
		// The third miss costs 2 more, takes the help off, shows the solid and selects the right
		// category and name.
		assertEquals("Score: -3", panel.scoreLabel.getText());
		assertFalse(Gui.shown(project, project.helpSlices));
		assertTrue(Gui.shown(project, project.poly));
		assertEquals(challenge().getCategory(1), panel.poly_category.getSelectedItem());
		assertEquals(challenge().getName(1), panel.poly_name.getSelectedItem());
	}

	@Test
	void twoMissesThenARightAnswerScoreTwoAndTakeTheHelpOff() {
		answer("?", "?");
		answer("?", "?");
		answerRight();
		// The score is -1 after the second miss, so the right answer then adds 3.
		assertEquals("Score: 2", panel.scoreLabel.getText());
		assertFalse(project.showHelp || Gui.shown(project, project.helpSlices));
	}

	@Test
	void aNewChallengeHidesTheSolidAndCutsTheNextOne() {
		answerRight();
		Gui.click(panel.newChallengeButton);
		assertEquals("You're now solving the challenge 2 of 20!", panel.messageLabel.getText());
		// The next challenge is loaded hidden, and the choices go back to the placeholder.
		assertFalse(project.showSolution || Gui.shown(project, project.poly));
		assertEquals("?", panel.poly_category.getSelectedItem());
		assertSectionOfPoly();
	}

	@Test
	void playingToTheLastChallengeEndsWithTheFinalScore() {
		// Nineteen challenges are answered and followed by a new one, and the twentieth is only
		// answered: 20 × 3 gives 60.
		for (int i = 1; i < 20; i++) {
			answerRight();
			Gui.click(panel.newChallengeButton);
		}
		answerRight();
		assertEquals("End of the game! Congratulations!", panel.messageLabel.getText());
		assertEquals("Final score: 60", panel.scoreLabel.getText());
		// The verify button is hidden once the game has ended.
		assertFalse(panel.verifyButton.isVisible());
	}
}
