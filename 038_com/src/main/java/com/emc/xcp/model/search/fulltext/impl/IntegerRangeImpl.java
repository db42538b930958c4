package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerRange;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IntegerRange</b></em>': its own features are max and min.
 * <!-- end-user-doc -->
 * @generated
 */
public class IntegerRangeImpl extends FilterRangeImpl implements IntegerRange {
	protected static final Integer MAX_EDEFAULT = null;

	protected Integer max = MAX_EDEFAULT;

	protected static final Integer MIN_EDEFAULT = null;

	protected Integer min = MIN_EDEFAULT;

	/** @generated */
	protected IntegerRangeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.INTEGER_RANGE;
	}

	/** @generated */
	@Override
	public Integer getMax() {
		return max;
	}

	/** @generated */
	@Override
	public void setMax(Integer newMax) {
		Integer oldMax = max;
		max = newMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.INTEGER_RANGE__MAX, oldMax, max));
	}

	/** @generated */
	@Override
	public Integer getMin() {
		return min;
	}

	/** @generated */
	@Override
	public void setMin(Integer newMin) {
		Integer oldMin = min;
		min = newMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.INTEGER_RANGE__MIN, oldMin, min));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FulltextPackage.INTEGER_RANGE__MAX:
			return getMax();
		case FulltextPackage.INTEGER_RANGE__MIN:
			return getMin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FulltextPackage.INTEGER_RANGE__MAX:
			setMax((Integer)newValue);
			return;
		case FulltextPackage.INTEGER_RANGE__MIN:
			setMin((Integer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FulltextPackage.INTEGER_RANGE__MAX:
			setMax(MAX_EDEFAULT);
			return;
		case FulltextPackage.INTEGER_RANGE__MIN:
			setMin(MIN_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FulltextPackage.INTEGER_RANGE__MAX:
			return max != MAX_EDEFAULT;
		case FulltextPackage.INTEGER_RANGE__MIN:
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

} //IntegerRangeImpl
