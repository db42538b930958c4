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

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public String getRuntimeModuleName() {
		return runtimeModuleName;
	}

	public void setRuntimeModuleName(String newRuntimeModuleName) {
		String oldRuntimeModuleName = runtimeModuleName;
		runtimeModuleName = newRuntimeModuleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRuntimeModuleName, runtimeModuleName));
	}

	public List<NameValueEntry> getConfigParams() {
		if (configParams == null) {
			configParams = new EObjectContainmentEList<NameValueEntry>(NameValueEntry.class, this, 2);
		}
		return configParams;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getConfigParams()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getRuntimeModuleName();
			case 2:
				return getConfigParams();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setRuntimeModuleName((String)newValue);
				return;
			case 2:
				getConfigParams().clear();
				getConfigParams().addAll((Collection<? extends NameValueEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setRuntimeModuleName(RUNTIME_MODULE_NAME_EDEFAULT);
				return;
			case 2:
				getConfigParams().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return RUNTIME_MODULE_NAME_EDEFAULT == null ? runtimeModuleName != null : !RUNTIME_MODULE_NAME_EDEFAULT.equals(runtimeModuleName);
			case 2:
				return configParams != null && !configParams.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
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
