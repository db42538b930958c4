package com.emc.xcp.model.common;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Integer Predefined Input</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.common.CommonPackage#getIntegerPredefinedInput()
 * @model
 * @generated
 */
public interface IntegerPredefinedInput extends PredefinedInput {
} // IntegerPredefinedInput
