package com.emc.xcp.model.workqueue;

import com.emc.xcp.artifact.model.artifact.DataModel;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>WorkQueueOverridePolicy</b></em>': a named set of per-queue policy overrides.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface WorkQueueOverridePolicy extends DataModel {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	EList<OverrideQueuePolicy> getOverridePolicy();

} // WorkQueueOverridePolicy
