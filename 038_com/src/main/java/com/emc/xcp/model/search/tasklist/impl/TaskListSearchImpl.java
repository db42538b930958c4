package com.emc.xcp.model.search.tasklist.impl;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.search.impl.SearchImpl;
import com.emc.xcp.model.search.tasklist.Assignment;
import com.emc.xcp.model.search.tasklist.TaskListSearch;
import com.emc.xcp.model.search.tasklist.TaskOrigin;
import com.emc.xcp.model.search.tasklist.TasklistPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Task List Search</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl#getAssignment <em>
 * Assignment</em>}</li>
 * <li>{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl#getOrigin <em>Origin</em>}
 * </li>
 * <li>{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl#getProcesses
 * <em>Processes</em>}</li>
 * <li>{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl#getWorkqueues
 * <em>Workqueues</em>}</li>
 * <li>{@link com.emc.xcp.model.search.tasklist.impl.TaskListSearchImpl#getWorkqueuesDatasource
 * <em>Workqueues Datasource</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class TaskListSearchImpl extends SearchImpl implements TaskListSearch {
	/**
	 * The default value of the '{@link #getAssignment() <em>Assignment</em>}' attribute.
	 * 
	 * @see #getAssignment()
	 * @generated
	 * @ordered
	 */
	protected static final Assignment ASSIGNMENT_EDEFAULT = Assignment.CURRENT_USER;

	/**
	 * The cached value of the '{@link #getAssignment() <em>Assignment</em>}' attribute.
	 * 
	 * @see #getAssignment()
	 * @generated
	 * @ordered
	 */
	protected Assignment assignment = ASSIGNMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * 
	 * @see #getOrigin()
	 * @generated
	 * @ordered
	 */
	protected static final TaskOrigin ORIGIN_EDEFAULT = TaskOrigin.ALL_PROCESSES;

	/**
	 * The cached value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * 
	 * @see #getOrigin()
	 * @generated
	 * @ordered
	 */
	protected TaskOrigin origin = ORIGIN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProcesses() <em>Processes</em>}' reference list.
	 * 
	 * @see #getProcesses()
	 * @generated
	 * @ordered
	 */
	protected EList<DataModel> processes;

	/**
	 * The cached value of the '{@link #getWorkqueues() <em>Workqueues</em>}' reference list.
	 * 
	 * @see #getWorkqueues()
	 * @generated
	 * @ordered
	 */
	protected EList<DataModel> workqueues;

	/**
	 * The cached value of the '{@link #getWorkqueuesDatasource() <em>Workqueues Datasource</em>}'
	 * reference.
	 * 
	 * @see #getWorkqueuesDatasource()
	 * @generated
	 * @ordered
	 */
	protected DataSourceContract workqueuesDatasource;

	protected TaskListSearchImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TasklistPackage.Literals.TASK_LIST_SEARCH;
	}

	public Assignment getAssignment() {
		return assignment;
	}

	public void setAssignment(Assignment newAssignment) {
		Assignment oldAssignment = assignment;
		assignment = newAssignment == null ? ASSIGNMENT_EDEFAULT : newAssignment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TasklistPackage.TASK_LIST_SEARCH__ASSIGNMENT, oldAssignment, assignment));
	}

	public TaskOrigin getOrigin() {
		return origin;
	}

	public void setOrigin(TaskOrigin newOrigin) {
		TaskOrigin oldOrigin = origin;
		origin = newOrigin == null ? ORIGIN_EDEFAULT : newOrigin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TasklistPackage.TASK_LIST_SEARCH__ORIGIN, oldOrigin, origin));
	}

	public List<DataModel> getProcesses() {
		if (processes == null) {
			processes = new EObjectResolvingEList<DataModel>(DataModel.class, this, TasklistPackage.TASK_LIST_SEARCH__PROCESSES);
		}
		return processes;
	}

	public List<DataModel> getWorkqueues() {
		if (workqueues == null) {
			workqueues = new EObjectResolvingEList<DataModel>(DataModel.class, this, TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES);
		}
		return workqueues;
	}

	public DataSourceContract getWorkqueuesDatasource() {
		return workqueuesDatasource;
	}

	public NotificationChain basicSetWorkqueuesDatasource(DataSourceContract newWorkqueuesDatasource, NotificationChain msgs) {
		DataSourceContract oldWorkqueuesDatasource = workqueuesDatasource;
		workqueuesDatasource = newWorkqueuesDatasource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE, oldWorkqueuesDatasource,
					newWorkqueuesDatasource);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setWorkqueuesDatasource(DataSourceContract newWorkqueuesDatasource) {
		if (newWorkqueuesDatasource != workqueuesDatasource) {
			NotificationChain msgs = null;
			if (workqueuesDatasource != null)
				msgs = ((InternalEObject) workqueuesDatasource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE, null, msgs);
			if (newWorkqueuesDatasource != null)
				msgs = ((InternalEObject) newWorkqueuesDatasource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE, null, msgs);
			msgs = basicSetWorkqueuesDatasource(newWorkqueuesDatasource, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE, newWorkqueuesDatasource,
					newWorkqueuesDatasource));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE:
				return basicSetWorkqueuesDatasource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TasklistPackage.TASK_LIST_SEARCH__ASSIGNMENT:
				return getAssignment();
			case TasklistPackage.TASK_LIST_SEARCH__ORIGIN:
				return getOrigin();
			case TasklistPackage.TASK_LIST_SEARCH__PROCESSES:
				return getProcesses();
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES:
				return getWorkqueues();
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE:
				return getWorkqueuesDatasource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TasklistPackage.TASK_LIST_SEARCH__ASSIGNMENT:
				setAssignment((Assignment) newValue);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__ORIGIN:
				setOrigin((TaskOrigin) newValue);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__PROCESSES:
				getProcesses().clear();
				getProcesses().addAll((Collection<? extends DataModel>) newValue);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES:
				getWorkqueues().clear();
				getWorkqueues().addAll((Collection<? extends DataModel>) newValue);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE:
				setWorkqueuesDatasource((DataSourceContract) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TasklistPackage.TASK_LIST_SEARCH__ASSIGNMENT:
				setAssignment(ASSIGNMENT_EDEFAULT);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__ORIGIN:
				setOrigin(ORIGIN_EDEFAULT);
				return;
			case TasklistPackage.TASK_LIST_SEARCH__PROCESSES:
				getProcesses().clear();
				return;
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES:
				getWorkqueues().clear();
				return;
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE:
				setWorkqueuesDatasource((DataSourceContract) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TasklistPackage.TASK_LIST_SEARCH__ASSIGNMENT:
				return assignment != ASSIGNMENT_EDEFAULT;
			case TasklistPackage.TASK_LIST_SEARCH__ORIGIN:
				return origin != ORIGIN_EDEFAULT;
			case TasklistPackage.TASK_LIST_SEARCH__PROCESSES:
				return processes != null && !processes.isEmpty();
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES:
				return workqueues != null && !workqueues.isEmpty();
			case TasklistPackage.TASK_LIST_SEARCH__WORKQUEUES_DATASOURCE:
				return workqueuesDatasource != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (assignment: ");
		result.append(assignment);
		result.append(", origin: ");
		result.append(origin);
		result.append(')');
		return result.toString();
	}

} // TaskListSearchImpl
