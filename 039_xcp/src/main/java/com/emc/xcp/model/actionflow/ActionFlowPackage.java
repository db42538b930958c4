/*
 * Publishes the metadata of the action flow model: numeric classifier IDs, per-class feature IDs
 * and feature counts, and accessors that return the EClass, EAttribute, EReference and EEnum
 * objects. The single instance comes from ActionFlowPackageImpl.init(). The nested Literals
 * interface holds the same meta objects as constants read through that instance. The state kinds
 * build their feature IDs from the STATE constants, so each kind's own feature lands right after
 * the shared state features.
 */
package com.emc.xcp.model.actionflow;

import com.emc.xcp.model.actionflow.impl.ActionFlowPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model. 
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * 
 */
public interface ActionFlowPackage extends EPackage {

    String eNAME = "actionflow";

    String eNS_URI = "http://www.emc.com/xcp2/2010/actionflow";

    String eNS_PREFIX = "actionflow";

    /**
     * Obtained once when the interface is initialized. Every Literals field below reads through
     * it, so the package is set up before any literal is used.
     */
    ActionFlowPackage eINSTANCE =
        ActionFlowPackageImpl.init();

    /**
     * Classifier IDs give the eleven classes 0 to 10 and the TRANSITION_TYPE enum 11. Feature IDs,
     * by contrast, restart at 0 within each class.
     */
    int ACTION_FLOW = 0;

    int ACTION_FLOW__URN = 0;

    int ACTION_FLOW__CATEGORY_ID = 1;

    int ACTION_FLOW__VIEW_MODEL = 2;

    int ACTION_FLOW__NAME = 3;

    int ACTION_FLOW__LABEL = 4;

    int ACTION_FLOW__DESCRIPTION = 5;
    
    int ACTION_FLOW__INPUTS = 6;

    int ACTION_FLOW__OUTPUTS = 7;

    int ACTION_FLOW__PRIMARY_ELEMENT = 8;

    int ACTION_FLOW__RUNTIME_CONFIG = 9;

    int ACTION_FLOW__DATA_SOURCES = 10;

    int ACTION_FLOW__DATA_ACTIONS = 11;

    int ACTION_FLOW__ACTIONS = 12;

    int ACTION_FLOW__ACTION_INSTANCE_PROPERTY = 13;

    /**
     * IDs 14 to 19 are the features ActionFlow declares itself and match its getters and the
     * getActionFlow_* accessors. IDs 0 to 13 have no accessor in this package.
     */
    int ACTION_FLOW__DISPLAY_WIDTH = 14;

    int ACTION_FLOW__DISPLAY_HEIGHT = 15;

    int ACTION_FLOW__STATES = 16;

    int ACTION_FLOW__INITIAL_STATE = 17;

    int ACTION_FLOW__PUBLISHED_EVENTS = 18;

    int ACTION_FLOW__TRANSITION_LABELS = 19;
    
    /**
     * Must stay one past the highest ACTION_FLOW feature ID: the last is 19, so the count is 20.
     * Adding a feature means raising it.
     */
    int ACTION_FLOW_FEATURE_COUNT = 20;

    /**
     * UI_STEP lists 21 feature IDs, but this package exposes only its class, through getUIStep.
     */
    int UI_STEP = 1;

    int UI_STEP__URN = 0;

    int UI_STEP__CATEGORY_ID = 1;

    int UI_STEP__VIEW_MODEL = 2;

    int UI_STEP__NAME = 3;

    int UI_STEP__LABEL = 4;

    int UI_STEP__DATA_SOURCES = 5;

    int UI_STEP__DATA_ACTIONS = 6;

    int UI_STEP__ACTIONS = 7;

    int UI_STEP__ACTION_INSTANCE_PROPERTY = 8;

    /**
     * Feature IDs are per class: description is 9 here but 5 in ACTION_FLOW. An ID from one class
     * must not be used against another.
     */
    int UI_STEP__DESCRIPTION = 9;

    int UI_STEP__TITLE = 10;

    int UI_STEP__TEMPLATE_TYPE = 11;

    int UI_STEP__TEMPLATE_SCOPE = 12;

    int UI_STEP__ROOT_CONTAINER = 13;

    int UI_STEP__PRIMARY_MODEL = 14;

    int UI_STEP__IS_ROLE_VERSION = 15;

    int UI_STEP__APP_ROLES = 16;

    int UI_STEP__DEFAULT_UI_TEMPLATE = 17;

    int UI_STEP__SESSION_VARIABLES = 18;
    
    int UI_STEP__PUBLISHED_EVENTS = 19;

    int UI_STEP__IS_EXPR_BASED_TITLE = 20;
    
    int UI_STEP_FEATURE_COUNT = 21;

    /**
     * STATE holds the features every state kind shares. VIEW_STATE, ACTION_STATE, END_STATE and
     * DECISION_STATE copy its four IDs unchanged.
     */
    int STATE = 2;
    
    int STATE__ID = 0;

    int STATE__TRANSITIONS = 1;
    
    int STATE__STEP_CONDITION = 2;
    
    int STATE__HIDE_CONDITION = 3;
    
    int STATE_FEATURE_COUNT = 4;

    int STATE_TRANSITION = 3;

    int STATE_TRANSITION__ON = 0;

    int STATE_TRANSITION__TO = 1;

    int STATE_TRANSITION_FEATURE_COUNT = 2;

    int VIEW_STATE = 4;
    
    int VIEW_STATE__ID = STATE__ID;

    int VIEW_STATE__TRANSITIONS = STATE__TRANSITIONS;
    
    int VIEW_STATE__STEP_CONDITION = STATE__STEP_CONDITION;
    
    int VIEW_STATE__HIDE_CONDITION = STATE__HIDE_CONDITION;
    
    /**
     * A state kind's own feature takes the first free slot after the shared ones.
     * STATE_FEATURE_COUNT is 4, so STEP is 4 and the view state count is 5. Adding a STATE feature
     * shifts these automatically.
     */
    int VIEW_STATE__STEP = STATE_FEATURE_COUNT;
    
    int VIEW_STATE_FEATURE_COUNT = STATE_FEATURE_COUNT + 1;

    int ACTION_STATE = 5;
    
    int ACTION_STATE__ID = STATE__ID;

    int ACTION_STATE__TRANSITIONS = STATE__TRANSITIONS;
    
    int ACTION_STATE__STEP_CONDITION = STATE__STEP_CONDITION;
    
    int ACTION_STATE__HIDE_CONDITION = STATE__HIDE_CONDITION;
    
    /**
     * Same layout as VIEW_STATE: the data action reference sits at 4, and ACTION_FLOW_STATE below
     * builds on this count.
     */
    int ACTION_STATE__DATA_ACTION = STATE_FEATURE_COUNT;
    
    int ACTION_STATE_FEATURE_COUNT = STATE_FEATURE_COUNT + 1;

    int END_STATE = 6;

    int END_STATE__ID = STATE__ID;

    int END_STATE__TRANSITIONS = STATE__TRANSITIONS;

    int END_STATE__STEP_CONDITION = STATE__STEP_CONDITION;

    int END_STATE__HIDE_CONDITION = STATE__HIDE_CONDITION;

    /**
     * The event is an attribute, not a reference (see getEndState_Event), and sits at ID 4 after
     * the shared state features.
     */
    int END_STATE__EVENT = STATE_FEATURE_COUNT;

    int END_STATE_FEATURE_COUNT = STATE_FEATURE_COUNT + 1;

    int DECISION_STATE = 7;

    int DECISION_STATE__ID = STATE__ID;

    int DECISION_STATE__TRANSITIONS = STATE__TRANSITIONS;

    int DECISION_STATE__STEP_CONDITION = STATE__STEP_CONDITION;

    int DECISION_STATE__HIDE_CONDITION = STATE__HIDE_CONDITION;

    /**
     * The decision condition is a reference at ID 4, the same slot the other state kinds give
     * their own feature.
     */
    int DECISION_STATE__CONDITION = STATE_FEATURE_COUNT;

    int DECISION_STATE_FEATURE_COUNT = STATE_FEATURE_COUNT + 1;

    /**
     * TRANSITION_LABEL holds an expression label as a reference and a plain string label as an
     * attribute. Its transition attribute at 0 is typed by the TRANSITION_TYPE enum.
     */
    int TRANSITION_LABEL = 8;

    int TRANSITION_LABEL__TRANSITION = 0;

    int TRANSITION_LABEL__LABEL_EXPRESSION = 1;

    int TRANSITION_LABEL__LABEL = 2;

    int TRANSITION_LABEL_FEATURE_COUNT = 3;

    /**
     * Only DEFAULT_VALUE, at 9, has an accessor here. IDs 0 to 8 are the element's other features
     * and are not exposed by this package.
     */
    int ACTION_FLOW_ELEMENT = 9;

    int ACTION_FLOW_ELEMENT__NAME = 0;

    int ACTION_FLOW_ELEMENT__LABEL = 1;
    
    int ACTION_FLOW_ELEMENT__REQUIRED = 2;

    int ACTION_FLOW_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;
    
    int ACTION_FLOW_ELEMENT__USAGE = 4;

    int ACTION_FLOW_ELEMENT__ATTRIBUTE_TYPE = 5;

    int ACTION_FLOW_ELEMENT__SORTABLE = 6;

    int ACTION_FLOW_ELEMENT__REPEATING = 7;

    // TODO is hidden needed?
    int ACTION_FLOW_ELEMENT__HIDDEN = 8;

    int ACTION_FLOW_ELEMENT__DEFAULT_VALUE = 9;

    int ACTION_FLOW_ELEMENT_FEATURE_COUNT = 10;

    /**
     * ACTION_FLOW_STATE extends ACTION_STATE. It reuses all five ACTION_STATE IDs, including
     * DATA_ACTION, and appends its action instance reference.
     */
    int ACTION_FLOW_STATE = 10;

    int ACTION_FLOW_STATE__ID = ACTION_STATE__ID;

    int ACTION_FLOW_STATE__TRANSITIONS = ACTION_STATE__TRANSITIONS;

    int ACTION_FLOW_STATE__STEP_CONDITION = ACTION_STATE__STEP_CONDITION;

    int ACTION_FLOW_STATE__HIDE_CONDITION = ACTION_STATE__HIDE_CONDITION;
    
    int ACTION_FLOW_STATE__DATA_ACTION = ACTION_STATE__DATA_ACTION;

    /**
     * Takes ACTION_STATE_FEATURE_COUNT, which is 4 + 1 = 5, so the count below becomes 6.
     */
    int ACTION_FLOW_STATE__ACTION_INSTANCE = ACTION_STATE_FEATURE_COUNT;

    int ACTION_FLOW_STATE_FEATURE_COUNT = ACTION_STATE_FEATURE_COUNT + 1;

    /**
     * TRANSITION_TYPE is an enum, so it has no feature IDs or feature count. It is returned by
     * getTransitionType as an EEnum.
     */
    int TRANSITION_TYPE = 11;

    EClass getActionFlow();

    EAttribute getActionFlow_DisplayWidth();

    EAttribute getActionFlow_DisplayHeight();

    EReference getActionFlow_States();

    EReference getActionFlow_InitialState();

    EReference getActionFlow_PublishedEvents();

    EReference getActionFlow_TransitionLabels();

    EClass getUIStep();

    EClass getState();

    EAttribute getState_Id();

    EReference getState_Transitions();
    
    EReference getState_StepCondition();
    
    EReference getState_HideCondition();
    
    EClass getStateTransition();

    EAttribute getStateTransition_On();

    EReference getStateTransition_To();

    EClass getViewState();

    EReference getViewState_Step();
    
    EClass getActionState();

    EReference getActionState_DataAction();
    
    EClass getEndState();

    EAttribute getEndState_Event();

    EClass getDecisionState();

    EReference getDecisionState_Condition();

    EClass getTransitionLabel();

    EAttribute getTransitionLabel_Transition();

    EReference getTransitionLabel_LabelExpression();

    EAttribute getTransitionLabel_Label();
    
    EClass getActionFlowElement();

    EReference getActionFlowElement_DefaultValue();

    EClass getActionFlowState();

    EReference getActionFlowState_ActionInstance();

    EEnum getTransitionType();

    ActionFlowFactory getActionFlowFactory();

    /**
     * Literals mirrors the accessors as constants, so callers can write Literals.STATE__ID instead
     * of calling through eINSTANCE. Each field is filled when Literals is first used.
     */
    interface Literals {

        EClass ACTION_FLOW = eINSTANCE.getActionFlow();

        EAttribute ACTION_FLOW__DISPLAY_WIDTH = eINSTANCE.getActionFlow_DisplayWidth();

        EAttribute ACTION_FLOW__DISPLAY_HEIGHT = eINSTANCE.getActionFlow_DisplayHeight();

        EReference ACTION_FLOW__STATES = eINSTANCE.getActionFlow_States();

        EReference ACTION_FLOW__INITIAL_STATE = eINSTANCE.getActionFlow_InitialState();

        EReference ACTION_FLOW__PUBLISHED_EVENTS = eINSTANCE.getActionFlow_PublishedEvents();

        EReference ACTION_FLOW__TRANSITION_LABELS = eINSTANCE.getActionFlow_TransitionLabels();

        EClass UI_STEP = eINSTANCE.getUIStep();

        EClass STATE = eINSTANCE.getState();

        EAttribute STATE__ID = eINSTANCE.getState_Id();

        EReference STATE__TRANSITIONS = eINSTANCE.getState_Transitions();

        EReference STATE__STEP_CONDITION = eINSTANCE.getState_StepCondition();

        EReference STATE__HIDE_CONDITION = eINSTANCE.getState_HideCondition();

        EClass STATE_TRANSITION = eINSTANCE.getStateTransition();

        EAttribute STATE_TRANSITION__ON = eINSTANCE.getStateTransition_On();

        EReference STATE_TRANSITION__TO = eINSTANCE.getStateTransition_To();

        EClass VIEW_STATE = eINSTANCE.getViewState();

        EReference VIEW_STATE__STEP = eINSTANCE.getViewState_Step();

        EClass ACTION_STATE = eINSTANCE.getActionState();

        EReference ACTION_STATE__DATA_ACTION = eINSTANCE.getActionState_DataAction();

        EClass END_STATE = eINSTANCE.getEndState();

        EAttribute END_STATE__EVENT = eINSTANCE.getEndState_Event();
        EClass DECISION_STATE = eINSTANCE.getDecisionState();

        EReference DECISION_STATE__CONDITION = eINSTANCE.getDecisionState_Condition();

        EClass TRANSITION_LABEL = eINSTANCE.getTransitionLabel();

        EAttribute TRANSITION_LABEL__TRANSITION = eINSTANCE.getTransitionLabel_Transition();

        EReference TRANSITION_LABEL__LABEL_EXPRESSION = eINSTANCE.getTransitionLabel_LabelExpression();

        EAttribute TRANSITION_LABEL__LABEL = eINSTANCE.getTransitionLabel_Label();
        
        EClass ACTION_FLOW_ELEMENT = eINSTANCE.getActionFlowElement();

		EReference ACTION_FLOW_ELEMENT__DEFAULT_VALUE = eINSTANCE.getActionFlowElement_DefaultValue();

        EClass ACTION_FLOW_STATE = eINSTANCE.getActionFlowState();

        /**
         * This is the same reference as the action instance feature with ID 5 in
         * ACTION_FLOW_STATE, which ActionFlowState's getter and setter read and write.
         */
        EReference ACTION_FLOW_STATE__ACTION_INSTANCE = eINSTANCE.getActionFlowState_ActionInstance();

        EEnum TRANSITION_TYPE = eINSTANCE.getTransitionType();

    }

}
