/*
 * Lists resource definition types by hyphenated names and maps such a name back to its constant.
 * value() gives the name, and parse does the reverse lookup, logging a warning and returning null
 * when nothing matches.
 */
package com.emc.xcp.rest.core.commons.enums;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum ResourceDefinitionType {
    SYSTEM_TYPE("dm-sysobject-type"),
    BASE_TYPE("base-type"),
    HOME_DOCUMENT("resources"),
    ALERT_TYPE("alert-type"),
    BUSINESS_OBJECT_TYPE("business-object-type"),
    CONTENT_TYPE("content-type"),
    FOLDER_TYPE("folder-type"),
    PICKLIST_TYPE("picklist"),
    APPLICATION_CONFIGURATION_TYPE("application-configuration-type"),
    PREFERENCE_TYPE("preference-type"),
    NETWORK_LOCATION_TYPE("network-location-type"),
    COMMENT_TYPE("comment-type"),
    FORMAT_TYPE("format-type"),
    FRAGMENT_TYPE("fragment-type"),
    PROCESS_TYPE("process-type"),
    TASK_TYPE("task-type"),
    PROJECT_TYPE("project-type"),
    MEMBER_TYPE("member-type"),
    PRODUCT_TYPE("product-type"),
    REPOSITORY_TYPE("repository-type"),
    QUEUE_TYPE("queue-type"),
    RELATIONSHIP_TYPE("relationship-type"),
    ALERT_QUERY_TYPE("alert-query-type"),
    REALTTIME_QUERY_TYPE("realtime-query-type"),
    FULLTEST_QUERY_TYPE("fulltext-query-type"),
    HISTORICAL_QUERY_TYPE("historical-query-type"),
    TASKLIST_QUERY_TYPE("tasklist-query-type"),
    SERVER_CONFIGURATION_TYPE("server-configuration-type"),
    VIEWER_TYPE("viewer-type"),
    CASENODE_TYPE("casenode-type"),
    NOTIFICATION_TYPE("notification-type"),
    CABINET_TYPE("cabinet-type"),
    TEMPLATE_TYPE("template-type"),
    DQL_QUERY_TYPE("dql-query-type"),
    LW_BUSINESS_OBJECT_TYPE("lw-business-object-type"),
    LW_CONTENT_TYPE("lw-content-type");

    private String value = null;

    ResourceDefinitionType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Enum constants are built before this static field is set, so the constructor must not log;
     * parse runs only after class initialization, when the logger exists.
     */
    private static final Logger logger = LoggerFactory.getLogger(ResourceDefinitionType.class);

    /**
     * Scans the constants in declaration order and returns the first whose name equals arg
     * ignoring case, so "Folder-Type" gives FOLDER_TYPE. Null or unknown input logs a warning and
     * returns null, so callers must check the result.
     */
    public static ResourceDefinitionType parse(String arg) {
        for (ResourceDefinitionType m : ResourceDefinitionType.values()) {
            if (StringUtils.equalsIgnoreCase(arg, m.value())) {
                return m;
            }
        }
        logger.warn("Cannot find definition type: {}", arg);
        return null;
    }

}
