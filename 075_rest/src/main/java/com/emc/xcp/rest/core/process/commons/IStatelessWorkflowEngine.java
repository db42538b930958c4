/*
 * Runs a process named by a URN string within a session and returns the resulting ProcessData.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.fc.client.IDfSession;

public interface IStatelessWorkflowEngine {
	public ProcessData execute(String processurn, IDfSession session,
			ProcessData processData) throws Exception;
}
