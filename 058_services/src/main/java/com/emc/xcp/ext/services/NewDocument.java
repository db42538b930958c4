package com.emc.xcp.ext.services;

/**
 * Carries the id of the document that a template service creates; the id stays null until the
 * output has been saved in the repository.
 */
public class NewDocument {
	/**
	 * Null until the output is saved, so check it before using it as an object id.
	 */
	private String newObjectId;

	public String getNewObjectId() {
		return newObjectId;
	}

	public void setNewObjectId(String newObjectId) {
		this.newObjectId = newObjectId;
	}
}
