package com.emc.xcp.model.types;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Integer Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.types.TypesPackage#getIntegerType()
 * @model
 * @generated
 */
public interface IntegerType extends PrimitiveAttributeDataType {
} // IntegerType
