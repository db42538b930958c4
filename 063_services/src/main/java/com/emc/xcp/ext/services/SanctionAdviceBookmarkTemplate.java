/*
 * Plain holder for one document-generation request. It carries the template reference, the target
 * folder path, the new object's type, name and format, a proposal id, a remove-bookmarks flag and
 * the raw bookmark parameters. The service reads it and writes defaults, such as the output
 * format, back into it.
 */
package com.emc.xcp.ext.services;

public class SanctionAdviceBookmarkTemplate {
	private String templateId;
	private String docbasePath;
	private String newObjectType;
	private String newObjectName;
	private String proposalID;
	private Boolean removeBookmarks;
	/**
	 * Raw tokens of the form "bookmark=value"; the service skips any token that starts or ends
	 * with "=" or has no "=" at all.
	 */
	private String[] parameters;
	private String newObjectFormat;
	
	public Boolean getRemoveBookmarks() {
		return removeBookmarks;
	}
	public void setRemoveBookmarks(Boolean removeBookmarks) {
		this.removeBookmarks = removeBookmarks;
	}
	public String getProposalID() {
		return proposalID;
	}
	public void setProposalID(String proposalID) {
		this.proposalID = proposalID;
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
	public String getDocbasePath() {
		return docbasePath;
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
	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}	
}
