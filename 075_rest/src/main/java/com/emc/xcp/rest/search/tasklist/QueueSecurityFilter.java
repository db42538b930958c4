/*
 * Narrows a list of work queues to those the session's login user may see. filterQueues collects
 * the queue names, and filterQueueNames checks that the session has a user. getUserQueueList then
 * runs one DQL query that keeps queues whose group lists that user, and filterQueues uses the
 * result to filter the original WorkQueue objects. A DfException on this path becomes a
 * DataServiceException.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueue;
import com.emc.xcp.tasklist.impl.TaskListUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements task queue security filtering
 */
class QueueSecurityFilter {

	private static final Logger logger = LoggerFactory.getLogger(QueueSecurityFilter.class);

	/**
	 * Filters list of queues by obtaining assigned queue names and calling filterQueueNames(List<String> queueNames, IDfSession session);
	 */
	List<WorkQueue> filterQueues(List<WorkQueue> queues, IDfSession session) {
		try {
			List<String> queueNames = getQueueNames(queues);

			List<String> filteredQueueNames = filterQueueNames(queueNames, session);

			List<WorkQueue> filteredQueues = new ArrayList<WorkQueue>();

			// Keeps the input order, and keeps any duplicate queues whose name was returned; each
			// contains check scans the returned list.
			for (WorkQueue queue : queues) {
				if (filteredQueueNames.contains(queue.getName())) {
					filteredQueues.add(queue);
				}
			}

			return filteredQueues;
		} catch (DfException e) {
			throw new DataServiceException("Unable to filter workqueue name list", e);
		}
	}

	List<String> getQueueNames(List<WorkQueue> queues) {
		List<String> queueNames = new ArrayList<String>();

		for (WorkQueue queue : queues) {
			queueNames.add(queue.getName());
		}
		return queueNames;
	}

	List<String> filterQueueNames(List<String> queueNames, IDfSession session) throws DfException {

		// Only checks that a login user exists; getUserQueueList reads the name again itself.
		String userName = session.getLoginUserName();

		if (userName == null) {
			throw new DataServiceException("session is set incorrectly, loggedInUserName is null");
		}
		return getUserQueueList(session, queueNames);

	}

	List<String> getUserQueueList(IDfSession session, List<String> queuelist) throws DfException {
		List<String> list = new ArrayList<String>();

		String currentUser = session.getLoginUserName();
		// A user holding none of the three listed roles gets an empty list without any query, so
		// filterQueues then returns no queues.
		if (!TaskUtils.userHasRole(session, "queue_admin", "queue_advance_processor", "queue_manager"))
			return list;

		StringBuffer mainQry = new StringBuffer();
		mainQry.append("SELECT wq_name FROM dmc_workqueue, dm_group WHERE group_class = 'queue' AND wq_name = group_name AND ANY i_all_users_names = '");
		mainQry.append(DfUtil.escapeQuotedString(currentUser));
		mainQry.append("' ");

		// With a null or empty name list no IN clause is added, so the query matches every queue
		// the user belongs to.
		if ((queuelist != null) && (queuelist.size() > 0)) {
			mainQry.append("AND wq_name in (");
			mainQry.append(TaskListUtil.toCommaSeparatedList(queuelist));
			mainQry.append(")");
		}
		mainQry.append("ORDER BY wq_name ASC");

		logger.debug("->getUserQueueList()- queryStr->" + mainQry.toString());

		IDfCollection coll = null;
		try {
			coll = TaskListUtil.runQuery(session, mainQry.toString());
			while (coll.next()) {
				list.add(coll.getString("wq_name"));
			}
		} finally {
			// Runs even when runQuery or the iteration throws.
			TaskListUtil.closeCollection(coll);
		}
		return list;
	}

}
