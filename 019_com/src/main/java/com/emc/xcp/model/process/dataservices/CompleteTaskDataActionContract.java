/*
 * Configures the data action contract that completes a manual activity's task. Contract names
 * start with "da_def_complete_", and the label comes from the COMPLETE_TASK_DATAACTION_LABEL
 * message.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

public class CompleteTaskDataActionContract extends AbstractTaskDataActionContract {

    @Override
    protected String getContractPrefix() {
        return "da_def_complete_";
    }

    @Override
    protected String getLabelTemplate() {
        return "COMPLETE_TASK_DATAACTION_LABEL";
    }

    @Override
    protected void addAdditionalActionInputs(DataActionContract contract, TaskContract taskContract) {
        // After the standard inputs come, in this order, the task id, the sign-off password when
        // the activity needs it, and the path choice over NORMAL flows.
        addInputForTaskId(contract);
        addSignOffPasswordInputElement(contract, taskContract);
        addPathInputElement(contract, taskContract, FlowType.NORMAL);
    }

    @Override
    protected boolean isApplicable(TaskContract taskContract) {
        // add for manual activities only
        return TaskContractModelUtils.isManualActivityTaskContract(taskContract);
    }
}
