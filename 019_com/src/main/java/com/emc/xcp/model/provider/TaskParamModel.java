/*
 * Wraps a single process model passed to the constructor and exposes it through a getter; nothing
 * else assigns it.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.model.processmodel.process.Process;

public class TaskParamModel  {
	
	private Process processModel;
	
	
	/***
	 * 
	 * @param processModel Process model reference
	 */
	public TaskParamModel(Process processModel) {
		super();
		this.processModel = processModel;
	}


	public Process getProcessModel() {
		return processModel;
	}
		
}
