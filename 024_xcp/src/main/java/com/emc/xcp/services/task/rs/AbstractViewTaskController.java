/*
 * Serves a GET for one task. It takes a repository session, loads the workflow task by the path
 * id, acquires the task when it is unacquired and its performer is the logged-in user, then fills
 * a new instance of the controller's type through the task builder service and returns it.
 * Subclasses choose the returned view class through the type they pass to the constructor, and
 * that type must be a ViewTaskBaseDomain.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfPrincipalException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.persistence.documentum.utils.BeanUtils;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.task.domain.view.ViewTaskBaseDomain;
import com.emc.xcp.services.task.persistence.TaskBuilderService;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * This represents task view domain Builder
 * 
 * @param <T>
 */
public abstract class AbstractViewTaskController<T> extends AbstractTypedController<T> {
	@Inject
    protected SessionManagerProvider sessionManagerProvider;

	public AbstractViewTaskController(Class<T> type) {
		super(type);
	}

	private static final Logger LOGGER = Logger.getLogger(AbstractViewTaskController.class);

	@Inject
	private TaskBuilderService taskBuilderService;
	/**
	 * Entry point for the application to trigger the view task domain object
	 * builder task
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET)
	public @ResponseBody
	ViewTaskBaseDomain viewTask(@PathVariable("id") String id) {
		// The manager and the repository name are read once before the try block, so the finally
		// block releases the session to the same manager that handed it out.
		IDfSessionManager smgr = sessionManagerProvider.get();
		String repoName = sessionManagerProvider.getRepository();
		IDfSession session = null;

		try {
			session = smgr.getSession(repoName);
			LOGGER.debug("Got the session");
			IWorkflowTask workflowTask = TaskUtils.getWorkflowTask(session, id);
			LOGGER.debug("Got workflowtask");
			
			// runtime state 0 is dormant (not yet acquired)
			if (workflowTask.getRuntimeState() == 0
					&& workflowTask.getPerformerName().equals(
							session.getLoginUserName())) {
				// The task is acquired before its view data is built, so the builder sees the
				// acquired task. A task in any other state, or one with another performer, is
				// returned without being acquired.
				workflowTask.acquire();
				LOGGER.debug("Task is acquired as the logged in user is performer of task");
			}
			// Creates an instance of the runtime type given to the constructor; the cast needs
			// that type to extend ViewTaskBaseDomain.
			ViewTaskBaseDomain taskObject = (ViewTaskBaseDomain) BeanUtils
					.createObjectInstance(getType());
			LOGGER.debug("Instantiated the task view object");
			taskBuilderService.buildTaskData(taskObject, workflowTask);
			LOGGER.debug("Returned from task builder service ");
			return taskObject;
		} catch (DfPrincipalException e) {
			// Principal and identity failures are reported as a session error. Every error code
			// here gets the view type's simple name as its only argument.
			throw exceptionUtil.buildException("E_CANNOT_GET_SESSION",
					new String[] { getType().getSimpleName() }, e);
		} catch (DfIdentityException e) {
			throw exceptionUtil.buildException("E_CANNOT_GET_SESSION",
					new String[] { getType().getSimpleName() }, e);
		} catch (DfException e) {
			// Any other repository failure while loading, acquiring or building the task maps to
			// E_VIEW_TASK.
			throw exceptionUtil.buildException("E_VIEW_TASK",
					new String[] { getType().getSimpleName() }, e);
		} catch (InstantiationException e) {
			// Reflection failures while creating the view object map to E_CORE_GET_OBJECT_FAILED.
			throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED",
					new String[] { getType().getSimpleName() }, e);
		} catch (IllegalAccessException e) {
			throw exceptionUtil.buildException("E_CORE_GET_OBJECT_FAILED",
					new String[] { getType().getSimpleName() }, e);
		} finally {
			smgr.release(session);
		}
	}
}
