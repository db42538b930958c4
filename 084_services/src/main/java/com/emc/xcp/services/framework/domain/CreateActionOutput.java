package com.emc.xcp.services.framework.domain;

/**
 * Body answered when an object was created: the new object's id.
 */
public class CreateActionOutput {
    /**
     * Stays null until set; there is no constructor taking it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
