/*
 * Declares a factory that returns an IDataService for a search-type string, a user service and a
 * repository session, plus three string constants naming search types.
 */
package com.emc.xcp.rest.search.commons;

import com.seldevia.fc.client.IDfSession;

public interface IDataServiceFactory {

	public static final String TYPE_REAL_TIME = "real-time";

	public static final String TYPE_FULL_TEXT = "full-text";
	
	public static final String TYPE_TASK_LIST = "task-list";

	/**
	 * Create data service.
	 */
	public IDataService createDataService(String dataSearchType, IUserService userService, IDfSession session);
}
