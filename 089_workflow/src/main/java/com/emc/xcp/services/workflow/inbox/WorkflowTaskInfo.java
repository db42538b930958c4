package com.emc.xcp.services.workflow.inbox;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessParameterMetaData;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.common.WfCommonResources;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.common.WorkflowActivityInfoStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A helper class that provides additional information about the receiver
 * of a workflow task.
 *
 */
public class WorkflowTaskInfo implements IWorkflowTaskInfo{


    /**
     * Compared against the process's r_act_type value for this activity.
     */
    public static final int ACTIVITY_TYPE_STEP   = 0;
    public static final int ACTIVITY_TYPE_BEGIN = 1;
    public static final int ACTIVITY_TYPE_END  = 2;

    private WorkflowTask m_wfTask;
    private WorkflowActivityInfoStore m_actStore;
    private int m_thisActIndex;

    // lookup activity name --> activity id
    private Map m_actIdLookup = new HashMap();

    /** List of activity objects, one for each next activity */
    private List m_nextActObjs;
    /** List of activity objects, one for each previous activity */
    private List m_prevActObjs;


    /** Creates a new instance of WorkflowTaskInfo */
    protected WorkflowTaskInfo(WorkflowTask wfTask, WorkflowActivityInfoStore actStore) throws DfException {
        m_wfTask = wfTask;
        m_actStore = actStore;
        IDfTypedObject process = m_wfTask.getProcess();
        IDfTypedObject witem = m_wfTask.getWorkitem();
        // Position of this work item's activity within the process's repeating activity
        // attributes. getCurrentActivityType reads r_act_type at this same position, so both
        // attributes must stay aligned.
        m_thisActIndex = process.findString("r_act_def_id",
          witem.getString("r_act_def_id"));
        initActivityIdLookup(process);
    }


    /** _____________________________________________________________________________________________________
     *
     * CONTRACT METHODS
     *
     *  _____________________________________________________________________________________________________
     */

    /**
     * Returns the list of all users that are defined as the performer of the next workflow
     * activity.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfList getNextActivityPerformers(int index) throws DfException {
        return getActivitiesPerformers(getSession(), getNextActObjs(), index, true);
    }


    /**
     * Returns the list of all users that are defined as the performer of the next forward
     * workflow activity. For a sequential activity that leads back to itself, the performers
     * that have already completed (and the current performer) are left out.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfList getNextForwardActivityPerformers(int index) throws DfException {
        IDfList rv = getNextActivityPerformers(index);
        if (m_wfTask.isSequentialActivity() &&
          getActAttr(getNextActObjs(), index, "r_object_id").equals(
          m_wfTask.getActivityId().toString())) {
            // Drops completed+1 entries from the front, e.g. 4 performers with 1 completed removes
            // 2 and leaves the last 2. This assumes the list is in sequence order and the loop
            // returns to this same activity.
            int remainingCount = getCompletedItems()+1;  // add in this performer
            // remove the performers that have already completed (+1 for current performer)
            for (int perfIndex=0; perfIndex < remainingCount; perfIndex++)
                rv.remove(0);
        }
        return rv;
    }


    /**
     * Returns the list of all users that are defined as the performer of the next reject workflow
     * activity. For a sequential activity that leads back to itself, only the performers
     * that have already completed are kept.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfList getNextRejectActivityPerformers(int index) throws DfException {
        IDfList rv = getNextActivityPerformers(index);
        if (m_wfTask.isSequentialActivity() &&
          getActAttr(getNextActObjs(), index, "r_object_id").equals(
          m_wfTask.getActivityId().toString())) {
            // Keeps only indices 0..completed-1. For example, 4 performers with 2 completed gives
            // remainingCount 1, so indices 3 and 2 are removed and the first 2 stay. With 0
            // completed, every entry is removed.
            int remainingCount = getCompletedItems() -1;  // remove current performer
            // remove the performers that haven't yet completed
            for (int perfIndex=rv.getCount()-1; perfIndex > remainingCount; perfIndex--)
                rv.remove(perfIndex);
        }
        return rv;
    }


    /**
     * Returns the number of activities that are connected to the current workflow task
     */
    public int getNextActivitiesCount() throws DfException {
        return getNextActObjs().size();
    }


    /**
     * Returns the attachments in the package for the next activity.  If an activity has more than
     * one port, then each port can be associated with a different package.  The next activity index
     * determines which package is used.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfEnumeration getNextActivityAttachments(int index) throws DfException {
        Enumeration enumeration = null;
        // An end activity has no outgoing links, so a null enumeration is passed on.
        if (getCurrentActivityType() != ACTIVITY_TYPE_END) {
            List attachList = new LinkedList();
            IDfTypedObject process = m_wfTask.getProcess();
            IDfTypedObject currentAct = m_wfTask.getActivity();

            // get the activity names
            String currentActName = m_actStore.getActNameById(
              currentAct.getString("r_object_id"));
            IDfTypedObject nextAct = getNextAct(index);
            String nextActName = m_actStore.getActNameById(
              nextAct.getString("r_object_id"));

            // search for the link that goes from the current activity to the next activity
            int size = process.getValueCount("r_link_src_act");
            int linkIndex = -1;
            for (int i=0; i < size; i++) {
                String srcActName = process.getRepeatingString("r_link_src_act", i);
                String destActName  = process.getRepeatingString("r_link_dest_act", i);
                // Links are matched by activity name, so names in the act store must equal the
                // process's link attributes. Only the first matching link is used.
                if (srcActName.equals(currentActName) && destActName.equals(nextActName)) {
                    linkIndex = i;
                    break;
                }
            }
            // get the current activity's out port for this link
            String currentActPortName = process.getRepeatingString(
              "r_link_src_port", linkIndex);

            // search the current activity for the matching port
            size = currentAct.getValueCount("r_port_name");
            // Every port whose name matches contributes its package, so several packages can be
            // merged into one result.
            for (int i=0; i < size; i++) if (
              currentAct.getRepeatingString("r_port_name", i).equals(currentActPortName)) {
                String packageName = currentAct.getRepeatingString("r_package_name", i);
                IWorkflowTaskAttachment attach = m_wfTask.getAttachment(packageName);
                // Packages without an attachment on the task are skipped rather than failing.
                if (attach != null) appendAttachments(attach, attachList, null);
            }
            enumeration = Collections.enumeration(attachList);
        }
        return WfUtil.dfEnumeration(enumeration);
    }


    /**
     * Returns the next activity in the specified index
     */
    public IDfTypedObject getNextActivity(int index) throws DfException {
        String idStr = getNextActAttr(index, "r_object_id");
        return m_actStore.getActById(idStr);
    }


    /**
     * Returns the previous activity in the specified index
     */
    public IDfTypedObject getPreviousActivity(int index) throws DfException {
        String idStr = getPrevActAttr(index, "r_object_id");
        return m_actStore.getActById(idStr);
    }


    /**
     * Returns the number of previous activities that are connected to the current workflow task
     */
    public int getPreviousActivitiesCount() throws DfException {
        return getPrevActObjs().size();
    }


    /**
     * Returns the attachments in the package for the previous activity.
     * @param index specifies the activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfEnumeration getPreviousActivityAttachments(int index) throws DfException {
        Enumeration enumeration = null;
        // A begin activity has no incoming links, so a null enumeration is passed on.
        if (getCurrentActivityType() != ACTIVITY_TYPE_BEGIN) {
            List attachList = new LinkedList();
            IDfTypedObject process = m_wfTask.getProcess();
            IDfTypedObject currentAct = m_wfTask.getActivity();

            // get the activity names
            String currentActName = m_actStore.getActNameById(
              currentAct.getString("r_object_id"));
            IDfTypedObject prevAct = getPrevAct(index);
            String prevActName = m_actStore.getActNameById(
              prevAct.getString("r_object_id"));

            // search for the link that goes from the previous activity to the current activity
            int size = process.getValueCount("r_link_src_act");
            int linkIndex = -1;
            for (int i=0; i < size; i++) {
                String srcActName = process.getRepeatingString("r_link_src_act", i);
                String destActName  = process.getRepeatingString("r_link_dest_act", i);
                if (srcActName.equals(prevActName) && destActName.equals(currentActName)) {
                    linkIndex = i;
                    break;
                }
            }
            // get the current activity's in port for this link
            String currentActPortName = process.getRepeatingString("r_link_dest_port", linkIndex);

            // search the current activity for the matching port
            size = currentAct.getValueCount("r_port_name");
            for (int i=0; i < size; i++) if (
              currentAct.getRepeatingString("r_port_name", i).equals(currentActPortName)) {
                String packageName = currentAct.getRepeatingString("r_package_name", i);
                IWorkflowTaskAttachment attach = m_wfTask.getAttachment(packageName);
                if (attach != null) appendAttachments(attach, attachList, null);
            }
            enumeration = Collections.enumeration(attachList);
        }
        return WfUtil.dfEnumeration(enumeration);
    }


    /**
     * Returns the list of all users that are defined as the performer of the previous workflow
     * activity.
     * @param index specifies the previous activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public IDfList getPreviousActivityPerformers(int index) throws DfException {
        IDfList rv = getActivitiesPerformers(getSession(), getPrevActObjs(), index, false);
        if (m_wfTask.isSequentialActivity() &&
          getActAttr(getPrevActObjs(), index, "r_object_id").equals(
          m_wfTask.getActivityId().toString())) {
            // Same trimming as the reject case, keeping the first completed entries.
            int remainingCount = getCompletedItems() -1;  // remove current performer
            // When nothing has completed yet (remainingCount -1), the full list is returned
            // instead of an empty one.
            if (remainingCount >= 0)
                // remove the performers that haven't yet completed
                for (int perfIndex=rv.getCount()-1; perfIndex > remainingCount; perfIndex--)
                    rv.remove(perfIndex);
        }
        return rv;
    }


    /**
     * Returns the name of the specified previous activity.
     * @param index specifies the previous activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public String getPreviousActivityName(int index) throws DfException {
        return getPrevActAttr(index, "object_name");
    }


    /**
     * Returns the type of the performer of the specified previous activity.
     * @param index specifies the previous activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public int getPreviousActivityPerformerType(int index) throws DfException {
        // Throws NumberFormatException if performer_type is not numeric text.
        return Integer.parseInt(getPrevActAttr(index, "performer_type"));
    }


    /**
     * Returns the name of the specified next activity.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public String getNextActivityName(int index) throws DfException {
        return getNextActAttr(index, "object_name");
    }


    /**
     * Returns the type of the performer of the specified next activity.
     * @param index specifies the next activity. An activity in the workflow process definition
     *   can be connected to more than one activity. Index 0 signifies the first of all the
     *   activities that are connected to the current activity.
     */
    public int getNextActivityPerformerType(int index) throws DfException {
        return Integer.parseInt(getNextActAttr(index, "performer_type"));
    }


    /**
     * Returns the type of the current workflow activity
     */
    public int getCurrentActivityType() throws DfException {
        return m_wfTask.getProcess().getRepeatingInt("r_act_type", m_thisActIndex);
    }


    /**
     * Returns the type of the performer of the current workflow activity
     */
    public int getCurrentActivityPerformerType() throws DfException {
        return m_wfTask.getActivity().getInt("performer_type");
    }


    /** _____________________________________________________________________________________________________
     *
     * ACCESSOR METHODS
     *
     *  _____________________________________________________________________________________________________
     */

    protected IDfSessionManager getSessionManager() { return m_wfTask.getSessionManager(); }
    protected String getDocbaseName() { return m_wfTask.getDocbaseName(); }
    protected IDfSession getSession() { return m_wfTask.getSession(); }

    /** List of "dm_activity" objects */
    protected List getNextActObjs() throws DfException {
        // Lazy load: null means not loaded yet. Later calls reuse the cached list for the life of
        // this object.
        if (m_nextActObjs == null) initNextActivitiesInfo();
        return m_nextActObjs;
    }

    /** List of "dm_activity" objects */
    protected List getPrevActObjs() throws DfException {
        if (m_prevActObjs == null) initPreviousActivitiesInfo();
        return m_prevActObjs;
    }

    /** Returns the number of performers that have completed their work item in a
     * sequential activity */
    protected int getCompletedItems() throws DfException{
        IDfWorkflow wf = m_wfTask.getWorkflow();
        IDfWorkitem witem  = m_wfTask.getWorkitem();
        int seqno = witem.getActSeqno();

        int index = wf.findInt("r_act_seqno",seqno);
        int completedWitem = 0;
        // findInt returns a negative index when the sequence number is absent, in which case 0 is
        // reported as completed.
        if ( index >= 0 ) {
            completedWitem = wf.getCompleteWitem( index);
        }
        return completedWitem;

    }

    /** _____________________________________________________________________________________________________
     *
     * PRIVATE
     *
     *  _____________________________________________________________________________________________________
     */

    private void initActivityIdLookup(IDfTypedObject process) throws DfException {
        int count = process.getValueCount("r_act_name");
        for (int i=0; i < count; i++) {
            String actName = process.getRepeatingString("r_act_name", i);
            String actId = process.getRepeatingString("r_act_def_id", i);
            m_actIdLookup.put(actName, actId);
        }
    }

    private void initNextActivitiesInfo() throws DfException {
        // if the fields are already initialized, just return
        if (m_nextActObjs != null) return;

        // if current activity is an end activity, there are no "next" activities
        if (getCurrentActivityType() != ACTIVITY_TYPE_END) {
            IDfTypedObject process = m_wfTask.getProcess();

            // get the list of activity names & extract all their ids
            IDfList nameList = getNextActivityNames(process);
            int size = nameList.getCount();
            List list = new LinkedList();
            for (int i=0; i < size; i++) {
                // lookup the activity id for the name and collect it into a list
                String actName = nameList.getString(i);
                String actId = (String) m_actIdLookup.get(actName);
                list.add(actId);
            }

            // lookup the activitiy objects using the id, and save those objects in list
            IDfCollection coll = null;
            // Entries follow the row order of the returned collection, not the order of the name
            // list. Indices used by callers refer to this list.
            m_nextActObjs = new ArrayList(list.size());
            try {
                coll = WfUtil.getObjectsByAttribute(getSession(), "r_object_id", "dm_activity",
                  "r_object_id", Collections.enumeration(list));
                while (coll.next()) {
                    String actObjId = coll.getString("r_object_id");
                    m_nextActObjs.add(m_actStore.getActById(actObjId));
                }
            } finally {
                // we got what we want already, so ignore any close errors
                if (coll != null) { try { coll.close(); } catch (DfException toughluck) { } }
            }
        } else {
            // Marks the lookup as done so it is not repeated. The shared empty list is immutable,
            // so nothing may be added to it.
            m_nextActObjs = Collections.EMPTY_LIST;  // no next activities, indicate we tried
        }
    }


    /**
     * Determines the performer(s) of the activity at the given index of the activity list.
     */
    private IDfList getActivitiesPerformers(IDfSession dfsession,
      List actList, int index, boolean bNextTasks)
    throws DfException {
        IDfList list = null;
        String taskName = getActAttr(actList, index, "object_name");
        int perfType = Integer.parseInt(getActAttr(actList, index, "performer_type"));

        // determine the performer(s)
        switch (perfType) {
            case 0:  // PERFORMER_SUPERVISOR
                list = DfcUtil.getList(2, 1);
                list.appendString(resolveAlias(dfsession, m_wfTask.getWorkflow().
                  getString("supervisor_name")));
                break;
            case 1:  // PERFORMER_DOCBASE_OWNER
                list = DfcUtil.getList(2, 1);
                list.appendString(resolveAlias(dfsession, dfsession.getDocbaseOwnerName()));
                break;
            case 2: // PERFORMER_ACTIVITY_PERFORMER
                list = DfcUtil.getList(2, 1);
                if (bNextTasks) {
                    // findString returns -1 when no act_performer_to entry names this task. In
                    // that case the performer falls back to the current session user.
                    if(getTaskNameInActPerformerToIndex(m_wfTask.getProcess(),taskName) > -1 ){
                       list = getPerformerOfActPerformerFrom(taskName);
                    } else {
                        list.appendString( dfsession.getUser(null).getUserName());
                    }
                } else {
                    list.appendString(resolveAlias(dfsession,
                      getActAttr(actList, index, "performer_name")));
                }
                break;
            case 3: // PERFORMER_USER
                if (hasDynamicPerformer(dfsession, taskName)) {
                    // get the values from process data
                    list = (DfList)Util.getWorkflowPerformers(m_wfTask.getWorkflow(), taskName);
                } else {
                    String performer = getActAttr(actList, index, "performer_name");

                    if (WfUtil.isAttributeValueFromProcessData(performer)) {
                        list = DfcUtil.getList(2, 1);
                        list = resolveProcessData(
                            m_wfTask.getWorkitem(),
                            (IDfProcessEx)dfsession.getObject(m_wfTask.getProcessId()),
                            performer);
                        // When process data yields a single empty value, it is replaced with a
                        // readable placeholder followed by the original expression.
                        if (list.getCount() == 1 && WfUtil.isEmpty(list.getString(0))) {
                            list.setString(0, WfCommonResources.getString("TO_BE_RESOLVED_FROM_PROCESS_DATA")  + ": " + performer);
                        }
                    }
                    else {
                        list = DfcUtil.getList(2, 1);
                        list.appendString(resolveAlias(dfsession, performer));
                    }
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
                if (hasDynamicPerformer(dfsession, taskName)) {
                    // get the values from process data
                    list = (DfList)Util.getWorkflowPerformers(m_wfTask.getWorkflow(), taskName);
                } else {
                    list = DfcUtil.getList(2, 1);
                    list.appendString(resolveAlias(dfsession, getActAttr(actList, index, "performer_name")));
                }
                break;
            case 8: // PERFORMER_SEQUENTIAL_PERFORMERS
            case 9: // PERFORMER_PARALLEL_PERFORMERS
                taskName = getActAttr(actList, index, "object_name");
                if (hasDynamicPerformer(dfsession, taskName)) {
                    // get the values from process data
                    list = (DfList)Util.getWorkflowPerformers(m_wfTask.getWorkflow(), taskName);
                } else {
                    // Sequential and parallel performers are stored as a repeating attribute. All
                    // values are resolved in their stored order, which the sequential trimming
                    // above relies on.
                    IDfTypedObject tobj = (IDfTypedObject)actList.get(index);
                    int attrCount = tobj.getValueCount("performer_name");
                    list = DfcUtil.getList(2, attrCount);
                    for (int i=0; i < attrCount; i++)
                        list.appendString(resolveAlias(dfsession,
                          tobj.getRepeatingString("performer_name", i)));
                }
                break;
            // Performer types not listed here are rejected rather than returning an empty list.
            default:
                String[] formatArgs = {"Unknown performer type: " + perfType};
                throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
        }
        return list;
    }


    private void initPreviousActivitiesInfo() throws DfException {
        // if the fields are already initialized, just return
        if (m_prevActObjs != null) return;

        // if current activity is a begin activity, there are no "previous" activities
        if (getCurrentActivityType() != ACTIVITY_TYPE_BEGIN) {
            IDfTypedObject process = m_wfTask.getProcess();

            // get the list of activity names & extract all their ids
            IDfList nameList = getPreviousActivityNames(process);
            int size = nameList.getCount();
            List list = new LinkedList();
            for (int i=0; i < size; i++) {
                String actName = nameList.getString(i);
                String actId = (String) m_actIdLookup.get(actName);
                list.add(actId);
            }

            // lookup the activitiy objects using the id, and save those objects in list
            IDfCollection coll = null;
            m_prevActObjs = new ArrayList(list.size());
            try {
                coll = queryPreviousActivities(getSession(), Collections.enumeration(list));
                while (coll.next()) {
                    String actObjId = coll.getString("r_object_id");
                    m_prevActObjs.add(m_actStore.getActById(actObjId));
                }
            } finally {
                // we got what we want already, so ignore any close errors
                if (coll != null) { try { coll.close(); } catch (DfException toughluck) { } }
            }
        } else {
            // Same as above for previous activities: tried once, and the result must never be
            // modified.
            m_prevActObjs = Collections.EMPTY_LIST; // no previous activities, indicate we tried
        }
    }


    // retrieves a specific attribute for the "next" activity
    private String getNextActAttr(int index, String attr) throws DfException {
        return getNextAct(index).getString(attr);
    }

    private IDfTypedObject getNextAct(int index) throws DfException {
        return (IDfTypedObject) getNextActObjs().get(index);
    }

    // retrieves a specific attribute for the "previous" activity
    private String getPrevActAttr(int index, String attr) throws DfException {
        return getPrevAct(index).getString(attr);
    }

    private IDfTypedObject getPrevAct(int index) throws DfException {
        return (IDfTypedObject) getPrevActObjs().get(index);
    }

    private String getActAttr(List list, int index, String attr) throws DfException {
        return ((IDfTypedObject)list.get(index)).getString(attr);
    }


    private void appendAttachments(IWorkflowTaskAttachment attach, List list, String attrs)
    throws DfException {
        // A null attrs argument is passed through as is.
        IDfList docList = attach.getDocumentsEx(getSession(), attrs);
        int docCount = docList.getCount();
        for (int index=0; index < docCount; index++)
            list.add((IDfTypedObject)docList.get(index));
    }


    private IDfCollection queryPreviousActivities(IDfSession dfsession, Enumeration enumeration)
    throws DfException {
        IDfCollection coll = null;
        if (enumeration.hasMoreElements()) {
            StringBuffer strBuf = new StringBuffer(128);
            // The subquery limits the result to activities that already have work items in this
            // workflow, so only predecessors that actually ran are returned. (ALL) searches every
            // version of dm_activity, not only the current one.
            strBuf.append("SELECT r_object_id FROM dm_activity (ALL) WHERE r_object_id IN ")
              .append("(SELECT r_act_def_id from dmi_workitem where r_workflow_id='")
              .append(m_wfTask.getWorkflowId().toString()).append("' AND r_act_def_id IN (");
            // The id list comes from the process's link table. An empty enumeration skips the
            // query entirely, and the method then returns null.
            WfUtil.buildValueList(enumeration, strBuf);
            strBuf.append("))");

            IDfQuery query = DfcUtil.getQuery();
            query.setDQL(strBuf.toString());
            coll = query.execute(dfsession, IDfQuery.DF_READ_QUERY);
        }
        return coll;
    }

    // resolves an alias ('%' prefix) against the workflow, or a qualified alias ('.') globally
    private String resolveAlias(IDfSession dfsession, String strToResolve)
      throws DfException {
        String retStr = strToResolve;
        // Only strings containing '%' are treated as aliases. Without a '.', the alias is resolved
        // in the workflow's scope; with one, it is resolved with no object scope.
        if (retStr.indexOf('%') != -1) {
            if (retStr.indexOf('.') == -1) {
                try {
                    retStr = dfsession.resolveAlias(m_wfTask.getWorkflowId(), retStr);
                    // Resolution failures are ignored, and the unresolved string is used.
                    dfsession.getMessage(3);
                } catch (DfException e) {    }
            } else {
                try { retStr = dfsession.resolveAlias(null, retStr);
                    dfsession.getMessage(3);
                } catch (DfException e) {    }
            }
            // A null or empty resolution falls back to the original text, so callers never receive
            // an empty performer from here.
            if (retStr == null || retStr.length() == 0) retStr = strToResolve;
        }
        return retStr;
    }


    private boolean hasDynamicPerformer(IDfSession dfsession, String taskName) throws DfException {
        return WfUtil.hasDynamicPerformer(m_wfTask.getProcess(), taskName);
    }

    private IDfList getNextActivityNames(IDfTypedObject process) throws DfException {
        IDfList list = DfcUtil.getList();

        // get the workflow activities directly
        // first get the forward activities
        IDfList actList = m_wfTask.getNextForwardActivities();

        // append 'reject' activities -> list
        IDfList rejectActList = m_wfTask.getNextRejectActivities();
        // Reject targets are appended after the forward ones. Indices therefore list forward
        // activities first, then reject activities.
        int count = rejectActList.getCount();
        for (int i=0; i < count; i++)
            actList.append(rejectActList.get(i));

        // lookup the activity names using the id
        count = actList.getCount();
        for (int i=0; i < count; i++) {
            IDfTypedObject act = (IDfTypedObject)actList.get(i);
            // Maps each activity object id back to its position in the process, so the name stored
            // at that same position can be read.
            int actIndex = process.findId("r_act_def_id", act.getId("r_object_id"));
            list.append(process.getRepeatingString("r_act_name", actIndex));
        }

        return list;
    }

    private IDfList getPreviousActivityNames(IDfTypedObject process) throws DfException {
        IDfList list = DfcUtil.getList();

        String actName = m_actStore.getActNameById(m_wfTask.getActivityId().toString());
        int count = process.getValueCount("r_link_name");
        for (int i=0; i < count; i++) {
            String destActivity = process.getRepeatingString("r_link_dest_act",i);
            // The activity name must match exactly. Every link ending at this activity adds its
            // source, so an activity with two links in appears twice.
            if(destActivity.compareTo(actName) == 0) {
                list.append(process.getRepeatingString("r_link_src_act",i));
            }
        }

        return list;
    }


    private int getTaskNameInActPerformerToIndex(IDfTypedObject process, String taskName)
    throws DfException {
        int toActivityIndex = process.findString( "act_performer_to", taskName);

        return toActivityIndex;
    }

    private IDfList getPerformerOfActPerformerFrom(String taskName)
    throws DfException {

        IDfList perfList = DfcUtil.getList( 2);

        IDfTypedObject process = m_wfTask.getProcess();
        IDfWorkflow workflow = m_wfTask.getWorkflow();

        /* 1. get fromActivityName */
        int toActivityIndex = getTaskNameInActPerformerToIndex( process, taskName);
        String fromActivityName = process.getRepeatingString( "act_performer_from", toActivityIndex);

        /* 2. get fromActivityId */
        int fromActivityIndex = process.findString( "r_act_name", fromActivityName);
        String fromActivityId = process.getRepeatingString( "r_act_def_id", fromActivityIndex);

        /* 3. get rule, 1 is allPerformers, otherwise lastPerformer */
        int rule = process.getRepeatingInt( "act_performer_rule", toActivityIndex);

        /* 4. get performer */
        if ( rule == 1) {
            perfList = getAllPerformerOfActivity( workflow.getObjectId().toString(), fromActivityId);
        } else {
            // The workflow's own r_act_name index is looked up, since the process index may not
            // match the workflow's ordering.
            int fromActivityNameIndex = workflow.findString( "r_act_name", fromActivityName);
            perfList.append( workflow.getLastPerformer( fromActivityNameIndex));
        }
        return perfList;
    }

    private IDfList getAllPerformerOfActivity(String workflowId, String activityId)
    throws DfException {

        IDfList perfList = DfcUtil.getList( 2);

        // Restricts results to the highest r_act_seqno of that activity in this workflow, so only
        // the most recent run's performers are listed.
        String queryStr = "select r_performer_name from dmi_workitem where r_workflow_id = '"
                + workflowId + "' " + "and r_act_def_id = '" + activityId
                + "' and r_act_seqno = (select max(r_act_seqno) from "
                + "dmi_workitem where r_workflow_id = '" + workflowId + "' "
                + "and r_act_def_id = '" + activityId + "') ";

        IDfQuery query = new DfQuery();
        query.setDQL( queryStr);
        IDfCollection collection = null;
        try{
            collection=query.execute(getSession(), IDfQuery.DF_READ_QUERY);

            while( collection.next()) {
                String performer = collection.getString("r_performer_name");
                perfList.append( performer);
            }
        } finally {
            // Unlike the other collection loops, an error while closing propagates to the caller
            // here.
            if (collection != null) collection.close();
        }
        return perfList;
    }


    private IDfList resolveProcessData(IDfWorkitem workitem, IDfProcessEx process, String performer)
            throws DfException {
        DynamicProcessDataElement userElement = parseDynamicProcessData(performer);
        IDfList perfList = DfcUtil.getList( 2);
        if (userElement == null) {
            perfList.appendString("");
        } else if (WfUtil.isProcessVariable(process, (userElement.varName)) && (((IDfActivityEx)workitem.getActivity()).isVariableVisible(userElement.varName))) {
            IDfProcessVariableMetaData pvMetaData = process.getVariableMetaData(userElement.varName);
            if (pvMetaData.isPrimitiveType()) {
                perfList.appendString(
                    (String)(((IDfWorkitemEx)workitem).getPrimitiveVariableValue(userElement.varName)));
            }
            else {
                Object[] perfNameList = ((IDfWorkitemEx)workitem).getStructuredDataTypeAttrValues(
                    userElement.varName,
                    WfUtil.getSDTAttributeName(pvMetaData, userElement.attrName));
                int attrIndex = userElement.attrIndex;

                // A missing index (-1) selects the first value of the attribute.
                if (attrIndex < 0) attrIndex = 0;

                // An index beyond the available values yields "", which leads to the placeholder
                // in getActivitiesPerformers.
                if (attrIndex > perfNameList.length - 1 ) {
                  perfList.appendString("");
                }
                else {
                  perfList.appendString((String)perfNameList[attrIndex]);
                }
            }
        } else if (WfUtil.isProcessParameter(process, (userElement.varName))) {
            IDfProcessParameterMetaData processParam =
                    process.getParameterMetaData(userElement.varName);
            perfList.appendString(processParam.getValue().toString());
        } else {
            // An unknown name, or a variable not visible to this activity, also yields a single
            // "".
            perfList.appendString("");
        }

        return perfList;
    }


    /**
     * Strips the first and last character, then splits on the last '.'. For example
     * "(order.approvers[1])" gives varName "order", attrName "approvers", attrIndex 1, and
     * "(a.b.c)" gives varName "a.b", attrName "c".
     */
    private DynamicProcessDataElement parseDynamicProcessData(String strToResolve){
        int strLen = strToResolve.length();
        // Fewer than 3 characters leaves nothing between the two stripped characters.
        if (strLen < 3) return null;
        strToResolve = strToResolve.substring(1,strLen-1);
        if (WfUtil.isEmpty(strToResolve)) return null;

        int dotPos = strToResolve.lastIndexOf (".");

        // No dot, or a dot at the first position, keeps the whole inner text as the variable name
        // with no attribute and index -1.
        if (dotPos < 1 || dotPos >= (strLen - 1)) {
            return new DynamicProcessDataElement(strToResolve, null, -1);
        }

        String varName = strToResolve.substring (0, dotPos);
        String attrName = strToResolve.substring (dotPos + 1);

        if (WfUtil.isEmpty(varName) || WfUtil.isEmpty(attrName))
            return null;

        int attrIndex = -1;
        if (attrName.endsWith("]")) {
            int beginPos = attrName.lastIndexOf("[");
            // A '[' at position 0 leaves no attribute name, so the suffix is not parsed as an
            // index.
            if ((beginPos > 0) && (beginPos < attrName.length())) {
                String indexStr = attrName.substring(beginPos + 1, attrName.length() - 1);

                try {
                    attrIndex = Integer.parseInt(indexStr.trim());
                } catch (NumberFormatException nfe) {
                    // A non-numeric index such as "[x]" rejects the whole expression with null.
                    return null;
                }

                attrName = attrName.substring(0, beginPos);
            }
        }

        return new DynamicProcessDataElement(varName, attrName, attrIndex);
    }

    private class DynamicProcessDataElement
    {
        public DynamicProcessDataElement (String varName, String attrName, int attrIndex) {
            this.varName = varName;
            this.attrName = attrName;
            this.attrIndex = attrIndex;
        }

        public String varName;
        public String attrName;
        public int attrIndex;
    }
}
