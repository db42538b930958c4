/*
 * Enumerates the built-in repository object types the REST layer refers to, each constant holding
 * the type name string that value() returns, such as dm_folder for FOLDER.
 */
package com.emc.xcp.rest.core.commons.enums;

public enum BuiltInType {
    PROJECT("xcp_project"),
    REPOSITORY("xcp_repository"),
    APPLICATION_CONFIGURATION("xcp_application_configuration"),
    COMMENTS("xcp_comments"),
    HOME_DOCUMENT("xcp_home_document"),
    PRODUCT_INFO("xcp_product_info"),
    FOLDER("dm_folder"),
    DOCUMENT("dm_document"),
    CABINET("dm_cabinet"),
    BASE_TYPE("xcp_basetype"),
    FORMAT("xcp_format"),
    PREFERENCES("xcp_preference"),
    MEMBER("xcp_member"),
    ALERT("xcp_base_alert_type"),
    TEMPLATE("xcp_template"),
    NETWORK_LOCATION("xcp_network_location"),
    SYSOBJECT("dm_sysobject"),
    ROOTBO("xcp_RootBO"),
    ROOTLWBO("xcp_rootlightweightbo"),
    ROOTLWCONTENT("xcp_rootlightweightcontent"),
    ROOTSHAREDBO("xcp_rootsharedbo"),
    ROOTSHAREDCONTENT("xcp_rootsharedcontent");

    private String value = null;

    BuiltInType(String value) {
        this.value = value;
    }

    /**
     * Returns the repository type name given to the constant; it is never null, since every
     * constant passes a literal.
     */
    public String value() {
        return value;
    }

}
