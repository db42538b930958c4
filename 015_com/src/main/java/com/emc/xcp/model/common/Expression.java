package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Expression</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.Expression#getExprStr <em>Expr Str</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getExpression()
 * @model abstract="true"
 * @generated
 */
public interface Expression extends EObject {
	/**
	 * Returns the value of the '<em><b>Expr Str</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Expr Str</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expr Str</em>' attribute.
	 * @see #setExprStr(String)
	 * @see com.emc.xcp.model.common.CommonPackage#getExpression_ExprStr()
	 * @model required="true"
	 * @generated
	 */
	String getExprStr();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.Expression#getExprStr <em>Expr Str</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expr Str</em>' attribute.
	 * @see #getExprStr()
	 * @generated
	 */
	void setExprStr(String value);

} // Expression
