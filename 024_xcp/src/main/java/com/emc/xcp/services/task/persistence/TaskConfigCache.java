/*
 * Fetches the TaskConfig for a task bean class from TaskUtils.
 */
package com.emc.xcp.services.task.persistence;

import com.emc.xcp.services.task.util.TaskUtils;
import com.googlecode.ehcache.annotations.Cacheable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskConfigCache {
	private static final Log logger = LogFactory.getLog(TaskConfigCache.class);
	
	/**
	 * Through the caching proxy, results are stored per clazz in taskConfigCache, so this body
	 * runs only on a miss.
	 */
	@Cacheable(cacheName = "taskConfigCache")
	public TaskConfig getTaskConfig(Class clazz) {
		logger.debug(" Fetch the Task Config for " + clazz.getName() );
		return TaskUtils.getTaskConfig(clazz);
	}
}
