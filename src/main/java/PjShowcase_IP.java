/*
 * Builds the control panel for a PjShowcase: a category list, a model list, a show-object
 * checkbox, inspectors for transparency and perspective, and an inspector for a translation factor
 * labelled as the plane height. init creates the controls and an empty translation panel.
 * setParent, once the showcase is known, labels the controls in its language, builds the
 * catalogue, then selects and loads the showcase's starting category and model before filling the
 * inspector panels. itemStateChanged then adds or removes the geometry from the checkbox and
 * reloads a model when either list changes, while loadModel finds the named model, has the
 * showcase load it and updates the cut plane.
 */
import java.awt.Checkbox;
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

public class PjShowcase_IP extends PjProject_IP implements ActionListener, ItemListener 
{
    /**
     * Inspected object; it stays null until setParent, and the event handlers do nothing while it
     * is null.
     */
    protected PjShowcase m_pjShowcase;

    /**
     * Language index for every two-entry label array, copied from the showcase in setParent;
     * category labels and model names are compared in this language.
     */
    protected int idiom = 0;
    protected Choice poly_category;	// category name choice
    protected Choice poly_name;	// model name choice
    /**
     * Starts unchecked, as AWT checkboxes do; checking it adds the showcase geometry to the
     * display and unchecking removes it.
     */
    protected Checkbox show_object;

    protected Panel m_aPanel;   // Panel for visual inspectors of parent
    protected Panel m_pPanel;   // Panel for visual inspectors of parent
    /**
     * Created empty in init and filled in setParent, because its inspector belongs to the
     * showcase, which is only known then.
     */
    protected Panel m_tPanel;   // Panel for translation attributes

    protected String[] title_trans = { "Tomografia", "Showcase" }; 
	protected String[] vis_transparency_trans = { "Transpar\u00eancia:", "Transparency:" };
	protected String[] vis_perspective_trans = { "Perspectividade:", "Perspectivity:" };
	protected String[] vis_vertices_trans = { "Exibir v\u00e9rtices", "Show vertices" };
	protected String[] vis_edges_trans = { "Exibir arestas", "Show edges" };
	protected String[] vis_elements_trans = { "Exibir faces", "Show faces" };
	protected String[] vis_panel_trans = { "Visualiza\u00e7\u00e3o", "Visualize" };
	protected String[] cut_translation_trans = { "Altura do plano:", "Height:" };
	protected String[] of_trans = { "de", "of" };

	protected String[] ruled_surfaces_trans = { "Superf\u00edcies Regradas", "Ruled Surfaces" };
	protected String[] terrains_trans = { "Terrenos e Curvas de N\u00edvel", "Terrains and Level Sets" };
	protected String[] conic_sections_trans = { "Se\u00e7\u00f5es C\u00f4nicas", "Conic Sections" };

	protected String[] show_object_trans = { "Exibir objeto", "Show object" };
	
	protected Category ruled_surfaces;
	protected Category terrains;
	protected Category conic_sections;
	/**
	 * Last model found by loadModel; it stays unchanged when a lookup finds no match.
	 */
	protected Model model;
	
	/**
	 * Constructor for PjShowcase_IP.
	 */
    public PjShowcase_IP() 
    {
        // The class check means init runs here only for an instance of exactly this class; a
        // subclass instance skips it.
        if (getClass() == PjShowcase_IP.class) init();
    }

    public void init() 
    {
        // call init method of parent as well to set base variables and GUI layout
        super.init();

		this.add(new Label(" "));		

		// add poly choice			
        poly_category = new Choice();
        this.add(poly_category);
		poly_category.addItemListener(this);
		
        poly_name = new Choice();
        this.add(poly_name);
		poly_name.addItemListener(this);

		this.add(new Label(" "));		

        // checkbox to show or hide the object
        show_object = new Checkbox("");
        this.add(show_object);
		show_object.addItemListener(this);

		this.add(new Label(" "));		
		addLine(1);

		// panel for translation attributes
		m_tPanel = new Panel();
		this.add(m_tPanel);

		addLine(1);	
    }
    
    public void setParent(PsUpdateIf rootObj) 
    {        		
    	super.setParent(rootObj);

        m_pjShowcase = (PjShowcase) rootObj;
		idiom = m_pjShowcase.idiom;
		
        show_object.setLabel(show_object_trans[idiom]);

		poly_category.add(ruled_surfaces_trans[idiom]);		
		poly_category.add(terrains_trans[idiom]);
		poly_category.add(conic_sections_trans[idiom]);		
        // The showcase's category string has to equal one of the three labels just added, in the
        // same language, for the selection and the catalogue lookups to match it.
        poly_category.select(m_pjShowcase.category);   

       	// The catalogue has to exist before buildChoice and loadModel read from it.
       	buildDataBase();
		buildChoice(m_pjShowcase.category);
        poly_name.select(m_pjShowcase.solid);

		// loading default model
		loadModel(m_pjShowcase.category, m_pjShowcase.solid);

			 
    	// create subpanels		
		PsPanel visPanel = new PsPanel();
		visPanel.add( new Label(" ") );
		visPanel.addLine(1);
			
		// Create panel for visual attributes here to be separated from parent visualization panel
		// create panel for transparency inspector		
		m_aPanel = new Panel(); 
	    m_aPanel.setLayout(new GridLayout(1,1));	
	    visPanel.add(m_aPanel);
        m_aPanel.removeAll();
	    // The localized label is set on each parameter before its inspector is created and placed
	    // in a one-cell grid panel.
	    m_pjShowcase.transparency.setName( vis_transparency_trans[idiom] );
	    m_aPanel.add( m_pjShowcase.transparency.newInspector("_IP") );

		// create panel for perspective inspector		
		m_pPanel = new Panel(); 
	    m_pPanel.setLayout(new GridLayout(1,1));	
	    visPanel.add(m_pPanel);									
        m_pPanel.removeAll();
	    m_pjShowcase.perspective.setName( vis_perspective_trans[idiom] );
	    m_pPanel.add( m_pjShowcase.perspective.newInspector("_IP") );

		visPanel.addLine(1);				
		this.add(visPanel);

		// panel for translation attributes		
		m_tPanel.setLayout(new GridLayout(1,1));
		m_tPanel.removeAll();		
		// The translation factor gets the localized height label and fills the panel that init
		// already placed.
		m_pjShowcase.translation_factor.setName(cut_translation_trans[idiom]);		
		m_tPanel.add( m_pjShowcase.translation_factor.newInspector("_IP") );
		
        // finally set parent        
        super.setParent(rootObj);

    }
    
	public void loadModel(String category, String solid)
	{		
		// Example with index 1: category Terrains and Level Sets and solid Terrain 3 fail the
		// first test, pass the second, and stop that loop at i = 2 with model set to the third
		// terrain.
		if (category.equals(ruled_surfaces_trans[idiom])) 
		{
			for (int i=0; i < ruled_surfaces.getNumberOfModels(); i++ )
			{
				if ( ruled_surfaces.getModel(i).getName(idiom).equals( solid ) )
				{
					model = ruled_surfaces.getModel(i);
					break;
				}
			}
		}
		
		if (category.equals(terrains_trans[idiom])) 
		{
			for (int i=0; i < terrains.getNumberOfModels(); i++ )
			{
				if ( terrains.getModel(i).getName(idiom).equals( solid ) )
				{
					model = terrains.getModel(i);
					break;
				}
			}			
		}

		if (category.equals(conic_sections_trans[idiom])) 
		{
			for (int i=0; i < conic_sections.getNumberOfModels(); i++ )
			{
				if ( conic_sections.getModel(i).getName(idiom).equals( solid ) )
				{
					model = conic_sections.getModel(i);
					break;
				}
			}			
		}


        // updateCutPlane runs after every load, including the first one from setParent.
        m_pjShowcase.loadGeometryFromFile(model);
		m_pjShowcase.updateCutPlane();	
	}
			

    public boolean update(Object event) 
    {
        // An update sent by the showcase itself is reported as handled without going to the base
        // class.
        if (m_pjShowcase == event) return true;
        return super.update(event);
    }

	/**
	 * ActionEvents are caught here e.g. buttons pressed.
	 * @param event java.awt.ActionEvent
	 */
	public void actionPerformed(ActionEvent event) 
	{	
		if (m_pjShowcase == null) return;
		
		event.getSource();
	}
	
    public void itemStateChanged(ItemEvent event) 
    {
		if (m_pjShowcase == null) return;

		Object source = event.getSource();
		
	    // The three sources are different objects, so each event runs at most one of the branches.
	    if(source == show_object)
		{
			if ( show_object.getState() )			
       			m_pjShowcase.addGeometry( m_pjShowcase.poly );
        	else 	        	
	       		m_pjShowcase.removeGeometry( m_pjShowcase.poly );				
		}
				
		if (source == poly_category) 
		{
			// Reading the category once keeps buildChoice and loadModel on the same string;
			// select(0) makes the first model of the refilled list the one that is loaded.
			String category = poly_category.getSelectedItem();
			buildChoice(category);
			poly_name.select(0);
			loadModel( category, poly_name.getSelectedItem() ); 
		}							

		if (source == poly_name)
			loadModel(poly_category.getSelectedItem(), poly_name.getSelectedItem() ); 			
    }

	/**
	 * Fills the three catalogues with 4 models each, restarting i at 0 for each one. Every model
	 * gets its category's name pair, its own name pair, the format jvx and a file base name.
	 */
	protected void buildDataBase()
	{
		int i = 0;

		// Ruled Surfaces		 		
		ruled_surfaces = new Category( ruled_surfaces_trans, 4 );	
		
		ruled_surfaces.addModel( i, new Model( ruled_surfaces_trans, new String[] { "Parabol\u00f3ide hiperb\u00f3lico (sela de cavalo)", "Hyperbolic Paraboloid (horse's saddle)" }, "jvx", "objects-horse-saddle", false, false, true, true, true));		
		i++;
		ruled_surfaces.addModel( i, new Model( ruled_surfaces_trans, new String[] { "Helic\u00f3ide", "Helicoid" }, "jvx", "objects-helicoid", false, false, true, true, true));		
		i++;
		ruled_surfaces.addModel( i, new Model( ruled_surfaces_trans, new String[] { "Plano", "Plane" }, "jvx", "objects-plane", false, false, true, true, true));		
		i++;
		ruled_surfaces.addModel( i, new Model( ruled_surfaces_trans, new String[] { "Superf\u00edcie cil\u00edndrica", "Cylindrical surface" }, "jvx", "objects-cylindrical-surface", false, false, true, true, true));		
		i++;

		// Terrains and Level Sets		
        i = 0;
		terrains = new Category( terrains_trans, 4 );		

		terrains.addModel( i, new Model( terrains_trans, new String[] { "Terreno 1", "Terrain 1" }, "jvx", "objects-terrain-1", false, false, true, true, true));		
		i++;
		terrains.addModel( i, new Model( terrains_trans, new String[] { "Terreno 2", "Terrain 2" }, "jvx", "objects-terrain-2", false, false, true, true, true));		
		i++;
		terrains.addModel( i, new Model( terrains_trans, new String[] { "Terreno 3", "Terrain 3" }, "jvx", "objects-terrain-3", false, false, true, true, true));		
		i++;
		terrains.addModel( i, new Model( terrains_trans, new String[] { "Terreno 4", "Terrain 4" }, "jvx", "objects-terrain-4", false, false, true, true, true));		
		i++;

		// Conic Sections		
        i = 0;
		conic_sections = new Category( conic_sections_trans, 4 );		

		conic_sections.addModel( i, new Model( conic_sections_trans, new String[] { "Se\u00e7\u00f5es C\u00f4nicas 1", "Conic Sections 1" }, "jvx", "objects-conic-sections-1", false, false, true, true, true));		
		i++;
		conic_sections.addModel( i, new Model( conic_sections_trans, new String[] { "Se\u00e7\u00f5es C\u00f4nicas 2", "Conic Sections 2" }, "jvx", "objects-conic-sections-2", false, false, true, true, true));		
		i++;
		conic_sections.addModel( i, new Model( conic_sections_trans, new String[] { "Se\u00e7\u00f5es C\u00f4nicas 3", "Conic Sections 3" }, "jvx", "objects-conic-sections-3", false, false, true, true, true));
		i++;
		conic_sections.addModel( i, new Model( conic_sections_trans, new String[] { "Se\u00e7\u00f5es C\u00f4nicas 4", "Conic Sections 4" }, "jvx", "objects-conic-sections-4", false, false, true, true, true));		
		i++;
    }
	
	/**
	 * The name list is always cleared first, so a category string that matches nothing leaves it
	 * empty. Names go in catalogue order, so list position i corresponds to getModel(i).
	 */
	protected void buildChoice(String c)
	{
    	poly_name.removeAll();	

		if (c.equals( ruled_surfaces_trans[idiom] )) 
		{
			for (int i=0; i < ruled_surfaces.getNumberOfModels(); i++ )
				poly_name.add( ruled_surfaces.getModel(i).getName(idiom) );		
		}
		
		if (c.equals( terrains_trans[idiom] ))
		{
			for (int i=0; i < terrains.getNumberOfModels(); i++ )
				poly_name.add( terrains.getModel(i).getName(idiom) );		
		}

		if (c.equals( conic_sections_trans[idiom] ))
		{
			for (int i=0; i < conic_sections.getNumberOfModels(); i++ )
				poly_name.add( conic_sections.getModel(i).getName(idiom) );		
		}				
	}
}
