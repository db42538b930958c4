package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.EncryptionType;
import com.emc.xcp.model.endpoint.EndpointPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Email endpoint with features 6 to 12: hostname, port, credentials, encryption, protocol and
 * outgoing flag.
 */
public class EmailEndpointImpl extends EndpointImpl implements EmailEndpoint
{
	protected static final String HOSTNAME_EDEFAULT = null;

	protected String hostname = EmailEndpointImpl.HOSTNAME_EDEFAULT;

	/**
	 * Port defaults to 25, so eIsSet reports port as unset while it equals 25, even after an
	 * explicit set to 25.
	 */
	protected static final int PORT_EDEFAULT = 25;

	protected int port = EmailEndpointImpl.PORT_EDEFAULT;

	protected static final String USERNAME_EDEFAULT = null;

	protected String username = EmailEndpointImpl.USERNAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = EmailEndpointImpl.PASSWORD_EDEFAULT;

	/**
	 * Encryption defaults to NONE and can never be null; see setEncryption.
	 */
	protected static final EncryptionType ENCRYPTION_EDEFAULT = EncryptionType.NONE;

	protected EncryptionType encryption = EmailEndpointImpl.ENCRYPTION_EDEFAULT;

	protected static final String PROTOCOL_EDEFAULT = null;

	protected String protocol = EmailEndpointImpl.PROTOCOL_EDEFAULT;

	/**
	 * Endpoints are outgoing unless set otherwise; eIsSet is true only when outgoing is false.
	 */
	protected static final boolean OUTGOING_EDEFAULT = true;

	protected boolean outgoing = EmailEndpointImpl.OUTGOING_EDEFAULT;

	protected EmailEndpointImpl()
	{
		super();
	}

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
		String oldHostname = hostname;
		this.hostname = newHostname;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldHostname, hostname));
		}
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int newPort)
	{
		int oldPort = port;
		this.port = newPort;
		if (eNotificationRequired())
		{
			// The int values are autoboxed into the notification's old and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPort, port));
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

	public EncryptionType getEncryption()
	{
		return encryption;
	}

	public void setEncryption(EncryptionType newEncryption)
	{
		EncryptionType oldEncryption = encryption;
		// Null is replaced by NONE, so a null argument stores NONE and eGet never returns null for
		// encryption.
		encryption = newEncryption == null ? EmailEndpointImpl.ENCRYPTION_EDEFAULT : newEncryption;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldEncryption, encryption));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldProtocol, protocol));
		}
	}

	public boolean isOutgoing()
	{
		return outgoing;
	}

	public void setOutgoing(boolean newOutgoing)
	{
		boolean oldOutgoing = outgoing;
		this.outgoing = newOutgoing;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutgoing, outgoing));
		}
	}

	/**
	 * Primitive features are returned boxed, as Integer for port and Boolean for outgoing.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return getHostname();
		case 7:
			return getPort();
		case 8:
			return getUsername();
		case 9:
			return getPassword();
		case 10:
			return getEncryption();
		case 11:
			return getProtocol();
		case 12:
			return isOutgoing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			setHostname((String) newValue);
			return;
		case 7:
			// Unboxing a null Integer or Boolean throws NullPointerException, so port and outgoing
			// cannot be set to null reflectively.
			setPort((Integer) newValue);
			return;
		case 8:
			setUsername((String) newValue);
			return;
		case 9:
			setPassword((String) newValue);
			return;
		case 10:
			setEncryption((EncryptionType) newValue);
			return;
		case 11:
			setProtocol((String) newValue);
			return;
		case 12:
			setOutgoing((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			setHostname(EmailEndpointImpl.HOSTNAME_EDEFAULT);
			return;
		case 7:
			setPort(EmailEndpointImpl.PORT_EDEFAULT);
			return;
		case 8:
			setUsername(EmailEndpointImpl.USERNAME_EDEFAULT);
			return;
		case 9:
			setPassword(EmailEndpointImpl.PASSWORD_EDEFAULT);
			return;
		case 10:
			setEncryption(EmailEndpointImpl.ENCRYPTION_EDEFAULT);
			return;
		case 11:
			setProtocol(EmailEndpointImpl.PROTOCOL_EDEFAULT);
			return;
		case 12:
			setOutgoing(EmailEndpointImpl.OUTGOING_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			return EmailEndpointImpl.HOSTNAME_EDEFAULT == null ? hostname != null : !EmailEndpointImpl.HOSTNAME_EDEFAULT.equals(hostname);
		case 7:
			// Primitive and enum features compare by value or identity rather than by null check.
			return port != EmailEndpointImpl.PORT_EDEFAULT;
		case 8:
			return EmailEndpointImpl.USERNAME_EDEFAULT == null ? username != null : !EmailEndpointImpl.USERNAME_EDEFAULT.equals(username);
		case 9:
			return EmailEndpointImpl.PASSWORD_EDEFAULT == null ? password != null : !EmailEndpointImpl.PASSWORD_EDEFAULT.equals(password);
		case 10:
			return encryption != EmailEndpointImpl.ENCRYPTION_EDEFAULT;
		case 11:
			return EmailEndpointImpl.PROTOCOL_EDEFAULT == null ? protocol != null : !EmailEndpointImpl.PROTOCOL_EDEFAULT.equals(protocol);
		case 12:
			return outgoing != EmailEndpointImpl.OUTGOING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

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
		// The password appears in plain form in this output.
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
