/*
 * Defines the reject action for a task. Generated contract names start with "da_def_reject_". The
 * inherited helpers add the inputs in a fixed order: task id, sign-off password, then a path
 * limited to rejected flows. The action is offered only for manual activities that allow at least
 * one selectable activity and have a rejected connection.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

public class RejectTaskDataActionContract extends AbstractTaskDataActionContract {

	protected String getContractPrefix() {
		return "da_def_reject_";
	}

	protected String getLabelTemplate() {
		return "REJECT_TASK_DATAACTION_LABEL";
	}

	protected void addAdditionalActionInputs(DataActionContract delegateContract, TaskContract taskContract) {
		addInputForTaskId(delegateContract);
		addSignOffPasswordInputElement(delegateContract, taskContract);
		addPathInputElement(delegateContract, taskContract, FlowType.REJECTED);
	}

	@Override
	protected boolean isApplicable(TaskContract taskContract) {
		Activity activity = TaskContractModelUtils.getActivity(taskContract);
		// Both checks must hold. An activity that allows zero selectable activities, or that is
		// not manual, never gets a reject action.
		if (ModelUtils.getMaxNumOfSelectableActivities(activity) > 0 && TaskContractModelUtils.isManualActivityTaskContract(taskContract)) {
			// At least one activity must be connected by a REJECTED flow. Otherwise the path input
			// would have nothing to choose from, so the method returns false.
			if (ModelUtils.getConnectedActivities(activity, FlowType.REJECTED).size() > 0) {
				return true;
			}
			return false;
		}
		return false;
	}
}
