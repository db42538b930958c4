/*
 * Declares task reads by process or task instance id, a state change taking a TaskDO, and a
 * parameterless fetch of the next task.
 */
package com.emc.xcp.rest.core.process.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;

import java.util.List;

public interface TaskService {

	List<BaseDO> getActiveTasksByProcessInstanceId(String id);

	TaskDO getTaskByTaskInstanceId(String id);

	void changeTaskStateByTaskInstanceId(TaskDO taskDo);

	BaseDO getNextTask();

}
