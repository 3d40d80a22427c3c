// Stand-in for JavaView (not served by any registry): a plain display, not a renderer. It draws every
// element's outline looking along z (x to the right, y up); z-buffer, perspective and transparency
// are stored only, and no shading or hidden lines are drawn.
package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import jv.geom.PgElementSet;
import jv.project.PvDisplayIf;

public class PvDisplay extends Canvas implements PvDisplayIf {
	private final List<PgElementSet> geometries = new ArrayList<>();
	private double centerX = 0, centerY = 0, extent = 2;
	private boolean zBuffer;
	private double perspective;

	public List<PgElementSet> getGeometries() { return geometries; }

	public void addGeometry(PgElementSet geometry) {
		if (!geometries.contains(geometry)) geometries.add(geometry);
		repaint();
	}

	public void removeGeometry(PgElementSet geometry) {
		geometries.remove(geometry);
		repaint();
	}

	/** Centres the bounds of all vertices shown; without vertices the view stays as it was. */
	public void fit() {
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (PgElementSet geometry : geometries)
			for (double[] v : geometry.getVertices()) {
				minX = Math.min(minX, v[0]);
				maxX = Math.max(maxX, v[0]);
				minY = Math.min(minY, v[1]);
				maxY = Math.max(maxY, v[1]);
			}
		if (minX <= maxX) {
			centerX = (minX + maxX) / 2;
			centerY = (minY + maxY) / 2;
			extent = Math.max(Math.max(maxX - minX, maxY - minY), 1e-6);
		}
		repaint();
	}

	public void setEnabledZBuffer(boolean enabled) { zBuffer = enabled; }
	public void setBackgroundColor(Color color) { setBackground(color); }
	public void setPerspective(double perspective) { this.perspective = perspective; }
	public double getPerspective() { return perspective; }

	public Dimension getPreferredSize() { return new Dimension(450, 450); }

	/** The fitted bounds take half of the smaller side, leaving room for larger sections. */
	public void paint(Graphics g) {
		double scale = Math.min(getWidth(), getHeight()) / (2 * extent);
		for (PgElementSet geometry : geometries) {
			double[][] v = geometry.getVertices();
			for (int[] element : geometry.getElements()) {
				g.setColor(element.length == 2 ? Color.RED : Color.DARK_GRAY);
				int[] x = new int[element.length], y = new int[element.length];
				for (int k = 0; k < element.length; k++) {
					x[k] = (int) Math.round(getWidth() / 2 + (v[element[k]][0] - centerX) * scale);
					y[k] = (int) Math.round(getHeight() / 2 - (v[element[k]][1] - centerY) * scale);
				}
				g.drawPolygon(x, y, element.length);
			}
		}
	}
}
