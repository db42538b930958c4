package com.emc.xcp.model.search.fulltext.impl;

import com.emc.xcp.model.search.fulltext.BooleanGroupBy;
import com.emc.xcp.model.search.fulltext.FulltextPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>BooleanGroupBy</b></em>': its own features are Label.
 * <!-- end-user-doc -->
 * @generated
 */
public class BooleanGroupByImpl extends EObjectImpl implements BooleanGroupBy {
	protected static final String LABEL_EDEFAULT = null;

	protected String Label = LABEL_EDEFAULT;

	/** @generated */
	protected BooleanGroupByImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return FulltextPackage.Literals.BOOLEAN_GROUP_BY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, FulltextPackage.BOOLEAN_GROUP_BY__LABEL, oldLabel, Label));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FulltextPackage.BOOLEAN_GROUP_BY__LABEL:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FulltextPackage.BOOLEAN_GROUP_BY__LABEL:
			setLabel((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FulltextPackage.BOOLEAN_GROUP_BY__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FulltextPackage.BOOLEAN_GROUP_BY__LABEL:
			return LABEL_EDEFAULT == null ? Label != null : !LABEL_EDEFAULT.equals(Label);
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

} //BooleanGroupByImpl
