/*
 * Starts a program through its static main with name=value arguments and finds the wanted panel
 * inside its first visible window. Each control helper sets a widget's state and then dispatches
 * the matching AWT event on the event thread, waiting until the listeners have run, so a test sees
 * their effects as soon as the call returns. closeAll disposes every frame, and the test classes
 * call it after each case.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import jv.geom.PgElementSet;
import jv.viewer.PvDisplay;

/** Starts a program through its main and works its controls as a user does. */
final class Gui {
	/**
	 * The window must already be visible when main returns; the first visible frame is searched,
	 * and if the panel type is not inside it the result is null.
	 */
	static <T> T start(Consumer<String[]> main, Class<T> panelType, String... args) {
		main.accept(args);
		for (Frame frame : Frame.getFrames())
			if (frame.isVisible()) return find(frame, panelType);
		throw new AssertionError("no window");
	}

	static void closeAll() {
		// Disposal runs on the event thread, after any events already queued.
		onEventThread(() -> {
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	/**
	 * Depth first: the component itself when it matches, otherwise the first match among its
	 * children in their order, or null.
	 */
	static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) return found;
			}
		return null;
	}

	/** Runs the action on the event thread, as the user's input is, and waits for it. */
	static void onEventThread(Runnable action) {
		try {
			EventQueue.invokeAndWait(action);
		} catch (InvocationTargetException e) {
			// invokeAndWait wraps a failure of the action, so the cause is rethrown to let the
			// test see the original exception.
			throw (RuntimeException) e.getCause();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	static void choose(Choice choice, String item) {
		onEventThread(() -> {
			// Selecting in code fires no item listener, so the event a user's choice would cause
			// is dispatched by hand.
			choice.select(item);
			choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	static List<String> items(Choice choice) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < choice.getItemCount(); i++) items.add(choice.getItem(i));
		return items;
	}

	static void click(Button button) {
		onEventThread(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	static void tick(Checkbox box, boolean state) {
		onEventThread(() -> {
			box.setState(state);
			// As with choose, setState alone does not notify listeners.
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	/** Moves the slider inside the panel to a position from 0 to 1000. */
	static void slide(Container panel, int position) {
		// Takes the first Scrollbar found, so the panel should hold just the one slider.
		Scrollbar slider = find(panel, Scrollbar.class);
		onEventThread(() -> {
			// The number maps the position linearly onto its bounds, so 300 on the range 0 to 1
			// gives 0.3.
			slider.setValue(position);
			slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, position));
		});
	}

	static boolean shown(PjModel project, PgElementSet geometry) {
		return ((PvDisplay) project.disp).getGeometries().contains(geometry);
	}
}
