import java.net.MalformedURLException;
import java.net.URL;

import jv.geom.PgElementSet;
import jv.loader.PgLoader;
import jv.number.PuDouble;
import jv.project.PjProject;
import jv.project.PvDisplayIf;

/**
 * Project of the model browser: one geometry, poly, refilled by every load, and the transparency
 * and perspective sliders. PjShowcase and PjTomography share this loading and slider handling.
 */
public class PjModel extends PjProject
{
  protected URL codeBase;
  protected int idiom;
  protected PuDouble transparency;
  protected PuDouble perspective;
  protected PgElementSet poly=new PgElementSet();
  protected PvDisplayIf disp;

  public PjModel(URL codeBase, int idiom, double initial_transparency)
  {
    this.codeBase=codeBase;
    this.idiom=idiom;
    transparency=new PuDouble("Transparency", this);
    transparency.setValue(initial_transparency);
    perspective=new PuDouble("Perspective", this);
  }

  public void setDisplay(PvDisplayIf display)
  {
    super.setDisplay(display);
    disp=display;
  }

  /**
   * Reads codeBase + filename + "." + filetype into poly, rotates it by rot1, rot2 and rot3 degrees
   * about x, y and z when the object asks for it, then applies its show flags and the transparency.
   */
  public void loadGeometryFromFile(GameObject object)
  {
    try
    {
      PgLoader.load(new URL(codeBase, object.getFileName()+"."+object.getFileType()), poly);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
    if (object.getApplyTransform())
    {
      rotate(0, object.getRot1());
      rotate(1, object.getRot2());
      rotate(2, object.getRot3());
    }
    poly.showVertices(object.getShowVertices());
    poly.showEdges(object.getShowEdges());
    poly.showElements(object.getShowElements());
    poly.setTransparency(transparency.getValue());
    disp.repaint();
  }

  /** Rotates poly in place about the axis 0 (x), 1 (y) or 2 (z), right-handed. */
  protected void rotate(int axis, double degrees)
  {
    double c=Math.cos(Math.toRadians(degrees)), s=Math.sin(Math.toRadians(degrees));
    int a=(axis+1)%3, b=(axis+2)%3;
    for (double[] v : poly.getVertices())
    {
      double p=v[a], q=v[b];
      v[a]=c*p-s*q;
      v[b]=s*p+c*q;
    }
  }

  public boolean update(Object event)
  {
    if (event==transparency) poly.setTransparency(transparency.getValue());
    else if (event==perspective) disp.setPerspective(perspective.getValue());
    else return super.update(event);
    disp.repaint();
    return true;
  }
}
