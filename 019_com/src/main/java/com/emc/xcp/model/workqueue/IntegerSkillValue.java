package com.emc.xcp.model.workqueue;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IntegerSkillValue</b></em>': a skill value of type int.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface IntegerSkillValue extends SkillValue {
	/** @generated */
	int getValue();

	/** @generated */
	void setValue(int value);

} // IntegerSkillValue
