package com.emc.xcp.model.endpoint;

import com.emc.xcp.artifact.model.artifact.DataModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Endpoint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.endpoint.Endpoint#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.endpoint.EndpointPackage#getEndpoint()
 * @model abstract="true"
 * @generated
 */
public interface Endpoint extends DataModel {
    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Description</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.emc.xcp.model.endpoint.EndpointPackage#getEndpoint_Description()
     * @model default="" required="true"
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.endpoint.Endpoint#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

} // Endpoint
