// Stand-in for JavaView (not served by any registry): a number between bounds with a slider.
package jv.number;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

import jv.object.PsUpdateIf;

/** Moving the slider sets the value and calls the parent's update with this number. */
public class PuDouble {
	private static final int STEPS = 1000;
	private final PsUpdateIf parent;
	private String name;
	private double min = 0, max = 1, value;
	private Label label;
	private Scrollbar slider;

	public PuDouble(String name, PsUpdateIf parent) {
		this.name = name;
		this.parent = parent;
	}

	public void setName(String name) { this.name = name; show(); }
	public double getMin() { return min; }
	public double getMax() { return max; }
	public double getValue() { return value; }

	public void setBounds(double min, double max) {
		this.min = min;
		this.max = max;
		show();
	}

	public void setValue(double value) {
		this.value = value;
		show();
	}

	/** A panel with the name, the value and a horizontal slider. */
	public Panel newInspector(String suffix) {
		Panel inspector = new Panel(new GridLayout(2, 1));
		label = new Label();
		slider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, STEPS + 10);
		slider.addAdjustmentListener(event -> {
			value = min + (max - min) * slider.getValue() / STEPS;
			show();
			parent.update(this);
		});
		inspector.add(label);
		inspector.add(slider);
		show();
		return inspector;
	}

	private void show() {
		if (slider == null) return;
		label.setText(name + " " + String.format("%.2f", value));
		slider.setValue((int) Math.round((value - min) / (max - min) * STEPS));
	}
}
