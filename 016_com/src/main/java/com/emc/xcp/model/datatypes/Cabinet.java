package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Cabinet</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getCabinet()
 * @model
 * @generated
 */
public interface Cabinet extends DataType {
} // Cabinet
