package com.emc.xcp.model.workqueue;

import com.emc.xcp.artifact.model.artifact.DataModel;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>WorkQueuePolicy</b></em>': the priorities and thresholds a work queue applies to its tasks.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface WorkQueuePolicy extends DataModel {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	WorkQueuePolicyType getType();

	/** @generated */
	void setType(WorkQueuePolicyType value);

	/** @generated */
	int getInitialPriority();

	/** @generated */
	void setInitialPriority(int value);

	/** @generated */
	int getIncrementPriority();

	/** @generated */
	void setIncrementPriority(int value);

	/** @generated */
	int getMaxPriority();

	/** @generated */
	void setMaxPriority(int value);

	/** @generated */
	int getMaxThreshold();

	/** @generated */
	void setMaxThreshold(int value);

	/** @generated */
	int getPercentQualityCheck();

	/** @generated */
	void setPercentQualityCheck(int value);

	/** @generated */
	EObject getPriorityModule();

	/** @generated */
	void setPriorityModule(EObject value);

} // WorkQueuePolicy
