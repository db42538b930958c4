package com.emc.xcp.model.uitemplate.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import com.emc.xcp.model.uitemplate.Widget;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>WidgetMapEntry</b></em>': a map entry.
 * <!-- end-user-doc -->
 * @generated
 */
public class WidgetMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<String,Widget> {
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected Widget value;

	/** @generated */
	protected WidgetMapEntryImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.WIDGET_MAP_ENTRY;
	}

	/** @generated */
	public String getTypedKey() {
		return key;
	}

	/** @generated */
	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

	/** @generated */
	public Widget getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (Widget)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldValue, value));
			}
		}
		return value;
	}

	/** @generated */
	public NotificationChain basicSetTypedValue(Widget newValue, NotificationChain msgs) {
		Widget oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setTypedValue(Widget newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, 4, Widget.class, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, 4, Widget.class, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newValue, newValue));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, 4, Widget.class, msgs);
			return basicSetTypedValue((Widget)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getTypedKey();
		case 1:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setTypedKey((String)newValue);
			return;
		case 1:
			setTypedValue((Widget)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setTypedKey(KEY_EDEFAULT);
			return;
		case 1:
			setTypedValue((Widget)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
		case 1:
			return value != null;
		}
		return super.eIsSet(featureID);
	}

	protected int hash = -1;

	/** @generated */
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/** @generated */
	public void setHash(int hash) {
		this.hash = hash;
	}

	/** @generated */
	public String getKey() {
		return getTypedKey();
	}

	/** @generated */
	public void setKey(String key) {
		setTypedKey(key);
	}

	/** @generated */
	public Widget getValue() {
		return getTypedValue();
	}

	/** @generated */
	public Widget setValue(Widget value) {
		Widget oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	public EMap<String, Widget> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, Widget>)container.eGet(eContainmentFeature());
	}

} //WidgetMapEntryImpl
