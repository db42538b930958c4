/*
 * Tracks dynamic-performer choices for one workflow process, either at its start activity or at
 * the activity of a given work item. Construction loads the work item and workflow through the
 * session and fixes the current activity name. initDynamicPerfIndexData finds the choose-for
 * entries whose chooser is that activity and gives them compact indices 0..n-1, and
 * initDynamicPerfData attaches activity definitions and PerformerAssignment objects to those
 * indices. Callers query names, types and current performers by compact index, and
 * setDynamicPerformers writes performers through the work item or workflow and then refreshes the
 * cached objects. Both caches are built once per instance, and refresh does not clear them.
 */
package com.emc.xcp.services.workflow.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowPerfImpl extends WorkflowActivityInfoStore
{
  /**
   * Types 8 and 9 are the only performer types whose names getChooseForPerformerNames lists and
   * that allow several names; getChooseForUserOrGroup maps both to category 2.
   */
  int PERFORMER_TYPE_SOME_USER = 8;
  int PERFORMER_TYPE_SOME_USER_SEQ = 9;
  public static final String START_ACTIVITY_NAME = "dm_wf_start";
  /**
   * Kept apart from m_workflowObj so the workflow can be identified before it is loaded;
   * getWorkflow fetches the object from this id on demand.
   */
  private IDfId m_workflowId;
  private IDfWorkflow m_workflowObj;
  private IDfWorkitem m_workitemObj;
  /**
   * Null means not yet known, and getCurrentActName then derives it from the work item's activity
   * definition.
   */
  private String m_currentActName;

  /**
   * Maps a choose-for activity name to its compact index; it is built together with
   * m_chooseForActIndices.
   */
  private Map m_chooseForIndexByNameLookup = null;
  /**
   * Activity definition object for each compact index, filled by initDynamicPerfData.
   */
  private IDfTypedObject[] m_chooseForActObjs = null;
  /**
   * Maps a compact index to its position in the process's act_choose_for repeating attribute.
   */
  private int[] m_chooseForActIndices = null;
  private List m_performerAssignments = null;

/**
 * Loads the work item, then the workflow it names, and rejects the pair if that workflow belongs
 * to a different process; the current activity name is resolved lazily.
 */
public WorkflowPerfImpl(IDfId workitemId, IDfId processId,IDfSession session)throws DfException
{
    super(workitemId, processId,session);
    setWorkitem(workitemId);
    IDfWorkitem witem = getWorkitem();
    setWorkflow( witem.getWorkflowId());
    if (!getWorkflow().getProcessId().equals(processId))
    {
        throw new IllegalArgumentException("Workitem '" + workitemId + "' and process '" + processId + "' are not related.");
    }
    m_currentActName = null;
}

/**
 * Start-of-workflow case: there is no work item and no workflow id yet, so the current activity is
 * fixed to the start activity.
 */
public WorkflowPerfImpl(IDfId processId,IDfSession  session) throws DfException
{
    super(processId,session);
    m_currentActName = START_ACTIVITY_NAME;
}

/**
 * Acts only while no workflow id is set; later calls are ignored without any check. The given
 * object is checked against the process, but only its id is stored, so getWorkflow fetches the
 * object again from the session.
 */
public void setWorkflow(IDfWorkflow workflowObj)throws DfException
{
    if (getWorkflowId() == null)
    {
        if (workflowObj == null)
        {
            throw new NullPointerException();
        }
        IDfTypedObject process = getProcess();
        if (!workflowObj.getProcessId().getId().equals(process.getObjectId().getId()))
        {
            String[] formatArgs = { "The workflow object '" + workflowObj.getObjectId().getId() + "' was not generated from process '" + process
                            .getObjectId().getId() + "'." };
            throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
        }

        setWorkflowId(workflowObj.getObjectId());
    }
}

/**
 * Sets the id and the cached object together; a null id clears both, so getWorkflow then returns
 * null.
 */
protected void setWorkflow(IDfId id)throws DfException
{
    setWorkflowId(id);
    if (id == null)
    {
        m_workflowObj = null;
    }
    else
    {
        m_workflowObj = (IDfWorkflow)getSession().getObject(id);
    }
}

protected void setWorkitem(IDfId id) throws DfException
{
    if (id == null)
    {
        m_workitemObj = null;
    }
    else
    {
        m_workitemObj = (IDfWorkitem)getSession().getObject(id);
    }
}

/**
 * Cached after the first lookup; with the two-argument constructor the start activity name is
 * already set and the work item is never consulted.
 */
public String getCurrentActName()throws DfException
{
    if (m_currentActName == null)
    {
        m_currentActName = getActNameById(getWorkitem().getActDefId().toString());
    }
    return m_currentActName;
}

public boolean isPerformerAssignmentRequired() throws DfException
{
    return WfUtil.assignsDynamicPerformer(getProcess(), getCurrentActName());
}

 /**
  * Returns the configured performer names for the choose-for activity at a compact index; for
  * performer types other than 8 and 9 the list stays empty. An index outside
  * 0..getChooseForActCount()-1 fails on the array access.
  */
 public IDfList getChooseForPerformerNames(int index)throws DfException
{
    initDynamicPerfData();

    IDfTypedObject tobj = m_chooseForActObjs[index];
    int size = tobj.getValueCount("performer_name");
    IDfList perfNames = DfcUtil.getList(1024, size);
    int perfType = tobj.getInt("performer_type");
    if ((perfType == this.PERFORMER_TYPE_SOME_USER) || (perfType == this.PERFORMER_TYPE_SOME_USER_SEQ))
    {
      for (int i = 0; i < size; i++)
      {
        String perfName = tobj.getRepeatingString("performer_name", i);
        // Names starting with '%' are aliases. Those containing a dot are resolved with no
        // workflow scope; the rest are resolved against the workflow only when resolve_type is "0"
        // and a workflow id is known. Otherwise the name is appended as it is.
        if ((perfName != null) && (perfName.length() > 0) && (perfName.charAt(0) == '%'))
        {
          if (perfName.indexOf('.') != -1)
          {
            perfName = getSession().resolveAlias(null, perfName);
          }
          else if ((tobj.getString("resolve_type").equals("0")) && (getWorkflowId() != null))
          {
            perfName = getSession().resolveAlias(getWorkflowId(), perfName);
          }

        }

        perfNames.append(perfName);
      }

    }
    return perfNames;

}

 public int getChooseForActPerformerType(int index)throws DfException
 {
     initDynamicPerfData();
     IDfTypedObject tobj = m_chooseForActObjs[index];
     return tobj.getInt("performer_type");
}

 /**
  * Returns -1 when the name is not chosen by the current activity.
  */
 public int getChooseForActIndex( String actName)throws DfException
 {
     initDynamicPerfIndexData();
     int retval = -1;
     Integer Int;
     if ((Int = (Integer)m_chooseForIndexByNameLookup.get(actName)) != null)
     {
         retval = Int.intValue();
     }
     return retval;
}

 public boolean isMultipleDynamicPerformerNamesAllowed( int index)throws DfException
 {
     int perfType = getChooseForActPerformerType(index);
     return (perfType == this.PERFORMER_TYPE_SOME_USER) || (perfType == this.PERFORMER_TYPE_SOME_USER_SEQ);
}

/**
 * Fails unless the current activity assigns dynamic performers and a workflow id is set. At the
 * start activity the performers go straight onto the workflow. With a work item they are set
 * through it, then the workflow is fetched again and the cached objects are reloaded, so later
 * reads see the new performers.
 */
public void setDynamicPerformers(  String actName,  IDfList nameList)throws DfException
{
    if (!isPerformerAssignmentRequired())
    {
        String[] formatArgs = { "Cannot set dynamic performer names. This task does not require it." };
        throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
    }
    assertWorkflowObjectNotNull();
    if (getWorkitem() == null)
    {
        getWorkflow().setPerformers(actName, nameList);
    }
    else
    {
        getWorkitem().setPerformers(actName, nameList);

        getWorkflow().fetch(null);
        refresh();
    }
}

/**
 * Maps the compact index to its act_choose_for position to get the target activity name, then
 * reads that activity's current performers from the workflow.
 */
public IDfList getDynamicPerformers(int index)throws DfException
{
    initDynamicPerfData();
    int actualIndex = m_chooseForActIndices[index];
    String actName = getProcess().getRepeatingString("act_choose_for", actualIndex);
    assertWorkflowObjectNotNull();
    return getWorkflow().getPerformers(actName);
}

public String getChooseForActName( int index)throws DfException
{
    initDynamicPerfIndexData();
    int actualIndex = m_chooseForActIndices[index];
    return getProcess().getRepeatingString("act_choose_for", actualIndex);
}

 /**
  * Groups performer types into four categories: 0–3 give 0, 4–6 give 1, 8–9 give 2 and 10 gives 3,
  * so type 5 yields 1. Type 7 and any other value raise DM_DFC_E_BAD_VALUE.
  */
 public int getChooseForUserOrGroup(int index)throws DfException
{
    int perfType = getChooseForActPerformerType(index);

    int retval = -1;
    switch (perfType)
    {
    case 0:
    case 1:
    case 2:
    case 3:
      retval = 0;
      break;
    case 4:
    case 5:
    case 6:
      retval = 1;
      break;
    case 8:
    case 9:
      retval = 2;
      break;
    case 10:
      retval = 3;
      break;
    case 7:
    default:
      String[] formatArgs = { "Bad performer type value :" + perfType };
      throw new DfException("DM_DFC_E_BAD_VALUE", formatArgs);
    }
    return retval;
}

 public int getChooseForActCount() throws DfException
 {
     initDynamicPerfIndexData();
     return m_chooseForActIndices.length;
}


/**
 * Returns a read-only view of the cached assignments, one per compact index, or an empty list when
 * there are no choose-for activities.
 */
public Collection getRequiredPerformerAssignments() throws DfException
 {
     initDynamicPerfData();
     Collection retval;
     if (m_performerAssignments != null)
     {
         retval = Collections.unmodifiableCollection(m_performerAssignments);
     }
     else
     {
         retval = Collections.EMPTY_LIST;
     }
     return retval;
}

/**
 * Linear search by target activity name that returns the first match, or null.
 */
public IPerformerAssignment getPerformerAssignmentByActivityName( String actName) throws DfException
{
    initDynamicPerfData();
    // no choose-for activities: the list is never created
    if (m_performerAssignments == null)
    {
        return null;
    }
    int size = m_performerAssignments.size();
    for (int i = 0; i < size; i++)
    {
        IPerformerAssignment perf = (IPerformerAssignment)m_performerAssignments.get(i);
        if (perf.getTargetActivityName().equals(actName))
        {
            return perf;
        }
    }
    return null;
}

/**
 * Makes two passes. The first marks each act_choose_for position whose act_choose_by equals the
 * current activity, gives the others -1 and counts the marks; the second packs the marked
 * positions into m_chooseForActIndices. For example, act_choose_by [A, B, A] with current activity
 * A gives marks [0, -1, 2], count 2 and indices [0, 2]. If one target name appears twice, the
 * lookup keeps the later compact index.
 */
private void initDynamicPerfIndexData()throws DfException
{
    if (m_chooseForActIndices == null)
    {
        IDfTypedObject process = getProcess();

        int size = process.getValueCount("act_choose_for");
        int[] chooseForArray = new int[size];
        m_chooseForIndexByNameLookup = new HashMap();

        int count = 0;
        for (int i = 0; i < size; i++)
        {
            String actChooseBy = process.getRepeatingString("act_choose_by", i);

            if (actChooseBy.equals(getCurrentActName()))
            {
                chooseForArray[i] = i;
                String actChooseFor = process.getRepeatingString("act_choose_for", i);
                m_chooseForIndexByNameLookup.put(actChooseFor, new Integer(count));
                count++;
            }
            else
            {
                chooseForArray[i] = -1;
            }
        }
        m_chooseForActIndices = new int[count];
        if (count > 0)
        {
            count = 0;
            for (int i = 0; i < size; i++)
            {
                if (chooseForArray[i] != -1)
                {
                    m_chooseForActIndices[(count++)] = chooseForArray[i];
                }
            }
        }
    }
}

/**
 * Runs once per instance. It resolves each choose-for name to its definition id through r_act_name
 * and r_act_def_id and creates one PerformerAssignment per compact index. It then scans the
 * activity lookup for those ids and stores each matching definition at the compact index found by
 * its name, stopping once every id has been matched.
 */
private void initDynamicPerfData()throws DfException
{
    if (m_chooseForActObjs == null)
    {

        int count = getChooseForActCount();
        m_chooseForActObjs = new IDfTypedObject[count];
        if (count > 0)
        {
            Map table = new HashMap();
            this.m_performerAssignments = new ArrayList(count);
            for (int i = 0; i < count; i++)
            {
                String actChooseForName = getChooseForActName(i);
                IDfTypedObject process = getProcess();
                int actChooseForIndex = process.findString("r_act_name", actChooseForName);
                String actChooseForId = process.getRepeatingId("r_act_def_id", actChooseForIndex).getId();
                // Used only as a set of wanted definition ids; the stored value plays no role.
                table.put(actChooseForId, "");
                PerformerAssignment perfAssgn = new PerformerAssignment(i, this);
                m_performerAssignments.add(perfAssgn);
            }

            Map actNameLookUp = getActNameLookup();

            String[] idArray = (String[])actNameLookUp.keySet().toArray(new String[0]);
            int size = getActCount();
            int foundCount = 0;
            for (int i = 0; (i < size) && (foundCount < count); i++)
            {
                String actId;
                if (table.containsKey(actId = idArray[i]))
                {
                    IDfTypedObject tobj = getActById(actId);
                    String actName = getActNameById(actId);
                    int actIndex = getChooseForActIndex(actName);
                    m_chooseForActObjs[actIndex] = tobj;
                    foundCount++;
                }
            }
        }
    }
}

/**
 * Loads lazily from the stored id and returns null while no workflow id is set.
 */
public IDfWorkflow getWorkflow() throws DfException
{
    if (m_workflowObj == null)
    {
        setWorkflow(getWorkflowId());
    }
    return m_workflowObj;
}

protected IDfId getWorkflowId()
{
    return m_workflowId;
}

protected void setWorkflowId(IDfId id)
{
    m_workflowId = id;
}

public IDfWorkitem getWorkitem()throws DfException
{
    return m_workitemObj;
}

/**
 * Calling getWorkflow first may load the workflow; each object is then fetched again by its own
 * id. The choose-for caches of this class are kept.
 */
public void refresh()throws DfException
{
    super.refresh();
    if (getWorkflow() != null)
    {
        IDfId id = getWorkflow().getObjectId();
        setWorkflow(id);
    }
    if (getWorkitem() != null)
    {
        IDfId id = getWorkitem().getObjectId();
        setWorkitem(id);
    }
}

/**
 * Checks only the id, not whether the workflow object can be loaded.
 */
private void assertWorkflowObjectNotNull() throws DfException
{
    if (getWorkflowId() == null)
    {
        String[] formatArgs = { "Workflow object not initialized." };
        throw new DfException("DM_DFC_E_UNDEFINED", formatArgs);
    }
}

}
