/*
 * Starts the simulation as a browser applet: init() records itself as galvinex_2's main applet,
 * builds the model, and takes the simulation and view from it. stop() runs the model's exit
 * handler, and _reset() and _initialize() pass straight to the model.
 */
package galvinex;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class galvinexApplet extends LauncherApplet {
  private Component mainComponent = null;

  @Override
  public void init() {
    super.init();
    galvinex_2.__theMainApplet = this;
    Frame parentFrame = getParentFrame();
    // The view is named "Frame" and its window captured only when a parent frame is found;
    // otherwise mainComponent stays null and that null goes to setParentComponent.
    if(parentFrame != null && parentFrame instanceof Frame) {
      _model = new galvinex_2("Frame",parentFrame,getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame");
    } else {
      _model = new galvinex_2(null,null,getCodeBase(),this,null);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
  /**
   * Gets the main component
   * @return the main component
   */
  public Component _getMainComponent() {
    return mainComponent;
  }
  
  /**
   * Reset
   */
  public void _reset() {
    ((galvinex_2)_model)._reset();
  }
  
  /**
   * Initialize 
   */
  public void _initialize() {
    ((galvinex_2)_model)._initialize();
  }

  @Override
  public void stop() {
    ((galvinex_2)_model)._onExit();
  }
}
//END OF CLASS
