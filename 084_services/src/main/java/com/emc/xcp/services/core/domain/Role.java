package com.emc.xcp.services.core.domain;

/**
 * A role of the application: its repository group name (id) and its display name.
 */
public class Role {
    /**
     * For application roles this is the group name: namespace and artifact name joined by an
     * underscore.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
