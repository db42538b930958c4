package com.emc.xcp.model.workqueue;

import com.emc.xcp.artifact.model.artifact.DataModel;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>WorkQueue</b></em>': a queue of tasks with its owner, category, policy and the skills its tasks are matched on.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface WorkQueue extends DataModel {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	String getDescription();

	/** @generated */
	void setDescription(String value);

	/** @generated */
	String getOwner();

	/** @generated */
	void setOwner(String value);

	/** @generated */
	String getCategory();

	/** @generated */
	void setCategory(String value);

	/** @generated */
	WorkQueuePolicy getPolicy();

	/** @generated */
	void setPolicy(WorkQueuePolicy value);

	/** @generated */
	EList<WorkQueueSkillInfo> getSkillSets();

} // WorkQueue
