package com.emc.xcp.model.common;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>String Predefined Input</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.common.CommonPackage#getStringPredefinedInput()
 * @model
 * @generated
 */
public interface StringPredefinedInput extends PredefinedInput {
} // StringPredefinedInput
