/*
 * Resolves a workitem object id and an attribute name to that workitem's value, serving as a
 * DataExtractor whose data items are workitem ids. Each getValue call loads the workitem afresh
 * from the session given at construction, and an if-chain on the attribute name picks the
 * accessor.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

public class WorkitemDataExtractor implements DataExtractor<String>
{

	private IDfSession session;

	public WorkitemDataExtractor(IDfSession session)
	{
		this.session = session;
	}
	
	
	/**
	 * Names match case-sensitively. An unknown name returns null, and so does "auto_method_id".
	 * "act_name" and "name" both give the activity's object name, and "performer" and
	 * "performer_name" both give the performer name.
	 */
	public Object getValue(String workitemID, String attributeName) throws DfException
	{
		IDfWorkitem workitem = (IDfWorkitem) session.getObject(new DfId(workitemID));		
		if (attributeName.equals("act_id"))
		{
			return workitem.getActDefId().toString();
		}
		else if (attributeName.equals("act_name"))
		{
			return workitem.getActivity().getObjectName();
		}
		else if (attributeName.equals("creation_date"))
		{
			// Dates are unwrapped with getDate() rather than returned as the workitem's own time
			// value.
			return workitem.getCreationDate().getDate();
		}
		else if (attributeName.equals("performer") || attributeName.equals("performer_name"))
		{
			return workitem.getPerformerName();
		}
		else if (attributeName.equals("priority"))
		{
			return workitem.getPriority();
		}
		else if (attributeName.equals("id"))
		{
			return workitem.getObjectId().toString();
		}
		else if (attributeName.equals("name"))
		{
			return workitem.getActivity().getObjectName();
		}
		else if (attributeName.equals("state"))
		{
			return workitem.getRuntimeState();
		}
		else if (attributeName.equals("seq_number"))
		{
			return workitem.getActSeqno();
		}
		else if (attributeName.equals("auto_method_id"))
		{
			return null;
		}
		else if (attributeName.equals("due_date"))
		{
			return workitem.getDueDate().getDate();
		}
		return null;
	}

	/**
	 * Returns the address of the named user or group, or null if it does not exist.
	 */
	private static String getUserOrGroupAddress(IDfSession session, String userOrGroupName) throws DfException
	{
		// A missing user record gives null. A name that resolves to a group needs a second lookup,
		// because the address then comes from the group object and not from the user record.
		IDfUser user = session.getUser(userOrGroupName);
		if (user == null)
		{
			return null;
		}
		else if (user.isGroup())
		{
			// If the group lookup fails even though the user record is marked as a group, the
			// result is null.
			IDfGroup group = session.getGroup(userOrGroupName);
			if (group == null)
			{
				return null;
			}
			return group.getGroupAddress();
		}
		else
		{
			return user.getUserAddress();
		}
	}

}
