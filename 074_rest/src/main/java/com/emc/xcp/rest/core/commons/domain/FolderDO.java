/*
 * Adds four plain String fields to BaseDO: a child object's id, type name and category, and a
 * source folder id. Each starts null and is read or replaced only through its own getter and
 * setter, with no checks.
 */
package com.emc.xcp.rest.core.commons.domain;

public class FolderDO extends BaseDO {

    private String childObjId = null;
    private String childObjTypeName = null;
    private String childObjCategory = null;
    
    /**
     * These values are kept in Java fields rather than in BaseDO's named properties, and no method
     * here ties them to each other.
     */
    private String sourceFolderId = null;

    public String getChildObjId() {
        return childObjId;
    }

    public void setChildObjId(String childObjId) {
        this.childObjId = childObjId;
    }
    
    public String getSourceFolderId() {
        return sourceFolderId;
    }

    public void setSourceFolderId(String sourceFolderId) {
        this.sourceFolderId = sourceFolderId;
    }

    public String getChildObjTypeName() {
        return childObjTypeName;
    }

    public void setChildObjTypeName(String childObjTypeName) {
        this.childObjTypeName = childObjTypeName;
    }

    /**
     * @return the childObjCategory
     */
    public String getChildObjCategory() {
        return childObjCategory;
    }

    /**
     * @param childObjCategory the childObjCategory to set
     */
    public void setChildObjCategory(String childObjCategory) {
        this.childObjCategory = childObjCategory;
    }


}
