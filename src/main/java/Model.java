/**
 * A model of a category: the first three flags say whether vertices, edges and faces are shown.
 * The last two flags are taken and not used by these programs.
 */
public class Model extends GameObject
{
  protected boolean improveUnfolding=false;
  protected int improveUnfoldingValue=0;

  public Model(String[] category, String[] name, String filetype, String filename, boolean showVertices, boolean showEdges, boolean showElements, boolean flag4, boolean flag5)
  {
    super(category, name, filetype, filename);
    setShowVertices(showVertices);
    setShowEdges(showEdges);
    setShowElements(showElements);
  }

  public void setImproveUnfolding(boolean improve, int value)
  {
    this.improveUnfolding=improve;
    this.improveUnfoldingValue=value;
  }
}
