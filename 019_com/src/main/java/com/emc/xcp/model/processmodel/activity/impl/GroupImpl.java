package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.GroupPolicy;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.Group;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Group</b></em>': its own features are dataResolutionConfig and policy.
 * <!-- end-user-doc -->
 * @generated
 */
public class GroupImpl extends EObjectImpl implements Group {
	protected DataResolutionConfig dataResolutionConfig;

	protected static final GroupPolicy POLICY_EDEFAULT = GroupPolicy.ALL;

	protected GroupPolicy policy = POLICY_EDEFAULT;

	/** @generated */
	protected GroupImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.GROUP;
	}

	/** @generated */
	@Override
	public DataResolutionConfig getDataResolutionConfig() {
		return dataResolutionConfig;
	}

	/** @generated */
	public NotificationChain basicSetDataResolutionConfig(DataResolutionConfig newDataResolutionConfig, NotificationChain msgs) {
		DataResolutionConfig oldDataResolutionConfig = dataResolutionConfig;
		dataResolutionConfig = newDataResolutionConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG, oldDataResolutionConfig, newDataResolutionConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setDataResolutionConfig(DataResolutionConfig newDataResolutionConfig) {
		if (newDataResolutionConfig != dataResolutionConfig) {
			NotificationChain msgs = null;
			if (dataResolutionConfig != null)
				msgs = ((InternalEObject)dataResolutionConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG, null, msgs);
			if (newDataResolutionConfig != null)
				msgs = ((InternalEObject)newDataResolutionConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG, null, msgs);
			msgs = basicSetDataResolutionConfig(newDataResolutionConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG, newDataResolutionConfig, newDataResolutionConfig));
	}

	/** @generated */
	@Override
	public GroupPolicy getPolicy() {
		return policy;
	}

	/** @generated */
	@Override
	public void setPolicy(GroupPolicy newPolicy) {
		GroupPolicy oldPolicy = policy;
		policy = newPolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.GROUP__POLICY, oldPolicy, policy));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG:
			return basicSetDataResolutionConfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG:
			return getDataResolutionConfig();
		case ActivityPackage.GROUP__POLICY:
			return getPolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG:
			setDataResolutionConfig((DataResolutionConfig)newValue);
			return;
		case ActivityPackage.GROUP__POLICY:
			setPolicy((GroupPolicy)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG:
			setDataResolutionConfig((DataResolutionConfig)null);
			return;
		case ActivityPackage.GROUP__POLICY:
			setPolicy(POLICY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.GROUP__DATA_RESOLUTION_CONFIG:
			return dataResolutionConfig != null;
		case ActivityPackage.GROUP__POLICY:
			return policy != POLICY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policy: ");
		result.append(policy);
		result.append(')');
		return result.toString();
	}

} //GroupImpl
