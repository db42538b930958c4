/*
 * Holds the settings for one generation run: the template to load, the folder, type, name and
 * format for the stored result, and the raw key=value strings that fill bookmarks. Values are only
 * stored and returned; no check or default is applied here.
 */
package com.emc.xcp.ext.services;

public class BookmarkAuthorizationMDTemplate
{
	private String templateId;
    private String docbasePath;
    private String newObjectType;
    private String newObjectName;
    /**
     * Entries are read as key=value. The service skips entries that end with "=", start with "=",
     * or have no "=".
     */
    private String parameters[];
    private Boolean createNewObject;
    private Boolean removeBookmarks;
    private String newObjectFormat;
    
    
    
	public String getNewObjectFormat() {
		return newObjectFormat;
	}
	public void setNewObjectFormat(String newObjectFormat) {
		this.newObjectFormat = newObjectFormat;
	}
	public void setRemoveBookmarks(Boolean removeBookmarks) {
		this.removeBookmarks = removeBookmarks;
	}
	public Boolean getRemoveBookmarks() {
		return removeBookmarks;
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
	public void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

}
