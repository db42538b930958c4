/*
 * Manages repository message queues and the event configuration objects of type
 * dmc_xcp_event_config, which map an artifact URN, trigger type and event label to a queue name
 * and a list of subscriber URNs. createMessageQueue derives a lower-cased name of at most 20
 * characters, optionally made unique with a numeric suffix, then reuses or creates the queue with
 * an xml_value string attribute. createBusinessEventConfiguration records the queue name on the
 * matching configuration. pushMessageToQueue later follows configuration, queue name and queue to
 * store event XML in xml_value, so the configuration must exist before a push. All methods are
 * static and share no mutable state.
 */
package com.emc.xcp.installer.datasourcehistorical.deployment.util;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.impl.mq.DfMessageQueueFactory;
import com.seldevia.fc.client.mq.IDfMessage;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.logger.ILogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class MessageQueueUtil {
    /**
     * Matches a single ASCII digit or letter; convertLabelToSystemName applies it to one character
     * at a time.
     */
    private static final Pattern alphaNumericPattern = Pattern.compile("\\d|[a-z]|[A-Z]");

    /**
     * Repository type of the event configuration objects, followed by the names of its attributes;
     * EVENT_QUEUE_XML_VALUE instead names the message attribute that createMessageQueue declares
     * as xml_value.
     */
    public static final String EVENT_CONFIG_TYPE = "dmc_xcp_event_config";
    public static final String EVENT_CONFIG_TRIGGER_TYPE = "event_trigger_type";
    public static final String EVENT_CONFIG_ARTIFACT_URN = "artifact_urn";
    public static final String EVENT_CONFIG_QUEUE_NAME = "queue_name";
    public static final String EVENT_CONFIG_EVENT_LABEL = "event_label";
    public static final String EVENT_QUEUE_XML_VALUE = "xml_value";
    public static final String EVENT_CONFIG_SUBSCRIBER_URNS = "subscriber_urns";

    /**
     * For example, 'Order Total-2' becomes 'ordertotal2', and a label made only of punctuation
     * gives an empty string.
     */
    protected static String convertLabelToSystemName(String label) {
        StringBuilder newSysName = new StringBuilder();

        for (int i = 0; i < label.length(); i++) {
            Character c = label.charAt(i);
            // Keep only alphanumeric characters, lower-cased.
            if (alphaNumericPattern.matcher(c.toString()).find()) {
                newSysName.append(Character.toLowerCase(c.charValue()));
            }
        }

        return newSysName.toString();
    }

    /**
     * With reuseExistingMQ true, an existing queue with the capped, lower-cased name is returned
     * unchanged. Otherwise the name is first suffixed until no queue has it, so the lookup below
     * normally finds nothing and a new queue is created.
     */
    public static IDfMessageQueue createMessageQueue(IDfSession session, String desiredMQName, boolean reuseExistingMQ) throws DfException {
        // Generate the desired queue name prior to creating the MQ.
        String actualMessageQueueName = generateMessageQueueName(session, desiredMQName, reuseExistingMQ);

        // Get the handle to the IDfMessageQueueManager.
        IDfMessageQueueManager mqManager = session.getMessageQueueManager();

        // Check whether the queue already exists.
        IDfMessageQueue mq = null;
        try {
            mq = mqManager.getMessageQueue(actualMessageQueueName);
        } catch (DfException dfe) {
            // A DFC_MQ_NOT_EXIST error means the queue is absent; any other lookup error is only
            // logged and likewise leaves mq null, so creation is still attempted.
            if (dfe.getMessageId().equals("DFC_MQ_NOT_EXIST")) {
                ILogger.INSTANCE.debug("MessageQueueUtil.createMessageQueue(...): An expected exception is thrown: " + dfe.getMessage());

                // Reconcile the value of the MQ anyways.
                mq = null;
            } else {
                ILogger.INSTANCE.error("MessageQueueUtil.createMessageQueue(...): An unexpected exception thrown: " + dfe.getMessage(), dfe);
            }
        }

        if (mq == null) {
            // Create new MQ object if a reusable one was not found.
            Collection<IDfAttr> mqAttrs = new ArrayList<IDfAttr>();
            // Each new queue gets one string attribute named xml_value with length 10000;
            // pushMessageToQueue writes the event XML into it through EVENT_QUEUE_XML_VALUE.
            mqAttrs.add(mqManager.createAttribute("xml_value", false, IDfType.DF_STRING, 10000, true));

            try {
                // Ok to Create the desired message queue...
                mq = DfMessageQueueFactory.getInstance().createMessageQueue(session, actualMessageQueueName, mqAttrs);
            } catch (DfException dfe) {
                // Creation failures are passed on to the caller.
                if (dfe.getMessageId().equals("DFC_MQ_CREATE")) {
                    ILogger.INSTANCE.info("MessageQueueUtil.createMessageQueue(...): Unable to Create MQ - Cause: New MQ ID is NULL");
                }
                // A creation error is logged only for DFC_MQ_CREATE but is rethrown in every case.
                throw dfe;
            }
        }

        // Checked only when assertions are enabled at run time; it compares the generated name
        // with the queue name in the queue's configuration.
        assert (actualMessageQueueName.equals(mq.getConfig().getQueueName()));

        return mq;
    }

    /**
     * Creates or updates the event configuration object of a specific business event.
     */
    public static IDfId createBusinessEventConfiguration(IDfSession session, String eventLabel, String systemEventType, String artifactUrn,
            String mqName, String subscriberURN) throws DfException {
        IDfId objectId = null;
        // A configuration is identified by URN, trigger type and label together; a match is
        // updated in place, otherwise a new object is created.
        IDfPersistentObject eventConfig = getEventConfig(session, artifactUrn, systemEventType, eventLabel);
        if (eventConfig == null) {
            eventConfig = session.newObject(EVENT_CONFIG_TYPE);
            eventConfig.setString(EVENT_CONFIG_TRIGGER_TYPE, systemEventType);
            eventConfig.setString(EVENT_CONFIG_ARTIFACT_URN, artifactUrn);
            eventConfig.setString(EVENT_CONFIG_EVENT_LABEL, eventLabel);
            eventConfig.setString(EVENT_CONFIG_QUEUE_NAME, mqName);
            addSubcriberURN(subscriberURN, eventConfig);
            eventConfig.save();
        } else {
            // Only changed values are written, and each change is saved on its own, so an existing
            // configuration is saved zero, one or two times per call.
            if (!mqName.equals(eventConfig.getString(EVENT_CONFIG_QUEUE_NAME))) {
                eventConfig.setString(EVENT_CONFIG_QUEUE_NAME, mqName);
                eventConfig.save();
            }

            // The URN is appended only if the type has the subscriber attribute and the value is
            // not already present, which keeps the list free of duplicates.
            if (shouldAddSubscriberURN(subscriberURN, eventConfig)) {
                eventConfig.appendString(EVENT_CONFIG_SUBSCRIBER_URNS, subscriberURN);
                eventConfig.save();
            }
        }
        objectId = eventConfig.getObjectId();

        return objectId;
    }

    public static void pushMessageToQueue(IDfSession session, String artifactUrn, String eventLabel, String systemEventType, String eventXML)
            throws DfException {
        // Fails with the DfException from getQueueName when no configuration matches the URN,
        // trigger type and label.
        IDfMessageQueue mq = getQueueForBusinessEvent(session, artifactUrn, systemEventType, eventLabel);
        IDfMessage message = mq.createMessage();
        // The message holds only the event XML, written to the attribute declared when the queue
        // was created, and is persisted by save.
        message.setString(EVENT_QUEUE_XML_VALUE, eventXML);
        message.save();
    }

    public static String getQueueName(IDfSession session, String artifactUrn, String systemEventType, String eventLabel) throws DfException {
        IDfPersistentObject eventConfig = getEventConfig(session, artifactUrn, systemEventType, eventLabel);
        if (eventConfig == null) {
            throw new DfException("Message Queue does not exist for event '" + eventLabel + "' of  '" + artifactUrn + "' of trigger type '"
                    + systemEventType + "'");
        }
        return eventConfig.getString(EVENT_CONFIG_QUEUE_NAME);
    }

    public static List<String> getEventQueueNames(IDfSession session) throws DfException {

        // Selects the queue name of every configuration object without a filter, so a queue shared
        // by several configurations appears once per configuration.
        StringBuffer querySb = new StringBuffer().append("SELECT ").append(EVENT_CONFIG_QUEUE_NAME).append(" FROM ").append(EVENT_CONFIG_TYPE);

        List<String> queueNames = new ArrayList<String>();
        IDfQuery query = new DfQuery();
        query.setDQL(querySb.toString());

        IDfCollection coll = query.execute(session, IDfQuery.DF_QUERY);

        try {
            while (coll.next()) {
                queueNames.add(coll.getString(EVENT_CONFIG_QUEUE_NAME));
            }
        } finally {
            if (coll != null) {
                coll.close();
            }
        }

        return queueNames;
    }

    public static IDfMessageQueue getQueueForBusinessEvent(IDfSession session, String artifactUrn, String systemEventType, String eventLabel)
            throws DfException {
        // Resolves the queue in two steps: the configuration gives the name, and the session's
        // queue manager gives the queue.
        String queueName = getQueueName(session, artifactUrn, systemEventType, eventLabel);
        return session.getMessageQueueManager().getMessageQueue(queueName);
    }

    public static IDfPersistentObject getEventConfig(IDfSession session, String artifactUrn, String systemEventType, String eventLabel)
            throws DfException {
        // Each value is escaped with DfUtil.escapeQuotedString and placed inside single quotes; a
        // null URN or trigger type is appended as the text null.
        StringBuffer query = new StringBuffer(EVENT_CONFIG_TYPE).append(" WHERE ").append(EVENT_CONFIG_ARTIFACT_URN).append(" = '")
                .append(artifactUrn == null ? null : DfUtil.escapeQuotedString(artifactUrn)).append("' and ")
                .append(EVENT_CONFIG_TRIGGER_TYPE).append(" = '")
                .append(systemEventType == null ? null : DfUtil.escapeQuotedString(systemEventType)).append("' and ")
                .append(EVENT_CONFIG_EVENT_LABEL).append(" = '").append(DfUtil.escapeQuotedString(eventLabel)).append("'");
        return session.getObjectByQualification(query.toString());
    }

    private static boolean isMessageQueueExists(IDfSession session, String mqName) throws DfException {
        boolean mqExists = true;

        // Get the handle to the IDfMessageQueueManager.
        IDfMessageQueueManager mqManager = session.getMessageQueueManager();

        IDfMessageQueue mq = null;
        // The queue counts as existing only if the lookup returns a non-null queue without error.
        // Every exception counts as absent and is logged at debug level for DFC_MQ_NOT_EXIST and
        // at warn level otherwise.
        try {
            mq = mqManager.getMessageQueue(mqName);

            if (mq == null) {
                mqExists = false;
            }
        } catch (DfException dfe) {
            mqExists = false;

            if (dfe.getMessageId().equals("DFC_MQ_NOT_EXIST")) {
                ILogger.INSTANCE.debug("MessageQueueUtil.isMessageQueueExists(mqName): An expected exception is thrown: " + dfe.getMessage());
            } else {
                ILogger.INSTANCE.warn("MessageQueueUtil.isMessageQueueExists(mqName): An unexpected exception thrown: " + dfe.getMessage());
            }
        }

        return mqExists;
    }

    /**
     * Generate the attribute value of the actual message queue object.
     */
    private static String generateMessageQueueName(IDfSession session, String desiredMQName, boolean reuseExistingMQ) throws DfException {
        // Cap the input desired mq_name to 20 chars limit.

        if (desiredMQName.length() > 20) {
            // The cap is applied before lower-casing and before any suffix, and a suffix replaces
            // trailing characters rather than extending the name. For example,
            // 'CustomerOrderHistoryQueue' becomes 'customerorderhistory'.
            desiredMQName = desiredMQName.substring(0, 20);
        }

        // Reconcile case sensitivity for the de-facto attribute 'queue_name'.
        desiredMQName = desiredMQName.toLowerCase();

        if (false == reuseExistingMQ) {
            // Check if the value of the MQ already exists.
            int i = 1;

            // Each pass checks the current candidate, and the suffix is applied to the previous
            // candidate rather than the base name, so 'orders' is tried first, then 'order1', then
            // 'order2'.
            while (isMessageQueueExists(session, desiredMQName)) {
                // Attach an incremental suffix number to the desired name.
                desiredMQName = generateQueueNameWithSuffix(desiredMQName, i);

                i++;
            }
        }

        return desiredMQName;
    }

    /**
     * Keeps the length of queueName by overwriting its last characters with the suffix: 'order9'
     * with 10 gives 'orde10'.
     */
    private static String generateQueueNameWithSuffix(String queueName, int i) {
        // Attach an incremental suffix number to the desired name.
        String suffixStr = Integer.toString(i);

        // Truncate the input queue name to the expected length before
        // appending the suffix.
        int desiredLength = queueName.length() - suffixStr.length();

        queueName = queueName.substring(0, desiredLength) + suffixStr;

        return queueName;
    }

    /**
     * Called only for a new configuration, before its first save, so the caller's save persists
     * the appended URN.
     */
    private static void addSubcriberURN(String subscriberURN, IDfPersistentObject eventConfig) throws DfException {
        // Nothing is added when the type lacks the attribute, or when one of its values is the URN.
        if (eventConfig.hasAttr(EVENT_CONFIG_SUBSCRIBER_URNS)) {
            if (eventConfig.findString(EVENT_CONFIG_SUBSCRIBER_URNS, subscriberURN) < 0) {
                eventConfig.appendString(EVENT_CONFIG_SUBSCRIBER_URNS, subscriberURN);
            }
        }
    }

    /**
     * Applies the same test as addSubcriberURN but leaves the object unchanged, so the caller can
     * append and save only when needed.
     */
    private static boolean shouldAddSubscriberURN(String subscriberURN, IDfPersistentObject eventConfig) throws DfException {
        if (eventConfig.hasAttr(EVENT_CONFIG_SUBSCRIBER_URNS)) {
            if (eventConfig.findString(EVENT_CONFIG_SUBSCRIBER_URNS, subscriberURN) < 0) {
                return true;
            }
        }
        return false;
    }
}
