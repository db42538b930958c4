/*
 * Configures the data action contract that delegates a manual activity's task to other users.
 * Contract names use the "da_def_delegate_" prefix, and labels come from the
 * DELEGATE_TASK_DATAACTION_LABEL message filled with the task and process labels.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.ValueType;

public class DelegateTaskDataActionContract extends AbstractTaskDataActionContract {

    @Override
    protected String getContractPrefix() {
        return "da_def_delegate_";
    }

    @Override
    protected String getLabelTemplate() {
        return "DELEGATE_TASK_DATAACTION_LABEL";
    }

    @Override
    protected void addAdditionalActionInputs(DataActionContract contract, TaskContract taskContract) {
        // Appended after the standard inputs: first the task id, then the delegatee user names.
        addInputForTaskId(contract);
        addDelegateeInputElement(contract);
    }

    /**
     * Adds delegatee data action input element.
     *
     * @param delegateContract
     */
    private void addDelegateeInputElement(DataActionContract delegateContract) {
        AttributeElement delegateElement = delegateContract.addInputElement(USERNAME_ATTRIBUTE_NAME, ValueType.STRING);
        delegateElement.setLabel(USERNAME_ATTRIBUTE_NAME);
        // Repeating and required, so one or more user names must always be given for delegation.
        delegateElement.setRepeating(true);
        delegateElement.setRequired(true);
    }

    @Override
    protected boolean isApplicable(TaskContract taskContract) {
        // add for manual activities only
        return TaskContractModelUtils.isManualActivityTaskContract(taskContract);
    }

}
