/*
 * Stores the settings of an email endpoint (hostname, port, username, password, encryption,
 * protocol and an outgoing flag) as an EMF model object extending EndpointImpl. Setters store the
 * new value and send a SET notification with the old and new values only when listeners require
 * it. The reflective eGet, eSet, eUnset and eIsSet dispatch EndpointPackage feature IDs to these
 * accessors and hand every other ID to the superclass. Three properties have non-null defaults
 * (port 25, encryption NONE, outgoing true), and eIsSet compares them against those defaults
 * rather than against null.
 */
package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.EncryptionType;
import com.emc.xcp.model.endpoint.EndpointPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EmailEndpointImpl extends EndpointImpl implements EmailEndpoint
{
	protected static final String HOSTNAME_EDEFAULT = null;

	protected String hostname = EmailEndpointImpl.HOSTNAME_EDEFAULT;

	/**
	 * A new endpoint starts at 25 and eUnset restores it; because eIsSet only checks for a
	 * difference, explicitly setting 25 still reads as unset.
	 */
	protected static final int PORT_EDEFAULT = 25;

	protected int port = EmailEndpointImpl.PORT_EDEFAULT;

	protected static final String USERNAME_EDEFAULT = null;

	protected String username = EmailEndpointImpl.USERNAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = EmailEndpointImpl.PASSWORD_EDEFAULT;

	/**
	 * setEncryption also falls back to this value when given null, so no method here leaves the
	 * encryption field null.
	 */
	protected static final EncryptionType ENCRYPTION_EDEFAULT = EncryptionType.NONE;

	protected EncryptionType encryption = EmailEndpointImpl.ENCRYPTION_EDEFAULT;

	protected static final String PROTOCOL_EDEFAULT = null;

	protected String protocol = EmailEndpointImpl.PROTOCOL_EDEFAULT;

	/**
	 * A new endpoint is outgoing by default; eIsSet reports the flag as set only after it becomes
	 * false.
	 */
	protected static final boolean OUTGOING_EDEFAULT = true;

	protected boolean outgoing = EmailEndpointImpl.OUTGOING_EDEFAULT;

	/**
	 * Protected, so outside this package instances are obtained through
	 * EndpointFactoryImpl.createEmailEndpoint.
	 */
	protected EmailEndpointImpl()
	{
		super();
	}

	/**
	 * Binds this object to the EMAIL_ENDPOINT metaclass whose EMAIL_ENDPOINT__ feature IDs the
	 * reflective methods use.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return EndpointPackage.Literals.EMAIL_ENDPOINT;
	}

	public String getHostname()
	{
		return hostname;
	}

	public void setHostname(String newHostname)
	{
		// Capturing the previous value first lets the notification carry old and new hostname; the
		// same pattern repeats in each setter.
		String oldHostname = hostname;
		this.hostname = newHostname;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__HOSTNAME, oldHostname, hostname));
		}
	}

	public int getPort()
	{
		return port;
	}

	/**
	 * No range check is made, so zero, negative or values above 65535 are stored as given; old and
	 * new ports are boxed to Integer inside the notification.
	 */
	public void setPort(int newPort)
	{
		int oldPort = port;
		this.port = newPort;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__PORT, oldPort, port));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__USERNAME, oldUsername, username));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__PASSWORD, oldPassword, password));
		}
	}

	public EncryptionType getEncryption()
	{
		return encryption;
	}

	public void setEncryption(EncryptionType newEncryption)
	{
		EncryptionType oldEncryption = encryption;
		// A null argument is replaced by NONE, so setEncryption(null) stores NONE and the
		// notification reports NONE as the new value rather than null.
		encryption = newEncryption == null ? EmailEndpointImpl.ENCRYPTION_EDEFAULT : newEncryption;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__ENCRYPTION, oldEncryption, encryption));
		}
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(String newProtocol)
	{
		String oldProtocol = protocol;
		this.protocol = newProtocol;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__PROTOCOL, oldProtocol, protocol));
		}
	}

	public boolean isOutgoing()
	{
		return outgoing;
	}

	/**
	 * Old and new flags travel as Boolean values in the notification; setting the same value still
	 * notifies.
	 */
	public void setOutgoing(boolean newOutgoing)
	{
		boolean oldOutgoing = outgoing;
		this.outgoing = newOutgoing;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, EndpointPackage.EMAIL_ENDPOINT__OUTGOING, oldOutgoing, outgoing));
		}
	}

	/**
	 * The primitive port and outgoing values are autoboxed to Integer and Boolean for the Object
	 * return type; unknown IDs go to the superclass with resolve and coreType untouched.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case EndpointPackage.EMAIL_ENDPOINT__HOSTNAME:
			return getHostname();
		case EndpointPackage.EMAIL_ENDPOINT__PORT:
			return getPort();
		case EndpointPackage.EMAIL_ENDPOINT__USERNAME:
			return getUsername();
		case EndpointPackage.EMAIL_ENDPOINT__PASSWORD:
			return getPassword();
		case EndpointPackage.EMAIL_ENDPOINT__ENCRYPTION:
			return getEncryption();
		case EndpointPackage.EMAIL_ENDPOINT__PROTOCOL:
			return getProtocol();
		case EndpointPackage.EMAIL_ENDPOINT__OUTGOING:
			return isOutgoing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The Integer and Boolean casts are unboxed before the setter runs, so a null newValue for
	 * port or outgoing throws NullPointerException, whereas null for encryption becomes NONE and
	 * null strings are stored as null.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case EndpointPackage.EMAIL_ENDPOINT__HOSTNAME:
			setHostname((String) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PORT:
			setPort((Integer) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__USERNAME:
			setUsername((String) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PASSWORD:
			setPassword((String) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__ENCRYPTION:
			setEncryption((EncryptionType) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PROTOCOL:
			setProtocol((String) newValue);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__OUTGOING:
			setOutgoing((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case writes its default through the matching setter, so listeners see an ordinary SET;
	 * for example, unsetting a port of 587 notifies a change from 587 to 25.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case EndpointPackage.EMAIL_ENDPOINT__HOSTNAME:
			setHostname(EmailEndpointImpl.HOSTNAME_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PORT:
			setPort(EmailEndpointImpl.PORT_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__USERNAME:
			setUsername(EmailEndpointImpl.USERNAME_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PASSWORD:
			setPassword(EmailEndpointImpl.PASSWORD_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__ENCRYPTION:
			setEncryption(EmailEndpointImpl.ENCRYPTION_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__PROTOCOL:
			setProtocol(EmailEndpointImpl.PROTOCOL_EDEFAULT);
			return;
		case EndpointPackage.EMAIL_ENDPOINT__OUTGOING:
			setOutgoing(EmailEndpointImpl.OUTGOING_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * String features count as set when non-null; port, encryption and outgoing count as set when
	 * they differ from their defaults, so port 465 gives true, port 25 false, and outgoing false
	 * gives true.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case EndpointPackage.EMAIL_ENDPOINT__HOSTNAME:
			return EmailEndpointImpl.HOSTNAME_EDEFAULT == null ? hostname != null : !EmailEndpointImpl.HOSTNAME_EDEFAULT.equals(hostname);
		case EndpointPackage.EMAIL_ENDPOINT__PORT:
			return port != EmailEndpointImpl.PORT_EDEFAULT;
		case EndpointPackage.EMAIL_ENDPOINT__USERNAME:
			return EmailEndpointImpl.USERNAME_EDEFAULT == null ? username != null : !EmailEndpointImpl.USERNAME_EDEFAULT.equals(username);
		case EndpointPackage.EMAIL_ENDPOINT__PASSWORD:
			return EmailEndpointImpl.PASSWORD_EDEFAULT == null ? password != null : !EmailEndpointImpl.PASSWORD_EDEFAULT.equals(password);
		case EndpointPackage.EMAIL_ENDPOINT__ENCRYPTION:
			// Encryption is compared by reference with NONE; since setEncryption maps null to
			// NONE, a null argument never makes this report true.
			return encryption != EmailEndpointImpl.ENCRYPTION_EDEFAULT;
		case EndpointPackage.EMAIL_ENDPOINT__PROTOCOL:
			return EmailEndpointImpl.PROTOCOL_EDEFAULT == null ? protocol != null : !EmailEndpointImpl.PROTOCOL_EDEFAULT.equals(protocol);
		case EndpointPackage.EMAIL_ENDPOINT__OUTGOING:
			return outgoing != EmailEndpointImpl.OUTGOING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A non-proxy prints all seven fields in parentheses; port appears as a number, outgoing as
	 * true or false and encryption through its own toString.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hostname: ");
		result.append(hostname);
		result.append(", port: ");
		result.append(port);
		result.append(", username: ");
		result.append(username);
		result.append(", password: ");
		result.append(password);
		result.append(", encryption: ");
		result.append(encryption);
		result.append(", protocol: ");
		result.append(protocol);
		result.append(", outgoing: ");
		result.append(outgoing);
		result.append(')');
		return result.toString();
	}
}
