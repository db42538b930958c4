/*
 * Accessors for an FTP endpoint's protocol, host, int port, credentials, base folder path, private
 * key passphrase and public key authentication flag, on top of the inherited Endpoint features.
 */
package com.emc.xcp.model.endpoint;

public interface FTPEndpoint extends Endpoint {

  FTPProtocol getProtocol();

  void setProtocol(FTPProtocol value);

  String getHostname();

  void setHostname(String value);

  int getPort();

  void setPort(int value);

  String getUsername();

  void setUsername(String value);

  String getPassword();

  void setPassword(String value);

  String getBaseFolderPath();

  void setBaseFolderPath(String value);

  String getPrivateKeyPassphrase();

  void setPrivateKeyPassphrase(String value);

  boolean isPublicKeyAuthentication();

  void setPublicKeyAuthentication(boolean value);

}
