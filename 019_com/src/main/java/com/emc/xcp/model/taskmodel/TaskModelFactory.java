package com.emc.xcp.model.taskmodel;

import com.emc.xcp.model.taskmodel.impl.TaskModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface TaskModelFactory extends EFactory {

	/**
	 * Shared factory, resolved once through the package registry when this interface is first
	 * loaded.
	 */
	TaskModelFactory eINSTANCE = TaskModelFactoryImpl.init();

	Task createTask();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
  TaskModelPackage getTaskModelPackage();

} // TaskModelFactory
