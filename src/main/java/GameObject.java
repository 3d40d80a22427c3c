/**
 * Holds a model's per-idiom category and name text, its file type and file name, an optional set
 * of three rotation angles, and three display flags. The seven-argument constructor marks the
 * rotation as one to apply, while the four-argument one clears that mark and zeroes the angles.
 * Display flags start with edges and elements shown and vertices hidden, and change only through
 * their setters.
 */
public class GameObject
{
  protected String filetype;
  protected String[] category;
  protected String[] name;
  protected String filename;
  protected boolean applyTransform=false;
  protected double rot1=0, rot2=0, rot3=0;
  protected boolean showVertices=false;
  protected boolean showEdges=true;
  protected boolean showElements=true;

  public GameObject(String[] category, String[] name, String filetype,String filename, double rot1, double rot2, double rot3)
  {
    this.category=category;
    this.name=name;
    this.filetype=filetype;
    this.filename=filename;
    this.applyTransform=true;
    this.rot1=rot1;
    this.rot2=rot2;
    this.rot3=rot3;
  }
  public GameObject(String[] category, String[] name, String filetype,String filename)
  {
    this.category=category;
    this.name=name;
    this.filetype=filetype;
    this.filename=filename;
    this.applyTransform=false;
    this.rot1=0;
    this.rot2=0;
    this.rot3=0;
  }

  /**
   * The idiom index selects an entry of the array given to the constructor; an index past its end
   * throws ArrayIndexOutOfBoundsException.
   */
  public String getCategory(int idiom) {return this.category[idiom];}
  public String getName(int idiom) {return this.name[idiom];}
  public String getFileType() {return this.filetype;}
  public String getFileName() {return this.filename;}

  public boolean getApplyTransform() {return this.applyTransform;}
  public double getRot1() {return this.rot1;}
  public double getRot2() {return this.rot2;}
  public double getRot3() {return this.rot3;}

  public void setShowVertices(boolean show) {this.showVertices=show;}
  public void setShowEdges(boolean show) {this.showEdges=show;}
  public void setShowElements(boolean show) {this.showElements=show;}

  public boolean getShowVertices() {return this.showVertices;}
  public boolean getShowEdges() {return this.showEdges;}
  public boolean getShowElements() {return this.showElements;}

}
