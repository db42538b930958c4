/*
 * Describes what fires an event: an enum kind, a label and a reference to some model object that
 * is pointed at but not contained. The kind never holds null, and the reference may be a proxy
 * that is resolved on first read and then replaced in the field. Reflective access routes feature
 * ids to the same accessors.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Trigger of an event; refObject is a plain (non-contained) reference.
 */
public class EventTriggerTypeImpl extends EObjectImpl implements EventTriggerType {
	/**
	 * CREATED is the default kind; eIsSet reports type as unset whenever it equals CREATED, even
	 * after an explicit set.
	 */
	protected static final EventTriggerTypes TYPE_EDEFAULT = EventTriggerTypes.CREATED;
	protected EventTriggerTypes type = TYPE_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;
	protected String label = LABEL_EDEFAULT;

	protected EObject refObject;

	protected EventTriggerTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.EVENT_TRIGGER_TYPE;
	}

	public EventTriggerTypes getType() {
		return type;
	}

	/**
	 * A null argument becomes CREATED, so setType(null) and eUnset both leave type equal to
	 * CREATED.
	 */
	public void setType(EventTriggerTypes newType) {
		EventTriggerTypes oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_TRIGGER_TYPE__TYPE, oldType, type));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_TRIGGER_TYPE__LABEL, oldLabel, label));
	}

	/**
	 * If the stored object is a proxy, it is resolved and the field is overwritten with the
	 * result; a RESOLVE notification goes out only when resolution yielded a different object. A
	 * proxy that cannot be resolved stays in place, so the caller can still get a proxy back.
	 */
	public EObject getRefObject() {
		if (refObject != null && refObject.eIsProxy()) {
			InternalEObject oldRefObject = (InternalEObject)refObject;
			refObject = eResolveProxy(oldRefObject);
			if (refObject != oldRefObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT, oldRefObject, refObject));
			}
		}
		return refObject;
	}

	/**
	 * A plain reference: there is no container bookkeeping, and the object stays owned by whatever
	 * contains it.
	 */
	public void setRefObject(EObject newRefObject) {
		EObject oldRefObject = refObject;
		refObject = newRefObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT, oldRefObject, refObject));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.EVENT_TRIGGER_TYPE__TYPE:
				return getType();
			case CommonPackage.EVENT_TRIGGER_TYPE__LABEL:
				return getLabel();
			// Resolves proxies here regardless of the resolve flag, since getRefObject always
			// resolves.
			case CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT:
				return getRefObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.EVENT_TRIGGER_TYPE__TYPE:
				setType((EventTriggerTypes)newValue);
				return;
			case CommonPackage.EVENT_TRIGGER_TYPE__LABEL:
				setLabel((String)newValue);
				return;
			case CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT:
				setRefObject((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.EVENT_TRIGGER_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CommonPackage.EVENT_TRIGGER_TYPE__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT:
				setRefObject((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.EVENT_TRIGGER_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CommonPackage.EVENT_TRIGGER_TYPE__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case CommonPackage.EVENT_TRIGGER_TYPE__REF_OBJECT:
				// Tests the stored field without resolving it, so an unresolved proxy counts as
				// set.
				return refObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// refObject is not printed, so building the string never resolves a proxy.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //EventTriggerTypeImpl
