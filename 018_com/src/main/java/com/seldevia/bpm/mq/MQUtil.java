/*
 * Creates, looks up, extends and destroys message queues: one business-event queue, plus one queue
 * per business object type whose columns mirror that type's attributes. createMQForBE and
 * createMQForBOType must run before any messages are written. Both first look the queue up through
 * a helper that turns the not-exist error into null, so calling them again does not recreate a
 * queue. A business object queue holds the attributes the type declares beyond its supertype plus
 * six dm_sysobject attributes. getBOQueueAttributes returns that same list, so message writers
 * copy exactly those fields.
 */
package com.seldevia.bpm.mq;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.impl.mq.DfMessageQueueFactory;
import com.seldevia.fc.client.mq.IDfMessageQueue;
import com.seldevia.fc.client.mq.IDfMessageQueueManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MQUtil
{
	// MQ related
	public static String BE_MESSAGE_QUEUE_NAME 				= "bo_event";
	/**
	 * Names of the three event-queue attributes; createMQForBE defines them and MessageUtil fills
	 * them, so both sides must keep using these fields.
	 */
	public static String BE_MQ_EVENT_NAME 					= "event_name";
	public static String BE_MQ_EVENT_INSTANCE_MQ_NAME 		= "event_instance_mq_name";
	public static String BE_MQ_EVENT_INSTANCE_MSG_ID 		= "event_instance_msg_id";

	/**
	 * get the business event message queue
	 * 
	 * @param session
	 * @return
	 * @throws DfException
	 */
	public static IDfMessageQueue getBEMessageQueue(IDfSession session) throws DfException
	{
		// A missing queue is not caught here, so the manager's DfException reaches the caller; the
		// private getMessageQueue below is the variant that returns null instead.
		return session.getMessageQueueManager().getMessageQueue(BE_MESSAGE_QUEUE_NAME);
	}
	
	/**
	 * Create the business event message queue if it does not exist yet
	 * 
	 * @param session
	 * @throws DfException
	 */
	public static void createMQForBE(IDfSession session) throws DfException
	{
		IDfMessageQueueManager manager  = session.getMessageQueueManager();
		
		// Null means the queue does not exist; any other lookup failure is thrown, so an existing
		// queue makes this method return without changes.
		IDfMessageQueue mq = getMessageQueue(session, BE_MESSAGE_QUEUE_NAME);
		if (mq != null)
			return;

		// The event name and queue name are string attributes created with 32 as the last
		// argument, while the message reference is an ID attribute created without it.
		Collection<IDfAttr> mqAttrs = new ArrayList<IDfAttr>();
		mqAttrs.add(manager.createAttribute(BE_MQ_EVENT_NAME,
				false, 
				IDfAttr.DM_STRING, 
				32));

		mqAttrs.add(manager.createAttribute(BE_MQ_EVENT_INSTANCE_MQ_NAME,
				false, 
				IDfAttr.DM_STRING, 
				32));

		mqAttrs.add(manager.createAttribute(BE_MQ_EVENT_INSTANCE_MSG_ID,
				false, 
				IDfAttr.DM_ID));
		DfMessageQueueFactory.getInstance().createMessageQueue(session, BE_MESSAGE_QUEUE_NAME, mqAttrs);		
	}
	
	public static String getBOMQName(String boTypeName)
	{
		// The queue name is the type name unchanged, so each type gets its own queue named after
		// it.
		return boTypeName;
	}
	
	/**
	 * get the business object message queue
	 * 
	 * @param session
	 * @param boTypeName
	 * @return
	 * @throws DfException
	 */
	public static IDfMessageQueue getBOMessageQueue(IDfSession session, String boTypeName) throws DfException
	{
		IDfMessageQueue mq = session.getMessageQueueManager().getMessageQueue(getBOMQName(boTypeName));
		
		return mq;
	}
	
	/**
	 * create the business object message queue
	 * 
	 * @param session
	 * @param boTypeName
	 * @throws DfException
	 */
	public static void createMQForBOType(IDfSession session, String boTypeName) throws DfException
	{
		String boQueueName = getBOMQName(boTypeName);
		IDfMessageQueue boQueue = getMessageQueue(session, boQueueName);
		if (boQueue == null)
		{
			// A new queue gets the type's own attributes followed by the six sysobject attributes.
			Collection<IDfAttr> boQueueAttrs = getBOQueueAttributes(session, boTypeName);

			DfMessageQueueFactory.getInstance().createMessageQueue(session, boQueueName, boQueueAttrs);
		}
		else
		{
			// For an existing queue only the type's own attributes are compared by name. For
			// example, a queue with a and b and a type now declaring a, b and c gets only c added.
			// Attributes are never removed, and the sysobject ones are not rechecked.
			Collection<IDfAttr> boTypeAttrs 	= new ArrayList<IDfAttr>();
			getBOTypeAttributes(session, boTypeName, boTypeAttrs);

			Collection<IDfAttr> addedBoTypeAttrs 	= new ArrayList<IDfAttr>();
			IDfMessageQueueManager mqMgr = session.getMessageQueueManager();
			Iterator<IDfAttr> boTypeAttrItr = boTypeAttrs.iterator();
			while (boTypeAttrItr.hasNext())
			{
				IDfAttr boTypeAttr 	= boTypeAttrItr.next();
				String attrName 	= boTypeAttr.getName();
				if (mqMgr.hasAttribute(boQueueName, attrName))
					continue;
				
				addedBoTypeAttrs.add(boTypeAttr);
			}

			// addAttributes is skipped when nothing is missing.
			if (!addedBoTypeAttrs.isEmpty())
				mqMgr.addAttributes(boQueueName, addedBoTypeAttrs);
		}
	}
	
	/**
	 * delete the business object message queue
	 * 
	 * @param session
	 * @param boTypeName
	 * @throws DfException
	 */
	public static void deleteMQForBOType(IDfSession session, String boTypeName) throws DfException
	{
		destroyMQ(session, getBOMQName(boTypeName));
	}
	
	public static Collection<IDfAttr> getBOQueueAttributes(IDfSession session, String boTypeName) throws DfException
	{
		Collection<IDfAttr> mqAttrs 		= new ArrayList<IDfAttr>();
		// Type attributes come first, then the six sysobject ones, each in the order its type
		// reports them.
		getBOTypeAttributes(session, boTypeName, mqAttrs);
		getSysObjectTypeAttributes(session, mqAttrs);
		
		return mqAttrs;
	}
	
	private static void destroyMQ(IDfSession session, String mqName) throws DfException
	{
		IDfMessageQueueManager manager  = session.getMessageQueueManager();
		
		manager.destroyMessageQueue(mqName);
	}
	
	
	private static void getBOTypeAttributes(IDfSession session, String boTypeName, Collection<IDfAttr> attrs) throws DfException
	{
		IDfType boType 	= session.getType(boTypeName);
		// Assumes the supertype's attributes occupy the first indices, so starting at its count
		// yields only the attributes this type adds. For example, 25 attributes with a supertype
		// of 20 gives indices 20 to 24; without a supertype every attribute is taken.
		int attrCount 	= boType.getTypeAttrCount();
		int superAttrCount 	= 0;
		if (boType.getSuperType() != null)
			superAttrCount 	= boType.getSuperType().getTypeAttrCount();
		IDfAttr attr;
		int x = superAttrCount;
		while (x < attrCount)
		{
			attr = boType.getTypeAttr(x);
			attrs.add(attr);
			x++;
		}
	}

	private static void getSysObjectTypeAttributes(IDfSession session, Collection<IDfAttr> attrs) throws DfException
	{
		IDfType sysObjectType 	= session.getType("dm_sysobject");
		int attrCount 			= sysObjectType.getTypeAttrCount();
		IDfAttr attr;
		String attrName;
		int x = 0;
		while (x < attrCount)
		{
			attr 		= sysObjectType.getTypeAttr(x);
			attrName 	= attr.getName();
			// Only these six names are kept, in the order dm_sysobject lists them rather than the
			// order written here.
			if (attrName.equals("r_object_id") ||
					attrName.equals("object_name") ||
					attrName.equals("r_creation_date") ||
					attrName.equals("r_creator_name") ||
					attrName.equals("r_modify_date") ||
					attrName.equals("r_modifier"))
			{
				attrs.add(attr);
			}

			x++;
		}
	}
	
	// returns null when the queue does not exist
	private static IDfMessageQueue getMessageQueue(IDfSession session, String queueName) throws DfException
	{
		IDfMessageQueue mq = null;
		
		try 
		{
			mq = session.getMessageQueueManager().getMessageQueue(queueName);
		} 
		catch (DfException e) 
		{
            // Only the not-exist message id is swallowed; every other error is rethrown unchanged.
            if(!e.getMessageId().equals("DFC_MQ_NOT_EXIST"))
                throw e;
        }
		
		return mq;
	}
}
