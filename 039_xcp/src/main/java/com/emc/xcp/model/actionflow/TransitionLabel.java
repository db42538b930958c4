package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.actioninstance.UIEventBasedExpression;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Action Flow Transition Label
 * </p>
 * 
 */
public interface TransitionLabel extends EObject {

	/**
     * Returns the value of the '<em><b>Transition</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Transition</em>' attribute.
     * @see #setTransition(TransitionType)
     * 
     */
	TransitionType getTransition();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.TransitionLabel#getTransition
     * <em>Transition</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Transition</em>' attribute.
     * @see #getTransition()
     * 
     */
	void setTransition(TransitionType value);

	/**
     * Returns the value of the '<em><b>Label Expression</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Label Expression</em>' containment reference.
     * @see #setLabelExpression(UIEventBasedExpression)
     * 
     */
	UIEventBasedExpression getLabelExpression();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.TransitionLabel#getLabelExpression
     * <em>Label Expression</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Label Expression</em>' containment reference.
     * @see #getLabelExpression()
     * 
     */
	void setLabelExpression(UIEventBasedExpression value);

	/**
     * Returns the value of the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Label</em>' attribute.
     * @see #setLabel(String)
     * 
     */
	String getLabel();

	/**
     * Sets the value of the '{@link com.emc.xcp.model.actionflow.TransitionLabel#getLabel
     * <em>Label</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value the new value of the '<em>Label</em>' attribute.
     * @see #getLabel()
     * 
     */
	void setLabel(String value);

} // TransitionLabel
