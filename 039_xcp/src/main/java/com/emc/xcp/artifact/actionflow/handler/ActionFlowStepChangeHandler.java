/*
 * Appends a UI step to an existing action flow as a new view state and rewires the flow so that
 * step becomes the last one. The current last step is the first view state, in list order, that
 * has a FINISH transition. The new state gets a CANCEL transition to the end state whose id equals
 * the CANCEL literal, plus a FINISH transition to the first ActionState and a "false" step
 * condition. The former last state loses its FINISH transition and that "false" condition, and its
 * NEXT transition is pointed at the new state.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;

import java.util.List;

public class ActionFlowStepChangeHandler {
    /**
     * The flow that addStep edits in place; the constructor keeps the given reference.
     */
    private final ActionFlow actionflow;
    
    public ActionFlowStepChangeHandler(ActionFlow actionflow) {
        super();
        this.actionflow = actionflow;
    }

    /**
     * The previous last state is looked up before the new step is added, so the new step, once
     * wired to cancel and finish, is never taken for its own predecessor.
     */
    public void addStep(UIStep step) {
        State previousLastState = getPreviousLastState();
        ViewState viewState = AbstractActionFlowHandler.addViewState(null, step, actionflow);
        addCancelStateTransition(viewState);
        // FINISH and the "false" condition are added only when the flow has an ActionState;
        // without one, later calls will not find this step as the last one.
        addFinishStateTransition(viewState);
        
        // Null when no view state had a FINISH transition, for example an empty flow, so the new
        // step is left unconnected to earlier states.
        if (previousLastState!= null) {
           updatePreviousStateTransitions(viewState, previousLastState);     
        } 
    }

    /**
     * Turns the former last state into an intermediate one, so that only the new state keeps a
     * FINISH transition.
     */
    private void updatePreviousStateTransitions(ViewState viewState,
            State previousViewState) {
        removeOnFinishTransition(previousViewState);
        // Only an expression text exactly equal to "false" is cleared; any other condition on the
        // state is kept.
        UIEventBasedExpression stepCondition = previousViewState.getStepCondition();
        
        // If the step condition has 'false' expression then set it to null.
        if ((stepCondition != null) && 
            (stepCondition.getExpression() != null) && 
            (stepCondition.getExpression().getExprStr().equals("false"))) {
            previousViewState.setStepCondition(null);
        }
        
        // An existing NEXT transition is retargeted rather than a second one added.
        updateTransition(previousViewState, TransitionType.NEXT, viewState);
    }

    /**
     * The "false" condition set here is the same text that updatePreviousStateTransitions clears
     * once this step stops being last.
     */
    private void addFinishStateTransition(ViewState viewState) {
        //Add the Finish transition to the Action state for the current step 
        State actionState = getActionState();
        if (actionState != null) {
            AbstractActionFlowHandler.addTransition(viewState, TransitionType.FINISH, actionState);
            UIEventBasedExpression eventBasedExpr = ActionFlowUtility.createUIEventBasedExpression("false");
            viewState.setStepCondition(eventBasedExpr);
        }
    }
    
    private void addCancelStateTransition(ViewState viewState) {
        //Add the cancel transition from the current step to the cancel end state in the action flow 
        State cancleState = getCancelState();
        
        // When no end state has the CANCEL literal as its id, the new step gets no CANCEL
        // transition.
        if (cancleState != null) {
            AbstractActionFlowHandler.addTransition(viewState, TransitionType.CANCEL, cancleState);
        }
    }

    /**
     * Returns the first ViewState with a FINISH transition and ignores any later ones; returns
     * null for a null or empty state list.
     */
    private State getPreviousLastState() {
        List<State> states = actionflow.getStates();
        
        if ((states != null) && (states.size() > 0)) {
            for (State state : states) {
                if (state instanceof ViewState) {
                    if (isLastViewState(state)) {
                        return state;
                    }    
                }
            }
            
        }
        
        return null;
    }

    private void removeOnFinishTransition(State state) {
        removeTransition(state, TransitionType.FINISH);
         
    }

    /**
     * Removes only the first transition of the given type; any further transitions of that type
     * stay.
     */
    private void removeTransition(State state, TransitionType transitionType) {
        List<StateTransition> transitions = state.getTransitions();
        StateTransition transitionToRemove = getTransition(state, transitionType);
        if (transitionToRemove != null) {
            transitions.remove(transitionToRemove);
        }
  
    }
    
    private void updateTransition(State state, TransitionType transitionType, State toState) {
        if (hasTransition(state, transitionType)) {
            StateTransition transition = getTransition(state, transitionType);
            transition.setTo(toState);
        } else {
            AbstractActionFlowHandler.addTransition(state, transitionType, toState);
        }        
    }

    /**
     * Types are compared with ==, and the first match wins; returns null when none matches.
     * getTransitions() is iterated without a null check, so it must return a list.
     */
    private StateTransition getTransition(State state, TransitionType transitionType) {
        List<StateTransition> transitions = state.getTransitions();
        
        for (StateTransition transition : transitions) {
            if (transition.getOn() == transitionType) {
                return transition;
            }
        }
        
        return null;
    }

    private boolean isLastViewState(State state) {
        return hasTransition(state, TransitionType.FINISH);
    }
    private boolean hasTransition(State state, TransitionType transtionType) {
        List<StateTransition> transitions = state.getTransitions();
        boolean isLastViewState = false;
        
        for (StateTransition transition : transitions) {
            if (transition.getOn() == transtionType) {
                isLastViewState = true;
                break;
            }
        }
        
        return isLastViewState;
    }

    /**
     * Returns the first ActionState in list order, or null when there is none.
     */
    private State getActionState() {
        List<State> states = actionflow.getStates();
        
        if ((states != null) && (states.size() > 0)) {
            for (State state : states) {
                if (state instanceof ActionState) {
                    return state;
                }    
            }
        }
        
        return null;
    }

    
    /**
     * Only an EndState whose id equals TransitionType.CANCEL.getLiteral() matches; other end
     * states are skipped.
     */
    private State getCancelState() {
        List<State> states = actionflow.getStates();
        
        if ((states != null) && (states.size() > 0)) {
            for (State state : states) {
                if (state instanceof EndState) {
                        if (state.getId().equals(TransitionType.CANCEL.getLiteral())) {
                            return state;
                        }    
                }    
            }
        }
        
        return null;
    }
}
