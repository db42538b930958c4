package com.emc.xcp.model.workqueue.impl;

import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkqueuePackage;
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
 * An implementation of the model object '<em><b>WorkQueueOverridePolicy</b></em>': a named set of per-queue policy overrides; features 5 and 6 follow the data model features.
 * <!-- end-user-doc -->
 * @generated
 */
public class WorkQueueOverridePolicyImpl extends DataModelImpl implements WorkQueueOverridePolicy {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected EList<OverrideQueuePolicy> overridePolicy;

	/** @generated */
	protected WorkQueueOverridePolicyImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return WorkqueuePackage.Literals.WORK_QUEUE_OVERRIDE_POLICY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	/** @generated */
	@Override
	public EList<OverrideQueuePolicy> getOverridePolicy() {
		if (overridePolicy == null) {
			overridePolicy = new EObjectContainmentEList<OverrideQueuePolicy>(OverrideQueuePolicy.class, this, 6);
		}
		return overridePolicy;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>)getOverridePolicy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getName();
		case 6:
			return getOverridePolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setName((String)newValue);
			return;
		case 6:
			getOverridePolicy().clear();
			getOverridePolicy().addAll((Collection<? extends OverrideQueuePolicy>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setName(NAME_EDEFAULT);
			return;
		case 6:
			getOverridePolicy().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 6:
			return overridePolicy != null && !overridePolicy.isEmpty();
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

} //WorkQueueOverridePolicyImpl
