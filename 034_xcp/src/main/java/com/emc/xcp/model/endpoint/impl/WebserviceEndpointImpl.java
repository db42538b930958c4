package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Webservice Endpoint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.WebserviceEndpointImpl#getWsdlURL <em>Wsdl URL</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.WebserviceEndpointImpl#getUsername <em>Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.WebserviceEndpointImpl#getPassword <em>Password</em>}</li>
 * </ul>
 */
public class WebserviceEndpointImpl extends EndpointImpl implements WebserviceEndpoint {
	/**
	 * The default value of the '{@link #getWsdlURL() <em>Wsdl URL</em>}' attribute.
	 * @see #getWsdlURL()
	 */
	protected static final String WSDL_URL_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getWsdlURL() <em>Wsdl URL</em>}' attribute.
	 * @see #getWsdlURL()
	 */
	protected String wsdlURL = WSDL_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsername() <em>Username</em>}' attribute.
	 * @see #getUsername()
	 */
	protected static final String USERNAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getUsername() <em>Username</em>}' attribute.
	 * @see #getUsername()
	 */
	protected String username = USERNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * @see #getPassword()
	 */
	protected static final String PASSWORD_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * @see #getPassword()
	 */
	protected String password = PASSWORD_EDEFAULT;

	/**
	 * Protected so that instances come from the package factory; all three attributes start as
	 * null and therefore read as unset.
	 */
	protected WebserviceEndpointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EndpointPackage.Literals.WEBSERVICE_ENDPOINT;
	}

	public String getWsdlURL() {
		return wsdlURL;
	}

	/**
	 * Feature 6 here is the WSDL URL and not a host name: IDs restart at 6 in every subclass of
	 * EndpointImpl, so an ID has meaning only together with its class.
	 */
	public void setWsdlURL(String newWsdlURL) {
		String oldWsdlURL = wsdlURL;
		wsdlURL = newWsdlURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.WEBSERVICE_ENDPOINT__WSDL_URL, oldWsdlURL, wsdlURL));
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String newUsername) {
		String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.WEBSERVICE_ENDPOINT__USERNAME, oldUsername, username));
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The password is kept as given and appears in plain text in toString.
	 */
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.WEBSERVICE_ENDPOINT__PASSWORD, oldPassword, password));
	}

	/**
	 * IDs 6 to 8 are local to this class; anything else goes to EndpointImpl, so the numbers must
	 * stay in step with the setters' notifications.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EndpointPackage.WEBSERVICE_ENDPOINT__WSDL_URL:
				return getWsdlURL();
			case EndpointPackage.WEBSERVICE_ENDPOINT__USERNAME:
				return getUsername();
			case EndpointPackage.WEBSERVICE_ENDPOINT__PASSWORD:
				return getPassword();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A value of the wrong type throws ClassCastException during the cast.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EndpointPackage.WEBSERVICE_ENDPOINT__WSDL_URL:
				setWsdlURL((String)newValue);
				return;
			case EndpointPackage.WEBSERVICE_ENDPOINT__USERNAME:
				setUsername((String)newValue);
				return;
			case EndpointPackage.WEBSERVICE_ENDPOINT__PASSWORD:
				setPassword((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reset goes through the setters, so a SET notification with the value null is sent.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EndpointPackage.WEBSERVICE_ENDPOINT__WSDL_URL:
				setWsdlURL(WSDL_URL_EDEFAULT);
				return;
			case EndpointPackage.WEBSERVICE_ENDPOINT__USERNAME:
				setUsername(USERNAME_EDEFAULT);
				return;
			case EndpointPackage.WEBSERVICE_ENDPOINT__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Every default is null, so a feature is set exactly when its field is not null, and an empty
	 * string counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EndpointPackage.WEBSERVICE_ENDPOINT__WSDL_URL:
				return WSDL_URL_EDEFAULT == null ? wsdlURL != null : !WSDL_URL_EDEFAULT.equals(wsdlURL);
			case EndpointPackage.WEBSERVICE_ENDPOINT__USERNAME:
				return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
			case EndpointPackage.WEBSERVICE_ENDPOINT__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Unresolved proxies print only the proxy form from super.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (wsdlURL: ");
		result.append(wsdlURL);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		result.append(password);
		result.append(')');
		return result.toString();
	}

} //WebserviceEndpointImpl
