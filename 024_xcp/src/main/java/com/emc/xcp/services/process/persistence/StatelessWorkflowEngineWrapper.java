/*
 * Adapts the StatelessEngine instance to IStatelessWorkflowEngine, initializing it on construction
 * if it is not yet initialized and passing execute calls straight to it.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.bpm.engine.StatelessEngine;
import com.seldevia.fc.client.IDfSession;

import org.apache.log4j.Logger;

public class StatelessWorkflowEngineWrapper implements IStatelessWorkflowEngine{
	private StatelessEngine engine;
	private static final Logger LOGGER = Logger.getLogger(StatelessWorkflowEngineWrapper.class);

	/**
	 * Initialization errors are caught and logged, so construction does not fail; later execute
	 * calls use whatever state the engine was left in.
	 */
	StatelessWorkflowEngineWrapper() {
		super();
		try {
			engine = StatelessEngine.getInstance();
			if (!engine.isInitialized())
				engine.initialize(null, new String[0], 100);
		} catch (Exception exp) {
			LOGGER.error("Error while initializing StatelessWorkflowEngine ",
					exp);
		}
	}
	    
	@Override
	public ProcessData execute(String processurn, IDfSession session, ProcessData processdata) throws Exception {
		return engine.execute(processurn, session, processdata);
	}

}
