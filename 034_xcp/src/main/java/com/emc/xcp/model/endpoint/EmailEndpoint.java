package com.emc.xcp.model.endpoint;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Email Endpoint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getHostname <em>Hostname</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPort <em>Port</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getUsername <em>Username</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPassword <em>Password</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getEncryption <em>Encryption</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#getProtocol <em>Protocol</em>}</li>
 *   <li>{@link com.emc.xcp.model.endpoint.EmailEndpoint#isOutgoing <em>Outgoing</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint()
 * @model
 * @generated
 */
public interface EmailEndpoint extends Endpoint {
    /**
     * Returns the value of the '<em><b>Hostname</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Hostname</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Hostname</em>' attribute.
     * @see #setHostname(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Hostname()
     * @model required="true"
     * @generated
     */
    String getHostname();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getHostname <em>Hostname</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Hostname</em>' attribute.
     * @see #getHostname()
     * @generated
     */
    void setHostname(String value);

    /**
     * Returns the value of the '<em><b>Port</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Port</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Port</em>' attribute.
     * @see #setPort(int)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Port()
     * @model required="true"
     * @generated
     */
    int getPort();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPort <em>Port</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Port</em>' attribute.
     * @see #getPort()
     * @generated
     */
    void setPort(int value);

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
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Username()
     * @model required="true"
     * @generated
     */
    String getUsername();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getUsername <em>Username</em>}' attribute.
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
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Password()
     * @model required="true"
     * @generated
     */
    String getPassword();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getPassword <em>Password</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Password</em>' attribute.
     * @see #getPassword()
     * @generated
     */
    void setPassword(String value);

    /**
     * Returns the value of the '<em><b>Encryption</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.endpoint.EncryptionType}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Encryption</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Encryption</em>' attribute.
     * @see com.emc.xcp.model.endpoint.EncryptionType
     * @see #setEncryption(EncryptionType)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Encryption()
     * @model required="true"
     * @generated
     */
    EncryptionType getEncryption();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getEncryption <em>Encryption</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Encryption</em>' attribute.
     * @see com.emc.xcp.model.endpoint.EncryptionType
     * @see #getEncryption()
     * @generated
     */
    void setEncryption(EncryptionType value);

    /**
     * Returns the value of the '<em><b>Protocol</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Protocol</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Protocol</em>' attribute.
     * @see #setProtocol(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Protocol()
     * @model required="true"
     * @generated
     */
    String getProtocol();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#getProtocol <em>Protocol</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Protocol</em>' attribute.
     * @see #getProtocol()
     * @generated
     */
    void setProtocol(String value);

    /**
     * Returns the value of the '<em><b>Outgoing</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Outgoing</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Outgoing</em>' attribute.
     * @see #setOutgoing(boolean)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEmailEndpoint_Outgoing()
     * @model default="false"
     * @generated
     */
    boolean isOutgoing();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.EmailEndpoint#isOutgoing <em>Outgoing</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Outgoing</em>' attribute.
     * @see #isOutgoing()
     * @generated
     */
    void setOutgoing(boolean value);

} // EmailEndpoint
