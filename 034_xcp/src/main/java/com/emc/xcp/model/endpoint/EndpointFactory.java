package com.emc.xcp.model.endpoint;

import com.emc.xcp.model.endpoint.impl.EndpointFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.endpoint.EndpointPackage
 * @generated
 */
public interface EndpointFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EndpointFactory eINSTANCE = EndpointFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Email Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Email Endpoint</em>'.
     * @generated
     */
    EmailEndpoint createEmailEndpoint();

    /**
     * Returns a new object of class '<em>Database Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Database Endpoint</em>'.
     * @generated
     */
    DatabaseEndpoint createDatabaseEndpoint();

    /**
     * Returns a new object of class '<em>HTTP Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>HTTP Endpoint</em>'.
     * @generated
     */
    HTTPEndpoint createHTTPEndpoint();

    /**
     * Returns a new object of class '<em>Webservice Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Webservice Endpoint</em>'.
     * @generated
     */
    WebserviceEndpoint createWebserviceEndpoint();

    /**
     * Returns a new object of class '<em>FTP Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>FTP Endpoint</em>'.
     * @generated
     */
    FTPEndpoint createFTPEndpoint();

    /**
     * Returns a new object of class '<em>JMS Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>JMS Endpoint</em>'.
     * @generated
     */
    JMSEndpoint createJMSEndpoint();

    /**
     * Returns a new object of class '<em>XPression Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>XPression Endpoint</em>'.
     * @generated
     */
    XPressionEndpoint createXPressionEndpoint();

    /**
     * Returns a new object of class '<em>Repository Endpoint</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Repository Endpoint</em>'.
     * @generated
     */
    RepositoryEndpoint createRepositoryEndpoint();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    EndpointPackage getEndpointPackage();

} //EndpointFactory
