package com.emc.xcp.model.processmodel.activity.impl;

import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.seldevia.bps.ServiceDefinition;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EventTypeToEMailTemplateMapEntry</b></em>': an entry of the map from an activity event to the notification service that sends its e-mail.
 * <!-- end-user-doc -->
 * @generated
 */
public class EventTypeToEMailTemplateMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<EventType,ServiceDefinition> {
	protected static final EventType KEY_EDEFAULT = EventType.PRE_TIMER_EXPIRED;

	protected EventType key = KEY_EDEFAULT;

	protected static final ServiceDefinition VALUE_EDEFAULT = null;

	protected ServiceDefinition value = VALUE_EDEFAULT;

	/** @generated */
	protected EventTypeToEMailTemplateMapEntryImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return ActivityPackage.Literals.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY;
	}

	/** @generated */
	public EventType getTypedKey() {
		return key;
	}

	/** @generated */
	public void setTypedKey(EventType newKey) {
		EventType oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY, oldKey, key));
	}

	/** @generated */
	public ServiceDefinition getTypedValue() {
		return value;
	}

	/** @generated */
	public void setTypedValue(ServiceDefinition newValue) {
		ServiceDefinition oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE, oldValue, value));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY:
			return getTypedKey();
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY:
			setTypedKey((EventType)newValue);
			return;
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE:
			setTypedValue((ServiceDefinition)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY:
			setTypedKey(KEY_EDEFAULT);
			return;
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE:
			setTypedValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY:
			return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
		case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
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
	public EventType getKey() {
		return getTypedKey();
	}

	/** @generated */
	public void setKey(EventType key) {
		setTypedKey(key);
	}

	/** @generated */
	public ServiceDefinition getValue() {
		return getTypedValue();
	}

	/** @generated */
	public ServiceDefinition setValue(ServiceDefinition value) {
		ServiceDefinition oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	public EMap<EventType, ServiceDefinition> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<EventType, ServiceDefinition>)container.eGet(eContainmentFeature());
	}

} //EventTypeToEMailTemplateMapEntryImpl
