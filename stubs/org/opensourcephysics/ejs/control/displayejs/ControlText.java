// Stand-in for the EJS runtime: a text centred on x,y.
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlText extends ControlElement {
  @Override
  public void draw(Graphics2D graphics, AffineTransform toPixels) {
    String text = text("text", "");
    Point2D at = toPixels.transform(new Point2D.Double(number("x", 0), number("y", 0)), null);
    FontMetrics metrics = graphics.getFontMetrics();
    graphics.setColor(color("color", Color.BLACK));
    graphics.drawString(text, (float) (at.getX() - metrics.stringWidth(text) / 2.0), (float) (at.getY() + metrics.getAscent() / 2.0));
  }
}
