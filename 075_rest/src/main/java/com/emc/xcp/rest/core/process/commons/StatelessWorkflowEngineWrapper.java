/*
 * Adapts the shared StatelessEngine instance to IStatelessWorkflowEngine so it can be injected as
 * the statelessengine bean. execute passes each call straight to the engine.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.bpm.engine.StatelessEngine;
import com.seldevia.fc.client.IDfSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("statelessengine")
public class StatelessWorkflowEngineWrapper implements
		IStatelessWorkflowEngine {

	private StatelessEngine engine;
	
	private static final Logger logger = LoggerFactory.getLogger(StatelessWorkflowEngineWrapper.class);

	/**
	 * Initializes the shared engine only if it is not already initialized. A failure is logged
	 * rather than thrown, so bean creation still completes.
	 */
	StatelessWorkflowEngineWrapper() {
		try {
			engine = StatelessEngine.getInstance();
			if (!engine.isInitialized()) {
				engine.initialize(null, new String[0], 100);
			}
		} catch (Exception exp) {
			logger.error("Error while initializing StatelessWorkflowEngine ", exp);
		}
	}

	@Override
	public ProcessData execute(String processurn, IDfSession session,
			ProcessData processData) throws Exception {
		return engine.execute(processurn, session, processData);
	}
}
