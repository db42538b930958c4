/*
 * Defines the repeat action for a task. Contract names start with "da_def_repeat_". Inputs are the
 * task id, the sign-off password and a repeating, required string holding user names. The action
 * applies to every task contract except one belonging to an initiate activity.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;

public class RepeatTaskDataActionContract extends AbstractTaskDataActionContract {

	protected String getContractPrefix() {
		return "da_def_repeat_";
	}

	protected String getLabelTemplate() {
		return "REPEAT_TASK_DATAACTION_LABEL";
	}

	protected void addAdditionalActionInputs(DataActionContract delegateContract, TaskContract taskContract) {
		addInputForTaskId(delegateContract);
		addSignOffPasswordInputElement(delegateContract, taskContract);
		addRepeatInputElement(delegateContract);

	}

	private void addRepeatInputElement(DataActionContract delegateContract) {
		// The element's name and label both come from USERNAME_ATTRIBUTE_NAME. Because it is
		// repeating, callers can pass several user names in one call.
		AttributeElement repeatElement = delegateContract.addInputElement(USERNAME_ATTRIBUTE_NAME, ValueType.STRING);
		repeatElement.setLabel(USERNAME_ATTRIBUTE_NAME);
		repeatElement.setRepeating(true);
		repeatElement.setRequired(true);
	}

	@Override
	protected boolean isApplicable(TaskContract taskContract) {
		// Only initiate-activity task contracts are excluded; every other task contract gets a
		// repeat action.
		if (!TaskContractModelUtils.isInitiateActivityTaskContract(taskContract)) {
			return true;
		}
		return false;
	}
}
