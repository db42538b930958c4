package com.emc.xcp.model.aliasset.impl;

import com.emc.xcp.model.aliasset.AliasSetPackage;
import com.emc.xcp.model.aliasset.SimpleAliasValue;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SimpleAliasValue</b></em>': its own features are value.
 * <!-- end-user-doc -->
 * @generated
 */
public class SimpleAliasValueImpl extends EObjectImpl implements SimpleAliasValue {
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	/** @generated */
	protected SimpleAliasValueImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return AliasSetPackage.Literals.SIMPLE_ALIAS_VALUE;
	}

	/** @generated */
	@Override
	public String getValue() {
		return value;
	}

	/** @generated */
	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AliasSetPackage.SIMPLE_ALIAS_VALUE__VALUE, oldValue, value));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AliasSetPackage.SIMPLE_ALIAS_VALUE__VALUE:
			return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AliasSetPackage.SIMPLE_ALIAS_VALUE__VALUE:
			setValue((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case AliasSetPackage.SIMPLE_ALIAS_VALUE__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AliasSetPackage.SIMPLE_ALIAS_VALUE__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //SimpleAliasValueImpl
