// Stand-in for the EJS runtime: the handler of a model's external applications, of which none can connect here, so it acts on none.
package org.colos.ejs.external;

public class ExternalAppsHandler {
  public ExternalAppsHandler(ExternalClient client) { }

  public void reset() { }

  public void resetIC() { }

  public void quit() { }
}
