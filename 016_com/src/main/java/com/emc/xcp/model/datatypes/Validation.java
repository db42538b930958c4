package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Validation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.emc.xcp.model.datatypes.Validation#getExpression <em>Expression</em>}</li>
 * <li>{@link com.emc.xcp.model.datatypes.Validation#getMessage <em>Message</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.datatypes.DatatypesPackage#getValidation()
 * @model
 * @generated
 */
public interface Validation extends EObject {
    /**
     * Returns the value of the '<em><b>Expression</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Expression</em>' containment reference.
     * @see #setExpression(Expression)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getValidation_Expression()
     * @model containment="true"
     * @generated
     */
    Expression getExpression();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Validation#getExpression <em>Expression</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Expression</em>' containment reference.
     * @see #getExpression()
     * @generated
     */
    void setExpression(Expression value);

    /**
     * Returns the value of the '<em><b>Message</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Message</em>' attribute.
     * @see #setMessage(String)
     * @see com.emc.xcp.model.datatypes.DatatypesPackage#getValidation_Message()
     * @model
     * @generated
     */
    String getMessage();

    /**
     * Sets the value of the '{@link com.emc.xcp.model.datatypes.Validation#getMessage <em>Message</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Message</em>' attribute.
     * @see #getMessage()
     * @generated
     */
    void setMessage(String value);

} // Validation
