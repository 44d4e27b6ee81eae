// Stand-in for the EJS runtime: a filled ellipse, sizex by sizey, centred on x,y.
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlParticle extends ControlElement {
  @Override
  public void draw(Graphics2D graphics, AffineTransform toPixels) {
    Ellipse2D particle = new Ellipse2D.Double();
    particle.setFrame(pixelBox(toPixels));
    graphics.setColor(color("color", Color.BLUE));
    graphics.fill(particle);
  }
}
