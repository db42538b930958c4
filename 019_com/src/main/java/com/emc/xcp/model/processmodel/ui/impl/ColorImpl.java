package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Color</b></em>': its own features are red, green and blue.
 * <!-- end-user-doc -->
 * @generated
 */
public class ColorImpl extends EObjectImpl implements Color {
	protected static final int RED_EDEFAULT = 0;

	protected int red = RED_EDEFAULT;

	protected static final int GREEN_EDEFAULT = 0;

	protected int green = GREEN_EDEFAULT;

	protected static final int BLUE_EDEFAULT = 0;

	protected int blue = BLUE_EDEFAULT;

	/** @generated */
	protected ColorImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.COLOR;
	}

	/** @generated */
	@Override
	public int getRed() {
		return red;
	}

	/** @generated */
	@Override
	public void setRed(int newRed) {
		int oldRed = red;
		red = newRed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.COLOR__RED, oldRed, red));
	}

	/** @generated */
	@Override
	public int getGreen() {
		return green;
	}

	/** @generated */
	@Override
	public void setGreen(int newGreen) {
		int oldGreen = green;
		green = newGreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.COLOR__GREEN, oldGreen, green));
	}

	/** @generated */
	@Override
	public int getBlue() {
		return blue;
	}

	/** @generated */
	@Override
	public void setBlue(int newBlue) {
		int oldBlue = blue;
		blue = newBlue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.COLOR__BLUE, oldBlue, blue));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.COLOR__RED:
			return getRed();
		case UiPackage.COLOR__GREEN:
			return getGreen();
		case UiPackage.COLOR__BLUE:
			return getBlue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.COLOR__RED:
			setRed((Integer)newValue);
			return;
		case UiPackage.COLOR__GREEN:
			setGreen((Integer)newValue);
			return;
		case UiPackage.COLOR__BLUE:
			setBlue((Integer)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.COLOR__RED:
			setRed(RED_EDEFAULT);
			return;
		case UiPackage.COLOR__GREEN:
			setGreen(GREEN_EDEFAULT);
			return;
		case UiPackage.COLOR__BLUE:
			setBlue(BLUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.COLOR__RED:
			return red != RED_EDEFAULT;
		case UiPackage.COLOR__GREEN:
			return green != GREEN_EDEFAULT;
		case UiPackage.COLOR__BLUE:
			return blue != BLUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (red: ");
		result.append(red);
		result.append(", green: ");
		result.append(green);
		result.append(", blue: ");
		result.append(blue);
		result.append(')');
		return result.toString();
	}

} //ColorImpl
