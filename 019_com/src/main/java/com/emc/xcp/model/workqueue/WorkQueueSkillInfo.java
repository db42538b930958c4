package com.emc.xcp.model.workqueue;

import com.emc.xcp.artifact.model.artifact.DataModel;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>WorkQueueSkillInfo</b></em>': a skill a work queue matches tasks and processors on, with its values and comparison operator.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface WorkQueueSkillInfo extends DataModel {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	String getDescription();

	/** @generated */
	void setDescription(String value);

	/** @generated */
	boolean isMultiSelect();

	/** @generated */
	void setMultiSelect(boolean value);

	/** @generated */
	SkillOperator getOperator();

	/** @generated */
	void setOperator(SkillOperator value);

	/** @generated */
	EList<SkillValue> getSkillValues();

} // WorkQueueSkillInfo
