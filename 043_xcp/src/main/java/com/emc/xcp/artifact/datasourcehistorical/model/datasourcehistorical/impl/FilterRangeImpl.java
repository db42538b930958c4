package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Filter Range</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class FilterRangeImpl extends EObjectImpl implements FilterRange {
	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final int MIN_EDEFAULT = 0;

	protected int min = MIN_EDEFAULT;

	protected static final int MAX_EDEFAULT = 0;

	protected int max = MAX_EDEFAULT;

	protected FilterRangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.FILTER_RANGE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.FILTER_RANGE__LABEL, oldLabel, label));
		}
	}

	@Override
	public int getMin() {
		return min;
	}

	@Override
	public void setMin(int newMin) {
		int oldMin = min;
		min = newMin;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.FILTER_RANGE__MIN, oldMin, min));
		}
	}

	@Override
	public int getMax() {
		return max;
	}

	@Override
	public void setMax(int newMax) {
		int oldMax = max;
		max = newMax;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.FILTER_RANGE__MAX, oldMax, max));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatasourcehistoricalPackage.FILTER_RANGE__LABEL:
			return getLabel();
		case DatasourcehistoricalPackage.FILTER_RANGE__MIN:
			return getMin();
		case DatasourcehistoricalPackage.FILTER_RANGE__MAX:
			return getMax();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatasourcehistoricalPackage.FILTER_RANGE__LABEL:
			setLabel((String) newValue);
			return;
		case DatasourcehistoricalPackage.FILTER_RANGE__MIN:
			setMin((Integer) newValue);
			return;
		case DatasourcehistoricalPackage.FILTER_RANGE__MAX:
			setMax((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.FILTER_RANGE__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.FILTER_RANGE__MIN:
			setMin(MIN_EDEFAULT);
			return;
		case DatasourcehistoricalPackage.FILTER_RANGE__MAX:
			setMax(MAX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.FILTER_RANGE__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case DatasourcehistoricalPackage.FILTER_RANGE__MIN:
			return min != MIN_EDEFAULT;
		case DatasourcehistoricalPackage.FILTER_RANGE__MAX:
			return max != MAX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", min: ");
		result.append(min);
		result.append(", max: ");
		result.append(max);
		result.append(')');
		return result.toString();
	}

} // FilterRangeImpl
