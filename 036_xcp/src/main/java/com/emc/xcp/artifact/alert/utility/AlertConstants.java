/*
 * Holds constants for the alert artifact category, its parameter keys, and a base alert URN built
 * from the category id.
 */
package com.emc.xcp.artifact.alert.utility;

/**
 * Class to hold alert artifact constants
 *
 */
public class AlertConstants {
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.alert";
    public static final String PARAM_SOURCE = "SOURCE";

    public static final Object PARAM_DESC = "DESC";
    public static final String BASE_ALERT_URN = "urn:xcp:" + CATEGORY_ID + ":Artifacts/Alerts/dmc_xcp_alert.alert";

}
