package com.emc.xcp.model.uievent.impl;

import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.EventAttribute;
import com.emc.xcp.model.uievent.UIEventPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EventAttribute</b></em>': its own features are name, label, description, repeating and type.
 * <!-- end-user-doc -->
 * @generated
 */
public class EventAttributeImpl extends EObjectImpl implements EventAttribute {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final boolean REPEATING_EDEFAULT = false;

	protected boolean repeating = REPEATING_EDEFAULT;

	protected AttributeDataType type;

	/** @generated */
	protected EventAttributeImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UIEventPackage.Literals.EVENT_ATTRIBUTE;
	}

	/** @generated */
	@Override
	public String getName() {
		return name;
	}

	/** @generated */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__NAME, oldName, name));
	}

	/** @generated */
	@Override
	public String getLabel() {
		return label;
	}

	/** @generated */
	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__LABEL, oldLabel, label));
	}

	/** @generated */
	@Override
	public String getDescription() {
		return description;
	}

	/** @generated */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__DESCRIPTION, oldDescription, description));
	}

	/** @generated */
	@Override
	public boolean isRepeating() {
		return repeating;
	}

	/** @generated */
	@Override
	public void setRepeating(boolean newRepeating) {
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__REPEATING, oldRepeating, repeating));
	}

	/** @generated */
	@Override
	public AttributeDataType getType() {
		return type;
	}

	/** @generated */
	public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs) {
		AttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setType(AttributeDataType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.EVENT_ATTRIBUTE__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UIEventPackage.EVENT_ATTRIBUTE__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UIEventPackage.EVENT_ATTRIBUTE__TYPE, newType, newType));
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case UIEventPackage.EVENT_ATTRIBUTE__TYPE:
			return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UIEventPackage.EVENT_ATTRIBUTE__NAME:
			return getName();
		case UIEventPackage.EVENT_ATTRIBUTE__LABEL:
			return getLabel();
		case UIEventPackage.EVENT_ATTRIBUTE__DESCRIPTION:
			return getDescription();
		case UIEventPackage.EVENT_ATTRIBUTE__REPEATING:
			return isRepeating();
		case UIEventPackage.EVENT_ATTRIBUTE__TYPE:
			return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UIEventPackage.EVENT_ATTRIBUTE__NAME:
			setName((String)newValue);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__LABEL:
			setLabel((String)newValue);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__REPEATING:
			setRepeating((Boolean)newValue);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__TYPE:
			setType((AttributeDataType)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UIEventPackage.EVENT_ATTRIBUTE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__REPEATING:
			setRepeating(REPEATING_EDEFAULT);
			return;
		case UIEventPackage.EVENT_ATTRIBUTE__TYPE:
			setType((AttributeDataType)null);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UIEventPackage.EVENT_ATTRIBUTE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case UIEventPackage.EVENT_ATTRIBUTE__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case UIEventPackage.EVENT_ATTRIBUTE__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case UIEventPackage.EVENT_ATTRIBUTE__REPEATING:
			return repeating != REPEATING_EDEFAULT;
		case UIEventPackage.EVENT_ATTRIBUTE__TYPE:
			return type != null;
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", label: ");
		result.append(label);
		result.append(", description: ");
		result.append(description);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(')');
		return result.toString();
	}

} //EventAttributeImpl
