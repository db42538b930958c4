package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.processmodel.activity.TaskContract;

/**
 * Context node filter that holds a task contract.
 *
*/
public class TaskListActivityPackageFilter implements ContextNodeFilter  {

	/**
	 * Only stored for callers to read; this class does not filter nodes itself.
	 */
	private TaskContract taskContract;

	/**
	 * Constructor takes taskcontract as input and stores it
	 * @param contract
	 */
	public TaskListActivityPackageFilter(TaskContract contract) {
		this.taskContract = contract;
	}

	/**
	 * Return the stored task contract
	 * @return
	 */
	public TaskContract getTaskContract() {
		return taskContract;
	}
}
