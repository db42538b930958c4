package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.IntegerRange;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import com.emc.xcp.model.search.fulltext.IntegerGroupBy;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IntegerGroupBy</b></em>': its own features are Label and ranges.
 * <!-- end-user-doc -->
 * @generated
 */
public class IntegerGroupByImpl extends EObjectImpl implements IntegerGroupBy {
	protected static final String LABEL_EDEFAULT = null;

	protected String Label = LABEL_EDEFAULT;

	protected EList<IntegerRange> ranges;

	/** @generated */
	protected IntegerGroupByImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.INTEGER_GROUP_BY;
	}

	/** @generated */
	@Override
	public String getLabel() {
		return Label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = Label;
		Label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.INTEGER_GROUP_BY__LABEL, oldLabel, Label));
	}

	/** @generated */
	@Override
	public List<IntegerRange> getRanges() {
		if (ranges == null) {
			ranges = new EObjectContainmentEList<IntegerRange>(IntegerRange.class, this, FulltextPackage.INTEGER_GROUP_BY__RANGES);
		}
		return ranges;
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case FulltextPackage.INTEGER_GROUP_BY__RANGES:
			return ((InternalEList<?>)getRanges()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FulltextPackage.INTEGER_GROUP_BY__LABEL:
			return getLabel();
		case FulltextPackage.INTEGER_GROUP_BY__RANGES:
			return getRanges();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FulltextPackage.INTEGER_GROUP_BY__LABEL:
			setLabel((String)newValue);
			return;
		case FulltextPackage.INTEGER_GROUP_BY__RANGES:
			getRanges().clear();
			getRanges().addAll((Collection<? extends IntegerRange>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FulltextPackage.INTEGER_GROUP_BY__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case FulltextPackage.INTEGER_GROUP_BY__RANGES:
			getRanges().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FulltextPackage.INTEGER_GROUP_BY__LABEL:
			return LABEL_EDEFAULT == null ? Label != null : !LABEL_EDEFAULT.equals(Label);
		case FulltextPackage.INTEGER_GROUP_BY__RANGES:
			return ranges != null && !ranges.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Label: ");
		result.append(Label);
		result.append(')');
		return result.toString();
	}

} //IntegerGroupByImpl
