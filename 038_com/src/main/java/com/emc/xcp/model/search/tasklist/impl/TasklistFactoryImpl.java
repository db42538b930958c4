package com.emc.xcp.model.search.tasklist.impl;

import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.search.tasklist.TasklistFactory;
import com.emc.xcp.model.search.tasklist.TasklistPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class TasklistFactoryImpl extends EFactoryImpl implements TasklistFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static TasklistFactory init() {
		try {
			TasklistFactory theTasklistFactory = (TasklistFactory) EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/search/tasklist");
			if (theTasklistFactory != null) {
				return theTasklistFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TasklistFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * 
	 * @generated
	 */
	public TasklistFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TasklistPackage.TASK_LIST_SEARCH:
				return createTaskListSearch();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case TasklistPackage.ASSIGNMENT:
				return createAssignmentFromString(eDataType, initialValue);
			case TasklistPackage.TASK_ORIGIN:
				return createTaskOriginFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case TasklistPackage.ASSIGNMENT:
				return convertAssignmentToString(eDataType, instanceValue);
			case TasklistPackage.TASK_ORIGIN:
				return convertTaskOriginToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public TaskListSearch createTaskListSearch() {
		TaskListSearchImpl taskListSearch = new TaskListSearchImpl();
		return taskListSearch;
	}

	public Assignment createAssignmentFromString(EDataType eDataType, String initialValue) {
		Assignment result = Assignment.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAssignmentToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TaskOrigin createTaskOriginFromString(EDataType eDataType, String initialValue) {
		TaskOrigin result = TaskOrigin.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTaskOriginToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TasklistPackage getTasklistPackage() {
		return (TasklistPackage) getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TasklistPackage getPackage() {
		return TasklistPackage.eINSTANCE;
	}

} // TasklistFactoryImpl
