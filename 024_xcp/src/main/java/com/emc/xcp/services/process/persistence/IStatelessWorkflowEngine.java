/*
 * Contract for running a process named by URN on a session with given ProcessData, returning
 * ProcessData.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.fc.client.IDfSession;

public interface IStatelessWorkflowEngine {
	ProcessData execute(String processURN, IDfSession session, ProcessData processData) throws Exception;
}
