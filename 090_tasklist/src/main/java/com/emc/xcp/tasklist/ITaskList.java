package com.emc.xcp.tasklist;

import com.emc.xcp.datalist.common.IDataList;

/**
 * A data list of tasks; getType returns TASKLIST or QUEUELIST, which tells a personal task list
 * from a work queue's list.
 */
public interface ITaskList extends IDataList {
	/** The Constant TASKLIST. */
	public static final int TASKLIST = 1;
	
	/** The Constant QUEUELIST. */
	public static final int QUEUELIST = 2;
	
	
	
	/**
	 * Gets the type.
	 * 
	 * @return the int
	 */
	public int getType();
	
	
	/**
	 * Gets the user name.
	 * 
	 * @return the user name
	 */
	public  String getUserName();
	
	
}
