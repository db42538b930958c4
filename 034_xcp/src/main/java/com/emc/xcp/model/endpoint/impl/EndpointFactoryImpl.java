/*
 * Creates the eight endpoint model objects and converts three enumeration data types to and from
 * strings for EMF. init() first asks the global EPackage registry for a factory registered under
 * the endpoint namespace URI, and builds a new EndpointFactoryImpl only when none is found or the
 * lookup throws. create dispatches on the classifier ID of the requested EClass to one create
 * method per endpoint type, while createFromString and convertToString do the same for
 * ENCRYPTION_TYPE, FTP_PROTOCOL and JMS_CONNECTION_TYPE. Each dispatcher throws
 * IllegalArgumentException for an ID it does not handle.
 */
package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.EncryptionType;
import com.emc.xcp.model.endpoint.EndpointFactory;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.FTPProtocol;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import com.emc.xcp.model.endpoint.JMSConnectionType;
import com.emc.xcp.model.endpoint.JMSEndpoint;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;
import com.emc.xcp.model.endpoint.XPressionEndpoint;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class EndpointFactoryImpl extends EFactoryImpl implements EndpointFactory
{
	/**
	 * A registry factory of another type makes the cast throw ClassCastException; that, like any
	 * other exception, is logged through EcorePlugin, and then a fresh factory is returned,
	 * exactly as for a null lookup. This method does not register the factory it creates.
	 */
	public static EndpointFactory init()
	{
		try
		{
			EndpointFactory theEndpointFactory = (EndpointFactory) EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/endpoint");
			if (theEndpointFactory != null)
			{
				return theEndpointFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EndpointFactoryImpl();
	}

	public EndpointFactoryImpl()
	{
		super();
	}

	/**
	 * Any classifier ID outside the eight endpoint cases, including the IDs of the enumeration
	 * data types, reaches default and throws with the class name in the message.
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
		case EndpointPackage.EMAIL_ENDPOINT:
			return createEmailEndpoint();
		case EndpointPackage.DATABASE_ENDPOINT:
			return createDatabaseEndpoint();
		case EndpointPackage.HTTP_ENDPOINT:
			return createHTTPEndpoint();
		case EndpointPackage.WEBSERVICE_ENDPOINT:
			return createWebserviceEndpoint();
		case EndpointPackage.FTP_ENDPOINT:
			return createFTPEndpoint();
		case EndpointPackage.JMS_ENDPOINT:
			return createJMSEndpoint();
		case EndpointPackage.XPRESSION_ENDPOINT:
			return createXPressionEndpoint();
		case EndpointPackage.REPOSITORY_ENDPOINT:
			return createRepositoryEndpoint();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only the three enumeration types are handled here; each delegates to a per-type method that
	 * rejects text which is not one of the enum's literals.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
		case EndpointPackage.ENCRYPTION_TYPE:
			return createEncryptionTypeFromString(eDataType, initialValue);
		case EndpointPackage.FTP_PROTOCOL:
			return createFTPProtocolFromString(eDataType, initialValue);
		case EndpointPackage.JMS_CONNECTION_TYPE:
			return createJMSConnectionTypeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Mirror of createFromString: the same three IDs are accepted and any other data type throws
	 * IllegalArgumentException.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
		case EndpointPackage.ENCRYPTION_TYPE:
			return convertEncryptionTypeToString(eDataType, instanceValue);
		case EndpointPackage.FTP_PROTOCOL:
			return convertFTPProtocolToString(eDataType, instanceValue);
		case EndpointPackage.JMS_CONNECTION_TYPE:
			return convertJMSConnectionTypeToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method instantiates the impl through its protected constructor, reachable
	 * because this factory lives in the same package, and the new object starts with its field
	 * defaults.
	 */
	public EmailEndpoint createEmailEndpoint()
	{
		EmailEndpointImpl emailEndpoint = new EmailEndpointImpl();
		return emailEndpoint;
	}

	public DatabaseEndpoint createDatabaseEndpoint()
	{
		DatabaseEndpointImpl databaseEndpoint = new DatabaseEndpointImpl();
		return databaseEndpoint;
	}

	public HTTPEndpoint createHTTPEndpoint()
	{
		HTTPEndpointImpl httpEndpoint = new HTTPEndpointImpl();
		return httpEndpoint;
	}

	public WebserviceEndpoint createWebserviceEndpoint()
	{
		WebserviceEndpointImpl webserviceEndpoint = new WebserviceEndpointImpl();
		return webserviceEndpoint;
	}

	public FTPEndpoint createFTPEndpoint()
	{
		FTPEndpointImpl ftpEndpoint = new FTPEndpointImpl();
		return ftpEndpoint;
	}

	public JMSEndpoint createJMSEndpoint()
	{
		JMSEndpointImpl jmsEndpoint = new JMSEndpointImpl();
		return jmsEndpoint;
	}

	public XPressionEndpoint createXPressionEndpoint()
	{
		XPressionEndpointImpl xPressionEndpoint = new XPressionEndpointImpl();
		return xPressionEndpoint;
	}

	public RepositoryEndpoint createRepositoryEndpoint()
	{
		RepositoryEndpointImpl repositoryEndpoint = new RepositoryEndpointImpl();
		return repositoryEndpoint;
	}

	/**
	 * EncryptionType.get returns null for text that matches no literal, and that null is turned
	 * into an IllegalArgumentException naming the value and the data type, so unreadable stored
	 * text fails instead of yielding a null attribute.
	 */
	public EncryptionType createEncryptionTypeFromString(EDataType eDataType, String initialValue)
	{
		EncryptionType result = EncryptionType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null; any other value is written with toString, which for an EMF enumerator is
	 * its literal, so createEncryptionTypeFromString can read the result back.
	 */
	public String convertEncryptionTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup-or-throw rule as for EncryptionType, applied to FTPProtocol.
	 */
	public FTPProtocol createFTPProtocolFromString(EDataType eDataType, String initialValue)
	{
		FTPProtocol result = FTPProtocol.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null, otherwise the enumerator's toString text is returned.
	 */
	public String convertFTPProtocolToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup-or-throw rule, applied to JMSConnectionType literals.
	 */
	public JMSConnectionType createJMSConnectionTypeFromString(EDataType eDataType, String initialValue)
	{
		JMSConnectionType result = JMSConnectionType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null, otherwise the enumerator's toString text is returned.
	 */
	public String convertJMSConnectionTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Typed view of the package this factory instance is attached to, obtained by casting
	 * getEPackage().
	 */
	public EndpointPackage getEndpointPackage()
	{
		return (EndpointPackage) getEPackage();
	}

	/**
	 * Static shortcut that ignores any instance and returns the EndpointPackage singleton; it is
	 * marked deprecated in favour of the instance method above.
	 */
	@Deprecated
	public static EndpointPackage getPackage()
	{
		return EndpointPackage.eINSTANCE;
	}
}
