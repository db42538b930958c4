/*
 * Reads the same dm_user attributes as User (user_name as key, user_address, description) into its
 * own bean type. It shares no code with User, so a change to one mapping leaves the other as it
 * is.
 */
package com.emc.xcp.services.core.domain;

import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;

/**
 * A repository user read as a candidate or member of a role.
 */
@PersistentObject(type = "dm_user")
public class UserAsRoleMember {
    /**
     * The user name is the persistent key by which the mapper identifies the user.
     */
    @PersistentId
    @PersistentAttribute(name = "user_name")
    private String name;

    @PersistentAttribute(name = "user_address")
    private String email;

    @PersistentAttribute(name = "description")
    private String description;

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
}
