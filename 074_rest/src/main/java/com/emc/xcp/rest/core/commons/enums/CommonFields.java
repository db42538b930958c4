/*
 * Names common repository property attributes; each constant holds the attribute name that
 * getName() returns, so callers can write ID rather than r_object_id.
 */
package com.emc.xcp.rest.core.commons.enums;

/**
 * Define common property names
 * 
 */
public enum CommonFields {

    ID("r_object_id"),
    OBJECT_NAME("object_name"),
    TITLE("title"),
    OBJECT_TYPE("r_object_type"),
    FOLDER_ID("i_folder_id"),
    MODIFY_DATE("r_modify_date"),
    CREATION_DATE("r_creation_date"),
    CONTENT_TYPE("a_content_type"),
    CREATOR_NAME("r_creator_name"),
    MODIFIER("r_modifier"),
    ACL_NAME("acl_name"),
    ACL_DOMAIN("acl_domain"),
    RELATION_NAME("relation_name"),
    DESCRIPTION("description"),
    PARENT_ID("parent_id"),
    CHILD_ID("child_id"),
    OWNER_NAME("owner_name"),
    OWNER_PERMIT("owner_permit"),
    LOCK_OWNER("r_lock_owner"),

    /**
     * Process and task properties; WORKFLOW_ID and TASK_SYSTEM_NAME map to attribute names that
     * differ from their constant names.
     */
    PROCESS_SYSTEM_NAME("process_system_name"),
    WORKFLOW_ID("router_id"),
    TASK_SYSTEM_NAME("activity_system_name"),
    TASK_ACTIONS("applicable_actions"),
    XCP_QUEUE("xcp_queue"),
    SHARING_TYPE("i_sharing_type");

    private String value = null;

    CommonFields(String value) {
        this.value = value;
    }

    public String getName() {
        return value;
    }
}
