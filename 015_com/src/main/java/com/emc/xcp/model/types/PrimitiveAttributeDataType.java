package com.emc.xcp.model.types;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Value Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.emc.xcp.model.types.TypesPackage#getPrimitiveAttributeDataType()
 * @model
 * @generated
 */
public interface PrimitiveAttributeDataType extends AttributeDataType {
}
