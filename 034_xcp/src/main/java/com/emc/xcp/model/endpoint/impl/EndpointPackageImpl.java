package com.emc.xcp.model.endpoint.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.EncryptionType;
import com.emc.xcp.model.endpoint.Endpoint;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class EndpointPackageImpl extends EPackageImpl implements EndpointPackage {
	/**
	 * @generated
	 */
	private EClass endpointEClass = null;

	/**
	 * @generated
	 */
	private EClass emailEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass databaseEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass httpEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass webserviceEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass ftpEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass jmsEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass xPressionEndpointEClass = null;

	/**
	 * @generated
	 */
	private EClass repositoryEndpointEClass = null;

	/**
	 * @generated
	 */
	private EEnum encryptionTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum ftpProtocolEEnum = null;

	/**
	 * @generated
	 */
	private EEnum jmsConnectionTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private EndpointPackageImpl() {
		super("http://xcp.emc.com/endpoint", EndpointFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> True if init() has already been called.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends. Simple dependencies are
	 * satisfied by calling this method on all dependent packages before doing
	 * anything else. <p> The package is initialized in two steps: meta-model
	 * objects are created before any are initialized. <p> Invocation of this
	 * method will not affect a package that has already been initialized.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static EndpointPackage init() {
		if (isInited)
			return (EndpointPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://xcp.emc.com/endpoint");

		// Obtain or create and register package
		EndpointPackageImpl theEndpointPackage = (EndpointPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/endpoint") instanceof EndpointPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/endpoint") : new EndpointPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ArtifactPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEndpointPackage.createPackageContents();

		// Initialize created meta-data
		theEndpointPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEndpointPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/endpoint",
				theEndpointPackage);
		return theEndpointPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.Endpoint <em>Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.Endpoint
	 * @generated
	 */
	@Override
	public EClass getEndpoint() {
		return endpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.Endpoint#getDescription
	 * <em>Description</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.endpoint.Endpoint#getDescription()
	 * @see #getEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEndpoint_Description() {
		return (EAttribute) endpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.EmailEndpoint <em>Email Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Email Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint
	 * @generated
	 */
	@Override
	public EClass getEmailEndpoint() {
		return emailEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getHostname
	 * <em>Hostname</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Hostname</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getHostname()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Hostname() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPort
	 * <em>Port</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Port</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getPort()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Port() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getUsername()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Username() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getPassword()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Password() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getEncryption
	 * <em>Encryption</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Encryption</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getEncryption()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Encryption() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getProtocol
	 * <em>Protocol</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Protocol</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#getProtocol()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Protocol() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.EmailEndpoint#isOutgoing
	 * <em>Outgoing</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Outgoing</em>'.
	 * @see com.emc.xcp.model.endpoint.EmailEndpoint#isOutgoing()
	 * @see #getEmailEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getEmailEndpoint_Outgoing() {
		return (EAttribute) emailEndpointEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint <em>Database
	 * Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Database Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint
	 * @generated
	 */
	@Override
	public EClass getDatabaseEndpoint() {
		return databaseEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getDriver
	 * <em>Driver</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Driver</em>'.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint#getDriver()
	 * @see #getDatabaseEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getDatabaseEndpoint_Driver() {
		return (EAttribute) databaseEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getConnectionURL
	 * <em>Connection URL</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Connection URL</em>'.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint#getConnectionURL()
	 * @see #getDatabaseEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getDatabaseEndpoint_ConnectionURL() {
		return (EAttribute) databaseEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint#getUsername()
	 * @see #getDatabaseEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getDatabaseEndpoint_Username() {
		return (EAttribute) databaseEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.DatabaseEndpoint#getPassword()
	 * @see #getDatabaseEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getDatabaseEndpoint_Password() {
		return (EAttribute) databaseEndpointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.HTTPEndpoint <em>HTTP Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>HTTP Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.HTTPEndpoint
	 * @generated
	 */
	@Override
	public EClass getHTTPEndpoint() {
		return httpEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.HTTPEndpoint#getUrl
	 * <em>Url</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Url</em>'.
	 * @see com.emc.xcp.model.endpoint.HTTPEndpoint#getUrl()
	 * @see #getHTTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getHTTPEndpoint_Url() {
		return (EAttribute) httpEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.HTTPEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.HTTPEndpoint#getUsername()
	 * @see #getHTTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getHTTPEndpoint_Username() {
		return (EAttribute) httpEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.HTTPEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.HTTPEndpoint#getPassword()
	 * @see #getHTTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getHTTPEndpoint_Password() {
		return (EAttribute) httpEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.WebserviceEndpoint <em>Webservice
	 * Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Webservice Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.WebserviceEndpoint
	 * @generated
	 */
	@Override
	public EClass getWebserviceEndpoint() {
		return webserviceEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.WebserviceEndpoint#getWsdlURL
	 * <em>Wsdl URL</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Wsdl URL</em>'.
	 * @see com.emc.xcp.model.endpoint.WebserviceEndpoint#getWsdlURL()
	 * @see #getWebserviceEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getWebserviceEndpoint_WsdlURL() {
		return (EAttribute) webserviceEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.WebserviceEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.WebserviceEndpoint#getUsername()
	 * @see #getWebserviceEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getWebserviceEndpoint_Username() {
		return (EAttribute) webserviceEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.WebserviceEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.WebserviceEndpoint#getPassword()
	 * @see #getWebserviceEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getWebserviceEndpoint_Password() {
		return (EAttribute) webserviceEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.FTPEndpoint <em>FTP Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>FTP Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint
	 * @generated
	 */
	@Override
	public EClass getFTPEndpoint() {
		return ftpEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getProtocol
	 * <em>Protocol</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Protocol</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getProtocol()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_Protocol() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getHostname
	 * <em>Hostname</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Hostname</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getHostname()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_Hostname() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getPort
	 * <em>Port</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Port</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getPort()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_Port() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getUsername()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_Username() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getPassword()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_Password() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getBaseFolderPath
	 * <em>Base Folder Path</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Base Folder Path</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getBaseFolderPath()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_BaseFolderPath() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#getPrivateKeyPassphrase
	 * <em>Private Key Passphrase</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Private Key Passphrase</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#getPrivateKeyPassphrase()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_PrivateKeyPassphrase() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.FTPEndpoint#isPublicKeyAuthentication
	 * <em>Public Key Authentication</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Public Key Authentication</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPEndpoint#isPublicKeyAuthentication()
	 * @see #getFTPEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getFTPEndpoint_PublicKeyAuthentication() {
		return (EAttribute) ftpEndpointEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.JMSEndpoint <em>JMS Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>JMS Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint
	 * @generated
	 */
	@Override
	public EClass getJMSEndpoint() {
		return jmsEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getContextFactory
	 * <em>Context Factory</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Context Factory</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getContextFactory()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ContextFactory() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getProviderURL
	 * <em>Provider URL</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Provider URL</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getProviderURL()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ProviderURL() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getContextUsername
	 * <em>Context Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Context Username</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getContextUsername()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ContextUsername() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getContextPassword
	 * <em>Context Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Context Password</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getContextPassword()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ContextPassword() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionType
	 * <em>Connection Type</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Connection Type</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionType()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ConnectionType() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionFactory
	 * <em>Connection Factory</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Connection Factory</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionFactory()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ConnectionFactory() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getDestinationName
	 * <em>Destination Name</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Destination Name</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getDestinationName()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_DestinationName() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionUsername
	 * <em>Connection Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Connection Username</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionUsername()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ConnectionUsername() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionPassword
	 * <em>Connection Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Connection Password</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getConnectionPassword()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_ConnectionPassword() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.JMSEndpoint#getAdditionalProperties
	 * <em>Additional Properties</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Additional Properties</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSEndpoint#getAdditionalProperties()
	 * @see #getJMSEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getJMSEndpoint_AdditionalProperties() {
		return (EAttribute) jmsEndpointEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.XPressionEndpoint <em>XPression
	 * Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>XPression Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.XPressionEndpoint
	 * @generated
	 */
	@Override
	public EClass getXPressionEndpoint() {
		return xPressionEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.XPressionEndpoint#getServerURL
	 * <em>Server URL</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Server URL</em>'.
	 * @see com.emc.xcp.model.endpoint.XPressionEndpoint#getServerURL()
	 * @see #getXPressionEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getXPressionEndpoint_ServerURL() {
		return (EAttribute) xPressionEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.XPressionEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.XPressionEndpoint#getUsername()
	 * @see #getXPressionEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getXPressionEndpoint_Username() {
		return (EAttribute) xPressionEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.XPressionEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.XPressionEndpoint#getPassword()
	 * @see #getXPressionEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getXPressionEndpoint_Password() {
		return (EAttribute) xPressionEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint <em>Repository
	 * Endpoint</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Repository Endpoint</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint
	 * @generated
	 */
	@Override
	public EClass getRepositoryEndpoint() {
		return repositoryEndpointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getDocbrokerHostName
	 * <em>Docbroker Host Name</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Docbroker Host Name</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getDocbrokerHostName()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_DocbrokerHostName() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getDocbrokerPort
	 * <em>Docbroker Port</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Docbroker Port</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getDocbrokerPort()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_DocbrokerPort() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getRepositoryName
	 * <em>Repository Name</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Repository Name</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getRepositoryName()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_RepositoryName() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getUsername
	 * <em>Username</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Username</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getUsername()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_Username() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getPassword
	 * <em>Password</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getPassword()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_Password() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.endpoint.RepositoryEndpoint#getDomain
	 * <em>Domain</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Domain</em>'.
	 * @see com.emc.xcp.model.endpoint.RepositoryEndpoint#getDomain()
	 * @see #getRepositoryEndpoint()
	 * @generated
	 */
	@Override
	public EAttribute getRepositoryEndpoint_Domain() {
		return (EAttribute) repositoryEndpointEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.endpoint.EncryptionType <em>Encryption Type</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>Encryption Type</em>'.
	 * @see com.emc.xcp.model.endpoint.EncryptionType
	 * @generated
	 */
	@Override
	public EEnum getEncryptionType() {
		return encryptionTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.endpoint.FTPProtocol <em>FTP Protocol</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>FTP Protocol</em>'.
	 * @see com.emc.xcp.model.endpoint.FTPProtocol
	 * @generated
	 */
	@Override
	public EEnum getFTPProtocol() {
		return ftpProtocolEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.endpoint.JMSConnectionType <em>JMS Connection Type</em>}' .
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>JMS Connection Type</em>'.
	 * @see com.emc.xcp.model.endpoint.JMSConnectionType
	 * @generated
	 */
	@Override
	public EEnum getJMSConnectionType() {
		return jmsConnectionTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public EndpointFactory getEndpointFactory() {
		return (EndpointFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package contents have
	 * been created <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		endpointEClass = createEClass(ENDPOINT);
		createEAttribute(endpointEClass, ENDPOINT__DESCRIPTION);

		emailEndpointEClass = createEClass(EMAIL_ENDPOINT);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__HOSTNAME);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__PORT);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__USERNAME);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__PASSWORD);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__ENCRYPTION);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__PROTOCOL);
		createEAttribute(emailEndpointEClass, EMAIL_ENDPOINT__OUTGOING);

		databaseEndpointEClass = createEClass(DATABASE_ENDPOINT);
		createEAttribute(databaseEndpointEClass, DATABASE_ENDPOINT__DRIVER);
		createEAttribute(databaseEndpointEClass, DATABASE_ENDPOINT__CONNECTION_URL);
		createEAttribute(databaseEndpointEClass, DATABASE_ENDPOINT__USERNAME);
		createEAttribute(databaseEndpointEClass, DATABASE_ENDPOINT__PASSWORD);

		httpEndpointEClass = createEClass(HTTP_ENDPOINT);
		createEAttribute(httpEndpointEClass, HTTP_ENDPOINT__URL);
		createEAttribute(httpEndpointEClass, HTTP_ENDPOINT__USERNAME);
		createEAttribute(httpEndpointEClass, HTTP_ENDPOINT__PASSWORD);

		webserviceEndpointEClass = createEClass(WEBSERVICE_ENDPOINT);
		createEAttribute(webserviceEndpointEClass, WEBSERVICE_ENDPOINT__WSDL_URL);
		createEAttribute(webserviceEndpointEClass, WEBSERVICE_ENDPOINT__USERNAME);
		createEAttribute(webserviceEndpointEClass, WEBSERVICE_ENDPOINT__PASSWORD);

		ftpEndpointEClass = createEClass(FTP_ENDPOINT);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__PROTOCOL);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__HOSTNAME);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__PORT);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__USERNAME);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__PASSWORD);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__BASE_FOLDER_PATH);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE);
		createEAttribute(ftpEndpointEClass, FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION);

		jmsEndpointEClass = createEClass(JMS_ENDPOINT);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONTEXT_FACTORY);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__PROVIDER_URL);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONTEXT_USERNAME);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONTEXT_PASSWORD);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONNECTION_TYPE);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONNECTION_FACTORY);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__DESTINATION_NAME);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONNECTION_USERNAME);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__CONNECTION_PASSWORD);
		createEAttribute(jmsEndpointEClass, JMS_ENDPOINT__ADDITIONAL_PROPERTIES);

		xPressionEndpointEClass = createEClass(XPRESSION_ENDPOINT);
		createEAttribute(xPressionEndpointEClass, XPRESSION_ENDPOINT__SERVER_URL);
		createEAttribute(xPressionEndpointEClass, XPRESSION_ENDPOINT__USERNAME);
		createEAttribute(xPressionEndpointEClass, XPRESSION_ENDPOINT__PASSWORD);

		repositoryEndpointEClass = createEClass(REPOSITORY_ENDPOINT);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__DOCBROKER_PORT);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__REPOSITORY_NAME);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__USERNAME);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__PASSWORD);
		createEAttribute(repositoryEndpointEClass, REPOSITORY_ENDPOINT__DOMAIN);

		// Create enums
		encryptionTypeEEnum = createEEnum(ENCRYPTION_TYPE);

		ftpProtocolEEnum = createEEnum(FTP_PROTOCOL);

		jmsConnectionTypeEEnum = createEEnum(JMS_CONNECTION_TYPE);
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package contents have
	 * been initialized <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("endpoint");
		setNsPrefix("nsEndpoint");
		setNsURI("http://xcp.emc.com/endpoint");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");

		// Add supertypes to classes
		endpointEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		emailEndpointEClass.getESuperTypes().add(this.getEndpoint());
		databaseEndpointEClass.getESuperTypes().add(this.getEndpoint());
		httpEndpointEClass.getESuperTypes().add(this.getEndpoint());
		webserviceEndpointEClass.getESuperTypes().add(this.getEndpoint());
		ftpEndpointEClass.getESuperTypes().add(this.getEndpoint());
		jmsEndpointEClass.getESuperTypes().add(this.getEndpoint());
		xPressionEndpointEClass.getESuperTypes().add(this.getEndpoint());
		repositoryEndpointEClass.getESuperTypes().add(this.getEndpoint());

		// Initialize classes and features
		initEClass(endpointEClass, Endpoint.class, "Endpoint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEndpoint_Description(), ecorePackage.getEString(), "description", null, 0, 1, Endpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(emailEndpointEClass, EmailEndpoint.class, "EmailEndpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEmailEndpoint_Hostname(), ecorePackage.getEString(), "hostname", null, 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Port(), ecorePackage.getEInt(), "port", "25", 0, 1, EmailEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE,
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Encryption(), this.getEncryptionType(), "encryption", null, 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Protocol(), ecorePackage.getEString(), "protocol", null, 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailEndpoint_Outgoing(), ecorePackage.getEBoolean(), "outgoing", "true", 0, 1, EmailEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(databaseEndpointEClass, DatabaseEndpoint.class, "DatabaseEndpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDatabaseEndpoint_Driver(), ecorePackage.getEString(), "driver", null, 0, 1, DatabaseEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatabaseEndpoint_ConnectionURL(), ecorePackage.getEString(), "connectionURL", null, 0, 1, DatabaseEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatabaseEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, DatabaseEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatabaseEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, DatabaseEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(httpEndpointEClass, HTTPEndpoint.class, "HTTPEndpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHTTPEndpoint_Url(), ecorePackage.getEString(), "url", null, 0, 1, HTTPEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE,
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHTTPEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, HTTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHTTPEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, HTTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(webserviceEndpointEClass, WebserviceEndpoint.class, "WebserviceEndpoint", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWebserviceEndpoint_WsdlURL(), ecorePackage.getEString(), "wsdlURL", null, 0, 1, WebserviceEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWebserviceEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, WebserviceEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWebserviceEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, WebserviceEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ftpEndpointEClass, FTPEndpoint.class, "FTPEndpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFTPEndpoint_Protocol(), this.getFTPProtocol(), "protocol", null, 0, 1, FTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_Hostname(), ecorePackage.getEString(), "hostname", null, 0, 1, FTPEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE,
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_Port(), ecorePackage.getEInt(), "port", "21", 0, 1, FTPEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE,
			IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, FTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, FTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_BaseFolderPath(), ecorePackage.getEString(), "baseFolderPath", "/", 0, 1, FTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_PrivateKeyPassphrase(), ecorePackage.getEString(), "privateKeyPassphrase", null, 0, 1, FTPEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFTPEndpoint_PublicKeyAuthentication(), ecorePackage.getEBoolean(), "publicKeyAuthentication", "false",
				0, 1, FTPEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jmsEndpointEClass, JMSEndpoint.class, "JMSEndpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJMSEndpoint_ContextFactory(), ecorePackage.getEString(), "contextFactory", null, 0, 1, JMSEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ProviderURL(), ecorePackage.getEString(), "providerURL", null, 0, 1, JMSEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ContextUsername(), ecorePackage.getEString(), "contextUsername", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ContextPassword(), ecorePackage.getEString(), "contextPassword", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ConnectionType(), this.getJMSConnectionType(), "connectionType", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ConnectionFactory(), ecorePackage.getEString(), "connectionFactory", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_DestinationName(), ecorePackage.getEString(), "destinationName", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ConnectionUsername(), ecorePackage.getEString(), "connectionUsername", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_ConnectionPassword(), ecorePackage.getEString(), "connectionPassword", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJMSEndpoint_AdditionalProperties(), ecorePackage.getEString(), "additionalProperties", null, 0, 1, JMSEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xPressionEndpointEClass, XPressionEndpoint.class, "XPressionEndpoint", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXPressionEndpoint_ServerURL(), ecorePackage.getEString(), "serverURL", null, 0, 1, XPressionEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXPressionEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, XPressionEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXPressionEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, XPressionEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(repositoryEndpointEClass, RepositoryEndpoint.class, "RepositoryEndpoint", !IS_ABSTRACT, !IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRepositoryEndpoint_DocbrokerHostName(), ecorePackage.getEString(), "docbrokerHostName", null, 0, 1, RepositoryEndpoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepositoryEndpoint_DocbrokerPort(), ecorePackage.getEInt(), "docbrokerPort", "1489", 0, 1, RepositoryEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepositoryEndpoint_RepositoryName(), ecorePackage.getEString(), "repositoryName", null, 0, 1, RepositoryEndpoint.class,
			!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepositoryEndpoint_Username(), ecorePackage.getEString(), "username", null, 0, 1, RepositoryEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepositoryEndpoint_Password(), ecorePackage.getEString(), "password", null, 0, 1, RepositoryEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepositoryEndpoint_Domain(), ecorePackage.getEString(), "domain", null, 0, 1, RepositoryEndpoint.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(encryptionTypeEEnum, EncryptionType.class, "EncryptionType");
		addEEnumLiteral(encryptionTypeEEnum, EncryptionType.NONE);
		addEEnumLiteral(encryptionTypeEEnum, EncryptionType.SSL);
		addEEnumLiteral(encryptionTypeEEnum, EncryptionType.TLS);

		initEEnum(ftpProtocolEEnum, FTPProtocol.class, "FTPProtocol");
		addEEnumLiteral(ftpProtocolEEnum, FTPProtocol.FTP);
		addEEnumLiteral(ftpProtocolEEnum, FTPProtocol.SFTP);
		addEEnumLiteral(ftpProtocolEEnum, FTPProtocol.FTPS);
		addEEnumLiteral(ftpProtocolEEnum, FTPProtocol.LOCAL_FILE_SYSTEM);

		initEEnum(jmsConnectionTypeEEnum, JMSConnectionType.class, "JMSConnectionType");
		addEEnumLiteral(jmsConnectionTypeEEnum, JMSConnectionType.QUEUE);
		addEEnumLiteral(jmsConnectionTypeEEnum, JMSConnectionType.TOPIC);

		// Create resource
		createResource("http://xcp.emc.com/endpoint");

		// Create annotations
		// configurable
		createConfigurableAnnotations();
		// configurable-property
		createConfigurablepropertyAnnotations();
	}

	/**
	 * Initializes the annotations for <b>configurable</b>. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void createConfigurableAnnotations() {
		String source = "configurable";		
		addAnnotation
		  (this.getEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getDatabaseEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getHTTPEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getWebserviceEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getXPressionEndpoint(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint(), 
		   source, 
		   new String[] {
		   });
	}

	/**
	 * Initializes the annotations for <b>configurable-property</b>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void createConfigurablepropertyAnnotations() {
		String source = "configurable-property";		
		addAnnotation
		  (this.getEndpoint_Description(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint_Hostname(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint_Port(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getEmailEndpoint_Encryption(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getDatabaseEndpoint_Driver(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getDatabaseEndpoint_ConnectionURL(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getDatabaseEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getDatabaseEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getHTTPEndpoint_Url(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getHTTPEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getHTTPEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getWebserviceEndpoint_WsdlURL(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getWebserviceEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getWebserviceEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_Protocol(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_Hostname(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_Port(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_BaseFolderPath(),
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_PrivateKeyPassphrase(),
		   source, 
				   new String[] {
		   });		
		addAnnotation
		  (this.getFTPEndpoint_PublicKeyAuthentication(),
		   source, 
				   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ContextFactory(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ProviderURL(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ContextUsername(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ContextPassword(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ConnectionType(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ConnectionFactory(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_DestinationName(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ConnectionUsername(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_ConnectionPassword(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getJMSEndpoint_AdditionalProperties(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getXPressionEndpoint_ServerURL(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getXPressionEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getXPressionEndpoint_Password(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint_DocbrokerHostName(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint_DocbrokerPort(),
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint_RepositoryName(),
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint_Username(), 
		   source, 
		   new String[] {
		   });		
		addAnnotation
		  (this.getRepositoryEndpoint_Password(), 
		   source, 
		   new String[] {
		   });
		addAnnotation
		(this.getRepositoryEndpoint_Domain(), 
		 source, 
		 new String[] {
		 });
	}

} // EndpointPackageImpl
