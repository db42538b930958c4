package com.emc.xcp.model.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Event Trigger Types</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.common.CommonPackage#getEventTriggerTypes()
 * @model
 * @generated
 */
public enum EventTriggerTypes implements Enumerator {
	/**
	 * The '<em><b>CREATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CREATED_VALUE
	 * @generated
	 * @ordered
	 */
	CREATED(1, "CREATED", "CREATED"),

	/**
	 * The '<em><b>UPDATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UPDATED_VALUE
	 * @generated
	 * @ordered
	 */
	UPDATED(2, "UPDATED", "UPDATED"),

	/**
	 * The '<em><b>DELETED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DELETED_VALUE
	 * @generated
	 * @ordered
	 */
	DELETED(3, "DELETED", "DELETED"),

	/**
	 * The '<em><b>RELATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RELATED_VALUE
	 * @generated
	 * @ordered
	 */
	RELATED(4, "RELATED", "RELATED"),

	/**
	 * The '<em><b>UNRELATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNRELATED_VALUE
	 * @generated
	 * @ordered
	 */
	UNRELATED(5, "UNRELATED", "UNRELATED"),

	/**
	 * The '<em><b>RELATIONUPDATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RELATIONUPDATED_VALUE
	 * @generated
	 * @ordered
	 */
	RELATIONUPDATED(6, "RELATIONUPDATED", "RELATIONUPDATED"),

	/**
	 * The '<em><b>PROCESS WORKFLOW STARTED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_STARTED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_WORKFLOW_STARTED(7, "PROCESS_WORKFLOW_STARTED", "PROCESS_WORKFLOW_STARTED"),

	/**
	 * The '<em><b>PROCESS ACTIVITY STARTED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_ACTIVITY_STARTED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_ACTIVITY_STARTED(8, "PROCESS_ACTIVITY_STARTED", "PROCESS_ACTIVITY_STARTED"),

	/**
	 * The '<em><b>PROCESS TASK STARTED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_STARTED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_STARTED(9, "PROCESS_TASK_STARTED", "PROCESS_TASK_STARTED"),

	/**
	 * The '<em><b>PROCESS TASK ACQUIRED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_ACQUIRED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_ACQUIRED(10, "PROCESS_TASK_ACQUIRED", "PROCESS_TASK_ACQUIRED"),

	/**
	 * The '<em><b>PROCESS TASK DELEGATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_DELEGATED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_DELEGATED(11, "PROCESS_TASK_DELEGATED", "PROCESS_TASK_DELEGATED"),

	/**
	 * The '<em><b>PROCESS TASK FAILED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_FAILED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_FAILED(12, "PROCESS_TASK_FAILED", "PROCESS_TASK_FAILED"),

	/**
	 * The '<em><b>PROCESS TASK SUSPEND WQ TASK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_SUSPEND_WQ_TASK_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_SUSPEND_WQ_TASK(13, "PROCESS_TASK_SUSPEND_WQ_TASK", "PROCESS_TASK_SUSPEND_WQ_TASK"),

	/**
	 * The '<em><b>PROCESS TASK UNSUSPEND WQ TASK</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_UNSUSPEND_WQ_TASK_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_UNSUSPEND_WQ_TASK(14, "PROCESS_TASK_UNSUSPEND_WQ_TASK", "PROCESS_TASK_UNSUSPEND_WQ_TASK"),

	/**
	 * The '<em><b>PROCESS TASK SUSPENDED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_SUSPENDED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_SUSPENDED(15, "PROCESS_TASK_SUSPENDED", "PROCESS_TASK_SUSPENDED"),

	/**
	 * The '<em><b>PROCESS TASK UNSUSPENDED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_UNSUSPENDED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_UNSUSPENDED(16, "PROCESS_TASK_UNSUSPENDED", "PROCESS_TASK_UNSUSPENDED"),

	/**
	 * The '<em><b>PROCESS TASK COMPLETED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_COMPLETED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_COMPLETED(17, "PROCESS_TASK_COMPLETED", "PROCESS_TASK_COMPLETED"),

	/**
	 * The '<em><b>PROCESS TASK INVOKED SUBPROCESS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_INVOKED_SUBPROCESS_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_TASK_INVOKED_SUBPROCESS(18, "PROCESS_TASK_INVOKED_SUBPROCESS", "PROCESS_TASK_INVOKED_SUBPROCESS"),

	/**
	 * The '<em><b>PROCESS ACTIVITY COMPLETED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_ACTIVITY_COMPLETED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_ACTIVITY_COMPLETED(19, "PROCESS_ACTIVITY_COMPLETED", "PROCESS_ACTIVITY_COMPLETED"),

	/**
	 * The '<em><b>PROCESS WORKFLOW CHANGESTATE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_CHANGESTATE_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_WORKFLOW_CHANGESTATE(20, "PROCESS_WORKFLOW_CHANGESTATE", "PROCESS_WORKFLOW_CHANGESTATE"),

	/**
	 * The '<em><b>PROCESS WORKFLOW ABORTED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_ABORTED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_WORKFLOW_ABORTED(21, "PROCESS_WORKFLOW_ABORTED", "PROCESS_WORKFLOW_ABORTED"),

	/**
	 * The '<em><b>PROCESS WORKFLOW COMPLETED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_COMPLETED_VALUE
	 * @generated
	 * @ordered
	 */
	PROCESS_WORKFLOW_COMPLETED(22, "PROCESS_WORKFLOW_COMPLETED", "PROCESS_WORKFLOW_COMPLETED"),

	/**
	 * The '<em><b>LINKED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LINKED_VALUE
	 * @generated
	 * @ordered
	 */
	LINKED(25, "LINKED", "LINKED"),

	/**
	 * The '<em><b>UNLINKED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNLINKED_VALUE
	 * @generated
	 * @ordered
	 */
	UNLINKED(26, "UNLINKED", "UNLINKED"),

	/**
	 * The '<em><b>CHECKEDOUT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CHECKEDOUT_VALUE
	 * @generated
	 * @ordered
	 */
	CHECKEDOUT(27, "CHECKEDOUT", "CHECKEDOUT"),

	/**
	 * The '<em><b>CHECKEDIN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CHECKEDIN_VALUE
	 * @generated
	 * @ordered
	 */
	CHECKEDIN(28, "CHECKEDIN", "CHECKEDIN"),

	/**
	 * The '<em><b>DISCOVERED METADATA UPDATED</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISCOVERED_METADATA_UPDATED_VALUE
	 * @generated
	 * @ordered
	 */
	DISCOVERED_METADATA_UPDATED(32, "DISCOVERED_METADATA_UPDATED", "DISCOVERED_METADATA_UPDATED");

	/**
	 * The '<em><b>CREATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CREATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CREATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CREATED_VALUE = 1;

	/**
	 * The '<em><b>UPDATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>UPDATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #UPDATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UPDATED_VALUE = 2;

	/**
	 * The '<em><b>DELETED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DELETED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DELETED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DELETED_VALUE = 3;

	/**
	 * The '<em><b>RELATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RELATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RELATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RELATED_VALUE = 4;

	/**
	 * The '<em><b>UNRELATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>UNRELATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #UNRELATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNRELATED_VALUE = 5;

	/**
	 * The '<em><b>RELATIONUPDATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RELATIONUPDATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RELATIONUPDATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RELATIONUPDATED_VALUE = 6;

	/**
	 * The '<em><b>PROCESS WORKFLOW STARTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS WORKFLOW STARTED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_STARTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_WORKFLOW_STARTED_VALUE = 7;

	/**
	 * The '<em><b>PROCESS ACTIVITY STARTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS ACTIVITY STARTED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_ACTIVITY_STARTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_ACTIVITY_STARTED_VALUE = 8;

	/**
	 * The '<em><b>PROCESS TASK STARTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK STARTED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_STARTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_STARTED_VALUE = 9;

	/**
	 * The '<em><b>PROCESS TASK ACQUIRED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK ACQUIRED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_ACQUIRED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_ACQUIRED_VALUE = 10;

	/**
	 * The '<em><b>PROCESS TASK DELEGATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK DELEGATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_DELEGATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_DELEGATED_VALUE = 11;

	/**
	 * The '<em><b>PROCESS TASK FAILED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK FAILED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_FAILED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_FAILED_VALUE = 12;

	/**
	 * The '<em><b>PROCESS TASK SUSPEND WQ TASK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK SUSPEND WQ TASK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_SUSPEND_WQ_TASK
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_SUSPEND_WQ_TASK_VALUE = 13;

	/**
	 * The '<em><b>PROCESS TASK UNSUSPEND WQ TASK</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK UNSUSPEND WQ TASK</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_UNSUSPEND_WQ_TASK
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_UNSUSPEND_WQ_TASK_VALUE = 14;

	/**
	 * The '<em><b>PROCESS TASK SUSPENDED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK SUSPENDED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_SUSPENDED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_SUSPENDED_VALUE = 15;

	/**
	 * The '<em><b>PROCESS TASK UNSUSPENDED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK UNSUSPENDED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_UNSUSPENDED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_UNSUSPENDED_VALUE = 16;

	/**
	 * The '<em><b>PROCESS TASK COMPLETED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK COMPLETED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_COMPLETED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_COMPLETED_VALUE = 17;

	/**
	 * The '<em><b>PROCESS TASK INVOKED SUBPROCESS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS TASK INVOKED SUBPROCESS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_TASK_INVOKED_SUBPROCESS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_TASK_INVOKED_SUBPROCESS_VALUE = 18;

	/**
	 * The '<em><b>PROCESS ACTIVITY COMPLETED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS ACTIVITY COMPLETED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_ACTIVITY_COMPLETED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_ACTIVITY_COMPLETED_VALUE = 19;

	/**
	 * The '<em><b>PROCESS WORKFLOW CHANGESTATE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS WORKFLOW CHANGESTATE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_CHANGESTATE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_WORKFLOW_CHANGESTATE_VALUE = 20;

	/**
	 * The '<em><b>PROCESS WORKFLOW ABORTED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS WORKFLOW ABORTED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_ABORTED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_WORKFLOW_ABORTED_VALUE = 21;

	/**
	 * The '<em><b>PROCESS WORKFLOW COMPLETED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>PROCESS WORKFLOW COMPLETED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #PROCESS_WORKFLOW_COMPLETED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PROCESS_WORKFLOW_COMPLETED_VALUE = 22;

	/**
	 * The '<em><b>LINKED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LINKED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LINKED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LINKED_VALUE = 25;

	/**
	 * The '<em><b>UNLINKED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>UNLINKED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #UNLINKED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNLINKED_VALUE = 26;

	/**
	 * The '<em><b>CHECKEDOUT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CHECKEDOUT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CHECKEDOUT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECKEDOUT_VALUE = 27;

	/**
	 * The '<em><b>CHECKEDIN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>CHECKEDIN</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #CHECKEDIN
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECKEDIN_VALUE = 28;

	/**
	 * The '<em><b>DISCOVERED METADATA UPDATED</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DISCOVERED METADATA UPDATED</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DISCOVERED_METADATA_UPDATED
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DISCOVERED_METADATA_UPDATED_VALUE = 32;

	/**
	 * An array of all the '<em><b>Event Trigger Types</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final EventTriggerTypes[] VALUES_ARRAY =
		new EventTriggerTypes[] {
			CREATED,
			UPDATED,
			DELETED,
			RELATED,
			UNRELATED,
			RELATIONUPDATED,
			PROCESS_WORKFLOW_STARTED,
			PROCESS_ACTIVITY_STARTED,
			PROCESS_TASK_STARTED,
			PROCESS_TASK_ACQUIRED,
			PROCESS_TASK_DELEGATED,
			PROCESS_TASK_FAILED,
			PROCESS_TASK_SUSPEND_WQ_TASK,
			PROCESS_TASK_UNSUSPEND_WQ_TASK,
			PROCESS_TASK_SUSPENDED,
			PROCESS_TASK_UNSUSPENDED,
			PROCESS_TASK_COMPLETED,
			PROCESS_TASK_INVOKED_SUBPROCESS,
			PROCESS_ACTIVITY_COMPLETED,
			PROCESS_WORKFLOW_CHANGESTATE,
			PROCESS_WORKFLOW_ABORTED,
			PROCESS_WORKFLOW_COMPLETED,
			LINKED,
			UNLINKED,
			CHECKEDOUT,
			CHECKEDIN,
			DISCOVERED_METADATA_UPDATED,
		};

	/**
	 * A public read-only list of all the '<em><b>Event Trigger Types</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<EventTriggerTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Event Trigger Types</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EventTriggerTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EventTriggerTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Event Trigger Types</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EventTriggerTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EventTriggerTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Event Trigger Types</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EventTriggerTypes get(int value) {
		switch (value) {
			case CREATED_VALUE: return CREATED;
			case UPDATED_VALUE: return UPDATED;
			case DELETED_VALUE: return DELETED;
			case RELATED_VALUE: return RELATED;
			case UNRELATED_VALUE: return UNRELATED;
			case RELATIONUPDATED_VALUE: return RELATIONUPDATED;
			case PROCESS_WORKFLOW_STARTED_VALUE: return PROCESS_WORKFLOW_STARTED;
			case PROCESS_ACTIVITY_STARTED_VALUE: return PROCESS_ACTIVITY_STARTED;
			case PROCESS_TASK_STARTED_VALUE: return PROCESS_TASK_STARTED;
			case PROCESS_TASK_ACQUIRED_VALUE: return PROCESS_TASK_ACQUIRED;
			case PROCESS_TASK_DELEGATED_VALUE: return PROCESS_TASK_DELEGATED;
			case PROCESS_TASK_FAILED_VALUE: return PROCESS_TASK_FAILED;
			case PROCESS_TASK_SUSPEND_WQ_TASK_VALUE: return PROCESS_TASK_SUSPEND_WQ_TASK;
			case PROCESS_TASK_UNSUSPEND_WQ_TASK_VALUE: return PROCESS_TASK_UNSUSPEND_WQ_TASK;
			case PROCESS_TASK_SUSPENDED_VALUE: return PROCESS_TASK_SUSPENDED;
			case PROCESS_TASK_UNSUSPENDED_VALUE: return PROCESS_TASK_UNSUSPENDED;
			case PROCESS_TASK_COMPLETED_VALUE: return PROCESS_TASK_COMPLETED;
			case PROCESS_TASK_INVOKED_SUBPROCESS_VALUE: return PROCESS_TASK_INVOKED_SUBPROCESS;
			case PROCESS_ACTIVITY_COMPLETED_VALUE: return PROCESS_ACTIVITY_COMPLETED;
			case PROCESS_WORKFLOW_CHANGESTATE_VALUE: return PROCESS_WORKFLOW_CHANGESTATE;
			case PROCESS_WORKFLOW_ABORTED_VALUE: return PROCESS_WORKFLOW_ABORTED;
			case PROCESS_WORKFLOW_COMPLETED_VALUE: return PROCESS_WORKFLOW_COMPLETED;
			case LINKED_VALUE: return LINKED;
			case UNLINKED_VALUE: return UNLINKED;
			case CHECKEDOUT_VALUE: return CHECKEDOUT;
			case CHECKEDIN_VALUE: return CHECKEDIN;
			case DISCOVERED_METADATA_UPDATED_VALUE: return DISCOVERED_METADATA_UPDATED;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EventTriggerTypes(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The value of the '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Returns the value of this '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Event Trigger Types</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //EventTriggerTypes
