/*
 * Extends Endpoint with readable and writable server URL, username and password string properties.
 */
package com.emc.xcp.model.endpoint;

public interface XPressionEndpoint extends Endpoint
{
	String getServerURL();

	void setServerURL(String serverURL);

	String getUsername();

	void setUsername(String username);

	String getPassword();

	void setPassword(String password);
}
