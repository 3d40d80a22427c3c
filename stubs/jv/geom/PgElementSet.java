// Stand-in for JavaView (not served by any registry): vertices and elements, refilled in place.
package jv.geom;

/**
 * An element lists vertex indices: a face, or a segment when it has two. The show flags and the
 * transparency are stored for the display.
 */
public class PgElementSet {
	private double[][] vertices = new double[0][];
	private int[][] elements = new int[0][];
	private boolean showVertices, showEdges = true, showElements = true;
	private double transparency;

	public void set(double[][] vertices, int[][] elements) {
		this.vertices = vertices;
		this.elements = elements;
	}

	public double[][] getVertices() { return vertices; }
	public int[][] getElements() { return elements; }

	public void showVertices(boolean show) { showVertices = show; }
	public void showEdges(boolean show) { showEdges = show; }
	public void showElements(boolean show) { showElements = show; }

	public void setTransparency(double transparency) { this.transparency = transparency; }
	public double getTransparency() { return transparency; }
}
