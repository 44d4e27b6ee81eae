// Stand-in for the EJS runtime: a check box that shows a boolean variable and writes it back when ticked.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import javax.swing.JCheckBox;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  {
    box.addActionListener(event -> write(box.isSelected()));
  }

  @Override
  public Component getVisual() { return box; }

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("text")) box.setText(value.toString());
    if (property.equals("variable")) box.setSelected(Boolean.parseBoolean(value.toString()));
  }
}
