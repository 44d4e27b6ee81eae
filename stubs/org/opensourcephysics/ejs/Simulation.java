// Stand-in for the EJS runtime: runs a model on a timer, keeps its view up to date and saves or reads its variables.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.swing.Timer;

public class Simulation {
  private static final List<Class<?>> STATE_TYPES = List.of(double.class, int.class, boolean.class, String.class);

  private Model model;
  private View view;
  private Component parentComponent;
  private boolean autoplay;
  private boolean updateView = true;
  private int stepsPerDisplay = 1;
  /**
   * This stub steps the model on a Swing timer, so model steps and view updates run on the event
   * thread, where the EJS runtime runs a simulation on a thread of its own; the first tick also
   * waits one delay.
   */
  private final Timer timer = new Timer(100, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    update();
  });

  /** Files are read relative to the codebase that each call names. */
  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setFPS(int fps) { setDelay(1000 / fps); }

  public void setDelay(int delay) {
    timer.setDelay(delay);
    timer.setInitialDelay(delay);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setUpdateView(boolean updateView) { this.updateView = updateView; }

  /** No translations ship, so every text is its default. */
  public String translateString(String key, String defaultText) { return defaultText; }

  /** The names of the view's windows; a generated simulation lists its own. */
  public ArrayList<String> getWindowsList() { return new ArrayList<>(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void step() {
    model.step();
    update();
  }

  public void update() {
    model.update();
    if (updateView) view.update();
  }

  public void reset() {
    pause();
    view.reset();
    model.reset();
    model.initialize();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    view.initialize();
    model.initialize();
    update();
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getVisual(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
  }

  public void setParentComponent(Component component) { parentComponent = component; }

  public void setParentComponent(String name) { parentComponent = view.getVisual(name); }

  public Component getParentComponent() { return parentComponent; }

  /** Gives "name=value" pairs, separated by ";", for the model's variables named in a list separated by ",". */
  public String getVariable(String names) { return text(names(names)); }

  /** Sets the model's variables from "name=value" pairs separated by ";", then updates. */
  public boolean setVariables(String script) { return set(script, null); }

  public boolean setVariables(String separator, String names, String values) {
    String[] name = names.split(Pattern.quote(separator)), value = values.split(Pattern.quote(separator));
    StringJoiner script = new StringJoiner(";");
    for (int i = 0; i < name.length && i < value.length; i++) script.add(name[i] + "=" + value[i]);
    return set(script.toString(), null);
  }

  public boolean saveVariables(String file, String names) { return save(file, names(names)); }

  public boolean saveVariables(String file, List<?> names) { return save(file, names); }

  public boolean readVariables(String file, URL codebase, String names) { return set(read(file, codebase), names(names)); }

  public boolean readVariables(String file, URL codebase, List<?> names) { return set(read(file, codebase), names); }

  public boolean saveState(String file) { return save(file, state()); }

  public boolean readState(String file) { return set(readText(file), null); }

  public boolean saveText(String file, CharSequence text) {
    try {
      Files.writeString(Path.of(file), text);
      return true;
    } catch (IOException exception) {
      return false;
    }
  }

  public String readText(String file) { return read(file, null); }

  /** Writes the parent component, else the first window the view lists, as an image of the given type. */
  public boolean saveImage(String type, String file) {
    Component component = parentComponent != null ? parentComponent : view.getVisual(getWindowsList().get(0));
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    component.paint(image.getGraphics());
    try {
      return ImageIO.write(image, type, new File(file));
    } catch (IOException exception) {
      return false;
    }
  }

  /** The authoring program's calls: it is not here, so they do nothing. */
  public void processArguments(String[] arguments) { }

  public void initEmersion() { }

  public void ejsPopup(String argument) { }

  public void ejsEval(String argument) { }

  public void ejsCommand(String[] arguments) { }

  public void ejsCommand(String command, String[] arguments) { }

  private static List<String> names(String names) { return Arrays.asList(names.trim().split("\\s*,\\s*")); }

  private List<String> state() {
    List<String> names = new ArrayList<>();
    for (Field field : model.getClass().getFields())
      if (!Modifier.isStatic(field.getModifiers()) && STATE_TYPES.contains(field.getType())) names.add(field.getName());
    return names;
  }

  private String text(Collection<?> names) {
    StringJoiner text = new StringJoiner(";");
    try {
      for (Object name : names) text.add(name + "=" + model.getClass().getField(name.toString()).get(model));
    } catch (ReflectiveOperationException exception) {
      return null;
    }
    return text.toString();
  }

  private boolean save(String file, Collection<?> names) {
    String text = text(names);
    return text != null && saveText(file, text);
  }

  private static String read(String file, URL codebase) {
    try (InputStream in = codebase == null ? Files.newInputStream(Path.of(file)) : new URL(codebase, file).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException exception) {
      return null;
    }
  }

  /** Sets the variables of the script's "name=value" pairs, those named in only if it is given, then updates. */
  private boolean set(String script, Collection<?> only) {
    if (script == null) return false;
    try {
      for (String pair : script.split(";")) {
        String[] nameAndValue = pair.split("=", 2);
        String name = nameAndValue[0].trim(), value = nameAndValue[1].trim();
        if (only != null && !only.contains(name)) continue;
        Field field = model.getClass().getField(name);
        Class<?> type = field.getType();
        field.set(model, type == double.class ? Double.valueOf(value) : type == int.class ? Integer.valueOf(value)
            : type == boolean.class ? (Object) Boolean.valueOf(value) : value);
      }
    } catch (ReflectiveOperationException | RuntimeException exception) {
      return false;
    }
    update();
    return true;
  }
}
