// Stand-in for an applet viewer: runs an applet in a window, with the parameters given as name=value.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();

  /** The applet's class name, then its parameters as name=value. */
  public static void main(String[] args) throws ReflectiveOperationException {
    AppletHost host = new AppletHost();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      host.parameters.put(pair[0], pair[1]);
    }
    Applet applet = (Applet) Class.forName(args[0]).getConstructor().newInstance();
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    applet.setStub(host);
    applet.init();
    applet.start();
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * This host is always active, while AppletStub makes an applet inactive just before its stop is
   * called.
   */
  @Override
  public boolean isActive() { return true; }

  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  /** The folder of the compiled classes. */
  @Override
  public URL getCodeBase() { return AppletHost.class.getProtectionDomain().getCodeSource().getLocation(); }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /**
   * No context is given here, where a viewer would give one.
   */
  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { }
}
