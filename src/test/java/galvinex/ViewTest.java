/*
 * Checks what the drawing panel shows and the physics behind it. The panel is painted into an
 * image and sampled at the world points where the model places the arrow, the crate and the girl.
 * Sliders and buttons then test that acceleration is force over mass and that friction of 0.98
 * holds a weak push. They also check that the crate coasts after StopPushing until friction stops
 * it, and that the graph's trace gains a point per step.
 */
package galvinex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import org.jfree.chart.ChartPanel;
import org.junit.jupiter.api.Test;

class ViewTest extends ModelTestBase {
  /** Paints the drawing panel and tells the colour at world point x,y of its box -1..1 by -1..1. */
  private int[] colours(double[][] points) {
    JComponent panel = (JComponent) visual("DrawingPanel");
    int[] colours = new int[points.length];
    onEventThread(() -> {
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      panel.paint(image.getGraphics());
      // World -1..1 spans the image with y flipped, so y = 0.6 falls at a fifth of the height, and
      // & 0xFFFFFF drops the alpha byte.
      for (int i = 0; i < points.length; i++)
        colours[i] = image.getRGB((int) ((points[i][0] + 1) / 2 * image.getWidth()), (int) ((1 - points[i][1]) / 2 * image.getHeight())) & 0xFFFFFF;
    });
    return colours;
  }

  /** The arrow, the crate and the girl where the model puts them, and the caption around 0,0.6. */
  private void assertDrawn() {
    double[][] points = new double[43][];
    points[0] = new double[] {model._method_for_Arrow_x() + model.arrowlength * 0.75, 0};
    points[1] = new double[] {model.x, 0};
    points[2] = new double[] {model._method_for_Girl_x(), 0.2};
    // These are forty samples along y = 0.6, from x = -0.20 up to 0.19 in steps of 0.01.
    for (int i = 3; i < points.length; i++) points[i] = new double[] {(i - 23) / 100.0, 0.6};
    int[] colours = colours(points);
    assertEquals(0xFF0000, colours[0], "arrow");
    assertNotEquals(0xFFFFFF, colours[1], "crate");
    assertNotEquals(0xFFFFFF, colours[2], "girl");
    assertNotEquals(colours[1], colours[2]);
    assertTrue(Arrays.stream(colours, 3, points.length).anyMatch(colour -> colour != 0xFFFFFF), "caption");
  }

  @Test
  void theCrateTheGirlAndTheArrowMoveTogether() {
    assertDrawn();
    slide("Force", 2);
    press("step", 10);
    assertTrue(model.x > -0.2);
    assertDrawn();
  }

  @Test
  void forceAndMassSetTheAccelerationAndNoForceKeepsTheVelocity() {
    slide("Force", 2);
    slide("Mass", 4);
    press("step");
    // a = F / m = 2 / 4 = 0.5.
    assertEquals(0.5, model.a, 1e-9);
    assertEquals("Force (Newtons) =2.0", ((TitledBorder) ((JSlider) visual("Force")).getBorder()).getTitle());
    slide("Force", 0);
    press("step");
    double v = model.v;
    press("step");
    assertEquals(0, model.a);
    assertEquals(v, model.v);
  }

  @Test
  void frictionHoldsAWeakPushAndTakesFromAStrongOne() {
    press("Friction");
    slide("Force", 0.5);
    press("step", 3);
    assertEquals(0.98, model.friction, 1e-9);
    assertEquals(-0.5, model.x);
    // A push of 0.5 is below the friction of 0.98, so the crate stays at -0.5 with v = 0.
    assertEquals(0, model.v);
    slide("Force", 2);
    press("step");
    // The acceleration comes from the push beyond friction: 2 - 0.98 = 1.02.
    assertEquals(1.02, model.a, 1e-9);
  }

  @Test
  void afterStopPushingTheCrateCoastsAndFrictionStopsIt() {
    slide("Force", 2);
    press("step", 3);
    press("StopPushing");
    double girl = model._method_for_Girl_x(), v = model.v;
    press("step", 2);
    assertFalse(model.showforce);
    assertEquals(0, model.fpush);
    assertEquals(v, model.v);
    press("Friction");
    for (int i = 0; i < 10; i++) {
      double x = model.x;
      press("step");
      // Each step friction lowers v without making it negative, and the crate never moves back.
      assertTrue(model.v >= 0 && model.v < v && model.x >= x);
    }
    assertEquals(0, model.v);
    assertEquals(girl, model._method_for_Girl_x());
  }

  @Test
  void showGraphShowsTheDialogWhoseTraceGainsAPointPerStep() {
    press("Show_graph");
    assertTrue(visual("Dialog").isVisible());
    assertEquals("Velocity versus time", ((ChartPanel) visual("PlottingPanel")).getChart().getTitle().getText());
    assertEquals(1, tracePoints());
    press("step", 3);
    assertEquals(4, tracePoints());
    press("Show_graph");
    assertFalse(visual("Dialog").isVisible());
    press("Reset");
    // Reset leaves only the starting point in the trace.
    assertEquals(1, tracePoints());
  }
}
