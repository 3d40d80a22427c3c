// Stand-in for JavaView (not served by any registry): reads OFF and JVX files into a geometry.
package jv.loader;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import jv.geom.PgElementSet;

public class PgLoader {
	/** Refills the geometry from a file ending in .off or .jvx. */
	public static void load(URL url, PgElementSet geometry) {
		try (InputStream in = url.openStream()) {
			if (url.getPath().endsWith(".jvx")) readJvx(in, geometry); else readOff(in, geometry);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + url, e);
		}
	}

	/** OFF: a header line, the counts, one vertex a line, then one face a line as n i1 .. in. */
	private static void readOff(InputStream in, PgElementSet geometry) throws Exception {
		List<String[]> lines = new ArrayList<>();
		for (String line : new String(in.readAllBytes(), StandardCharsets.US_ASCII).split("\n")) {
			line = line.replaceAll("#.*", "").trim();
			if (!line.isEmpty()) lines.add(line.split("\\s+"));
		}
		int numVertices = Integer.parseInt(lines.get(1)[0]);
		double[][] vertices = new double[numVertices][];
		int[][] faces = new int[Integer.parseInt(lines.get(1)[1])][];
		for (int i = 0; i < vertices.length; i++) vertices[i] = numbers(lines.get(2 + i), 0, 3);
		for (int i = 0; i < faces.length; i++) {
			String[] face = lines.get(2 + numVertices + i);
			faces[i] = indices(face, 1, Integer.parseInt(face[0]));
		}
		geometry.set(vertices, faces);
	}

	/** JVX: XML with a point as <p>x y z</p> and a face as <f>i j k ...</f>. */
	private static void readJvx(InputStream in, PgElementSet geometry) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList points = doc.getElementsByTagName("p"), faces = doc.getElementsByTagName("f");
		double[][] vertices = new double[points.getLength()][];
		int[][] elements = new int[faces.getLength()][];
		for (int i = 0; i < vertices.length; i++) vertices[i] = numbers(words(points, i), 0, 3);
		for (int i = 0; i < elements.length; i++) {
			String[] face = words(faces, i);
			elements[i] = indices(face, 0, face.length);
		}
		geometry.set(vertices, elements);
	}

	private static String[] words(NodeList nodes, int i) {
		return nodes.item(i).getTextContent().trim().split("\\s+");
	}

	private static double[] numbers(String[] words, int from, int count) {
		double[] numbers = new double[count];
		for (int k = 0; k < count; k++) numbers[k] = Double.parseDouble(words[from + k]);
		return numbers;
	}

	private static int[] indices(String[] words, int from, int count) {
		int[] indices = new int[count];
		for (int k = 0; k < count; k++) indices[k] = Integer.parseInt(words[from + k]);
		return indices;
	}
}
