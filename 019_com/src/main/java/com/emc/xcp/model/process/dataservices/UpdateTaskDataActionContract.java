/*
 * Defines the update action for a manual activity's task. Contract names start with
 * "da_def_update_", and the task id is the only extra input.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

public class UpdateTaskDataActionContract extends AbstractTaskDataActionContract {

	protected String getContractPrefix() {
		return "da_def_update_";
	}

	protected String getLabelTemplate() {
		return "UPDATE_TASK_DATAACTION_LABEL";
	}

	protected void addAdditionalActionInputs(DataActionContract delegateContract, TaskContract taskContract) {
		addInputForTaskId(delegateContract);
	}

	@Override
	protected boolean isApplicable(TaskContract taskContract) {
		// Unlike reject, any manual activity qualifies; no flow or selection check is made.
		return TaskContractModelUtils.isManualActivityTaskContract(taskContract);
	}

}
