/*
 * Configures the data action contract that starts a process from its initiate activity. Contract
 * names use the "da_def_create_" prefix, and there are no inputs beyond the standard variables,
 * packages and attachments.
 */
package com.emc.xcp.model.process.dataservices;

import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import internal.com.emc.xcp.model.provider.Messages;

public class InitiateDataActionContract extends AbstractTaskDataActionContract {

    @Override
    protected String getContractPrefix() {
        return "da_def_create_";
    }

    @Override
    protected String getLabelTemplate() {
        return "INIT_PROCESS_CONTRACT_LABEL";
    }

    @Override
    protected void addAdditionalActionInputs(DataActionContract contract, TaskContract taskContract) {
        // nothing to add
    }

    @Override
    protected boolean isApplicable(TaskContract taskContract) {
        // add for initiate activities only
        return TaskContractModelUtils.isInitiateActivityTaskContract(taskContract);
    }

    @Override
    protected String getLabel(TaskContract taskContract) {
        // Unlike the base getLabel, only the process label fills the INIT_PROCESS_CONTRACT_LABEL
        // template; the task contract's own label is not used.
        return Messages.getLocalizedMessage(getLabelTemplate(), TaskContractModelUtils.getProcessLabel(taskContract));
    }

}
