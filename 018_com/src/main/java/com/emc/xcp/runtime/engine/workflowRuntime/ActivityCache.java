/*
 * Lazily loads runtime process and activity models keyed by repository id and keeps them in three
 * named caches of the shared CacheRegistry. Each lookup reads the cache, and on a miss repeats the
 * read under the enum's lock before loading, so concurrent misses trigger a single load. A load
 * queries the repository for the process, builds its ProcessRuntime and caches both the process
 * and its activities. An activity lookup therefore fills the process cache too. A lookup that is
 * still empty after loading throws ModelNotFoundException. reset clears all three caches under the
 * same lock.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.ModelNotFoundException;
import com.seldevia.bpm.cache.CacheRegistry;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache used by Runtime Workflow Handlers
 */
public enum ActivityCache {

	INSTANCE;
	
	private static final String ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE = "ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE";
	private static final String PROCESS_ID_TO_RUNTIME_MODEL_CACHE = "PROCESS_ID_TO_RUNTIME_MODEL_CACHE";
	/**
	 * Reverse map from an activity model to the process model that contains it, filled together
	 * with the activity cache.
	 */
	private static final String ACTIVITY_RUNTIME_TO_PROCESS_RUNTIME_CACHE = "ACTIVITY_RUNTIME_TO_PROCESS_RUNTIME_CACHE";
		
	public ActivityRuntime getActivityModel(IDfSession session, IDfId activityId) throws DfException {
		ActivityRuntime activity = CacheRegistry.INSTANCE.getCachedObject(
				ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE, activityId, ActivityRuntime.class);
		if (activity == null) {
			synchronized (this) {
				activity = CacheRegistry.INSTANCE.getCachedObject(
						ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE, activityId, ActivityRuntime.class);
				// The second read inside the lock skips the load when another thread filled the
				// cache while this one waited.
				if (activity == null) {
					loadActivityModelFromRepository(session, activityId);
					activity = CacheRegistry.INSTANCE.getCachedObject(ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE, activityId, ActivityRuntime.class);
				}
			}
		}
		// The cache stays empty when the loader returned early: for example, no matching process
		// row leaves the namespace null, or the process has no URN and is not xcp20.
		if (activity == null) {
			throw new ModelNotFoundException("There is no model info process associated with the activity: " 
					+ activityId.getId() + " as it is not a XCP process");
		}
		return activity;
	}

	public  ProcessRuntime getProcessModel(IDfSession session, IDfId processId) throws DfException {
		ProcessRuntime process = CacheRegistry.INSTANCE.getCachedObject(
				PROCESS_ID_TO_RUNTIME_MODEL_CACHE, processId, ProcessRuntime.class);
		if (process == null) {
			synchronized (this) {
				process = CacheRegistry.INSTANCE.getCachedObject(
						PROCESS_ID_TO_RUNTIME_MODEL_CACHE, processId, ProcessRuntime.class);
				if (process == null) {
					loadProcessModelFromRepository(session, processId);
					process = CacheRegistry.INSTANCE.getCachedObject(PROCESS_ID_TO_RUNTIME_MODEL_CACHE, processId, ProcessRuntime.class);
				}
			}
		}
		if (process == null) {
			throw new ModelNotFoundException("There is no model info found for the process: " + processId.getId()
			           + " as it is not a XCP process");
		}
		return process;
	}

	/**
	 * Only reads the cache and never loads, so it returns an entry only for activities already
	 * loaded through getActivityModel or getProcessModel.
	 */
	public ProcessRuntime getProcess(ActivityRuntime activityRuntime) {
		return CacheRegistry.INSTANCE.getCachedObject(ACTIVITY_RUNTIME_TO_PROCESS_RUNTIME_CACHE,
				activityRuntime, ProcessRuntime.class);
	}

	private void loadProcessModelFromRepository(IDfSession session, IDfId processId) throws DfException {
		//get the name of the process
		String processSelectionquery = "select system_name from dm_process (all) where r_object_id = '" 
				+ processId.toString() + "'";
		IDfQuery query = new DfQuery(processSelectionquery);
		String processName = null;
		String namespace = null;
		IDfCollection coll = null;
		try {
			// The process's system_name is split by ModelLocator into namespace and type name. If
			// no row matches, both stay null and the loader returns without caching anything.
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			if (coll.next()) {
				String systemProcName = coll.getString("system_name");
				namespace = ModelLocator.getNamespace(systemProcName);
				processName = ModelLocator.getTypeName(systemProcName);
			}
		} finally {
			if (coll != null) {
				coll.close();
			}
		}
		loadProcessAndActivitiesModel(session, namespace, processName, processId);
	}

	/**
	 * Method to get read and cache the activity and process models by getting these from the repository
	 * @param session
	 * @param activityId
	 * @throws DfException
	 */
	private void loadActivityModelFromRepository(IDfSession session, IDfId activityId) throws DfException {
		//get the name of the process
		String processSelectionquery = "select system_name, r_object_id from dm_process (all) where r_act_def_id = '" 
				+ activityId.toString() + "' ENABLE(ROW_BASED)";
		IDfQuery query = new DfQuery(processSelectionquery);
		IDfId processId = null;
		String processName = null;
		String namespace = null;
		IDfCollection coll = null;
		try {
			// Only the first matching row is used; it also supplies the process id that the later
			// queries need.
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			if (coll.next()) {
				String processSystemName = coll.getString("system_name");
				namespace = ModelLocator.getNamespace(processSystemName);
				processName = ModelLocator.getTypeName(processSystemName);
				processId = coll.getId("r_object_id");
			}
		} finally {
			if (coll != null) {
				coll.close();
			}
		}
		loadProcessAndActivitiesModel(session, namespace, processName, processId);
	}

	private void loadProcessAndActivitiesModel(IDfSession session, String namespace, String processName, IDfId processId) throws DfException {
		// Without a namespace no artifact bundle can be located, so nothing is written and the
		// caller sees a miss.
		if (StringUtil.isEmptyOrNull(namespace)) {
			return;
		}
		try{
			String processURN = RuntimeArtifactLocator
					.getApplicationArtifactBundle(session, namespace).getUrnFromId(processId);
			// Without a URN, a process whose application type is xcp20 is reported as an error,
			// and any other process is left uncached.
			if(processURN == null){
				IDfProcessEx iDfProcess = (IDfProcessEx) session.getObject(processId);
				if (iDfProcess.getApplicationType().equalsIgnoreCase("xcp20")){
					throw new DfException("The process \"" + processName + ": " + processId.getId()
								+ "\" is an xcp process. But unable to load the model.");
				}
				//not an XCP20 process
				return;
			}
			ProcessRuntime processRuntime = (ProcessRuntime) RuntimeModelFactory.INSTANCE.
					getRuntimeModel(session, namespace, processURN);
			CacheRegistry.INSTANCE.writeToCache(PROCESS_ID_TO_RUNTIME_MODEL_CACHE, processId, processRuntime);
			Map<IDfId,String> activityIDToNameMap = new HashMap<>();
			// Lists the process's activity id and name pairs. Each id is then bound to the
			// ActivityRuntime found by that name in the process model.
			String getAllActivitiesQuery = "select r_act_def_id, r_act_name from dm_process (all)"
					+ " where r_object_id = '" + processId.toString() + "'";
			IDfQuery query = new DfQuery(getAllActivitiesQuery);
			IDfCollection coll = null;
			try {
				coll = query.execute(session, IDfQuery.DF_READ_QUERY);
				while (coll.next()) {
					IDfId actId = coll.getId("r_act_def_id");
					String actName = coll.getString("r_act_name");
					activityIDToNameMap.put(actId, actName);
				}
			} finally {
				if (coll != null) {
					coll.close();
				}
			}

			for (IDfId actId : activityIDToNameMap.keySet()) {
				// Rows that carry the null id are not cached.
				if (!actId.equals(DfId.DF_NULLID) && actId != DfId.DF_NULLID) {
					ActivityRuntime activityRuntime = processRuntime.getActivity(activityIDToNameMap.get(actId));
					CacheRegistry.INSTANCE.writeToCache(ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE, actId, activityRuntime);
					CacheRegistry.INSTANCE.writeToCache(ACTIVITY_RUNTIME_TO_PROCESS_RUNTIME_CACHE, activityRuntime, processRuntime);
				}
			}
		} catch(Exception e) {
			// Every failure here, including the xcp20 DfException thrown above, is wrapped in a
			// new DfException.
			throw new DfException(e);
		}
	}

	/**
	 * Resets (clears) all the cache 
	 */
	public void reset() {
		synchronized (this) {
			CacheRegistry.INSTANCE.clearCache(ACTIVITY_ID_TO_RUNTIME_MODEL_CACHE);
			CacheRegistry.INSTANCE.clearCache(PROCESS_ID_TO_RUNTIME_MODEL_CACHE);
			CacheRegistry.INSTANCE.clearCache(ACTIVITY_RUNTIME_TO_PROCESS_RUNTIME_CACHE);
		}
	}
}
