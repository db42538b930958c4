package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.permissionset.PermissionSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Access Control Policy</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * This object contains a default PermissionSet and a flag telling whether the
 * policy is inherited from the parent folder.
 * </p>
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AccessControlPolicyImpl#getDefault <em>Default</em>}</li>
 *   <li>{@link com.emc.xcp.model.datatypes.impl.AccessControlPolicyImpl#isInheritedFromParentFolder <em>Inherited From Parent Folder</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AccessControlPolicyImpl extends EObjectImpl implements AccessControlPolicy {
	/**
	 * The cached value of the '{@link #getDefault() <em>Default</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected PermissionSet default_;

	/**
	 * The default value of the '{@link #isInheritedFromParentFolder() <em>Inherited From Parent Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInheritedFromParentFolder()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INHERITED_FROM_PARENT_FOLDER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInheritedFromParentFolder() <em>Inherited From Parent Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInheritedFromParentFolder()
	 * @generated
	 * @ordered
	 */
	protected boolean inheritedFromParentFolder = INHERITED_FROM_PARENT_FOLDER_EDEFAULT;

	/**
	 * Constructs a new access control policy object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AccessControlPolicyImpl() {
		super();
	}

	/**
	 * Returns the meta object for the class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the class.
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.ACCESS_CONTROL_POLICY;
	}

	/**
	 * Returns the value of the '<em><b>Default</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em><b>Default</b></em>' reference.
	 * @generated
	 */
	@Override
	public PermissionSet getDefault() {
		if (default_ != null && default_.eIsProxy()) {
			InternalEObject oldDefault = (InternalEObject) default_;
			default_ = (PermissionSet) eResolveProxy(oldDefault);
			if (default_ != oldDefault) {
				if (eNotificationRequired()) {
					// feature 0: default
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							0,
							oldDefault, default_));
				}
			}
		}
		return default_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the basic version of the '<em><b>Default</b></em>' reference.
	 * @generated
	 */
	public PermissionSet basicGetDefault() {
		return default_;
	}

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.datatypes.impl.AccessControlPolicyImpl#getDefault <em>Default</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefault(PermissionSet newDefault) {
		PermissionSet oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldDefault,
					default_));
		}
	}

	/**
	 * Returns the value of the '<em><b>Inherited From Parent Folder</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em><b>Inherited From Parent Folder</b></em>' attribute.
	 * @generated
	 */
	@Override
	public boolean isInheritedFromParentFolder() {
		return inheritedFromParentFolder;
	}

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.datatypes.impl.AccessControlPolicyImpl#isInheritedFromParentFolder <em>Inherited From Parent Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInheritedFromParentFolder(boolean newInheritedFromParentFolder) {
		boolean oldInheritedFromParentFolder = inheritedFromParentFolder;
		inheritedFromParentFolder = newInheritedFromParentFolder;
		if (eNotificationRequired()) {
			// feature 1: inheritedFromParentFolder
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					1,
					oldInheritedFromParentFolder, inheritedFromParentFolder));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0: // default
			if (resolve)
				return getDefault();
			return basicGetDefault();
		case 1: // inheritedFromParentFolder
			return isInheritedFromParentFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setDefault((PermissionSet) newValue);
			return;
		case 1:
			setInheritedFromParentFolder((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setDefault((PermissionSet) null);
			return;
		case 1:
			setInheritedFromParentFolder(INHERITED_FROM_PARENT_FOLDER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return default_ != null;
		case 1:
			return inheritedFromParentFolder != INHERITED_FROM_PARENT_FOLDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (inheritedFromParentFolder: ");
		result.append(inheritedFromParentFolder);
		result.append(')');
		return result.toString();
	}

} //AccessControlPolicyImpl
