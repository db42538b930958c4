package com.emc.xcp.services.task.persistence;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.domain.view.ViewTaskBaseDomain;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * Interface for the task builder service
 */
public interface ITaskBuilderService {

	/**
	 * Builds the task bean
	 * 
	 * @param taskViewObject
	 *            the task view object
	 * @param workflowTask
	 *            the workflow task
	 */
	public void buildTaskData(ViewTaskBaseDomain taskViewObject,
			IWorkflowTask workflowTask) throws DfException,
			InstantiationException, IllegalAccessException;

}
