package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.Frequency;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FixedDateTypeFacet</b></em>': its own features are frequency.
 * <!-- end-user-doc -->
 * @generated
 */
public class FixedDateTypeFacetImpl extends FacetTypeImpl implements FixedDateTypeFacet {
	protected static final Frequency FREQUENCY_EDEFAULT = Frequency.DAY;

	protected Frequency frequency = FREQUENCY_EDEFAULT;

	/** @generated */
	protected FixedDateTypeFacetImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return DataservicecontractPackage.Literals.FIXED_DATE_TYPE_FACET;
	}

	/** @generated */
	@Override
	public Frequency getFrequency() {
		return frequency;
	}

	/** @generated */
	@Override
	public void setFrequency(Frequency newFrequency) {
		Frequency oldFrequency = frequency;
		frequency = newFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataservicecontractPackage.FIXED_DATE_TYPE_FACET__FREQUENCY, oldFrequency, frequency));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DataservicecontractPackage.FIXED_DATE_TYPE_FACET__FREQUENCY:
			return getFrequency();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DataservicecontractPackage.FIXED_DATE_TYPE_FACET__FREQUENCY:
			setFrequency((Frequency)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.FIXED_DATE_TYPE_FACET__FREQUENCY:
			setFrequency(FREQUENCY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DataservicecontractPackage.FIXED_DATE_TYPE_FACET__FREQUENCY:
			return frequency != FREQUENCY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (frequency: ");
		result.append(frequency);
		result.append(')');
		return result.toString();
	}

} //FixedDateTypeFacetImpl
