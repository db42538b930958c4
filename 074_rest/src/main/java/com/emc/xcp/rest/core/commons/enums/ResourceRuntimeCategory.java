/*
 * Lists runtime resource categories by plural, hyphenated collection names and maps such a name
 * back to its constant. value() gives the name, and parse does the reverse lookup, logging a
 * warning and returning null when nothing matches.
 */
package com.emc.xcp.rest.core.commons.enums;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum ResourceRuntimeCategory {
    ALERTS_CATEGORY("alerts"),
    APPLICATION_CATEGORY("application"),
    BUSINESS_OBJECTS_CATEGORY("business-objects"),
    CONTENTS_CATEGORY("contents"),
    RELATIONSHIPS_CATEGORY("relationships"),
    PICKLISTS_CATEGORY("picklists"),
    FOLDERS_CATEGORY("folders"),
    CABINETS_CATEGORY("cabinets"),
    APPLICATION_CONFIGURATIONS_CATEGORY("application-configurations"),
    PROJECTS_CATEGORY("projects"),
    PROCESSES_CATEGORY("processes"),
    PREFERENCES_CATEGORY("preferences"),
    NETWORK_LOCATIONS_CATEGORY("network-locations"),
    PRODUCTS_CATEGORY("products"),
    TASKS_CATEGORY("tasks"),
    COMMENTS_CATEGORY("comments"),
    QUEUES_CATEGORY("queues"),
    ALERT_QUERY_CATEGORY("alert-queries"),
    REALTTIME_QUERY_CATEGORY("realtime-queries"),
    FULLTEXT_QUERY_CATEGORY("fulltext-queries"),
    TASKLIST_QUERY_CATEGORY("tasklist-queries"),
    HISTORICAL_QUERY_CATEGORY("historical-queries"),
    BASETYPE_CATEGORY("bases"),
    HOME_DOCUMENT_CATEGORY("resourcess"),
    CASENODES_CATEGORY("casenodes"),
    NOTIFICATIONS_CATEGORY("notifications"),
    FRAGMENTS("fragments"),
    VIEWERS_CATEGORY("viewers"),
    TEMPLATE_CATEGORY("templates"),
    CURRENT_USER("currentuser"),
    MEMBERS_CATEGORY("members"),
    DQL_QUERY_CATEGORY("dql-queries"),
    LW_BUSINESS_OBJECTS("lw-business-objects"),
    LW_CONTENTS("lw-contents");

    private String value = null;

    ResourceRuntimeCategory(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Enum constants are built before this static field is set, so the constructor must not log;
     * parse runs only after class initialization.
     */
    private static final Logger logger = LoggerFactory.getLogger(ResourceRuntimeCategory.class);

    /**
     * Returns the first constant in declaration order whose name equals arg ignoring case, so
     * "LW-Contents" gives LW_CONTENTS. Null or unknown input logs a warning and returns null, so
     * callers must check.
     */
    public static ResourceRuntimeCategory parse(String arg) {
        for (ResourceRuntimeCategory m : ResourceRuntimeCategory.values()) {
            if (StringUtils.equalsIgnoreCase(arg, m.value())) {
                return m;
            }
        }
        logger.warn("Cannot find category: {}", arg);
        return null;
    }

}
