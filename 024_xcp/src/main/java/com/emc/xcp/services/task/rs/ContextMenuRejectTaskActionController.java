/*
 * Exposes rejection as a PUT on /application/tasks/{id}/reject that takes a TaskActionBaseDomain
 * body. The base flow runs in full except for the update step, which is overridden to do nothing,
 * so task data is validated but not written.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.domain.TaskActionBaseDomain;
import com.emc.xcp.services.task.domain.TaskBean;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This represents reject task action from the context Menu of the inbox view
 */
@Controller
@RequestMapping(value = "/application/tasks/{id}/reject", method = RequestMethod.PUT)
public class ContextMenuRejectTaskActionController extends
		AbstractRejectTaskActionController<TaskActionBaseDomain> {

	/**
	 * Gives the typed base controller the same class as the generic argument TaskActionBaseDomain.
	 */
	public ContextMenuRejectTaskActionController() {
		super(TaskActionBaseDomain.class);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#updateTaskData(com.seldevia.fc.client.IDfSession, com.emc.xcp.services.task.domain.TaskBean)
	 */
	@Override
	protected void updateTaskData(IDfSession session, TaskBean taskBean) throws DfException{
		//Do nothing
		
	}

}
