package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FloatRange;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>FloatRange</b></em>': its own features are max and min.
 * <!-- end-user-doc -->
 * @generated
 */
public class FloatRangeImpl extends FilterRangeImpl implements FloatRange {
	protected static final Float MAX_EDEFAULT = null;

	protected Float max = MAX_EDEFAULT;

	protected static final Float MIN_EDEFAULT = null;

	protected Float min = MIN_EDEFAULT;

	/** @generated */
	protected FloatRangeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.FLOAT_RANGE;
	}

	/** @generated */
	@Override
	public Float getMax() {
		return max;
	}

	/** @generated */
	@Override
	public void setMax(Float newMax) {
		Float oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FLOAT_RANGE__MAX, oldMax, max));
	}

	/** @generated */
	@Override
	public Float getMin() {
		return min;
	}

	/** @generated */
	@Override
	public void setMin(Float newMin) {
		Float oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.FLOAT_RANGE__MIN, oldMin, min));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FulltextPackage.FLOAT_RANGE__MAX:
			return getMax();
		case FulltextPackage.FLOAT_RANGE__MIN:
			return getMin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FulltextPackage.FLOAT_RANGE__MAX:
			setMax((Float)newValue);
			return;
		case FulltextPackage.FLOAT_RANGE__MIN:
			setMin((Float)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FulltextPackage.FLOAT_RANGE__MAX:
			setMax(MAX_EDEFAULT);
			return;
		case FulltextPackage.FLOAT_RANGE__MIN:
			setMin(MIN_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FulltextPackage.FLOAT_RANGE__MAX:
			return max != MAX_EDEFAULT;
		case FulltextPackage.FLOAT_RANGE__MIN:
			return min != MIN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (max: ");
		result.append(max);
		result.append(", min: ");
		result.append(min);
		result.append(')');
		return result.toString();
	}

} //FloatRangeImpl
