// Stand-in for the repository client API: IDfWorkflowBuilder.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfWorkflowBuilder {
    IDfWorkflow getWorkflow() throws DfException;

    void initWorkflow() throws DfException;

    IDfId runWorkflow() throws DfException;
}
