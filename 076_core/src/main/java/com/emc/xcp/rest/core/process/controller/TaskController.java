/*
 * Exposes REST endpoints for process tasks: list the active tasks of a process instance, read one
 * task or only its status, change a task's state, and fetch the next task. It does not extend
 * BaseController, so no common request parameters reach TaskService. Tasks are loaded by task
 * instance id alone. The controller then copies the process name, the task type name and, for full
 * reads, the process instance id from the URL onto the result.
 */
package com.emc.xcp.rest.core.process.controller;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.rest.core.process.service.TaskService;
import com.emc.xcp.rest.core.validation.ObjectId;

import java.util.List;

import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class TaskController {

	@Autowired
	private TaskService taskService;
	
	@Autowired
	Validator validator;

	private final static Logger logger = LoggerFactory
			.getLogger(TaskController.class);

	@RequestMapping(value = "/processes/{processSystemName}/{id}/tasks", method = RequestMethod.GET)
	@ResponseBody
	public InstanceCollection getActiveTasksByProcessInstanceId(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("id") String id) {
		logger.info("GET Atom feed: {}", processSystemName);
        // The id is validated after the log line but before the service call.
        DataValidationUtils.validateObjectId(new ObjectId(id), validator);

		List<BaseDO> processInstances = taskService
				.getActiveTasksByProcessInstanceId(id);
		// The collection is labelled with the process system name, not a task type name.
		InstanceCollection businessDataCollectionWrapper = new InstanceCollection(
				processSystemName, processInstances);
		return businessDataCollectionWrapper;
	}

	@RequestMapping(value = "/processes/{processSystemName}/{processInstanceId}/tasks/{taskSystemName}/{taskInstanceId}", method = RequestMethod.GET)
	@ResponseBody
	public BaseDO getTaskByTaskInstanceId(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("processInstanceId") String processInstanceId,
			@PathVariable("taskSystemName") String taskSystemName,
			@PathVariable("taskInstanceId") String taskInstanceId) {
		logger.info("GET XML for: {}, ID is {}", processSystemName,
				processSystemName);
		logger.debug("taskInstanceId --- " + taskInstanceId);

		// Both ids are validated, although only taskInstanceId drives the lookup;
		// processInstanceId is merely copied onto the result.
		DataValidationUtils.validateObjectId(new ObjectId(processInstanceId), validator);
		DataValidationUtils.validateObjectId(new ObjectId(taskInstanceId), validator);

		
		// The timing spans only the service call and is logged at debug level in milliseconds.
		long bfrTime = System.currentTimeMillis();
		TaskDO taskInstance = taskService
				.getTaskByTaskInstanceId(taskInstanceId);

		long totalTime = System.currentTimeMillis() - bfrTime;
		logger.debug("Total time for getTaskByTaskInstanceId = " + totalTime);
		// These URL values are set as given; the loaded task is not compared against them.
		taskInstance.setProcessName(processSystemName);
		taskInstance.setTypeName(taskSystemName);
		taskInstance.setProcessInstanceId(processInstanceId);

		return taskInstance;

	}

	@RequestMapping(value = "/processes/{processSystemName}/{processInstanceId}/tasks/{taskSystemName}/{taskInstanceId}/status", method = RequestMethod.GET)
	@ResponseBody
	public BaseDO getTaskStatusByTaskInstanceId(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("processInstanceId") String processInstanceId,
			@PathVariable("taskSystemName") String taskSystemName,
			@PathVariable("taskInstanceId") String taskInstanceId) {
		logger.info("GET XML for: {}, ID is {}", processSystemName,
				processSystemName);
		
		DataValidationUtils.validateObjectId(new ObjectId(processInstanceId), validator);
		DataValidationUtils.validateObjectId(new ObjectId(taskInstanceId), validator);

		
		logger.debug("taskInstanceId --- " + taskInstanceId);
		TaskDO taskInstance = taskService
				.getTaskByTaskInstanceId(taskInstanceId);
		// Unlike the full read, the process instance id is not copied here, and the "status-only"
		// property set to "true" marks the reduced response.
		taskInstance.setProcessName(processSystemName);
		taskInstance.setTypeName(taskSystemName);
		taskInstance.addProperty("status-only").setValue("true");

		return taskInstance;

	}

	/**
	 * This Api will be used to change the state of a task using process
	 * system name, task system name and task instance id
	 * 
	 * @param processSystemName
	 * @param processInstanceId
	 * @param taskSystemName
	 * @param taskInstanceId
	 * @param taskDO
	 * 
	 */
	@RequestMapping(value = "/processes/{processSystemName}/{processInstanceId}/tasks/{taskSystemName}/{taskInstanceId}/status", method = RequestMethod.PUT)
	public ResponseEntity<String> changeTaskInstanceState(
			@PathVariable("processSystemName") String processSystemName,
			@PathVariable("processInstanceId") String processInstanceId,
			@PathVariable("taskSystemName") String taskSystemName,
			@PathVariable("taskInstanceId") String taskInstanceId,
			@RequestBody TaskDO taskDO) {

		logger.debug("task id --" + taskInstanceId);
		// The path values override the body's process name, type name and id. The
		// processInstanceId path variable is not placed on taskDO, so the service sees only the
		// task id.
		taskDO.setProcessName(processSystemName);
		taskDO.setTypeName(taskSystemName);
		taskDO.setId(taskInstanceId);
		long bfrTime = System.currentTimeMillis();
		taskService.changeTaskStateByTaskInstanceId(taskDO);
		long totalTime = System.currentTimeMillis() - bfrTime;
		logger.debug("Total time for changeTaskInstanceState = " + totalTime);
		// Answers 200 with no body; the updated task is not returned.
		return new ResponseEntity<String>(HttpStatus.OK);

	}

	/**
	 * This api will be used to get the next active task
	 */

	@RequestMapping(value = "/tasks/next-task", method = RequestMethod.GET)
	@ResponseBody
	public BaseDO getNextTask() {

		// This route carries no process or task names, so the result is returned without the
		// URL-based labelling the other reads apply.
		TaskDO taskInstance = (TaskDO) taskService.getNextTask();
		return taskInstance;
	}

}
