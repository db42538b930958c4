/*
 * Holds a service's name, its run-time module name and an owned list of name-value configuration
 * entries, each reachable through typed accessors or EMF's reflective switches keyed by feature
 * id. The two strings are plain attributes whose setters fire SET notifications when anyone
 * listens. The list is created lazily and owns its entries, so eInverseRemove forwards removals
 * that start from an entry's side to it. toString reports the two strings but not the list.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Service;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A service, the run-time module that implements it and its configuration parameters.
 */
public class ServiceImpl extends EObjectImpl implements Service {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String RUNTIME_MODULE_NAME_EDEFAULT = null;
	protected String runtimeModuleName = RUNTIME_MODULE_NAME_EDEFAULT;

	protected EList<NameValueEntry> configParams;

	protected ServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.SERVICE;
	}

	public String getName() {
		return name;
	}

	/**
	 * No equality check: setting the same name still fires a SET notification, with equal old and
	 * new values.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE__NAME, oldName, name));
	}

	public String getRuntimeModuleName() {
		return runtimeModuleName;
	}

	public void setRuntimeModuleName(String newRuntimeModuleName) {
		String oldRuntimeModuleName = runtimeModuleName;
		runtimeModuleName = newRuntimeModuleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.SERVICE__RUNTIME_MODULE_NAME, oldRuntimeModuleName, runtimeModuleName));
	}

	public List<NameValueEntry> getConfigParams() {
		// Created on first access, so a fresh service holds no list until a caller asks; the
		// containment list makes this service the container of each added entry under
		// SERVICE__CONFIG_PARAMS.
		if (configParams == null) {
			configParams = new EObjectContainmentEList<NameValueEntry>(NameValueEntry.class, this, CommonPackage.SERVICE__CONFIG_PARAMS);
		}
		return configParams;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CommonPackage.SERVICE__CONFIG_PARAMS:
				// basicRemove drops the entry from the list without calling back into the entry,
				// which is already leaving this container.
				return ((InternalEList<?>)getConfigParams()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.SERVICE__NAME:
				return getName();
			case CommonPackage.SERVICE__RUNTIME_MODULE_NAME:
				return getRuntimeModuleName();
			case CommonPackage.SERVICE__CONFIG_PARAMS:
				return getConfigParams();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.SERVICE__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.SERVICE__RUNTIME_MODULE_NAME:
				setRuntimeModuleName((String)newValue);
				return;
			case CommonPackage.SERVICE__CONFIG_PARAMS:
				// Replaces the whole list: clear detaches the old entries first, then addAll
				// adopts every entry of newValue, which must be a Collection of NameValueEntry or
				// the cast fails.
				getConfigParams().clear();
				getConfigParams().addAll((Collection<? extends NameValueEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.SERVICE__RUNTIME_MODULE_NAME:
				setRuntimeModuleName(RUNTIME_MODULE_NAME_EDEFAULT);
				return;
			case CommonPackage.SERVICE__CONFIG_PARAMS:
				getConfigParams().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.SERVICE__NAME:
				// With a null default this reduces to name != null, so an empty string still
				// counts as set; only null counts as unset, which is also what eUnset restores.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.SERVICE__RUNTIME_MODULE_NAME:
				return RUNTIME_MODULE_NAME_EDEFAULT == null ? runtimeModuleName != null : !RUNTIME_MODULE_NAME_EDEFAULT.equals(runtimeModuleName);
			case CommonPackage.SERVICE__CONFIG_PARAMS:
				// A list never created and an empty list both count as unset, so clearing the
				// entries is enough to unset them.
				return configParams != null && !configParams.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base string, without its field values.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", runtimeModuleName: ");
		result.append(runtimeModuleName);
		result.append(')');
		return result.toString();
	}

} //ServiceImpl
