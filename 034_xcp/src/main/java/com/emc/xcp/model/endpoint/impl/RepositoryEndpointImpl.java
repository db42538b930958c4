package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Repository Endpoint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getDocbrokerHostName <em>Docbroker Host Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getDocbrokerPort <em>Docbroker Port</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getRepositoryName <em>Repository Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getUsername <em>Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.RepositoryEndpointImpl#getDomain <em>Domain</em>}</li>
 * </ul>
 */
public class RepositoryEndpointImpl extends EndpointImpl implements RepositoryEndpoint {
	/**
	 * The default value of the '{@link #getDocbrokerHostName() <em>Docbroker Host Name</em>}' attribute.
	 * @see #getDocbrokerHostName()
	 */
	protected static final String DOCBROKER_HOST_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDocbrokerHostName() <em>Docbroker Host Name</em>}' attribute.
	 * @see #getDocbrokerHostName()
	 */
	protected String docbrokerHostName = DOCBROKER_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDocbrokerPort() <em>Docbroker Port</em>}' attribute.
	 * @see #getDocbrokerPort()
	 */
	protected static final int DOCBROKER_PORT_EDEFAULT = 1489;
	/**
	 * The cached value of the '{@link #getDocbrokerPort() <em>Docbroker Port</em>}' attribute.
	 * @see #getDocbrokerPort()
	 */
	protected int docbrokerPort = DOCBROKER_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRepositoryName() <em>Repository Name</em>}' attribute.
	 * @see #getRepositoryName()
	 */
	protected static final String REPOSITORY_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRepositoryName() <em>Repository Name</em>}' attribute.
	 * @see #getRepositoryName()
	 */
	protected String repositoryName = REPOSITORY_NAME_EDEFAULT;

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
	 * The default value of the '{@link #getDomain() <em>Domain</em>}' attribute.
	 * @see #getDomain()
	 */
	protected static final String DOMAIN_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDomain() <em>Domain</em>}' attribute.
	 * @see #getDomain()
	 */
	protected String domain = DOMAIN_EDEFAULT;

	/**
	 * Protected so that instances are made through the package factory rather than directly; the
	 * fields start at their EDEFAULT values, so a new object reports no feature as set.
	 */
	protected RepositoryEndpointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its EClass in the package; reflective calls such as eGet and eIsSet
		// use this class's feature numbering.
		return EndpointPackage.Literals.REPOSITORY_ENDPOINT;
	}

	public String getDocbrokerHostName() {
		return docbrokerHostName;
	}

	/**
	 * Null is accepted and equals the default, so setting null makes eIsSet report the feature as
	 * unset.
	 */
	public void setDocbrokerHostName(String newDocbrokerHostName) {
		String oldDocbrokerHostName = docbrokerHostName;
		docbrokerHostName = newDocbrokerHostName;
		// Notifications are built only when adapters are listening; the old value is captured
		// first so listeners receive both old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME, oldDocbrokerHostName, docbrokerHostName));
	}

	public int getDocbrokerPort() {
		return docbrokerPort;
	}

	/**
	 * No range check is made; any int, including zero or a negative number, is stored and passed
	 * on unchanged.
	 */
	public void setDocbrokerPort(int newDocbrokerPort) {
		int oldDocbrokerPort = docbrokerPort;
		docbrokerPort = newDocbrokerPort;
		// Feature 7 is the port; the ints are autoboxed into the notification's old and new
		// values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_PORT, oldDocbrokerPort, docbrokerPort));
	}

	public String getRepositoryName() {
		return repositoryName;
	}

	public void setRepositoryName(String newRepositoryName) {
		String oldRepositoryName = repositoryName;
		repositoryName = newRepositoryName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__REPOSITORY_NAME, oldRepositoryName, repositoryName));
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String newUsername) {
		String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__USERNAME, oldUsername, username));
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The password is stored exactly as given, and toString prints it in plain text.
	 */
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__PASSWORD, oldPassword, password));
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String newDomain) {
		String oldDomain = domain;
		domain = newDomain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.REPOSITORY_ENDPOINT__DOMAIN, oldDomain, domain));
	}

	/**
	 * Feature IDs 6 to 11 belong to this class in declaration order; lower IDs are inherited from
	 * EndpointImpl and handled by super. Renumbering here must match the notifications in the
	 * setters and the package metadata.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME:
				return getDocbrokerHostName();
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_PORT:
				// The int is autoboxed to Integer, because reflective access returns Object.
				return getDocbrokerPort();
			case EndpointPackage.REPOSITORY_ENDPOINT__REPOSITORY_NAME:
				return getRepositoryName();
			case EndpointPackage.REPOSITORY_ENDPOINT__USERNAME:
				return getUsername();
			case EndpointPackage.REPOSITORY_ENDPOINT__PASSWORD:
				return getPassword();
			case EndpointPackage.REPOSITORY_ENDPOINT__DOMAIN:
				return getDomain();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The values are cast without checks, so a wrong type throws ClassCastException; a null for
	 * feature 7 throws NullPointerException when it is unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME:
				setDocbrokerHostName((String)newValue);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_PORT:
				setDocbrokerPort((Integer)newValue);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__REPOSITORY_NAME:
				setRepositoryName((String)newValue);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__USERNAME:
				setUsername((String)newValue);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__PASSWORD:
				setPassword((String)newValue);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__DOMAIN:
				setDomain((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes the default through the normal setter, so listeners still receive a SET
	 * notification and not an UNSET.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME:
				setDocbrokerHostName(DOCBROKER_HOST_NAME_EDEFAULT);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_PORT:
				// Unsetting the port puts back 1489 and does not clear it to zero.
				setDocbrokerPort(DOCBROKER_PORT_EDEFAULT);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__REPOSITORY_NAME:
				setRepositoryName(REPOSITORY_NAME_EDEFAULT);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__USERNAME:
				setUsername(USERNAME_EDEFAULT);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case EndpointPackage.REPOSITORY_ENDPOINT__DOMAIN:
				setDomain(DOMAIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so explicitly setting the
	 * port to 1489 still reads as unset, and a name set to null does too.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME:
				return DOCBROKER_HOST_NAME_EDEFAULT == null ? docbrokerHostName != null : !DOCBROKER_HOST_NAME_EDEFAULT.equals(docbrokerHostName);
			case EndpointPackage.REPOSITORY_ENDPOINT__DOCBROKER_PORT:
				return docbrokerPort != DOCBROKER_PORT_EDEFAULT;
			case EndpointPackage.REPOSITORY_ENDPOINT__REPOSITORY_NAME:
				return REPOSITORY_NAME_EDEFAULT == null ? repositoryName != null : !REPOSITORY_NAME_EDEFAULT.equals(repositoryName);
			case EndpointPackage.REPOSITORY_ENDPOINT__USERNAME:
				return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
			case EndpointPackage.REPOSITORY_ENDPOINT__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case EndpointPackage.REPOSITORY_ENDPOINT__DOMAIN:
				return DOMAIN_EDEFAULT == null ? domain != null : !DOMAIN_EDEFAULT.equals(domain);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its attribute fields hold nothing meaningful and only
		// the proxy form from super is printed.
		if (eIsProxy()) return super.toString();

		// Appends to the superclass text, giving for example "... (docbrokerHostName: h,
		// docbrokerPort: 1489, repositoryName: null, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (docbrokerHostName: ");
		result.append(docbrokerHostName);
		result.append(", docbrokerPort: ");
		result.append(docbrokerPort);
		result.append(", repositoryName: ");
		result.append(repositoryName);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		result.append(password);
		result.append(", domain: ");
		result.append(domain);
		result.append(')');
		return result.toString();
	}

} //RepositoryEndpointImpl
