/*
 * Declares the operations on a workflow task held in a work queue: pull or push marking, the queue
 * name recorded on the task, holding by a user, priority, queue policy, document profile, timed
 * suspension, reassignment and skill level. In the implementation, a setter that takes a save flag
 * writes the work item at once only when that flag is true, so several changes can share one save.
 */
package com.emc.xcp.services.workflow.queue;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

public interface IWorkQueueTask extends IWorkflowTask {


  public boolean wasPulled() throws DfException;

  public void    setWasPulled(boolean wasPulled, boolean save) throws DfException;

  public String  getOriginalWQName() throws DfException;

  public void    setOriginalWQName(String workQueueName, boolean save) throws DfException;

  public boolean isHeld() throws DfException;

  public boolean isHeldByCurrentUser() throws DfException;

  public String  getHeldBy() throws DfException;

  public boolean holdTask() throws DfException;

  public boolean unholdTask() throws DfException;

  public boolean setPriority(int priority) throws DfException;

  // specific attributes for WorkQueue
  public IDfId   getWQPolicyId() throws DfException;

  public void    setWQPolicyId(IDfId id, boolean save) throws DfException;

  public String   getWQDocProfile() throws DfException;

  public void     setWQDocProfile(String profile, boolean save) throws DfException;

  public IDfTime getSuspendTimer() throws DfException;

  public void    suspend(IDfTime unsuspendAt) throws DfException;

  public void    unsuspend() throws DfException;

  /**
   * keepSuspended matters only for a task that is suspended when the call is made, and is honoured
   * only when a suspension timer exists.
   */
  public void    reassign(String userName, boolean wasPulled, boolean keepSuspended) 
            throws DfException;

  public int     getSkillLevel() throws DfException;



}
