package com.emc.xcp.rest.core.commons.domain;

/**
 * Indicates the type of members can be added to group, role etc.
 */
public enum MemberType {

    /**
     * Each string is the value toString returns and RoleMemberDO.getMemberType matches against.
     */
    GROUP("group"), PRIVILEGE_GROUP("privilege group"), USER("user"), ROLE("role"), QUEUE("queue"), MODULE_ROLE("module role");

    private String value;

    MemberType(String value) {
        this.value = value;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Gets the value.
     *
     * @param memberType the memberType enum
     * @return the value
     */
    public static String getValue(MemberType memberType) {
        // Returns the empty string for a null argument instead of throwing.
        for (MemberType type : MemberType.values()) {
            if (type == memberType) {
                return type.value;
            }
        }
        return "";
    }

}
