package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Action flow state
 * </p>
 * 
 */
public interface State extends EObject {

	/**
     * Returns the value of the '<em><b>ID</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>ID</em>' attribute.
     * @see #setId(String)
     * 
     */
	String getId();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.State#getId <em>ID</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>ID</em>' attribute.
     * @see #getId()
     * 
     */
	void setId(String value);

	/**
     * Returns the value of the '<em><b>Transitions</b></em>' containment reference list. The list contents are of type
     * {@link com.emc.xcp.model.actionflow.StateTransition}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Transitions</em>' containment reference list.
     * 
     */
	EList<StateTransition> getTransitions();

	/**
     * Returns the value of the '<em><b>StepCondition</b></em>' containment reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>StepCondition</em>' containment reference.
     * @see #setStepCondition(UIEventBasedExpression)
     * 
     */
	UIEventBasedExpression getStepCondition();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.State#getStepCondition
     * <em>StepCondition</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>StepCondition</em>' containment reference.
     * @see #getStepCondition()
     * 
     */
	void setStepCondition(UIEventBasedExpression value);

	/**
     * Returns the value of the '<em><b>Hide Condition</b></em>' containment reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Hide Condition</em>' containment reference.
     * @see #setHideCondition(UIEventBasedExpression)
     * 
     */
	UIEventBasedExpression getHideCondition();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.State#getHideCondition
     * <em>Hide Condition</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Hide Condition</em>' containment reference.
     * @see #getHideCondition()
     * 
     */
	void setHideCondition(UIEventBasedExpression value);

} // State
