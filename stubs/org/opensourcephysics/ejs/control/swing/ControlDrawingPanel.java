// Stand-in for the EJS runtime: a panel that draws its children, in order, in the fixed world box minimumX..maximumX by minimumY..maximumY.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlDrawingPanel extends ControlElement {
  private final List<ControlElement> children = new ArrayList<>();
  private final JPanel panel = new JPanel() {
    @Override
    protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      double minimumX = number("minimumX", -1), minimumY = number("minimumY", -1);
      AffineTransform toPixels = AffineTransform.getScaleInstance(getWidth() / (number("maximumX", 1) - minimumX),
          -getHeight() / (number("maximumY", 1) - minimumY));
      toPixels.translate(-minimumX, -number("maximumY", 1));
      for (ControlElement child : children) child.draw((Graphics2D) graphics, toPixels);
    }
  };

  {
    panel.setBackground(Color.WHITE);
    panel.setPreferredSize(new Dimension(400, 300));
  }

  @Override
  public Component getVisual() { return panel; }

  @Override
  protected void add(ControlElement child) { children.add(child); }

  /** The children draw from their properties, so the panel draws again at each update. */
  @Override
  protected void redraw() { panel.repaint(); }
}
