package com.emc.xcp.model.search.tasklist;

import com.emc.xcp.model.search.tasklist.impl.TasklistFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.model.search.tasklist.TasklistPackage
 * @generated
 */
public interface TasklistFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * 
	 * @generated
	 */
	TasklistFactory eINSTANCE = TasklistFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Task List Search</em>'.
	 * 
	 * @return a new object of class '<em>Task List Search</em>'.
	 * @generated
	 */
	TaskListSearch createTaskListSearch();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	TasklistPackage getTasklistPackage();

} // TasklistFactory
