package com.emc.xcp.model.common;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Float Predefined Input</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.common.CommonPackage#getFloatPredefinedInput()
 * @model
 * @generated
 */
public interface FloatPredefinedInput extends PredefinedInput {
} // FloatPredefinedInput
