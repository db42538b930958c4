/*
 * Name-value model object with two independent string attributes, each with a notifying setter and
 * reflective access by feature id. eSet and eUnset both route through setName and setValue, so
 * listeners see every change. eIsSet reports an attribute as set whenever it is not null. Neither
 * setter parses or checks its value.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.NameValueEntry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A name and its value.
 */
public class NameValueEntryImpl extends EObjectImpl implements NameValueEntry {
	/**
	 * Both defaults are null, so a fresh entry reports eIsSet false for both name and value.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;

	protected NameValueEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.NAME_VALUE_ENTRY;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The old value is captured before the overwrite so the SET event carries both values. The
		// event is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.NAME_VALUE_ENTRY__NAME, oldName, name));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		// There is no equality check: setting the same string again still sends a SET.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.NAME_VALUE_ENTRY__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.NAME_VALUE_ENTRY__NAME:
				return getName();
			case CommonPackage.NAME_VALUE_ENTRY__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.NAME_VALUE_ENTRY__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.NAME_VALUE_ENTRY__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.NAME_VALUE_ENTRY__NAME:
				// Unsetting writes the null default through the setter, which notifies like any
				// other change.
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.NAME_VALUE_ENTRY__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.NAME_VALUE_ENTRY__NAME:
				// With a null default this reduces to name != null, so "" counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.NAME_VALUE_ENTRY__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		// For example, name "mode" with value null prints " (name: mode, value: null)".
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //NameValueEntryImpl
