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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.HTTP_ENDPOINT__URL, oldUrl, url));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.HTTP_ENDPOINT__USERNAME, oldUsername, username));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.HTTP_ENDPOINT__PASSWORD, oldPassword, password));
	}

	/** @generated */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EndpointPackage.HTTP_ENDPOINT__URL:
			return getUrl();
		case EndpointPackage.HTTP_ENDPOINT__USERNAME:
			return getUsername();
		case EndpointPackage.HTTP_ENDPOINT__PASSWORD:
			return getPassword();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/** @generated */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EndpointPackage.HTTP_ENDPOINT__URL:
			setUrl((String)newValue);
			return;
		case EndpointPackage.HTTP_ENDPOINT__USERNAME:
			setUsername((String)newValue);
			return;
		case EndpointPackage.HTTP_ENDPOINT__PASSWORD:
			setPassword((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/** @generated */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case EndpointPackage.HTTP_ENDPOINT__URL:
			setUrl(URL_EDEFAULT);
			return;
		case EndpointPackage.HTTP_ENDPOINT__USERNAME:
			setUsername(USERNAME_EDEFAULT);
			return;
		case EndpointPackage.HTTP_ENDPOINT__PASSWORD:
			setPassword(PASSWORD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/** @generated */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EndpointPackage.HTTP_ENDPOINT__URL:
			return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
		case EndpointPackage.HTTP_ENDPOINT__USERNAME:
			return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
		case EndpointPackage.HTTP_ENDPOINT__PASSWORD:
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
