/*
 * Carries the type, name and folder path of a new repository object as a plain bean; each value is
 * null until its setter runs.
 */
package com.emc.xcp.xcelerator.wfactbofmodules.xdql.params;

/**
 * Describes the new repository object that stores an XDQL result.
 */
public class NewObjectDefinitionParams {
    private String objectType;
    private String objectName;
    /**
     * Kept as given; nothing here checks that the path exists or is well formed.
     */
    private String folderPath;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
