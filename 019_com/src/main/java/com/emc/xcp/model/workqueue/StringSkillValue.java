package com.emc.xcp.model.workqueue;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>StringSkillValue</b></em>': a skill value of type String.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface StringSkillValue extends SkillValue {
	/** @generated */
	String getValue();

	/** @generated */
	void setValue(String value);

} // StringSkillValue
