/*
 * Holds a role or group member. Most of its attributes (member type, name, groups, superuser flag,
 * privileges) live in BaseDO named properties, and each setter adds its property on first use. It
 * also has two plain fields: a list of application roles, created on first add, and a user
 * address. getMemberType turns the stored type text into a MemberType.
 */
package com.emc.xcp.rest.core.commons.domain;

import java.util.LinkedList;
import java.util.List;

public class RoleMemberDO extends BaseDO {

    private static final String MEMBER_TYPE = "member_type";
    private static final String NAME_FIELD = "name";
    private static final String USER_GROUPS_FIELD = "user_groups";
    private static final String SUPER_USER_FIELD = "is_superuser";
    private static final String USER_PRIVILEGES = "user_privileges";
    private List<RoleMemberDO> userApplicationRoles = null;
    private String userAddress;

    /**
     * Needs setUserPrivileges or a loaded property first: this getter never creates the property,
     * so a missing one throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    public int getUserPrivileges() {
        return Integer.valueOf(getProperty(USER_PRIVILEGES).getValue());
    }

    public void setUserPrivileges(int userPrivileges) {
        if (getProperty(USER_PRIVILEGES) == null) {
            addProperty(USER_PRIVILEGES);
        }
        getProperty(USER_PRIVILEGES).setValue(String.valueOf(userPrivileges));
    }

    /**
     * Starts from USER and tests each known string in turn. Both "1" and "group" map to GROUP, and
     * unrecognised text, including "user", stays USER. A missing property or a null value throws
     * NullPointerException.
     */
    public MemberType getMemberType() {

        MemberType memberType = MemberType.USER;
        String typeStr = getProperty(MEMBER_TYPE).getValue();

        if (typeStr.equals("1") || typeStr.equals("group")) {
            memberType = MemberType.GROUP;
        }
        if (typeStr.equals("role")) {
            memberType = MemberType.ROLE;
        }
        if (typeStr.equals("module role")) {
            memberType = MemberType.MODULE_ROLE;
        }
        if (typeStr.equals("privilege group")) {
            memberType = MemberType.PRIVILEGE_GROUP;
        }
        if (typeStr.equals("queue")) {
            memberType = MemberType.QUEUE;
        }
        return memberType;

    }

    /**
     * Returns the name property's value, or null when that property is absent.
     */
    @Override
    public String getObjectName() {
        String objName = null;
        PropertyDO nameProperty = getProperty(NAME_FIELD);
        if (nameProperty != null) {
            objName = nameProperty.getValue();
        }
        return objName;
    }

    public void setMemberType(String type) {
        if (getProperty(MEMBER_TYPE) == null) {
            addProperty(MEMBER_TYPE);
        }
        getProperty(MEMBER_TYPE).setValue(type);
    }

    public void setUserGroups(List<String> values) {
        if (getProperty(USER_GROUPS_FIELD) == null) {
            addProperty(USER_GROUPS_FIELD);
        }
        getProperty(USER_GROUPS_FIELD).setValues(values);
    }

    /**
     * Returns null, not an empty list, when no groups were ever set.
     */
    public List<String> getUserGroups() {
        List<String> userGroups = null;
        if (getProperty(USER_GROUPS_FIELD) != null) {
            userGroups = getProperty(USER_GROUPS_FIELD).getValues();
        }
        return userGroups;
    }

    /**
     * The list is created only here, so getUserApplicationRoles stays null until a role is added
     * or a list is set. A list given to setUserApplicationRoles is then added to directly.
     */
    public void addUserApplicationRole(RoleMemberDO userApplicationRole) {
        if (getUserApplicationRoles() == null) {
            userApplicationRoles = new LinkedList<RoleMemberDO>();
        }
        getUserApplicationRoles().add(userApplicationRole);
    }

    public List<RoleMemberDO> getUserApplicationRoles() {
        return userApplicationRoles;
    }

    public void setUserApplicationRoles(List<RoleMemberDO> userApplicationRoles) {
        this.userApplicationRoles = userApplicationRoles;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setIsSuperUser(boolean isSuperUser) {
        if (getProperty(SUPER_USER_FIELD) == null) {
            addProperty(SUPER_USER_FIELD);
        }
        getProperty(SUPER_USER_FIELD).setValue(String.valueOf(isSuperUser));
    }

    /**
     * A missing property gives false, and Boolean.valueOf returns true only for "true", ignoring
     * case.
     */
    public boolean isSuperUser() {
        boolean isSuperUser = false;
        if (getProperty(SUPER_USER_FIELD) != null) {
            isSuperUser = Boolean.valueOf(getProperty(SUPER_USER_FIELD).getValue());
        }
        return isSuperUser;
    }
}
