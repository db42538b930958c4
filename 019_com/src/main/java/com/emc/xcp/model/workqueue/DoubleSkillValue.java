package com.emc.xcp.model.workqueue;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DoubleSkillValue</b></em>': a skill value of type double.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface DoubleSkillValue extends SkillValue {
	/** @generated */
	double getValue();

	/** @generated */
	void setValue(double value);

} // DoubleSkillValue
