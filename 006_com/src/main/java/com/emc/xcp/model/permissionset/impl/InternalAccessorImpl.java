package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.PermissionsetPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>InternalAccessor</b></em>': an accessor internal to the repository, named by its accessor name.
 * <!-- end-user-doc -->
 * @generated
 */
public class InternalAccessorImpl extends EObjectImpl implements InternalAccessor {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/** @generated */
	protected InternalAccessorImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return PermissionsetPackage.Literals.INTERNAL_ACCESSOR;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PermissionsetPackage.INTERNAL_ACCESSOR__NAME, oldName, name));
	}

	/**
	 * An internal accessor is an identity a permission is granted to.
	 * @generated not
	 */
	@Override
	public boolean isIdentity() {
		return true;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PermissionsetPackage.INTERNAL_ACCESSOR__NAME:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PermissionsetPackage.INTERNAL_ACCESSOR__NAME:
			setName((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PermissionsetPackage.INTERNAL_ACCESSOR__NAME:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PermissionsetPackage.INTERNAL_ACCESSOR__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //InternalAccessorImpl
