/*
 * Drives the model through its view's own buttons to check its life cycle. The Frame opens at
 * fixed bounds with seven buttons in order, while the other windows stay hidden. Step advances t
 * by 0.07, and play runs a timer until pause. Reset restores every primitive field, and exit
 * pauses the model and disposes the windows.
 */
package galvinex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.swing.AbstractButton;
import javax.swing.JSlider;
import org.junit.jupiter.api.Test;

class SimulationTest extends ModelTestBase {
  @Test
  void startOpensTheFrameWithItsButtonsAndLeavesTheOtherWindowsHidden() {
    Frame frame = (Frame) visual("Frame");
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Rectangle(44, 22, 731, 505), frame.getBounds());
    List<String> buttons = Arrays.stream(((Container) visual("ButtonPanel")).getComponents())
        .map(button -> ((AbstractButton) button).getText()).collect(Collectors.toList());
    assertEquals(List.of("Play", "Pause", "Reset", "Friction", "Show graph", "StopPushing", "step"), buttons);
    assertFalse(visual("Dialog").isVisible());
    assertFalse(visual("_TOP_SECRET_").isVisible());
  }

  @Test
  void stepAdvancesOneTimeStepAndPlayRunsUntilPause() throws InterruptedException {
    slide("Force", 2);
    press("step", 2);
    // These are taken before the third step, so x + v * 0.07 checks that the step moves the crate
    // with the velocity it had before the step.
    double x = model.x, v = model.v;
    press("step");
    assertEquals(0.21, model.t, 1e-9);
    assertEquals(x + v * 0.07, model.x, 1e-9);

    press("Play");
    assertTrue(model._isPlaying());
    Thread.sleep(400);
    press("Pause");
    assertTrue(model._isPaused());
    double t = model.t;
    // More than three timer steps must fit into the 400 ms of play.
    assertTrue(t > 0.21 + 3 * 0.07, "the timer stepped the model: " + t);
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void resetBringsEveryFieldBackAndPauses() throws IllegalAccessException {
    Map<String, Object> start = state();
    slide("Force", 3);
    press("Friction");
    press("step", 3);
    press("StopPushing");
    press("step");
    press("Play");
    press("Reset");
    assertTrue(model._isPaused());
    assertEquals(start, state());
    assertEquals(0, ((JSlider) visual("Force")).getValue());
  }

  @Test
  void exitPausesAndDisposesTheWindows() {
    press("Show_graph");
    press("Play");
    onEventThread(() -> model._onExit());
    assertTrue(model._isPaused());
    // isDisplayable turns false only when a window is disposed, not when it is merely hidden.
    for (String window : List.of("Frame", "Dialog")) assertFalse(visual(window).isDisplayable(), window);
  }
}
