/*
 * Extends Endpoint with readable and writable WSDL URL, username and password properties.
 */
package com.emc.xcp.model.endpoint;

public interface WebserviceEndpoint extends Endpoint
{
	String getWsdlURL();

	void setWsdlURL(String wsdlURL);

	String getUsername();

	void setUsername(String username);

	String getPassword();

	void setPassword(String password);
}
