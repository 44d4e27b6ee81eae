// Stand-in for the EJS runtime: what a simulation asks of its model.
package org.opensourcephysics.ejs;

public interface Model {
  Simulation getSimulation();
  View getView();
  void reset();
  void initialize();
  void step();
  void update();
}
