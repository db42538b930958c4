/*
 * Posts an XML string to a named message queue by calling the session's queue API only through
 * reflection, so this class compiles without the queue interfaces. The call chain runs session,
 * queue manager, queue, new message, set the xml_value attribute, then save. Each missing method,
 * access failure or exception thrown inside an invoked method is rethrown as a DfException with
 * the original as cause.
 */
package com.seldevia.bpm.mq;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Posts a message to a named message queue through reflection, for
 * environments without the message queue interfaces.
 */
public class MessageQueueFactory67 {
  private static final String EVENT_QUEUE_ATTR_XML_VALUE = "xml_value";

  public static void postMessage(String eventQueueName,
                                 String eventXML, IDfSession session)
     throws DfException{
    try {
      // A null parameter-type array asks getMethod for the no-argument method; the cast throws
      // ClassCastException, which is not caught here, if the session is not an ISession.
      Method iSessionMethod = ((ISession) session).getClass().getMethod(
         "getMessageQueueManager", null);
      iSessionMethod.setAccessible(true);
      Object queueManager = iSessionMethod.invoke(session);
      Object queue = queueManager.getClass().getMethod("getMessageQueue",
                                                       new Class[] { String.class }).invoke(queueManager, eventQueueName);
      Method createMessageMethod = queue.getClass().getMethod("createMessage",
                                                              null);
      Object message = createMessageMethod.invoke(queue, null);
      // The parameter types come from the runtime classes of the two strings, so this resolves
      // setString(String, String); a null eventXML throws NullPointerException here.
      Method setStringMethod = message.getClass().getMethod("setString",
                                                            new Class[] { EVENT_QUEUE_ATTR_XML_VALUE.getClass(), eventXML.getClass() });
      setStringMethod.invoke(message, new Object[] { EVENT_QUEUE_ATTR_XML_VALUE, eventXML });
      Method saveMessageMethod = message.getClass().getMethod("save", null);
      saveMessageMethod.invoke(message, null);
    } catch (NoSuchMethodException ex) {
      throw new DfException("Cannot create Message Queue", ex);
    } catch (InvocationTargetException ex) {
      throw new DfException("Cannot create Message Queue", ex);
    } catch (IllegalAccessException ex) {
      throw new DfException("Cannot create Message Queue", ex);
    }
  }
}
