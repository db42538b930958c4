package com.emc.xcp.model.search.tasklist;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.search.Search;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Task List Search</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.search.tasklist.TaskListSearch#getAssignment <em>Assignment</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.tasklist.TaskListSearch#getOrigin <em>Origin</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.tasklist.TaskListSearch#getProcesses <em>Processes</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueues <em>Workqueues</em>}</li>
 *   <li>{@link com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueuesDatasource <em>Workqueues Datasource</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch()
 * @generated
 */
public interface TaskListSearch extends Search {
	/**
	 * Returns the value of the '<em><b>Assignment</b></em>' attribute. The literals are from the
	 * enumeration {@link com.emc.xcp.model.search.tasklist.Assignment}.
	 * 
	 * @return the value of the '<em>Assignment</em>' attribute.
	 * @see com.emc.xcp.model.search.tasklist.Assignment
	 * @see #setAssignment(Assignment)
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch_Assignment()
	 * @generated
	 */
	Assignment getAssignment();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getAssignment <em>Assignment</em>}'
	 * attribute.
	 * 
	 * @param value the new value of the '<em>Assignment</em>' attribute.
	 * @see com.emc.xcp.model.search.tasklist.Assignment
	 * @see #getAssignment()
	 * @generated
	 */
	void setAssignment(Assignment value);

	/**
	 * Returns the value of the '<em><b>Origin</b></em>' attribute. The literals are from the
	 * enumeration {@link com.emc.xcp.model.search.tasklist.TaskOrigin}.
	 * 
	 * @return the value of the '<em>Origin</em>' attribute.
	 * @see com.emc.xcp.model.search.tasklist.TaskOrigin
	 * @see #setOrigin(TaskOrigin)
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch_Origin()
	 * @generated
	 */
	TaskOrigin getOrigin();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getOrigin <em>Origin</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Origin</em>' attribute.
	 * @see com.emc.xcp.model.search.tasklist.TaskOrigin
	 * @see #getOrigin()
	 * @generated
	 */
	void setOrigin(TaskOrigin value);

	/**
	 * Returns the value of the '<em><b>Processes</b></em>' reference list. The list contents are of
	 * type {@link com.emc.xcp.artifact.model.artifact.DataModel}.
	 * 
	 * @return the value of the '<em>Processes</em>' reference list.
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch_Processes()
	 * @generated
	 */
	List<DataModel> getProcesses();

	/**
	 * Returns the value of the '<em><b>Workqueues</b></em>' reference list. The list contents are
	 * of type {@link com.emc.xcp.artifact.model.artifact.DataModel}.
	 * 
	 * @return the value of the '<em>Workqueues</em>' reference list.
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch_Workqueues()
	 * @generated
	 */
	List<DataModel> getWorkqueues();

	/**
	 * Returns the value of the '<em><b>Workqueues Datasource</b></em>' containment reference.
	 * 
	 * @return the value of the '<em>Workqueues Datasource</em>' reference.
	 * @see #setWorkqueuesDatasource(DataSourceContract)
	 * @see com.emc.xcp.model.search.tasklist.TasklistPackage#getTaskListSearch_WorkqueuesDatasource()
	 * @generated
	 */
	DataSourceContract getWorkqueuesDatasource();

	/**
	 * Sets the value of the '
	 * {@link com.emc.xcp.model.search.tasklist.TaskListSearch#getWorkqueuesDatasource <em>Workqueues
	 * Datasource</em>}' reference.
	 * 
	 * @param value the new value of the '<em>Workqueues Datasource</em>' reference.
	 * @see #getWorkqueuesDatasource()
	 * @generated
	 */
	void setWorkqueuesDatasource(DataSourceContract value);

} // TaskListSearch
