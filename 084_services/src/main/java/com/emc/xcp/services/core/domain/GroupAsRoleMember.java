package com.emc.xcp.services.core.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

/**
 * A repository group read as a candidate or member of a role; its type is the group class
 * ("group" or "role").
 */
@PersistentObject(type = "dm_group")
public class GroupAsRoleMember {
    /**
     * The group name is the key, so groups are read by name, not by object id.
     */
    @PersistentId
    @PersistentAttribute(name = "group_name")
    private String name;

    @PersistentAttribute(name = "description")
    private String description;

    /**
     * Holds the group_class value, so plain groups and roles come back through the same type.
     */
    @PersistentAttribute(name = "group_class")
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
