/*
 * Runs the player-facing panel of a tomography guessing game. The parent project shows slices of a
 * hidden 3D shape, and the player names it by picking a category and then a shape from two
 * drop-down lists. setParent must run after init: it fills the lists, builds the per-category name
 * database, creates the twenty challenges, shuffles their order and loads the first one through
 * the parent. After that, the verify and new-challenge buttons step through the shuffled list in
 * actionPerformed, sharing idx, score and number_of_trials, while itemStateChanged refills the
 * name list whenever the category changes. Every visible text is taken from a translation array
 * indexed by idiom.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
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

/**
 * The instance listens to its own buttons and choices, and all game state lives in its fields, so
 * one instance plays one game from the first challenge to the last; nothing in this class sets idx
 * back to zero.
 */
public class PjTomography_IP extends PjProject_IP implements  ActionListener, ItemListener {

  /**
   * The parent of the project.
   */
  protected  PjTomography m_pjTomography;

  /**
   * UI components.
   */
  protected  Button verifyButton;
  /**
   * Kept hidden and disabled until the current challenge ends, either in a correct answer or a
   * revealed solution; pressing it advances idx.
   */
  protected  Button newChallengeButton;
  /**
   * Position in shuffle of the challenge being played, from 0 to length-1; the current shape is
   * object[shuffle[idx]].
   */
  protected  int idx=0;

  /**
   * Gains 3 for a correct answer and loses 1, then 2, on the second and third wrong answers, so it
   * can go negative. A challenge failed three times costs 3 points, and one solved on the third
   * try nets -1+3=2.
   */
  protected  int score=0;
  /**
   * Shows the running score; on the last challenge it switches to the final-score text and is not
   * overwritten after that.
   */
  protected  Label scoreLabel;

  /**
   * Blue for progress and success texts, red after any wrong answer.
   */
  protected  Label messageLabel;

  protected  Label debugLabel;

  /**
   * We allow a maximum of three trials per challenge. After that, the
   * correct answer will be shown.
   */
  protected  int number_of_trials=0; 
  /**
   * Compared with number_of_trials before points are awarded; number_of_trials counts only wrong
   * answers and is reset when a challenge is won or a new one starts.
   */
  protected  int max_number_of_trials=3; 
  /**
   * Recomputed on every verify press; true only when both the selected category and the selected
   * name equal the current object's strings in the current idiom.
   */
  protected  boolean correct_answer=false;

  /**
   * The level of difficulty.
   */
  protected  int level=0;

  /**
   * The translations for the messages can show the idiom
   * used in the user interface.
   */
  protected  int idiom=0; 

  /**
   * The length of the game is the size of the list of challenges.
   */
  protected  int length;
 
  /**
   * The choices for the shape.
   */
  protected  Choice poly_category;
  /**
   * Holds "?" followed by the shape names of the selected category, rebuilt by buildChoice.
   */
  protected  Choice poly_name;
 
  /**
   * One-cell grid panels that host the inspectors for the parent's transparency, perspective and
   * cut-height parameters.
   */
  protected Panel m_aPanel;
  protected Panel m_pPanel;
  protected Panel m_tPanel;

  /**
   * We have 2 languages built in: 0=Portuguese; 1=English.
   */
  protected  String[] title_trans= {
    "Tomografia",
    "Tomography"
  };

  /**
   * Each translation array has index 0 and index 1 only, so idiom must be 0 or 1; any other value
   * makes these lookups throw ArrayIndexOutOfBoundsException.
   */
  protected  String[] verify_trans= {
    "Acertei?",
    "Check My Answer!"
  };

  protected  String[] new_challenge_trans= {
    "Clique aqui para tentar um novo desafio!",
    "Click here to try a new challenge!"
  };

  protected  String[] score_trans= {
    "Pontuação: ",
    "Score: "
  };

  protected  String[] final_score_trans= {
    "Pontuação final: ",
    "Final score: "
  };

  protected  String[] success_trans= {
    "Parabéns!",
    "Congratulations!"
  };

  protected  String[] current_trans= {
    "Você está resolvendo agora o desafio ",
    "You're now solving the challenge "
  };

  protected  String[] failure_trans= {
    "Ainda não! Tente outra vez!",
    "Not yet! Try again!"
  };

  protected  String[] end_of_the_game_trans= {
    "Fim de jogo! Parabéns!",
    "End of the game! Congratulations!"
  };

  protected  String[] end_of_the_game_wrong_trans= {
    "Aqui está o objeto! Fim de jogo!",
    "Here is the object! End of the game!"
  };

  protected  String[] help_trans= {
    "Aqui estão alguns cortes juntos!",
    "Here are some slices together!"
  };

  protected  String[] solution_trans= {
    "Aqui está o objeto!",
    "Here is the object!"
  };

  protected  String[] vis_transparency_trans= {
    "Transparência:",
    "Transparency:"
  };

  protected  String[] vis_perspective_trans= {
    "Perspectividade:",
    "Perspectivity:"
  };

  protected  String[] vis_vertices_trans= {
    "Exibir vértices",
    "Show vertices"
  };

  protected  String[] vis_edges_trans= {
    "Exibir arestas",
    "Show edges"
  };

  protected  String[] vis_elements_trans= {
    "Exibir faces",
    "Show faces"
  };

  protected  String[] vis_panel_trans= {
    "Visualização",
    "Visualize"
  };

  protected  String[] cut_translation_trans= {
    "Altura do plano:",
    "Height:"
  };

  /**
   * These three category titles do double duty: they fill the category list and are passed to
   * every Model and GameObject. buildChoice and the answer check compare against them with equals,
   * so the same arrays have to be used everywhere.
   */
  protected  String[] polyhedra_trans= {
    "Poliedros",
    "Polyhedra"
  };

  protected  String[] nonpolyhedral_surfaces_trans= {
    "Superfícies Não Poliédricas",
    "Nonpolyhedral Surfaces"
  };

  protected  String[] computer_graphics_models_trans= {
    "Modelos 3D de Computação Gráfica",
    "Computer Graphics 3D Models"
  };

  /**
   * Joined into messages such as "You're now solving the challenge 1 of 20!".
   */
  protected  String[] of_trans= {
    "de",
    "of"
  };

  /**
   * The categories available to this game.
   */
  protected Category polyhedra;
  protected Category curvilinear_shapes;
  protected Category miscellany;

  /**
   * The initial list of challenges, before shuffling it.
   */
  protected  Model model;
  /**
   * Fixes the size of object. setParent fills exactly 20 entries, so adding a challenge there also
   * needs this raised, or the assignment throws ArrayIndexOutOfBoundsException.
   */
  protected  int number_of_objects=20;
  protected  GameObject[] object= new GameObject[number_of_objects];
  /**
   * Maps a play position to an index in object; setParent builds it as a permutation of
   * 0..length-1.
   */
  protected  int[] shuffle;


  /**
   * The default constructor.
   */
  public PjTomography_IP() {
    // make sure that constructor runs only once:
    if (getClass() == PjTomography_IP.class) {
      // init runs here only when the runtime class is exactly this one, so an instance of a
      // subclass does not get init from this constructor.
      init();
    }
  }



  /**
   * Initialization. 
   */
  public void init() {
    // Components appear in the order they are added below; the blank labels serve only as spacers.
    super.init();

    add(new Label(" "));

    poly_category= new Choice();
    add(poly_category);
    // Registered so that picking a category refills poly_name through itemStateChanged.
    poly_category.addItemListener(this);

    poly_name= new Choice();
    add(poly_name);
    poly_name.addItemListener(this);
    add(new Label(" "));

    // idiom is still 0 at this point, so the texts start in Portuguese; setParent relabels them
    // once the parent's idiom is known.
    verifyButton= new Button(verify_trans[idiom]);
    verifyButton.addActionListener(this);
    add(verifyButton);
    add(new Label(" "));

    scoreLabel= new Label(score_trans[idiom]+score, Label.CENTER);
    add(scoreLabel);
    add(new Label(" "));

    messageLabel= new Label(" ", Label.CENTER);
    add(messageLabel);
    add(new Label(" "));

    newChallengeButton= new Button(new_challenge_trans[idiom]);
    newChallengeButton.addActionListener(this);
    // Stays hidden until a challenge ends in a correct answer or a revealed solution.
    newChallengeButton.setVisible(false);
    newChallengeButton.setEnabled(false);
    add(newChallengeButton);
    add(new Label(" "));

    addLine(1);

    debugLabel= new Label(" ", Label.CENTER);
  }

  /**
   * Must be called after init, because it fills the choices and relabels widgets created there. It
   * casts parent to PjTomography, so any other PsUpdateIf raises ClassCastException.
   */
  public void setParent(PsUpdateIf parent) {

    super.setParent(parent);
    m_pjTomography= (PjTomography) parent;

    // Create the idiom translations for this game.
    idiom= m_pjTomography.idiom;

    // Create a database with all categories of
    // shapes, as well as the objects in each category.
    poly_category.add("?");
    // The position of items is never used; both lists are matched by their text, with "?" as the
    // neutral first entry.
    poly_category.add(polyhedra_trans[idiom]);
    poly_category.add(nonpolyhedral_surfaces_trans[idiom]);
    poly_category.add(computer_graphics_models_trans[idiom]);
    poly_category.select("?");

    // The database must exist before buildChoice, which reads the three categories; with "?"
    // selected, buildChoice leaves only "?" in the name list.
    buildDataBase();
    buildChoice("?");
    poly_name.select("?");

    // set all labels to the selected translation.
    verifyButton.setLabel(verify_trans[idiom]);
    newChallengeButton.setLabel(new_challenge_trans[idiom]);
    scoreLabel.setText(score_trans[idiom]+score);

    // Create the objects for this game. 
    // Objects are grouped per level and shape category.

    int i=0;
    // Challenges are grouped by level into inclusive index ranges that are each shuffled only
    // within themselves. Tracing i gives easy 0..7, medium 13..17 and hard 18..19; the five models
    // at 8..12 fall in no range and keep their positions.
    int easy_start=i;

    // Entries given three extra numbers pass them on to GameObject. The same file can appear at
    // several levels with different numbers, as the cube does at indices 0, 15 and 18.
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Cubo", "Cube"}, 
                        "off", 
                        "platonic-cube");
    i++;
    object[i]= new GameObject(polyhedra_trans,
                        new String[] {"Tetraedro Regular","Regular Tetrahedron"}, 
                        "off", 
                        "platonic-tetrahedron", 
                        45,
                        35.3,
                        60);
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Octaedro Regular", "Regular Octahedron"},
                        "off", 
                        "platonic-octahedron",
                        0,
                        0,
                        45);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Cilindro Reto", "Right Cylinder"}, 
                        "off", 
                        "surfaces-cylinder");
    // Curved surfaces and the graphics models turn edges off here; the polyhedra never call
    // setShowEdges.
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Prisma Regular Pentagonal", "Regular Pentagonal Prism"}, 
                        "off", 
                        "prisms-regular-pentagonal",
                        90,
                        0,
                        0);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Esfera", "Sphere"}, 
                        "off", 
                        "surfaces-sphere");
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Pirâmide de Base Quadrangular", "Pyramid with Quadrangular Base"}, 
                        "off", 
                        "pyramids-regular-quadrangular",
                        90,
                        0,
                        0);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Cone Reto", "Right Cone"}, 
                        "off", 
                        "surfaces-cone");
    object[i].setShowEdges(false);
    i++;
    // i was incremented past the last easy entry, so easy_end is 7.
    int easy_end=i-1;
    
    // Entries 8 to 12 lie between easy_end and medium_start, so no makeShuffle call touches them.
    object[i]= new GameObject(computer_graphics_models_trans,
                        new String[] {"Crânio", "Skull"}, 
                        "off", 
                        "miscellany-skull",
                        0,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Toro", "Torus"}, 
                        "off", 
                        "surfaces-torus");
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(computer_graphics_models_trans, 
                        new String[] {"Polvo", "Octopus"}, 
                        "off", 
                        "miscellany-octopus");
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(computer_graphics_models_trans, 
                        new String[] {"Dromedário", "Dromedary"}, 
                        "off", 
                        "miscellany-dromedary",
                        0,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(computer_graphics_models_trans, 
                        new String[] {"Vaca", "Cow"}, 
                        "off", 
                        "miscellany-cow",
                        0,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    // medium_start is 13, right after the five unranged models.
    int medium_start=i;

    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Cilindro Reto", "Right Cylinder"}, 
                        "off", 
                        "surfaces-cylinder",
                        90,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Tetraedro Regular", "Regular Tetrahedron"}, 
                        "off", 
                        "platonic-tetrahedron");
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Cubo", "Cube"}, 
                        "off", 
                        "platonic-cube",
                        45,
                        0,
                        0);
    i++;
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Pirâmide de Base Quadrangular", "Pyramid with Quadrangular Base"}, 
                        "off", 
                        "pyramids-regular-quadrangular",
                        0,
                        0,
                        0);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Cone Reto", "Right Cone"}, 
                        "off", 
                        "surfaces-cone",
                        90,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    int medium_end=i-1;
    // medium_end is 17 and hard_start is 18.
    int hard_start=i;
    
    object[i]= new GameObject(polyhedra_trans, 
                        new String[] {"Cubo", "Cube"}, 
                        "off", 
                        "platonic-cube",
                        45,
                        35.4,
                        0);
    i++;
    object[i]= new GameObject(nonpolyhedral_surfaces_trans, 
                        new String[] {"Toro", "Torus"}, 
                        "off", 
                        "surfaces-torus",
                        90,
                        0,
                        0);
    object[i].setShowEdges(false);
    i++;
    int hard_end=i-1;

    // length ends up as 20, equal to number_of_objects.
    length=i;

    // create a randomly sorted list of challenges.
    shuffle= new int[length];
    // Starts from the identity permutation; each level range is then shuffled in place.
    for (i=0;i<length;i++) {
       shuffle[i]=i;
    }
    // For example, the hard call makeShuffle(shuffle, 18, 19) either keeps 18,19 or swaps them,
    // each with the same chance.
    makeShuffle(shuffle, easy_start, easy_end);
    makeShuffle(shuffle, medium_start, medium_end);
    makeShuffle(shuffle, hard_start, hard_end);

    // swap two challenges between levels.
    int tmp=shuffle[2];
    shuffle[2]=shuffle[13];
    shuffle[13]=tmp;

    // swap another two challenges.
    tmp=shuffle[5];
    shuffle[5]=shuffle[18];
    shuffle[18]=tmp;

    // show first challenge.

    messageLabel.setText(current_trans[idiom]+
                         "1 "+
                         of_trans[idiom]+
                         " "+
                         Integer.toString(length)+
                         "!");
    // The opening message uses a literal "1" because idx is still 0.
    messageLabel.setForeground(Color.BLUE);
  
    // Needs shuffle and object to be built above; the first challenge is loaded before the
    // inspectors are added.
    loadModel(0);

    // Groups the transparency and perspective inspectors from the parent; each parameter's name is
    // set to the translated text before its inspector is created.
    PsPanel visPanel= new PsPanel();
    visPanel.add(new Label(" "));

    visPanel.addLine(1);

    m_aPanel= new Panel();
    m_aPanel.setLayout(new GridLayout(1,1));
    visPanel.add(m_aPanel);
    m_aPanel.removeAll();
    m_pjTomography.transparency.setName(vis_transparency_trans[idiom]);
    m_aPanel.add(m_pjTomography.transparency.newInspector("_IP"));

    m_pPanel= new Panel();
    m_pPanel.setLayout(new GridLayout(1,1));
    visPanel.add(m_pPanel);
    m_pPanel.removeAll();
    m_pjTomography.perspective.setName(vis_perspective_trans[idiom]);
    m_pPanel.add(m_pjTomography.perspective.newInspector("_IP"));

    visPanel.addLine(1);
    add(visPanel);

    // The cut-height inspector gets its own panel, which is added directly to this panel rather
    // than inside visPanel.
    m_tPanel= new Panel();
    m_tPanel.setLayout(new GridLayout(1,1));
   
    m_tPanel.removeAll();
    m_pjTomography.translation_factor.setName(cut_translation_trans[idiom]);
    m_tPanel.add(m_pjTomography.translation_factor.newInspector("_IP"));
  
    add(m_tPanel);

    super.setParent(parent);
  }


  /**
   * Shuffle part of the list of challenges.
   */
  public void makeShuffle(int[] v, int start, int end) {
    // randomize
    for (int i=0;i<end-start+1;i++) {
       // Fisher–Yates over the inclusive range start..end: at step i, r is drawn from start+i..end
       // and swapped into position start+i, so every arrangement of the range has the same chance.
       // With start=18 and end=19, step 0 picks r from 18..19 and step 1 can only pick 19. When
       // end<start the loop does nothing.
       int r=start+i+(int)(Math.random()*(end-start+1-i));
       int swap=v[start+i];
       v[start+i]=v[r];
       v[r]=swap;
    }
  }


  /**
   * Load a model from a file.
   */
  public void loadModel(int i) {
    // i is a play position, mapped through shuffle to an object index; updateCutPlane runs after
    // loading so it works on the new geometry.
    m_pjTomography.loadGeometryFromFile(object[shuffle[i]]);
    
    m_pjTomography.updateCutPlane();
  }


  /**
   * Listen to project.
   */
  public boolean update(Object event) {
    // Events coming from the parent project are accepted here without further handling; anything
    // else goes to the inherited handler.
    if (m_pjTomography == event)
      return true;
    return super.update(event);
  }

  /**
   * Listen to buttons.
   */
  public void actionPerformed(ActionEvent event) {
    // Before setParent has run there is no game yet, so button presses are ignored.
    if (m_pjTomography == null)
      return;
    Object source = event.getSource();

    // Verify path: it grades the current selection and then applies scoring, help or reveal
    // depending on how many wrong answers came before.
    if (source==verifyButton) {

       // check whether we got the right shape.
       String user_poly_category = poly_category.getSelectedItem();
       String user_poly_name = poly_name.getSelectedItem();
       correct_answer=false;

       // Both the category and the name must match, compared as text in the current idiom, so a
       // right name under the wrong category still counts as wrong.
       if (user_poly_category.equals(object[shuffle[idx]].getCategory(idiom))) {
          if (user_poly_name.equals(object[shuffle[idx]].getName(idiom))) {
             correct_answer=true;
          }
       }

       if (correct_answer) {

          // The sound, the removal of any help slices and the display of the full shape happen for
          // every correct answer, whichever trial it came on.
          m_pjTomography.rightAnswerSoundData.play();

          // remove all slices if we are showing them.
          if (m_pjTomography.showHelp) {  
             // Slices added by addHelpSlices after the second wrong answer are removed before the
             // solid is shown.
             m_pjTomography.removeHelpSlices();
          }

          m_pjTomography.addGeometry(m_pjTomography.poly);
          m_pjTomography.showSolution=true;

          // Award points for a correct answer within the
          // allowed number of trials.
          if (number_of_trials<max_number_of_trials)
             score+=3;

          // check if we finished the game.
          if (idx==length-1) {

             // Last challenge: the game ends here. Verify and both choices are disabled, the score
             // label switches to the final text, and newChallengeButton stays hidden.
             messageLabel.setText(end_of_the_game_trans[idiom]);
             messageLabel.setForeground(Color.BLUE);

             verifyButton.setEnabled(false);
             verifyButton.setVisible(false);
             scoreLabel.setText(final_score_trans[idiom]+score);
             scoreLabel.setForeground(Color.BLUE);

             poly_category.setEnabled(false);
             poly_name.setEnabled(false);
             
          }  
          // if we are not at the end of the game yet, make
          // the button for a new challenge visible.
          else {

             debugLabel.setText(" ");

             messageLabel.setText(success_trans[idiom]);
             messageLabel.setForeground(Color.BLUE);

             // restart the counting of the number
             // of trials for the next challenge.
             number_of_trials=0;

             // Verify and the choices stay locked until the player presses newChallengeButton,
             // which re-enables them.
             verifyButton.setEnabled(false);

             newChallengeButton.setEnabled(true);
             newChallengeButton.setVisible(true);

             poly_category.setEnabled(false);
             poly_name.setEnabled(false);
          }

          // While we didn't reach the end of the game,
          // update the score for the next challenge.
          // we leave the score un-updated, in order to 
          // show the final score.
          if (idx<length-1) {
             // Skipped on the last challenge so the final-score text set above is kept.
             scoreLabel.setText(score_trans[idiom]+score);
          }
       }
       // no, we did not.
       else {
          // Wrong-answer path. number_of_trials is incremented only at the end of this branch, so
          // the three tests below see 0, 1 and 2 for the first, second and third wrong answer.
          m_pjTomography.wrongAnswerSoundData.play();

          // Wrong answers on the first trial are not
          // penalized, but we make it known to the 
          // user that the answer was not right yet.
          if (number_of_trials==0) {
             messageLabel.setText(failure_trans[idiom]);
          }
    
          // On the second wrong answer, we remove 1 point,
          // then, show some slices together.
          if (number_of_trials==1) {
             // Second wrong answer: one point off, and the parent adds help slices that stay until
             // a correct answer or the reveal removes them.
             score--;
             messageLabel.setText(help_trans[idiom]);
             m_pjTomography.addHelpSlices();
          }
          // On the third wrong answer, we remove two more points,
          // then, show the solution.
          if (number_of_trials==2) {

             // Third wrong answer: the help slices are replaced by the full shape and verify is
             // disabled, so no further guesses are possible for this challenge.
             score-=2;

             m_pjTomography.removeHelpSlices();

             messageLabel.setText(solution_trans[idiom]);
             m_pjTomography.addGeometry(m_pjTomography.poly);
             m_pjTomography.showSolution=true;

             verifyButton.setEnabled(false);
             
             // The new-challenge button is offered only when a next challenge exists; on the last
             // one the game ends with the wrong-answer text instead.
             if (idx<length-1) {
                newChallengeButton.setEnabled(true);
                newChallengeButton.setVisible(true);
                poly_category.setEnabled(false);
                poly_name.setEnabled(false);
             }
             else {
                verifyButton.setEnabled(false);
                verifyButton.setVisible(false);
                messageLabel.setText(end_of_the_game_wrong_trans[idiom]);
                scoreLabel.setText(final_score_trans[idiom]+score);
                scoreLabel.setForeground(Color.BLUE);
             }

             // buildChoice must run between the two selects, because the name list contains the
             // correct name only after it has been rebuilt for the correct category.
             poly_category.select(object[shuffle[idx]].getCategory(idiom));
             buildChoice(object[shuffle[idx]].getCategory(idiom));
             poly_name.select(object[shuffle[idx]].getName(idiom));

             poly_category.setEnabled(false);
             poly_name.setEnabled(false);
          }
          // Red covers every wrong-answer message, including the revealed solution.
          messageLabel.setForeground(Color.RED);
          number_of_trials+=1;
       }
       // Runs after both branches, except on the last challenge, where the final-score text is
       // kept.
       if (idx<length-1) {
          scoreLabel.setText(score_trans[idiom]+score);
       }
    }

    // make the next challenge visible.
    if (source==newChallengeButton) {

       // Resets the choices to "?"; poly_name is left with just "?", which is the same result
       // buildChoice gives for "?".
       scoreLabel.setText(score_trans[idiom]+score);
       poly_category.select("?");
       poly_name.removeAll();
       poly_name.add("?");

       verifyButton.setEnabled(true);
       newChallengeButton.setEnabled(false);
       newChallengeButton.setVisible(false);

       poly_category.setEnabled(true);
       poly_name.setEnabled(true);
       
       // idx advances before loadModel. The button is only shown when idx<length-1, so idx stays
       // within shuffle.
       idx+=1;

       loadModel(idx);

       // Shows a 1-based count; for example, idx=4 gives "challenge 5 of 20".
       messageLabel.setText(current_trans[idiom]+
                            (idx+1)+
                            " "+
                            of_trans[idiom]+
                            " "+
                            Integer.toString(length)+
                            "!");
       messageLabel.setForeground(Color.BLUE);
       // Refits the parent's display to the newly loaded model.
       m_pjTomography.disp.fit();

       // The next challenge starts with a clean trial count, so its first wrong answer again costs
       // nothing.
       number_of_trials=0;
    } 
  }

  public void itemStateChanged(ItemEvent event){ 
    if (m_pjTomography == null)
      return;
    Object source = event.getSource();
    if (source==poly_category) {
       // Picking a category replaces the whole name list, discarding any earlier name choice.
       buildChoice(poly_category.getSelectedItem());
    }
  }

 
  /**
   * Fills poly_name with "?" followed by the names of the category whose translated title equals c
   * in the current idiom; "?" or any other text leaves only "?". Names come from the Model
   * database, so the answer check can succeed only if each GameObject name matches one of these
   * strings exactly.
   */
  protected void buildChoice(String c) { 
    poly_name.removeAll();
    poly_name.add("?");
    if (c.equals(polyhedra_trans[idiom])) { 
       for (int i=0;i<polyhedra.getNumberOfModels();i++)
          poly_name.add(polyhedra.getModel(i).getName(idiom));
    }
    if (c.equals(nonpolyhedral_surfaces_trans[idiom])) { 
       for (int i=0;i<curvilinear_shapes.getNumberOfModels();i++)
          poly_name.add(curvilinear_shapes.getModel(i).getName(idiom));
    }
    if (c.equals(computer_graphics_models_trans[idiom])) { 
       for (int i=0;i<miscellany.getNumberOfModels();i++)
          poly_name.add(miscellany.getModel(i).getName(idiom));
    }
  }




  /**
   * Auxiliary function for building a database containing the objects.
   */
  protected void buildDataBase() { 
    int i;

    // Category polyhedra.
    i=0;
    // The second constructor argument matches the number of models added to each category (8, 4
    // and 4). addModel writes by index i, so i restarts at 0 for every category.
    polyhedra= new Category(polyhedra_trans,8);
    // The five boolean flags are passed to Model unchanged and differ by shape; for example, every
    // curved surface has its first two set to false.
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Tetraedro Regular",
                                                  "Regular Tetrahedron"},
                                    "off",
                                    "platonic-tetrahedron",
                                    true,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Cubo","Cube"}, 
                                    "off",
                                    "platonic-cube",
                                    true,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Octaedro Regular","Regular Octahedron" }, 
                                    "off",
                                    "platonic-octahedron",
                                    true,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    // The dodecahedron, the icosahedron and the pentagonal pyramid are offered as answers although
    // no challenge uses them, so the list also holds wrong options.
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Dodecaedro Regular","Regular Dodecahedron" }, 
                                    "off",
                                    "platonic-dodecahedron",
                                    false,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Icosaedro Regular","Regular Icosahedron"}, 
                                    "off",
                                    "platonic-icosahedron",
                                    false,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Pirâmide de Base Quadrangular","Pyramid with Quadrangular Base"}, 
                                    "off",
                                    "pyramids-regular-quadrangular",
                                    true,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Pirâmide de Base Pentagonal","Pyramid with Pentagonal Base" }, 
                                    "off",
                                    "pyramids-regular-pentagonal",
                                    false,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;
    polyhedra.addModel(i, new Model(polyhedra_trans, 
                                    new String[] {"Prisma Regular Pentagonal","Regular Pentagonal Prism"}, 
                                    "off",
                                    "prisms-regular-pentagonal",
                                    true,
                                    true,
                                    true,
                                    true,
                                    true));
    i++;

    // category of objects with curvilinear lines and surfaces.
    i=0;
    // Every shape added here is used by at least one challenge, at one or more levels.
    curvilinear_shapes= new Category(nonpolyhedral_surfaces_trans,4);
    curvilinear_shapes.addModel(i, new Model(nonpolyhedral_surfaces_trans, 
                                             new String[] {"Cilindro Reto","Right Cylinder"}, 
                                             "off",
                                             "surfaces-cylinder",
                                             false,
                                             false,
                                             true,
                                             true,
                                             true));
    i++;
    curvilinear_shapes.addModel(i, new Model(nonpolyhedral_surfaces_trans, 
                                             new String[] {"Cone Reto","Right Cone"}, 
                                             "off",
                                             "surfaces-cone",
                                             false,
                                             false,
                                             true,
                                             true,
                                             true));
    i++;
    curvilinear_shapes.addModel(i, new Model(nonpolyhedral_surfaces_trans, 
                                             new String[] {"Esfera","Sphere"}, 
                                             "off",
                                             "surfaces-sphere",
                                             false,
                                             false,
                                             true,
                                             true,
                                             true));
    i++;
    curvilinear_shapes.addModel(i, new Model(nonpolyhedral_surfaces_trans, 
                                             new String[] {"Toro","Torus"}, 
                                             "off",
                                             "surfaces-torus",
                                             false,
                                             false,
                                             true,
                                             true,
                                             true));
    i++;


    // category of geometric models.
    i=0;
    miscellany= new Category(computer_graphics_models_trans,4);

    miscellany.addModel(i, new Model(computer_graphics_models_trans, 
                                     new String[] {"Crânio","Skull"}, 
                                     "off",
                                     "miscellany-skull",
                                     false,
                                     false,
                                     true,
                                     true,
                                     true));
    // setImproveUnfolding is applied after adding, to the model fetched back by the same index.
    miscellany.getModel(i).setImproveUnfolding(true, 2);
    i++;

    miscellany.addModel(i, new Model(computer_graphics_models_trans, 
                                     new String[] {"Dromedário","Dromedary"}, 
                                     "off",
                                     "miscellany-dromedary",
                                     true,
                                     true,
                                     true,
                                     true,
                                     true));
    miscellany.getModel(i).setImproveUnfolding(true, 6);
    i++;
    miscellany.addModel(i, new Model(computer_graphics_models_trans, 
                                     new String[] {"Polvo","Octopus"}, 
                                     "off",
                                     "miscellany-octopus",
                                     true,
                                     true,
                                     true,
                                     true,
                                     true));
    miscellany.getModel(i).setImproveUnfolding(true, 2);
    i++;
    miscellany.addModel(i, new Model(computer_graphics_models_trans, 
                                     new String[] {"Vaca","Cow"}, 
                                     "off",
                                     "miscellany-cow",
                                     true,
                                     true,
                                     true,
                                     true,
                                     true));
    miscellany.getModel(i).setImproveUnfolding(true, 6);
    i++;

  }

}
