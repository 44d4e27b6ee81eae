// Stand-in for the EJS runtime: an element of a view, whose properties are read again at each update.
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> properties = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();

  /** A property not used by the element is kept and ignored. */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("layout")) getContainer().setLayout(layout(value));
    if (property.equals("parent")) control.getElement(value).add(this);
    return this;
  }

  /** The element's Swing component; null for what a panel draws. */
  public Component getVisual() { return null; }

  protected Container getContainer() { return (Container) getVisual(); }

  /** Takes a child in, at its position in a border layout. */
  protected void add(ControlElement child) {
    String position = child.properties.getOrDefault("position", "center");
    getContainer().add(child.getVisual(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** Reads every property again and hands on each one that changed. */
  protected void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      Object value = control.value(property.getValue());
      if (!Objects.equals(value, values.put(property.getKey(), value))) changed(property.getKey(), value);
    }
  }

  protected void changed(String property, Object value) { }

  /** Runs once every element is updated, for what Swing does not redraw when it changes. */
  protected void redraw() { }

  protected void initialize() { }

  /** Draws the element in a drawing panel, whose world coordinates toPixels maps to the screen. */
  public void draw(Graphics2D graphics, AffineTransform toPixels) { }

  /** The box sizex by sizey centred on x,y, in pixels. */
  protected Rectangle2D pixelBox(AffineTransform toPixels) {
    double width = number("sizex", 0.1), height = number("sizey", 0.1);
    return toPixels.createTransformedShape(new Rectangle2D.Double(number("x", 0) - width / 2, number("y", 0) - height / 2, width, height)).getBounds2D();
  }

  protected String text(String property, String fallback) {
    Object value = values.get(property);
    return value == null ? fallback : value.toString();
  }

  protected double number(String property, double fallback) {
    String value = text(property, null);
    return value == null ? fallback : Double.parseDouble(value);
  }

  protected boolean bool(String property, boolean fallback) {
    String value = text(property, null);
    return value == null ? fallback : Boolean.parseBoolean(value);
  }

  protected Color color(String property, Color fallback) {
    try {
      return (Color) Color.class.getField(text(property, "")).get(null);
    } catch (ReflectiveOperationException exception) {
      return fallback;
    }
  }

  /** The user changed the element's variable: the listeners run, then the element's second action. */
  protected void write(Object value) {
    if (control.changed(properties.get("variable"), value)) run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (properties.containsKey(action)) control.invoke(properties.get(action));
  }

  /** "border", or "grid:rows,columns,horizontal gap,vertical gap". */
  private static LayoutManager layout(String layout) {
    if (!layout.startsWith("grid:")) return new BorderLayout();
    int[] grid = Arrays.stream(layout.substring(5).split(",")).mapToInt(Integer::parseInt).toArray();
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
