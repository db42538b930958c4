package com.emc.xcp.model.actionflow.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowElement;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.ActionFlowPackage;
import com.emc.xcp.model.actionflow.ActionFlowState;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.DecisionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstancePackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.uitemplate.UITemplatePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class ActionFlowPackageImpl extends EPackageImpl implements ActionFlowPackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.model.actionflow.ActionFlowPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ActionFlowPackageImpl() {
		super("http://www.emc.com/xcp2/2010/actionflow", ActionFlowFactory.eINSTANCE);
	}

	private static boolean	isInited	= false;

	/**
	 * Returns the registered package, creating and initializing it on the
	 * first call.
	 */
	public static ActionFlowPackage init() {
		if (isInited)
			return (ActionFlowPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.emc.com/xcp2/2010/actionflow");

		// Obtain or create and register package
		ActionFlowPackageImpl theActionFlowPackage = (ActionFlowPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.emc.com/xcp2/2010/actionflow") instanceof ActionFlowPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.emc.com/xcp2/2010/actionflow")
				: new ActionFlowPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		UITemplatePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theActionFlowPackage.createPackageContents();

		// Initialize created meta-data
		theActionFlowPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theActionFlowPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.emc.com/xcp2/2010/actionflow", theActionFlowPackage);
		return theActionFlowPackage;
	}

	private EClass	actionFlowEClass			= null;

	private EClass	uiStepEClass				= null;

	private EClass	stateEClass					= null;

	private EClass	stateTransitionEClass		= null;

	private EClass	viewStateEClass				= null;

	private EClass	actionStateEClass			= null;

	private EClass	endStateEClass				= null;

	private EClass	decisionStateEClass			= null;

	private EClass	transitionLabelEClass		= null;

	private EClass	actionFlowElementEClass		= null;

	private EClass	actionFlowStateEClass		= null;

	private EEnum	transitionTypeEEnum			= null;

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.ActionFlow <em>ActionFlow</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ActionFlow</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow
	 * @generated
	 */
	public EClass getActionFlow() {
		return actionFlowEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.ActionFlow#getDisplayWidth <em>Display Width</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Display Width</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getDisplayWidth()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EAttribute getActionFlow_DisplayWidth() {
		return (EAttribute)actionFlowEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.ActionFlow#getDisplayHeight <em>Display Height</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Display Height</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getDisplayHeight()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EAttribute getActionFlow_DisplayHeight() {
		return (EAttribute)actionFlowEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actionflow.ActionFlow#getStates <em>States</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>States</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getStates()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EReference getActionFlow_States() {
		return (EReference)actionFlowEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.ActionFlow#getInitialState <em>Initial State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Initial State</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getInitialState()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EReference getActionFlow_InitialState() {
		return (EReference)actionFlowEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actionflow.ActionFlow#getPublishedEvents <em>Published Events</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Published Events</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getPublishedEvents()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EReference getActionFlow_PublishedEvents() {
		return (EReference)actionFlowEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actionflow.ActionFlow#getTransitionLabels <em>Transition Labels</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Transition Labels</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlow#getTransitionLabels()
	 * @see #getActionFlow()
	 * @generated
	 */
	public EReference getActionFlow_TransitionLabels() {
		return (EReference)actionFlowEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.UIStep <em>UI Step</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>UI Step</em>'.
	 * @see com.emc.xcp.model.actionflow.UIStep
	 * @generated
	 */
	public EClass getUIStep() {
		return uiStepEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.State <em>State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>State</em>'.
	 * @see com.emc.xcp.model.actionflow.State
	 * @generated
	 */
	public EClass getState() {
		return stateEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.State#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.emc.xcp.model.actionflow.State#getId()
	 * @see #getState()
	 * @generated
	 */
	public EAttribute getState_Id() {
		return (EAttribute)stateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.actionflow.State#getTransitions <em>Transitions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Transitions</em>'.
	 * @see com.emc.xcp.model.actionflow.State#getTransitions()
	 * @see #getState()
	 * @generated
	 */
	public EReference getState_Transitions() {
		return (EReference)stateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.actionflow.State#getStepCondition <em>Step Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Step Condition</em>'.
	 * @see com.emc.xcp.model.actionflow.State#getStepCondition()
	 * @see #getState()
	 * @generated
	 */
	public EReference getState_StepCondition() {
		return (EReference)stateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.actionflow.State#getHideCondition <em>Hide Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Hide Condition</em>'.
	 * @see com.emc.xcp.model.actionflow.State#getHideCondition()
	 * @see #getState()
	 * @generated
	 */
	public EReference getState_HideCondition() {
		return (EReference)stateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.StateTransition <em>State Transition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>State Transition</em>'.
	 * @see com.emc.xcp.model.actionflow.StateTransition
	 * @generated
	 */
	public EClass getStateTransition() {
		return stateTransitionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.StateTransition#getOn <em>On</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>On</em>'.
	 * @see com.emc.xcp.model.actionflow.StateTransition#getOn()
	 * @see #getStateTransition()
	 * @generated
	 */
	public EAttribute getStateTransition_On() {
		return (EAttribute)stateTransitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.StateTransition#getTo <em>To</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>To</em>'.
	 * @see com.emc.xcp.model.actionflow.StateTransition#getTo()
	 * @see #getStateTransition()
	 * @generated
	 */
	public EReference getStateTransition_To() {
		return (EReference)stateTransitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.ViewState <em>View State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>View State</em>'.
	 * @see com.emc.xcp.model.actionflow.ViewState
	 * @generated
	 */
	public EClass getViewState() {
		return viewStateEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.ViewState#getStep <em>Step</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Step</em>'.
	 * @see com.emc.xcp.model.actionflow.ViewState#getStep()
	 * @see #getViewState()
	 * @generated
	 */
	public EReference getViewState_Step() {
		return (EReference)viewStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.ActionState <em>Action State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Action State</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionState
	 * @generated
	 */
	public EClass getActionState() {
		return actionStateEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.ActionState#getDataAction <em>Data Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Data Action</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionState#getDataAction()
	 * @see #getActionState()
	 * @generated
	 */
	public EReference getActionState_DataAction() {
		return (EReference)actionStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.EndState <em>End State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>End State</em>'.
	 * @see com.emc.xcp.model.actionflow.EndState
	 * @generated
	 */
	public EClass getEndState() {
		return endStateEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.EndState#getEvent <em>Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event</em>'.
	 * @see com.emc.xcp.model.actionflow.EndState#getEvent()
	 * @see #getEndState()
	 * @generated
	 */
	public EAttribute getEndState_Event() {
		return (EAttribute)endStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.DecisionState <em>Decision State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Decision State</em>'.
	 * @see com.emc.xcp.model.actionflow.DecisionState
	 * @generated
	 */
	public EClass getDecisionState() {
		return decisionStateEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.DecisionState#getCondition <em>Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Condition</em>'.
	 * @see com.emc.xcp.model.actionflow.DecisionState#getCondition()
	 * @see #getDecisionState()
	 * @generated
	 */
	public EReference getDecisionState_Condition() {
		return (EReference)decisionStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.TransitionLabel <em>Transition Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Transition Label</em>'.
	 * @see com.emc.xcp.model.actionflow.TransitionLabel
	 * @generated
	 */
	public EClass getTransitionLabel() {
		return transitionLabelEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.TransitionLabel#getTransition <em>Transition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Transition</em>'.
	 * @see com.emc.xcp.model.actionflow.TransitionLabel#getTransition()
	 * @see #getTransitionLabel()
	 * @generated
	 */
	public EAttribute getTransitionLabel_Transition() {
		return (EAttribute)transitionLabelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.TransitionLabel#getLabelExpression <em>Label Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Label Expression</em>'.
	 * @see com.emc.xcp.model.actionflow.TransitionLabel#getLabelExpression()
	 * @see #getTransitionLabel()
	 * @generated
	 */
	public EReference getTransitionLabel_LabelExpression() {
		return (EReference)transitionLabelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.actionflow.TransitionLabel#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.emc.xcp.model.actionflow.TransitionLabel#getLabel()
	 * @see #getTransitionLabel()
	 * @generated
	 */
	public EAttribute getTransitionLabel_Label() {
		return (EAttribute)transitionLabelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.ActionFlowElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Element</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlowElement
	 * @generated
	 */
	public EClass getActionFlowElement() {
		return actionFlowElementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.actionflow.ActionFlowElement#getDefaultValue <em>Default Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Default Value</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlowElement#getDefaultValue()
	 * @see #getActionFlowElement()
	 * @generated
	 */
	public EReference getActionFlowElement_DefaultValue() {
		return (EReference)actionFlowElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.actionflow.ActionFlowState <em>State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>State</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlowState
	 * @generated
	 */
	public EClass getActionFlowState() {
		return actionFlowStateEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.actionflow.ActionFlowState#getActionInstance <em>Action Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Action Instance</em>'.
	 * @see com.emc.xcp.model.actionflow.ActionFlowState#getActionInstance()
	 * @see #getActionFlowState()
	 * @generated
	 */
	public EReference getActionFlowState_ActionInstance() {
		return (EReference)actionFlowStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.actionflow.TransitionType <em>Transition Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Transition Type</em>'.
	 * @see com.emc.xcp.model.actionflow.TransitionType
	 * @generated
	 */
	public EEnum getTransitionType() {
		return transitionTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public ActionFlowFactory getActionFlowFactory() {
		return (ActionFlowFactory) getEFactoryInstance();
	}

	private boolean	isCreated	= false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		actionFlowEClass = createEClass(ACTION_FLOW);
		createEAttribute(actionFlowEClass, ACTION_FLOW__DISPLAY_WIDTH);
		createEAttribute(actionFlowEClass, ACTION_FLOW__DISPLAY_HEIGHT);
		createEReference(actionFlowEClass, ACTION_FLOW__STATES);
		createEReference(actionFlowEClass, ACTION_FLOW__INITIAL_STATE);
		createEReference(actionFlowEClass, ACTION_FLOW__PUBLISHED_EVENTS);
		createEReference(actionFlowEClass, ACTION_FLOW__TRANSITION_LABELS);

		uiStepEClass = createEClass(UI_STEP);

		stateEClass = createEClass(STATE);
		createEAttribute(stateEClass, STATE__ID);
		createEReference(stateEClass, STATE__TRANSITIONS);
		createEReference(stateEClass, STATE__STEP_CONDITION);
		createEReference(stateEClass, STATE__HIDE_CONDITION);

		stateTransitionEClass = createEClass(STATE_TRANSITION);
		createEAttribute(stateTransitionEClass, STATE_TRANSITION__ON);
		createEReference(stateTransitionEClass, STATE_TRANSITION__TO);

		viewStateEClass = createEClass(VIEW_STATE);
		createEReference(viewStateEClass, VIEW_STATE__STEP);

		actionStateEClass = createEClass(ACTION_STATE);
		createEReference(actionStateEClass, ACTION_STATE__DATA_ACTION);

		endStateEClass = createEClass(END_STATE);
		createEAttribute(endStateEClass, END_STATE__EVENT);

		decisionStateEClass = createEClass(DECISION_STATE);
		createEReference(decisionStateEClass, DECISION_STATE__CONDITION);

		transitionLabelEClass = createEClass(TRANSITION_LABEL);
		createEAttribute(transitionLabelEClass, TRANSITION_LABEL__TRANSITION);
		createEReference(transitionLabelEClass, TRANSITION_LABEL__LABEL_EXPRESSION);
		createEAttribute(transitionLabelEClass, TRANSITION_LABEL__LABEL);

		actionFlowElementEClass = createEClass(ACTION_FLOW_ELEMENT);
		createEReference(actionFlowElementEClass, ACTION_FLOW_ELEMENT__DEFAULT_VALUE);

		actionFlowStateEClass = createEClass(ACTION_FLOW_STATE);
		createEReference(actionFlowStateEClass, ACTION_FLOW_STATE__ACTION_INSTANCE);

		// Create enums
		transitionTypeEEnum = createEEnum(TRANSITION_TYPE);
	}

	private boolean	isInitialized	= false;

	/**
	 * Completes the initialization of the package and its meta-model; only
	 * the first call has any effect.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("actionflow");
		setNsPrefix("actionflow");
		setNsURI("http://www.emc.com/xcp2/2010/actionflow");

		// Obtain other dependent packages
		DataservicePackage theDataservicePackage = (DataservicePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/Dataservice");
		ActionInstancePackage theActionInstancePackage = (ActionInstancePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/actioninstance");
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://xcp.emc.com/DataserviceContract");
		UITemplatePackage theUITemplatePackage = (UITemplatePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.emc.com/xcp2/2010/uitemplate");
		ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://com.emc.xcp.builder/artifactmodel");

		// Add supertypes to classes
		actionFlowEClass.getESuperTypes().add(theDataservicecontractPackage.getActionContract());
		actionFlowEClass.getESuperTypes().add(theActionInstancePackage.getActionInstanceContainer());
		actionFlowEClass.getESuperTypes().add(theCommonPackage.getContextTreeDisplayable());
		uiStepEClass.getESuperTypes().add(theUITemplatePackage.getUITemplate());
		viewStateEClass.getESuperTypes().add(getState());
		actionStateEClass.getESuperTypes().add(getState());
		endStateEClass.getESuperTypes().add(getState());
		decisionStateEClass.getESuperTypes().add(getState());
		actionFlowElementEClass.getESuperTypes().add(theDataservicecontractPackage.getAttributeElement());
		actionFlowStateEClass.getESuperTypes().add(getActionState());

		// Initialize classes and features; add operations and parameters
		initEClass(actionFlowEClass, ActionFlow.class, "ActionFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActionFlow_DisplayWidth(), ecorePackage.getEIntegerObject(), "displayWidth", "640", 0, 1, ActionFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActionFlow_DisplayHeight(), ecorePackage.getEIntegerObject(), "displayHeight", "450", 0, 1, ActionFlow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionFlow_States(), this.getState(), null, "states", null, 0, -1, ActionFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getActionFlow_States().getEKeys().add(this.getState_Id());
		initEReference(getActionFlow_InitialState(), this.getState(), null, "initialState", null, 1, 1, ActionFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getActionFlow_InitialState().getEKeys().add(this.getState_Id());
		initEReference(getActionFlow_PublishedEvents(), theUITemplatePackage.getPublishEvent(), null, "publishedEvents", null, 0, -1, ActionFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionFlow_TransitionLabels(), this.getTransitionLabel(), null, "transitionLabels", null, 0, -1, ActionFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(actionFlowEClass, theDataservicePackage.getDataAction(), "getDataAction", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(actionFlowEClass, theArtifactPackage.getDataModel(), "getPrimaryModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(actionFlowEClass, null, "setDataAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theDataservicePackage.getDataAction(), "dataAction", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(actionFlowEClass, null, "setPrimaryModel", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theArtifactPackage.getDataModel(), "dataModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(uiStepEClass, UIStep.class, "UIStep", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stateEClass, State.class, "State", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getState_Id(), ecorePackage.getEString(), "id", null, 1, 1, State.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getState_Transitions(), this.getStateTransition(), null, "transitions", null, 0, -1, State.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getState_Transitions().getEKeys().add(this.getStateTransition_On());
		initEReference(getState_StepCondition(), theActionInstancePackage.getUIEventBasedExpression(), null, "stepCondition", null, 0, 1, State.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getState_HideCondition(), theActionInstancePackage.getUIEventBasedExpression(), null, "hideCondition", null, 0, 1, State.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stateTransitionEClass, StateTransition.class, "StateTransition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStateTransition_On(), this.getTransitionType(), "on", null, 1, 1, StateTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStateTransition_To(), this.getState(), null, "to", null, 0, 1, StateTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getStateTransition_To().getEKeys().add(this.getState_Id());

		initEClass(viewStateEClass, ViewState.class, "ViewState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getViewState_Step(), this.getUIStep(), null, "step", null, 1, 1, ViewState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionStateEClass, ActionState.class, "ActionState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionState_DataAction(), theDataservicePackage.getDataAction(), null, "dataAction", null, 0, 1, ActionState.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getActionState_DataAction().getEKeys().add(theArtifactPackage.getDataModel_Name());

		initEClass(endStateEClass, EndState.class, "EndState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEndState_Event(), ecorePackage.getEString(), "event", null, 0, 1, EndState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decisionStateEClass, DecisionState.class, "DecisionState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDecisionState_Condition(), theCommonPackage.getExpression(), null, "condition", null, 1, 1, DecisionState.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(transitionLabelEClass, TransitionLabel.class, "TransitionLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransitionLabel_Transition(), this.getTransitionType(), "transition", null, 1, 1, TransitionLabel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransitionLabel_LabelExpression(), theActionInstancePackage.getUIEventBasedExpression(), null, "labelExpression", null, 0, 1, TransitionLabel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransitionLabel_Label(), ecorePackage.getEString(), "label", "", 0, 1, TransitionLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionFlowElementEClass, ActionFlowElement.class, "ActionFlowElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionFlowElement_DefaultValue(), theActionInstancePackage.getUIEventBasedExpression(), null, "defaultValue", null, 0, 1,
				ActionFlowElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionFlowStateEClass, ActionFlowState.class, "ActionFlowState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionFlowState_ActionInstance(), theDataservicePackage.getActionInstance(), null, "actionInstance", null, 0, 1, ActionFlowState.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getActionFlowState_ActionInstance().getEKeys().add(theArtifactPackage.getDataModel_Name());

		// Initialize enums and add enum literals
		initEEnum(transitionTypeEEnum, TransitionType.class, "TransitionType");
		addEEnumLiteral(transitionTypeEEnum, TransitionType.CUSTOM);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.CANCEL);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.PREVIOUS);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.NEXT);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.FINISH);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.TRUE);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.FALSE);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.SUCCESS);
		addEEnumLiteral(transitionTypeEEnum, TransitionType.ERROR);

		// Create resource
		createResource("http://www.emc.com/xcp2/2010/actionflow");
	}

} // ActionFlowPackageImpl
