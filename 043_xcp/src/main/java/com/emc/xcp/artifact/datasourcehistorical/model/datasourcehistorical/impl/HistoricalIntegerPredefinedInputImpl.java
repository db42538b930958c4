package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput;
import com.emc.xcp.model.common.impl.IntegerPredefinedInputImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>HistoricalIntegerPredefinedInput</b></em>': the common predefined input plus the name of the
 * source column. <!-- end-user-doc -->
 *
 * @generated
 */
public class HistoricalIntegerPredefinedInputImpl extends IntegerPredefinedInputImpl implements HistoricalIntegerPredefinedInput {
	protected static final String SOURCE_EDEFAULT = null;

	protected String source = SOURCE_EDEFAULT;

	protected HistoricalIntegerPredefinedInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatasourcehistoricalPackage.Literals.HISTORICAL_INTEGER_PREDEFINED_INPUT;
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE, oldSource, source));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE:
			return getSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE:
			setSource((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE:
			setSource(SOURCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE:
			return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

} // HistoricalIntegerPredefinedInputImpl
