package com.emc.xcp.services.workflow.inbox;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.services.workflow.common.IPerformerAssignment;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;

import java.util.List;

/**
 * 
 * Represents a WorkflowTask in Documentum
 * 
 */
public interface IWorkflowTask extends ITask {

	/**
	 * Completion status codes as returned by getCompleteErrStatus. -1 means the status is unknown
	 * and 0 means success. Each value from 1 to 7 names the kind of task or the step that kept
	 * completion from going through.
	 */
	public static final int DF_WF_COMPLETE_UNKNOWN = -1;
	/**
	 * Indicates that the activity completed successfully.
	 */
	public static final int DF_WF_COMPLETE_SUCCESS = 0;

	public static final int DF_WF_ERR_COMPLETE = 1;

	public static final int DF_WF_ERR_COMPLETE_MANUAL_TRANSITION = 2;

	public static final int DF_WF_ERR_COMPLETE_PERFORMERS = 3;

	public static final int DF_WF_ERR_COMPLETE_SIGNOFF = 4;

	public static final int DF_WF_ERR_COMPLETE_AUTO_TASK = 5;

	public static final int DF_WF_ERR_COMPLETE_DELEGATE_TASK = 6;

	public static final int DF_WF_ERR_COMPLETE_REPEAT_TASK = 7;

	/**
	 * 
	 * @return The queue item ID of this task.
	 * @throws DfException
	 */
	public IDfId getQueueItemId() throws DfException;

	/**
	 * 
	 * @return The process ID of this task
	 * @throws DfException
	 */
	public IDfId getProcessId() throws DfException;

	/**
	 * 
	 * @return The activity ID of this task
	 * @throws DfException
	 */
	public IDfId getActivityId() throws DfException;

	/**
	 * 
	 * @return The Activityname of this task
	 * @throws DfException
	 */
	public String getActivityName() throws DfException;

	/**
	 * Returns true if SignOff is required for this task to complete
	 * 
	 * @return
	 * @throws DfException
	 */
	public boolean isSignOffRequired() throws DfException;

	/**
	 * Signs off the password for this resource. This must be called before the
	 * completeTask method is called if isSignOffRequired() returns true
	 * 
	 * @param pwd
	 * @throws DfException
	 */
	public void setSignoffPassword(String pwd) throws DfException;

	/**
	 * Sets or clears the rerun flag on this task, as given by setFlag.
	 */
	public void setRerunMethod(boolean setFlag) throws DfException;

	/**
	 * 
	 * @return An IDfList of IDfCollection where each of the collections is from
	 *         either the dm_queueitem or wfd_<definitionid>_s table (for this
	 *         activity in the workflow).
	 * @throws DfException
	 */
	public IDfList getNextForwardActivities() throws DfException;

	/**
	 * 
	 * @return An IDfList of the (String) portnames fulfilled as a result of the
	 *         return (forward) chosen for this task
	 * @throws DfException
	 */
	public IDfList getNextForwardPortNames() throws DfException;

	/**
	 * 
	 * @return IDfList of IDfCollection where each of the collections is from
	 *         either the dm_queueitem or wfd_<definitionid>_s table (for this
	 *         activity in the workflow).
	 * @throws DfException
	 */
	public IDfList getNextRejectActivities() throws DfException;

	/**
	 * 
	 * @return The (String) portnames fulfilled as a result of the return
	 *         (reject) chosen for this task
	 * @throws DfException
	 */
	public IDfList getNextRejectPortNames() throws DfException;

	/**
	 * Chooses the activities that follow when this task completes, taken from the list returned by
	 * getNextForwardActivities or getNextRejectActivities. Set this before completeTask, since the
	 * selection is applied when the task completes.
	 */
	public void setNextActivities(IDfList list) throws DfException;

	/**
	 * Same selection as setNextActivities, but keyed by the port names from
	 * getNextForwardPortNames or getNextRejectPortNames.
	 */
	public void setNextActivitiesByPortNames(IDfList list) throws DfException;

	/**
	 * 
	 * @return True if task is an automatic activity in an error state.
	 * @throws DfException
	 */
	public boolean isFailedAutoTask() throws DfException;

	/**
	 * 
	 * @return True if task is a manual transition activity
	 * @throws DfException
	 */
	public boolean isManualTransition() throws DfException;

	/**
	 * 
	 * @return True if this task requires a performer assignment
	 * @throws DfException
	 */
	public boolean isPerformerAssignmentRequired() throws DfException;

	/**
	 * 
	 * @return An IDfEnumeration of IPerformerAssignment objects for all the
	 *         performer assignments which require resources
	 * @throws DfException
	 */
	public IDfEnumeration getRequiredPerformerAssignments() throws DfException;

	/**
	 * 
	 * @param s
	 * @return The PerformerAssignment for the named Activity
	 * @throws DfException
	 */
	public IPerformerAssignment getPerformerAssignmentByActivityName(String s) throws DfException;

	/**
	 * 
	 * @return Returns the attachments for this workflow task.
	 * @throws DfException
	 */
	public IDfList getAttachments() throws DfException;

	/**
	 * 
	 * @param whichTypes
	 * @return Returns the attachments which correspond to which types argument
	 * @throws DfException
	 */
	public IDfList getAttachments(int whichTypes) throws DfException;

	/**
	 * 
	 * @param attachName
	 * @return Returns the attachment of the name attachName
	 * @throws DfException
	 */
	public IWorkflowTaskAttachment getAttachment(String attachName) throws DfException;

	/**
	 * {Repeaters, TRPerformers, RepeatTimes,RepeatPortName}
	 * 
	 * @param list
	 * @throws DfException
	 */
	public void setTaskRepeaters(IDfList list) throws DfException;

	/**
	 * 
	 * @return True if the performer's current task is repeatable
	 * @throws DfException
	 */
	public boolean isRepeatable() throws DfException;

	/**
	 * 
	 * @return True if the performer's current task is delegable
	 * @throws DfException
	 */
	public boolean isDelegable() throws DfException;

	/**
	 * Names the user to delegate this task to. Check isDelegable first.
	 */
	public void setDelegateUser(String s) throws DfException;

	/**
	 * 
	 * @return True if the task distributed by a distribution list
	 * @throws DfException
	 */
	public boolean isDistributionListTask() throws DfException;

	/**
	 * @return True if the task was distributed to a group
	 * @throws DfException
	 */
	public boolean isGroupOwned() throws DfException;

	/**
	 * Completes the task using whatever was set beforehand: the signoff password when
	 * isSignOffRequired is true, plus any next activities, repeaters, delegate user and return
	 * value. Read getCompleteErrStatus afterwards to find out which DF_WF_ERR_COMPLETE_* code
	 * applies.
	 */
	public void completeTask() throws DfException;

	/**
	 * 
	 * @return The runtime state of the task
	 * @throws DfException
	 */
	public int getRuntimeState() throws DfException;

	/**
	 * Sets the return value used when the task completes. Call this before completeTask.
	 */
	public void setReturnValue(int value) throws DfException;

	/**
	 * 
	 * @return A IWorkflowTaskInfo object that describes this task
	 * @throws DfException
	 */
	public IWorkflowTaskInfo getTaskInfo() throws DfException;

	/**
	 * 
	 * @return The full instruction text of the task: all the text of the
	 *         instructions.
	 * @throws DfException
	 */
	public String getFullInstructions() throws DfException;

	/**
	 * 
	 * @return True if this task has an associated forward link.
	 * @throws DfException
	 */
	public boolean hasForwardActivities() throws DfException;

	/**
	 * 
	 * @return True if this task has an associated reject link.
	 * @throws DfException
	 */
	public boolean hasRejectActivities() throws DfException;

	/**
	 * 
	 * @return the error status after a completeTask
	 * @throws DfException
	 */
	public int getCompleteErrStatus() throws DfException;

	/**
	 * Acquires the task for the current user.
	 */
	public void acquire() throws DfException;

	/**
	 * @return True if the current activity is a sequential activity
	 * @throws DfException
	 */
	public boolean isSequentialActivity() throws DfException;

	/**
	 * @return True if the current activity has a reject link back to itself.
	 * @throws DfException
	 */
	public boolean hasSelfRejectLink() throws DfException;

	/**
	 * @return True if the current user is the first user to perform on the
	 *         current activity.
	 * @throws DfException
	 */
	public boolean isFirstPerformerOfActivity() throws DfException;

	/**
	 * @return True if the current activity has no performers following the
	 *         current performer.
	 * @throws DfException
	 */
	public boolean isLastPerformerOfActivity() throws DfException;

	/**
	 * @return The name of a package of attachments to launch immediately
	 * @throws DfException
	 */
	public String getLaunchImmediatePackageName() throws DfException;

	/**
	 * @return True if the current activity is the last activity in the
	 *         workflow.
	 * @throws DfException
	 */
	public boolean isEndActivity() throws DfException;

	/**
	 * Sets the user time on this workflowtask
	 * 
	 * @param time
	 *            the time in minutes.
	 */
	public void setUserTime(int time) throws DfException;

	/**
	 * Retrieves the user time set on this workflowtask.
	 * 
	 * @return
	 */
	public Integer getUserTime() throws DfException;

	/**
	 * Sets the User cost on this workflowtask
	 * 
	 * @param cost
	 */
	public void setUserCost(double cost) throws DfException;

	/**
	 * Retrieves the cost This may be useful when the user attaches documents to
	 * this task and associates a cost with this task.
	 * 
	 * @return The cost
	 * @throws DfException
	 */
	public Double getUserCost() throws DfException;

	/**
	 * Retrieves a list of IDfId of any documents/attachments added to the
	 * workflow (work queue object id added from the inbox resource --worIds)
	 * 
	 * @return
	 */
	public IDfList getWorkflowAttachments() throws DfException;

	/**
	 * Add a workflow attachment. A workqueue item id is created for the
	 * corresponding dm_work_queue entry
	 * 
	 * @param userName
	 * @param docId
	 * @return The queue item id of the item added
	 */
	public IDfId addWorkflowAttachment(String userName, IDfId docId) throws DfException;

	/**
	 * Remove a workflow attachment.
	 * 
	 * @param docId
	 * @throws DfException
	 */
	public void removeWorkflowAttachment(IDfId docId) throws DfException;

	/**
	 * Allows a single primitive variable (compatible with XLSJ language) to be
	 * returned decoded. All datatypes will be returned, if the datatype is not
	 * supported, a null will be returned
	 * 
	 * @param name
	 *            The variable name
	 * @return
	 */
	public Object getPrimitiveVariableValue(String name) throws DfException;

	/**
	 * Allows a single primitive variable (compatible with XLSJ language) to be
	 * set (encoded). All datatypes will be set (will be encoded properly), if
	 * the datataype is not supported, nothing of value will be set or encoded
	 * 
	 * @param name
	 *            The variable name
	 * @param value
	 *            The object to set or encode
	 */
	public void setPrimitiveObjectValue(String name, Object value) throws DfException;

	/**
	 * This allows multiple primitive types XLSJ types to be returned in a List.
	 * All datatypes will be returned, if the datatype is not supported, a null
	 * will be returned
	 * 
	 * @param name
	 *            The Variable name
	 * @return
	 * @throws DfException
	 */
	public List<Object> getRepeatingPrimitiveVariableValues(String name) throws DfException;

	/**
	 * This allows an array of objects of variable datatypes to be passed in to
	 * be set. All datatypes will be encoded properly, if the datataype is not
	 * supported, nothing of value will be set or encoded
	 * 
	 * @param name
	 *            The variable name
	 * @param values
	 *            The objects to set or encode
	 */
	public void setRepeatingPrimitiveObjectValues(String name, List<Object> values)
			throws DfException;

	/**
	 * Returns the requirements of this task as a single String.
	 */
	public String getTaskRequirements() throws DfException;
}
