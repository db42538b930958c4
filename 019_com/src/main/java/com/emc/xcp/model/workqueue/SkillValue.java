package com.emc.xcp.model.workqueue;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SkillValue</b></em>': a value of a work queue skill with the text shown for it.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface SkillValue extends EObject {
	/** @generated */
	String getDisplayText();

	/** @generated */
	void setDisplayText(String value);

} // SkillValue
