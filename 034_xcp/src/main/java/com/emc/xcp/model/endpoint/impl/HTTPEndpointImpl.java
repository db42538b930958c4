package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>HTTPEndpoint</b></em>': its own features are url, username and password.
 * <!-- end-user-doc -->
 * @generated
 */
public class HTTPEndpointImpl extends EndpointImpl implements HTTPEndpoint {
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String USERNAME_EDEFAULT = null;

	protected String username = USERNAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = PASSWORD_EDEFAULT;

	/** @generated */
	protected HTTPEndpointImpl() {
		super();
	}

	/** @generated */
	@Override
	protected EClass eStaticClass() {
		return EndpointPackage.Literals.HTTP_ENDPOINT;
	}

	/** @generated */
	@Override
	public String getUrl() {
		return url;
	}

	/** @generated */
	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUrl, url));
	}

	/** @generated */
	@Override
	public String getUsername() {
		return username;
	}

	/** @generated */
	@Override
	public void setUsername(String newUsername) {
		String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUsername, username));
	}

	/** @generated */
	@Override
	public String getPassword() {
		return password;
	}

	/** @generated */
	@Override
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPassword, password));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getUrl();
		case 7:
			return getUsername();
		case 8:
			return getPassword();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setUrl((String)newValue);
			return;
		case 7:
			setUsername((String)newValue);
			return;
		case 8:
			setPassword((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setUrl(URL_EDEFAULT);
			return;
		case 7:
			setUsername(USERNAME_EDEFAULT);
			return;
		case 8:
			setPassword(PASSWORD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
		case 7:
			return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
		case 8:
			return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
		}
		return super.eIsSet(featureID);
	}

	/** @generated */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		result.append(password);
		result.append(')');
		return result.toString();
	}

} //HTTPEndpointImpl
