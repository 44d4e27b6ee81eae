/*
 * Connects the model to a new view and sets the run settings, 25 frames per second with no
 * autoplay, then resets.
 */
package galvinex;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

class galvinexSimulation extends Simulation {
  public galvinexSimulation(galvinex_2 model, String _viewname, Frame _parentF, URL _codebase) {
    setCodebase(_codebase);
    // setModel must come before the view is built, because the view's constructor takes the model
    // from getModel() and casts it.
    setModel(model);

    model._simulation = this;
    galvinexView view = new galvinexView(this,_viewname,_parentF);
    model._view = view;
    setView(view);
    setFPS(25);
    setAutoplay(false);

    reset();
  }
  
  /**
   * These names must match the window elements declared in galvinexView.createControl().
   */
  @Override
	public ArrayList getWindowsList() {
		ArrayList windowsList  = new ArrayList();
		windowsList.add("Frame");
		windowsList.add("Dialog");
		return windowsList;
	}
}
