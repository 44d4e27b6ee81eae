/*
 * Builds the simulation's window and controls and keeps them in step with the model's public
 * fields. The constructor registers the simulation and model as targets, then resets and
 * initializes. It creates every element in createControl() with simulation updates switched off,
 * pushes the model values out with update(), and then adds one listener per variable. update()
 * copies model fields and the play and pause state into the view, while read(String) copies one
 * named view value back into the matching model field.
 */
package galvinex;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class galvinexView extends EjsControl implements View {
  /**
   * Kept as the concrete types so update() and read(String) can reach the model's fields and the
   * simulation's play state without casts.
   */
  private galvinexSimulation _simulation = null;
  private galvinex_2         _model      = null;

  
  public galvinexView(galvinexSimulation _simulation,String _viewname, Frame _parentF) {
    super(_simulation,_viewname,_parentF);
    this._simulation = _simulation;
    this._model      = (galvinex_2)_simulation.getModel();
    // The target names "_simulation" and "_model" are the prefixes used in the element action
    // strings below, such as "_model._onExit()" and "_model._method_for_Play_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // The model is reset before any element exists, so the first update() after createControl()
    // shows the reset values.
    _model.reset();

    initialize();
    
    // Simulation updates stay off while elements are created and first filled, and are switched on
    // again once update() has run.
    setUpdateSimulation(false);
    try { 
    	// If the jnlp.codebase property is unset or not a valid URL, the URL constructor throws
    	// and the exception is swallowed, leaving the user codebase as it was.
    	java.net.URL url = new java.net.URL(System.getProperty("jnlp.codebase")); 
    	setUserCodebase(url); 
    } 
    catch(Exception exc) { }

    createControl();
    update();
    setUpdateSimulation(true);

    // One listener per variable, each with an apply action on its own name; the names match those
    // handled by read(String) and set in update().
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("xarrow","apply(\"xarrow\")");
    addListener("v","apply(\"v\")");
    addListener("v0","apply(\"v0\")");
    addListener("a","apply(\"a\")");
    addListener("f","apply(\"f\")");
    addListener("m","apply(\"m\")");
    addListener("fpush","apply(\"fpush\")");
    addListener("friction","apply(\"friction\")");
    addListener("onoff","apply(\"onoff\")");
    addListener("forceon","apply(\"forceon\")");
    addListener("xoffset","apply(\"xoffset\")");
    addListener("arrowlength","apply(\"arrowlength\")");
    addListener("cratesize","apply(\"cratesize\")");
    addListener("showforce","apply(\"showforce\")");
    addListener("showgraph","apply(\"showgraph\")");
  }

  /**
   * Copies nothing; values come back into the model one name at a time through read(String).
   */
  public void read() { }

  /**
   * Each test is independent and compares the whole name, so a name that matches no variable
   * changes nothing and at most one field is written per call. The four flags onoff, forceon,
   * showforce and showgraph use getBoolean, and every other field uses getDouble.
   */
  public void read(String _n) {
    if("t".equals(_n)) _model.t = getDouble("t");
    if("dt".equals(_n)) _model.dt = getDouble("dt");
    if("x".equals(_n)) _model.x = getDouble("x");
    if("xarrow".equals(_n)) _model.xarrow = getDouble("xarrow");
    if("v".equals(_n)) _model.v = getDouble("v");
    if("v0".equals(_n)) _model.v0 = getDouble("v0");
    if("a".equals(_n)) _model.a = getDouble("a");
    if("f".equals(_n)) _model.f = getDouble("f");
    if("m".equals(_n)) _model.m = getDouble("m");
    if("fpush".equals(_n)) _model.fpush = getDouble("fpush");
    if("friction".equals(_n)) _model.friction = getDouble("friction");
    if("onoff".equals(_n)) _model.onoff = getBoolean("onoff");
    if("forceon".equals(_n)) _model.forceon = getBoolean("forceon");
    if("xoffset".equals(_n)) _model.xoffset = getDouble("xoffset");
    if("arrowlength".equals(_n)) _model.arrowlength = getDouble("arrowlength");
    if("cratesize".equals(_n)) _model.cratesize = getDouble("cratesize");
    if("showforce".equals(_n)) _model.showforce = getBoolean("showforce");
    if("showgraph".equals(_n)) _model.showgraph = getBoolean("showgraph");
  }

  public void update() {
    // The play and pause state comes from the simulation, not the model, and goes out under names
    // that read(String) never copies back.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("x",_model.x);
    setValue("xarrow",_model.xarrow);
    setValue("v",_model.v);
    setValue("v0",_model.v0);
    setValue("a",_model.a);
    setValue("f",_model.f);
    setValue("m",_model.m);
    setValue("fpush",_model.fpush);
    setValue("friction",_model.friction);
    setValue("onoff",_model.onoff);
    setValue("forceon",_model.forceon);
    setValue("xoffset",_model.xoffset);
    setValue("arrowlength",_model.arrowlength);
    setValue("cratesize",_model.cratesize);
    setValue("showforce",_model.showforce);
    setValue("showgraph",_model.showgraph);
    // The parent update runs last, after every value has been set.
    super.update();
  }

  /**
   * Element properties are strings. A value that is one of the variable names set in update(),
   * such as x, arrowlength or showgraph, ties the property to that variable. A value between %
   * signs calls the named model method, and other values are constants. Each element names a
   * parent created above it, giving Frame, MainPanel and its drawing, slider and button panels,
   * and separately Dialog, PlottingPanel and Trace.
   */
  private void createControl() {
    // A hidden 100 by 100 frame that also waits for reset; no other element names it as parent.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits and calls _model._onExit(); its title and size go through
    // translateString with the given defaults.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","\"44,22\"").setProperty("size",_simulation.translateString("View.Frame.size","\"731,505\""));
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","MainPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","border");
    // Autoscaling is off, so the visible world is fixed at -1 to 1 on both axes and positions
    // outside that range are out of view.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","MainPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0");
    // Particle and crate both follow the model's x, so they move together.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("sizex","0.1").setProperty("sizey","0.1").setProperty("enabled","true");
    // The start point comes from a model method and the length from arrowlength, with zero height
    // so the arrow stays horizontal; it is shown only while showforce is true.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrow_x()%").setProperty("sizex","arrowlength").setProperty("sizey","0").setProperty("visible","showforce").setProperty("enabled","true").setProperty("style","ARROW").setProperty("color","red").setProperty("stroke","6");
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","crate").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("sizex","cratesize").setProperty("sizey","cratesize").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.crate.image","crate2.gif"));
    // The girl's x also comes from a model method, so the model decides where she stands.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlImage","Girl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Girl_x()%").setProperty("sizex","0.25").setProperty("sizey","0.5").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.Girl.image","girl-walking.jpg"));
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Newton's_First_Law").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","0.6").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.Newton's_First_Law.text","Newton's First Law"));
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","SliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","MainPanel").setProperty("layout","border");
    // The force slider writes fpush in the range 0 to 20, and the mass slider below writes m from
    // 1 to 100, so the slider alone never sets a mass of zero.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","SliderPanel").setProperty("variable","fpush").setProperty("minimum","0.0").setProperty("maximum","20").setProperty("format",_simulation.translateString("View.Force.format","Force (Newtons) =0.0"));
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Mass").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SliderPanel").setProperty("variable","m").setProperty("minimum","1").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.Mass.format","Mass (kg)"));
    // A grid with zero rows and one column stacks the buttons and check boxes vertically, one per
    // row.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","ButtonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","MainPanel").setProperty("layout","grid:0,1,0,0");
    // Play, Pause, Reset, StopPushing and step each run a model method through the _model target.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","ButtonPanel").setProperty("text",_simulation.translateString("View.Play.text","Play")).setProperty("action","_model._method_for_Play_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ButtonPanel").setProperty("text",_simulation.translateString("View.Pause.text","Pause")).setProperty("action","_model._method_for_Pause_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","ButtonPanel").setProperty("text",_simulation.translateString("View.Reset.text","Reset")).setProperty("action","_model._method_for_Reset_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Friction").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","ButtonPanel").setProperty("variable","onoff").setProperty("text",_simulation.translateString("View.Friction.text","Friction"));
    // The same showgraph flag drives the visibility of Dialog below, so ticking this box opens the
    // graph window and unticking it hides it.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Show_graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonPanel").setProperty("variable","showgraph").setProperty("text",_simulation.translateString("View.Show_graph.text","Show graph"));
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","StopPushing").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonPanel").setProperty("text",_simulation.translateString("View.StopPushing.text","StopPushing")).setProperty("action","_model._method_for_StopPushing_action()");
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonPanel").setProperty("text",_simulation.translateString("View.step.text","step")).setProperty("action","_model._method_for_step_action()");
    // The name Dialog matches an entry in the simulation's window list; the window is visible only
    // while showgraph is true.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDialog","Dialog").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Dialog.title","Dialog")).setProperty("layout","border").setProperty("visible","showgraph").setProperty("location","\"820,103\"").setProperty("size",_simulation.translateString("View.Dialog.size","300,300"));
    // Both axes autoscale, unlike the drawing panel, so the graph range follows the data.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Dialog").setProperty("title",_simulation.translateString("View.PlottingPanel.title","Velocity versus time")).setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","Time")).setProperty("titleY",_simulation.translateString("View.PlottingPanel.titleY","Velocity")).setProperty("autoscaleX","true").setProperty("autoscaleY","true");
    // Plots velocity v against time t as a connected red line.
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace","Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","v").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").setProperty("stroke","3");
  }

}
