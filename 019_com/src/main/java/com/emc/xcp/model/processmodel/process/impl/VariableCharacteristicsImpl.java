package com.emc.xcp.model.processmodel.process.impl;

import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>VariableCharacteristics</b></em>': its own features are visible.
 * <!-- end-user-doc -->
 * @generated
 */
public class VariableCharacteristicsImpl extends EObjectImpl implements VariableCharacteristics {
	protected static final boolean VISIBLE_EDEFAULT = false;

	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * Whether visible has been set; an unset value is told apart from an explicit false.
	 * @generated
	 */
	protected boolean visibleESet;

	/** @generated */
	protected VariableCharacteristicsImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.VARIABLE_CHARACTERISTICS;
	}

	/** @generated */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/** @generated */
	@Override
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		boolean oldVisibleESet = visibleESet;
		visibleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE, oldVisible, visible, !oldVisibleESet));
	}

	/** @generated */
	@Override
	public void unsetVisible() {
		boolean oldVisible = visible;
		boolean oldVisibleESet = visibleESet;
		visible = VISIBLE_EDEFAULT;
		visibleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE, oldVisible, VISIBLE_EDEFAULT, oldVisibleESet));
	}

	/** @generated */
	@Override
	public boolean isSetVisible() {
		return visibleESet;
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE:
			return isVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE:
			setVisible((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE:
			unsetVisible();
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProcessPackage.VARIABLE_CHARACTERISTICS__VISIBLE:
			return isSetVisible();
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (visible: ");
		if (visibleESet) result.append(visible); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //VariableCharacteristicsImpl
