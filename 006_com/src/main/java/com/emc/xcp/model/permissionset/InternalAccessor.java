package com.emc.xcp.model.permissionset;

import com.emc.xcp.model.common.Identity;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Internal Accessor</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.permissionset.InternalAccessor#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getInternalAccessor()
 * @model
 * @generated
 */
public interface InternalAccessor extends Identity {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getInternalAccessor_Name()
     * @model id="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.InternalAccessor#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

} // InternalAccessor
