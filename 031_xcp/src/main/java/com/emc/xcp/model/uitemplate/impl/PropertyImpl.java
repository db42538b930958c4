package com.emc.xcp.model.uitemplate.impl;

import org.eclipse.emf.ecore.EObject;
import java.util.Map;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplatePackage;
import java.util.Collection;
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
 * An implementation of the model object '<em><b>Property</b></em>': see the package meta model.
 * <!-- end-user-doc -->
 * @generated
 */
public class PropertyImpl extends EObjectImpl implements Property {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final ValueType TYPE_EDEFAULT = ValueType.STRING;

	protected ValueType type = TYPE_EDEFAULT;

	protected Map.Entry<String, Property> entry;

	protected EList<UIEventBasedExpression> eventBasedExpressions;

	protected static final boolean IS_EVENT_BASED_EDEFAULT = false;

	protected boolean isEventBased = IS_EVENT_BASED_EDEFAULT;

	/** @generated */
	protected PropertyImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return UITemplatePackage.Literals.PROPERTY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/** @generated */
	@Override
	public String getValue() {
		return value;
	}

	/** @generated */
	@Override
	public String getValue_2() {
		return value;
	}

	/** @generated */
	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	/** @generated */
	@Override
	public ValueType getType() {
		return type;
	}

	/** @generated */
	@Override
	public void setType(ValueType newType) {
		ValueType oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldType, type));
	}

	/** @generated */
	@Override
	@SuppressWarnings("unchecked")
	public Map.Entry<String, Property> getEntry() {
		if (entry != null && ((EObject)entry).eIsProxy()) {
			InternalEObject oldEntry = (InternalEObject)entry;
			entry = (Map.Entry<String, Property>)eResolveProxy(oldEntry);
			if (entry != oldEntry) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldEntry, entry));
			}
		}
		return entry;
	}

	/** @generated */
	public Map.Entry<String, Property> basicGetEntry() {
		return entry;
	}

	/** @generated */
	public NotificationChain basicSetEntry(Map.Entry<String, Property> newEntry, NotificationChain msgs) {
		Map.Entry<String, Property> oldEntry = entry;
		entry = newEntry;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldEntry, newEntry);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** @generated */
	@Override
	public void setEntry(Map.Entry<String, Property> newEntry) {
		if (newEntry != entry) {
			NotificationChain msgs = null;
			if (entry != null)
				msgs = ((InternalEObject)entry).eInverseRemove(this, 1, Map.Entry.class, msgs);
			if (newEntry != null)
				msgs = ((InternalEObject)newEntry).eInverseAdd(this, 1, Map.Entry.class, msgs);
			msgs = basicSetEntry(newEntry, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newEntry, newEntry));
	}

	/** @generated */
	@Override
	public EList<UIEventBasedExpression> getEventBasedExpressions() {
		if (eventBasedExpressions == null) {
			eventBasedExpressions = new EObjectContainmentEList<UIEventBasedExpression>(UIEventBasedExpression.class, this, 4);
		}
		return eventBasedExpressions;
	}

	/** @generated */
	@Override
	public boolean isIsEventBased() {
		return isEventBased;
	}

	/** @generated */
	@Override
	public void setIsEventBased(boolean newIsEventBased) {
		boolean oldIsEventBased = isEventBased;
		isEventBased = newIsEventBased;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsEventBased, isEventBased));
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			if (entry != null)
				msgs = ((InternalEObject)entry).eInverseRemove(this, 1, Map.Entry.class, msgs);
			return basicSetEntry((Map.Entry<String, Property>)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			return basicSetEntry(null, msgs);
		case 4:
			return ((InternalEList<?>)getEventBasedExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getValue_2();
		case 2:
			return getType();
		case 3:
			if (resolve) return getEntry();
			return basicGetEntry();
		case 4:
			return getEventBasedExpressions();
		case 5:
			return isIsEventBased();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			setValue((String)newValue);
			return;
		case 2:
			setType((ValueType)newValue);
			return;
		case 3:
			setEntry((Map.Entry<String, Property>)newValue);
			return;
		case 4:
			getEventBasedExpressions().clear();
			getEventBasedExpressions().addAll((Collection<? extends UIEventBasedExpression>)newValue);
			return;
		case 5:
			setIsEventBased((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setValue(VALUE_EDEFAULT);
			return;
		case 2:
			setType(TYPE_EDEFAULT);
			return;
		case 3:
			setEntry((Map.Entry<String, Property>)null);
			return;
		case 4:
			getEventBasedExpressions().clear();
			return;
		case 5:
			setIsEventBased(IS_EVENT_BASED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		case 2:
			return type != TYPE_EDEFAULT;
		case 3:
			return entry != null;
		case 4:
			return eventBasedExpressions != null && !eventBasedExpressions.isEmpty();
		case 5:
			return isEventBased != IS_EVENT_BASED_EDEFAULT;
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
		result.append(", value: ");
		result.append(value);
		result.append(", type: ");
		result.append(type);
		result.append(", isEventBased: ");
		result.append(isEventBased);
		result.append(')');
		return result.toString();
	}

} //PropertyImpl
