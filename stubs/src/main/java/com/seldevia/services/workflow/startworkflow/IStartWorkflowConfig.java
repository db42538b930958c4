// Stand-in for the workflow services API: IStartWorkflowConfig.
package com.seldevia.services.workflow.startworkflow;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IStartWorkflowConfig {
    IDfId getProcessId() throws DfException;

    String getSupervisor() throws DfException;

    String getWorkflowName() throws DfException;

    void setSupervisor(String supervisor) throws DfException;

    void setWorkflowName(String workflowName) throws DfException;
}
