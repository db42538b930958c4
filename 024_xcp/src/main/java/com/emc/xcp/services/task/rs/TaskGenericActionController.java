/*
 * Exposes queue operations on tasks under /application/tasks that bypass the task-action template.
 * Each handler passes a session manager and the repository name from the session manager provider
 * straight to the task action service. All but getnexttask also pass the path id, and hold,
 * assign, reassign and change work queue add a GenericQueueActionDomain body. Nothing in this
 * class opens or releases a session. getnexttask is the only GET, and the only handler that
 * returns a value.
 */
package com.emc.xcp.services.task.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.framework.rs.AbstractController;
import com.emc.xcp.services.framework.util.ExceptionUtil;
import com.emc.xcp.services.task.action.TaskActionService;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.domain.view.GetNextTaskDataBean;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/application/tasks")
public class TaskGenericActionController extends AbstractController {



	@Inject
    protected ExceptionUtil exceptionUtil;
	
	@Inject
    protected TaskActionService taskActionService;

	@Inject
    private SessionManagerProvider sessionManagerProvider;
	
	/**
	 * Halt and resume take only the id. Each request asks the provider for the session manager
	 * again rather than keeping one in a field.
	 */
	@RequestMapping(value = "/{id}/halt", method = RequestMethod.PUT)
	public @ResponseBody
	void haltTask(@PathVariable("id") String id) {
		taskActionService.haltTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
		
	}
	
	@RequestMapping(value = "/{id}/resume", method = RequestMethod.PUT)
	public @ResponseBody
	void resumeTask(@PathVariable("id") String id) {
		taskActionService.resumeTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
		
	}
	
	/**
	 * Hold takes a JSON body that is forwarded to the service as it is; unhold below needs no
	 * body.
	 */
	@RequestMapping(value = "/{id}/hold", method = RequestMethod.PUT)
	public @ResponseBody
	void holdTask(@PathVariable("id") String id,@RequestBody GenericQueueActionDomain genericQueueActionDomain) {
		taskActionService.holdTask(id, sessionManagerProvider
				.getSessionManager(), sessionManagerProvider.getRepository(),genericQueueActionDomain);
		
	}
	
	@RequestMapping(value = "/{id}/unhold", method = RequestMethod.PUT)
	public @ResponseBody
	void unholdTask(@PathVariable("id") String id) {
		taskActionService.unholdTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
		
	}
	
	/**
	 * This mapping, like those from unassign on, has no leading slash. Spring joins it to the
	 * class-level path, which gives /application/tasks/{id}/acquire.
	 */
	@RequestMapping(value = "{id}/acquire", method = RequestMethod.PUT)
	public @ResponseBody
	void acquireTask(@PathVariable("id") String id) {
		taskActionService.acquireAction(id,sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
	}
	
	@RequestMapping(value = "/getnexttask", method = RequestMethod.GET)
	public @ResponseBody
	GetNextTaskDataBean getNextTask() {
		
		return taskActionService.getNextTask(sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
	}
	
	/**
	 * Unassign needs only the id, while assign and reassign below also take a
	 * GenericQueueActionDomain body.
	 */
	@RequestMapping(value = "{id}/unassign", method = RequestMethod.PUT)
	public @ResponseBody
	void unassignTask(@PathVariable("id") String id) {
		taskActionService.unassignTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository());
	}
	
	@RequestMapping(value = "{id}/assign", method = RequestMethod.PUT)
	public @ResponseBody
	void assignTask(@PathVariable("id") String id,@RequestBody GenericQueueActionDomain genericQueueActionDomain) {
		taskActionService.assignTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository(),genericQueueActionDomain);
	}
	
	@RequestMapping(value = "{id}/reassign", method = RequestMethod.PUT)
	public @ResponseBody
	void reassignTask(@PathVariable("id") String id,@RequestBody GenericQueueActionDomain genericQueueActionDomain) {
		taskActionService.reassignTask(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository(),genericQueueActionDomain);
	}
	/**
	 * Follows the same pattern of id plus body. The Java method name differs from the URL segment
	 * changeworkqueue, so search by the mapping, not by the method name.
	 */
	@RequestMapping(value = "{id}/changeworkqueue", method = RequestMethod.PUT)
	public @ResponseBody
	void changeWorkQ(@PathVariable("id") String id,@RequestBody GenericQueueActionDomain genericQueueActionDomain) {
		taskActionService.changeWorkQ(id, sessionManagerProvider.getSessionManager(),
				sessionManagerProvider.getRepository(),genericQueueActionDomain);
	}
}
