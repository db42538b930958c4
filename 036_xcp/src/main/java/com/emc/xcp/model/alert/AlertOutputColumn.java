package com.emc.xcp.model.alert;

import com.emc.xcp.model.datatypes.Attribute;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Output Column</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.AlertOutputColumn#getSource <em>Source</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertOutputColumn#getFieldPath <em>Field Path</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.alert.AlertPackage#getAlertOutputColumn()
 * @model
 * @generated
 */
public interface AlertOutputColumn extends EObject, Attribute {
    /**
     * Returns the value of the '<em><b>Source</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source</em>' containment reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source</em>' containment reference.
     * @see #setSource(AlertOutputSourceColumn)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlertOutputColumn_Source()
     * @model containment="true" required="true"
     * @generated
     */
    AlertOutputSourceColumn getSource();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.AlertOutputColumn#getSource <em>Source</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source</em>' containment reference.
     * @see #getSource()
     * @generated
     */
    void setSource(AlertOutputSourceColumn value);

    /**
     * Returns the value of the '<em><b>Field Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Field Path</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Field Path</em>' attribute.
     * @see #setFieldPath(String)
     * @see com.emc.xcp.model.alert.AlertPackage#getAlertOutputColumn_FieldPath()
     * @model dataType="org.eclipse.emf.ecore.EString"
     * @generated
     */
    String getFieldPath();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.alert.AlertOutputColumn#getFieldPath <em>Field Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Field Path</em>' attribute.
     * @see #getFieldPath()
     * @generated
     */
    void setFieldPath(String value);

} // AlertOutputColumn
