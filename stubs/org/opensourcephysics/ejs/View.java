// Stand-in for the EJS runtime: what a simulation and its model ask of a view.
package org.opensourcephysics.ejs;

import java.awt.Component;

public interface View {
  void read(String variable);
  void update();
  void initialize();
  void reset();
  Component getVisual(String name);
  void print(String text);
  void println(String text);
  void println();
  void clearMessages();
}
