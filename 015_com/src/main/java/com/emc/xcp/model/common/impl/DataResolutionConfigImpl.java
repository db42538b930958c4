package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.ValueArity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Resolution Config</b></em>'.
 * Feature id 0 is valueArity; subclasses number their own features from 1.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class DataResolutionConfigImpl extends EObjectImpl implements DataResolutionConfig {
	protected static final ValueArity VALUE_ARITY_EDEFAULT = ValueArity.UNKNOWN;

	protected ValueArity valueArity = VALUE_ARITY_EDEFAULT;

	protected DataResolutionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.DATA_RESOLUTION_CONFIG;
	}

	public ValueArity getValueArity() {
		return valueArity;
	}

	public void setValueArity(ValueArity newValueArity) {
		ValueArity oldValueArity = valueArity;
		valueArity = newValueArity == null ? VALUE_ARITY_EDEFAULT : newValueArity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.DATA_RESOLUTION_CONFIG__VALUE_ARITY, oldValueArity, valueArity));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				return getValueArity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity((ValueArity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				setValueArity(VALUE_ARITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.DATA_RESOLUTION_CONFIG__VALUE_ARITY:
				return valueArity != VALUE_ARITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueArity: ");
		result.append(valueArity);
		result.append(')');
		return result.toString();
	}

} //DataResolutionConfigImpl
