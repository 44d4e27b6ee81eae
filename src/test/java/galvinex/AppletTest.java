/*
 * Runs galvinexApplet inside the AppletHost viewer and also bare, and reaches its model through a
 * private field. Under a host frame, the applet takes in the Frame window's content and reads its
 * parameters from the host. On stop it pauses the model and disposes the Dialog. With no parent
 * frame nothing is captured, and the Frame stays visible.
 */
package galvinex;

import static org.junit.jupiter.api.Assertions.*;

import applethost.AppletHost;
import java.awt.Frame;
import java.util.Arrays;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.LauncherApplet;

class AppletTest {
  /**
   * LauncherApplet keeps the model in a protected field of another package, so the test reads it
   * by reflection.
   */
  private static galvinex_2 model(LauncherApplet applet) throws ReflectiveOperationException {
    var field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    return (galvinex_2) field.get(applet);
  }

  @Test
  void throughTheHostTheAppletShowsTheFrameContentAndStopRunsTheExit() throws Exception {
    AppletHost.main(new String[] {"galvinex.galvinexApplet", "m=2"});
    // AppletHost titles its JFrame with the applet's class name, which is how this window is found
    // among all frames.
    JFrame host = (JFrame) Arrays.stream(Frame.getFrames()).filter(frame -> frame.getTitle().equals("galvinex.galvinexApplet")).findFirst().get();
    galvinexApplet applet = (galvinexApplet) host.getContentPane().getComponent(0);
    galvinex_2 model = model(applet);
    assertTrue(model._isApplet());
    assertEquals("2", model._getParameter("m"));
    assertTrue(SwingUtilities.isDescendingFrom(applet._getMainComponent(), applet));
    for (String element : new String[] {"DrawingPanel", "Force", "step"}) assertTrue(SwingUtilities.isDescendingFrom(model._view.getVisual(element), applet));
    assertFalse(model._view.getVisual("Frame").isVisible());
    ((AbstractButton) model._view.getVisual("step")).doClick(0);
    assertEquals(0.07, model.t);

    model._play();
    applet.stop();
    assertTrue(model._isPaused());
    assertFalse(model._view.getVisual("Dialog").isDisplayable());
    host.dispose();
  }

  @Test
  void withoutAParentFrameNothingIsCaptured() throws Exception {
    galvinexApplet applet = new galvinexApplet();
    applet.setStub(new AppletHost());
    applet.init();
    galvinex_2 model = model(applet);
    assertNull(applet._getMainComponent());
    assertTrue(model._view.getVisual("Frame").isVisible());
    model._onExit();
  }
}
