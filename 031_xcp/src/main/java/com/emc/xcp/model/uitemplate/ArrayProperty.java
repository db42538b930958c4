package com.emc.xcp.model.uitemplate;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ArrayProperty</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface ArrayProperty extends Property {
	/** @generated */
	EList<String> getValues();

} // ArrayProperty
