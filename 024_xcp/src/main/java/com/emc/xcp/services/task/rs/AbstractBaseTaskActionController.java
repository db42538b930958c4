package com.emc.xcp.services.task.rs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.action.TaskActionsManager;
import com.emc.xcp.services.task.action.TaskDataUpdater;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.task.persistence.utils.TaskDomainParserUtils;
import com.emc.xcp.services.task.util.TaskDataValidator;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import javax.inject.Inject;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This is base class representing a generic action on the task.
 * This defines the framework which needs to followed to perform an action on a task. 
 * 
 *
 * @param <T>
 */
public abstract class AbstractBaseTaskActionController<T> extends AbstractTypedController<T> {

	@Inject
    protected SessionManagerProvider sessionManagerProvider;

	@Inject
    protected TaskActionsManager taskActionsManager;
	
	@Inject
    private TaskDataUpdater taskDataUpdater;

	@Inject
    private TaskDataValidator taskDataValidator;
	
	/**
	 * The type is passed up to AbstractTypedController, which keeps the request body class for the
	 * subclass.
	 */
	public AbstractBaseTaskActionController(Class<T> type) {
		super(type);

	}

	/**
	 * @param session
	 * @param queueItemId
	 * @return
	 * @throws DfException
	 */
	protected IWorkflowTask getTask(IDfSession session, String queueItemId)
			throws DfException {

		// Looks the task up by its queue item id in the caller's session; subclasses may override
		// how the task is found.
		return TaskUtils.getWorkflowTask(session, queueItemId);
	}

	/**
	 * Entry point for the application to trigger the action on the task
	 * 
	 * @param id
	 * @param input
	 */
	@RequestMapping(method = RequestMethod.PUT)
	public @ResponseBody
	void performAction(@PathVariable("id") String id,
			@RequestBody T input) {

		IDfSessionManager smgr = null;
		IDfSession session = null;
		
		try {
			smgr = sessionManagerProvider.getSessionManager();
			session = smgr.newSession(sessionManagerProvider
					.getRepository());
			// Runs inside the try so that any failure, checked or not, is rethrown as
			// E_TASK_ACTION_ERROR with the cause kept.
			doAction(session, id, input);
		} catch (Exception exp) {
			throw exceptionUtil.buildException("E_TASK_ACTION_ERROR", null,
					exp);
		} finally {
			// The session is released only if newSession returned one; a failure in
			// getSessionManager or newSession leaves nothing to release.
			if (session != null)
				smgr.release(session);
		}
	}

	/**
	 * Template Method which is responsible for executing the action on the task
	 * 
	 * @param session
	 * @param queueItemId
	 * @param taskDomain
	 *            task input for which it was invoked
	 * @throws Exception
	 */
	protected void doAction(IDfSession session, String queueItemId,
			Object taskDomain) throws Exception {

		// Steps run in a fixed order: load the task, check the action's precondition, parse and
		// validate the input, validate and write task data, then execute. Any step that throws
		// stops the rest, so no data is written when validation fails.
		IWorkflowTask task = getTask(session,
				queueItemId);

		// Precondition is checked before the input is parsed, so a disallowed action is refused
		// whatever body was sent.
		validateTaskAction(task);
		
		//Create the taskbean from the task domain
		TaskBean taskBean = TaskDomainParserUtils.createTaskBean(taskDomain);
		
		validateActionflowInput(task, taskBean);
		
		validateTaskData(session,task, taskBean);
		
		// Task data is written before executeAction, so the action sees the updated values.
		updateTaskData(session,taskBean);
		executeAction(task,taskBean);
	}
	
	
	/**
	 * Validate the input actionflow before executing the action
	 * 
	 * @param task
	 * @param taskInput
	 * @throws DfException 
	 */
	protected abstract void validateActionflowInput(IWorkflowTask task,
			Object taskInput) throws DfException;

	/**
	 * @param session
	 * @param taskBean
	 * @throws DfException 
	 */
	protected void updateTaskData(IDfSession session, TaskBean taskBean) throws DfException {
		taskDataUpdater.updateTaskdata(session, taskBean);
	}

	/**
	 * @param session
	 * @param workflowTask
	 * @param taskBean
	 * @throws DfException 
	 */
	protected void validateTaskData(IDfSession session,
			IWorkflowTask workflowTask, TaskBean taskBean) throws DfException {
		taskDataValidator.validate(session, workflowTask, taskBean);
		
	}


	/**
	 * Pre-Condition validation of the activity for the action. Throws {@link  TaskActionPreConditionException } if fails
	 * 
	 * @param task instance on which the action needs to be invoked
	 * @throws DfException 
	 */
	protected abstract void validateTaskAction(IWorkflowTask task) throws DfException,
			TaskActionPreConditionException ;

	/**
	 * Execute the action on the task
	 * 
	 * @param task instance on which the action needs to be invoked
	 * @param taskInput instance of Task action for which it was invoked
	 * @throws DfException 
	 */
	protected abstract void executeAction(IWorkflowTask task, Object taskInput) throws DfException;

	
}
