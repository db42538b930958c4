package com.emc.xcp.model.processmodel.ui.impl;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>StartActivityLinkUIMapEntry</b></em>': an entry of the map from a start activity to the user-interface information of its link.
 * <!-- end-user-doc -->
 * @generated
 */
public class StartActivityLinkUIMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<Activity,SequenceFlowUIInfo> {
	protected Activity key;

	protected SequenceFlowUIInfo value;

	/** @generated */
	protected StartActivityLinkUIMapEntryImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UiPackage.Literals.START_ACTIVITY_LINK_UI_MAP_ENTRY;
	}

	/** @generated */
	public Activity getTypedKey() {
		if (key != null && ((InternalEObject)key).eIsProxy()) {
			InternalEObject oldKey = (InternalEObject)key;
			key = (Activity)eResolveProxy(oldKey);
			if (key != oldKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY, oldKey, key));
			}
		}
		return key;
	}

	/** @generated */
	public void setTypedKey(Activity newKey) {
		Activity oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY, oldKey, key));
	}

	/** @generated */
	public SequenceFlowUIInfo getTypedValue() {
		return value;
	}

	/** @generated */
	public NotificationChain basicSetTypedValue(SequenceFlowUIInfo newValue, NotificationChain msgs) {
		SequenceFlowUIInfo oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	public void setTypedValue(SequenceFlowUIInfo newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE, newValue, newValue));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(org.eclipse.emf.ecore.InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE:
			return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY:
			return getTypedKey();
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY:
			setTypedKey((Activity)newValue);
			return;
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE:
			setTypedValue((SequenceFlowUIInfo)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY:
			setTypedKey((Activity)null);
			return;
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE:
			setTypedValue((SequenceFlowUIInfo)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__KEY:
			return key != null;
		case UiPackage.START_ACTIVITY_LINK_UI_MAP_ENTRY__VALUE:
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
	public Activity getKey() {
		return getTypedKey();
	}

	/** @generated */
	public void setKey(Activity key) {
		setTypedKey(key);
	}

	/** @generated */
	public SequenceFlowUIInfo getValue() {
		return getTypedValue();
	}

	/** @generated */
	public SequenceFlowUIInfo setValue(SequenceFlowUIInfo value) {
		SequenceFlowUIInfo oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	public EMap<Activity, SequenceFlowUIInfo> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<Activity, SequenceFlowUIInfo>)container.eGet(eContainmentFeature());
	}

} //StartActivityLinkUIMapEntryImpl
