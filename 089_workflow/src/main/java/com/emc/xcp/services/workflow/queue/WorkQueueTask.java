/*
 * Implements a work-queue task on top of the inbox workflow task, reading and writing queue
 * attributes on the underlying work item and driving the workflow for suspension and reassignment.
 * Pull or push state is one bit in an integer flag attribute, a hold is the holding user's name,
 * and the suspension timer comes from a query on workflow timer objects. reassign chains the other
 * methods in a fixed order inside a transaction it opens only when none is active; pullTask
 * prepares a work item for pulling in the same way.
 */
package com.emc.xcp.services.workflow.queue;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.inbox.WorkflowTask;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Vector;

public class WorkQueueTask extends WorkflowTask implements IWorkQueueTask {

  private static final int s_wq_flag_pushed         = 0x1;
  private static final int s_wq_flag_marking_bit    = 0x10;

  private static final String s_docProfileAlias = "%wq_doc_profile";

  private static final String ATTR_WQ_NAME      = "a_wq_name";
  private static final String ATTR_WQ_FLAG      = "a_wq_flag";
  private static final String ATTR_WQ_POLICY_ID = "a_wq_policy_id";
  private static final String ATTR_WQ_DOC_PROFILE = "a_wq_doc_profile";
  private static final String ATTR_HELD_BY      = "a_held_by";        // User holding pull Task.

  private static final String TIMER_ATTR_TIMER     = "r_timer";
  private static final String TIMER_ATTR_OBJECT_ID = "r_object_id";

  /**
   * MessageFormat turns each doubled apostrophe into one, so {0} is emitted as a quoted workflow
   * id and {1} as the bare sequence number; only timers of type 2 with a set date match.
   */
  private static final String s_querySuspendTimer = 
   "SELECT " + TIMER_ATTR_TIMER + ", " + TIMER_ATTR_OBJECT_ID + 
   " FROM dmi_wf_timer" +
   " WHERE r_workflow_id = ''{0}'' AND r_act_seq_no = {1} AND " +
   "r_timer_type = 2" +
   " AND " + TIMER_ATTR_TIMER + " is NOT nulldate";

  

  // Constructors

  public WorkQueueTask(IDfId id, IDfSession session, boolean fetch) throws DfException {
   super(id, session, fetch);
  }

  public WorkQueueTask(Task task, boolean fetch) throws DfException {
   super(task, fetch);
  }


  /**
   * Returns false and changes nothing once r_exec_launch is set; otherwise the priority is set on
   * the work item, and this method makes no save call of its own.
   */
  public boolean setPriority(int priority) throws DfException {
    // Priority is left unchanged once execution has been launched
    if (getWorkitem().getBoolean("r_exec_launch")) {
      return false;
    }
    getWorkitem().setPriority(priority);
    return true;
  }

  public boolean wasPulled() throws DfException {
    return (getWQFlag() & s_wq_flag_pushed) != s_wq_flag_pushed;
  }

  public void setWasPulled(boolean wasPulled, boolean save) throws DfException {
    // Only the pushed bit changes, so other bits survive: flag 0x11 with wasPulled true becomes
    // 0x10, and wasPulled then masks 0x10 & 0x1 to 0 and reports true.
    int flag = getWQFlag();
    if (wasPulled) {
      flag &= ~s_wq_flag_pushed;
    } else {
      flag |= s_wq_flag_pushed;
    }
    setWQFlag(flag, save);
  }

  public String getOriginalWQName() throws DfException {
    return getWorkitem().getString(ATTR_WQ_NAME);
  }

  public void setOriginalWQName(String workQueueName, boolean save) throws DfException {
    // An unknown queue name throws DM_DFC_E_BAD_VALUE with the name as its argument and leaves the
    // attribute unchanged.
    if (!WorkQueueUtil.isWorkQueue(getSessionManager(), getDocbaseName(), workQueueName)) {
      String[] args = {workQueueName};
      throw new DfException("DM_DFC_E_BAD_VALUE", args);
    }
    getWorkitem().setString(ATTR_WQ_NAME, workQueueName);
    if (save) {
      getWorkitem().save();
    }
  }

  public IDfId getWQPolicyId() throws DfException {
    return getWorkitem().getId(ATTR_WQ_POLICY_ID);
  }

  public void setWQPolicyId(IDfId wqPolicyId, boolean save) throws DfException {
    getWorkitem().setId(ATTR_WQ_POLICY_ID, wqPolicyId);
    if (save) {
      getWorkitem().save();
    }
  }

  public String getWQDocProfile() throws DfException {
    return getWorkitem().getString(ATTR_WQ_DOC_PROFILE);
  }

  public void setWQDocProfile(String wqDocProfile, boolean save) throws DfException {
    getWorkitem().setString(ATTR_WQ_DOC_PROFILE, wqDocProfile);
    if (save) {
      getWorkitem().save();
    }
  }



  protected int getWQFlag() throws DfException {
    return getWorkitem().getInt(ATTR_WQ_FLAG);
  }

  protected void setWQFlag(int wqFlag, boolean save) throws DfException {
    getWorkitem().setInt(ATTR_WQ_FLAG, wqFlag);
    if (save) {
      getWorkitem().save();
    }
  }

  public String getHeldBy() throws DfException {
    fetch();
    return getWorkitem().getString(ATTR_HELD_BY);
  }

  public boolean isHeld() throws DfException {
    fetch();
    String heldByUser = getHeldBy();
    return ((heldByUser != null) && (heldByUser.length() > 0));
  }

  public boolean isHeldByCurrentUser() throws DfException {
    String heldByUser = getHeldBy();
    String currentUserName = WorkQueueUtil.getCurrentUserName(getSessionManager(), getDocbaseName());
    return currentUserName.equals(heldByUser);
  }

  public boolean holdTask() throws DfException {
    // A held task succeeds only for its holder and is not rewritten; a free task is claimed for
    // the current user and saved at once.
    if (isHeld()) {
      return isHeldByCurrentUser();
    } else {
      String currentUserName = WorkQueueUtil.getCurrentUserName(getSessionManager(), getDocbaseName());
      IDfWorkitem witem = getWorkitem();
      witem.setString(ATTR_HELD_BY, currentUserName);
      witem.save();
      return true;
    }
  }

  public boolean unholdTask() throws DfException {
    // Returns true in every case, even when the hold stays in place because the work item is in
    // runtime state 2.
    if (!isHeld()) {
      return true;
    } else {
      IDfWorkitem witem = getWorkitem();
      int runtimeState = witem.getRuntimeState();
      // the hold is kept while the workitem is in runtime state 2
      if (runtimeState != 2) {
        witem.setString(ATTR_HELD_BY, null);
        witem.save();
      }
      return true;
    }
  }

  /**
   * Returns null when no timer matches; otherwise a two-element Vector built from the first row
   * only, with the timer date at index 0 and the timer object id at index 1. The collection is
   * closed even if next() or a getter throws.
   */
  protected Vector querySuspendTimer() throws DfException {
    String wfId     = getWorkflowId().toString();
    // Passed as a String so MessageFormat applies no number formatting; an Integer such as 1234
    // would be rendered with a grouping separator (1,234) and break the query.
    String actSeqNo = String.valueOf(getWorkitem().getActSeqno());
    Object[]   args = {wfId, actSeqNo};
    String    query = MessageFormat.format(s_querySuspendTimer, args);
    Vector    rv = null;
    IDfCollection coll = null;
    try {
      coll = WorkQueueUtil.runQuery(getSessionManager(), getDocbaseName(), query);
      if (coll.next()) {
        rv = new Vector();
        rv.addElement((Object) coll.getTime(TIMER_ATTR_TIMER));
        rv.addElement((Object) coll.getId(TIMER_ATTR_OBJECT_ID));
      }
    } finally {
      WorkQueueUtil.closeCollection(coll);
    }
    return rv;
  }

  public IDfTime getSuspendTimer() throws DfException {
    // Returns the timer that will force the wakeup of this task
    IDfTime rv = null;
    Vector timerVector = querySuspendTimer();
    if (timerVector != null) {
      rv = (IDfTime) timerVector.elementAt(0);
    }
    return rv;
  }

  public void suspend(IDfTime unsuspendDate) throws DfException {
    // A null date means an untimed suspension; a non-null but invalid date is rejected before the
    // workflow is touched.
    if (unsuspendDate != null) {
      if (!unsuspendDate.isValid()) {
        throw new DfException(WorkQueueResources.getString(WorkQueueResources.ERR_BAD_VALUE_FOR_UNSUSPEND_TIMER));
      }
    }
    int actSeqNo = getWorkitem().getActSeqno();
    if (unsuspendDate == null) {
      getWorkflow().halt(actSeqNo);
    } else {
      Date now = new Date();
      // Whole minutes from now, truncated: a date 150 seconds ahead gives 150000 / 60000 = 2.
      long minsToSleep = (unsuspendDate.getDate().getTime() - now.getTime()) / (60 * 1000);
      getWorkflow().haltEx(actSeqNo, (int) minsToSleep);
    }
    // The workflow and then the task are refetched, so later reads such as getRuntimeState in
    // reassign see the new state.
    getWorkflow().fetch(null);
    fetch();
  }


  public void unsuspend() throws DfException {
    getWorkflow().resume(getWorkitem().getActSeqno());
    getWorkflow().fetch(null);
    fetch();
  }

  /**
   * Only a delegable task in runtime state 0, 1, 4, 5 or 6 can be reassigned; anything else throws
   * before a transaction starts.
   */
  public void reassign(String userName, boolean isPulled, boolean keepSuspended) 
          throws DfException {

    if (!isDelegable()) {
      throw new DfException(WorkQueueResources.getString(WorkQueueResources.ERR_TASK_NOT_DELEGABLE));
    }
    IDfTime suspendTimer = null;
    int runtimeState = getRuntimeState();

    // runtime states 4, 5 and 6 are the suspended ones
    boolean initiallySuspended = ((runtimeState == 5) ||
                                  (runtimeState == 4) ||
                                  (runtimeState == 6));

    if (!initiallySuspended && 
        (runtimeState != 0) && 
        (runtimeState != 1)) {
      throw new DfException(WorkQueueResources.getString(WorkQueueResources.ERR_BAD_STATE_FOR_TASK_REASSIGN));
    }

    IDfSessionManager sessionMgr = getSessionManager();
    // When a caller's transaction is already active, committing or aborting is left to that
    // caller.
    boolean inTransactionOriginally = sessionMgr.isTransactionActive();
    if (!inTransactionOriginally) {
      sessionMgr.beginTransaction();
    }
    try {
      // A suspended task is resumed before completion, with its timer captured beforehand only
      // when keepSuspended is true; runtimeState is reread after the resume.
      if (initiallySuspended) {
        if (keepSuspended) {
          suspendTimer = getSuspendTimer();
        }
        unsuspend();
        fetch();
        runtimeState = getRuntimeState();
      }
      // Saved together with any marking bit by the single setWQFlag save below.
      setWasPulled(isPulled, false);
      int flag = getWQFlag();
      // runtime state 0 is dormant
      if (runtimeState == 0) {
        flag |= s_wq_flag_marking_bit;
      }
      setWQFlag(flag, true);
      runtimeState = getRuntimeState();
      if (runtimeState == 0) {
        acquire();
      }
      setDelegateUser(userName);
      unholdTask();
      completeTask();
      // A task suspended without a timer is not suspended again, even when keepSuspended is true.
      if (initiallySuspended && keepSuspended && (suspendTimer != null)) {
        suspend(suspendTimer);
      }

      if (!inTransactionOriginally) {
        sessionMgr.commitTransaction();
      }
    } finally {
      // A transaction this method opened that is still active means the commit was not reached, so
      // it is aborted; the task is refetched in every case.
      if (!inTransactionOriginally && sessionMgr.isTransactionActive()) {
        sessionMgr.abortTransaction();
      }
      fetch();
    }
  }

  /**
   * Unlike setWasPulled, this overwrites the whole flag with 0 or the marking bit alone, so the
   * pushed bit is cleared and wasPulled reads true. The flag is saved before a dormant item is
   * acquired.
   */
  static void pullTask(IDfSessionManager sessionMgr, IDfWorkitem witem, String userName) 
          throws DfException {

    boolean inTransactionOriginally = sessionMgr.isTransactionActive();
    if (!inTransactionOriginally) {
      sessionMgr.beginTransaction();
    }
    try {
      int flag = 0x0;
      // runtime state 0 is dormant
      if (witem.getRuntimeState() == 0) {
        flag = s_wq_flag_marking_bit;
      }
      witem.setInt(ATTR_WQ_FLAG, flag);
      witem.save();
      if (witem.getRuntimeState() == 0) {
        witem.acquire();
      }
      if (!inTransactionOriginally) {
        sessionMgr.commitTransaction();
      }
    } finally {
      if (!inTransactionOriginally && sessionMgr.isTransactionActive()) {
        sessionMgr.abortTransaction();
      }
    }
  }

  public int getSkillLevel() throws DfException {
    return getWorkitem().getSkillLevel();
  }

}
