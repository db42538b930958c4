package com.emc.xcp.model.uitemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ObjectProperty</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface ObjectProperty extends Property {
	/** @generated */
	Formatter getFormatter();

	/** @generated */
	void setFormatter(Formatter value);

	/** @generated */
	Action getAction();

	/** @generated */
	void setAction(Action value);

} // ObjectProperty
