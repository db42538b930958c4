package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Part</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getPart()
 * @model
 * @generated
 */
public interface Part extends CommonDataModel {
} // Part
