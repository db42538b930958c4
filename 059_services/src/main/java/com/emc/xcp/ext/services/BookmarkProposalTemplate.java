/*
 * Plain holder for the settings of a template-based document build: which template to use, where
 * the new object goes and with what type, name and format, whether bookmarks are removed, and a
 * list of parameter strings. Values are only stored and returned, with nothing checked or
 * defaulted.
 */
package com.emc.xcp.ext.services;

public class BookmarkProposalTemplate {
	private String templateId;
	private String docbasePath;
	private String newObjectType;
	private String newObjectName;
	/**
	 * These Boolean wrappers, unlike primitives, stay null until a setter runs, so code that
	 * unboxes them must handle null first.
	 */
	private Boolean removeBookmarks;
	private String[] parameters;
	private Boolean createNewObject;
	private String newObjectFormat;

	public Boolean getRemoveBookmarks() {
		return removeBookmarks;
	}

	public void setRemoveBookmarks(Boolean removeBookmarks) {
		this.removeBookmarks = removeBookmarks;
	}

	public String getNewObjectFormat() {
		return newObjectFormat;
	}

	public void setNewObjectFormat(String newObjectFormat) {
		this.newObjectFormat = newObjectFormat;
	}

	public Boolean getCreateNewObject() {
		return createNewObject;
	}

	public void setCreateNewObject(Boolean createNewObject) {
		this.createNewObject = createNewObject;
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

	/**
	 * Stores the caller's array itself, so any later change the caller makes to it also shows
	 * through getParameters.
	 */
	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}
}
