package com.emc.xcp.model.sessionvariable.impl;

import com.emc.xcp.artifact.model.artifact.impl.DataModelImpl;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.sessionvariable.SessionvariablePackage;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.EventBasedExpression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Session Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl#isRepeating <em>Repeating</em>}</li>
 *   <li>{@link com.emc.xcp.model.sessionvariable.impl.SessionVariableImpl#isCookieEnabled <em>Cookie Enabled</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SessionVariableImpl extends DataModelImpl implements SessionVariable {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected AttributeDataType type;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected EventBasedExpression value;

	/**
	 * The default value of the '{@link #isRepeating() <em>Repeating</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepeating()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REPEATING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRepeating() <em>Repeating</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepeating()
	 * @generated
	 * @ordered
	 */
	protected boolean repeating = REPEATING_EDEFAULT;

	/**
	 * The default value of the '{@link #isCookieEnabled() <em>Cookie Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCookieEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COOKIE_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCookieEnabled() <em>Cookie Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCookieEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean cookieEnabled = COOKIE_ENABLED_EDEFAULT;

	protected SessionVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SessionvariablePackage.Literals.SESSION_VARIABLE;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__DESCRIPTION, oldDescription, description));
	}

	public AttributeDataType getType() {
		return type;
	}

	public NotificationChain basicSetType(AttributeDataType newType, NotificationChain msgs) {
		AttributeDataType oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__TYPE, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setType(AttributeDataType newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SessionvariablePackage.SESSION_VARIABLE__TYPE, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SessionvariablePackage.SESSION_VARIABLE__TYPE, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__TYPE, newType, newType));
	}

	public EventBasedExpression getValue() {
		return value;
	}

	public NotificationChain basicSetValue(EventBasedExpression newValue, NotificationChain msgs) {
		EventBasedExpression oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValue(EventBasedExpression newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SessionvariablePackage.SESSION_VARIABLE__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SessionvariablePackage.SESSION_VARIABLE__VALUE, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__VALUE, newValue, newValue));
	}

	public boolean isRepeating() {
		return repeating;
	}

	public void setRepeating(boolean newRepeating) {
		boolean oldRepeating = repeating;
		repeating = newRepeating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__REPEATING, oldRepeating, repeating));
	}

	public boolean isCookieEnabled() {
		return cookieEnabled;
	}

	public void setCookieEnabled(boolean newCookieEnabled) {
		boolean oldCookieEnabled = cookieEnabled;
		cookieEnabled = newCookieEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SessionvariablePackage.SESSION_VARIABLE__COOKIE_ENABLED, oldCookieEnabled, cookieEnabled));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SessionvariablePackage.SESSION_VARIABLE__TYPE:
				return basicSetType(null, msgs);
			case SessionvariablePackage.SESSION_VARIABLE__VALUE:
				return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SessionvariablePackage.SESSION_VARIABLE__DESCRIPTION:
				return getDescription();
			case SessionvariablePackage.SESSION_VARIABLE__TYPE:
				return getType();
			case SessionvariablePackage.SESSION_VARIABLE__VALUE:
				return getValue();
			case SessionvariablePackage.SESSION_VARIABLE__REPEATING:
				return isRepeating();
			case SessionvariablePackage.SESSION_VARIABLE__COOKIE_ENABLED:
				return isCookieEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SessionvariablePackage.SESSION_VARIABLE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__TYPE:
				setType((AttributeDataType)newValue);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__VALUE:
				setValue((EventBasedExpression)newValue);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__REPEATING:
				setRepeating((Boolean)newValue);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__COOKIE_ENABLED:
				setCookieEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SessionvariablePackage.SESSION_VARIABLE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__TYPE:
				setType((AttributeDataType)null);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__VALUE:
				setValue((EventBasedExpression)null);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__REPEATING:
				setRepeating(REPEATING_EDEFAULT);
				return;
			case SessionvariablePackage.SESSION_VARIABLE__COOKIE_ENABLED:
				setCookieEnabled(COOKIE_ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SessionvariablePackage.SESSION_VARIABLE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SessionvariablePackage.SESSION_VARIABLE__TYPE:
				return type != null;
			case SessionvariablePackage.SESSION_VARIABLE__VALUE:
				return value != null;
			case SessionvariablePackage.SESSION_VARIABLE__REPEATING:
				return repeating != REPEATING_EDEFAULT;
			case SessionvariablePackage.SESSION_VARIABLE__COOKIE_ENABLED:
				return cookieEnabled != COOKIE_ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", repeating: ");
		result.append(repeating);
		result.append(", cookieEnabled: ");
		result.append(cookieEnabled);
		result.append(')');
		return result.toString();
	}

} //SessionVariableImpl
