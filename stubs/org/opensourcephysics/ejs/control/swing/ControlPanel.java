// Stand-in for the EJS runtime: a panel that lays out its children by border or grid.
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JPanel;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Component getVisual() { return panel; }
}
