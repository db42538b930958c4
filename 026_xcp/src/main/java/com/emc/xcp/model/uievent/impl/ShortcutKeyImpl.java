package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.uievent.ShortcutKey;
import com.emc.xcp.model.uievent.UIEventPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ShortcutKey</b></em>': its own features are ctrlKey, shiftKey, altKey and keyName.
 * <!-- end-user-doc -->
 * @generated
 */
public class ShortcutKeyImpl extends EObjectImpl implements ShortcutKey {
	protected static final boolean CTRL_KEY_EDEFAULT = false;

	protected boolean ctrlKey = CTRL_KEY_EDEFAULT;

	protected static final boolean SHIFT_KEY_EDEFAULT = false;

	protected boolean shiftKey = SHIFT_KEY_EDEFAULT;

	protected static final boolean ALT_KEY_EDEFAULT = false;

	protected boolean altKey = ALT_KEY_EDEFAULT;

	protected static final String KEY_NAME_EDEFAULT = "";

	protected String keyName = KEY_NAME_EDEFAULT;

	/** @generated */
	protected ShortcutKeyImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.SHORTCUT_KEY;
	}

	/** @generated */
	@Override
	public boolean isCtrlKey() {
		return ctrlKey;
	}

	/** @generated */
	@Override
	public void setCtrlKey(boolean newCtrlKey) {
		boolean oldCtrlKey = ctrlKey;
		ctrlKey = newCtrlKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.SHORTCUT_KEY__CTRL_KEY, oldCtrlKey, ctrlKey));
	}

	/** @generated */
	@Override
	public boolean isShiftKey() {
		return shiftKey;
	}

	/** @generated */
	@Override
	public void setShiftKey(boolean newShiftKey) {
		boolean oldShiftKey = shiftKey;
		shiftKey = newShiftKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.SHORTCUT_KEY__SHIFT_KEY, oldShiftKey, shiftKey));
	}

	/** @generated */
	@Override
	public boolean isAltKey() {
		return altKey;
	}

	/** @generated */
	@Override
	public void setAltKey(boolean newAltKey) {
		boolean oldAltKey = altKey;
		altKey = newAltKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.SHORTCUT_KEY__ALT_KEY, oldAltKey, altKey));
	}

	/** @generated */
	@Override
	public String getKeyName() {
		return keyName;
	}

	/** @generated */
	@Override
	public void setKeyName(String newKeyName) {
		String oldKeyName = keyName;
		keyName = newKeyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.SHORTCUT_KEY__KEY_NAME, oldKeyName, keyName));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UIEventPackage.SHORTCUT_KEY__CTRL_KEY:
			return isCtrlKey();
		case UIEventPackage.SHORTCUT_KEY__SHIFT_KEY:
			return isShiftKey();
		case UIEventPackage.SHORTCUT_KEY__ALT_KEY:
			return isAltKey();
		case UIEventPackage.SHORTCUT_KEY__KEY_NAME:
			return getKeyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UIEventPackage.SHORTCUT_KEY__CTRL_KEY:
			setCtrlKey((Boolean)newValue);
			return;
		case UIEventPackage.SHORTCUT_KEY__SHIFT_KEY:
			setShiftKey((Boolean)newValue);
			return;
		case UIEventPackage.SHORTCUT_KEY__ALT_KEY:
			setAltKey((Boolean)newValue);
			return;
		case UIEventPackage.SHORTCUT_KEY__KEY_NAME:
			setKeyName((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UIEventPackage.SHORTCUT_KEY__CTRL_KEY:
			setCtrlKey(CTRL_KEY_EDEFAULT);
			return;
		case UIEventPackage.SHORTCUT_KEY__SHIFT_KEY:
			setShiftKey(SHIFT_KEY_EDEFAULT);
			return;
		case UIEventPackage.SHORTCUT_KEY__ALT_KEY:
			setAltKey(ALT_KEY_EDEFAULT);
			return;
		case UIEventPackage.SHORTCUT_KEY__KEY_NAME:
			setKeyName(KEY_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UIEventPackage.SHORTCUT_KEY__CTRL_KEY:
			return ctrlKey != CTRL_KEY_EDEFAULT;
		case UIEventPackage.SHORTCUT_KEY__SHIFT_KEY:
			return shiftKey != SHIFT_KEY_EDEFAULT;
		case UIEventPackage.SHORTCUT_KEY__ALT_KEY:
			return altKey != ALT_KEY_EDEFAULT;
		case UIEventPackage.SHORTCUT_KEY__KEY_NAME:
			return KEY_NAME_EDEFAULT == null ? keyName != null : !KEY_NAME_EDEFAULT.equals(keyName);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ctrlKey: ");
		result.append(ctrlKey);
		result.append(", shiftKey: ");
		result.append(shiftKey);
		result.append(", altKey: ");
		result.append(altKey);
		result.append(", keyName: ");
		result.append(keyName);
		result.append(')');
		return result.toString();
	}

} //ShortcutKeyImpl
