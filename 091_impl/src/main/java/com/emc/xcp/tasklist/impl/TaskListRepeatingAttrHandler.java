/*
 * Runs the repeating-attribute handler's DQL in super user mode through TaskListUtil, the same way
 * the process-id lookup in TaskListReadSpecification runs.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.impl.RepeatingAttrHandler;

public class TaskListRepeatingAttrHandler extends RepeatingAttrHandler {

	protected IDfCollection runDQL(IDfSession session, String queryStr) throws DfException {
		return TaskListUtil.runDQLinSuperUserMode(session, queryStr);
	}
}
