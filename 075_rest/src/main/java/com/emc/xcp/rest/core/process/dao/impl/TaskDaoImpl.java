/*
 * Loads workflow work items and turns each into a TaskDO, and runs a named action against a task.
 * Every lookup goes through buildTaskDO, which loads the workflow task once and then fills
 * packages, process variables, properties, attachments and applicable actions. Each method takes
 * its own session from getSession and releases it in a finally block, so a build nested inside the
 * query loop holds several sessions at once. The public lookups and buildTaskDO rethrow
 * DfException as RuntimeException, while getNextTask wraps it in a DaoException carrying a message
 * key.
 */
package com.emc.xcp.rest.core.process.dao.impl;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.actions.ActionsManager;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.IAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.dao.TaskDao;
import com.emc.xcp.rest.core.process.domain.ActionDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Spring creates this as a repository bean and injects both collaborators; no request data is kept
 * in fields, so each call works only with its locals and the sessions it opens.
 */
@Repository
public class TaskDaoImpl extends BaseDaoImpl implements TaskDao {

	public static final Logger logger = LoggerFactory.getLogger(TaskDaoImpl.class);

	/**
	 * Used to look up an IAction bean by the name held in the task's action property.
	 */
	@Autowired
	private ApplicationContext applicationContext;

	/**
	 * Supplies the actions that apply to a fully built task.
	 */
	@Autowired
	private ActionsManager actionsManager;

	/**
	 * @see TaskDao#getActiveTasksByProcessInstanceId(String)
	 */
	@Override
	public List<BaseDO> getActiveTasksByProcessInstanceId(String id) {
		// single quotes are doubled so the id cannot break out of the DQL literal
		String queryStr = "select r_queue_item_id from dmi_workitem where r_runtime_state != 2 and r_workflow_id='"
				+ String.valueOf(id).replace("'", "''") + "'";

		// The DQL returns the queue item id of each work item in the given workflow whose runtime
		// state is not 2, the state getStatus calls completed; a workflow with work items in
		// states 0, 1 and 2 yields two rows.
		IDfQuery query = new DfQuery();
		logger.debug("queryStr = " + queryStr);
		query.setDQL(queryStr);

		List<BaseDO> listOfActiveTasks = new ArrayList<BaseDO>();

		IDfSession session = null;
		IDfCollection coll = null;
		try {
			session = getSession();
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			// Each row is built into a full TaskDO while this session and collection stay open,
			// and buildTaskDO opens its own session; no rows give an empty list, not null.
			while (coll.next()) {
				TaskDO taskDO = new TaskDO();
				String queueItem = coll.getString("r_queue_item_id");
				logger.debug("queueItem =" + queueItem);
				buildTaskDO(queueItem, taskDO);
				listOfActiveTasks.add(taskDO);
			}
		} catch (DfException e) {
			throw new RuntimeException(e);
		} finally {
			// The collection is closed before the session is released; a failure to close is
			// ignored so the release below still runs and an earlier exception is not replaced.
			if (coll != null) {
				try {
					coll.close();
				} catch (DfException e) {
				}
			}
			if (session != null) {
				DfcSessions.release(session);
			}
		}
		return listOfActiveTasks;
	}

	/**
	 * @see TaskDao#getTaskByTaskInstanceId(String)
	 */
	@Override
	public TaskDO getTaskByTaskInstanceId(String id) {
		TaskDO taskDO = new TaskDO();
		// The timing spans the task load and all five fill steps.
		long bfrTime = System.currentTimeMillis();
		buildTaskDO(id, taskDO);
		long totalTime = System.currentTimeMillis() - bfrTime;
		logger.debug("Total time for getTaskByTaskInstanceId = " + totalTime);
		return taskDO;
	}

	/**
	 * @see TaskDao#changeTaskStateByTaskInstanceId(TaskDO)
	 */
	@Override
	public void changeTaskStateByTaskInstanceId(TaskDO taskDO) {

		logger.debug("task system name --- " + taskDO.getTypeName());
		logger.debug("task instance id --- " + taskDO.getId());

		// The action name from the incoming ActionDO doubles as a Spring bean name, so the two
		// must match exactly.
		String action = taskDO.getActionDO().getProperty("action").getValue();
		logger.debug("action name --- " + action);

		// getBean throws if no bean has this name, and the cast throws ClassCastException if the
		// bean is not an IAction; both happen before any session is opened.
		IAction taskAction = (IAction) applicationContext.getBean(action);

		ExecutionContext executionContext = new ExecutionContext();

		IDfSession session = null;
		try {
			session = getSession();
			// The context is built from the task and this session, and preconditions are evaluated
			// against it before execute runs; execute receives only the task, and the session is
			// released after it returns.
			executionContext.createWorkitemExecutionContext(taskDO, session);
			// Evaluate action rules
			taskAction.evaluatePreCondition(taskDO, executionContext);
			// Execute action
			taskAction.execute(taskDO);
		} catch (DfException e) {
			throw new RuntimeException(e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}

	}

	/**
	 * Fills taskDO in a fixed order: packages, process variables, properties, attachments, then
	 * applicable actions. Actions go last so that the action rules see a fully populated task. A
	 * DfException from any step, such as an unknown task id, is thrown on as a RuntimeException.
	 */
	private void buildTaskDO(String id, TaskDO taskDO) {
		IDfSession session = null;
		try {
			session = getSession();

			// The id is set before anything can fail.
			taskDO.setId(id);

			long bfrTime5 = System.currentTimeMillis();
			// The third argument is passed as true; the single workflow task object returned here
			// is shared by all five fill steps.
			IWorkflowTask workflowTask = com.emc.xcp.services.workflow.inbox.Task.getWorkflowTask(session,
					new DfId(id), true);
			long totalTime5 = System.currentTimeMillis() - bfrTime5;
			logger.debug("workflowTask object created in = " + totalTime5);

			long bfrTime = System.currentTimeMillis();
			addPackages(workflowTask, taskDO);
			long totalTime = System.currentTimeMillis() - bfrTime;
			logger.debug("Total time for addPackages = " + totalTime);

			long bfrTime1 = System.currentTimeMillis();
			addProcessVariables(workflowTask, taskDO);
			long totalTime1 = System.currentTimeMillis() - bfrTime1;
			logger.debug("Total time for addProcessVariables = " + totalTime1);

			long bfrTime2 = System.currentTimeMillis();
			addProperties(workflowTask, taskDO);
			long totalTime2 = System.currentTimeMillis() - bfrTime2;
			logger.debug("Total time for addProperties = " + totalTime2);

			long bfrTime3 = System.currentTimeMillis();
			addAttachments(workflowTask, taskDO);
			long totalTime3 = System.currentTimeMillis() - bfrTime3;
			logger.debug("Total time for addAttachments = " + totalTime3);

			long bfrTime4 = System.currentTimeMillis();
			addActions(workflowTask, taskDO);
			long totalTime4 = System.currentTimeMillis() - bfrTime4;
			logger.debug("Total time for addActions = " + totalTime4);

		} catch (DfException e) {
			throw new RuntimeException(e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}
	}

	/**
	 * This context holds only the workflow task under the key workitem, unlike the one in
	 * changeTaskStateByTaskInstanceId, which is built from the task and a session; the manager's
	 * list is stored on the task as returned.
	 */
	private void addActions(IWorkflowTask workflowTask, TaskDO taskDO) {
		ExecutionContext executionContext = new ExecutionContext();
		executionContext.setExecutionData("workitem", workflowTask);
		List<ActionDO> actions = actionsManager.getApplicableActions(taskDO, executionContext);
		taskDO.setApplicableActions(actions);
	}

	/**
	 * Each value is stored as a string property under a fixed key, with numbers and booleans
	 * turned into strings with toString and dates with Utils.dateToString. A DfException partway
	 * through is printed and not rethrown, so the task keeps the properties set before it and the
	 * build goes on to attachments.
	 */
	private void addProperties(IWorkflowTask workflowTask, TaskDO taskDO) {
		// Preparing workflow task data
		try {
			String typeName = TaskUtils.getTypeName(workflowTask);
			logger.debug("typeName = " + typeName);

			taskDO.setTypeName(typeName);
			// status holds getStatus's label and state holds the raw number, so runtime state 1
			// gives status acquired and state 1.
			taskDO.addProperty("status").setValue(getStatus(workflowTask.getRuntimeState()));
			taskDO.addProperty("id").setValue(workflowTask.getItemId().getId());
			taskDO.addProperty("act_name").setValue(workflowTask.getActivityName());
			taskDO.addProperty("activity_system_name").setValue(TaskUtils.getActivitySystemName(workflowTask));
			taskDO.setProcessInstanceId(workflowTask.getWorkflowId().getId());
			String processSystemName = TaskUtils.getProcessSystemName(workflowTask);
			logger.debug("processSystemName = " + processSystemName);
			taskDO.setProcessName(processSystemName);
			taskDO.addProperty("process_system_name").setValue(processSystemName);
			// qitem_id is the id passed to buildTaskDO, while id above comes from the workflow
			// task's own item id.
			taskDO.addProperty("qitem_id").setValue(taskDO.getId());
			// creation_date and received_date are both taken from the date sent.
			taskDO.addProperty("creation_date").setValue(Utils.dateToString(workflowTask.getDateSent().getDate()));

			String performer = workflowTask.getPerformerName();
			taskDO.addProperty("performer").setValue(performer);
			// The performer's address comes from the user object looked up by performer name
			// through the task's session.
			taskDO.addProperty("performer_address").setValue(workflowTask.getSession().getUser(performer).getUserAddress());

			taskDO.addProperty("priority").setValue(Integer.toString(workflowTask.getPriority()));
			taskDO.addProperty("state").setValue(Integer.toString(workflowTask.getRuntimeState()));
			taskDO.addProperty("name").setValue(workflowTask.getTaskName());
			taskDO.addProperty("task_subject").setValue(workflowTask.getTaskName());
			taskDO.addProperty("instructions").setValue(workflowTask.getFullInstructions());

			// The activity is fetched by id only to read its subject for the description property.
			IDfActivityEx activity = (IDfActivityEx) workflowTask.getSession().getObject(workflowTask.getActivityId());
			taskDO.addProperty("description").setValue(activity.getSubject());

			taskDO.addProperty("received_date").setValue(Utils.dateToString(workflowTask.getDateSent().getDate()));
			taskDO.addProperty("due_date").setValue(Utils.dateToString(workflowTask.getDueDate().getDate()));

			taskDO.addProperty("received_from").setValue(workflowTask.getSentBy());
			taskDO.addProperty("requirements").setValue(workflowTask.getTaskRequirements());
			// If the task does not implement IWorkQueueTask, the ClassCastException is not a
			// DfException, so it is not caught here and passes out of buildTaskDO.
			taskDO.addProperty("queue_name").setValue(((IWorkQueueTask) workflowTask).getOriginalWQName());
			taskDO.addProperty("isdelegable").setValue(Boolean.toString(workflowTask.isDelegable()));
			taskDO.addProperty("isrepeatable").setValue(Boolean.toString(workflowTask.isRepeatable()));
		} catch (DfException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses a session of its own to reload the work item and its process by id, and reads only the
	 * variables the activity lists as visible.
	 */
	private void addProcessVariables(IWorkflowTask workflowTask, TaskDO taskDO) throws DfException {

		IDfSession session = null;
		try {
			session = getSession();

			IDfWorkitemEx workitemEx = (IDfWorkitemEx) session.getObject(workflowTask.getItemId());
			IDfActivityEx activityX = (IDfActivityEx) workitemEx.getActivity();
			IDfProcessEx processEx = (IDfProcessEx) session.getObject(workflowTask.getProcessId());

			String[] varnames = activityX.getVisibleVariableNames();
			IDfProcessVariableMetaData processVariableMetadata;

			Map<String, Object> variableNameToVariableValueMap = new HashMap<String, Object>();

			for (int j = 0; j < varnames.length; j++) {
				// check if the process variables is a repeating variable
				processVariableMetadata = processEx.getVariableMetaData(varnames[j]);
				// Repeating variables store the result of getRepeatingPrimitiveVariableValues and
				// others a single value, so value types in the map differ by variable.
				if (processVariableMetadata.getPrimitiveType().isRepeating()) {
					variableNameToVariableValueMap.put(varnames[j], workitemEx.getRepeatingPrimitiveVariableValues(varnames[j]));
					logger.debug("added repeating process variable," + varnames[j] + " to taskBO ");
				} else {
					variableNameToVariableValueMap.put(varnames[j], workitemEx.getPrimitiveVariableValue(varnames[j]));
					logger.debug("added process variable," + varnames[j] + " to taskBO ");
				}
			}
			// The map is set even when the activity has no visible variables, leaving it empty.
			taskDO.setVariableNameToVariableValueMap(variableNameToVariableValueMap);
			logger.debug("added process variables to taskBO ");
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}

	}

	/**
	 * Only the first document of each package, index 0, is used. Packages whose first id is null,
	 * a null id or an empty string are skipped, so three packages with one null id give a map of
	 * two. The map is keyed by package name, so a later package with the same name replaces an
	 * earlier one.
	 */
	private void addPackages(IWorkflowTask workflowTask, TaskDO taskDO) throws DfException {

		Map<String, BaseDO> packageNameToBusinessDataMap = new HashMap<String, BaseDO>();

		IDfList packages = workflowTask.getAttachments();

		for (int i = 0; i < packages.getCount(); i++) {
			IWorkflowTaskAttachment attach = (IWorkflowTaskAttachment) packages.get(i);

			IDfId componentId = attach.getDocumentId(0);

			// The null check must come before isNull, which would otherwise be called on null.
			if (componentId == null || componentId.isNull()) {
				continue;
			}

			String componentIdStr = componentId.getId();

			if (StringUtils.isEmpty(componentIdStr)) {
				logger.debug("Component ID," + componentIdStr + " is empty for package, " + attach.getPackageName());
				continue;
			}

			BaseDO baseDO = new BaseDO();
			baseDO.setTypeName(attach.getRequiredType());
			// Reads the same index-0 id as componentId above.
			baseDO.setId(attach.getDocumentId(0).getId());

			packageNameToBusinessDataMap.put(attach.getPackageName(), baseDO);
			logger.debug("Component ID," + componentIdStr + " is set to the baseDO for package, " + attach.getPackageName());
		}
		taskDO.setPackageNameToBusinessDataMap(packageNameToBusinessDataMap);

		logger.debug("added packages to taskBO ");
	}

	/**
	 * Each attachment's id and type are read from its r_component_id and r_component_type
	 * attributes. Entries that TaskUtils.isComponentValid rejects are logged and dropped; the rest
	 * keep the workflow's order, and duplicates are kept.
	 */
	private void addAttachments(IWorkflowTask workflowTask, TaskDO taskDO) throws DfException {

		IDfList attachmentsList = workflowTask.getWorkflowAttachments();

		List<BaseDO> attachments = new ArrayList<BaseDO>();

		for (int i = 0; i < attachmentsList.getCount(); i++) {
			String componentID = ((IDfTypedObject) attachmentsList.get(i)).getString("r_component_id");
			if (TaskUtils.isComponentValid(componentID)) {
				String componentType = ((IDfTypedObject) attachmentsList.get(i)).getString("r_component_type");
				BaseDO baseDO = new BaseDO();
				baseDO.setId(componentID);
				baseDO.setTypeName(componentType);
				attachments.add(baseDO);
				logger.debug("Added componentID " + componentID + "to the attachments list");
			} else {
				logger.debug("Not added componentID " + componentID + "to the attachments list");
			}

		}
		taskDO.setAttachments(attachments);
		logger.debug("Added workflowAttachments list to the task data");
	}

	/**
	 * Maps states 0 to 7 to fixed labels and any other value, negatives included, to unknown, so
	 * the result is never null.
	 */
	private String getStatus(int runtimeState) {
		String result = null;

		switch (runtimeState) {
		case 0:
			result = "dormant";
			break;
		case 1:
			result = "acquired";
			break;
		case 2:
			result = "completed";
			break;
		case 3:
			result = "paused";
			break;
		case 4:
			result = "dormant (workflow paused)";
			break;
		case 5:
			result = "acquired (workflow paused)";
			break;
		case 6:
			result = "paused (workflow paused)";
			break;
		case 7:
			result = "faulted";
			break;
		default:
			result = "unknown";
			break;
		}

		return result;
	}

	/**
	 * @see TaskDao#getNextTask()
	 */
	@Override
	public BaseDO getNextTask() {
		TaskDO taskDO = null;

		IDfSession session = null;
		try {
			session = getSession();

			IDfWorkitem workitem = WorkQueueUtil.getNextTask(session);
			// A null work item becomes a DaoException with the not-found key instead of an empty
			// task.
			if (workitem == null) {
				throw new DaoException("E_ECM_PROCESS_NEXT_TASK_NOT_FOUND_ERROR", messages.getMessage(
						"E_ECM_PROCESS_NEXT_TASK_NOT_FOUND_ERROR", new Object[] {}));
			}
			taskDO = new TaskDO();
			// buildTaskDO sets the same id again as its first step.
			taskDO.setId(workitem.getQueueItemId().getId());
			// A RuntimeException from buildTaskDO is not a DfException, so it passes the catch
			// below unchanged; only a DfException raised directly in this method gets the
			// get-next-task error key.
			buildTaskDO(workitem.getQueueItemId().getId(), taskDO);
		} catch (DfException e) {
			throw new DaoException("E_ECM_PROCESS_GET_NEXT_TASK_ERROR",
					messages.getMessage("E_ECM_PROCESS_GET_NEXT_TASK_ERROR", new Object[] {}), e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}

		// Reaching here means a task was found and built, so the result is not null.
		return taskDO;
	}
}
