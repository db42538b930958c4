/*
 * Implements TaskService as a Spring service whose methods each delegate straight to the injected
 * TaskDao, adding no validation or transformation.
 */
package com.emc.xcp.rest.core.process.service.impl;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.dao.TaskDao;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.process.service.TaskService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskServiceImpl implements TaskService {

	/**
	 * Filled by Spring field injection; no constructor or setter exists to supply it otherwise,
	 * for example in tests.
	 */
	@Autowired
	private TaskDao taskDao;

	public List<BaseDO> getActiveTasksByProcessInstanceId(String id) {

		return taskDao.getActiveTasksByProcessInstanceId(id);
	}

	public TaskDO getTaskByTaskInstanceId(String id) {
		return taskDao.getTaskByTaskInstanceId(id);
	}

	public void changeTaskStateByTaskInstanceId(TaskDO taskDo) {
		taskDao.changeTaskStateByTaskInstanceId(taskDo);

	}

	public BaseDO getNextTask() {
		// Whatever the DAO returns, including null, is handed back unchanged.
		BaseDO baseDO = taskDao.getNextTask();
		return baseDO;
	}

}
