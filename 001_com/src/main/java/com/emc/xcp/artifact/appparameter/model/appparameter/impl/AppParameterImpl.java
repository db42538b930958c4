package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.types.AttributeDataType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>App Parameter</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AppParameterImpl extends DataModelImpl implements AppParameter {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected AttributeDataType type;

	protected AppParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AppParameterPackage.Literals.APP_PARAMETER;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AppParameterPackage.APP_PARAMETER__DESCRIPTION, oldDescription, description));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AppParameterPackage.APP_PARAMETER__VALUE, oldValue, value));
	}

	public AttributeDataType getType() {
		return type;
	}

	public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs) {
		AttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AppParameterPackage.APP_PARAMETER__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setType(AttributeDataType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AppParameterPackage.APP_PARAMETER__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AppParameterPackage.APP_PARAMETER__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AppParameterPackage.APP_PARAMETER__TYPE, newType, newType));
	}

	/**
	 * A parameter stands for an identity when its type does (user and group parameter types).
	 * @generated not
	 */
	public boolean isIdentity() {
		return type instanceof Identity && ((Identity)type).isIdentity();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AppParameterPackage.APP_PARAMETER__TYPE:
				return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AppParameterPackage.APP_PARAMETER__DESCRIPTION:
				return getDescription();
			case AppParameterPackage.APP_PARAMETER__VALUE:
				return getValue();
			case AppParameterPackage.APP_PARAMETER__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AppParameterPackage.APP_PARAMETER__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case AppParameterPackage.APP_PARAMETER__VALUE:
				setValue((String)newValue);
				return;
			case AppParameterPackage.APP_PARAMETER__TYPE:
				setType((AttributeDataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AppParameterPackage.APP_PARAMETER__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case AppParameterPackage.APP_PARAMETER__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case AppParameterPackage.APP_PARAMETER__TYPE:
				setType((AttributeDataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AppParameterPackage.APP_PARAMETER__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case AppParameterPackage.APP_PARAMETER__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case AppParameterPackage.APP_PARAMETER__TYPE:
				return type != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} // AppParameterImpl
