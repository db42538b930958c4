package com.emc.xcp.model.uievent;

import com.emc.xcp.model.common.Expression;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Event Based Expression</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.uievent.EventBasedExpression#getUiEvent <em>Ui Event</em>}</li>
 *   <li>{@link com.emc.xcp.model.uievent.EventBasedExpression#getExpression <em>Expression</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventBasedExpression()
 * @model
 * @generated
 */
public interface EventBasedExpression extends EObject {
	/**
	 * Returns the value of the '<em><b>Ui Event</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.model.uievent.UIEvent}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ui Event</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ui Event</em>' reference list.
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventBasedExpression_UiEvent()
	 * @model
	 * @generated
	 */
	EList<UIEvent> getUiEvent();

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
	 * @see com.emc.xcp.model.uievent.UIEventPackage#getEventBasedExpression_Expression()
	 * @model containment="true"
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.uievent.EventBasedExpression#getExpression <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);

} // EventBasedExpression
