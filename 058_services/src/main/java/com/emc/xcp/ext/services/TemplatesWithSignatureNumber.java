/*
 * Holds the settings for one template generation: template id, target folder, object type, name
 * and format, the name=value parameters and the index of the table that receives signatures. The
 * getters and setters for these fields only store and return them.
 */
package com.emc.xcp.ext.services;

public class TemplatesWithSignatureNumber {

	private String templateId;
	private String docbasePath;
	private String newObjectType;
	private String newObjectName;
	private String[] parameters;
	private String newObjectFormat;
	/**
	 * Defaults to 0, so the first table in the document is used unless this is set.
	 */
	private int signatureTableNumber;
	
	public int getSignatureTableNumber() {
		return signatureTableNumber;
	}

	public void setSignatureTableNumber(int signatureTableNumber) {
		this.signatureTableNumber = signatureTableNumber;
	}

	public String getNewObjectFormat() {
		return newObjectFormat;
	}

	public void setNewObjectFormat(String newObjectFormat) {
		this.newObjectFormat = newObjectFormat;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setRemoveBookmarks(Boolean removeBookmarks) {
		
	}

	public String getDocbasePath() {
		return docbasePath;
	}

	public void setCreateNewObject(Boolean createNewObject) {
		
	}

	public String getNewObjectType() {
		return newObjectType;
	}

	public String[] getParameters() {
		return parameters;
	}

	public String getNewObjectName() {
		return newObjectName;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setDocbasePath(String docbasePath) {
		this.docbasePath = docbasePath;
	}

	public void setNewObjectType(String newObjectType) {
		this.newObjectType = newObjectType;
	}

	public void setNewObjectName(String newObjectName) {
		this.newObjectName = newObjectName;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array are seen through
	 * getParameters.
	 */
	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}
	
}
