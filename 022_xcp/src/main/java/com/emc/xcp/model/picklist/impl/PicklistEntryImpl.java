package com.emc.xcp.model.picklist.impl;

import com.emc.xcp.model.picklist.PicklistEntry;
import com.emc.xcp.model.picklist.PicklistPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PicklistEntry</b></em>': its own features are label, value and deprecated.
 * <!-- end-user-doc -->
 * @generated
 */
public class PicklistEntryImpl extends EObjectImpl implements PicklistEntry {
	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final boolean DEPRECATED_EDEFAULT = false;

	protected boolean deprecated = DEPRECATED_EDEFAULT;

	/** @generated */
	protected PicklistEntryImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return PicklistPackage.Literals.PICKLIST_ENTRY;
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PicklistPackage.PICKLIST_ENTRY__LABEL, oldLabel, label));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PicklistPackage.PICKLIST_ENTRY__VALUE, oldValue, value));
	}

	/** @generated */
	@Override
	public boolean isDeprecated() {
		return deprecated;
	}

	/** @generated */
	@Override
	public void setDeprecated(boolean newDeprecated) {
		boolean oldDeprecated = deprecated;
		deprecated = newDeprecated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PicklistPackage.PICKLIST_ENTRY__DEPRECATED, oldDeprecated, deprecated));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PicklistPackage.PICKLIST_ENTRY__LABEL:
			return getLabel();
		case PicklistPackage.PICKLIST_ENTRY__VALUE:
			return getValue();
		case PicklistPackage.PICKLIST_ENTRY__DEPRECATED:
			return isDeprecated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PicklistPackage.PICKLIST_ENTRY__LABEL:
			setLabel((String)newValue);
			return;
		case PicklistPackage.PICKLIST_ENTRY__VALUE:
			setValue((String)newValue);
			return;
		case PicklistPackage.PICKLIST_ENTRY__DEPRECATED:
			setDeprecated((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PicklistPackage.PICKLIST_ENTRY__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case PicklistPackage.PICKLIST_ENTRY__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		case PicklistPackage.PICKLIST_ENTRY__DEPRECATED:
			setDeprecated(DEPRECATED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PicklistPackage.PICKLIST_ENTRY__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case PicklistPackage.PICKLIST_ENTRY__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		case PicklistPackage.PICKLIST_ENTRY__DEPRECATED:
			return deprecated != DEPRECATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", value: ");
		result.append(value);
		result.append(", deprecated: ");
		result.append(deprecated);
		result.append(')');
		return result.toString();
	}

} //PicklistEntryImpl
