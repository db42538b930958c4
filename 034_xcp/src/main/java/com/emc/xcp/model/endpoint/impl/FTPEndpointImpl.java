package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.FTPProtocol;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>FTP Endpoint</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getProtocol <em>Protocol</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getHostname <em>Hostname</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getUsername <em>Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getBaseFolderPath <em>Base Folder Path</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#getPrivateKeyPassphrase <em>Private Key Passphrase</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.impl.FTPEndpointImpl#isPublicKeyAuthentication <em>Public Key Authentication</em>}</li>
 * </ul>
 */
public class FTPEndpointImpl extends EndpointImpl implements FTPEndpoint {
	/**
	 * The default value of the '{@link #getProtocol() <em>Protocol</em>}' attribute.
	 * @see #getProtocol()
	 */
	protected static final FTPProtocol PROTOCOL_EDEFAULT = FTPProtocol.FTP;

	/**
	 * The cached value of the '{@link #getProtocol() <em>Protocol</em>}' attribute.
	 * @see #getProtocol()
	 */
	protected FTPProtocol protocol = PROTOCOL_EDEFAULT;

	/**
	 * The default value of the '{@link #getHostname() <em>Hostname</em>}' attribute.
	 * @see #getHostname()
	 */
	protected static final String HOSTNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHostname() <em>Hostname</em>}' attribute.
	 * @see #getHostname()
	 */
	protected String hostname = HOSTNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected static final int PORT_EDEFAULT = 21;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected int port = PORT_EDEFAULT;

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
	 * The default value of the '{@link #getBaseFolderPath() <em>Base Folder Path</em>}' attribute.
	 * @see #getBaseFolderPath()
	 */
	protected static final String BASE_FOLDER_PATH_EDEFAULT = "/";

	/**
	 * The cached value of the '{@link #getBaseFolderPath() <em>Base Folder Path</em>}' attribute.
	 * @see #getBaseFolderPath()
	 */
	protected String baseFolderPath = BASE_FOLDER_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrivateKeyPassphrase() <em>Private Key Passphrase</em>}' attribute.
	 * @see #getPrivateKeyPassphrase()
	 */
	protected static final String PRIVATE_KEY_PASSPHRASE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrivateKeyPassphrase() <em>Private Key Passphrase</em>}' attribute.
	 * @see #getPrivateKeyPassphrase()
	 */
	protected String privateKeyPassphrase = PRIVATE_KEY_PASSPHRASE_EDEFAULT;

	/**
	 * The default value of the '{@link #isPublicKeyAuthentication() <em>Public Key Authentication</em>}' attribute.
	 * @see #isPublicKeyAuthentication()
	 */
	protected static final boolean PUBLIC_KEY_AUTHENTICATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPublicKeyAuthentication() <em>Public Key Authentication</em>}' attribute.
	 * @see #isPublicKeyAuthentication()
	 */
	protected boolean publicKeyAuthentication = PUBLIC_KEY_AUTHENTICATION_EDEFAULT;

	/**
	 * The constructor is protected, so instances cannot be built with new from outside the package
	 * or subclasses.
	 */
	protected FTPEndpointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EndpointPackage.Literals.FTP_ENDPOINT;
	}

	public FTPProtocol getProtocol() {
		return protocol;
	}

	public void setProtocol(FTPProtocol newProtocol) {
		FTPProtocol oldProtocol = protocol;
		// A null argument is replaced by PROTOCOL_EDEFAULT, so protocol is never null. eIsSet
		// relies on this when it compares with != and no null check.
		protocol = newProtocol == null ? PROTOCOL_EDEFAULT : newProtocol;
		// A SET notification goes out whenever listeners are attached, even when the old and new
		// values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__PROTOCOL, oldProtocol, protocol));
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String newHostname) {
		String oldHostname = hostname;
		hostname = newHostname;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__HOSTNAME, oldHostname, hostname));
	}

	public int getPort() {
		return port;
	}

	/**
	 * The value is stored without validation. Notifications carry the old and new ints as the old
	 * and new values.
	 */
	public void setPort(int newPort) {
		int oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__PORT, oldPort, port));
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String newUsername) {
		String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__USERNAME, oldUsername, username));
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__PASSWORD, oldPassword, password));
	}

	public String getBaseFolderPath() {
		return baseFolderPath;
	}

	public void setBaseFolderPath(String newBaseFolderPath) {
		String oldBaseFolderPath = baseFolderPath;
		baseFolderPath = newBaseFolderPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__BASE_FOLDER_PATH, oldBaseFolderPath, baseFolderPath));
	}

	public String getPrivateKeyPassphrase() {
		return privateKeyPassphrase;
	}

	public void setPrivateKeyPassphrase(String newPrivateKeyPassphrase) {
		String oldPrivateKeyPassphrase = privateKeyPassphrase;
		privateKeyPassphrase = newPrivateKeyPassphrase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE, oldPrivateKeyPassphrase, privateKeyPassphrase));
	}

	public boolean isPublicKeyAuthentication() {
		return publicKeyAuthentication;
	}

	public void setPublicKeyAuthentication(boolean newPublicKeyAuthentication) {
		boolean oldPublicKeyAuthentication = publicKeyAuthentication;
		publicKeyAuthentication = newPublicKeyAuthentication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION, oldPublicKeyAuthentication, publicKeyAuthentication));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 6 to 13 must match the order in which setters report the same features in their
		// notifications. Any other ID, including the lower ones, goes to EndpointImpl.
		switch (featureID) {
			case EndpointPackage.FTP_ENDPOINT__PROTOCOL:
				return getProtocol();
			case EndpointPackage.FTP_ENDPOINT__HOSTNAME:
				return getHostname();
			case EndpointPackage.FTP_ENDPOINT__PORT:
				return getPort();
			case EndpointPackage.FTP_ENDPOINT__USERNAME:
				return getUsername();
			case EndpointPackage.FTP_ENDPOINT__PASSWORD:
				return getPassword();
			case EndpointPackage.FTP_ENDPOINT__BASE_FOLDER_PATH:
				return getBaseFolderPath();
			case EndpointPackage.FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE:
				return getPrivateKeyPassphrase();
			case EndpointPackage.FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION:
				return isPublicKeyAuthentication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EndpointPackage.FTP_ENDPOINT__PROTOCOL:
				// A null value falls through to setProtocol, which stores PROTOCOL_EDEFAULT
				// instead of null, so reflective set of null behaves like an unset and protocol is
				// never null.
				setProtocol((FTPProtocol)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__HOSTNAME:
				setHostname((String)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__PORT:
				// The cast unboxes the value. A null value throws NullPointerException here, and a
				// non-Integer value throws ClassCastException. The port is not range-checked, so 0
				// or 70000 is stored as given.
				setPort((Integer)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__USERNAME:
				setUsername((String)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__PASSWORD:
				setPassword((String)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__BASE_FOLDER_PATH:
				setBaseFolderPath((String)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE:
				setPrivateKeyPassphrase((String)newValue);
				return;
			case EndpointPackage.FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION:
				// The cast unboxes the value, so a null value throws NullPointerException instead
				// of restoring the false default.
				setPublicKeyAuthentication((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EndpointPackage.FTP_ENDPOINT__PROTOCOL:
				// Unset restores the default through the setter, so listeners see the change as an
				// ordinary SET notification.
				setProtocol(PROTOCOL_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__HOSTNAME:
				setHostname(HOSTNAME_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__PORT:
				// Unset restores port 21, after which eIsSet reports feature 8 as unset.
				setPort(PORT_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__USERNAME:
				setUsername(USERNAME_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__BASE_FOLDER_PATH:
				// Unset restores "/", not null. A base folder path that was explicitly set to null
				// becomes "/" again.
				setBaseFolderPath(BASE_FOLDER_PATH_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE:
				setPrivateKeyPassphrase(PRIVATE_KEY_PASSPHRASE_EDEFAULT);
				return;
			case EndpointPackage.FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION:
				setPublicKeyAuthentication(PUBLIC_KEY_AUTHENTICATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when its value differs from its default, not when a setter has been
	 * called. Setting a feature to its default value reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EndpointPackage.FTP_ENDPOINT__PROTOCOL:
				// This is an identity comparison, which is enough because enum constants are
				// singletons and the setter never stores null. Explicitly setting FTP reports the
				// feature as not set.
				return protocol != PROTOCOL_EDEFAULT;
			case EndpointPackage.FTP_ENDPOINT__HOSTNAME:
				return HOSTNAME_EDEFAULT == null ? hostname != null : !HOSTNAME_EDEFAULT.equals(hostname);
			case EndpointPackage.FTP_ENDPOINT__PORT:
				return port != PORT_EDEFAULT;
			case EndpointPackage.FTP_ENDPOINT__USERNAME:
				return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
			case EndpointPackage.FTP_ENDPOINT__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case EndpointPackage.FTP_ENDPOINT__BASE_FOLDER_PATH:
				// The default here is "/" rather than null. Setting "/" explicitly therefore
				// reports the feature as unset, while setting null reports it as set, because null
				// differs from the default.
				return BASE_FOLDER_PATH_EDEFAULT == null ? baseFolderPath != null : !BASE_FOLDER_PATH_EDEFAULT.equals(baseFolderPath);
			case EndpointPackage.FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE:
				return PRIVATE_KEY_PASSPHRASE_EDEFAULT == null ? privateKeyPassphrase != null : !PRIVATE_KEY_PASSPHRASE_EDEFAULT.equals(privateKeyPassphrase);
			case EndpointPackage.FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION:
				return publicKeyAuthentication != PUBLIC_KEY_AUTHENTICATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited text, so its attribute fields, which may not be
		// loaded, are left out.
		if (eIsProxy()) return super.toString();

		// Attributes are appended in feature-ID order, after the text produced by EndpointImpl.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (protocol: ");
		result.append(protocol);
		result.append(", hostname: ");
		result.append(hostname);
		result.append(", port: ");
		result.append(port);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		result.append(password);
		result.append(", baseFolderPath: ");
		result.append(baseFolderPath);
		result.append(", privateKeyPassphrase: ");
		result.append(privateKeyPassphrase);
		result.append(", publicKeyAuthentication: ");
		result.append(publicKeyAuthentication);
		result.append(')');
		return result.toString();
	}

} //FTPEndpointImpl
