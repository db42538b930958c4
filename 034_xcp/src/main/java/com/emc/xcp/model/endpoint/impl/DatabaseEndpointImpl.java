package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EndpointPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Database endpoint holding driver, connection URL and credentials as feature IDs 6 to 9,
 * following the inherited features.
 */
public class DatabaseEndpointImpl extends EndpointImpl implements DatabaseEndpoint
{
	/**
	 * Null default, so eIsSet reports driver as set once any non-null value is stored.
	 */
	protected static final String DRIVER_EDEFAULT = null;

	protected String driver = DatabaseEndpointImpl.DRIVER_EDEFAULT;

	protected static final String CONNECTION_URL_EDEFAULT = null;

	protected String connectionURL = DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT;

	protected static final String USERNAME_EDEFAULT = null;

	protected String username = DatabaseEndpointImpl.USERNAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = DatabaseEndpointImpl.PASSWORD_EDEFAULT;

	/**
	 * Protected so instances come from EndpointFactoryImpl.createDatabaseEndpoint.
	 */
	protected DatabaseEndpointImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return EndpointPackage.Literals.DATABASE_ENDPOINT;
	}

	public String getDriver()
	{
		return driver;
	}

	public void setDriver(String newDriver)
	{
		String oldDriver = driver;
		this.driver = newDriver;
		if (eNotificationRequired())
		{
			// Feature ID 6 must match the case labels in eGet, eSet, eUnset and eIsSet and the
			// package metadata.
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDriver, driver));
		}
	}

	public String getConnectionURL()
	{
		return connectionURL;
	}

	public void setConnectionURL(String newConnectionURL)
	{
		String oldConnectionURL = connectionURL;
		connectionURL = newConnectionURL;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldConnectionURL, connectionURL));
		}
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String newUsername)
	{
		String oldUsername = username;
		this.username = newUsername;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUsername, username));
		}
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String newPassword)
	{
		String oldPassword = password;
		this.password = newPassword;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPassword, password));
		}
	}

	/**
	 * Reflective access by feature ID; IDs not handled here fall through to EndpointImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return getDriver();
		case 7:
			return getConnectionURL();
		case 8:
			return getUsername();
		case 9:
			return getPassword();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		// A value of the wrong type fails with ClassCastException at the cast.
		switch (featureID)
		{
		case 6:
			setDriver((String) newValue);
			return;
		case 7:
			setConnectionURL((String) newValue);
			return;
		case 8:
			setUsername((String) newValue);
			return;
		case 9:
			setPassword((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset restores the null default through the setter, so listeners still get a SET
	 * notification.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			setDriver(DatabaseEndpointImpl.DRIVER_EDEFAULT);
			return;
		case 7:
			setConnectionURL(DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT);
			return;
		case 8:
			setUsername(DatabaseEndpointImpl.USERNAME_EDEFAULT);
			return;
		case 9:
			setPassword(DatabaseEndpointImpl.PASSWORD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With null defaults, a feature counts as set exactly when its field is non-null.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			return DatabaseEndpointImpl.DRIVER_EDEFAULT == null ? driver != null : !DatabaseEndpointImpl.DRIVER_EDEFAULT.equals(driver);
		case 7:
			return DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT == null ? connectionURL != null : !DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT.equals(connectionURL);
		case 8:
			return DatabaseEndpointImpl.USERNAME_EDEFAULT == null ? username != null : !DatabaseEndpointImpl.USERNAME_EDEFAULT.equals(username);
		case 9:
			return DatabaseEndpointImpl.PASSWORD_EDEFAULT == null ? password != null : !DatabaseEndpointImpl.PASSWORD_EDEFAULT.equals(password);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the inherited form because their fields are not loaded.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (driver: ");
		result.append(driver);
		result.append(", connectionURL: ");
		result.append(connectionURL);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		// The password is printed as stored, so this string carries the credential.
		result.append(password);
		result.append(')');
		return result.toString();
	}
}
