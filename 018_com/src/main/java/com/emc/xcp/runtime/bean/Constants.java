/*
 * Shared string keys: repository attribute and type names, the process node name, and name
 * prefixes that mark old, related, attached and unattached data.
 */
package com.emc.xcp.runtime.bean;

public class Constants {
    public static final String R_OBJECT_ID = "r_object_id";
    public static final String PARENT_ID = "parent_id";
    public static final String CHILD_ID = "child_id";
    public static final String DM_RELATION = "dm_relation";
    public static final String RELATION_NAME = "relation_name";
    public static final String PROCESS_NODE = "process";
    /**
     * ThreadDataBeanFactory checks context node names for this prefix when it picks the
     * old-attribute composites.
     */
    public static final String OLD_KEY = "old_";
    public static final String RELATED_KEY = "related_";
    public static final String OLD_RELATED_KEY = "old_related_";
    public static final String LINKED_KEY = "attached_";
    public static final String UNLINKED_KEY = "unattached_";
}
