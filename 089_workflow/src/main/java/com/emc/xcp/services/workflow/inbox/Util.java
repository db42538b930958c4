/*
 * Package-private static helpers: two turn inbox filter codes and attachment status codes into
 * their constant names, and one collects the performers recorded for a named activity from a
 * workflow object's paired repeating attributes.
 */
package com.emc.xcp.services.workflow.inbox;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;

class Util
{

	Util()
	{
	}

	/**
	 * Only the two single task types get their own names. Any other value, including a combination
	 * of flags, is reported as "DF_ALL".
	 */
	static String inboxFilterTypeToStr(int filter)
	{
		String retval;
		switch(filter)
		{
		case ITask.DF_NOTIFICATION:
			retval = "DF_NOTIFICATION";
			break;

		case ITask.DF_WORKFLOWTASK:
			retval = "DF_WORKFLOWTASK";
			break;

		default:
			retval = "DF_ALL";
			break;
		}
		return retval;
	}

	/**
	 * The default label sits before the EMPTY case, but a switch matches by value rather than by
	 * order, so EMPTY still maps to its own name and only unlisted codes give "UNKNOWN".
	 */
	static String attachmentStatusToStr(int status)
	{
		String retval;
		switch(status)
		{
		case IWorkflowTaskAttachment.DF_WF_ATTACHMENT_FULL:
			retval = "DF_WF_ATTACHMENT_FULL";
			break;

		case IWorkflowTaskAttachment.DF_WF_ATTACHMENT_ADDED:
			retval = "DF_WF_ATTACHMENT_ADDED";
			break;

		default:
			retval = "UNKNOWN";
			break;

		case IWorkflowTaskAttachment.DF_WF_ATTACHMENT_EMPTY:
			retval = "DF_WF_ATTACHMENT_EMPTY";
			break;
		}
		return retval;
	}

	/**
	 * Treats r_perf_act_name and r_performers as parallel lists matched by index. For example,
	 * names [A, B, A] with performers [x, y, z] and actName A give [x, z]. No match yields an
	 * empty list, and a null actName throws NullPointerException once there is at least one entry.
	 */
	static IDfList getWorkflowPerformers(IDfTypedObject workflow, String actName)
		throws DfException
	{
		int actCount = workflow.getValueCount("r_perf_act_name");
		IDfList perfList = DfcUtil.getList(2);
		for(int i = 0; i < actCount; i++)
		{
			String name = workflow.getRepeatingString("r_perf_act_name", i);
			if(actName.equals(name))
				perfList.appendString(workflow.getRepeatingString("r_performers", i));
		}

		return perfList;
	}
}
