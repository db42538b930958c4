package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping Rule</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.MappingRule#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.MappingRule#getTargetNode <em>Target Node</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getMappingRule()
 * @model
 * @generated
 */
public interface MappingRule extends EObject {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Expression</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' containment reference.
	 * @see #setExpression(Expression)
	 * @see com.emc.xcp.model.common.CommonPackage#getMappingRule_Expression()
	 * @model containment="true"
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.MappingRule#getExpression <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);

	/**
	 * Returns the value of the '<em><b>Target Node</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target Node</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Node</em>' containment reference.
	 * @see #setTargetNode(ContextSelection)
	 * @see com.emc.xcp.model.common.CommonPackage#getMappingRule_TargetNode()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ContextSelection getTargetNode();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.MappingRule#getTargetNode <em>Target Node</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Node</em>' containment reference.
	 * @see #getTargetNode()
	 * @generated
	 */
	void setTargetNode(ContextSelection value);

} // MappingRule
