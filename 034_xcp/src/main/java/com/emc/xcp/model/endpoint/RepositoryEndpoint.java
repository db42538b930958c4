/*
 * Accessors for a repository endpoint: docbroker host name and int port, repository name,
 * username, password and domain, on top of the inherited Endpoint features.
 */
package com.emc.xcp.model.endpoint;

public interface RepositoryEndpoint extends Endpoint {

  String getDocbrokerHostName();

  void setDocbrokerHostName(String value);

  int getDocbrokerPort();

  void setDocbrokerPort(int value);

  String getRepositoryName();

  void setRepositoryName(String value);

  String getUsername();

  void setUsername(String value);

  String getPassword();

  void setPassword(String value);

  String getDomain();

  void setDomain(String value);

}
