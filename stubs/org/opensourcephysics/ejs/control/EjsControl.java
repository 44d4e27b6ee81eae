// Stand-in for the EJS runtime: a view's variables and elements, and the actions that tie them to the model.
package org.opensourcephysics.ejs.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.opensourcephysics.ejs.Simulation;

public class EjsControl {
  private final Simulation simulation;
  private final String viewName;
  private final Frame parentFrame;
  private URL userCodebase;
  private boolean updateSimulation = true;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();

  /** The window named viewName is left for an applet to capture; parentFrame owns the dialogs. */
  public EjsControl(Simulation simulation, String viewName, Frame parentFrame) {
    this.simulation = simulation;
    this.viewName = viewName;
    this.parentFrame = parentFrame;
  }

  public String getViewName() { return viewName; }

  public Frame getParentFrame() { return parentFrame; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public URL getUserCodebase() { return userCodebase; }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getConstructor().newInstance();
      element.control = this;
      element.name = name;
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException(className, exception);
    }
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public void update() {
    for (ControlElement element : elements.values()) element.update();
    for (ControlElement element : elements.values()) element.redraw();
  }

  public void apply(String variable) { read(variable); }

  public void read(String variable) { }

  public void updateAfterModelAction() {
    if (!simulation.isPlaying()) simulation.update();
  }

  public Component getVisual(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getVisual();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() { initialize(); }

  public void print(String text) { System.out.print(text); }

  public void println(String text) { System.out.println(text); }

  public void println() { System.out.println(); }

  /** Messages go to standard output, so there is nothing to clear. */
  public void clearMessages() { }

  ControlElement getElement(String name) { return elements.get(name); }

  /** "%call%" is evaluated, a variable's name gives its value, anything else is a constant, without quotes. */
  Object value(String property) {
    if (property.length() > 1 && property.startsWith("%") && property.endsWith("%")) return invoke(property.substring(1, property.length() - 1));
    return variables.containsKey(property) ? variables.get(property) : unquote(property);
  }

  private static String unquote(String text) {
    return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }

  /** Runs "target.method()" or "method(\"argument\")", the latter on this control. */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot).trim());
    String method = call.substring(dot + 1, open).trim(), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, unquote(argument));
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(call, exception);
    }
  }

  /** Sets a variable an element changed; tells whether the listeners ran. */
  boolean changed(String variable, Object value) {
    variables.put(variable, value);
    if (!updateSimulation) return false;
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    return true;
  }
}
