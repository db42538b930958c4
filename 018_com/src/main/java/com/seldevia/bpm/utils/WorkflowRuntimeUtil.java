package com.seldevia.bpm.utils;

import com.seldevia.fc.client.IDfSession;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Marks the sessions in which workflow objects may be fetched whatever the user's rights on them
 * (for list queries that run "in super user mode"); the mark is taken off again when the query
 * has run.
 */
public class WorkflowRuntimeUtil
{
	/**
	 * Weak keys let a session that is referenced nowhere else drop out of the set without a
	 * disallow call.
	 */
	private static final Set<IDfSession> fetchAllowed = Collections.newSetFromMap(new WeakHashMap<IDfSession, Boolean>());

	public static void xcpWorkflowAllowFetch(IDfSession session)
	{
		// WeakHashMap is not thread-safe, so every change holds the set's monitor.
		synchronized (fetchAllowed) {
			fetchAllowed.add(session);
		}
	}

	public static void xcpWorkflowDisallowFetch(IDfSession session)
	{
		synchronized (fetchAllowed) {
			fetchAllowed.remove(session);
		}
	}
}
