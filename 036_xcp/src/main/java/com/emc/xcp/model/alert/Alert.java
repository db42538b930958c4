package com.emc.xcp.model.alert;

import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Alert</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.Alert#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.Alert#getAlertExpression <em>Alert Expression</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.Alert#getSource <em>Source</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.Alert#getAlertActions <em>Alert Actions</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.Alert#getSeverity <em>Severity</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.Alert#isTriggerOnUpdate <em>Trigger On Update</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.alert.AlertPackage#getAlert()
 * @model
 * @generated
 */
public interface Alert extends BaseAlert {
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
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_Description()
     * @model dataType="org.eclipse.emf.ecore.EString"
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.Alert#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Alert Expression</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Alert Expression</em>' containment reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Alert Expression</em>' containment reference.
     * @see #setAlertExpression(Expression)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_AlertExpression()
     * @model containment="true"
     * @generated
     */
    Expression getAlertExpression();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.Alert#getAlertExpression <em>Alert Expression</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Alert Expression</em>' containment reference.
     * @see #getAlertExpression()
     * @generated
     */
    void setAlertExpression(Expression value);

    /**
     * Returns the value of the '<em><b>Source</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source</em>' reference.
     * @see #setSource(AlertSourceDataModel)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_Source()
     * @model
     * @generated
     */
    AlertSourceDataModel getSource();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.Alert#getSource <em>Source</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source</em>' reference.
     * @see #getSource()
     * @generated
     */
    void setSource(AlertSourceDataModel value);

    /**
     * Returns the value of the '<em><b>Alert Actions</b></em>' containment reference list.
     * The list contents are of type {@link com.emc.xcp.model.alert.AlertAction}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Alert Actions</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Alert Actions</em>' containment reference list.
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_AlertActions()
     * @model containment="true"
     * @generated
     */
    EList<AlertAction> getAlertActions();

    /**
     * Returns the value of the '<em><b>Severity</b></em>' attribute.
     * The literals are from the enumeration {@link com.emc.xcp.model.alert.AlertSeverity}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Severity</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Severity</em>' attribute.
     * @see com.emc.xcp.model.alert.AlertSeverity
     * @see #setSeverity(AlertSeverity)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_Severity()
     * @model dataType="com.emc.xcp.model.alert.AlertSeverity"
     * @generated
     */
    AlertSeverity getSeverity();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.Alert#getSeverity <em>Severity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Severity</em>' attribute.
     * @see com.emc.xcp.model.alert.AlertSeverity
     * @see #getSeverity()
     * @generated
     */
    void setSeverity(AlertSeverity value);

    /**
     * Returns the value of the '<em><b>Trigger On Update</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Trigger On Update</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Trigger On Update</em>' attribute.
     * @see #setTriggerOnUpdate(boolean)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlert_TriggerOnUpdate()
     * @model
     * @generated
     */
    boolean isTriggerOnUpdate();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.Alert#isTriggerOnUpdate <em>Trigger On Update</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Trigger On Update</em>' attribute.
     * @see #isTriggerOnUpdate()
     * @generated
     */
    void setTriggerOnUpdate(boolean value);

} // Alert
