// Stand-in for the EJS runtime: a button that runs its action, then its second action.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import javax.swing.JButton;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  {
    button.addActionListener(event -> {
      run("action");
      run("_ejs_SecondAction_");
    });
  }

  @Override
  public Component getVisual() { return button; }

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
  }
}
