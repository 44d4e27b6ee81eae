// Stand-in for the EJS runtime: a slider, in hundredths, for a variable between minimum and maximum, titled with the value in its format.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final double STEPS_PER_UNIT = 100;
  private final JSlider slider = new JSlider();
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private boolean setting;

  {
    slider.setBorder(title);
    slider.addChangeListener(event -> {
      if (!setting) write(slider.getValue() / STEPS_PER_UNIT);
    });
  }

  @Override
  public Component getVisual() { return slider; }

  @Override
  protected void changed(String property, Object value) {
    double variable = number("variable", 0);
    setting = true;
    slider.setMinimum((int) Math.round(number("minimum", 0) * STEPS_PER_UNIT));
    slider.setMaximum((int) Math.round(number("maximum", 1) * STEPS_PER_UNIT));
    slider.setValue((int) Math.round(variable * STEPS_PER_UNIT));
    setting = false;
    title.setTitle(new DecimalFormat(text("format", "0.00")).format(variable));
    slider.revalidate();
    slider.repaint();
  }
}
