package com.emc.xcp.model.uitemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Formatter</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Formatter extends AbstractComponent {
	/** @model */
	void clearFormatterProperties();

} // Formatter
