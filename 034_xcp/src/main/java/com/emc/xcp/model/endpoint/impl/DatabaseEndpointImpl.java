/*
 * Holds four string settings for a database endpoint (driver, connection URL, username and
 * password) as an EMF model object built on EndpointImpl. Each setter records the old value,
 * stores the new one and sends a SET notification carrying both, but only when
 * eNotificationRequired() reports that one is needed. The reflective eGet, eSet, eUnset and eIsSet
 * methods map this class's EndpointPackage feature IDs onto those accessors and pass every other
 * ID to the superclass, so inherited features keep working. All four defaults are null, so a
 * property counts as set exactly when it is non-null.
 */
package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EndpointPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DatabaseEndpointImpl extends EndpointImpl implements DatabaseEndpoint
{
	/**
	 * A null default means a new instance starts with no driver, eUnset puts null back, and eIsSet
	 * reduces to a non-null check; the same holds for the other three defaults below.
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
	 * Protected, so outside this package instances come from
	 * EndpointFactoryImpl.createDatabaseEndpoint, which starts every field at its null default.
	 */
	protected DatabaseEndpointImpl()
	{
		super();
	}

	/**
	 * Binds this object to the DATABASE_ENDPOINT metaclass; the DATABASE_ENDPOINT__ feature IDs in
	 * the reflective methods below belong to it.
	 */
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
		// The old value is read before the assignment so the notification can report both values;
		// the field is updated even when nobody listens.
		String oldDriver = driver;
		this.driver = newDriver;
		// Avoids allocating a notification object when no listener needs it.
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.DATABASE_ENDPOINT__DRIVER, oldDriver, driver));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.DATABASE_ENDPOINT__CONNECTION_URL, oldConnectionURL, connectionURL));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.DATABASE_ENDPOINT__USERNAME, oldUsername, username));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.DATABASE_ENDPOINT__PASSWORD, oldPassword, password));
		}
	}

	/**
	 * Reflective read: an ID of this class is answered by its getter, and resolve and coreType are
	 * used only when the ID falls through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case EndpointPackage.DATABASE_ENDPOINT__DRIVER:
			return getDriver();
		case EndpointPackage.DATABASE_ENDPOINT__CONNECTION_URL:
			return getConnectionURL();
		case EndpointPackage.DATABASE_ENDPOINT__USERNAME:
			return getUsername();
		case EndpointPackage.DATABASE_ENDPOINT__PASSWORD:
			return getPassword();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case casts newValue to String, so a value of another type throws ClassCastException,
	 * while null is accepted and stored; going through the setters means listeners are notified
	 * just as with direct calls.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case EndpointPackage.DATABASE_ENDPOINT__DRIVER:
			setDriver((String) newValue);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__CONNECTION_URL:
			setConnectionURL((String) newValue);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__USERNAME:
			setUsername((String) newValue);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__PASSWORD:
			setPassword((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Writes the null default through the setter, so listeners receive a SET notification from the
	 * current value to null.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case EndpointPackage.DATABASE_ENDPOINT__DRIVER:
			setDriver(DatabaseEndpointImpl.DRIVER_EDEFAULT);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__CONNECTION_URL:
			setConnectionURL(DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__USERNAME:
			setUsername(DatabaseEndpointImpl.USERNAME_EDEFAULT);
			return;
		case EndpointPackage.DATABASE_ENDPOINT__PASSWORD:
			setPassword(DatabaseEndpointImpl.PASSWORD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With null defaults only the first branch of each ternary is reached, e.g. a driver of "d"
	 * gives true and a null driver gives false; the equals branch would apply only if a default
	 * were non-null.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case EndpointPackage.DATABASE_ENDPOINT__DRIVER:
			return DatabaseEndpointImpl.DRIVER_EDEFAULT == null ? driver != null : !DatabaseEndpointImpl.DRIVER_EDEFAULT.equals(driver);
		case EndpointPackage.DATABASE_ENDPOINT__CONNECTION_URL:
			return DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT == null ? connectionURL != null : !DatabaseEndpointImpl.CONNECTION_URL_EDEFAULT.equals(connectionURL);
		case EndpointPackage.DATABASE_ENDPOINT__USERNAME:
			return DatabaseEndpointImpl.USERNAME_EDEFAULT == null ? username != null : !DatabaseEndpointImpl.USERNAME_EDEFAULT.equals(username);
		case EndpointPackage.DATABASE_ENDPOINT__PASSWORD:
			return DatabaseEndpointImpl.PASSWORD_EDEFAULT == null ? password != null : !DatabaseEndpointImpl.PASSWORD_EDEFAULT.equals(password);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text; otherwise the four fields are appended in
	 * parentheses in declaration order, with null fields printed as "null".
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
		result.append(password);
		result.append(')');
		return result.toString();
	}
}
