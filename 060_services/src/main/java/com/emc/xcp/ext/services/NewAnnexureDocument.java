/*
 * Carries the repository object id from a generation call, or null if nothing was stored.
 */
package com.emc.xcp.ext.services;

public class NewAnnexureDocument {
	
	private String newObjectId;

	public String getNewObjectId() {
		return newObjectId;
	}

	public void setNewObjectId(String outputDocumentID) {
		this.newObjectId = outputDocumentID;
	}
	
	

}
