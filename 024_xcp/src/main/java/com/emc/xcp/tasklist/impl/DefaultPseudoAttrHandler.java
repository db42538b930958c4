/*
 * Computes derived task-list columns from an activity definition id: the process system name, the
 * task system name, and whether the task can be rejected, repeated or delegated. The outer handler
 * keeps a map from attribute descriptor to one inner handler and forwards both getAttribute and
 * getRequiredAttributes to it. Each inner handler asks for the single r_act_def_id attribute and
 * reads that id from the row. It then checks its own static cache before loading the activity
 * model through getActivityRuntime, whose cache all five handlers share. Lookup failures are
 * logged at debug level and turned into an empty string or false.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IPseudoAttributeHandler;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultPseudoAttrHandler implements IPseudoAttributeHandler {

    /**
     * Per-instance dispatch table filled once by the constructor; lookups rely on the descriptor's
     * equals and hashCode, so the descriptor passed in has to match one of the five registered
     * ones.
     */
    Map<IAttrDescriptor, IPseudoAttributeHandler> m_map = new HashMap<IAttrDescriptor, IPseudoAttributeHandler>();
    /**
     * These caches are static, so they are shared by every instance and never evicted; an id seen
     * once keeps its first answer for the life of the class. They are synchronized HashMaps, so
     * each single call is locked.
     */
    private static final Map<String, String> m_mapProcSysNames = Collections.synchronizedMap(new HashMap<String, String>());
    private static final Map<String, String> m_mapActSysNames = Collections.synchronizedMap(new HashMap<String, String>());
    private static final Map<String, Boolean> m_mapRejectableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());
    private static final Map<String, Boolean> m_mapRepeatableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());
    private static final Map<String, Boolean> m_mapDelegableTask = Collections.synchronizedMap(new HashMap<String, Boolean>());
    /**
     * Shared by all five handlers through getActivityRuntime; unlike the value caches it can hold
     * null for an id, which getActivityRuntime treats as a miss and reloads.
     */
    private static final Map<String, ActivityRuntime> m_mapActivityRuntime = Collections.synchronizedMap(new HashMap<String, ActivityRuntime>());
    private static final Logger LOGGER = Logger.getLogger(DefaultPseudoAttrHandler.class);

    /**
     * Returns the activity model for actId, cached under its id string, in three cases. With no
     * key, it loads from ActivityCache and stores the result even when it is null. With a key
     * holding null, it loads again and replaces the entry. With a key holding a non-null value, it
     * returns that value without loading. A DfException from the load propagates to the caller and
     * nothing is stored.
     */
    private static ActivityRuntime getActivityRuntime(IDfSession session, final IDfId actId)
            throws DfException {
        ActivityRuntime actRuntimeObj = null;
        if (m_mapActivityRuntime.containsKey(actId.getId())) {
            if (m_mapActivityRuntime.get(actId.getId()) != null) {
                actRuntimeObj = m_mapActivityRuntime.get(actId.getId());
                LOGGER.debug("Got ActivityRuntime object " + actRuntimeObj + " for activity "
                        + actId.getId() + " from cache");
            } else {
                actRuntimeObj = ActivityCache.INSTANCE.getActivityModel(session, actId);
                m_mapActivityRuntime.remove(actId.getId());
                m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
                LOGGER.debug("Added ActivityRuntime object " + actRuntimeObj + " for activity "
                        + actId.getId() + "into cache");
            }
        } else {
            actRuntimeObj = ActivityCache.INSTANCE.getActivityModel(session, actId);
            m_mapActivityRuntime.put(actId.getId(), actRuntimeObj);
        }
        return actRuntimeObj;
    }

    /**
     * Registers one handler per descriptor, passing the numbers unchanged to
     * TaskListAttrDescriptor.getAttrDescriptor; each new instance builds its own five handlers
     * while the caches behind them stay shared.
     */
    public DefaultPseudoAttrHandler() {
        m_map.put(TaskListAttrDescriptor.getAttrDescriptor(22),
                new ProcessSystemNameAttrHandler());
        m_map.put(TaskListAttrDescriptor.getAttrDescriptor(23),
                new TaskSystemNameAttrHandler());
        m_map.put(TaskListAttrDescriptor.getAttrDescriptor(24),
                new RejectableTaskAttrHandler());
        m_map.put(TaskListAttrDescriptor.getAttrDescriptor(25),
                new RepeatableTaskAttrHandler());
        m_map.put(TaskListAttrDescriptor.getAttrDescriptor(26),
                new DelegableTaskAttrHandler());
    }

    @Override
    public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
            Locale locale) {
        // The handler is chosen by attr alone; session, row and locale pass through to it
        // unchanged.
        IPseudoAttributeHandler handler = m_map.get(attr);
        return handler.getAttribute(session, attr, currentRow, locale);
    }

    @Override
    public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
        // Callers use this to learn which columns to fetch before calling getAttribute; every
        // registered handler answers with a one-element array holding r_act_def_id.
        IPseudoAttributeHandler handler = m_map.get(attr);
        return handler.getRequiredAttributes(attr);
    }

    /**
     * Resolves the process system name through TaskUtils from the activity runtime and caches it
     * per activity definition id string.
     */
    class ProcessSystemNameAttrHandler implements IPseudoAttributeHandler {

        ITaskListObjectType m_workitemItem = TaskListObjectType
                .getTaskListObjectType(0);

        private final TaskListAttrDescriptor[] REQUIRED_ATTRS = { new TaskListAttrDescriptor(
                m_workitemItem, "r_act_def_id") };

        /**
         * Position of the activity definition id in currentRow, matching the single entry in
         * REQUIRED_ATTRS.
         */
        private final int act_def_id = 0;

        @Override
        public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
                Locale locale) {
            try {
                // The row value is cast to String, so the id has to arrive as a string.
                return getProcessSystemName(session, (String) currentRow[act_def_id]);
            } catch (DfException e) {
                LOGGER.debug("Error while reading process system name for activity id "
                        + (String) currentRow[act_def_id] + ". " + e.getMessage());
            }
            return "";
        }

        @Override
        public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
            return REQUIRED_ATTRS;
        }

        private String getProcessSystemName(IDfSession session, String actdefid)
                throws DfException {
            // On a hit the stored name is returned without touching the session; on a miss the
            // name is computed, so two threads missing at once may both compute it.
            String processSysName = "";
            ActivityRuntime activityRuntime = null;
            if (m_mapProcSysNames.containsKey(actdefid)) {
                processSysName = m_mapProcSysNames.get(actdefid);
                LOGGER.debug("Got Process system name " + processSysName + " for activity "
                        + actdefid + " from cache");
                return processSysName;
            } else {
                activityRuntime = getActivityRuntime(session, new DfId(actdefid));
                LOGGER.debug("getProcessSystemName()-> activityRuntime " + activityRuntime);
                processSysName = TaskUtils.getProcessSystemName(activityRuntime);
                LOGGER.debug("getProcessSystemName()-> processSysName " + processSysName);
                // Re-checks before storing so that, if another thread filled the entry meanwhile,
                // its value is kept and the first stored name stays cached; this call still
                // returns its own computed value.
                if (!m_mapProcSysNames.containsKey(actdefid)) {
                    m_mapProcSysNames.put(actdefid, processSysName);
                    LOGGER.debug("Added Process system name " + processSysName + " for activity "
                            + actdefid + " into cache");
                }
            }
            return processSysName;
        }
    }

    /**
     * Same flow as the process-name handler, but the value comes from
     * TaskUtils.getActivitySystemName and lives in the activity-name cache.
     */
    class TaskSystemNameAttrHandler implements IPseudoAttributeHandler {
        ITaskListObjectType m_workitemItem = TaskListObjectType
                .getTaskListObjectType(0);
        private final TaskListAttrDescriptor[] REQUIRED_ATTRS = { new TaskListAttrDescriptor(
                m_workitemItem, "r_act_def_id") };

        private final int act_def_id = 0;

        @Override
        public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
                Locale locale) {
            try {
                return getTaskSystemName(session, (String) currentRow[act_def_id]);
            } catch (DfException e) {
                LOGGER.debug("Error while reading activity system name for activity id "
                        + (String) currentRow[act_def_id] + ". " + e.getMessage());
            }
            return "";
        }

        @Override
        public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
            return REQUIRED_ATTRS;
        }

        private String getTaskSystemName(IDfSession session, String actdefid) throws DfException {
            String actSysName = "";
            ActivityRuntime activityRuntime = null;
            if (m_mapActSysNames.containsKey(actdefid)) {
                actSysName = m_mapActSysNames.get(actdefid);
                LOGGER.debug("Got Activity system name " + actSysName + " for activity " + actdefid
                        + " from cache");
                return actSysName;
            } else {
                activityRuntime = getActivityRuntime(session, new DfId(actdefid));
                LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
                actSysName = TaskUtils.getActivitySystemName(activityRuntime);
                LOGGER.debug("getTaskSystemName()-> actSysName " + actSysName);
                if (!m_mapActSysNames.containsKey(actdefid)) {
                    m_mapActSysNames.put(actdefid, actSysName);
                    LOGGER.debug("Added Activity system name " + actSysName + " for activity "
                            + actdefid + " into cache");
                }
            }
            return actSysName;
        }
    }

    /**
     * Flags whether the task can be rejected; the flag is computed once per activity definition id
     * and reused.
     */
    class RejectableTaskAttrHandler implements IPseudoAttributeHandler {
        ITaskListObjectType m_workitemItem = TaskListObjectType
                .getTaskListObjectType(0);
        private final TaskListAttrDescriptor[] REQUIRED_ATTRS = { new TaskListAttrDescriptor(
                m_workitemItem, "r_act_def_id") };

        private final int act_def_id = 0;

        @Override
        public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
                Locale locale) {
            try {
                return isTaskRejectable(session, (String) currentRow[act_def_id]);
            } catch (DfException e) {
                LOGGER.debug("Error while reading isTaskRejectable for activity id "
                        + (String) currentRow[act_def_id] + ". " + e.getMessage());
            }
            return false;
        }

        @Override
        public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
            return REQUIRED_ATTRS;
        }

        private boolean isTaskRejectable(IDfSession session, String actdefid) throws DfException {
            boolean isTaskRejectable = false;
            ActivityRuntime activityRuntime = null;
            if (m_mapRejectableTask.containsKey(actdefid)) {
                // Unboxes the cached Boolean; entries are only ever put as true or false, so a
                // present key never yields null here.
                isTaskRejectable = m_mapRejectableTask.get(actdefid);
                LOGGER.debug("Got isTaskRejectable=" + isTaskRejectable + " for activity "
                        + actdefid + " from cache");
                return isTaskRejectable;
            } else {
                activityRuntime = getActivityRuntime(session, new DfId(actdefid));
                LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
                // When no activity runtime is found the flag stays false, and that false is cached
                // like any computed answer.
                if (activityRuntime != null) {
                    // Both tests must hold: more than zero selectable activities, and at least one
                    // manual activity connected by a REJECTED flow. A maximum of 2 with no
                    // REJECTED-connected manual activities gives false. A maximum of 0 gives false
                    // without the second call being made, because && short-circuits.
                    isTaskRejectable = ModelUtils.getMaxNumOfSelectableActivities(activityRuntime
                            .getActivityModel()) > 0
                            && ModelUtils.getConnectedManualActivities(
                                    activityRuntime.getActivityModel(), FlowType.REJECTED).size() > 0;
                    LOGGER.debug("isTaskRejectable()-> isTaskRejectable " + isTaskRejectable);
                }
                if (!m_mapRejectableTask.containsKey(actdefid)) {
                    m_mapRejectableTask.put(actdefid, isTaskRejectable);
                    LOGGER.debug("Added isTaskRejectable=" + isTaskRejectable + " for activity "
                            + actdefid + " into cache");
                }
            }
            return isTaskRejectable;
        }
    }

    /**
     * Repeatable flag comes from ModelUtils.isActivityRepeatable on the activity model, cached per
     * id; a missing runtime gives false, which is cached too.
     */
    class RepeatableTaskAttrHandler implements IPseudoAttributeHandler {
        ITaskListObjectType m_workitemItem = TaskListObjectType
                .getTaskListObjectType(0);
        private final TaskListAttrDescriptor[] REQUIRED_ATTRS = { new TaskListAttrDescriptor(
                m_workitemItem, "r_act_def_id") };

        private final int act_def_id = 0;

        @Override
        public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
                Locale locale) {
            try {
                return isTaskRepeatable(session, (String) currentRow[act_def_id]);
            } catch (DfException e) {
                LOGGER.debug("Error while reading isTaskRepeatable for activity id "
                        + (String) currentRow[act_def_id] + ". " + e.getMessage());
            }
            return false;
        }

        @Override
        public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
            return REQUIRED_ATTRS;
        }

        private boolean isTaskRepeatable(IDfSession session, String actdefid) throws DfException {
            boolean isTaskRepeatable = false;
            ActivityRuntime activityRuntime = null;
            if (m_mapRepeatableTask.containsKey(actdefid)) {
                isTaskRepeatable = m_mapRepeatableTask.get(actdefid);
                LOGGER.debug("Got isTaskRepeatable=" + isTaskRepeatable + " for activity "
                        + actdefid + " from cache");
                return isTaskRepeatable;
            } else {
                activityRuntime = getActivityRuntime(session, new DfId(actdefid));
                LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
                if (activityRuntime != null) {
                    isTaskRepeatable = ModelUtils.isActivityRepeatable(activityRuntime
                            .getActivityModel());
                    LOGGER.debug("isTaskRepeatable()-> isTaskRepeatable " + isTaskRepeatable);
                }
                if (!m_mapRepeatableTask.containsKey(actdefid)) {
                    m_mapRepeatableTask.put(actdefid, isTaskRepeatable);
                    LOGGER.debug("Added isTaskRepeatable=" + isTaskRepeatable + " for activity "
                            + actdefid + " into cache");
                }
            }
            return isTaskRepeatable;
        }
    }

    /**
     * Delegable flag follows the same pattern, using ModelUtils.isActivityDelegable and its own
     * cache.
     */
    class DelegableTaskAttrHandler implements IPseudoAttributeHandler {
        ITaskListObjectType m_workitemItem = TaskListObjectType
                .getTaskListObjectType(0);
        private final TaskListAttrDescriptor[] REQUIRED_ATTRS = { new TaskListAttrDescriptor(
                m_workitemItem, "r_act_def_id") };

        private final int act_def_id = 0;

        @Override
        public Object getAttribute(IDfSession session, IAttrDescriptor attr, Object[] currentRow,
                Locale locale) {
            try {
                return isTaskDelegable(session, (String) currentRow[act_def_id]);
            } catch (DfException e) {
                LOGGER.debug("Error while reading isTaskDelegable for activity id "
                        + (String) currentRow[act_def_id] + ". " + e.getMessage());
            }
            return false;
        }

        @Override
        public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor attr) {
            return REQUIRED_ATTRS;
        }

        private boolean isTaskDelegable(IDfSession session, String actdefid) throws DfException {
            boolean isTaskDelegable = false;
            ActivityRuntime activityRuntime = null;
            if (m_mapDelegableTask.containsKey(actdefid)) {
                isTaskDelegable = m_mapDelegableTask.get(actdefid);
                LOGGER.debug("Got isTaskDelegable=" + isTaskDelegable + " for activity "
                        + actdefid + " from cache");
                return isTaskDelegable;
            } else {
                // The runtime loaded here lands in the shared runtime cache, so a later lookup by
                // any of the other handlers for this id skips the model load.
                activityRuntime = getActivityRuntime(session, new DfId(actdefid));
                LOGGER.debug("getTaskSystemName()-> activityRuntime " + activityRuntime);
                if (activityRuntime != null) {
                    isTaskDelegable = ModelUtils.isActivityDelegable(activityRuntime
                            .getActivityModel());
                    LOGGER.debug("isTaskDelegable()-> isTaskDelegable " + isTaskDelegable);
                }
                if (!m_mapDelegableTask.containsKey(actdefid)) {
                    m_mapDelegableTask.put(actdefid, isTaskDelegable);
                    LOGGER.debug("Added isTaskDelegable=" + isTaskDelegable + " for activity "
                            + actdefid + " into cache");
                }
            }
            return isTaskDelegable;
        }
    }

}
