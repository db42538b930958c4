package com.emc.xcp.tasklist;

import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

import java.util.List;

/**
 * APIs for creating Tasklist, Object Type and Attribute Descriptors.
 *
 * 
 */
public interface ITaskListFactory extends IFactory {

	/**
	 * Enum for supporting all the possible Options for a tasklist. 
	 *
	 * 
	 */
	public	static enum ViewFilterValues {
		/** The show all. */
		SHOW_ALL, /** The show notifications. */
 /**
  * The order of these constants fixes each one's ordinal. Code that stores or passes the option as
  * an int, as createTaskList does, would read a different filter if constants were reordered or
  * inserted in the middle, so new values belong at the end.
  */
 SHOW_NOTIFICATIONS, /** The show tasks. */
 /**
  * The view id and option of createTaskList and createQueueTaskList are plain ints, so the caller
  * must pass a value that maps onto one of these enums; the signatures do not check it. The queue
  * variant pairs with WQViewFilterValues and the personal list with ViewFilterValues. The cache
  * returned by getTasklistCache can be replaced with setTasklistCache, and every later lookup of
  * skills, groups and queue roles then goes through the new implementation.
  */
 SHOW_TASKS
	};

	/**
	 * Enum for supporting all the possible Options for a Work queue tasklist. 
	 *
	 * 
	 */
	public enum WQViewFilterValues {
		/** The show work queue tasks. */
		SHOW_ALL_TASKS,
		/** The show unassigned tasks. */
		SHOW_UNASSIGNED_TASKS,
		/** The show processor eligible and owned tasks. */
		SHOW_PROCESSOR_ELIGIBLE_AND_OWNED_TASKS,
		/** The show processor eligible tasks. */
		SHOW_PROCESSOR_ELIGIBLE_TASKS
	};

	/**
	 * Creates the task list.
	 * 
	 * @param context
	 *            the context
	 * @param userName
	 *            the user name
	 * @param viewId
	 *            the view id
	 * @param option
	 *            the option
	 * @return the i task list
	 * @throws Exception
	 *             the exception
	 */
	public ITaskList createTaskList(IDatalistContext context, String userName, int viewId,
			int option) throws Exception;

	/**
	 * Creates the queue task list.
	 * 
	 * @param context
	 *            the context
	 * @param userName
	 *            the user name
	 * @param queueName
	 *            the queue name
	 * @param view
	 *            the view
	 * @param option
	 *            the option
	 * @return the ITaskList The Tasklist object
	 * @throws Exception
	 *             the exception
	 */
	public ITaskList createQueueTaskList(IDatalistContext context, String userName,
			String queueName, int view, int option) throws Exception;

	/**
	 * Creates the package type object.
	 * 
	 * @param objectName
	 *            the object name
	 * @return the i task list object type
	 */
	public ITaskListObjectType createPackageTypeObject(String objectName);

	/**
	 * Creates the task list attr descriptor.
	 * 
	 * @param typeObject
	 *            the type object
	 * @param attrName
	 *            the attr name
	 * @return the i task list attr descriptor
	 */
	public ITaskListAttrDescriptor createTaskListAttrDescriptor(
			ITaskListObjectType typeObject, String attrName);

	/**
	 * Creates the task list attr descriptor.
	 * 
	 * @param attrType
	 *            the attr type
	 * @return the i task list attr descriptor
	 */
	public ITaskListAttrDescriptor createTaskListAttrDescriptor(
			int attrType);

	/**
	 * Creates the task list object type.
	 * 
	 * @param typeKind
	 *            the type kind
	 * @return the i task list object type
	 */
	public ITaskListObjectType createTaskListObjectType(int typeKind);

	/**
	 * Returns the Cache an interface by which application can access the system  cache
	 * 
	 */ 
	public ITasklistCache getTasklistCache();
	
	/**
	 * Application can specify its own implementation of Caching
	 * 
	 */
	public void setTasklistCache(ITasklistCache iTasklistCache);

	/**
	 * Creates the task list of a user (every user when userName is null) over a session manager.
	 */
	public ITaskList createTaskList(IDfSessionManager smgr, String docbase, String userName, int pageSize,
			int cacheSize) throws DfException;

	/**
	 * Creates the task list of a work queue (every queue when queueName is null or empty) as seen
	 * by a processor.
	 */
	public ITaskList createQueueTaskList(IDfSessionManager smgr, String docbase, String queueName,
			String processorName, int pageSize, int cacheSize) throws DfException;

	/**
	 * Returns the queues of the list that the user may work on.
	 */
	public List<String> getUserQueueList(IDfSessionManager smgr, String docbase, String username,
			List<String> queuelist) throws DfException;

	/**
	 * Tells whether the user has the skills the work item asks for.
	 */
	public boolean isSkillMatching(String userName, String witemId, IDfSessionManager sessionMgr, String docbase)
			throws DfException;
}
