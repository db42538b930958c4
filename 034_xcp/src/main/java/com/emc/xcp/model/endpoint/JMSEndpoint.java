/*
 * Accessors for a JMS endpoint: a context factory, provider URL and context credentials, then a
 * connection type, connection factory, destination name and a separate pair of connection
 * credentials, plus additional properties held as one String.
 */
package com.emc.xcp.model.endpoint;

public interface JMSEndpoint extends Endpoint {

  String getContextFactory();

  void setContextFactory(String value);

  String getProviderURL();

  void setProviderURL(String value);

  String getContextUsername();

  void setContextUsername(String value);

  String getContextPassword();

  void setContextPassword(String value);

  JMSConnectionType getConnectionType();

  void setConnectionType(JMSConnectionType value);

  String getConnectionFactory();

  void setConnectionFactory(String value);

  String getDestinationName();

  void setDestinationName(String value);

  String getConnectionUsername();

  void setConnectionUsername(String value);

  String getConnectionPassword();

  void setConnectionPassword(String value);

  String getAdditionalProperties();

  void setAdditionalProperties(String value);

}
