/*
 * Writes a snapshot of a business object into its type's queue. Unless the event name is
 * BE_NO_EVENT, it also writes a second message in the business-event queue that points back to
 * that snapshot. The snapshot copies every attribute listed by MQUtil.getBOQueueAttributes, so
 * both queues must already exist with those attributes, as set up by MQUtil. The event message
 * carries the event name, the object's queue name and the saved snapshot's message id, which links
 * the two queues.
 */
package com.seldevia.bpm.mq;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.mq.IDfMessage;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;

import java.util.Collection;
import java.util.Iterator;

public class MessageUtil
{
	/**
	 * Event names stored in the event message; BE_NO_EVENT suppresses the event message entirely.
	 */
	public static String BE_CREATE_BO = "create bo";
	public static String BE_UPDATE_BO = "update bo";
	public static String BE_DESTROY_BO = "destroy bo";
	public static String BE_NO_EVENT = "no event";

	/**
	 * create a message for the business object
	 * - first create the message for the BO
	 * - second if the eventName is not BE_NO_EVENT, then create the message for the business event
	 * 
	 * @param session
	 * @param bo
	 * @throws DfException
	 */
	public static void createMessageForBO(IDfSession session, IDfSysObject bo, String eventName) throws DfException
	{
		// The object's message is saved first because its id is what the event message stores.
		IDfId eventInstanceMsgId = createMessageInBOQueue(session, bo);
		if (eventName.equals(BE_NO_EVENT))
			return;
		
		// The queue name passed on is derived from the type name the same way MQUtil names the
		// object queue, so a reader can find the snapshot's queue.
		createMessageInBEQueue(session, eventInstanceMsgId, MQUtil.getBOMQName(bo.getTypeName()), eventName);
	}
	

	private static IDfId createMessageInBOQueue(IDfSession session, IDfSysObject bo) throws DfException
	{
		String boTypeName 		= bo.getTypeName();
		IDfMessageQueue mq 		= MQUtil.getBOMessageQueue(session, boTypeName);
		// The attribute list is rebuilt from the type on every call rather than read from the
		// queue.
		Collection<IDfAttr> 	mqAttrs 	= MQUtil.getBOQueueAttributes(session, boTypeName);
		Iterator<IDfAttr> 		mqAttrItr 	= mqAttrs.iterator();
		IDfAttr attr;
		String attrName;
		IDfMessage message = mq.createMessage();
		while (mqAttrItr.hasNext())
		{
			attr 		= mqAttrItr.next();
			attrName 	= attr.getName();
			// Attributes whose data type matches none of these six cases fall through the switch
			// and are not copied.
			switch (attr.getDataType())
			{
                case IDfAttr.DM_BOOLEAN:
                message.setBoolean(attrName, bo.getBoolean(attrName));
                // For a repeating attribute, the single-value set is followed by one set per
                // index. For example, three values write indices 0, 1 and 2; the other five cases
                // repeat this pattern for their own types.
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingBoolean(attrName, i, bo.getRepeatingBoolean(attrName, i));
                    }
                }
                break;
                
                case IDfAttr.DM_DOUBLE:
                message.setDouble(attrName, bo.getDouble(attrName));
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingDouble(attrName, i, bo.getRepeatingDouble(attrName, i));
                    }
                }
                break;
                
                case IDfAttr.DM_INTEGER:
                message.setInt(attrName, bo.getInt(attrName));
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingInt(attrName, i, bo.getRepeatingInt(attrName, i));
                    }
                }
                break;
                
                case IDfAttr.DM_STRING:
                message.setString(attrName, bo.getString(attrName));
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingString(attrName, i, bo.getRepeatingString(attrName, i));
                    }
                }
                break;
                
                case IDfAttr.DM_ID:
                message.setId(attrName, bo.getId(attrName));
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingId(attrName, i, bo.getRepeatingId(attrName, i));
                    }
                }
                break;
                
                case IDfAttr.DM_TIME:
                message.setTime(attrName, bo.getTime(attrName));
                if (attr.isRepeating())
                {
                    int attrCnt = bo.getValueCount(attrName);
                    for (int i=0; i<attrCnt; i++)
                    {
                        message.setRepeatingTime(attrName, i, bo.getRepeatingTime(attrName, i));
                    }
                }
                break;
			}
		}

		// The id is read after save and returned for the event message to reference.
		message.save();
		
		IDfId messageId = message.getMessageId();
		
		return messageId;
	}
	
	private static void createMessageInBEQueue(
			IDfSession session, 
			IDfId eventInstanceMsgId,
			String eventInstanceMQName,
			String eventName) 
	throws DfException
	{
		// If createMQForBE has not created the event queue, this lookup throws the manager's
		// DfException and no event message is written, although the object message is already
		// saved.
		IDfMessageQueue mq 		= MQUtil.getBEMessageQueue(session);
		IDfMessage message 		= mq.createMessage();
		message.setString(MQUtil.BE_MQ_EVENT_NAME, eventName);
		message.setString(MQUtil.BE_MQ_EVENT_INSTANCE_MQ_NAME, eventInstanceMQName);
		// An ID-typed field, matching the DM_ID attribute that createMQForBE defines for the event
		// queue.
		message.setId(MQUtil.BE_MQ_EVENT_INSTANCE_MSG_ID, eventInstanceMsgId);
		message.save();		
	}
}
