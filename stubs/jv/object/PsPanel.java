// Stand-in for JavaView (not served by any registry): a panel that stacks what is added one under the other.
package jv.object;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class PsPanel extends Panel {
	/** A child that is shown or hidden later gets its place in the stack, or gives it up. */
	private final ComponentAdapter relayout = new ComponentAdapter() {
		public void componentShown(ComponentEvent event) { validate(); }
		public void componentHidden(ComponentEvent event) { validate(); }
	};

	public PsPanel() { setLayout(new GridBagLayout()); }

	protected void addImpl(Component comp, Object constraints, int index) {
		GridBagConstraints below = new GridBagConstraints();
		below.gridx = 0;
		below.fill = GridBagConstraints.HORIZONTAL;
		below.weightx = 1;
		super.addImpl(comp, below, index);
		comp.addComponentListener(relayout);
	}

	/** Adds a horizontal separator line of the given thickness. */
	public void addLine(int thickness) {
		add(new Canvas() {
			public Dimension getPreferredSize() { return new Dimension(10, thickness + 4); }
			public void paint(Graphics g) { g.fillRect(0, 2, getWidth(), thickness); }
		});
	}
}
