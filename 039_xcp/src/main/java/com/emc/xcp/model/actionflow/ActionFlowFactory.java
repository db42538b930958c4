package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.actionflow.impl.ActionFlowFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <p>
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.model.actionflow.ActionFlowPackage
 * 
 */
public interface ActionFlowFactory extends EFactory {

    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    ActionFlowFactory eINSTANCE = ActionFlowFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Action Flow</em>'. 
     * 
     * @return a new object of class '<em>Action Flow</em>'.
     * 
     */
    ActionFlow createActionFlow();

    /**
     * Returns a new object of class '<em>UI Step</em>'.
     * 
     * @return a new object of class '<em>UI Step</em>'.
     * 
     */
    UIStep createUIStep();

    /**
     * Returns a new object of class '<em>State Transition</em>'.
     * 
     * @return a new object of class '<em>State Transition</em>'.
     * 
     */
    StateTransition createStateTransition();

    /**
     * Returns a new object of class '<em>View State</em>'.
     * 
     * @return a new object of class '<em>View State</em>'.
     * 
     */
    ViewState createViewState();

    /**
     * Returns a new object of class '<em>Action State</em>'.
     * 
     * @return a new object of class '<em>Action State</em>'.
     * 
     */
    ActionState createActionState();

    /**
     * Returns a new object of class '<em>End State</em>'.
     * 
     * @return a new object of class '<em>End State</em>'.
     * 
     */
    EndState createEndState();

    /**
     * Returns a new object of class '<em>Decision State</em>'.
     * 
     * @return a new object of class '<em>Decision State</em>'.
     * 
     */
    DecisionState createDecisionState();

    /**
     * Returns a new object of class '<em>Transition Label</em>'.
     * 
     * @return a new object of class '<em>Transition Label</em>'.
     * 
     */
    TransitionLabel createTransitionLabel();

    /**
     * Returns a new object of class '<em>Element</em>'.
     * 
     * @return a new object of class '<em>Element</em>'.
     * 
     */
    ActionFlowElement createActionFlowElement();

    /**
     * Returns a new object of class '<em>State</em>'.
     * 
     * @return a new object of class '<em>State</em>'.
     * 
     */
    ActionFlowState createActionFlowState();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the package supported by this factory.
     * 
     * @generated
     */
    ActionFlowPackage getActionFlowPackage();

} // ActionFlowFactory
