// Stand-in for the EJS runtime: an external application a model may connect to; none runs here.
package org.colos.ejs.external;

public interface ExternalApp {
}
