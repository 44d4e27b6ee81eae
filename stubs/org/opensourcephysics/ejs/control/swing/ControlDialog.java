// Stand-in for the EJS runtime: a dialog window of the view, owned by the control's parent frame.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Window;
import javax.swing.JDialog;

public class ControlDialog extends ControlFrame {
  @Override
  protected Window createWindow() { return new JDialog(control.getParentFrame()); }
}
