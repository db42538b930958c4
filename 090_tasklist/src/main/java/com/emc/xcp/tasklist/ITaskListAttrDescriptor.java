package com.emc.xcp.tasklist;

import com.emc.xcp.datalist.common.IAttrDescriptor;

/**
 * Describes one column or filter of a task list, identified by an attribute type constant. The
 * constants run from 2 to 28 with no gaps, so a new one should take the next free number rather
 * than reuse a value. Those marked PSEUDO stand for filters or derived values, not plain
 * attributes. getProcessVarName applies to descriptors built over a process variable type.
 */
public interface ITaskListAttrDescriptor extends IAttrDescriptor {

	/** The Constant PSEUDO_VIEW_FILTER. */
	public static final int PSEUDO_VIEW_FILTER = 2;

	/** The Constant PSEUDO_USER_NAME_FILTER. */
	public static final int PSEUDO_USER_NAME_FILTER = 3;

	/** The Constant STATUS. */
	public static final int STATUS = 4;

	/** The Constant PRIORITY. */
	public static final int PRIORITY = 5;

	/** The Constant SENDER. */
	public static final int SENDER = 6;

	/** The Constant SENT_DATE. */
	public static final int SENT_DATE = 7;

	/** The Constant DUE_DATE. */
	public static final int DUE_DATE = 8;

	/** The Constant TASK_NAME. */
	public static final int TASK_NAME = 9;

	/** The Constant STATE. */
	public static final int STATE = 10;

	/** The Constant PERFORMER_NAME. */
	public static final int PERFORMER_NAME = 11;

	/** The Constant WORKQUEUE_PRIORITY. */
	public static final int WORKQUEUE_PRIORITY = 12;

	/** The Constant CREATION_DATE. */
	public static final int CREATION_DATE = 13;

	/** The Constant WORKQUEUE_FLAG. */
	public static final int WORKQUEUE_FLAG = 14;

	/** The Constant WORKQUEUE_NAME. */
	public static final int WORKQUEUE_NAME = 15;

	/** The Constant HELD_BY. */
	public static final int HELD_BY = 16;

	/** The Constant PROCESS_NAME. */
	public static final int PROCESS_NAME = 17;

	/** The Constant SOURCE_DOCBASE. */
	public static final int SOURCE_DOCBASE = 18;

	/** The Constant PSEUDO_PROCESSOR_NAME_FILTER. */
	public static final int PSEUDO_PROCESSOR_NAME_FILTER = 19;

	/** The Constant PSEUDO_WQ_VIEW_FILTER. */
	public static final int PSEUDO_WQ_VIEW_FILTER = 20;
	
	/** The Constant PSEUDO_TASK_SUBJECT_ATTR. */
	public static final int PSEUDO_TASK_SUBJECT_ATTR = 21;
	
	/** The Constant PROCESS_SYSTEM_NAME. */
	public static final int PROCESS_SYSTEM_NAME = 22;
	
	/** The Constant ACTIVITY_SYSTEM_NAME. */
	public static final int ACTIVITY_SYSTEM_NAME = 23;
	
	/** The Constant IS_REJECTABLE. */
	public static final int IS_REJECTABLE = 24;
	
	/** The Constant IS_REPEATABLE. */
	public static final int IS_REPEATABLE = 25;
	
	/** The Constant IS_DELEGABLE. */
	public static final int IS_DELEGABLE = 26;
	
	/** The Constant TASK_ACTIONS. */
	public static final int TASK_ACTIONS = 27;
	
	/** The Constant WORKFLOW_ID. */
	public static final int WORKFLOW_ID = 28;
	

	/**
	 * Gets the attr type.
	 * 
	 * @return the attr type
	 */
	public int getAttrType();

	/**
	 * Gets the process var name.
	 * 
	 * @return the process var name
	 */
	
	public String getProcessVarName();
}
