package com.emc.xcp.tasklist;

import com.emc.xcp.datalist.common.IObjectType;

/**
 * ITaskListObjectType type for a Task object.
 * Created by ITaskListFactory.createTaskListObjectType.
 *
 * 
 */ 
public interface ITaskListObjectType extends IObjectType {
	
	/** The Constant WORKITEM. */
	public static final int WORKITEM = 0;
	
	/** The Constant QUEUEITEM. */
	public static final int QUEUEITEM = 1;
	
	/** The Constant WORKFLOW. */
	public static final int WORKFLOW = 2;
	
	/** The Constant PROCESS. */
	public static final int PROCESS = 3;
	
	/** The Constant PACKAGE. */
	public static final int PACKAGE = 4;
	
	/** The Constant FILTER_PSEUDO. */
	
	public static final int FILTER_PSEUDO = 5;
	
	/** The Constant TYPE_PSEUDO. */
	public static final int TYPE_PSEUDO = 6;
	
	/** The Constant PV_INTEGER. */
	public static final int PV_INTEGER = 7;
	
	/** The Constant PV_FLOAT. */
	public static final int PV_FLOAT = 8;
	
	/** The Constant PV_STRING. */
	public static final int PV_STRING = 9;
	
	/** The Constant PV_BOOLEAN. */
	public static final int PV_BOOLEAN = 10;
	
	/** The Constant PV_DATE. */
	public static final int PV_DATE = 11;
	
	/** The Constant ACTIVITY. */
	public static final int ACTIVITY = 12;
		
	/**
	 * Checks whether this is a process variable type.
	 * 
	 * @return true, if this is a process variable type
	 */

	public boolean isProcessVariableType();
	
	/**
	 * Gets the process var value attr for process variable types.
	 * 
	 * @return the process var value attr 
	 */
	
	public String getProcessVarValueAttr();
	
}
