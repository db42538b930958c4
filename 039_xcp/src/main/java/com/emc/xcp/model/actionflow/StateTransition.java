package com.emc.xcp.model.actionflow;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>State Transition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.StateTransition#getOn <em>On</em>}</li>
 *   <li>{@link com.emc.xcp.model.actionflow.StateTransition#getTo <em>To</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getStateTransition()
 * @model
 * @generated
 */
public interface StateTransition extends EObject {
	/**
	 * Returns the value of the '<em><b>On</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.actionflow.TransitionType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>On</em>' attribute.
	 * @see com.emc.xcp.model.actionflow.TransitionType
	 * @see #setOn(TransitionType)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getStateTransition_On()
	 * @model
	 * @generated
	 */
	TransitionType getOn();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.StateTransition#getOn <em>On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>On</em>' attribute.
	 * @see com.emc.xcp.model.actionflow.TransitionType
	 * @see #getOn()
	 * @generated
	 */
	void setOn(TransitionType value);

	/**
	 * Returns the value of the '<em><b>To</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>To</em>' reference.
	 * @see #setTo(State)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getStateTransition_To()
	 * @model
	 * @generated
	 */
	State getTo();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.StateTransition#getTo <em>To</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>To</em>' reference.
	 * @see #getTo()
	 * @generated
	 */
	void setTo(State value);

} // StateTransition
