package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.common.Expression;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Decision State</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.actionflow.DecisionState#getCondition <em>Condition</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getDecisionState()
 * @model
 * @generated
 */
public interface DecisionState extends State {
	/**
	 * Returns the value of the '<em><b>Condition</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Condition</em>' reference.
	 * @see #setCondition(Expression)
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#getDecisionState_Condition()
	 * @model
	 * @generated
	 */
	Expression getCondition();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.actionflow.DecisionState#getCondition <em>Condition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Condition</em>' reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(Expression value);

} // DecisionState
