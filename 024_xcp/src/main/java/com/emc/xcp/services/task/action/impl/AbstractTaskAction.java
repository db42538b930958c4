/*
 * Base class for the task actions, giving them an injected entity manager, application context and
 * message source. It also supplies no-op execute and input-validation methods, so a subclass
 * overrides only what it needs.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.ITaskAction;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.MessageSourceAccessor;

/**
 * This is the abstract base class which will be used by all the concrete
 * classes in this package..
 * 
 * 
 */
public abstract class AbstractTaskAction implements ITaskAction {

	@PersistenceContext
	public EntityManager entityManager;

	@Inject
	public ApplicationContext applicationContext;

	@Inject
	public MessageSourceAccessor messageSource;

	@Override
	public String getActionId() {
		// The action id is the first bean name that the Spring context returns for this concrete
		// class.
		return applicationContext.getBeanNamesForType(this.getClass())[0];
	}

	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {
	}

	@Override
	public void execute(IWorkflowTask task) throws DfException {
	}

	@Override
	public void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
	}
}
