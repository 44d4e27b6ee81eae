/*
 * Simulates a crate on a floor that is pushed by a constant force, with an optional sliding
 * friction force, and exposes the state as public fields for an EJS view. The constructor builds a
 * galvinexSimulation around this model and takes its view. Control calls such as play, pause,
 * reset and the save/read helpers are forwarded to that simulation. Each step() runs one explicit
 * Euler update in _evolution1. reset() puts every state field back to its starting value.
 */
package galvinex;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.Model;

public class galvinex_2 implements Model, ExternalClient {
  public galvinexSimulation _simulation = null;
  public galvinexView _view = null;
  public galvinex_2 _model = this;
  /**
   * Raw start-up arguments; _getParameter scans them for "-name value" pairs when there is no
   * applet.
   */
  private String[] __theArguments = null;
  static org.opensourcephysics.ejs.LauncherApplet __theMainApplet = null;
  private org.opensourcephysics.ejs.LauncherApplet __theApplet = null;


  public static String _getEjsModel () {
    return "/Users/sampleuser/Desktop/galvinex.xml";
  }
  public static java.util.ArrayList _getEjsResources() {
    java.util.ArrayList resources = new java.util.ArrayList();
    resources.add("crate2.gif");
    resources.add("girl-walking.jpg");
    return resources;
  }

  public static void main(String[] _startArguments_) {
    new galvinex_2(_startArguments_);
  }
  public galvinex_2 (String[] arguments) {
    this (null, null, null, null, arguments);
  }

  public galvinex_2 (String _viewname, java.awt.Frame _parentF, java.net.URL _parentURL, org.opensourcephysics.ejs.LauncherApplet applet, String[] arguments) {
    __theArguments = arguments;
    __theApplet = applet;
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat) {
        java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) format).getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
    }

    // The simulation must exist before the view can be fetched, and the view is in place before
    // the arguments are processed. Field initializers, including _external and the state fields,
    // have already run at this point.
    _simulation = new galvinexSimulation(this, _viewname, _parentF, _parentURL);
    _view = (galvinexView) _simulation.getView();
    _simulation.processArguments(arguments);

  }
  public org.opensourcephysics.ejs.View getView() {
    return _view;
  }
  public org.opensourcephysics.ejs.Simulation getSimulation() {
    return _simulation;
  }
  public org.opensourcephysics.ejs.LauncherApplet _getApplet () {return __theApplet;}
   public void _play() { _simulation.play();}
   public void _pause() { _simulation.pause();}
   public void _step() { _simulation.step();}
   public void _setFPS(int fps) { _simulation.setFPS(fps);}
   public void _setDelay(int delay) { _simulation.setDelay(delay);}
   public void _setStepsPerDisplay (int steps) { _simulation.setStepsPerDisplay(steps);}
   public void _setUpdateView(boolean flag) { _simulation.setUpdateView(flag);}
   /**
    * The external handler and the simulation are reset first. The optional init hook then runs
    * with argument 0, after the state is back at its defaults.
    */
   public void _reset() {_external.reset(); _simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0, this);}
 
   public void _initialize() { _external.reset(); _simulation.initialize();}

   /**
    * The title is passed to getVisual to choose the dialog's parent. Without a view, the
    * simulation's parent component is used instead.
    */
   public void _alert(String title, String header, String message) {
                                              if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(title), message, header, javax.swing.JOptionPane.INFORMATION_MESSAGE);
                                              else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent() , message, header, javax.swing.JOptionPane.INFORMATION_MESSAGE);
 		                       }
    public void _print(String str) { if (_view!=null) _view.print(str); else System.out.print(str); }
    public void _println(String str) { if (_view!=null) _view.println(str); else System.out.println(str); }
    public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
    public void _clearMessages() { if (_view!=null) _view.clearMessages();  }
    public String _format(double value, String format) { return new java.text.DecimalFormat(format).format(value); }
    /**
     * An applet parameter takes priority over the arguments. For example, with arguments
     * {"-mass","2"}, _getParameter("mass") returns "2". A trailing "-mass" with no value after it,
     * or a missing name, gives null.
     */
    public String _getParameter(String name) {
      if (__theApplet != null) return __theApplet.getParameter(name);
      if (__theArguments == null) return null;
      for (int i=0; i<__theArguments.length; i++)
        if (__theArguments[i].equals("-"+name) && i+1<__theArguments.length) return __theArguments[i+1];
      return null;
    }

  public String[]   _getArguments() { return __theArguments;}
  public boolean _isPlaying () {return _simulation.isPlaying();}

  public boolean _isPaused() {return _simulation.isPaused();}

  public boolean _isApplet () {return __theApplet!=null;}
  public void _ejsPopup (String arg) { _simulation.ejsPopup(arg);}
  public void _ejsEval (String arg) { _simulation.ejsEval(arg);}
  public void _ejsCommand (String[] arg) { _simulation.ejsCommand(arg);}
  public void _ejsCommand (String command, String[] arg) { _simulation.ejsCommand(command, arg);}
  public void _setParentComponent (String componentName) { _simulation.setParentComponent(componentName);}
  public boolean _saveImage (String type, String destiny) {return  _simulation.saveImage(type, destiny);}
  public boolean _saveState (String destiny) {return  _simulation.saveState(destiny);}
  public boolean _saveVariables (String destiny, String variables) {return  _simulation.saveVariables(destiny, variables);}
  public boolean _saveVariables (String destiny, java.util.ArrayList variables) {return  _simulation.saveVariables(destiny, variables);}
  public boolean _saveText(String destiny, String text) {return  _simulation.saveText(destiny, text);}
  public boolean _saveText(String destiny, StringBuffer buffer) {return  _simulation.saveText(destiny, buffer);}
  public boolean _readState (String destiny) {return  _simulation.readState(destiny);}
  public boolean _readVariables (String destiny, String variables) {return  _simulation.readVariables(destiny, (java.net.URL) null, variables);}
  public boolean _readVariables (String destiny, java.util.ArrayList variables) {return  _simulation.readVariables(destiny, (java.net.URL) null, variables);}
  public String  _readText(String destiny) {return  _simulation.readText(destiny);}
  public boolean _setVariables (String separator, String objects, String values) {return  _simulation.setVariables(separator, objects, values);}
  public boolean _setVariables (String script) {return  _simulation.setVariables(script);}
  public String  _getVariables(String variables) {return  _simulation.getVariable(variables);}
  public void _clearView() { if (_view!=null) _view.initialize(); }
  public void _resetView() { if (_view!=null) {_view.reset(); _view.initialize(); }}
  /**
   * The simulation's exit work runs before the external applications are told to quit.
   */
  public void _onExit() {_simulation.onExit(); _external.quit(); }
  public void _resetSolvers() {_external.resetIC(); }
  public void _resetIC() {_resetSolvers();}
  /**
   * Nothing is appended, so this always returns an empty string.
   */
  public String _externalInitCommand(String appName) { 
    StringBuffer buffer = new StringBuffer();

    return buffer.toString(); 
  }

  public synchronized void _externalSetValues( boolean isInitialize, ExternalApp interfase) {
  }

  /**
   * Values are read first and the simulation is refreshed afterwards, so the view sees the new
   * values. The method is synchronized with step() and reset(), so a refresh cannot interleave
   * with a state update.
   */
  public synchronized void _externalGetValuesAndUpdate( boolean isReset, ExternalApp interfase) {
    _externalGetValues(isReset, interfase);
    _simulation.update();
  }

  public synchronized void _externalGetValues( boolean isInitialize, ExternalApp interfase) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler( this);
  /**
   * dt is the fixed time step added to t on each _evolution1 call. x is the crate position, v its
   * velocity, a its acceleration, and f the net force on mass m.
   */
  public double t = 0.0;
  public double dt = 0.07;
  public double x = -0.5;
  public double xarrow = -0.5;
  public double v = 0.0;
  public double v0 = 0.0;
  public double a = 0.0;
  public double f = 0.0;
  public double m = 1.0;
  public double fpush = 0.0;
  public double friction = 0.0;
  /**
   * onoff switches friction on or off. forceon tells whether fpush is applied. xarrow is the spot
   * where the pusher and arrow are drawn.
   */
  public boolean onoff = false;
  public boolean forceon = true;
  public double xoffset = -0.55;
  public double arrowlength = 0.45;
  public double cratesize = .2;
  public boolean showforce = true;
  public boolean showgraph = false;

/**
  * Advances the crate by one time step, applying the push and the friction force.
  */
  public void _evolution1 () {
 // Friction is 0.1·m·9.8. With m = 1 this gives 0.98; it is recomputed on every step, so toggling
 // onoff takes effect immediately.
 if (onoff) friction = .1*m*9.8;
if (!onoff) friction = 0;
// Without a push, only friction acts. The position uses the old velocity before v is updated. For
// example, with v = 0.5 and friction 0.98: a = -0.98, x grows by 0.035, and v becomes 0.4314.
if (!forceon) {fpush=0;
 if (v==0) f=0;
if (v>0) {f=-friction; a=f/m; x = x + v*dt; v = v+a*dt;
                    } 

 // friction alone must not reverse the motion
 if (v<0) {a=0; v=0;} 
   
}
if (forceon) {


// The push only accelerates the crate when it exceeds friction. Otherwise f is 0 and v stays the
// same. For example, fpush = 1.5 with friction 0.98 gives f = 0.52 and a = 0.52.
if (fpush>friction) f = fpush-friction;
if (fpush<=friction) f = 0;
// xarrow follows x only while pushing, so once the push stops the pusher and arrow stay where they
// were as the crate slides on.
a=f/m; x=x+v*dt; v=v+a*dt; xarrow = x;
}
// Time advances on every call, whichever branch ran.
t = t+dt;
  }

/**
  * Stops pushing the crate and hides the force arrow.
  */
  public void stop_push () {
 // Clearing forceon sends later steps into the friction-only branch. Clearing showforce hides the
 // arrow.
 forceon = false;
showforce = false;
  }

 

  /**
   * Places the arrow's left end behind the crate. With the defaults this is xarrow - 0.45 - 0.1,
   * so -1.05 at the start.
   */
  public double _method_for_Arrow_x () {
     return xarrow-arrowlength-cratesize/2;
   }

 

  /**
   * The pusher stands an arrow length behind xarrow, at -0.95 with the defaults.
   */
  public double _method_for_Girl_x () {
     return xarrow-arrowlength;
   }

 

  public void _method_for_Play_action () {
    _play();
  }

 

  public void _method_for_Pause_action () {
    _pause();
  }

 

  public void _method_for_Reset_action () {
    _reset();
  }

 

  public void _method_for_StopPushing_action () {
    stop_push();
  }

 

  public void _method_for_step_action () {
    _step();
  }

 

  /**
   * These values must match the field initializers so that a reset reproduces the start-up state.
   */
  public synchronized void reset () {
    t = 0.0;
 dt = 0.07;
 x = -0.5;
 xarrow = -0.5;
 v = 0.0;
 v0 = 0.0;
 a = 0.0;
 f = 0.0;
 m = 1.0;
 fpush = 0.0;
 friction = 0.0;
 onoff = false;
 forceon = true;
 xoffset = -0.55;
 arrowlength = 0.45;
 cratesize = .2;
 showforce = true;
 showgraph = false;
 

  }
  /**
   * Initialization only resets the external solvers' initial conditions; the state fields are left
   * unchanged.
   */
  public synchronized void initialize () {
      _resetSolvers();
  }

  /**
   * One simulation step is exactly one _evolution1 update.
   */
  public synchronized void step () {
 _evolution1();
  }
  public synchronized void update () {
   
  }

  public void _freeMemory() {
     System.gc();
  }

  /**
   * This hook is optional and stays null unless it is assigned. When set, _reset invokes it after
   * the simulation reset.
   */
  public org.opensourcephysics.ejs.control.MethodWithOneParameter __initMethod = null;
}
