// Stand-in for the EJS runtime: a model that exchanges values with external applications.
package org.colos.ejs.external;

public interface ExternalClient {
  String _externalInitCommand(String appName);
  void _externalSetValues(boolean isInitialize, ExternalApp application);
  void _externalGetValuesAndUpdate(boolean isReset, ExternalApp application);
  void _externalGetValues(boolean isInitialize, ExternalApp application);
}
