package com.seldevia.bpm.utils;

import com.seldevia.bpm.mq.XCPMessageQueueAdaptor;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

public class EventQueueUtils {
    
    // {processURN}#//@activities[name='{activityName}']
    private final static MessageFormat activityURN  = new MessageFormat("{0}#//@activities[name=''{1}'']");
    
    // {artifactURN}/@eventConfigs[label="{eventLabel}"]
    private final static MessageFormat eventFQNMessageFormat = new MessageFormat("{0}"+ "/@eventConfigs[label=\"{1}\"]");
    
    /**
     * Return the URL-encoded URN of an activity in a process.
     * @param processURN
     * @param activityName
     * @return urn of given activity.
     */
    public static String getActivityUrn(String processURN, String activityName) {
        try {
            // The whole formatted URN, including '#', brackets and quotes, is URL-encoded as
            // UTF-8.
            return URLEncoder.encode(activityURN.format(new Object[] {processURN, activityName}),"utf-8");
        } catch (UnsupportedEncodingException ignore) {
            // If UTF-8 is unsupported, the raw unencoded URN is returned instead of failing.
            return activityURN.format(new Object[] {processURN, activityName});
        }
    }
    
    /**
     * Return the URN of an event of the given artifact.
     * @param artifactUrn
     * @param eventLabel
     * @return urn of event in given artifact.
     */
    public static String getEventUrn(String artifactUrn, String eventLabel) {
        // This URN is not URL-encoded, unlike the activity URN.
        return eventFQNMessageFormat.format(new Object[] {artifactUrn, eventLabel});
    }
    
    public static void createMessageInEventQueue(IDfSession session, String eventQueueName,  String eventXML) throws DfException {
        XCPMessageQueueAdaptor.postMessage(eventQueueName, eventXML, session);
    }
    
    /**
     * API to get the <code>IDfMessageQueue</code> object for the specified
     * business Event. Throws DfException if the event configuration does not exist.
     * @param session Session
     * @param artifactUrn
     * @param eventLabel
     * @return IDfMessageQueue
     * @throws DfException
     */
    public static IDfMessageQueue getQueueForBusinessEvent(IDfSession session, String artifactUrn, String eventLabel) throws DfException {
        String queueName = getQueueName(session, artifactUrn, eventLabel);
        return session.getMessageQueueManager().getMessageQueue(queueName);
    }
    
    /**
     * API to get the queueName for business Event.
     * @param session Session
     * @param artifactURN
     * @param eventLabel
     * @return name of the message queue
     * @throws DfException
     */
    public static String getQueueName(IDfSession session, String artifactURN, String eventLabel) throws DfException {
        IDfPersistentObject eventConfig = getEventConfig(session, artifactURN, eventLabel);
        if (eventConfig == null)
            throw new DfException("Message Queue does not exist for event '"+eventLabel+"' of "+artifactURN+"'.");
        return eventConfig.getString(EVENT_CONFIG_ATTR_QUEUE_NAME);
    }
    
    private static final MessageFormat reportURNFetchQuery = new MessageFormat("select subscriber_urns from dmc_xcp_event_config where artifact_urn=''{0}''");
    
    /**
     * 
     * @param session
     * @param publisherURN - 
     *          for which we need to find report urns..
     * @return subscriber urns of the publisher
     * @throws DfException
     */
    public static String[] getReportURNs(IDfSession session, String publisherURN) throws DfException {
        IDfCollection coll = null;
        // A set removes duplicate subscriber URNs across rows, so the result order is unspecified.
        // Empty values are skipped, and no rows give an empty array.
        final Set<String> reportURNs = new HashSet<String>();
        try {
            // The publisher URN is escaped for the quoted DQL literal, and the pattern doubles
            // quotes so MessageFormat emits literal ones.
            coll = DocbaseUtils.executeQuery(session, reportURNFetchQuery.format(new Object[] {DfUtil.escapeQuotedString(publisherURN)}), IDfQuery.DF_QUERY);
            while (coll.next()) {
                final String reportURN = coll.getString("subscriber_urns");
                if (!StringUtils.isEmpty(reportURN)) {
                    reportURNs.add(reportURN);
                }
            }
        } finally {
            if (coll != null) {
                coll.close();
            }
        }
        return reportURNs.toArray(new String[reportURNs.size()]);
    }
    
    /**
     * Returns the event configuration object for the given artifact and event label.
     * @param session
     * @param artifactURN
     * @param eventLabel
     * @return event configuration, or null if none exists
     * @throws DfException
     */
    private static IDfPersistentObject getEventConfig(IDfSession session, String artifactURN, String eventLabel) throws DfException {
        // Both values are escaped before going into the quoted qualification. The method returns
        // null when no config matches.
        return session.getObjectByQualification(EVENT_CONFIG_TYPENAME + " where " + EVENT_CONFIG_ATTR_ARTIFACT_URN + " = '" + DfUtil.escapeQuotedString(artifactURN)
                + "' " + "and event_label = '" + DfUtil.escapeQuotedString(eventLabel) + "'");
    }

    private static String    EVENT_CONFIG_TYPENAME               = "dmc_xcp_event_config";
    private static String    EVENT_CONFIG_ATTR_ARTIFACT_URN      = "artifact_urn";
    private static String    EVENT_CONFIG_ATTR_QUEUE_NAME        = "queue_name";
}
