package com.emc.xcp.services.workflow.inbox;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

/**
 * Represents a Task in Documentum.
 */
public interface ITask extends IDfTypedObject {

	/**
	 * Specifies all types of tasks are to be fetched
	 */
	public static final int DF_ALL = 65535;

	/**
	 * Specifies notification type of tasks are to be fetched
	 */
	public static final int DF_NOTIFICATION = 1;

	/**
	 * Specifies WorkflowTask type of tasks are to be fetched
	 */
	public static final int DF_WORKFLOWTASK = 4;

	/**
	 * The task is in an unknown state
	 */
	public static final int DF_WF_TASK_STATE_UNKNOWN = -2;

	/**
	 * The task is a future task - it has not yet been assigned
	 */
	public static final int DF_WF_TASK_STATE_FUTURE = -1;

	/**
	 * The Task is dormant
	 */
	public static final int DF_WF_TASK_STATE_DORMANT = 0;

	/**
	 * The task has been acquired
	 */
	public static final int DF_WF_TASK_STATE_ACQUIRED = 1;

	/**
	 * The task is finished
	 */
	public static final int DF_WF_TASK_STATE_FINISHED = 2;

	/**
	 * The task is paused.
	 */
	public static final int DF_WF_TASK_STATE_PAUSED = 3;

	/**
	 * The task is paused from a delegation
	 */
	public static final int DF_WF_TASK_STATE_DPAUSED = 4;

	/**
	 * The task is paused from being acquired
	 */
	public static final int DF_WF_TASK_STATE_APAUSED = 5;

	/**
	 * The task is paused from a repeat
	 */
	public static final int DF_WF_TASK_STATE_PPAUSED = 6;

	/**
	 * The task is ready
	 */
	public static final int DF_WF_TASK_STATE_READY = 7;

	/**
	 * The system finished the task
	 */
	public static final int DF_WF_TASK_STATE_SYSTEM_FINISH = 8;

	/**
	 * The task is of unknown type.
	 */
	public static final int DF_WF_TASK_TYPE_UNKNOWN = -1;

	/**
	 * The task is of the normal type
	 */
	public static final int DF_WF_TASK_TYPE_NORMAL = 0;

	/**
	 * The task is of the revert type
	 */
	public static final int DF_WF_TASK_TYPE_REVERT = 1;

	/**
	 * The task is of the resolve error type
	 */
	public static final int DF_WF_TASK_TYPE_RESOLVE_ERROR = 2;

	/**
	 * The task is of the revert resolve error type
	 */
	public static final int DF_WF_TASK_TYPE_REVERT_RESOLVE_ERROR = 3;

	/**
	 * The task is of the delegate type
	 */
	public static final int DF_WF_TASK_TYPE_DELEGATE = 4;

	/**
	 * The task is to be repeated
	 */
	public static final int DF_WF_TASK_TYPE_REPEAT = 5;

	/**
	 * The task is of the resolve error delegate type
	 */
	public static final int DF_WF_TASK_TYPE_AUTO_DELEGATE_ERROR = 6;

	/**
	 * There is no Workflow action
	 */
	public static final int DF_WF_TASK_ACTION_NONE = -1;

	/**
	 * The Workflow is forwarding
	 */
	public static final int DF_WF_TASK_ACTION_FORWARD = 0;

	/**
	 * The Workflow is being rejected
	 */
	public static final int DF_WF_TASK_ACTION_REJECT = 1;

	/**
	 * The Workflow is being delegated
	 */
	public static final int DF_WF_TASK_ACTION_DELEGATE = 2;

	/**
	 * The Workflow action is being repeated
	 */
	public static final int DF_WF_TASK_ACTION_REPEAT = 3;

	/**
	 * The Workflow has completed
	 */
	public static final int DF_WF_TASK_ACTION_WF_COMPLETED = 4;

	/**
	 * The Workflow has aborted
	 */
	public static final int DF_WF_TASK_ACTION_WF_ABORTED = 5;

	/**
	 * The action is not required
	 */
	public static final int DF_WF_TASK_ACTION_NOTREQUIRED = 6;

	/**
	 * 
	 * @return When the task was sent
	 * @throws DfException
	 */
	public IDfTime getDateSent() throws DfException;

	/**
	 * Returns the date the task is due if set as attribute due_date.
	 * 
	 * @return Null if not set
	 * @throws DfException
	 */
	public IDfTime getDueDate() throws DfException;

	/**
	 * Returns the item id of the task's associated workflow item.
	 * 
	 * @throws DfException 
	 */
	public IDfId getItemId() throws DfException;

	/**
	 * The stamp ID
	 * 
	 * @throws DfException
	 */
	public IDfId getStamp() throws DfException;

	/**
	 * The ID of the workflow the task belongs to
	 * 
	 * @throws DfException
	 */
	public IDfId getWorkflowId() throws DfException;

	/**
	 * Any numerical priority associated with the task.
	 * 
	 * @return
	 * @throws DfException
	 */
	public int getPriority() throws DfException;

	/**
	 * Who sent this task
	 * 
	 * @return
	 * @throws DfException
	 */
	public String getSentBy() throws DfException;

	/**
	 * this task's name
	 * 
	 * @return
	 * @throws DfException
	 */
	public String getTaskName() throws DfException;

	/**
	 * @return The state of the Task
	 * @throws DfException
	 */
	public int getTaskState() throws DfException;

	/**
	 * @return The task type
	 * @throws DfException
	 */
	public int getType() throws DfException;

	/**
	 * Tests this task against a type mask such as DF_NOTIFICATION, DF_WORKFLOWTASK or DF_ALL.
	 * DF_ALL is 65535, every bit of the low 16 set, so it matches every type flag that fits in
	 * those bits, and the two single flags 1 and 4 share no bit.
	 */
	public boolean isOfType(int type) throws DfException;

	/**
	 * Returns one of the DF_WF_TASK_TYPE_* values, from -1 for unknown to 6. This differs from
	 * getType, which is compared against the DF_NOTIFICATION and DF_WORKFLOWTASK flags.
	 */
	public int getWorkflowTaskType() throws DfException;

	/**
	 * Returns the name of the performer of this task, as a String.
	 */
	public String getPerformerName() throws DfException;

}
