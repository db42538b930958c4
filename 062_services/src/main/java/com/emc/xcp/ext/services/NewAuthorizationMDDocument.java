/*
 * Holds one object ID string, which stays null until the setter is called.
 */
package com.emc.xcp.ext.services;

public class NewAuthorizationMDDocument {
	private String newObjectId;

	public String getNewObjectId() {
		return newObjectId;
	}

	public void setNewObjectId(String newObjectId) {
		this.newObjectId = newObjectId;
	}
}
