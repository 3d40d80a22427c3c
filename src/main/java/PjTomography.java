import java.applet.AudioClip;
import java.net.URL;

import jv.geom.PgElementSet;

/**
 * Project of the tomography game: the solid is cut as in PjShowcase and stays hidden until the
 * panel shows it (showSolution); help shows several sections together (showHelp).
 */
public class PjTomography extends PjShowcase
{
  protected static final int NUMBER_OF_HELP_SLICES=7;
  protected AudioClip rightAnswerSoundData, wrongAnswerSoundData;
  protected boolean showHelp=false;
  protected boolean showSolution=false;
  protected PgElementSet helpSlices=new PgElementSet();

  public PjTomography(URL codeBase, AudioClip rightAnswerSoundData, AudioClip wrongAnswerSoundData, int idiom, double initial_transparency)
  {
    super(codeBase, null, null, idiom, initial_transparency);
    this.rightAnswerSoundData=rightAnswerSoundData;
    this.wrongAnswerSoundData=wrongAnswerSoundData;
  }

  /** Loads the challenge hidden: a shown solid or help sections are taken off. */
  public void loadGeometryFromFile(GameObject object)
  {
    super.loadGeometryFromFile(object);
    if (showSolution)
    {
      removeGeometry(poly);
      showSolution=false;
    }
    if (showHelp) removeHelpSlices();
  }

  /** Shows sections at evenly spaced heights between the lowest and highest z of poly. */
  public void addHelpSlices()
  {
    double min=translation_factor.getMin(), max=translation_factor.getMax();
    double[] heights=new double[NUMBER_OF_HELP_SLICES];
    for (int i=0; i<heights.length; i++) heights[i]=min+(max-min)*(i+1)/(heights.length+1);
    cut(helpSlices, heights);
    addGeometry(helpSlices);
    showHelp=true;
  }

  public void removeHelpSlices()
  {
    removeGeometry(helpSlices);
    showHelp=false;
  }
}
