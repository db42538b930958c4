/*
 * Instantiates the action-flow model classes for EMF. create maps a metaclass's classifier ID to
 * the matching constructor, and the string conversion methods handle the single data type here,
 * the transition-type enumeration. Any other ID is rejected with IllegalArgumentException. init
 * prefers the factory already registered for the package's namespace URI in the global package
 * registry. It builds a new instance only when that lookup yields null or throws, so callers
 * normally share the registered factory.
 */
package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowElement;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.ActionFlowState;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.DecisionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ActionFlowFactoryImpl extends EFactoryImpl implements ActionFlowFactory 
{

    public static ActionFlowFactory init() {
        try {
            // Looks up the factory by namespace URI in the global registry; a null result drops
            // through to creating a new factory below.
            ActionFlowFactory theActionFlowFactory = (ActionFlowFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.emc.com/xcp2/2010/actionflow"); 
            if (theActionFlowFactory != null) {
                return theActionFlowFactory;
            }
        }
        catch (Exception exception) {
            // A lookup failure is logged, not rethrown, so init still returns a usable factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ActionFlowFactoryImpl();
    }

    public ActionFlowFactoryImpl() {
        super();
    }

    /**
     * Each case returns a new, empty instance with no container. Any classifier not listed here
     * reaches the default case and throws, naming the class in the message.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case ActionFlowPackage.ACTION_FLOW: return createActionFlow();
            case ActionFlowPackage.UI_STEP: return createUIStep();
            case ActionFlowPackage.STATE_TRANSITION: return createStateTransition();
            case ActionFlowPackage.VIEW_STATE: return createViewState();
            case ActionFlowPackage.ACTION_STATE: return createActionState();
            case ActionFlowPackage.END_STATE: return createEndState();
            case ActionFlowPackage.DECISION_STATE: return createDecisionState();
            case ActionFlowPackage.TRANSITION_LABEL: return createTransitionLabel();
            case ActionFlowPackage.ACTION_FLOW_ELEMENT: return createActionFlowElement();
            case ActionFlowPackage.ACTION_FLOW_STATE: return createActionFlowState();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * TRANSITION_TYPE is the only data type this factory parses; any other data type is an error,
     * not a null result.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case ActionFlowPackage.TRANSITION_TYPE:
                return createTransitionTypeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * This mirrors createFromString: only TRANSITION_TYPE values can be turned into text.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case ActionFlowPackage.TRANSITION_TYPE:
                return convertTransitionTypeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * The implementation constructors are protected, for example those of ActionFlowImpl and
     * ActionFlowElementImpl. Code outside this package therefore gets instances through these
     * methods.
     */
    public ActionFlow createActionFlow() {
        ActionFlowImpl actionFlow = new ActionFlowImpl();
        return actionFlow;
    }

    public UIStep createUIStep() {
        UIStepImpl uiStep = new UIStepImpl();
        return uiStep;
    }

    public StateTransition createStateTransition() {
        StateTransitionImpl stateTransition = new StateTransitionImpl();
        return stateTransition;
    }

    public ViewState createViewState() {
        ViewStateImpl viewState = new ViewStateImpl();
        return viewState;
    }

    public ActionState createActionState() {
        ActionStateImpl actionState = new ActionStateImpl();
        return actionState;
    }

    public EndState createEndState() {
        EndStateImpl endState = new EndStateImpl();
        return endState;
    }

    public DecisionState createDecisionState() {
        DecisionStateImpl decisionState = new DecisionStateImpl();
        return decisionState;
    }

    public TransitionLabel createTransitionLabel() {
        TransitionLabelImpl transitionLabel = new TransitionLabelImpl();
        return transitionLabel;
    }

    public ActionFlowElement createActionFlowElement() {
        ActionFlowElementImpl actionFlowElement = new ActionFlowElementImpl();
        return actionFlowElement;
    }

    public ActionFlowState createActionFlowState() {
        ActionFlowStateImpl actionFlowState = new ActionFlowStateImpl();
        return actionFlowState;
    }

    public TransitionType createTransitionTypeFromString(EDataType eDataType, String initialValue) {
        // A null result means no enumerator matched the text. It is turned into
        // IllegalArgumentException, so bad input fails here instead of storing null.
        TransitionType result = TransitionType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertTransitionTypeToString(EDataType eDataType, Object instanceValue) {
        // Null stays null rather than becoming the text "null"; any other value is written with
        // toString.
        return instanceValue == null ? null : instanceValue.toString();
    }

    public ActionFlowPackage getActionFlowPackage() {
        // Returns the package this factory is linked to, cast to the action-flow package type.
        return (ActionFlowPackage)getEPackage();
    }

    @Deprecated
    public static ActionFlowPackage getPackage() {
        // Static route to the package singleton that needs no factory instance.
        return ActionFlowPackage.eINSTANCE;
    }

} //ActionFlowFactoryImpl
