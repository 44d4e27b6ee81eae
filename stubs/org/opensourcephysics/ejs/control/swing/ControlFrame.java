// Stand-in for the EJS runtime: a window of the view; closing it runs its onExit action and, with exit set, ends the program.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlFrame extends ControlElement {
  private Window window;
  private Boolean show;

  protected Window createWindow() { return new JFrame(); }

  /** Made when first asked for, once the element knows its control. */
  private Window window() {
    if (window == null) {
      window = createWindow();
      window.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) {
          run("onExit");
          if (bool("exit", false)) System.exit(0);
        }
      });
    }
    return window;
  }

  @Override
  public Component getVisual() { return window(); }

  @Override
  protected Container getContainer() { return ((RootPaneContainer) window()).getContentPane(); }

  /** A window is shown or hidden once its other properties are in place. */
  @Override
  protected void update() {
    super.update();
    if (show != null) window().setVisible(show);
    show = null;
  }

  /** The window an applet captures is never shown on its own. */
  @Override
  protected void changed(String property, Object value) {
    String text = value.toString();
    if (property.equals("title") && window() instanceof Frame) ((Frame) window).setTitle(text);
    if (property.equals("title") && window() instanceof Dialog) ((Dialog) window).setTitle(text);
    if (property.equals("visible")) show = Boolean.parseBoolean(text) && !name.equals(control.getViewName());
    if (property.equals("location") || property.equals("size")) {
      String[] pair = text.split(",");
      int first = Integer.parseInt(pair[0].trim()), second = Integer.parseInt(pair[1].trim());
      if (property.equals("location")) window().setLocation(first, second);
      else window().setSize(first, second);
    }
  }
}
