// Stand-in for the EJS runtime: an image, sizex by sizey, centred on x,y, found on the classpath or else at the user codebase.
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlImage extends ControlElement {
  private Image image;

  @Override
  protected void changed(String property, Object value) {
    if (property.equals("image")) image = load(value.toString());
  }

  private Image load(String name) {
    try {
      URL url = getClass().getClassLoader().getResource(name);
      if (url == null && control.getUserCodebase() != null) url = new URL(control.getUserCodebase(), name);
      return url == null ? null : ImageIO.read(url);
    } catch (IOException exception) {
      return null;
    }
  }

  @Override
  public void draw(Graphics2D graphics, AffineTransform toPixels) {
    Rectangle box = pixelBox(toPixels).getBounds();
    graphics.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
