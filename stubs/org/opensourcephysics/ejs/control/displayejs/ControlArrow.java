// Stand-in for the EJS runtime: a line from x,y by sizex,sizey, with a head for style ARROW, drawn while visible.
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlArrow extends ControlElement {
  @Override
  public void draw(Graphics2D graphics, AffineTransform toPixels) {
    if (!bool("visible", true)) return;
    double x = number("x", 0), y = number("y", 0);
    Point2D from = toPixels.transform(new Point2D.Double(x, y), null);
    Point2D to = toPixels.transform(new Point2D.Double(x + number("sizex", 0.1), y + number("sizey", 0.1)), null);
    float stroke = (float) number("stroke", 1);
    graphics.setColor(color("color", Color.BLACK));
    graphics.setStroke(new BasicStroke(stroke));
    graphics.draw(new Line2D.Double(from, to));
    if (!text("style", "").equals("ARROW")) return;
    double angle = Math.atan2(to.getY() - from.getY(), to.getX() - from.getX()), head = 3 * stroke + 4;
    Path2D tip = new Path2D.Double();
    tip.moveTo(to.getX(), to.getY());
    tip.lineTo(to.getX() - head * Math.cos(angle - 0.5), to.getY() - head * Math.sin(angle - 0.5));
    tip.lineTo(to.getX() - head * Math.cos(angle + 0.5), to.getY() - head * Math.sin(angle + 0.5));
    tip.closePath();
    graphics.fill(tip);
  }
}
