package com.emc.xcp.xcelerator.wfactbofmodules.xdql.params;

/**
 * Result of storing an XDQL result as a new repository object: the new object's id.
 */
public class CreatedObjectIdResult {
    /**
     * The id of the object created to hold the XDQL result.
     */
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
