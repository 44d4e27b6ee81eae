package galvinex;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import org.jfree.chart.ChartPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Builds the model as main does and drives it through the view's own elements, on the event thread. */
abstract class ModelTestBase {
  galvinex_2 model;

  @BeforeEach
  void start() { model = new galvinex_2(new String[0]); }

  @AfterEach
  void exit() { onEventThread(() -> model._onExit()); }

  Component visual(String name) { return model._view.getVisual(name); }

  void press(String name) { onEventThread(() -> ((AbstractButton) visual(name)).doClick(0)); }

  void press(String name, int times) { for (int i = 0; i < times; i++) press(name); }

  /** The sliders move in hundredths. */
  void slide(String name, double value) { onEventThread(() -> ((JSlider) visual(name)).setValue((int) Math.round(value * 100))); }

  /** The points of the graph's trace. */
  int tracePoints() { return ((ChartPanel) visual("PlottingPanel")).getChart().getXYPlot().getDataset(0).getItemCount(0); }

  /** The model's public number and boolean fields by name. */
  Map<String, Object> state() throws IllegalAccessException {
    Map<String, Object> state = new HashMap<>();
    for (Field field : galvinex_2.class.getFields()) if (field.getType().isPrimitive()) state.put(field.getName(), field.get(model));
    return state;
  }

  static void onEventThread(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (Exception exception) {
      throw new AssertionError(exception);
    }
  }
}
