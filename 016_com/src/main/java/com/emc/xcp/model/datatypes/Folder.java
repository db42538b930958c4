package com.emc.xcp.model.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getFolder()
 * @model
 * @generated
 */
public interface Folder extends DataType {
} // Folder
