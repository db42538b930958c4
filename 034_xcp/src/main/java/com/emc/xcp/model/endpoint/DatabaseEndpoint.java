package com.emc.xcp.model.endpoint;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Database Endpoint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getDriver <em>Driver</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getConnectionURL <em>Connection URL</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getUsername <em>Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getPassword <em>Password</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.endpoint.EndpointPackage#getDatabaseEndpoint()
 * @model
 * @generated
 */
public interface DatabaseEndpoint extends Endpoint {
    /**
     * Returns the value of the '<em><b>Driver</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Driver</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Driver</em>' attribute.
     * @see #setDriver(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getDatabaseEndpoint_Driver()
     * @model default="" required="true"
     * @generated
     */
    String getDriver();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getDriver <em>Driver</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Driver</em>' attribute.
     * @see #getDriver()
     * @generated
     */
    void setDriver(String value);

    /**
     * Returns the value of the '<em><b>Connection URL</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Connection URL</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Connection URL</em>' attribute.
     * @see #setConnectionURL(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getDatabaseEndpoint_ConnectionURL()
     * @model default="" required="true"
     * @generated
     */
    String getConnectionURL();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getConnectionURL <em>Connection URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Connection URL</em>' attribute.
     * @see #getConnectionURL()
     * @generated
     */
    void setConnectionURL(String value);

    /**
     * Returns the value of the '<em><b>Username</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Username</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Username</em>' attribute.
     * @see #setUsername(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getDatabaseEndpoint_Username()
     * @model default="" required="true"
     * @generated
     */
    String getUsername();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getUsername <em>Username</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Username</em>' attribute.
     * @see #getUsername()
     * @generated
     */
    void setUsername(String value);

    /**
     * Returns the value of the '<em><b>Password</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Password</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Password</em>' attribute.
     * @see #setPassword(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getDatabaseEndpoint_Password()
     * @model default="" required="true"
     * @generated
     */
    String getPassword();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.DatabaseEndpoint#getPassword <em>Password</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Password</em>' attribute.
     * @see #getPassword()
     * @generated
     */
    void setPassword(String value);

} // DatabaseEndpoint
