/*
 * Chooses how to post queue messages: if the queue manager interface class can be loaded, calls go
 * to the direct-interface poster, otherwise to the reflective one.
 */
package com.seldevia.bpm.mq;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * This class is used to check the interface availablity and then delegate the call to
 * MessageQueueFactory70 or MessageQueueFactory67.
 */
public class XCPMessageQueueAdaptor {
  private static boolean hasAlreadyChecked = false;
  private static boolean doesIDfMessageManagerExist = false;

  public static void postMessage(String eventQueueName, String eventXML,
                                 IDfSession session) throws DfException{
    if (IDfMessageExists()) {
      MessageQueueFactory70.postMessage(eventQueueName, eventXML, session);
    } else {
      MessageQueueFactory67.postMessage(eventQueueName, eventXML, session);
    }
  }

  private static boolean IDfMessageExists() {
    // The class lookup runs only while hasAlreadyChecked is false; later calls return the stored
    // answer.
    if (!hasAlreadyChecked) {
      hasAlreadyChecked = true;
      doesIDfMessageManagerExist = checkIfInterfaceExists();
    }
    return doesIDfMessageManagerExist;
  }

  private static boolean checkIfInterfaceExists() {
    try {
      // Only ClassNotFoundException turns into false; a loaded class means the direct interfaces
      // are used.
      Class.forName("com.seldevia.fc.client.mq.IDfMessageQueueManager");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
