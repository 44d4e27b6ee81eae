/*
 * Checks the model's file and script calls against a fresh temporary folder for each test. State
 * and listed variables make a round trip through files, text and an image are written, and missing
 * files give false or null. Scripts set fields and sliders, println reaches standard output, and
 * clearing or resetting the view empties the graph's trace but keeps the model's time.
 */
package galvinex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.swing.JSlider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest extends ModelTestBase {
  @TempDir
  Path folder;

  private String file(String name) { return folder.resolve(name).toString(); }

  @Test
  void stateAndVariablesAreSavedAndReadBack() throws IllegalAccessException {
    slide("Force", 2);
    press("Friction");
    press("step", 3);
    Map<String, Object> saved = state();
    assertTrue(model._saveState(file("state")));
    assertTrue(model._saveVariables(file("xv"), "x,v"));
    press("Reset");
    assertTrue(model._readState(file("state")));
    assertEquals(saved, state());
    // Reading the state also moves the view: a force of 2 shows as 200 on the Force slider.
    assertEquals(200, ((JSlider) visual("Force")).getValue());

    press("step");
    double t = model.t;
    // The file holds only x and v, so t, which the extra step advanced, must stay as it is.
    assertTrue(model._readVariables(file("xv"), "x,v"));
    assertEquals(saved.get("x"), model.x);
    assertEquals(saved.get("v"), model.v);
    assertEquals(t, model.t);
  }

  @Test
  void textAndImageAreWrittenAndMissingFilesGiveNothing() throws Exception {
    assertTrue(model._saveText(file("text"), "a crate\nat rest"));
    assertEquals("a crate\nat rest", model._readText(file("text")));
    assertTrue(model._saveImage("png", file("view.png")));
    assertEquals(731, ImageIO.read(folder.resolve("view.png").toFile()).getWidth());
    assertFalse(model._readState(file("missing")));
    assertFalse(model._readVariables(file("missing"), "x"));
    assertNull(model._readText(file("missing")));
  }

  @Test
  void scriptsSetAndGetVariables() {
    assertTrue(model._setVariables("fpush=2;m=4"));
    assertEquals(2, model.fpush);
    assertEquals(4, model.m);
    assertEquals(400, ((JSlider) visual("Mass")).getValue());
    assertTrue(model._setVariables(",", "x,v", "0.2,1"));
    // v reads back as 1.0 because it is a double field and the text uses Java's formatting of
    // doubles.
    assertEquals("x=0.2;v=1.0", model._getVariables("x,v"));
    assertFalse(model._setVariables("nothing=1"));
  }

  @Test
  void printlnWritesToStandardOutput() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      model._println("hello");
    } finally {
      System.setOut(out);
    }
    assertEquals("hello" + System.lineSeparator(), printed.toString());
  }

  @Test
  void clearingOrResettingTheViewEmptiesTheTraceAndKeepsTheModel() {
    press("step", 2);
    model._clearView();
    assertEquals(0, tracePoints());
    press("step", 2);
    model._resetView();
    assertEquals(0, tracePoints());
    // Four steps of 0.07 give t = 0.28, so the view calls left the model alone.
    assertEquals(0.28, model.t, 1e-9);
  }
}
