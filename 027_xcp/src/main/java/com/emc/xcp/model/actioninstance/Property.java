package com.emc.xcp.model.actioninstance;

import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Property</b></em>': a named, typed value set on an
 * action or a component; the UI template's properties are of this kind.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Property extends EObject {
	/** @generated */
	String getName();

	/** @generated */
	void setName(String value);

	/** @generated */
	String getValue();

	/** @generated */
	void setValue(String value);

	/** @generated */
	ValueType getType();

	/** @generated */
	void setType(ValueType value);

} // Property
