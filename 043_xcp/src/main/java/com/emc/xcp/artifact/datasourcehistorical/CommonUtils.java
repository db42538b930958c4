/*
 * Builds string identifiers for activities and events by filling MessageFormat patterns with a
 * parent URN and a name; activity identifiers are then URL-encoded as UTF-8, while event
 * identifiers are returned as formatted.
 */
package com.emc.xcp.artifact.datasourcehistorical;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

/**
 * Utility functions for building activity and event URNs.
 *
 */
public class CommonUtils {

    /**
     * In MessageFormat a doubled single quote yields one literal quote, so the activity name is
     * rendered as name='...'.
     */
    private static final String ACTIVITY_NAME_PLACE_HOLDER = "@activities[name=''{1}'']";

    private static final String EVENT_NAME_PLACE_HOLDER = "@eventConfigs[label=\"{1}\"]";
    private static final MessageFormat activityURN = new MessageFormat("{0}#//"
                    + ACTIVITY_NAME_PLACE_HOLDER);

    private static final MessageFormat eventFQNMessageFormat = new MessageFormat("{0}/"
        + EVENT_NAME_PLACE_HOLDER);

    public static String getActivityUrn(String processURN, String activityName) {

        try {
            // Example: p and a format to p#//@activities[name='a'], which encodes to
            // p%23%2F%2F%40activities%5Bname%3D%27a%27%5D.
            return URLEncoder.encode(activityURN.format(new Object[] { processURN, activityName}), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return activityURN.format(new Object[] { processURN, activityName });
        }
    }

    public static String getEventUrn(String artifactUrn, String eventLabel) {

        return eventFQNMessageFormat.format(new Object[] { artifactUrn, eventLabel });
    }

}
