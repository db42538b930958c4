/*
 * Spring component that runs queue actions on workflow work items through DFC sessions. Halt and
 * resume look up the dmi_workitem by queue item id and call pause or resume on it directly.
 * getNextTask asks WorkQueueUtil for the next item. Acquire, unassign, hold, unhold, assign,
 * reassign and changeWorkQ all go through performAction with a fixed bean id. performAction has
 * TaskActionsManager run that action's precondition, input validation and execution in that order.
 * Each public method releases its session in a finally block and reports failures as
 * ServiceException. The message is the exception's own text, or the localized text for the code
 * when that text is empty.
 */
package com.emc.xcp.services.task.action;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.framework.util.ServiceException;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.domain.view.GetNextTaskDataBean;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

/**
 * Task Action Service class
 * 
 */
@Component
public class TaskActionService 
{
	/**
	 * Supplies the localized fallback texts, keyed by error code, in getErrorMessage and
	 * getNextTask.
	 */
	@Inject
	private MessageSourceAccessor messageSource;
	
	/**
	 * Resolves action bean ids such as acquire or hold to ITaskAction beans and runs them.
	 */
	@Inject
    protected TaskActionsManager taskActionsManager;
	
	private static final Logger LOGGER = Logger.getLogger(TaskActionService.class);
	   
   /**
    * Halt task action
    *  
    * @param queueItemId
    * @param smgr
    * @param reponame
    */
    public void haltTask(String queueItemId, IDfSessionManager smgr, String reponame) 
    {
    	// Stays null if getSession fails, so the finally block only releases a session that was
    	// obtained.
    	IDfSession session = null;
    	try 
    	{
			session = smgr.getSession(reponame);
			// If no work item matches the id, the lookup result is null and the fetch below throws
			// NullPointerException. That exception has no message, so the catch uses the localized
			// E_HALT_TASK_ERROR text with the queue item id as argument.
			IDfWorkitem workItem = getWorkitem(session, queueItemId);
    		// The work item is reloaded from the repository before pause changes its state.
    		workItem.fetch(null);
    		workItem.pause();   		
    	} 		
    	catch (Exception e) 
    	{    		
    		// Every failure, including lookup and fetch, is reported under the single code
    		// E_HALT_TASK_ERROR.
    		throw new ServiceException("E_HALT_TASK_ERROR", 
    			getErrorMessage(e, "E_HALT_TASK_ERROR", new String[] {queueItemId}), e);
    	} 
		finally 
		{
			if (session != null) 
			{
				// Released on success and on failure alike, since the session came from getSession
				// on the caller's manager.
				smgr.release(session);
			}
		}
    	
    }

    /**
     * Resume task action
     *  
     * @param queueItemId
     * @param smgr
     * @param reponame
     */
    public void resumeTask(String queueItemId, IDfSessionManager smgr, String reponame) 
    {
    	IDfSession session = null;
    	try 
    	{
			// Same lookup, fetch and release pattern as haltTask, ending in resume instead of
			// pause.
			session = smgr.getSession(reponame);
			IDfWorkitem workItem = getWorkitem(session, queueItemId);
    		workItem.fetch(null);
    		workItem.resume();        
    	} 
		catch (Exception e) 
		{    		
    		// Failures use E_RESUME_TASK_ERROR with the queue item id as message argument.
    		throw new ServiceException("E_RESUME_TASK_ERROR", 
    			getErrorMessage(e, "E_RESUME_TASK_ERROR", new String[] {queueItemId}), e);
    	} 
    	finally 
    	{
			if (session != null) 
			{
				smgr.release(session);
			}
		}
    }
    
    /**
     * Acquire action
     * 
     * @param taskId
     * @param sessionManager
     * @param repository
     */
		public void acquireAction(String taskId, IDfSessionManager sessionManager, String repository) {
			try {
				 LOGGER.debug("Executing acquireAction");
				 // Acquire takes no input domain, so validation and execution receive null.
				 performAction(taskId, sessionManager, repository, "acquire", null);
				 LOGGER.debug("Executed acquire action to '" + taskId + "'");
			} catch (Exception exp) {
				 LOGGER.debug("Error while executing acquire action." + exp.getStackTrace());
				 // The thrown code is the general E_TASK_ACTION_ERROR; only the fallback text
				 // comes from E_ACQUIRE_TASK_ERROR_5.
				 throw new ServiceException("E_TASK_ACTION_ERROR", getErrorMessage(exp, "E_ACQUIRE_TASK_ERROR_5"),
				 exp);
			}
		}
	
	/**
     * Helper method to get the IDfWorkItem object
     * 
     * @param session
     * @param queueItemId
     */
	private IDfWorkitem getWorkitem(IDfSession session, String queueItemId)
            throws DfException {
		// single quotes are doubled so the id cannot break out of the DQL string literal
		String escapedQueueItemId = queueItemId == null ? null : queueItemId.replace("'", "''");
        // The id is matched against r_queue_item_id inside a quoted DQL literal, e.g. O'Neil
        // becomes O''Neil.
        return (IDfWorkitem) session.getObjectByQualification("dmi_workitem where r_queue_item_id='" + escapedQueueItemId+"'");
    }
	
	/**
	 *  To get the next task
	 *  @param sessionManager
	 *  @param repoName
	 */
	public GetNextTaskDataBean getNextTask(IDfSessionManager sessionManager, String repoName) 
	{
		LOGGER.debug("Repository name: " + repoName);
		IDfSession dfSession = null;		
		try 
		{
			dfSession = sessionManager.getSession(repoName);
			// The next item is chosen by WorkQueueUtil for the current session's user; null means
			// nothing is available.
			IDfWorkitem workitemObject = WorkQueueUtil.getNextTask(dfSession);
			if(workitemObject == null)
			{				
				// This ServiceException is not caught by the DfException handler below, so it
				// reaches the caller as is, with an empty argument list. The finally block still
				// releases the session.
				throw new ServiceException("E_PROCESS_NEXT_TASK_NOT_FOUND_ERROR", 
						messageSource.getMessage("E_PROCESS_NEXT_TASK_NOT_FOUND_ERROR", new String[] {}), null);				
			}
			else 
			{					
				// The bean is built while the session is still open; the session is released only
				// afterwards, in finally.
				return TaskUtils.constructGetNextTaskDataBean(dfSession, workitemObject);
			}
		} 
		catch (DfException e) 
		{
			// Only DfException is mapped here; other runtime exceptions pass through unmapped.
			throw new ServiceException("E_PROCESS_GET_NEXT_TASK_ERROR", 
					getErrorMessage(e, "E_PROCESS_GET_NEXT_TASK_ERROR"), e);
		} 
		finally 
		{
			if(dfSession != null) 
			{
				sessionManager.release(dfSession);
			}
		}		
	}
	
   /**
    *  Unassign Action
    *  
    * @param taskId
    * @param smgr
    * @param reponame
    */
	
	public void unassignTask(String taskId, IDfSessionManager smgr, String reponame) 
    {
    	try 
    	{
			LOGGER.debug("Executing Unassign Task");
			// Unassign takes no input domain; the bean id must match a bean registered under the
			// name unassign.
			performAction(taskId, smgr,reponame, "unassign", null);
			LOGGER.debug("Executed unassign action to '" + taskId + "'");
    	} 		
    	catch (Exception exp) 
    	{    
    		LOGGER.debug("Error while executing unassign action.");
    		throw new ServiceException("E_UNASSIGN_ERROR_4", 
    			getErrorMessage(exp, "E_UNASSIGN_ERROR_4"), exp);
    	}    	
    }
	/**
	 * Unhold Action
	 * 
	 * @param taskId
	 * @param smgr
	 * @param reponame
	 */
	public void unholdTask(String taskId, IDfSessionManager smgr, String reponame) 
	{
		try 
		{
			LOGGER.debug("Executing unholdTask Task");
			// Same flow as unassign, with the bean id unhold and a null input domain.
			performAction(taskId, smgr,reponame, "unhold", null);
			LOGGER.debug("Executed unholdTask action to '" + taskId + "'");
		} 
		catch (Exception exp) 
		{
			LOGGER.debug("Error while executing unhold action.");
			throw new ServiceException("E_UNHOLD_ERROR_4",
					getErrorMessage(exp, "E_UNHOLD_ERROR_4"), exp);
		}

	}
	
	/**
	 * Hold Action
	 * 
	 * @param taskId
	 * @param smgr
	 * @param reponame
	 * @param genericQueueActionDomain
	 */
	public void holdTask(String taskId, IDfSessionManager smgr, String reponame,
			GenericQueueActionDomain genericQueueActionDomain) 
	{
		try 
		{
			LOGGER.debug("Executing hold Task");
			// The hold domain goes to both the validation and the execute step of the hold action.
			performAction(taskId, smgr,reponame, "hold", genericQueueActionDomain);
			LOGGER.debug("Executed hold/suspend action to '" + taskId + "'");
		} 
		catch (Exception exp) 
		{
			LOGGER.debug("Error while executing hold action." + exp);
			throw new ServiceException("E_HOLD_ERROR_5",
					getErrorMessage(exp, "E_HOLD_ERROR_5"), exp);
		}

	}
	
	/**
     * Assign action
     * 
     * @param taskId
     * @param sessionManager
     * @param repository
     * @param genericQueueActionDomain
     */
		public void assignTask(String taskId, IDfSessionManager sessionManager, String repository,
				GenericQueueActionDomain genericQueueActionDomain) {
			try {
				 LOGGER.debug("Executing Assign Task");
				 // The input domain travels unchanged to the validation and execute steps of the
				 // assign bean.
				 performAction(taskId, sessionManager, repository, "assign", genericQueueActionDomain);
				 LOGGER.debug("Executed Assign action to '" + taskId + "'");
			} catch (Exception exp) {
				 LOGGER.debug("Error while executing assign action.");
				 throw new ServiceException("E_ASSIGN_ERROR_6", getErrorMessage(exp, "E_ASSIGN_ERROR_6"),
				 exp);
			}
		}
		
		/**
	     * Reassign action
	     * 
	     * @param taskId
	     * @param sessionManager
	     * @param repository
	     * @param genericQueueActionDomain
	     */
			public void reassignTask(String taskId, IDfSessionManager sessionManager, String repository,
					GenericQueueActionDomain genericQueueActionDomain) {
				try {
					 LOGGER.debug("Executing Reassign Task");
					 // Same as assignTask but resolves the reassign bean.
					 performAction(taskId, sessionManager, repository, "reassign", genericQueueActionDomain);
					 LOGGER.debug("Executed Reassign action to '" + taskId + "'");
				} catch (Exception exp) {
					 LOGGER.debug("Error while executing reassign action.");
					 throw new ServiceException("E_REASSIGN_ERROR_6", getErrorMessage(exp, "E_REASSIGN_ERROR_6"),
					 exp);
				}
			}
			
			/**
		     * changeWorkQ action
		     * 
		     * @param taskId
		     * @param sessionManager
		     * @param repository
		     * @param genericQueueActionDomain
		     */
				public void changeWorkQ(String taskId, IDfSessionManager sessionManager, String repository,
						GenericQueueActionDomain genericQueueActionDomain) {
					try {
						 LOGGER.debug("Executing changeWorkQ Task");
						 // The bean id is the lowercase changewq, not the method name.
						 performAction(taskId, sessionManager, repository, "changewq", genericQueueActionDomain);
						 LOGGER.debug("Executed changeWorkQ action to '" + taskId + "'");
					} catch (Exception exp) {
						 // Logged at error level, unlike the debug logging in the sibling actions.
						 LOGGER.error("Error while executing changeWorkQ action.");
						 throw new ServiceException("E_CHANGEWQ_ERROR_6", getErrorMessage(exp, "E_CHANGEWQ_ERROR_6"),
						 exp);
					}
				}
	
	/**
	 * Helper method to perform all actions
	 * 
	 * @param taskId
	 * @param sessionManager
	 * @param repositoryName
	 * @param taskActionBeanId
	 * @param genericQueueActionDomain
	 */
    private void performAction(String taskId, IDfSessionManager sessionManager, String repositoryName,
    		String taskActionBeanId, GenericQueueActionDomain genericQueueActionDomain) throws Exception
    {   
            IDfSession session = null;    
            try 
            {
            	// Opens a new session rather than calling getSession as haltTask does; finally
            	// releases it either way.
            	session = sessionManager.newSession(repositoryName);
				IWorkflowTask task = TaskUtils.getWorkflowTask(session, taskId);				
				LOGGER.debug("Got task object for '"+task.getItemId()+"'");
	                // A TaskActionPreConditionException here stops the action before validation
	                // and execution run. Validation errors likewise prevent execute. Whatever is
	                // thrown leaves through the throws Exception clause, and each public caller
	                // wraps it with its own code.
	                taskActionsManager.evaluatePreCondition(taskActionBeanId, task);
	                taskActionsManager.validateActionflowInput(taskActionBeanId, task, genericQueueActionDomain);
		            //Finally execute the actions
		            taskActionsManager.execute(taskActionBeanId, task, genericQueueActionDomain);
            } 
            finally 
            {
				if (session != null) 
				{
					sessionManager.release(session);
				}
            }
    }
    
    /**
	 * Helper method to get error message
	 *
	 * @param exception
	 * @param errorCode
	 */
	private String getErrorMessage(Exception exception, String errorCode)
	{
		// Uses an empty argument array, so the localized text must not need placeholders.
		return getErrorMessage(exception, errorCode, new String[] {});
	}
	
	/**
	 * Helper method to get error message
	 *
	 * @param exception
	 * @param errorCode
	 * @param params
	 */
	private String getErrorMessage(Exception exception, String errorCode, String[] params)
	{
		// The exception's own message wins whenever it is non-empty. A null or empty message, as
		// with a bare NullPointerException, selects the localized text for errorCode formatted
		// with params.
		return (StringUtils.isEmpty(exception.getMessage()))? 
				messageSource.getMessage(errorCode, params): 
				exception.getMessage();
	}
	
}
