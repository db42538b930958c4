/*
 * Supplies new, empty task models to the data service factory base class, which handles the rest
 * of creation and copying. registerEPackage reads the task model package singleton so that EMF
 * package is initialized.
 */
package com.emc.ide.artifact.process.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.taskmodel.TaskModelFactory;
import com.emc.xcp.model.taskmodel.TaskModelPackage;

public class TaskArtifactFactory extends DataServiceArtifactDataModelFactory {

    public static final String TASK_CATEGORY_ID = "com.emc.xcp.artifact.task";
    public static final String TASK_LIST_CATEGORY_ID = "com.emc.xcp.artifact.search.tasklist";
    public static final String BASE_TASK_URN = "urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task";

    public void registerEPackage() {
        @SuppressWarnings("unused")
        TaskModelPackage taskModelPackage = TaskModelPackage.eINSTANCE;
    }

    public DataModel createArtifactDataModel() {
        // Each call returns a new Task instance.
        return TaskModelFactory.eINSTANCE.createTask();
    }

}
