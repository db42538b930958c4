package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Business Object</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getBusinessObject()
 * @model
 * @generated
 */
public interface BusinessObject extends DataType {
} // BusinessObject
