/*
 * Computes two task list pseudo columns, the process system name and the activity system name,
 * from a workitem's activity definition id. The outer handler only dispatches: its constructor
 * registers one inner handler for each of the two descriptors, and getAttribute and
 * getRequiredAttributes forward to the handler found for the descriptor. Each inner handler
 * declares the row columns it needs, opens a session from the DocbaseContext for every row, and
 * checks a static name cache keyed by the activity definition id. On a miss it fetches the
 * ActivityRuntime through a second shared static cache and derives the name with TaskListUtil. All
 * three caches are static synchronized maps shared by every instance, and nothing here removes
 * their entries.
 */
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
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The default pseudo attribute handler. The process_system_name <br>
 * and activity_system_name for the process name <br>
 * pseudo columns.
 * 
 */
public class DefaultPseudoAttrHandler implements IPseudoAttributeHandler
{
	/**
	 * Filled only by the constructor. Its keys are the exact descriptor instances that
	 * getAttrDescriptor hands out.
	 */
	Map<IAttrDescriptor, IPseudoAttributeHandler>	m_map			= new HashMap<IAttrDescriptor, IPseudoAttributeHandler>();
	// cache for Process system Names
	private final static Map<String, String>				m_mapProcSysNames	= Collections.synchronizedMap(new HashMap<String, String>());
	// cache for Activity system Names
	private final static Map<String, String>				m_mapActSysNames	= Collections.synchronizedMap(new HashMap<String, String>());
	// cache for ActivityRuntime objects
	private final static Map<String, ActivityRuntime> m_mapActivityRuntime = Collections.synchronizedMap(new HashMap<String, ActivityRuntime>());

	private static final Logger												LOGGER					=
		Logger.getLogger(DefaultPseudoAttrHandler.class);

	/**
	 * Looks up the ActivityRuntime for an activity id in a static cache shared by all instances. A
	 * cached null is treated as a miss, so the lookup is fetched again and the entry is replaced.
	 * The map is a synchronized HashMap, so each single call is locked.
	 */
	private static ActivityRuntime getActivityRuntime(IDfSession session, IDfId actId) throws DfException
	{
		ActivityRuntime actRuntimeObj = null;

		if (m_mapActivityRuntime.containsKey(actId.getId()))
		{
			if (m_mapActivityRuntime.get(actId.getId()) != null)
			{
				actRuntimeObj = m_mapActivityRuntime.get(actId.getId());
				LOGGER.debug("Got ActivityRuntime object " + actRuntimeObj + " for activity " + actId.getId() + " from cache");
			}
			else
			{
				actRuntimeObj = TaskListUtil.getActivityRuntime(session, actId);
				m_mapActivityRuntime.remove(actId.getId());
				m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
				LOGGER.debug("Added ActivityRuntime object " + actRuntimeObj + " for activity " + actId.getId() + "into cache");
			}
		}
		else
		{
			actRuntimeObj = TaskListUtil.getActivityRuntime(session, actId);
			// A null result is stored as well. The next call for this id then takes the refetch
			// branch above instead of returning the cached null.
			m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
		}

		return actRuntimeObj;
	}

	/**
	 * Constructor
	 */
	public DefaultPseudoAttrHandler()
	{
		// getAttrDescriptor returns the same static instance on every call, so these keys are the
		// very objects callers receive for ids 22 (process_system_name) and 23
		// (activity_system_name).
		m_map.put(TaskListAttrDescriptor.getAttrDescriptor(22),
			new ProcessSystemNameAttrHandler());
		m_map.put(TaskListAttrDescriptor.getAttrDescriptor(23),
			new TaskSystemNameAttrHandler());
	}

	@Override
	public Object getAttribute(IDatalistContext context, IAttrDescriptor attr, Object[] currentRow, Locale locale)
	{
		// Only the two descriptors registered in the constructor have a handler. The caller must
		// pass one of them, and getRequiredAttributes below has the same precondition.
		IPseudoAttributeHandler handler = m_map.get(attr);

		return handler.getAttribute(context, attr, currentRow, locale);
	}

	@Override
	public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr)
	{
		IPseudoAttributeHandler handler = m_map.get(attr);

		return handler.getRequiredAttributes(attr);
	}

	/**
	 * Resolves process_system_name from a row whose first cell holds the workitem's r_act_def_id.
	 */
	class ProcessSystemNameAttrHandler implements IPseudoAttributeHandler
	{
		ITaskListObjectType																		m_workitemItem		= TaskListObjectType
																																										.getTaskListObjectType(0);
		/**
		 * The order of this array fixes where each required value sits in currentRow.
		 */
		private final TaskListAttrDescriptor[]	REQUIRED_ATTRS	=
																																					{
																																					new TaskListAttrDescriptor(
																																																		 m_workitemItem,
																																																		 "r_act_def_id") };

		/**
		 * Must stay equal to the position of r_act_def_id in REQUIRED_ATTRS.
		 */
		private final int											act_def_id			= 0; // index of r_act_def_id in the row

		@Override
		public Object getAttribute(IDatalistContext context, IAttrDescriptor attr, Object[] currentRow, Locale locale)
		{
			DocbaseContext dctmContext = (DocbaseContext) context;

			IDfSession session = null;
			IDfSessionManager sessionManager = dctmContext.getSessionManager();

			try
			{
				// A fresh session is taken for each row and returned in the finally block, even
				// when the name comes from the cache.
				session = sessionManager.getSession(dctmContext.getDocbase());

				return getProcessSystemName(session, (String) currentRow[act_def_id]);
			}
			catch (DfException e)
			{
				// Failures are logged at debug level and give an empty cell, so one bad row does
				// not break the whole list.
				LOGGER.debug("Error while reading process system name for activity id " + (String) currentRow[act_def_id] +
										 ". " + e.getMessage());
				return "";
			}
			finally
			{
				// The session stays null when getSession itself throws, and in that case there is
				// nothing to release.
				if (session != null)
				{
					sessionManager.release(session);
				}
			}
		}

		@Override
		public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr)
		{
			return REQUIRED_ATTRS;
		}

		/**
		 * @param session
		 * @param actdefid
		 * @return the process system name, cached per activity definition id
		 * @throws DfException
		 */
		private String getProcessSystemName(final IDfSession session, String actdefid) throws DfException
		{
			String processSysName = "";

			// A hit returns without touching the repository, and a cached empty string also counts
			// as a hit.
			if (m_mapProcSysNames.containsKey(actdefid))
			{
				processSysName = m_mapProcSysNames.get(actdefid);
				LOGGER.debug("Got Process system name " + processSysName + " for activity " + actdefid + " from cache");
				return processSysName;
			}

			// The row holds the id as a string, so it is wrapped in a DfId before the runtime
			// lookup.
			ActivityRuntime activityRuntime = getActivityRuntime(session, new DfId(actdefid));
			LOGGER.debug("getProcessSystemName()-> activityRuntime " + activityRuntime);

			processSysName = TaskListUtil.getProcessSystemName(activityRuntime);
			LOGGER.debug("getProcessSystemName()-> processSysName " + processSysName);

			// The put is skipped when another call has stored a value for this id since the first
			// check.
			if (!m_mapProcSysNames.containsKey(actdefid))
			{
				m_mapProcSysNames.put(actdefid, processSysName);
				LOGGER.debug("Added Process system name " + processSysName + " for activity " + actdefid + " into cache");
			}

			return processSysName;
		}

	}

	/**
	 * Resolves activity_system_name from r_act_def_id at row index 0 and task_name at index 1.
	 */
	class TaskSystemNameAttrHandler implements IPseudoAttributeHandler
	{
		ITaskListObjectType																		m_workitemItem		= TaskListObjectType
																																										.getTaskListObjectType(0);
		ITaskListObjectType																		m_queueItem				= TaskListObjectType
																																										.getTaskListObjectType(1);
		/**
		 * Two columns from two object types, and their order gives the row indices 0 and 1 below.
		 */
		private final TaskListAttrDescriptor[]	REQUIRED_ATTRS	=
																																					{
																																					new TaskListAttrDescriptor(
																																																		 m_workitemItem,
																																																		 "r_act_def_id"),
																																					new TaskListAttrDescriptor(
																																																		 m_queueItem,
																																																		 "task_name") };

		private final int											act_def_id			= 0; // index of r_act_def_id in the row

		/**
		 * Must stay equal to the position of task_name in REQUIRED_ATTRS.
		 */
		private final int											task_name				= 1; // index of task_name in the row

		@Override
		public Object getAttribute(IDatalistContext context, IAttrDescriptor attr, Object[] currentRow, Locale locale)
		{
			DocbaseContext dctmContext = (DocbaseContext) context;

			IDfSession session = null;
			IDfSessionManager sessionManager = dctmContext.getSessionManager();

			try
			{
				session = sessionManager.getSession(dctmContext.getDocbase());

				return getTaskSystemName(session, (String) currentRow[act_def_id], (String) currentRow[task_name]);
			}
			catch (DfException e)
			{
				LOGGER.debug("Error while reading activity system name for activity id " + (String) currentRow[act_def_id] +
										 ". " + e.getMessage());
				return "";
			}
			finally
			{
				if (session != null)
				{
					sessionManager.release(session);
				}
			}
		}

		@Override
		public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr)
		{
			return REQUIRED_ATTRS;
		}

		/**
		 * @param session
		 * @param actdefid
		 * @param activityname
		 * @return the activity system name, cached per activity definition id
		 * @throws DfException
		 */
		private String getTaskSystemName(final IDfSession session, String actdefid, String activityname) throws DfException
		{
			String actSysName = "";

			// The cache key is the activity definition id alone. The name computed for the first
			// task_name seen with an id is returned for every later row with that id.
			if (m_mapActSysNames.containsKey(actdefid))
			{
				actSysName = m_mapActSysNames.get(actdefid);
				LOGGER.debug("Got Activity system name " + actSysName + " for activity " + actdefid + " from cache");
				return actSysName;
			}

			ActivityRuntime activityRuntime = getActivityRuntime(session, new DfId(actdefid));
			LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);

			// Unlike the process name, this derivation also takes the row's task name.
			actSysName = TaskListUtil.getActivitySystemName(activityRuntime, activityname);
			LOGGER.debug("getTaskSystemName()-> actSysName " + actSysName);

			if (!m_mapActSysNames.containsKey(actdefid))
			{
				m_mapActSysNames.put(actdefid, actSysName);
				LOGGER.debug("Added Activity system name " + actSysName + " for activity " + actdefid + " into cache");
			}

			return actSysName;
		}

	}

}
