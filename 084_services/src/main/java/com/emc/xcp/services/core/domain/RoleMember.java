/*
 * Holds a role member as a plain bean with no persistence mapping. Name, email and description
 * match the attributes UserAsRoleMember reads, and type tells the member's kind, which for groups
 * GroupAsRoleMember reads from group_class.
 */
package com.emc.xcp.services.core.domain;

/**
 * A member of a role: a user, a group or another role, by name.
 */
public class RoleMember {
    private String name;
    private String email;
    private String description;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
