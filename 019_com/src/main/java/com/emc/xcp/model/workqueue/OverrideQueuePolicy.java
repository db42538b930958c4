package com.emc.xcp.model.workqueue;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>OverrideQueuePolicy</b></em>': the policy that replaces the own policy of one work queue.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface OverrideQueuePolicy extends EObject {
	/** @generated */
	WorkQueue getWq();

	/** @generated */
	void setWq(WorkQueue value);

	/** @generated */
	WorkQueuePolicy getWqPolicy();

	/** @generated */
	void setWqPolicy(WorkQueuePolicy value);

} // OverrideQueuePolicy
