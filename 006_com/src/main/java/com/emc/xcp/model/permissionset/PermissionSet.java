package com.emc.xcp.model.permissionset;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.Identity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Permission Set</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.permissionset.PermissionSet#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.PermissionSet#getPermissions <em>Permissions</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.PermissionSet#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.PermissionSet#getPermissionSetClass <em>Permission Set Class</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.PermissionSet#getInternalAccessors <em>Internal Accessors</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet()
 * @model
 * @generated
 */
public interface PermissionSet extends DataModel {
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Description</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet_Description()
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.PermissionSet#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Permissions</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.permissionset.Permission}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Permissions</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Permissions</em>' containment reference list.
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet_Permissions()
     * @model containment="true"
     * @generated
     */
    EList<Permission> getPermissions();

    /**
     * Returns the value of the '<em><b>Owner</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Owner</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Owner</em>' reference.
     * @see #setOwner(Identity)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet_Owner()
     * @model keys="name"
     * @generated
     */
    Identity getOwner();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.PermissionSet#getOwner <em>Owner</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Owner</em>' reference.
     * @see #getOwner()
     * @generated
     */
    void setOwner(Identity value);

    /**
     * Returns the value of the '<em><b>Permission Set Class</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.permissionset.PermissionSetClass}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Permission Set Class</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Permission Set Class</em>' attribute.
     * @see com.emc.xcp.model.permissionset.PermissionSetClass
     * @see #setPermissionSetClass(PermissionSetClass)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet_PermissionSetClass()
     * @model
     * @generated
     */
    PermissionSetClass getPermissionSetClass();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.PermissionSet#getPermissionSetClass <em>Permission Set Class</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Permission Set Class</em>' attribute.
     * @see com.emc.xcp.model.permissionset.PermissionSetClass
     * @see #getPermissionSetClass()
     * @generated
     */
    void setPermissionSetClass(PermissionSetClass value);

    /**
     * Returns the value of the '<em><b>Internal Accessors</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.permissionset.InternalAccessor}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Internal Accessors</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Internal Accessors</em>' containment reference list.
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermissionSet_InternalAccessors()
     * @model containment="true"
     * @generated
     */
    EList<InternalAccessor> getInternalAccessors();

} // PermissionSet
