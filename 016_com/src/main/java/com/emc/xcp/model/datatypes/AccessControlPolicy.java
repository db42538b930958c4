package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.permissionset.PermissionSet;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Access Control Policy</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.datatypes.AccessControlPolicy#getDefault <em>Default</em>}</li>
 * <li>
 * {@link com.emc.xcp.model.datatypes.AccessControlPolicy#isInheritedFromParentFolder <em>Inherited From Parent Folder</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAccessControlPolicy()
 * @model
 * @generated
 */
public interface AccessControlPolicy extends EObject {
    /**
     * Returns the value of the '<em><b>Default</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Default</em>' reference.
     * @see #setDefault(PermissionSet)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAccessControlPolicy_Default()
     * @model
     * @generated
     */
    PermissionSet getDefault();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.AccessControlPolicy#getDefault <em>Default</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Default</em>' reference.
     * @see #getDefault()
     * @generated
     */
    void setDefault(PermissionSet value);

    /**
     * Returns the value of the '<em><b>Inherited From Parent Folder</b></em>' attribute.
     * The default value is <code>"true"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Inherited From Parent Folder</em>' attribute.
     * @see #setInheritedFromParentFolder(boolean)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getAccessControlPolicy_InheritedFromParentFolder()
     * @model default="true"
     * @generated
     */
    boolean isInheritedFromParentFolder();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.AccessControlPolicy#isInheritedFromParentFolder <em>Inherited From Parent Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Inherited From Parent Folder</em>' attribute.
     * @see #isInheritedFromParentFolder()
     * @generated
     */
    void setInheritedFromParentFolder(boolean value);

} // AccessControlPolicy
