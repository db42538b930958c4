package com.emc.xcp.model.permissionset.impl;

import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSetClass;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PermissionSet</b></em>': its own features are description, permissions, owner, permissionSetClass and internalAccessors.
 * <!-- end-user-doc -->
 * @generated
 */
public class PermissionSetImpl extends DataModelImpl implements PermissionSet {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<Permission> permissions;

	protected Identity owner;

	protected static final PermissionSetClass PERMISSION_SET_CLASS_EDEFAULT = PermissionSetClass.REGULAR;

	protected PermissionSetClass permissionSetClass = PERMISSION_SET_CLASS_EDEFAULT;

	protected EList<InternalAccessor> internalAccessors;

	/** @generated */
	protected PermissionSetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return PermissionsetPackage.Literals.PERMISSION_SET;
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PermissionsetPackage.PERMISSION_SET__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public EList<Permission> getPermissions() {
		if (permissions == null) {
			permissions = new EObjectContainmentEList<Permission>(Permission.class, this, PermissionsetPackage.PERMISSION_SET__PERMISSIONS);
		}
		return permissions;
	}

	/** @generated */
	@Override
	public Identity getOwner() {
		if (owner != null && owner.eIsProxy()) {
			InternalEObject oldOwner = (InternalEObject)owner;
			owner = (Identity)eResolveProxy(oldOwner);
			if (owner != oldOwner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PermissionsetPackage.PERMISSION_SET__OWNER, oldOwner, owner));
			}
		}
		return owner;
	}

	/** @generated */
	public Identity basicGetOwner() {
		return owner;
	}

	/** @generated */
	@Override
	public void setOwner(Identity newOwner) {
		Identity oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PermissionsetPackage.PERMISSION_SET__OWNER, oldOwner, owner));
	}

	/** @generated */
	@Override
	public PermissionSetClass getPermissionSetClass() {
		return permissionSetClass;
	}

	/** @generated */
	@Override
	public void setPermissionSetClass(PermissionSetClass newPermissionSetClass) {
		PermissionSetClass oldPermissionSetClass = permissionSetClass;
		permissionSetClass = newPermissionSetClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PermissionsetPackage.PERMISSION_SET__PERMISSION_SET_CLASS, oldPermissionSetClass, permissionSetClass));
	}

	/** @generated */
	@Override
	public EList<InternalAccessor> getInternalAccessors() {
		if (internalAccessors == null) {
			internalAccessors = new EObjectContainmentEList<InternalAccessor>(InternalAccessor.class, this, PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS);
		}
		return internalAccessors;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case PermissionsetPackage.PERMISSION_SET__PERMISSIONS:
			return ((InternalEList<?>)getPermissions()).basicRemove(otherEnd, msgs);
		case PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS:
			return ((InternalEList<?>)getInternalAccessors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PermissionsetPackage.PERMISSION_SET__DESCRIPTION:
			return getDescription();
		case PermissionsetPackage.PERMISSION_SET__PERMISSIONS:
			return getPermissions();
		case PermissionsetPackage.PERMISSION_SET__OWNER:
			if (resolve) return getOwner();
			return basicGetOwner();
		case PermissionsetPackage.PERMISSION_SET__PERMISSION_SET_CLASS:
			return getPermissionSetClass();
		case PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS:
			return getInternalAccessors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PermissionsetPackage.PERMISSION_SET__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case PermissionsetPackage.PERMISSION_SET__PERMISSIONS:
			getPermissions().clear();
			getPermissions().addAll((Collection<? extends Permission>)newValue);
			return;
		case PermissionsetPackage.PERMISSION_SET__OWNER:
			setOwner((Identity)newValue);
			return;
		case PermissionsetPackage.PERMISSION_SET__PERMISSION_SET_CLASS:
			setPermissionSetClass((PermissionSetClass)newValue);
			return;
		case PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS:
			getInternalAccessors().clear();
			getInternalAccessors().addAll((Collection<? extends InternalAccessor>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PermissionsetPackage.PERMISSION_SET__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case PermissionsetPackage.PERMISSION_SET__PERMISSIONS:
			getPermissions().clear();
			return;
		case PermissionsetPackage.PERMISSION_SET__OWNER:
			setOwner((Identity)null);
			return;
		case PermissionsetPackage.PERMISSION_SET__PERMISSION_SET_CLASS:
			setPermissionSetClass(PERMISSION_SET_CLASS_EDEFAULT);
			return;
		case PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS:
			getInternalAccessors().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PermissionsetPackage.PERMISSION_SET__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case PermissionsetPackage.PERMISSION_SET__PERMISSIONS:
			return permissions != null && !permissions.isEmpty();
		case PermissionsetPackage.PERMISSION_SET__OWNER:
			return owner != null;
		case PermissionsetPackage.PERMISSION_SET__PERMISSION_SET_CLASS:
			return permissionSetClass != PERMISSION_SET_CLASS_EDEFAULT;
		case PermissionsetPackage.PERMISSION_SET__INTERNAL_ACCESSORS:
			return internalAccessors != null && !internalAccessors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", permissionSetClass: ");
		result.append(permissionSetClass);
		result.append(')');
		return result.toString();
	}

} //PermissionSetImpl
