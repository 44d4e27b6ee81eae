// Stand-in for the EJS runtime: the applet a simulation runs in, which takes a window's content into itself.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The first Frame among the applet's ancestors, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the content of the view's window of that name into the applet, hides the window and gives the content. */
  public Component captureWindow(View view, String name) {
    Component window = view.getVisual(name);
    Container content = ((RootPaneContainer) window).getContentPane();
    ((RootPaneContainer) window).setContentPane(new JPanel());
    window.setVisible(false);
    getContentPane().add(content);
    return content;
  }
}
