package com.emc.xcp.tasklist.impl;

/**
 * Required attributes for the task actions.
 * 
 */
public enum TaskActionsRequiredAttr {
    TASK_ID,
	TASK_DEF_ID,
	TASK_STATE,
	TASK_PERFORMER,
	QUEUE_NAME,
	IS_REJECTABLE,
	IS_REPEATABLE,
	IS_DELEGATABLE,
	WF_ID
}
