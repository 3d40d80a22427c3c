import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jv.geom.PgElementSet;
import jv.number.PuDouble;

/**
 * Project of the showcase: poly cut by the horizontal plane at the height translation_factor. The
 * section is one geometry of segments, shown once and refilled by every cut.
 */
public class PjShowcase extends PjModel
{
  protected String category;
  protected String solid;
  protected PuDouble translation_factor;
  protected PgElementSet section=new PgElementSet();

  /**
   * Without category or solid (null), the first category and its first model are taken, in the
   * current idiom.
   */
  public PjShowcase(URL codeBase, String category, String solid, int idiom, double initial_transparency)
  {
    super(codeBase, idiom, initial_transparency);
    if (category==null || solid==null)
    {
      category=new String[] {"Superf\u00edcies Regradas", "Ruled Surfaces"}[idiom];
      solid=new String[] {"Parabol\u00f3ide hiperb\u00f3lico (sela de cavalo)", "Hyperbolic Paraboloid (horse's saddle)"}[idiom];
    }
    this.category=category;
    this.solid=solid;
    translation_factor=new PuDouble("Height", this);
  }

  /** Loads as PjModel does; the height slider then spans poly from its lowest to its highest z, starting halfway. */
  public void loadGeometryFromFile(GameObject object)
  {
    super.loadGeometryFromFile(object);
    double min=Double.POSITIVE_INFINITY, max=Double.NEGATIVE_INFINITY;
    for (double[] v : poly.getVertices())
    {
      min=Math.min(min, v[2]);
      max=Math.max(max, v[2]);
    }
    translation_factor.setBounds(min, max);
    translation_factor.setValue((min+max)/2);
  }

  public void updateCutPlane()
  {
    cut(section, translation_factor.getValue());
    addGeometry(section);
  }

  /**
   * Fills slices with the section of poly by the horizontal planes at the given heights: each face
   * whose edges cross a plane gives a segment between the crossing points.
   */
  protected void cut(PgElementSet slices, double... heights)
  {
    double[][] v=poly.getVertices();
    List<double[]> points=new ArrayList<>();
    List<int[]> segments=new ArrayList<>();
    for (double h : heights)
    {
      for (int[] face : poly.getElements())
      {
        int first=points.size();
        for (int k=0; k<face.length; k++)
        {
          double[] a=v[face[k]], b=v[face[(k+1)%face.length]];
          if ((a[2]>=h)!=(b[2]>=h))
          {
            double t=(h-a[2])/(b[2]-a[2]);
            points.add(new double[] {a[0]+t*(b[0]-a[0]), a[1]+t*(b[1]-a[1]), h});
          }
        }
        for (int k=first; k+1<points.size(); k+=2) segments.add(new int[] {k, k+1});
      }
    }
    slices.set(points.toArray(new double[0][]), segments.toArray(new int[0][]));
  }

  public boolean update(Object event)
  {
    if (event!=translation_factor) return super.update(event);
    updateCutPlane();
    return true;
  }
}
