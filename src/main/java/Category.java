/**
 * A named category holding a fixed number of models, each stored in its slot by addModel.
 */
public class Category
{
  protected String[] name;
  protected Model[] model;

  public Category(String[] name, int size)
  {
    this.name=name;
    this.model=new Model[size];
  }

  public void addModel(int i, Model model) {this.model[i]=model;}
  public Model getModel(int i) {return this.model[i];}
  public int getNumberOfModels() {return this.model.length;}
}
