package com.emc.xcp.ui.services.support;

/**
 * A page, step or fragment file of a UI model, with the role and object it is asked for.
 */
public class PageIdentity extends FileIdentity {
    /**
     * Besides the file names inherited from FileIdentity, a page is keyed by its model and by the
     * role and object it is requested for.
     */
    private String modelName;
    private String role;
    private String objectId;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
