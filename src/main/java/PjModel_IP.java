/*
 * Builds the control panel for a PjModel. Two AWT drop-down lists choose a category and a model,
 * and two inspector panels expose the model's transparency and perspective parameters. The
 * constructor lays out the lists through init. Once the model is known, setParent reads its
 * language index, fills the lists from the catalogue that buildDataBase creates, builds the
 * inspectors and loads the first polyhedron. Afterwards itemStateChanged reacts to the lists: a
 * category change refills the name list with buildChoice and loads its first entry, and a name
 * change loads that entry, both through loadModel, which finds the model and has the PjModel load
 * it and fit the display.
 */
import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.project.PjProject_IP;

public class PjModel_IP extends PjProject_IP implements ActionListener, ItemListener 
{
    /**
     * Inspected project object; it stays null until setParent runs, and both event handlers return
     * at once while it is null.
     */
    protected PjModel m_pjModel;

    /**
     * Index into every two-entry label array: 0 takes the first (Portuguese) string and 1 the
     * second (English). It is copied from the model in setParent, and every category label and
     * model name in the lists is compared in this language.
     */
    protected int idiom = 0;
    protected Choice poly_category;	// category name choice
    protected Choice poly_name;	// model name choice

    protected Panel m_aPanel;   // Panel for visual inspectors of parent
    protected Panel m_pPanel;   // Panel for visual inspectors of parent

    protected String[] title_trans = { "Tomografia", "Tomography" }; 
	protected String[] vis_transparency_trans = { "Transpar\u00eancia:", "Transparency:" };
	protected String[] vis_perspective_trans = { "Perspectividade:", "Perspectivity:" };
	protected String[] vis_vertices_trans = { "Exibir v\u00e9rtices", "Show vertices" };
	protected String[] vis_edges_trans = { "Exibir arestas", "Show edges" };
	protected String[] vis_elements_trans = { "Exibir faces", "Show faces" };
	protected String[] vis_panel_trans = { "Visualiza\u00e7\u00e3o", "Visualize" };
	protected String[] cut_translation_trans = { "Altura do plano:", "Height:" };
	protected String[] polyhedra_trans = { "Poliedros", "Polyhedra" };
	protected String[] nonpolyhedral_surfaces_trans = { "Superf\u00edcies N\u00e3o Poli\u00e9dricas", "Nonpolyhedral Surfaces" };
	protected String[] computer_graphics_models_trans = { "Modelos 3D de Computa\u00e7\u00e3o Gr\u00e1fica", "Computer Graphics 3D Models" };
	protected String[] of_trans = { "de", "of" };
		
	/**
	 * Catalogues filled by buildDataBase; each model in them carries a name pair in the same two
	 * languages.
	 */
	protected Category polyhedra;
	protected Category nonpolyhedral_surfaces;
	protected Category computer_graphics_models;
	/**
	 * Model most recently found by loadModel; it keeps its previous value when a lookup finds no
	 * match, and the first load in setParent does not store anything here.
	 */
	protected Model model;
	
	/**
	 * Constructor for PjModel_IP.
	 */
    public PjModel_IP() 
    {
        // The class check means init runs here only for an instance of exactly this class; a
        // subclass instance skips it.
        if (getClass() == PjModel_IP.class) init();
    }

    public void init() 
    {
        // call init method of parent as well to set base variables and GUI layout
        super.init();
		
		// Blank labels act as spacers around the two lists.
		this.add(new Label(" "));		

		// add poly choice			
        poly_category = new Choice();
        this.add(poly_category);
		// Both lists report to itemStateChanged on this object.
		poly_category.addItemListener(this);
		
        poly_name = new Choice();
        this.add(poly_name);
		poly_name.addItemListener(this);

		this.add(new Label(" "));		
    }
    
    public void setParent(PsUpdateIf rootObj) 
    {        		
		// The parent is handed to the base class first and again at the end, after the lists,
		// inspectors and geometry are in place.
		super.setParent(rootObj);

        m_pjModel = (PjModel) rootObj;
		// The language index must be read before any label or catalogue name below is used.
		idiom = m_pjModel.idiom;

		poly_category.add(polyhedra_trans[idiom]);		
		poly_category.add(nonpolyhedral_surfaces_trans[idiom]);
		poly_category.add(computer_graphics_models_trans[idiom]);		
        // Selecting by the same localized string that was just added makes Polyhedra the starting
        // category.
        poly_category.select(polyhedra_trans[idiom]);   
		
		// The catalogue must exist before buildChoice reads from it.
		buildDataBase();
		buildChoice(polyhedra_trans[idiom]);
        // Highlights the first polyhedron, Regular Tetrahedron when the index is 1, which matches
        // the geometry loaded further down.
        poly_name.select(polyhedra.getModel(0).getName(idiom)); 
		

    	// create subpanels		
		PsPanel visPanel = new PsPanel();
		visPanel.add( new Label(" ") );
		visPanel.addLine(1);
			
		// Create panel for visual attributes here to be separated from parent visualization panel
		// create panel for transparency inspector		
		m_aPanel = new Panel(); 
	    // A one-cell grid makes the single inspector fill the panel.
	    m_aPanel.setLayout(new GridLayout(1,1));	
	    visPanel.add(m_aPanel);
        m_aPanel.removeAll();
	    // The localized label is assigned to the parameter before its inspector is created and
	    // placed alone in the panel.
	    m_pjModel.transparency.setName( vis_transparency_trans[idiom] );
	    m_aPanel.add( m_pjModel.transparency.newInspector("_IP") );

		// create panel for perspective inspector		
		m_pPanel = new Panel(); 
	    m_pPanel.setLayout(new GridLayout(1,1));	
	    visPanel.add(m_pPanel);									
        m_pPanel.removeAll();
	    m_pjModel.perspective.setName( vis_perspective_trans[idiom] );
	    m_pPanel.add( m_pjModel.perspective.newInspector("_IP") );

		visPanel.addLine(1);				
		this.add(visPanel);

        // fetch geometry from file and create it, so modifications in the children can be done
		buildChoice(polyhedra_trans[idiom]);		
		m_pjModel.loadGeometryFromFile(polyhedra.getModel(0));
        // Only this initial load calls addGeometry; loadModel later calls loadGeometryFromFile
        // alone.
        m_pjModel.addGeometry( m_pjModel.poly );

        // finally set parent        
        super.setParent(rootObj);
    }
    
    public boolean update(Object event) 
    {
        // An update sent by the inspected model itself is reported as handled without going to the
        // base class.
        if (m_pjModel == event) return true;
        return super.update(event);
    }

	/**
	 * ActionEvents are caught here e.g. buttons pressed.
	 * @param event java.awt.ActionEvent
	 */
	public void actionPerformed(ActionEvent event) 
	{	
		if (m_pjModel == null) return;
		
		event.getSource();
	}
	
    public void itemStateChanged(ItemEvent event) 
    {
		// Events that arrive before setParent are ignored, because the catalogue and the model are
		// not set up yet.
		if (m_pjModel == null) return;

		Object source = event.getSource();
				
		if (source == poly_category) 
		{
			// Example with index 1: choosing Nonpolyhedral Surfaces refills the names with Right
			// Cylinder, Right Cone, Sphere and Torus, selects Right Cylinder and loads it.
			buildChoice(poly_category.getSelectedItem());
			poly_name.select(0);
			loadModel(poly_category.getSelectedItem(),
				poly_name.getSelectedItem() ); 
		}							

		// The two sources are different objects, so at most one branch runs for each event.
		if (source == poly_name)
			loadModel(poly_category.getSelectedItem(),
				poly_name.getSelectedItem() ); 			
    }

   	/**
   	 * The category string picks a catalogue and the loop takes the first model whose localized
   	 * name equals solid. The three tests are independent, but the category labels differ, so at
   	 * most one of them applies.
   	 */
   	public void loadModel(String category, String solid)
	{
		if (category.equals(polyhedra_trans[idiom])) 
		{
			for (int i=0; i < polyhedra.getNumberOfModels(); i++ )
			{
				if ( polyhedra.getModel(i).getName(idiom).equals( solid ) )
				{
					model = polyhedra.getModel(i);
					break;
				}
			}
		}
		
		if (category.equals(nonpolyhedral_surfaces_trans[idiom])) 
		{
			for (int i=0; i < nonpolyhedral_surfaces.getNumberOfModels(); i++ )
			{
				if ( nonpolyhedral_surfaces.getModel(i).getName(idiom).equals( solid ) )
				{
					model = nonpolyhedral_surfaces.getModel(i);
					break;
				}
			}
		}

		
		if (category.equals(computer_graphics_models_trans[idiom])) 
		{
			for (int i=0; i < computer_graphics_models.getNumberOfModels(); i++ )
			{
				if ( computer_graphics_models.getModel(i).getName(idiom).equals( solid ) )
				{
					model = computer_graphics_models.getModel(i);
					break;
				}
			}			
		}		
        
        // Whatever model now holds is loaded, then fit is called on the display.
        m_pjModel.loadGeometryFromFile(model);
		m_pjModel.disp.fit();		
	}
	
    /**
     * The name list is always cleared first, so a category string that matches nothing leaves it
     * empty. Names are added in catalogue order, so list position i corresponds to getModel(i).
     */
    protected void buildChoice(String c)
    {
    	poly_name.removeAll();	
		if (c.equals( polyhedra_trans[idiom] )) 
		{
			for (int i=0; i < polyhedra.getNumberOfModels(); i++ )
				poly_name.add( polyhedra.getModel(i).getName(idiom) );		
		}

		if (c.equals( nonpolyhedral_surfaces_trans[idiom] ))		
		{
			for (int i=0; i < nonpolyhedral_surfaces.getNumberOfModels(); i++ )
				poly_name.add( nonpolyhedral_surfaces.getModel(i).getName(idiom) );		
		}

		if (c.equals( computer_graphics_models_trans[idiom] ))
		{
			for (int i=0; i < computer_graphics_models.getNumberOfModels(); i++ )
				poly_name.add( computer_graphics_models.getModel(i).getName(idiom) );		
		}
    }
    
   	/**
   	 * Fills the three catalogues. Each Category is created for the number of models later added to
   	 * it (8, 4 and 4), and i restarts at 0 for each one. Every model gets its category's name
   	 * pair, its own name pair, the format off and a file base name.
   	 */
   	protected void buildDataBase()
	{
		int i = 0;

		// Polyhedra		 		
		polyhedra = new Category( polyhedra_trans, 8 );	
		
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Tetraedro Regular", "Regular Tetrahedron" }, "off", "platonic-tetrahedron", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Cubo", "Cube" }, "off", "platonic-cube", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Octaedro Regular", "Regular Octahedron" }, "off", "platonic-octahedron", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Dodecaedro Regular", "Regular Dodecahedron" }, "off", "platonic-dodecahedron", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Icosaedro Regular", "Regular Icosahedron" }, "off", "platonic-icosahedron", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Pir\u00e2mide de Base Quadrangular", "Pyramid with Quadrangular Base" }, "off", "pyramids-regular-quadrangular", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Pir\u00e2mide de Base Pentagonal", "Pyramid with Pentagonal Base" }, "off", "pyramids-regular-pentagonal", false, true, true, true, true));		
		i++;
		polyhedra.addModel( i, new Model( polyhedra_trans, new String[] { "Prisma Regular Pentagonal", "Regular Pentagonal Prism" }, "off", "prisms-regular-pentagonal", false, true, true, true, true));		
		i++;

		// Non-polyhedral surfaces		
        i = 0;
		nonpolyhedral_surfaces = new Category( nonpolyhedral_surfaces_trans, 4 );		

		nonpolyhedral_surfaces.addModel( i, new Model( nonpolyhedral_surfaces_trans, new String[] { "Cilindro Reto", "Right Cylinder" }, "off", "surfaces-cylinder", false, false, true, true, true));		
		i++;
		nonpolyhedral_surfaces.addModel( i, new Model( nonpolyhedral_surfaces_trans, new String[] { "Cone Reto", "Right Cone" }, "off", "surfaces-cone", false, false, true, true, true));		
		i++;
		nonpolyhedral_surfaces.addModel( i, new Model( nonpolyhedral_surfaces_trans, new String[] { "Esfera", "Sphere" }, "off", "surfaces-sphere", false, false, true, true, true));		
		i++;
		nonpolyhedral_surfaces.addModel( i, new Model( nonpolyhedral_surfaces_trans, new String[] { "Toro", "Torus" }, "off", "surfaces-torus", false, false, true, true, true));		
		i++;

		// Computer graphics models		
        i = 0;
		computer_graphics_models = new Category( computer_graphics_models_trans, 4 );		

		computer_graphics_models.addModel( i, new Model( computer_graphics_models_trans, new String[] { "Cr\u00e2nio", "Skull" }, "off", "miscellany-skull", false, false, true, true, true));
		// The call reaches the model just added through the same i, so it has to come before i++.
		computer_graphics_models.getModel(i).setImproveUnfolding( true, 2 );

		i++;
		computer_graphics_models.addModel( i, new Model( computer_graphics_models_trans, new String[] { "Dromed\u00e1rio", "Dromedary" }, "off", "miscellany-dromedary", false, false, true, true, true));
		computer_graphics_models.getModel(i).setImproveUnfolding( true, 6 );
		i++;
		computer_graphics_models.addModel( i, new Model( computer_graphics_models_trans, new String[] { "Polvo", "Octopus" }, "off", "miscellany-octopus", false, false, true, true, true));		
		computer_graphics_models.getModel(i).setImproveUnfolding( true, 2 );
		i++;
		computer_graphics_models.addModel( i, new Model( computer_graphics_models_trans, new String[] { "Vaca", "Cow" }, "off", "miscellany-cow", false, false, true, true, true));
		computer_graphics_models.getModel(i).setImproveUnfolding( true, 6 );
		i++;
    }
}
