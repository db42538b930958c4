package com.emc.xcp.model.search.tasklist;

import com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta
 * objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.model.search.tasklist.TasklistFactory
 * @generated
 */
public interface TasklistPackage extends EPackage {
	/**
	 * The package name.
	 * 
	 * @generated
	 */
	String eNAME = "tasklist";

	/**
	 * The package namespace URI.
	 * 
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/search/tasklist";

	/**
	 * The package namespace name.
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "tasklist";

	/**
	 * The singleton instance of the package.
	 * 
	 * @generated
	 */
	TasklistPackage eINSTANCE = TasklistPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl
	 * <em>Task List Search</em>}' class.
	 * 
	 * @see com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl
	 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getTaskListSearch()
	 * @generated
	 */
	int TASK_LIST_SEARCH = 0;

	/**
	 * The feature id for the '<em><b>Urn</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__URN = 0;

	/**
	 * The feature id for the '<em><b>Category Id</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__CATEGORY_ID = 1;

	/**
	 * The feature id for the '<em><b>View Model</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__VIEW_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__NAME = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__DESCRIPTION = 5;

	/**
	 * The feature id for the '<em><b>Datasource</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__DATASOURCE = 6;

	/**
	 * The feature id for the '<em><b>Input Parameters</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__INPUT_PARAMETERS = 7;

	/**
	 * The feature id for the '<em><b>Predefined Inputs</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__PREDEFINED_INPUTS = 8;

	/**
	 * The feature id for the '<em><b>Columns</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__COLUMNS = 9;

	/**
	 * The feature id for the '<em><b>Default Sort</b></em>' feature.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__DEFAULT_SORT = 10;

	/**
	 * The feature id for the '<em><b>Assignment</b></em>' attribute.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__ASSIGNMENT = 11;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__ORIGIN = 12;

	/**
	 * The feature id for the '<em><b>Processes</b></em>' reference list.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__PROCESSES = 13;

	/**
	 * The feature id for the '<em><b>Workqueues</b></em>' reference list.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__WORKQUEUES = 14;

	/**
	 * The feature id for the '<em><b>Workqueues Datasource</b></em>' reference.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE = 15;

	/**
	 * The number of structural features of the '<em>Task List Search</em>' class.
	 * 
	 * @generated
	 */
	int TASK_LIST_SEARCH_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.tasklist.Assignment
	 * <em>Assignment</em>}' enum.
	 * 
	 * @see com.emc.xcp.model.search.tasklist.Assignment
	 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getAssignment()
	 * @generated
	 */
	int ASSIGNMENT = 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.search.tasklist.TaskOrigin
	 * <em>Task Origin</em>}' enum.
	 * 
	 * @see com.emc.xcp.model.search.tasklist.TaskOrigin
	 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getTaskOrigin()
	 * @generated
	 */
	int TASK_ORIGIN = 2;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.search.tasklist.TaskListSearch
	 * <em>Task List Search</em>}'.
	 * 
	 * @return the meta object for class '<em>Task List Search</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch
	 * @generated
	 */
	EClass getTaskListSearch();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getAssignment <em>Assignment</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Assignment</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch#getAssignment()
	 * @see #getTaskListSearch()
	 * @generated
	 */
	EAttribute getTaskListSearch_Assignment();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getOrigin <em>Origin</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Origin</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch#getOrigin()
	 * @see #getTaskListSearch()
	 * @generated
	 */
	EAttribute getTaskListSearch_Origin();

	/**
	 * Returns the meta object for the reference list '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getProcesses <em>Processes</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Processes</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch#getProcesses()
	 * @see #getTaskListSearch()
	 * @generated
	 */
	EReference getTaskListSearch_Processes();

	/**
	 * Returns the meta object for the reference list '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueues <em>Workqueues</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Workqueues</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueues()
	 * @see #getTaskListSearch()
	 * @generated
	 */
	EReference getTaskListSearch_Workqueues();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueuesDatasource <em>Workqueues
	 * Datasource</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Workqueues Datasource</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueuesDatasource()
	 * @see #getTaskListSearch()
	 * @generated
	 */
	EReference getTaskListSearch_WorkqueuesDatasource();

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.search.tasklist.Assignment
	 * <em>Assignment</em>}'.
	 * 
	 * @return the meta object for enum '<em>Assignment</em>'.
	 * @see com.emc.xcp.model.search.tasklist.Assignment
	 * @generated
	 */
	EEnum getAssignment();

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.search.tasklist.TaskOrigin
	 * <em>Task Origin</em>}'.
	 * 
	 * @return the meta object for enum '<em>Task Origin</em>'.
	 * @see com.emc.xcp.model.search.tasklist.TaskOrigin
	 * @generated
	 */
	EEnum getTaskOrigin();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TasklistFactory getTasklistFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl
		 * <em>Task List Search</em>}' class.
		 * 
		 * @see com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl
		 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getTaskListSearch()
		 * @generated
		 */
		EClass TASK_LIST_SEARCH = eINSTANCE.getTaskListSearch();

		/**
		 * The meta object literal for the '<em><b>Assignment</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TASK_LIST_SEARCH__ASSIGNMENT = eINSTANCE.getTaskListSearch_Assignment();

		/**
		 * The meta object literal for the '<em><b>Origin</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TASK_LIST_SEARCH__ORIGIN = eINSTANCE.getTaskListSearch_Origin();

		/**
		 * The meta object literal for the '<em><b>Processes</b></em>' reference list feature.
		 * 
		 * @generated
		 */
		EReference TASK_LIST_SEARCH__PROCESSES = eINSTANCE.getTaskListSearch_Processes();

		/**
		 * The meta object literal for the '<em><b>Workqueues</b></em>' reference list feature.
		 * 
		 * @generated
		 */
		EReference TASK_LIST_SEARCH__WORKQUEUES = eINSTANCE.getTaskListSearch_Workqueues();

		/**
		 * The meta object literal for the '<em><b>Workqueues Datasource</b></em>' reference feature.
		 * 
		 * @generated
		 */
		EReference TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE = eINSTANCE.getTaskListSearch_WorkqueuesDatasource();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.search.tasklist.Assignment
		 * <em>Assignment</em>}' enum.
		 * 
		 * @see com.emc.xcp.model.search.tasklist.Assignment
		 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getAssignment()
		 * @generated
		 */
		EEnum ASSIGNMENT = eINSTANCE.getAssignment();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.search.tasklist.TaskOrigin
		 * <em>Task Origin</em>}' enum.
		 * 
		 * @see com.emc.xcp.model.search.tasklist.TaskOrigin
		 * @see com.emc.xcp.model.search.tasklist.impl.TasklistPackageImpl#getTaskOrigin()
		 * @generated
		 */
		EEnum TASK_ORIGIN = eINSTANCE.getTaskOrigin();

	}

} // TasklistPackage
