package com.emc.xcp.model.permissionset;

import com.emc.xcp.model.common.Identity;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Permission</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#getPermissionLevel <em>Permission Level</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#getMember <em>Member</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#getAccessorPermit <em>Accessor Permit</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#getAccessorXPermit <em>Accessor XPermit</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#isAbsolute <em>Absolute</em>}</li>
 *   <li>{@link com.emc.xcp.model.permissionset.Permission#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission()
 * @model
 * @generated
 */
public interface Permission extends EObject {
    /**
     * Returns the value of the '<em><b>Permission Level</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Permission Level</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Permission Level</em>' attribute.
     * @see #setPermissionLevel(String)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_PermissionLevel()
     * @model default=""
     * @generated
     */
    String getPermissionLevel();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.Permission#getPermissionLevel <em>Permission Level</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Permission Level</em>' attribute.
     * @see #getPermissionLevel()
     * @generated
     */
    void setPermissionLevel(String value);

    /**
     * Returns the value of the '<em><b>Member</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Member</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Member</em>' reference.
     * @see #setMember(Identity)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_Member()
     * @model required="true" keys="name"
     * @generated
     */
    Identity getMember();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.Permission#getMember <em>Member</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Member</em>' reference.
     * @see #getMember()
     * @generated
     */
    void setMember(Identity value);

    /**
     * Returns the value of the '<em><b>Accessor Permit</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.permissionset.AccessorPermit}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Accessor Permit</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Accessor Permit</em>' attribute.
     * @see com.emc.xcp.model.permissionset.AccessorPermit
     * @see #setAccessorPermit(AccessorPermit)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_AccessorPermit()
     * @model default="NONE" required="true"
     * @generated
     */
    AccessorPermit getAccessorPermit();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.Permission#getAccessorPermit <em>Accessor Permit</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Accessor Permit</em>' attribute.
     * @see com.emc.xcp.model.permissionset.AccessorPermit
     * @see #getAccessorPermit()
     * @generated
     */
    void setAccessorPermit(AccessorPermit value);

    /**
     * Returns the value of the '<em><b>Accessor XPermit</b></em>' attribute list.
     * The list contents are of type {@link com.emc.xcp.model.permissionset.AccessorXPermit}.
     * The literals are from the enumeration {@link com.emc.xcp.model.permissionset.AccessorXPermit}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Accessor XPermit</em>' attribute list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Accessor XPermit</em>' attribute list.
     * @see com.emc.xcp.model.permissionset.AccessorXPermit
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_AccessorXPermit()
     * @model
     * @generated
     */
    EList<AccessorXPermit> getAccessorXPermit();

    /**
     * Returns the value of the '<em><b>Absolute</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Absolute</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Absolute</em>' attribute.
     * @see #setAbsolute(boolean)
     * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_Absolute()
     * @model
     * @generated
     */
    boolean isAbsolute();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.permissionset.Permission#isAbsolute <em>Absolute</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the new value of the '<em>Absolute</em>' attribute.
     * @see #isAbsolute()
     * @generated
     */
    void setAbsolute(boolean value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The default value is <code>"INTERNAL"</code>.
	 * The literals are from the enumeration {@link com.emc.xcp.model.permissionset.PermissionType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.emc.xcp.model.permissionset.PermissionType
	 * @see #setType(PermissionType)
	 * @see com.emc.xcp.model.permissionset.PermissionsetPackage#getPermission_Type()
	 * @model default="INTERNAL"
	 * @generated
	 */
	PermissionType getType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.permissionset.Permission#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.emc.xcp.model.permissionset.PermissionType
	 * @see #getType()
	 * @generated
	 */
	void setType(PermissionType value);

} // Permission
