/*
 * Supplies new, empty workflow models to the data service factory base class. registerEPackage
 * reads the workflow model package singleton so that EMF package is initialized.
 */
package com.emc.ide.artifact.process.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.workflowmodel.WorkflowModelFactory;
import com.emc.xcp.model.workflowmodel.WorkflowModelPackage;

public class WorkflowArtifactFactory extends DataServiceArtifactDataModelFactory {

    public static final String WORKFLOW_CATEGORY_ID = "com.emc.xcp.artifact.workflow";

    public void registerEPackage() {
        @SuppressWarnings("unused")
        WorkflowModelPackage workflowModelPackage = WorkflowModelPackage.eINSTANCE;
    }

    public DataModel createArtifactDataModel() {
        // Each call returns a new Workflow instance.
        return WorkflowModelFactory.eINSTANCE.createWorkflow();
    }
}
