package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventConfiguration;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Event Subscription</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getEvent <em>Event</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getSource <em>Source</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getEventSubscription()
 * @model
 * @generated
 */
public interface EventSubscription extends EObject {
    /**
     * Returns the value of the '<em><b>Event</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Event</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Event</em>' reference.
     * @see #setEvent(EventConfiguration)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getEventSubscription_Event()
     * @model required="true"
     * @generated
     */
    EventConfiguration getEvent();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getEvent <em>Event</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Event</em>' reference.
     * @see #getEvent()
     * @generated
     */
    void setEvent(EventConfiguration value);

    /**
     * Returns the value of the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source</em>' reference.
     * @see #setSource(DataModel)
     * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#getEventSubscription_Source()
     * @model required="true"
     * @generated
     */
    DataModel getSource();

    /**
     * Sets the value of the '{@link com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription#getSource <em>Source</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source</em>' reference.
     * @see #getSource()
     * @generated
     */
    void setSource(DataModel value);

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source URN</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source URN</em>' attribute.
     * @generated
     */
    String getSourceURN();

    /**
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Event FQN</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Event FQN</em>' attribute.
     * @generated
     */
    String getEventFQN();

} // EventSubscription
