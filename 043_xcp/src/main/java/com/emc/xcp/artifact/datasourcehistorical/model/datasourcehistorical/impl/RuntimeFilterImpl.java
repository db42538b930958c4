package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Runtime Filter</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class RuntimeFilterImpl extends EObjectImpl implements RuntimeFilter {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected CalculationField source;

	protected FilterValueType valueType;

	protected static final boolean MANDATORY_EDEFAULT = false;

	protected boolean mandatory = MANDATORY_EDEFAULT;

	protected RuntimeFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.RUNTIME_FILTER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__NAME, oldName, name));
		}
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL, oldLabel, label));
		}
	}

	@Override
	public CalculationField getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (CalculationField) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE, oldSource, source));
				}
			}
		}
		return source;
	}

	public CalculationField basicGetSource() {
		return source;
	}

	@Override
	public void setSource(CalculationField newSource) {
		CalculationField oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE, oldSource, source));
		}
	}

	@Override
	public FilterValueType getValueType() {
		return valueType;
	}

	public NotificationChain basicSetValueType(FilterValueType newValueType, NotificationChain msgs) {
		FilterValueType oldValueType = valueType;
		valueType = newValueType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE, oldValueType, newValueType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValueType(FilterValueType newValueType) {
		if (newValueType != valueType) {
			NotificationChain msgs = null;
			if (valueType != null)
				msgs = ((InternalEObject) valueType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE, null, msgs);
			if (newValueType != null)
				msgs = ((InternalEObject) newValueType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE, null, msgs);
			msgs = basicSetValueType(newValueType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE, newValueType, newValueType));
	}

	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	@Override
	public void setMandatory(boolean newMandatory) {
		boolean oldMandatory = mandatory;
		mandatory = newMandatory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY, oldMandatory, mandatory));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE:
			return basicSetValueType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatasourcehistoricalPackage.RUNTIME_FILTER__NAME:
			return getName();
		case DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL:
			return getLabel();
		case DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE:
			if (resolve) return getSource();
			return basicGetSource();
		case DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE:
			return getValueType();
		case DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY:
			return isMandatory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatasourcehistoricalPackage.RUNTIME_FILTER__NAME:
			setName((String) newValue);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL:
			setLabel((String) newValue);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE:
			setSource((CalculationField) newValue);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE:
			setValueType((FilterValueType) newValue);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY:
			setMandatory((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.RUNTIME_FILTER__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE:
			setSource((CalculationField) null);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE:
			setValueType((FilterValueType) null);
			return;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY:
			setMandatory(MANDATORY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.RUNTIME_FILTER__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE:
			return source != null;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE:
			return valueType != null;
		case DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY:
			return mandatory != MANDATORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", mandatory: ");
		result.append(mandatory);
		result.append(')');
		return result.toString();
	}

} // RuntimeFilterImpl
