/*
 * Posts an XML string to a named message queue through the session's message queue interfaces
 * directly: look up the queue, create a message, set its xml_value attribute, and save it.
 */
package com.seldevia.bpm.mq;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.mq.IDfMessage;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.common.DfException;

public class MessageQueueFactory70 {
  private static String EVENT_QUEUE_ATTR_XML_VALUE = "xml_value";

  public static void postMessage(String eventQueueName, String eventXML,
                                 IDfSession session) throws DfException{
    IDfMessageQueue mq = session.getMessageQueueManager().getMessageQueue(
       eventQueueName);
    IDfMessage message = mq.createMessage();
    message.setString(EVENT_QUEUE_ATTR_XML_VALUE, eventXML);
    message.save();
  }
}
