/*
 * Accessors for an HTTP endpoint's URL, username and password, beyond the inherited Endpoint
 * features.
 */
package com.emc.xcp.model.endpoint;

public interface HTTPEndpoint extends Endpoint {

  String getUrl();

  void setUrl(String value);

  String getUsername();

  void setUsername(String value);

  String getPassword();

  void setPassword(String value);

}
