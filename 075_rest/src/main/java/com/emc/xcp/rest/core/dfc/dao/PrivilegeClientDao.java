package com.emc.xcp.rest.core.dfc.dao;

/**
 * Registers this client as a privileged client of a repository and grants it its rights.
 */
public interface PrivilegeClientDao {
	/**
	 * Returns the name of the registered client.
	 */
	String fetchAndGrantPermissions(String docbaseName, String superUserName, String superUserPassword);
}
