/*
 * Task data access: list a process instance's active tasks, fetch one task or change its state by
 * task instance id, and get the next task.
 */
package com.emc.xcp.rest.core.process.dao;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;

import java.util.List;

public interface TaskDao {

    public List<BaseDO> getActiveTasksByProcessInstanceId(String processInstanceId);

    public TaskDO getTaskByTaskInstanceId(String taskInstanceId);

    public void changeTaskStateByTaskInstanceId(TaskDO taskDO);

    public BaseDO getNextTask();

}
