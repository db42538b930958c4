/*
 * Loads a process by id, fetches it and wraps it in a TypedObjectReadOnlyWrapper, then serves
 * activity ids, names and activity objects from it. When a work item is given, the constructor
 * records the work item's activity and, for transition type 1, each activity that a link from it
 * leads to. The id list and id-to-name map are built lazily by initActivitiesInfo on the first
 * accessor call, pairing the process's r_act_name and r_act_def_id values by index.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Shares common Activity information between ActivityInfo and DistributedWorkflow
 */
public class WorkflowActivityInfoStore
{
    // Read only process object
    private final IDfTypedObject m_processObj;
    private final IDfId m_processId;
    private final IDfId m_activityId;

    // activity ids to query first, starting with the work item's activity
    private final Vector m_initialActIdsToQuery;

    private final IDfSessionManager m_smgr;
    private final String m_docbase;
    private final IDfSession m_session;

    /**
     * All three stay null until initActivitiesInfo runs, and all three are then set together.
     */
    private Map m_actNameLookup = null;
    private List m_actIds = null;
    private Map m_ReadOnlyActNameLookup = null;

    /**
     * @param processId is required ; exception thrown if null
     * @param session is not optional; exception thrown if null
     * @throws DfException
     */
    protected WorkflowActivityInfoStore(IDfId processId, IDfSession session) throws DfException
    {
        this(null, processId, session);
    }

    /**
     * @param workItemId is optional; may be null
     * @param processId is required ; exception thrown if null
     * @param session is not optional; exception thrown if null
     * @throws DfException
     */
    protected WorkflowActivityInfoStore(IDfId workItemId, IDfId processId, IDfSession session) throws DfException
    {
        // Both arguments are used straight away (session methods, process lookup), so they are
        // rejected before any work.
        if (processId == null || session == null)
            throw new NullPointerException();

        m_processId = processId;
        m_session = session;

        m_smgr = session.getSessionManager();
        m_docbase = session.getDocbaseName();

        IDfProcess processObj = (IDfProcess) getObject(getSession(), processId);
        // The process is fetched before wrapping, so the wrapper reads its attributes as fetched
        // here.
        processObj.fetch(null);

        m_processObj = new TypedObjectReadOnlyWrapper(processObj);
        m_initialActIdsToQuery = new Vector();

        // if initialized with work item work from that
        if (workItemId != null)
        {
            IDfWorkitem witem = (IDfWorkitem) session.getObject(workItemId);

            IDfActivity act = (IDfActivity) session.getObject(witem.getActDefId());
            m_activityId = act.getObjectId();

            // check transition type for incoming and outgoing tasks
            int transitionType = act.getTransitionType();
            // The work item's own activity is always queued first, whatever its transition type.
            m_initialActIdsToQuery.add(m_activityId);

            // Only for transition type 1 are the link destinations added: with links A->B, A->C
            // and B->A and this activity A, the list becomes [A, B, C].
            if (transitionType == 1)
            {

                int actIndex = processObj
                        .findId("r_act_def_id", m_activityId);
                String actName = processObj.getActivityName(actIndex);

                int linkCount = processObj
                        .getValueCount("r_link_name");

                for (int i = 0; i < linkCount; i++)
                {
                    int otherActIndex = -1;
                    if (actName.equals(processObj.getLinkSrcActivity(i)))
                    {
                        String destAct = processObj.getLinkDestActivity(i);
                        // findString gives -1 when the destination name is not in r_act_name, and
                        // such links are skipped by the check below.
                        otherActIndex = processObj.findString("r_act_name", destAct);
                    }

                    if (otherActIndex >= 0)
                    {
                        IDfId otherActId = processObj.getActivityDefId(otherActIndex);
                        // Prevents duplicates when several links lead to the same activity.
                        if (!m_initialActIdsToQuery.contains(otherActId))
                            m_initialActIdsToQuery.add(otherActId);
                    }

                }
            }
        }
        else
        {
            // A final field must be assigned on every path, so it is null when no work item is
            // given.
            m_activityId = null;
        }

    }

    // process data is lazy loaded
    public IDfTypedObject getActInfo(int index) throws DfException
    {
        initActivitiesInfo();

        // The index must lie in [0, getActCount()); ids are held as strings in the process's
        // attribute order.
        String actId = (String) m_actIds.get(index);
        return getActById(actId);
    }

    public int getActCount() throws DfException
    {
        initActivitiesInfo();

        return m_actIds.size();
    }

    public IDfTypedObject getActById(String id) throws DfException
    {
        initActivitiesInfo();

        // Each call looks the activity up again through ActivityInfoUtil with this store's
        // session.
        return ActivityInfoUtil.getActivity(getSession(), id);
    }

    public String getActNameById(String id) throws DfException
    {
        initActivitiesInfo();

        // Null for an id that is not one of the process's activities.
        String retval = (String) m_actNameLookup.get(id);

        return retval;
    }

    // return an Map of id -> names
    public Map getActNameLookup() throws DfException
    {
        initActivitiesInfo();

        // Callers get the unmodifiable view, so any attempt to change it throws
        // UnsupportedOperationException.
        return m_ReadOnlyActNameLookup;
    }

    public IDfTypedObject getProcess() throws DfException
    {
        return m_processObj;
    }

    public void refresh() throws DfException
    {
    }

    // --- hierarchy helpers ---
    protected String getDocbaseName()
    {
        return m_docbase;
    }

    protected IDfSessionManager getSessionManager()
    {
        return m_smgr;
    }

    protected IDfSession getSession()
    {
        return m_session;
    }

    IDfPersistentObject getObject(IDfSession dfsession, IDfId id) throws DfException
    {
        return dfsession.getObject(id);
    }

    // fills the id -> name lookup and the id list from the process
    Vector getActNameLookup(IDfTypedObject process, int size) throws DfException
    {
        Vector vec = new Vector(size);
        for (int i = 0; i < size; i++)
        {
            String actName = process.getRepeatingString("r_act_name", i);
            String actId = process.getRepeatingString("r_act_def_id", i);
            // A repeated id overwrites its earlier name in the map, while m_actIds keeps every
            // occurrence.
            m_actNameLookup.put(actId, actName);
            m_actIds.add(actId);
            vec.addElement(actId);
        }

        // The returned vector holds the same ids as m_actIds; initActivitiesInfo does not use it.
        return vec;
    }

    private void initActivitiesInfo() throws DfException
    {
        // enough space for no rehashing
        if (m_actNameLookup == null)
        {
            IDfTypedObject process = getProcess();
            int size = process.getValueCount("r_act_name");
            // Sized so size entries stay under the default 0.75 load factor: for 5 activities, 6 /
            // 0.75 gives 8 buckets.
            int hashmapsize = (int) (((float) (size + 1)) / ((float) (.75)));
            m_actNameLookup = new HashMap(hashmapsize);
            m_actIds = new ArrayList(size);
            // The view is created before filling and reflects the entries added next.
            m_ReadOnlyActNameLookup = Collections.unmodifiableMap(m_actNameLookup);
            getActNameLookup(process, size);
        }
    }

}
