package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IPseudoAttributeHandler;
import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.tasklist.ITaskListObjectType;
import com.emc.xcp.tasklist.ITasklistCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Computes the actions a task list row allows. Per-activity-definition flags are cached in static
 * maps shared by all handlers and never evicted.
 */
public class DefaultApplicableActionAttrHandler
				implements IPseudoAttributeHandler
{
	/** The m_map activity runtime. */
	private static final Map<String, ActivityRuntime> m_mapActivityRuntime = Collections.synchronizedMap(new HashMap<String, ActivityRuntime>());

	/**
	 * These maps are keyed by activity definition id. Each holds one flag per definition and is
	 * filled on first use.
	 */
	private static final Map<String, Boolean> m_mapRejectableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());

	private static final Map<String, Boolean> m_mapRepeatableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());

	private static final Map<String, Boolean> m_mapDelegableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());

	/** The m_workitem item. */
	private ITaskListObjectType m_workitemItem =
					TaskListObjectType.getTaskListObjectType(0);

	/** The m_queue item. */
	ITaskListObjectType m_queueItem =
					TaskListObjectType.getTaskListObjectType(1);

	/** The Constant LOGGER. */
	private static final Logger LOGGER =
					Logger.getLogger(DefaultApplicableActionAttrHandler.class);

	/**
	 * The cache passed in is handed to TaskListUtil when each row's actions are computed.
	 */
	private ITasklistCache tasklistCache;

	/**
	 * Instantiates a new default applicable action attr handler.
	 */
	public DefaultApplicableActionAttrHandler(ITasklistCache tasklistCache)
	{
		this.tasklistCache = tasklistCache;
	}

	/** The attributes required to compute the applicable actions. */
	private final TaskListAttrDescriptor[] REQUIRED_ATTRS =
					{new TaskListAttrDescriptor(m_workitemItem, "r_object_id"),
									new TaskListAttrDescriptor(m_workitemItem, "r_act_def_id"),
									new TaskListAttrDescriptor(m_workitemItem, "r_runtime_state"),
									new TaskListAttrDescriptor(m_workitemItem, "r_performer_name"),
									new TaskListAttrDescriptor(m_workitemItem, "a_wq_name"),
									new TaskListAttrDescriptor(m_queueItem, "router_id")};

	/* The various indices of the required attributes in attributes list */
	private final int r_object_id = 0;
	/**
	 * These indices must match the order of REQUIRED_ATTRS, because currentRow is read by
	 * position. Adding or reordering a descriptor means updating these constants.
	 */
	private final int r_act_def_id = 1;
	private final int r_runtime_state = 2;
	private final int r_performer_name = 3;
	private final int a_wq_name = 4;
	private final int router_id = 5;


	/**
	 * Gets the attribute.
	 *
	 * @param context    the context
	 * @param attr       the attr
	 * @param currentRow the current row
	 * @param locale     the locale
	 * @return the attribute
	 */
	@Override
	public Object getAttribute(IDatalistContext context,
														 IAttrDescriptor attr, Object[] currentRow, Locale locale)
	{
		DocbaseContext dctmContext = (DocbaseContext)context;
		List<String> actionList = new ArrayList<String>();
		IDfSession session = null;
		IDfSessionManager sessionManager = dctmContext.getSessionManager();
		try {
			session = sessionManager.getSession(dctmContext.getDocbase());
			actionList = getApplicableActions(session, getRequiredAttributeMap(
							session, currentRow), tasklistCache);
		} catch (DfException exp) {
			// DfException is only logged at debug level, and the row then gets an empty action
			// list. Other exceptions, such as the Integer.parseInt in getRequiredAttributeMap,
			// propagate.
			LOGGER.debug("Error while fetching the applicable actions for task " + (String)currentRow[0] + ". "
							+ exp.getMessage());
		} finally {
			if (session != null) {
				sessionManager.release(session);
			}
		}
		return actionList;
	}


	/**
	 * Returns the DCTM fields from the cached task list
	 * which are required to get the applicable actions for the current task
	 * @param session the active {@link IDfSession}
	 * @param currentRow the array from which the attributes have to be retrieved
	 * @return the map containing the key-value pairs of the required attributes
	 * for getting the applicable actions
	 * @throws DfException
	 */
	private Map<TaskActionsRequiredAttr, Object> getRequiredAttributeMap(
					IDfSession session, Object[] currentRow)
					throws DfException
	{
		Map<TaskActionsRequiredAttr, Object> reqAttrMap =
						new HashMap<TaskActionsRequiredAttr, Object>();
		// The activity definition id is used both as a value and as the cache key for the three
		// flag lookups below.
		String actDefId = (String)currentRow[r_act_def_id];
		reqAttrMap.put(TaskActionsRequiredAttr.TASK_ID, currentRow[r_object_id]);
		reqAttrMap.put(TaskActionsRequiredAttr.TASK_DEF_ID, actDefId);
		// The runtime state is taken through toString and parsed, so it works whether the row
		// holds a number or a string. A null value here throws a NullPointerException.
		reqAttrMap.put(TaskActionsRequiredAttr.TASK_STATE, Integer
						.parseInt(currentRow[r_runtime_state].toString()));
		reqAttrMap.put(TaskActionsRequiredAttr.TASK_PERFORMER,
						currentRow[r_performer_name]);
		reqAttrMap.put(TaskActionsRequiredAttr.QUEUE_NAME, currentRow[a_wq_name]);
		reqAttrMap.put(TaskActionsRequiredAttr.WF_ID, currentRow[router_id]);
		reqAttrMap.put(TaskActionsRequiredAttr.IS_REJECTABLE,
						isTaskRejectable(session, actDefId));
		reqAttrMap.put(TaskActionsRequiredAttr.IS_REPEATABLE,
						isTaskRepeatable(session, actDefId));
		reqAttrMap.put(TaskActionsRequiredAttr.IS_DELEGATABLE,
						isTaskDelegable(session, actDefId));
		return reqAttrMap;
	}


	/**
	 * Calculates the applicable actions for the task based on its dependency parameters.
	 * This calls a corresponding method in {@link TaskListUtil} to calculate the
	 * applicable actions.
	 * @param session the active {@link IDfSession}
	 * @param reqAttrMap the map containing the dependency attributes which is used to get
	 * applicable actions
	 * @return the {@link List} containing the applicable actions for the given task
	 * @throws DfException
	 */
	private List<String> getApplicableActions(IDfSession session,
																						Map<TaskActionsRequiredAttr, Object> reqAttrMap,
																						ITasklistCache tasklistCache) throws DfException
	{
		return TaskListUtil.getApplicableActionsForTaskList(session, reqAttrMap, tasklistCache);
	}

	/**
	 * Returns the required attributes for this function so that the required attributes are
	 * fetched first and stored in attr array
	 */
	@Override
	public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr)
	{
		return REQUIRED_ATTRS;
	}


	/**
	 * Gets the activity runtime.
	 *
	 * @param session the session
	 * @param actId   the act id
	 * @return the activity runtime
	 * @throws DfException the df exception
	 */
	private static ActivityRuntime getActivityRuntime(IDfSession session,
																										IDfId actId)
					throws DfException
	{
		ActivityRuntime actRuntimeObj = null;

		// A key mapped to null means an earlier lookup found no runtime. That lookup is retried
		// here instead of being served from the cache.
		if (m_mapActivityRuntime.containsKey(actId.getId())) {
			if (m_mapActivityRuntime.get(actId.getId()) != null) {
				actRuntimeObj = m_mapActivityRuntime.get(actId.getId());
				LOGGER.debug("Got ActivityRuntime object " + actRuntimeObj +
								" for activity " + actId.getId() +
								" from cache");
			} else {
				actRuntimeObj = TaskListUtil.getActivityRuntime(session, actId);
				m_mapActivityRuntime.remove(actId.getId());
				m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
				LOGGER.debug("Added ActivityRuntime object " + actRuntimeObj +
								" for activity " + actId.getId() +
								"into cache");
			}
		} else {
			// A null result is stored too, which makes the retry branch above apply on the next
			// call.
			actRuntimeObj = TaskListUtil.getActivityRuntime(session, actId);
			m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
		}

		return actRuntimeObj;
	}


	/**
	 * Checks if is task rejectable.
	 *
	 * @param session  the session
	 * @param actdefid the activity definition id
	 * @return the boolean
	 * @throws DfException the df exception
	 */
	private Boolean isTaskRejectable(IDfSession session, String actdefid)
					throws DfException
	{
		boolean isTaskRejectable = false;
		if (m_mapRejectableTask.containsKey(actdefid)) {
			isTaskRejectable = m_mapRejectableTask.get(actdefid);
			LOGGER.debug("Got isTaskRejectable=" + isTaskRejectable + " for activity " + actdefid + " from cache");
			return isTaskRejectable;
		}
		ActivityRuntime activityRuntime = getActivityRuntime(session, new DfId(
						actdefid));
		LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
		// With no activity runtime, the flag stays false and that false is cached permanently,
		// unlike the runtime map, which retries nulls.
		if (activityRuntime != null) {
			// Rejectable needs both conditions: a positive maximum number of selectable
			// activities, and at least one manual activity connected by a REJECTED flow.
			isTaskRejectable = (ModelUtils
							.getMaxNumOfSelectableActivities(
											activityRuntime.getActivityModel()) > 0)
							&& (ModelUtils.getConnectedManualActivities(
											activityRuntime.getActivityModel(), FlowType.REJECTED)
							.size() > 0);
			LOGGER.debug("isTaskRejectable()-> isTaskRejectable "
							+ isTaskRejectable);
		}
		// This re-check avoids overwriting a value another caller may have stored since the check
		// at the top. The map only synchronizes single calls, though, so this is not atomic.
		if (!m_mapRejectableTask.containsKey(actdefid)) {
			m_mapRejectableTask.put(actdefid, isTaskRejectable);
			LOGGER.debug("Added isTaskRejectable=" + isTaskRejectable + " for activity " + actdefid + " into cache");
		}

		return isTaskRejectable;
	}


	/**
	 * Checks if is task repeatable.
	 *
	 * @param session  the session
	 * @param actdefid the activity definition id
	 * @return the boolean
	 * @throws DfException the df exception
	 */
	private Boolean isTaskRepeatable(IDfSession session, String actdefid)
					throws DfException
	{
		boolean isTaskRepeatable = false;
		if (m_mapRepeatableTask.containsKey(actdefid)) {
			isTaskRepeatable = m_mapRepeatableTask.get(actdefid);
			LOGGER.debug("Got isTaskRepeatable=" + isTaskRepeatable + " for activity " + actdefid + " from cache");
			return isTaskRepeatable;
		}
		ActivityRuntime activityRuntime = getActivityRuntime(session, new DfId(
						actdefid));
		LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
		if (activityRuntime != null) {
			isTaskRepeatable = ModelUtils.isActivityRepeatable(activityRuntime
							.getActivityModel());
			LOGGER.debug("isTaskRepeatable()-> isTaskRepeatable "
							+ isTaskRepeatable);
		}
		if (!m_mapRepeatableTask.containsKey(actdefid)) {
			m_mapRepeatableTask.put(actdefid, isTaskRepeatable);
			LOGGER.debug("Added isTaskRepeatable=" + isTaskRepeatable + " for activity " + actdefid + " into cache");
		}
		return isTaskRepeatable;
	}


	/**
	 * Checks if is task delegable.
	 *
	 * @param session  the session
	 * @param actdefid the activity definition id
	 * @return the boolean
	 * @throws DfException the df exception
	 */
	private Boolean isTaskDelegable(IDfSession session, String actdefid)
					throws DfException
	{
		boolean isTaskDelegable = false;
		if (m_mapDelegableTask.containsKey(actdefid)) {
			isTaskDelegable = m_mapDelegableTask.get(actdefid);
			LOGGER.debug("Got isTaskDelegable=" + isTaskDelegable + " for activity " + actdefid + " from cache");
			return isTaskDelegable;
		}
		ActivityRuntime activityRuntime = getActivityRuntime(session, new DfId(
						actdefid));
		LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
		if (activityRuntime != null) {
			isTaskDelegable = ModelUtils.isActivityDelegable(activityRuntime
							.getActivityModel());
			LOGGER.debug("isTaskDelegable()-> isTaskDelegable "
							+ isTaskDelegable);
		}
		if (!m_mapDelegableTask.containsKey(actdefid)) {
			m_mapDelegableTask.put(actdefid, isTaskDelegable);
			LOGGER.debug("Added isTaskDelegable=" + isTaskDelegable + " for activity " + actdefid + " into cache");
		}
		return isTaskDelegable;
	}
}
