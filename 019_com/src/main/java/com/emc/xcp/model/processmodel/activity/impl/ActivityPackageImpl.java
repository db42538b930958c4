package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityFactory;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.AssignmentPolicy;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.CalendarFlag;
import com.emc.xcp.model.processmodel.activity.CompleteTaskAction;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.ControlFlag;
import com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.DelegateTaskAction;
import com.emc.xcp.model.processmodel.activity.DelegationFailureOptions;
import com.emc.xcp.model.processmodel.activity.DurationType;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.FailureAction;
import com.emc.xcp.model.processmodel.activity.Group;
import com.emc.xcp.model.processmodel.activity.GroupPolicy;
import com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.InvokeServiceAction;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ManualTransitionType;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.Priority;
import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.ResolveType;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.activity.util.ActivityValidator;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.impl.CommonPackageImpl;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.impl.ProcessPackageImpl;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import com.emc.xcp.model.processmodel.ui.impl.UiPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ActivityPackageImpl extends EPackageImpl implements ActivityPackage
{
	/**
	 * The package content is created when the package is created. This flag ensures that it is done just once.
	 */
	private boolean isCreated = false;

	/**
	 * The package content are initialized when the package is initialized. This flag ensures that it is done just
	 * once.
	 */
	private boolean isInitialized = false;

	// Created classes and enums.
	private EClass activityEClass = null;
	private EClass activityTemplateEClass = null;
	private EClass activityGroupEClass = null;
	private EClass triggerEClass = null;
	private EClass performerConfigurationEClass = null;
	private EClass manualPerformerConfigurationEClass = null;
	private EClass outboundPerformerConfigurationEClass = null;
	private EClass noOpOutboundPerformerConfigurationEClass = null;
	private EClass actDefBasedOutboundPerformerConfigurationEClass = null;
	private EClass svcDefBasedPerformerConfigurationEClass = null;
	private EClass svcDefBasedOutboundPerformerConfigurationEClass = null;
	private EClass inboundInitiatePerformerConfigurationEClass = null;
	private EClass defaultInitiatePerformerConfigurationEClass = null;
	private EClass inboundStepPerformerConfigurationEClass = null;
	private EClass methodFailureOptionsEClass = null;
	private EClass performerOperationEClass = null;
	private EClass transitionEClass = null;
	private EClass allFlowsTransitionEClass = null;
	private EClass performerChoosenTransitionEClass = null;
	private EClass conditionalTransitionEClass = null;
	private EClass timersEClass = null;
	private EClass repeatTimerEClass = null;
	private EClass timerEventEClass = null;
	private EClass eventTypeToEMailTemplateMapEntryEClass = null;
	private EClass invokeServiceActionEClass = null;
	private EClass sendNotificationActionEClass = null;
	private EClass delegateTaskActionEClass = null;
	private EClass completeTaskActionEClass = null;
	private EClass performerListEClass = null;
	private EClass performerEClass = null;
	private EClass userEClass = null;
	private EClass groupEClass = null;
	private EClass workQueueEClass = null;
	private EClass calendarEClass = null;
	private EClass taskContractEClass = null;
	private EEnum activityTypeEEnum = null;
	private EEnum resolveTypeEEnum = null;
	private EEnum controlFlagEEnum = null;
	private EEnum priorityEEnum = null;
	private EEnum failureActionEEnum = null;
	private EEnum delegationFailureOptionsEEnum = null;
	private EEnum manualTransitionTypeEEnum = null;
	private EEnum durationTypeEEnum = null;
	private EEnum eventTypeEEnum = null;
	private EEnum timerTypeEEnum = null;
	private EEnum groupPolicyEEnum = null;
	private EEnum assignmentPolicyEEnum = null;
	private EEnum calendarFlagEEnum = null;
	private EDataType activityDefinitionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
	 * performs initialization of the package, or returns the registered package, if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ActivityPackageImpl()
	{
		// The package is registered under this URI, and the class reuses the same string in init
		// and initializePackageContents. All of these copies must stay identical.
		super("http://seldevia.com/bpm/activity", ActivityFactory.eINSTANCE);
	}

	/**
	 * Private flag to only initialize the package once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ActivityPackage init()
	{
		// Once init() has started, later calls only look up the registry. If the registry entry
		// was removed, this returns null.
		if (isInited)
		{
			return (ActivityPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity");
		}

		// Obtain or create and register package
		ActivityPackageImpl theActivityPackage =
				(ActivityPackageImpl)(EPackage.Registry.INSTANCE.get("http://seldevia.com/bpm/activity") instanceof ActivityPackageImpl ? EPackage.Registry.INSTANCE
						.get("http://seldevia.com/bpm/activity") : new ActivityPackageImpl());

		// isInited is set before the dependent packages are touched. Those packages may call back
		// into init() while loading. That call then takes the early return and gets the package
		// from the registry instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		AppParameterPackage.eINSTANCE.eClass();
		AppRolePackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		EndpointPackage.eINSTANCE.eClass();
		JavamodulePackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		ProcessPackageImpl theProcessPackage =
				(ProcessPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process") instanceof ProcessPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http://seldevia.com/bpm/process") : ProcessPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage =
				(CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http://seldevia.com/common") : CommonPackage.eINSTANCE);
		UiPackageImpl theUiPackage =
				(UiPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui") instanceof UiPackageImpl ? EPackage.Registry.INSTANCE
						.getEPackage("http://seldevia.com/bpm/ui") : UiPackage.eINSTANCE);

		// Create package meta-data objects
		theActivityPackage.createPackageContents();
		theProcessPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theUiPackage.createPackageContents();

		// Initialize created meta-data
		theActivityPackage.initializePackageContents();
		theProcessPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theUiPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theActivityPackage, new EValidator.Descriptor()
		{
			@Override
			public EValidator getEValidator()
			{
				return ActivityValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theActivityPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://seldevia.com/bpm/activity", theActivityPackage);

		return theActivityPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Activity <em>Activity</em>}'.
	 * @return the meta object for class '<em>Activity</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity
	 */
	@Override
	public EClass getActivity()
	{
		return activityEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getName
	 * <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getName()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_Name()
	{
		// Every feature getter reads by position in the class's feature list, not by name. The
		// order of the create calls for that class in createPackageContents is therefore the
		// contract. Inserting or reordering a create call shifts every later getter onto the wrong
		// feature.
		return (EAttribute)activityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getActivityType
	 * <em>Activity Type</em>}'.
	 * @return the meta object for the attribute '<em>Activity Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getActivityType()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_ActivityType()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getDescription
	 * <em>Description</em>}'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getDescription()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_Description()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getPriority
	 * <em>Priority</em>}'.
	 * @return the meta object for the attribute '<em>Priority</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getPriority()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_Priority()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getTrigger
	 * <em>Trigger</em>}'.
	 * @return the meta object for the containment reference '<em>Trigger</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTrigger()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_Trigger()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getTransition
	 * <em>Transition</em>}'.
	 * @return the meta object for the containment reference '<em>Transition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTransition()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_Transition()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getTimers
	 * <em>Timers</em>}'.
	 * @return the meta object for the containment reference '<em>Timers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTimers()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_Timers()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getCalendar
	 * <em>Calendar</em>}'.
	 * @return the meta object for the containment reference '<em>Calendar</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getCalendar()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_Calendar()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getUiinfo
	 * <em>Uiinfo</em>}'.
	 * @return the meta object for the containment reference '<em>Uiinfo</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getUiinfo()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_Uiinfo()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getEMailTemplateMap
	 * <em>EMail Template Map</em>}'.
	 * @return the meta object for the containment reference list '<em>EMail Template Map</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getEMailTemplateMap()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_EMailTemplateMap()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getPerformerConfig
	 * <em>Performer Config</em>}'.
	 * @return the meta object for the containment reference '<em>Performer Config</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getPerformerConfig()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_PerformerConfig()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getAutoLaunchPackage
	 * <em>Auto Launch Package</em>}'.
	 * @return the meta object for the reference '<em>Auto Launch Package</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getAutoLaunchPackage()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_AutoLaunchPackage()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getPackageCharacteristics
	 * <em>Package Characteristics</em>}'.
	 * @return the meta object for the containment reference list '<em>Package Characteristics</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getPackageCharacteristics()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_PackageCharacteristics()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getVariableCharacteristics
	 * <em>Variable Characteristics</em>}'.
	 * @return the meta object for the containment reference list '<em>Variable Characteristics</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getVariableCharacteristics()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_VariableCharacteristics()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getTaskName
	 * <em>Task Name</em>}'.
	 * @return the meta object for the attribute '<em>Task Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTaskName()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_TaskName()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getTaskInstructions
	 * <em>Task Instructions</em>}'.
	 * @return the meta object for the attribute '<em>Task Instructions</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTaskInstructions()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_TaskInstructions()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getTaskForm
	 * <em>Task Form</em>}'.
	 * @return the meta object for the containment reference '<em>Task Form</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTaskForm()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_TaskForm()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getSourceFlows
	 * <em>Source Flows</em>}'.
	 * @return the meta object for the reference list '<em>Source Flows</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getSourceFlows()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_SourceFlows()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getDestFlows
	 * <em>Dest Flows</em>}'.
	 * @return the meta object for the reference list '<em>Dest Flows</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getDestFlows()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_DestFlows()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getParentProcess
	 * <em>Parent Process</em>}'.
	 * @return the meta object for the container reference '<em>Parent Process</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getParentProcess()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_ParentProcess()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getParentGroup
	 * <em>Parent Group</em>}'.
	 * @return the meta object for the reference '<em>Parent Group</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getParentGroup()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_ParentGroup()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Activity#getStorageId
	 * <em>Storage Id</em>}'.
	 * @return the meta object for the attribute '<em>Storage Id</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getStorageId()
	 * @see #getActivity()
	 */
	@Override
	public EAttribute getActivity_StorageId()
	{
		return (EAttribute)activityEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Activity#getEventConfigs
	 * <em>Event Configs</em>}'.
	 * @return the meta object for the containment reference list '<em>Event Configs</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getEventConfigs()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_EventConfigs()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Activity#getTaskContract
	 * <em>Task Contract</em>}'.
	 * @return the meta object for the containment reference '<em>Task Contract</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Activity#getTaskContract()
	 * @see #getActivity()
	 */
	@Override
	public EReference getActivity_TaskContract()
	{
		return (EReference)activityEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate
	 * <em>Activity Template</em>}'.
	 * @return the meta object for class '<em>Activity Template</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate
	 */
	@Override
	public EClass getActivityTemplate()
	{
		return activityTemplateEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getStorageId
	 * <em>Storage Id</em>}'.
	 * @return the meta object for the attribute '<em>Storage Id</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getStorageId()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EAttribute getActivityTemplate_StorageId()
	{
		return (EAttribute)activityTemplateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getDescription
	 * <em>Description</em>}'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getDescription()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EAttribute getActivityTemplate_Description()
	{
		return (EAttribute)activityTemplateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getDefinitionState
	 * <em>Definition State</em>}'.
	 * @return the meta object for the attribute '<em>Definition State</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getDefinitionState()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EAttribute getActivityTemplate_DefinitionState()
	{
		return (EAttribute)activityTemplateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTrigger
	 * <em>Trigger</em>}'.
	 * @return the meta object for the containment reference '<em>Trigger</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTrigger()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_Trigger()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTimers
	 * <em>Timers</em>}'.
	 * @return the meta object for the containment reference '<em>Timers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTimers()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_Timers()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getCalendar
	 * <em>Calendar</em>}'.
	 * @return the meta object for the containment reference '<em>Calendar</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getCalendar()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_Calendar()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getEMailTemplateMap
	 * <em>EMail Template Map</em>}'.
	 * @return the meta object for the containment reference list '<em>EMail Template Map</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getEMailTemplateMap()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_EMailTemplateMap()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getPerformerConfig
	 * <em>Performer Config</em>}'.
	 * @return the meta object for the containment reference '<em>Performer Config</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getPerformerConfig()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_PerformerConfig()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskName
	 * <em>Task Name</em>}'.
	 * @return the meta object for the attribute '<em>Task Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskName()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EAttribute getActivityTemplate_TaskName()
	{
		return (EAttribute)activityTemplateEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskInstructions
	 * <em>Task Instructions</em>}'.
	 * @return the meta object for the attribute '<em>Task Instructions</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskInstructions()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EAttribute getActivityTemplate_TaskInstructions()
	{
		return (EAttribute)activityTemplateEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskForm
	 * <em>Task Form</em>}'.
	 * @return the meta object for the containment reference '<em>Task Form</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getTaskForm()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_TaskForm()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityTemplate#getUiinfo
	 * <em>Uiinfo</em>}'.
	 * @return the meta object for the containment reference '<em>Uiinfo</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate#getUiinfo()
	 * @see #getActivityTemplate()
	 */
	@Override
	public EReference getActivityTemplate_Uiinfo()
	{
		return (EReference)activityTemplateEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup
	 * <em>Activity Group</em>}'.
	 * @return the meta object for class '<em>Activity Group</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup
	 */
	@Override
	public EClass getActivityGroup()
	{
		return activityGroupEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getName
	 * <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getName()
	 * @see #getActivityGroup()
	 */
	@Override
	public EAttribute getActivityGroup_Name()
	{
		return (EAttribute)activityGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getTimers
	 * <em>Timers</em>}'.
	 * @return the meta object for the containment reference '<em>Timers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getTimers()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_Timers()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getActivities
	 * <em>Activities</em>}'.
	 * @return the meta object for the reference list '<em>Activities</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getActivities()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_Activities()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getUiinfo
	 * <em>Uiinfo</em>}'.
	 * @return the meta object for the containment reference '<em>Uiinfo</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getUiinfo()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_Uiinfo()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getNotes
	 * <em>Notes</em>}'.
	 * @return the meta object for the reference list '<em>Notes</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getNotes()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_Notes()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getStorageId
	 * <em>Storage Id</em>}'.
	 * @return the meta object for the attribute '<em>Storage Id</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getStorageId()
	 * @see #getActivityGroup()
	 */
	@Override
	public EAttribute getActivityGroup_StorageId()
	{
		return (EAttribute)activityGroupEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getParentProcess
	 * <em>Parent Process</em>}'.
	 * @return the meta object for the container reference '<em>Parent Process</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getParentProcess()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_ParentProcess()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.ActivityGroup#getEMailTemplateMap
	 * <em>EMail Template Map</em>}'.
	 * @return the meta object for the containment reference list '<em>EMail Template Map</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityGroup#getEMailTemplateMap()
	 * @see #getActivityGroup()
	 */
	@Override
	public EReference getActivityGroup_EMailTemplateMap()
	{
		return (EReference)activityGroupEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Trigger <em>Trigger</em>}'.
	 * @return the meta object for class '<em>Trigger</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Trigger
	 */
	@Override
	public EClass getTrigger()
	{
		return triggerEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Trigger#getNumOfInputFlows
	 * <em>Num Of Input Flows</em>}'.
	 * @return the meta object for the attribute '<em>Num Of Input Flows</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Trigger#getNumOfInputFlows()
	 * @see #getTrigger()
	 */
	@Override
	public EAttribute getTrigger_NumOfInputFlows()
	{
		return (EAttribute)triggerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Trigger#getExpectedEventName
	 * <em>Expected Event Name</em>}'.
	 * @return the meta object for the attribute '<em>Expected Event Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Trigger#getExpectedEventName()
	 * @see #getTrigger()
	 */
	@Override
	public EAttribute getTrigger_ExpectedEventName()
	{
		return (EAttribute)triggerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Trigger#getCanRunMultipleTimes
	 * <em>Can Run Multiple Times</em>}'.
	 * @return the meta object for the attribute '<em>Can Run Multiple Times</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Trigger#getCanRunMultipleTimes()
	 * @see #getTrigger()
	 */
	@Override
	public EAttribute getTrigger_CanRunMultipleTimes()
	{
		return (EAttribute)triggerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.PerformerConfiguration
	 * <em>Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerConfiguration
	 */
	@Override
	public EClass getPerformerConfiguration()
	{
		return performerConfigurationEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration
	 * <em>Manual Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Manual Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration
	 */
	@Override
	public EClass getManualPerformerConfiguration()
	{
		return manualPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getPerformerList
	 * <em>Performer List</em>}'.
	 * @return the meta object for the containment reference '<em>Performer List</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getPerformerList()
	 * @see #getManualPerformerConfiguration()
	 */
	@Override
	public EReference getManualPerformerConfiguration_PerformerList()
	{
		return (EReference)manualPerformerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getPerformerOperation
	 * <em>Performer Operation</em>}'.
	 * @return the meta object for the containment reference '<em>Performer Operation</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getPerformerOperation()
	 * @see #getManualPerformerConfiguration()
	 */
	@Override
	public EReference getManualPerformerConfiguration_PerformerOperation()
	{
		return (EReference)manualPerformerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getActivityDefinition
	 * <em>Activity Definition</em>}'.
	 * @return the meta object for the attribute '<em>Activity Definition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration#getActivityDefinition()
	 * @see #getManualPerformerConfiguration()
	 */
	@Override
	public EAttribute getManualPerformerConfiguration_ActivityDefinition()
	{
		return (EAttribute)manualPerformerConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration
	 * <em>Outbound Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Outbound Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration
	 */
	@Override
	public EClass getOutboundPerformerConfiguration()
	{
		return outboundPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getPerformer
	 * <em>Performer</em>}'.
	 * @return the meta object for the containment reference '<em>Performer</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getPerformer()
	 * @see #getOutboundPerformerConfiguration()
	 */
	@Override
	public EReference getOutboundPerformerConfiguration_Performer()
	{
		return (EReference)outboundPerformerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getSaveExectionResults
	 * <em>Save Exection Results</em>}'.
	 * @return the meta object for the attribute '<em>Save Exection Results</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getSaveExectionResults()
	 * @see #getOutboundPerformerConfiguration()
	 */
	@Override
	public EAttribute getOutboundPerformerConfiguration_SaveExectionResults()
	{
		return (EAttribute)outboundPerformerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getTimeout
	 * <em>Timeout</em>}'.
	 * @return the meta object for the attribute '<em>Timeout</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getTimeout()
	 * @see #getOutboundPerformerConfiguration()
	 */
	@Override
	public EAttribute getOutboundPerformerConfiguration_Timeout()
	{
		return (EAttribute)outboundPerformerConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getMethodFailure
	 * <em>Method Failure</em>}'.
	 * @return the meta object for the containment reference '<em>Method Failure</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration#getMethodFailure()
	 * @see #getOutboundPerformerConfiguration()
	 */
	@Override
	public EReference getOutboundPerformerConfiguration_MethodFailure()
	{
		return (EReference)outboundPerformerConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration
	 * <em>No Op Outbound Performer Configuration</em>}'.
	 * @return the meta object for class '<em>No Op Outbound Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration
	 */
	@Override
	public EClass getNoOpOutboundPerformerConfiguration()
	{
		return noOpOutboundPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration
	 * <em>Act Def Based Outbound Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Act Def Based Outbound Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration
	 */
	@Override
	public EClass getActDefBasedOutboundPerformerConfiguration()
	{
		return actDefBasedOutboundPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration#getMethod
	 * <em>Method</em>}'.
	 * @return the meta object for the containment reference '<em>Method</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration#getMethod()
	 * @see #getActDefBasedOutboundPerformerConfiguration()
	 */
	@Override
	public EReference getActDefBasedOutboundPerformerConfiguration_Method()
	{
		return (EReference)actDefBasedOutboundPerformerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration#getActivityDefinition
	 * <em>Activity Definition</em>}'.
	 * @return the meta object for the attribute '<em>Activity Definition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration#getActivityDefinition()
	 * @see #getActDefBasedOutboundPerformerConfiguration()
	 */
	@Override
	public EAttribute getActDefBasedOutboundPerformerConfiguration_ActivityDefinition()
	{
		return (EAttribute)actDefBasedOutboundPerformerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration
	 * <em>Svc Def Based Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Svc Def Based Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration
	 */
	@Override
	public EClass getSvcDefBasedPerformerConfiguration()
	{
		return svcDefBasedPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration#getServiceDefinition
	 * <em>Service Definition</em>}'.
	 * @return the meta object for the attribute '<em>Service Definition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration#getServiceDefinition()
	 * @see #getSvcDefBasedPerformerConfiguration()
	 */
	@Override
	public EAttribute getSvcDefBasedPerformerConfiguration_ServiceDefinition()
	{
		return (EAttribute)svcDefBasedPerformerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration#getServiceBinding
	 * <em>Service Binding</em>}'.
	 * @return the meta object for the containment reference '<em>Service Binding</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration#getServiceBinding()
	 * @see #getSvcDefBasedPerformerConfiguration()
	 */
	@Override
	public EReference getSvcDefBasedPerformerConfiguration_ServiceBinding()
	{
		return (EReference)svcDefBasedPerformerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration
	 * <em>Svc Def Based Outbound Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Svc Def Based Outbound Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration
	 */
	@Override
	public EClass getSvcDefBasedOutboundPerformerConfiguration()
	{
		return svcDefBasedOutboundPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration
	 * <em>Inbound Initiate Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Inbound Initiate Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration
	 */
	@Override
	public EClass getInboundInitiatePerformerConfiguration()
	{
		return inboundInitiatePerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration
	 * <em>Default Initiate Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Default Initiate Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration
	 */
	@Override
	public EClass getDefaultInitiatePerformerConfiguration()
	{
		return defaultInitiatePerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration#getPerformerList
	 * <em>Performer List</em>}'.
	 * @return the meta object for the containment reference '<em>Performer List</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration#getPerformerList()
	 * @see #getDefaultInitiatePerformerConfiguration()
	 */
	@Override
	public EReference getDefaultInitiatePerformerConfiguration_PerformerList()
	{
		return (EReference)defaultInitiatePerformerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration#getPerformerOperation
	 * <em>Performer Operation</em>}'.
	 * @return the meta object for the containment reference '<em>Performer Operation</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration#getPerformerOperation()
	 * @see #getDefaultInitiatePerformerConfiguration()
	 */
	@Override
	public EReference getDefaultInitiatePerformerConfiguration_PerformerOperation()
	{
		return (EReference)defaultInitiatePerformerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration
	 * <em>Inbound Step Performer Configuration</em>}'.
	 * @return the meta object for class '<em>Inbound Step Performer Configuration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration
	 */
	@Override
	public EClass getInboundStepPerformerConfiguration()
	{
		return inboundStepPerformerConfigurationEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.MethodFailureOptions
	 * <em>Method Failure Options</em>}'.
	 * @return the meta object for class '<em>Method Failure Options</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.MethodFailureOptions
	 */
	@Override
	public EClass getMethodFailureOptions()
	{
		return methodFailureOptionsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getRetryInterval
	 * <em>Retry Interval</em>}'.
	 * @return the meta object for the attribute '<em>Retry Interval</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getRetryInterval()
	 * @see #getMethodFailureOptions()
	 */
	@Override
	public EAttribute getMethodFailureOptions_RetryInterval()
	{
		return (EAttribute)methodFailureOptionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getMaxRetry
	 * <em>Max Retry</em>}'.
	 * @return the meta object for the attribute '<em>Max Retry</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getMaxRetry()
	 * @see #getMethodFailureOptions()
	 */
	@Override
	public EAttribute getMethodFailureOptions_MaxRetry()
	{
		return (EAttribute)methodFailureOptionsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getAction
	 * <em>Action</em>}'.
	 * @return the meta object for the attribute '<em>Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.MethodFailureOptions#getAction()
	 * @see #getMethodFailureOptions()
	 */
	@Override
	public EAttribute getMethodFailureOptions_Action()
	{
		return (EAttribute)methodFailureOptionsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.PerformerOperation
	 * <em>Performer Operation</em>}'.
	 * @return the meta object for class '<em>Performer Operation</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerOperation
	 */
	@Override
	public EClass getPerformerOperation()
	{
		return performerOperationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerOperation#isCanDelegateWork
	 * <em>Can Delegate Work</em>}'.
	 * @return the meta object for the attribute '<em>Can Delegate Work</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerOperation#isCanDelegateWork()
	 * @see #getPerformerOperation()
	 */
	@Override
	public EAttribute getPerformerOperation_CanDelegateWork()
	{
		return (EAttribute)performerOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerOperation#getDelegationFailureOption
	 * <em>Delegation Failure Option</em>}'.
	 * @return the meta object for the attribute '<em>Delegation Failure Option</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerOperation#getDelegationFailureOption()
	 * @see #getPerformerOperation()
	 */
	@Override
	public EAttribute getPerformerOperation_DelegationFailureOption()
	{
		return (EAttribute)performerOperationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerOperation#isCanSomeoneRepeatThisActivity
	 * <em>Can Someone Repeat This Activity</em>}'.
	 * @return the meta object for the attribute '<em>Can Someone Repeat This Activity</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerOperation#isCanSomeoneRepeatThisActivity()
	 * @see #getPerformerOperation()
	 */
	@Override
	public EAttribute getPerformerOperation_CanSomeoneRepeatThisActivity()
	{
		return (EAttribute)performerOperationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerOperation#isSignOffRequired
	 * <em>Sign Off Required</em>}'.
	 * @return the meta object for the attribute '<em>Sign Off Required</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerOperation#isSignOffRequired()
	 * @see #getPerformerOperation()
	 */
	@Override
	public EAttribute getPerformerOperation_SignOffRequired()
	{
		return (EAttribute)performerOperationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Transition
	 * <em>Transition</em>}'.
	 * @return the meta object for class '<em>Transition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Transition
	 */
	@Override
	public EClass getTransition()
	{
		return transitionEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.AllFlowsTransition
	 * <em>All Flows Transition</em>}'.
	 * @return the meta object for class '<em>All Flows Transition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.AllFlowsTransition
	 */
	@Override
	public EClass getAllFlowsTransition()
	{
		return allFlowsTransitionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.AllFlowsTransition#getMinNumOfPerformersToCompleteTask
	 * <em>Min Num Of Performers To Complete Task</em>}'.
	 * @return the meta object for the attribute '<em>Min Num Of Performers To Complete Task</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.AllFlowsTransition#getMinNumOfPerformersToCompleteTask()
	 * @see #getAllFlowsTransition()
	 */
	@Override
	public EAttribute getAllFlowsTransition_MinNumOfPerformersToCompleteTask()
	{
		return (EAttribute)allFlowsTransitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition
	 * <em>Performer Choosen Transition</em>}'.
	 * @return the meta object for class '<em>Performer Choosen Transition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition
	 */
	@Override
	public EClass getPerformerChoosenTransition()
	{
		return performerChoosenTransitionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getMinNumOfPerformersToCompleteTask
	 * <em>Min Num Of Performers To Complete Task</em>}'.
	 * @return the meta object for the attribute '<em>Min Num Of Performers To Complete Task</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getMinNumOfPerformersToCompleteTask()
	 * @see #getPerformerChoosenTransition()
	 */
	@Override
	public EAttribute getPerformerChoosenTransition_MinNumOfPerformersToCompleteTask()
	{
		return (EAttribute)performerChoosenTransitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getMaxNumOfSelectableActivities
	 * <em>Max Num Of Selectable Activities</em>}'.
	 * @return the meta object for the attribute '<em>Max Num Of Selectable Activities</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getMaxNumOfSelectableActivities()
	 * @see #getPerformerChoosenTransition()
	 */
	@Override
	public EAttribute getPerformerChoosenTransition_MaxNumOfSelectableActivities()
	{
		return (EAttribute)performerChoosenTransitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getTransitionType
	 * <em>Transition Type</em>}'.
	 * @return the meta object for the attribute '<em>Transition Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition#getTransitionType()
	 * @see #getPerformerChoosenTransition()
	 */
	@Override
	public EAttribute getPerformerChoosenTransition_TransitionType()
	{
		return (EAttribute)performerChoosenTransitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.ConditionalTransition
	 * <em>Conditional Transition</em>}'.
	 * @return the meta object for class '<em>Conditional Transition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ConditionalTransition
	 */
	@Override
	public EClass getConditionalTransition()
	{
		return conditionalTransitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.ConditionalTransition#getResolver
	 * <em>Resolver</em>}'.
	 * @return the meta object for the containment reference '<em>Resolver</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ConditionalTransition#getResolver()
	 * @see #getConditionalTransition()
	 */
	@Override
	public EReference getConditionalTransition_Resolver()
	{
		return (EReference)conditionalTransitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Timers
	 * <em>Timers</em>}'.
	 * @return the meta object for class '<em>Timers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Timers
	 */
	@Override
	public EClass getTimers()
	{
		return timersEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Timers#getTimerEvents
	 * <em>Timer Events</em>}'.
	 * @return the meta object for the containment reference list '<em>Timer Events</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Timers#getTimerEvents()
	 * @see #getTimers()
	 */
	@Override
	public EReference getTimers_TimerEvents()
	{
		return (EReference)timersEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.Timers#getDueDataTimerEvent
	 * <em>Due Data Timer Event</em>}'.
	 * @return the meta object for the reference '<em>Due Data Timer Event</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Timers#getDueDataTimerEvent()
	 * @see #getTimers()
	 */
	@Override
	public EReference getTimers_DueDataTimerEvent()
	{
		return (EReference)timersEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.Timers#getRepeatTimers
	 * <em>Repeat Timers</em>}'.
	 * @return the meta object for the containment reference list '<em>Repeat Timers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Timers#getRepeatTimers()
	 * @see #getTimers()
	 */
	@Override
	public EReference getTimers_RepeatTimers()
	{
		return (EReference)timersEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.RepeatTimer
	 * <em>Repeat Timer</em>}'.
	 * @return the meta object for class '<em>Repeat Timer</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.RepeatTimer
	 */
	@Override
	public EClass getRepeatTimer()
	{
		return repeatTimerEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.RepeatTimer#getRepeatDuration
	 * <em>Repeat Duration</em>}'.
	 * @return the meta object for the containment reference '<em>Repeat Duration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.RepeatTimer#getRepeatDuration()
	 * @see #getRepeatTimer()
	 */
	@Override
	public EReference getRepeatTimer_RepeatDuration()
	{
		return (EReference)repeatTimerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.RepeatTimer#getRepeatDurationType
	 * <em>Repeat Duration Type</em>}'.
	 * @return the meta object for the attribute '<em>Repeat Duration Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.RepeatTimer#getRepeatDurationType()
	 * @see #getRepeatTimer()
	 */
	@Override
	public EAttribute getRepeatTimer_RepeatDurationType()
	{
		return (EAttribute)repeatTimerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.RepeatTimer#getTimerEvent
	 * <em>Timer Event</em>}'.
	 * @return the meta object for the reference '<em>Timer Event</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.RepeatTimer#getTimerEvent()
	 * @see #getRepeatTimer()
	 */
	@Override
	public EReference getRepeatTimer_TimerEvent()
	{
		return (EReference)repeatTimerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.TimerEvent
	 * <em>Timer Event</em>}'.
	 * @return the meta object for class '<em>Timer Event</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent
	 */
	@Override
	public EClass getTimerEvent()
	{
		return timerEventEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.TimerEvent#getName
	 * <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent#getName()
	 * @see #getTimerEvent()
	 */
	@Override
	public EAttribute getTimerEvent_Name()
	{
		return (EAttribute)timerEventEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.TimerEvent#getTimerType
	 * <em>Timer Type</em>}'.
	 * @return the meta object for the attribute '<em>Timer Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent#getTimerType()
	 * @see #getTimerEvent()
	 */
	@Override
	public EAttribute getTimerEvent_TimerType()
	{
		return (EAttribute)timerEventEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.TimerEvent#getAction
	 * <em>Action</em>}'.
	 * @return the meta object for the containment reference list '<em>Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent#getAction()
	 * @see #getTimerEvent()
	 */
	@Override
	public EReference getTimerEvent_Action()
	{
		return (EReference)timerEventEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.TimerEvent#getDuration
	 * <em>Duration</em>}'.
	 * @return the meta object for the containment reference '<em>Duration</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent#getDuration()
	 * @see #getTimerEvent()
	 */
	@Override
	public EReference getTimerEvent_Duration()
	{
		return (EReference)timerEventEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.TimerEvent#getDurationType
	 * <em>Duration Type</em>}'.
	 * @return the meta object for the attribute '<em>Duration Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerEvent#getDurationType()
	 * @see #getTimerEvent()
	 */
	@Override
	public EAttribute getTimerEvent_DurationType()
	{
		return (EAttribute)timerEventEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>Event Type To EMail Template Map Entry</em>}'.
	 * @return the meta object for class '<em>Event Type To EMail Template Map Entry</em>'.
	 * @see java.util.Map.Entry
	 */
	@Override
	public EClass getEventTypeToEMailTemplateMapEntry()
	{
		return eventTypeToEMailTemplateMapEntryEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry#getKey <em>Key</em>}'.
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry#getKey()
	 * @see #getEventTypeToEMailTemplateMapEntry()
	 */
	@Override
	public EAttribute getEventTypeToEMailTemplateMapEntry_Key()
	{
		return (EAttribute)eventTypeToEMailTemplateMapEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry#getValue <em>Value</em>}'.
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see java.util.Map.Entry#getValue()
	 * @see #getEventTypeToEMailTemplateMapEntry()
	 */
	@Override
	public EAttribute getEventTypeToEMailTemplateMapEntry_Value()
	{
		return (EAttribute)eventTypeToEMailTemplateMapEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.InvokeServiceAction
	 * <em>Invoke Service Action</em>}'.
	 * @return the meta object for class '<em>Invoke Service Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.InvokeServiceAction
	 */
	@Override
	public EClass getInvokeServiceAction()
	{
		return invokeServiceActionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.InvokeServiceAction#getServiceBinding
	 * <em>Service Binding</em>}'.
	 * @return the meta object for the containment reference '<em>Service Binding</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.InvokeServiceAction#getServiceBinding()
	 * @see #getInvokeServiceAction()
	 */
	@Override
	public EReference getInvokeServiceAction_ServiceBinding()
	{
		return (EReference)invokeServiceActionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.SendNotificationAction
	 * <em>Send Notification Action</em>}'.
	 * @return the meta object for class '<em>Send Notification Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SendNotificationAction
	 */
	@Override
	public EClass getSendNotificationAction()
	{
		return sendNotificationActionEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.SendNotificationAction#getUsers
	 * <em>Users</em>}'.
	 * @return the meta object for the containment reference list '<em>Users</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SendNotificationAction#getUsers()
	 * @see #getSendNotificationAction()
	 */
	@Override
	public EReference getSendNotificationAction_Users()
	{
		return (EReference)sendNotificationActionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.SendNotificationAction#getEmailTemplate
	 * <em>Email Template</em>}'.
	 * @return the meta object for the attribute '<em>Email Template</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.SendNotificationAction#getEmailTemplate()
	 * @see #getSendNotificationAction()
	 */
	@Override
	public EAttribute getSendNotificationAction_EmailTemplate()
	{
		return (EAttribute)sendNotificationActionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.DelegateTaskAction
	 * <em>Delegate Task Action</em>}'.
	 * @return the meta object for class '<em>Delegate Task Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DelegateTaskAction
	 */
	@Override
	public EClass getDelegateTaskAction()
	{
		return delegateTaskActionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.DelegateTaskAction#getPerformer
	 * <em>Performer</em>}'.
	 * @return the meta object for the containment reference '<em>Performer</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DelegateTaskAction#getPerformer()
	 * @see #getDelegateTaskAction()
	 */
	@Override
	public EReference getDelegateTaskAction_Performer()
	{
		return (EReference)delegateTaskActionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.CompleteTaskAction
	 * <em>Complete Task Action</em>}'.
	 * @return the meta object for class '<em>Complete Task Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.CompleteTaskAction
	 */
	@Override
	public EClass getCompleteTaskAction()
	{
		return completeTaskActionEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.PerformerList
	 * <em>Performer List</em>}'.
	 * @return the meta object for class '<em>Performer List</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerList
	 */
	@Override
	public EClass getPerformerList()
	{
		return performerListEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.PerformerList#getPerformers
	 * <em>Performers</em>}'.
	 * @return the meta object for the containment reference list '<em>Performers</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerList#getPerformers()
	 * @see #getPerformerList()
	 */
	@Override
	public EReference getPerformerList_Performers()
	{
		return (EReference)performerListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.PerformerList#getAssignmentPolicy
	 * <em>Assignment Policy</em>}'.
	 * @return the meta object for the attribute '<em>Assignment Policy</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.PerformerList#getAssignmentPolicy()
	 * @see #getPerformerList()
	 */
	@Override
	public EAttribute getPerformerList_AssignmentPolicy()
	{
		return (EAttribute)performerListEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Performer
	 * <em>Performer</em>}'.
	 * @return the meta object for class '<em>Performer</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Performer
	 */
	@Override
	public EClass getPerformer()
	{
		return performerEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.emc.xcp.model.processmodel.activity.Performer#getDataResolutionConfig
	 * <em>Data Resolution Config</em>}'.
	 * @return the meta object for the containment reference '<em>Data Resolution Config</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Performer#getDataResolutionConfig()
	 * @see #getPerformer()
	 */
	@Override
	public EReference getPerformer_DataResolutionConfig()
	{
		return (EReference)performerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.User <em>User</em>}'.
	 * @return the meta object for class '<em>User</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.User
	 */
	@Override
	public EClass getUser()
	{
		return userEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Group <em>Group</em>}'.
	 * @return the meta object for class '<em>Group</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Group
	 */
	@Override
	public EClass getGroup()
	{
		return groupEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Group#getPolicy
	 * <em>Policy</em>}'.
	 * @return the meta object for the attribute '<em>Policy</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Group#getPolicy()
	 * @see #getGroup()
	 */
	@Override
	public EAttribute getGroup_Policy()
	{
		return (EAttribute)groupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.WorkQueue
	 * <em>Work Queue</em>}'.
	 * @return the meta object for class '<em>Work Queue</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.WorkQueue
	 */
	@Override
	public EClass getWorkQueue()
	{
		return workQueueEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.WorkQueue#getTaskPriorityModule
	 * <em>Task Priority Module</em>}'.
	 * @return the meta object for the reference '<em>Task Priority Module</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.WorkQueue#getTaskPriorityModule()
	 * @see #getWorkQueue()
	 */
	@Override
	public EReference getWorkQueue_TaskPriorityModule()
	{
		return (EReference)workQueueEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.WorkQueue#getSkillSetServiceDefinition
	 * <em>Skill Set Service Definition</em>}'.
	 * @return the meta object for the attribute '<em>Skill Set Service Definition</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.WorkQueue#getSkillSetServiceDefinition()
	 * @see #getWorkQueue()
	 */
	@Override
	public EAttribute getWorkQueue_SkillSetServiceDefinition()
	{
		return (EAttribute)workQueueEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.WorkQueue#getTaskPriorityModuleUrn
	 * <em>Task Priority Module Urn</em>}'.
	 * @see #getWorkQueue()
	 */
	@Override
	public EAttribute getWorkQueue_TaskPriorityModuleUrn()
	{
		return (EAttribute)workQueueEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.Calendar
	 * <em>Calendar</em>}'.
	 * @return the meta object for class '<em>Calendar</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Calendar
	 */
	@Override
	public EClass getCalendar()
	{
		return calendarEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.processmodel.activity.Calendar#getFlag
	 * <em>Flag</em>}'.
	 * @return the meta object for the attribute '<em>Flag</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Calendar#getFlag()
	 * @see #getCalendar()
	 */
	@Override
	public EAttribute getCalendar_Flag()
	{
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.emc.xcp.model.processmodel.activity.Calendar#getCalendar
	 * <em>Calendar</em>}'.
	 * @return the meta object for the reference '<em>Calendar</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Calendar#getCalendar()
	 * @see #getCalendar()
	 */
	@Override
	public EReference getCalendar_Calendar()
	{
		return (EReference)calendarEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.processmodel.activity.TaskContract
	 * <em>Task Contract</em>}'.
	 * @return the meta object for class '<em>Task Contract</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TaskContract
	 */
	@Override
	public EClass getTaskContract()
	{
		return taskContractEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.emc.xcp.model.processmodel.activity.TaskContract#getDataServiceContracts
	 * <em>Data Service Contracts</em>}'.
	 * @return the meta object for the containment reference list '<em>Data Service Contracts</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TaskContract#getDataServiceContracts()
	 * @see #getTaskContract()
	 */
	@Override
	public EReference getTaskContract_DataServiceContracts()
	{
		return (EReference)taskContractEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.ActivityType
	 * <em>Activity Type</em>}'.
	 * @return the meta object for enum '<em>Activity Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ActivityType
	 */
	@Override
	public EEnum getActivityType()
	{
		return activityTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.ResolveType
	 * <em>Resolve Type</em>}'.
	 * @return the meta object for enum '<em>Resolve Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ResolveType
	 */
	@Override
	public EEnum getResolveType()
	{
		return resolveTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.ControlFlag
	 * <em>Control Flag</em>}'.
	 * @return the meta object for enum '<em>Control Flag</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ControlFlag
	 */
	@Override
	public EEnum getControlFlag()
	{
		return controlFlagEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.Priority
	 * <em>Priority</em>}'.
	 * @return the meta object for enum '<em>Priority</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.Priority
	 */
	@Override
	public EEnum getPriority()
	{
		return priorityEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.FailureAction
	 * <em>Failure Action</em>}'.
	 * @return the meta object for enum '<em>Failure Action</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.FailureAction
	 */
	@Override
	public EEnum getFailureAction()
	{
		return failureActionEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.DelegationFailureOptions
	 * <em>Delegation Failure Options</em>}'.
	 * @return the meta object for enum '<em>Delegation Failure Options</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DelegationFailureOptions
	 */
	@Override
	public EEnum getDelegationFailureOptions()
	{
		return delegationFailureOptionsEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.ManualTransitionType
	 * <em>Manual Transition Type</em>}'.
	 * @return the meta object for enum '<em>Manual Transition Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.ManualTransitionType
	 */
	@Override
	public EEnum getManualTransitionType()
	{
		return manualTransitionTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.DurationType
	 * <em>Duration Type</em>}'.
	 * @return the meta object for enum '<em>Duration Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.DurationType
	 */
	@Override
	public EEnum getDurationType()
	{
		return durationTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.EventType <em>Event Type</em>}'.
	 * @return the meta object for enum '<em>Event Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.EventType
	 */
	@Override
	public EEnum getEventType()
	{
		return eventTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.TimerType
	 * <em>Timer Type</em>}'.
	 * @return the meta object for enum '<em>Timer Type</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.TimerType
	 */
	@Override
	public EEnum getTimerType()
	{
		return timerTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.GroupPolicy
	 * <em>Group Policy</em>}'.
	 * @return the meta object for enum '<em>Group Policy</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.GroupPolicy
	 */
	@Override
	public EEnum getGroupPolicy()
	{
		return groupPolicyEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.AssignmentPolicy
	 * <em>Assignment Policy</em>}'.
	 * @return the meta object for enum '<em>Assignment Policy</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.AssignmentPolicy
	 */
	@Override
	public EEnum getAssignmentPolicy()
	{
		return assignmentPolicyEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.processmodel.activity.CalendarFlag
	 * <em>Calendar Flag</em>}'.
	 * @return the meta object for enum '<em>Calendar Flag</em>'.
	 * @see com.emc.xcp.model.processmodel.activity.CalendarFlag
	 */
	@Override
	public EEnum getCalendarFlag()
	{
		return calendarFlagEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.seldevia.bpm.rtutil.ActivityDefinition
	 * <em>Activity Definition</em>}'.
	 * @return the meta object for data type '<em>Activity Definition</em>'.
	 * @see com.seldevia.bpm.rtutil.ActivityDefinition
	 */
	@Override
	public EDataType getActivityDefinition()
	{
		return activityDefinitionEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public ActivityFactory getActivityFactory()
	{
		// The cast holds because the constructor passes ActivityFactory.eINSTANCE as this
		// package's factory.
		return (ActivityFactory)getEFactoryInstance();
	}

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but
	 * its first.
	 */
	public void createPackageContents()
	{
		if (isCreated)
		{
			return;
		}
		// The flag is set before any content is built, so a call that re-enters during creation
		// returns at once instead of creating a second set of classes and features.
		isCreated = true;

		// Create classes and their features
		activityEClass = createEClass(ActivityPackage.ACTIVITY);
		// The create calls for each class must stay in the same order as the get(n) positions its
		// getters use. For Activity this is 0 to 23: name, activityType, description, priority,
		// then the references. Attributes and references are interleaved exactly as the getters
		// expect.
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__NAME);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__ACTIVITY_TYPE);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__DESCRIPTION);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__PRIORITY);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__TRIGGER);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__TRANSITION);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__TIMERS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__CALENDAR);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__UIINFO);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__EMAIL_TEMPLATE_MAP);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__PERFORMER_CONFIG);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__AUTO_LAUNCH_PACKAGE);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__PACKAGE_CHARACTERISTICS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__VARIABLE_CHARACTERISTICS);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__TASK_NAME);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__TASK_INSTRUCTIONS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__TASK_FORM);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__SOURCE_FLOWS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__DEST_FLOWS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__PARENT_PROCESS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__PARENT_GROUP);
		createEAttribute(activityEClass, ActivityPackage.ACTIVITY__STORAGE_ID);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__EVENT_CONFIGS);
		createEReference(activityEClass, ActivityPackage.ACTIVITY__TASK_CONTRACT);

		// The getters for ActivityTemplate read positions 0 to 11 of its own feature list. The
		// number passed here is the feature id, and it does not start at 0. This block still
		// creates twelve features, in the order storageId, description, definitionState, trigger
		// and onward to uiinfo.
		activityTemplateEClass = createEClass(ActivityPackage.ACTIVITY_TEMPLATE);
		createEAttribute(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__STORAGE_ID);
		createEAttribute(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__DESCRIPTION);
		createEAttribute(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__DEFINITION_STATE);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__TRIGGER);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__TIMERS);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__CALENDAR);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__PERFORMER_CONFIG);
		createEAttribute(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__TASK_NAME);
		createEAttribute(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__TASK_FORM);
		createEReference(activityTemplateEClass, ActivityPackage.ACTIVITY_TEMPLATE__UIINFO);

		activityGroupEClass = createEClass(ActivityPackage.ACTIVITY_GROUP);
		createEAttribute(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__NAME);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__TIMERS);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__ACTIVITIES);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__UIINFO);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__NOTES);
		createEAttribute(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__STORAGE_ID);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__PARENT_PROCESS);
		createEReference(activityGroupEClass, ActivityPackage.ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP);

		triggerEClass = createEClass(ActivityPackage.TRIGGER);
		createEAttribute(triggerEClass, ActivityPackage.TRIGGER__NUM_OF_INPUT_FLOWS);
		createEAttribute(triggerEClass, ActivityPackage.TRIGGER__EXPECTED_EVENT_NAME);
		createEAttribute(triggerEClass, ActivityPackage.TRIGGER__CAN_RUN_MULTIPLE_TIMES);

		performerConfigurationEClass = createEClass(ActivityPackage.PERFORMER_CONFIGURATION);

		manualPerformerConfigurationEClass = createEClass(ActivityPackage.MANUAL_PERFORMER_CONFIGURATION);
		createEReference(manualPerformerConfigurationEClass, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST);
		createEReference(manualPerformerConfigurationEClass, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION);
		createEAttribute(manualPerformerConfigurationEClass, ActivityPackage.MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION);

		outboundPerformerConfigurationEClass = createEClass(ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION);
		createEReference(outboundPerformerConfigurationEClass, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER);
		createEAttribute(outboundPerformerConfigurationEClass, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS);
		createEAttribute(outboundPerformerConfigurationEClass, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT);
		createEReference(outboundPerformerConfigurationEClass, ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE);

		noOpOutboundPerformerConfigurationEClass = createEClass(ActivityPackage.NO_OP_OUTBOUND_PERFORMER_CONFIGURATION);

		actDefBasedOutboundPerformerConfigurationEClass =
				createEClass(ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION);
		// This class's getters read method at position 0 and activityDefinition at position 1 of
		// its own list. That holds because these are the only two features created for it, in this
		// order.
		createEReference(actDefBasedOutboundPerformerConfigurationEClass,
				ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD);
		createEAttribute(actDefBasedOutboundPerformerConfigurationEClass,
				ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION);

		svcDefBasedPerformerConfigurationEClass = createEClass(ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION);
		createEAttribute(svcDefBasedPerformerConfigurationEClass,
				ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_DEFINITION);
		createEReference(svcDefBasedPerformerConfigurationEClass,
				ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_BINDING);

		svcDefBasedOutboundPerformerConfigurationEClass = createEClass(ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION);

		inboundInitiatePerformerConfigurationEClass = createEClass(ActivityPackage.INBOUND_INITIATE_PERFORMER_CONFIGURATION);

		inboundStepPerformerConfigurationEClass = createEClass(ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION);

		defaultInitiatePerformerConfigurationEClass = createEClass(ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION);
		createEReference(defaultInitiatePerformerConfigurationEClass,
				ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST);
		createEReference(defaultInitiatePerformerConfigurationEClass,
				ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION);

		methodFailureOptionsEClass = createEClass(ActivityPackage.METHOD_FAILURE_OPTIONS);
		createEAttribute(methodFailureOptionsEClass, ActivityPackage.METHOD_FAILURE_OPTIONS__RETRY_INTERVAL);
		createEAttribute(methodFailureOptionsEClass, ActivityPackage.METHOD_FAILURE_OPTIONS__MAX_RETRY);
		createEAttribute(methodFailureOptionsEClass, ActivityPackage.METHOD_FAILURE_OPTIONS__ACTION);

		performerOperationEClass = createEClass(ActivityPackage.PERFORMER_OPERATION);
		createEAttribute(performerOperationEClass, ActivityPackage.PERFORMER_OPERATION__CAN_DELEGATE_WORK);
		createEAttribute(performerOperationEClass, ActivityPackage.PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION);
		createEAttribute(performerOperationEClass, ActivityPackage.PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY);
		createEAttribute(performerOperationEClass, ActivityPackage.PERFORMER_OPERATION__SIGN_OFF_REQUIRED);

		transitionEClass = createEClass(ActivityPackage.TRANSITION);

		allFlowsTransitionEClass = createEClass(ActivityPackage.ALL_FLOWS_TRANSITION);
		createEAttribute(allFlowsTransitionEClass, ActivityPackage.ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK);

		performerChoosenTransitionEClass = createEClass(ActivityPackage.PERFORMER_CHOOSEN_TRANSITION);
		createEAttribute(performerChoosenTransitionEClass,
				ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK);
		createEAttribute(performerChoosenTransitionEClass,
				ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES);
		createEAttribute(performerChoosenTransitionEClass, ActivityPackage.PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE);

		conditionalTransitionEClass = createEClass(ActivityPackage.CONDITIONAL_TRANSITION);
		createEReference(conditionalTransitionEClass, ActivityPackage.CONDITIONAL_TRANSITION__RESOLVER);

		timersEClass = createEClass(ActivityPackage.TIMERS);
		createEReference(timersEClass, ActivityPackage.TIMERS__TIMER_EVENTS);
		createEReference(timersEClass, ActivityPackage.TIMERS__DUE_DATA_TIMER_EVENT);
		createEReference(timersEClass, ActivityPackage.TIMERS__REPEAT_TIMERS);

		repeatTimerEClass = createEClass(ActivityPackage.REPEAT_TIMER);
		createEReference(repeatTimerEClass, ActivityPackage.REPEAT_TIMER__REPEAT_DURATION);
		createEAttribute(repeatTimerEClass, ActivityPackage.REPEAT_TIMER__REPEAT_DURATION_TYPE);
		createEReference(repeatTimerEClass, ActivityPackage.REPEAT_TIMER__TIMER_EVENT);

		timerEventEClass = createEClass(ActivityPackage.TIMER_EVENT);
		createEAttribute(timerEventEClass, ActivityPackage.TIMER_EVENT__NAME);
		createEAttribute(timerEventEClass, ActivityPackage.TIMER_EVENT__TIMER_TYPE);
		createEReference(timerEventEClass, ActivityPackage.TIMER_EVENT__ACTION);
		createEReference(timerEventEClass, ActivityPackage.TIMER_EVENT__DURATION);
		createEAttribute(timerEventEClass, ActivityPackage.TIMER_EVENT__DURATION_TYPE);

		eventTypeToEMailTemplateMapEntryEClass = createEClass(ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY);
		createEAttribute(eventTypeToEMailTemplateMapEntryEClass, ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY);
		createEAttribute(eventTypeToEMailTemplateMapEntryEClass, ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE);

		invokeServiceActionEClass = createEClass(ActivityPackage.INVOKE_SERVICE_ACTION);
		createEReference(invokeServiceActionEClass, ActivityPackage.INVOKE_SERVICE_ACTION__SERVICE_BINDING);

		sendNotificationActionEClass = createEClass(ActivityPackage.SEND_NOTIFICATION_ACTION);
		createEReference(sendNotificationActionEClass, ActivityPackage.SEND_NOTIFICATION_ACTION__USERS);
		createEAttribute(sendNotificationActionEClass, ActivityPackage.SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE);

		delegateTaskActionEClass = createEClass(ActivityPackage.DELEGATE_TASK_ACTION);
		createEReference(delegateTaskActionEClass, ActivityPackage.DELEGATE_TASK_ACTION__PERFORMER);

		completeTaskActionEClass = createEClass(ActivityPackage.COMPLETE_TASK_ACTION);

		performerListEClass = createEClass(ActivityPackage.PERFORMER_LIST);
		createEReference(performerListEClass, ActivityPackage.PERFORMER_LIST__PERFORMERS);
		createEAttribute(performerListEClass, ActivityPackage.PERFORMER_LIST__ASSIGNMENT_POLICY);

		performerEClass = createEClass(ActivityPackage.PERFORMER);
		createEReference(performerEClass, ActivityPackage.PERFORMER__DATA_RESOLUTION_CONFIG);

		userEClass = createEClass(ActivityPackage.USER);

		groupEClass = createEClass(ActivityPackage.GROUP);
		// Group's getter reads position 0 of Group's own feature list. This is the only feature
		// created for Group here, so it lands at that position whatever id is passed.
		createEAttribute(groupEClass, ActivityPackage.GROUP__POLICY);

		workQueueEClass = createEClass(ActivityPackage.WORK_QUEUE);
		// WorkQueue's getters read positions 0 and 1 of its own list. These two create calls fill
		// those positions in the order taskPriorityModule, then skillSetServiceDefinition.
		createEReference(workQueueEClass, ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE);
		createEAttribute(workQueueEClass, ActivityPackage.WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION);
		createEAttribute(workQueueEClass, ActivityPackage.WORK_QUEUE__TASK_PRIORITY_MODULE_URN);

		calendarEClass = createEClass(ActivityPackage.CALENDAR);
		createEAttribute(calendarEClass, ActivityPackage.CALENDAR__FLAG);
		createEReference(calendarEClass, ActivityPackage.CALENDAR__CALENDAR);

		taskContractEClass = createEClass(ActivityPackage.TASK_CONTRACT);
		// TaskContract has a single feature here. It becomes position 0 of its own list, which is
		// what getTaskContract_DataServiceContracts reads.
		createEReference(taskContractEClass, ActivityPackage.TASK_CONTRACT__DATA_SERVICE_CONTRACTS);

		// Create enums
		activityTypeEEnum = createEEnum(ActivityPackage.ACTIVITY_TYPE);
		resolveTypeEEnum = createEEnum(ActivityPackage.RESOLVE_TYPE);
		controlFlagEEnum = createEEnum(ActivityPackage.CONTROL_FLAG);
		priorityEEnum = createEEnum(ActivityPackage.PRIORITY);
		failureActionEEnum = createEEnum(ActivityPackage.FAILURE_ACTION);
		delegationFailureOptionsEEnum = createEEnum(ActivityPackage.DELEGATION_FAILURE_OPTIONS);
		manualTransitionTypeEEnum = createEEnum(ActivityPackage.MANUAL_TRANSITION_TYPE);
		durationTypeEEnum = createEEnum(ActivityPackage.DURATION_TYPE);
		eventTypeEEnum = createEEnum(ActivityPackage.EVENT_TYPE);
		timerTypeEEnum = createEEnum(ActivityPackage.TIMER_TYPE);
		groupPolicyEEnum = createEEnum(ActivityPackage.GROUP_POLICY);
		assignmentPolicyEEnum = createEEnum(ActivityPackage.ASSIGNMENT_POLICY);
		calendarFlagEEnum = createEEnum(ActivityPackage.CALENDAR_FLAG);

		// Create data types
		activityDefinitionEDataType = createEDataType(ActivityPackage.ACTIVITY_DEFINITION);
	}

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first.
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
		{
			return;
		}
		// The flag is set before supertypes and features are wired. A call that re-enters while
		// other packages initialize returns at once, so supertypes are not added twice.
		isInitialized = true;

		// Initialize package
		setName("activity");
		setNsPrefix("nsActivity");
		setNsURI("http://seldevia.com/bpm/activity");

		// Obtain other dependent packages
		UiPackage theUiPackage = (UiPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui");
		ProcessPackage theProcessPackage =
				(ProcessPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common");
		// This is a second package named CommonPackage, from another Java package. It is fully
		// qualified so that it does not clash with the imported
		// com.emc.xcp.model.processmodel.common.CommonPackage.
		com.emc.xcp.model.common.CommonPackage theXcpCommonPackage =
				(com.emc.xcp.model.common.CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		ArtifactPackage theArtifactPackage =
				(ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		JavamodulePackage theJavamodulePackage =
				(JavamodulePackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/javamodule");
		AppParameterPackage theAppParameterPackage =
				(AppParameterPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/appconfiguration");
		DataservicecontractPackage theDataservicecontractPackage =
				(DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");

		// Add supertypes to classes
		activityTemplateEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		manualPerformerConfigurationEClass.getESuperTypes().add(getPerformerConfiguration());
		outboundPerformerConfigurationEClass.getESuperTypes().add(getPerformerConfiguration());
		noOpOutboundPerformerConfigurationEClass.getESuperTypes().add(getOutboundPerformerConfiguration());
		actDefBasedOutboundPerformerConfigurationEClass.getESuperTypes().add(getOutboundPerformerConfiguration());
		svcDefBasedPerformerConfigurationEClass.getESuperTypes().add(getPerformerConfiguration());
		svcDefBasedOutboundPerformerConfigurationEClass.getESuperTypes().add(getOutboundPerformerConfiguration());
		// SvcDefBasedOutboundPerformerConfiguration has two supertypes. It takes performer,
		// timeout and failure options from OutboundPerformerConfiguration, and serviceDefinition
		// and serviceBinding from SvcDefBasedPerformerConfiguration.
		svcDefBasedOutboundPerformerConfigurationEClass.getESuperTypes().add(getSvcDefBasedPerformerConfiguration());
		inboundInitiatePerformerConfigurationEClass.getESuperTypes().add(getSvcDefBasedPerformerConfiguration());
		inboundStepPerformerConfigurationEClass.getESuperTypes().add(getSvcDefBasedPerformerConfiguration());
		defaultInitiatePerformerConfigurationEClass.getESuperTypes().add(getPerformerConfiguration());
		allFlowsTransitionEClass.getESuperTypes().add(getTransition());
		performerChoosenTransitionEClass.getESuperTypes().add(getTransition());
		conditionalTransitionEClass.getESuperTypes().add(getTransition());
		invokeServiceActionEClass.getESuperTypes().add(theXcpCommonPackage.getEventAction());
		sendNotificationActionEClass.getESuperTypes().add(theXcpCommonPackage.getEventAction());
		delegateTaskActionEClass.getESuperTypes().add(theXcpCommonPackage.getEventAction());
		completeTaskActionEClass.getESuperTypes().add(theXcpCommonPackage.getEventAction());
		userEClass.getESuperTypes().add(getPerformer());
		groupEClass.getESuperTypes().add(getPerformer());
		workQueueEClass.getESuperTypes().add(getPerformer());
		taskContractEClass.getESuperTypes().add(theArtifactPackage.getDataModel());

		// Initialize classes and features
		initEClass(activityEClass, Activity.class, "Activity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name has lower bound 1, so validation reports an Activity with no name.
		// ActivityGroup.name has the same bound.
		initEAttribute(getActivity_Name(), ecorePackage.getEString(), "name", null, 1, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default "STEP" is parsed against the ActivityType enum, so it must match a literal
		// registered below. Renaming that literal breaks the default.
		initEAttribute(getActivity_ActivityType(), this.getActivityType(), "activityType", "STEP", 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_Description(), ecorePackage.getEString(), "description", null, 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default "Low" must match a literal of the Priority enum registered below.
		initEAttribute(getActivity_Priority(), this.getPriority(), "priority", "Low", 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Trigger(), this.getTrigger(), null, "trigger", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Transition(), this.getTransition(), null, "transition", null, 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Timers(), this.getTimers(), null, "timers", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Calendar(), this.getCalendar(), null, "calendar", null, 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_Uiinfo(), theUiPackage.getActivityUIInfo(), null, "uiinfo", null, 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_EMailTemplateMap(), getEventTypeToEMailTemplateMapEntry(), null, "eMailTemplateMap", null, 0, -1,
				Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_PerformerConfig(), this.getPerformerConfiguration(), null, "performerConfig", null, 0, 1, Activity.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getActivity_AutoLaunchPackage(), theProcessPackage.getPackage(), null, "autoLaunchPackage", null, 0, 1,
				Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_PackageCharacteristics(), theProcessPackage.getPackageCharacteristicMap(), null,
				"packageCharacteristics", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_VariableCharacteristics(), theProcessPackage.getVariableCharacteristicMap(), null,
				"variableCharacteristics", null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivity_TaskInstructions(), ecorePackage.getEString(), "taskInstructions", null, 0, 1, Activity.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_TaskForm(), theCommonPackage.getExternalReference(), null, "taskForm", null, 0, 1, Activity.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// sourceFlows and SequenceFlow.to are two ends of one bidirectional link. Setting either
		// end also updates the other.
		initEReference(getActivity_SourceFlows(), theProcessPackage.getSequenceFlow(), theProcessPackage.getSequenceFlow_To(), "sourceFlows",
				null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// destFlows pairs with SequenceFlow.from. Setting the flow's source activity adds the flow
		// to that activity's destFlows.
		initEReference(getActivity_DestFlows(), theProcessPackage.getSequenceFlow(), theProcessPackage.getSequenceFlow_From(), "destFlows",
				null, 0, -1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentProcess is the opposite end of Process.activities. It is not composite and does
		// not resolve proxies. The activity belongs to whichever process lists it.
		initEReference(getActivity_ParentProcess(), theProcessPackage.getProcess(), theProcessPackage.getProcess_Activities(), "parentProcess",
				null, 0, 1, Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentGroup and ActivityGroup.activities are two ends of one non-containment link. An
		// activity stays contained by its process while also belonging to a group.
		initEReference(getActivity_ParentGroup(), this.getActivityGroup(), this.getActivityGroup_Activities(), "parentGroup", null, 0, 1,
				Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// storageId is transient. It is kept in memory but not written when the model is saved.
		initEAttribute(getActivity_StorageId(), ecorePackage.getEString(), "storageId", null, 0, 1, Activity.class, IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivity_EventConfigs(), theXcpCommonPackage.getEventConfiguration(), null, "eventConfigs", null, 0, -1,
				Activity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Entries in eventConfigs are keyed by their label. Within one activity, the label
		// identifies an entry for lookup and referencing.
		getActivity_EventConfigs().getEKeys().add(theXcpCommonPackage.getEventConfiguration_Label());
		initEReference(getActivity_TaskContract(), this.getTaskContract(), null, "taskContract", null, 0, 1, Activity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activityTemplateEClass, ActivityTemplate.class, "ActivityTemplate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// storageId and definitionState are both transient, so neither survives a save and reload
		// of a template.
		initEAttribute(getActivityTemplate_StorageId(), ecorePackage.getEString(), "storageId", null, 0, 1, ActivityTemplate.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityTemplate_Description(), ecorePackage.getEString(), "description", null, 0, 1, ActivityTemplate.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityTemplate_DefinitionState(), theCommonPackage.getDefinitionState(), "definitionState", null, 0, 1,
				ActivityTemplate.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_Trigger(), this.getTrigger(), null, "trigger", null, 0, 1, ActivityTemplate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_Timers(), this.getTimers(), null, "timers", null, 0, 1, ActivityTemplate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_Calendar(), this.getCalendar(), null, "calendar", null, 0, 1, ActivityTemplate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_EMailTemplateMap(), getEventTypeToEMailTemplateMapEntry(), null, "eMailTemplateMap", null, 0, -1,
				ActivityTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_PerformerConfig(), this.getPerformerConfiguration(), null, "performerConfig", null, 0, 1,
				ActivityTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityTemplate_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, ActivityTemplate.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityTemplate_TaskInstructions(), ecorePackage.getEString(), "taskInstructions", null, 0, 1,
				ActivityTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_TaskForm(), theCommonPackage.getExternalReference(), null, "taskForm", null, 0, 1,
				ActivityTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityTemplate_Uiinfo(), theUiPackage.getActivityTemplateUIInfo(), null, "uiinfo", null, 0, 1,
				ActivityTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activityGroupEClass, ActivityGroup.class, "ActivityGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivityGroup_Name(), ecorePackage.getEString(), "name", null, 1, 1, ActivityGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityGroup_Timers(), this.getTimers(), null, "timers", null, 0, 1, ActivityGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activities is the reverse end of Activity.parentGroup. Adding an activity here sets its
		// parentGroup, and removing it clears that field.
		initEReference(getActivityGroup_Activities(), this.getActivity(), this.getActivity_ParentGroup(), "activities", null, 0, -1,
				ActivityGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getActivityGroup_Uiinfo(), theUiPackage.getActivityGroupUIInfo(), null, "uiinfo", null, 0, 1, ActivityGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// notes pairs with Note.parentGroup in the process package. Like activities, the group
		// references its notes rather than containing them.
		initEReference(getActivityGroup_Notes(), theProcessPackage.getNote(), theProcessPackage.getNote_ParentGroup(), "notes", null, 0, -1,
				ActivityGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivityGroup_StorageId(), ecorePackage.getEString(), "storageId", null, 0, 1, ActivityGroup.class, IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityGroup_ParentProcess(), theProcessPackage.getProcess(), theProcessPackage.getProcess_ActivityGroups(),
				"parentProcess", null, 0, 1, ActivityGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActivityGroup_EMailTemplateMap(), getEventTypeToEMailTemplateMapEntry(), null, "eMailTemplateMap", null, 0, -1,
				ActivityGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(triggerEClass, Trigger.class, "Trigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// numOfInputFlows defaults to -1. No non-negative count is set until one is assigned.
		initEAttribute(getTrigger_NumOfInputFlows(), ecorePackage.getEInt(), "numOfInputFlows", "-1", 0, 1, Trigger.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTrigger_ExpectedEventName(), ecorePackage.getEString(), "expectedEventName", null, 0, 1, Trigger.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTrigger_CanRunMultipleTimes(), ecorePackage.getEBoolean(), "canRunMultipleTimes", null, 0, 1, Trigger.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// PerformerConfiguration is abstract and an interface. Only its concrete subtypes can be
		// created through the factory.
		initEClass(performerConfigurationEClass, PerformerConfiguration.class, "PerformerConfiguration", IS_ABSTRACT,
				IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(manualPerformerConfigurationEClass, ManualPerformerConfiguration.class, "ManualPerformerConfiguration", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// performerList is required on a manual configuration, with bounds 1 to 1. The same
		// reference on DefaultInitiatePerformerConfiguration is optional.
		initEReference(getManualPerformerConfiguration_PerformerList(), this.getPerformerList(), null, "performerList", null, 1, 1,
				ManualPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getManualPerformerConfiguration_PerformerOperation(), this.getPerformerOperation(), null, "performerOperation", null,
				0, 1, ManualPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getManualPerformerConfiguration_ActivityDefinition(), this.getActivityDefinition(), "activityDefinition", null, 0, 1,
				ManualPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// OutboundPerformerConfiguration is abstract but not an interface. The concrete outbound
		// variants share its features.
		initEClass(outboundPerformerConfigurationEClass, OutboundPerformerConfiguration.class, "OutboundPerformerConfiguration", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The outbound performer's type is User, not the abstract Performer, so a Group or
		// WorkQueue cannot be set here.
		initEReference(getOutboundPerformerConfiguration_Performer(), this.getUser(), null, "performer", null, 1, 1,
				OutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutboundPerformerConfiguration_SaveExectionResults(), ecorePackage.getEBoolean(), "saveExectionResults", null, 0, 1,
				OutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutboundPerformerConfiguration_Timeout(), ecorePackage.getEInt(), "timeout", null, 0, 1,
				OutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getOutboundPerformerConfiguration_MethodFailure(), this.getMethodFailureOptions(), null, "methodFailure", null, 0, 1,
				OutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(noOpOutboundPerformerConfigurationEClass, NoOpOutboundPerformerConfiguration.class, "NoOpOutboundPerformerConfiguration",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(actDefBasedOutboundPerformerConfigurationEClass, ActDefBasedOutboundPerformerConfiguration.class,
				"ActDefBasedOutboundPerformerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActDefBasedOutboundPerformerConfiguration_Method(), theCommonPackage.getExternalReference(), null, "method", null, 0,
				1, ActDefBasedOutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getActDefBasedOutboundPerformerConfiguration_ActivityDefinition(), this.getActivityDefinition(), "activityDefinition",
				null, 0, 1, ActDefBasedOutboundPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(svcDefBasedPerformerConfigurationEClass, SvcDefBasedPerformerConfiguration.class, "SvcDefBasedPerformerConfiguration",
				IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSvcDefBasedPerformerConfiguration_ServiceDefinition(), theProcessPackage.getServiceDefinition(),
				"serviceDefinition", null, 0, 1, SvcDefBasedPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSvcDefBasedPerformerConfiguration_ServiceBinding(), theXcpCommonPackage.getServiceBinding(), null, "serviceBinding",
				null, 1, 1, SvcDefBasedPerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(svcDefBasedOutboundPerformerConfigurationEClass, SvcDefBasedOutboundPerformerConfiguration.class,
				"SvcDefBasedOutboundPerformerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(inboundInitiatePerformerConfigurationEClass, InboundInitiatePerformerConfiguration.class,
				"InboundInitiatePerformerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(inboundStepPerformerConfigurationEClass, InboundStepPerformerConfiguration.class, "InboundStepPerformerConfiguration",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(defaultInitiatePerformerConfigurationEClass, DefaultInitiatePerformerConfiguration.class,
				"DefaultInitiatePerformerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDefaultInitiatePerformerConfiguration_PerformerList(), this.getPerformerList(), null, "performerList", null, 0, 1,
				DefaultInitiatePerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefaultInitiatePerformerConfiguration_PerformerOperation(), this.getPerformerOperation(), null,
				"performerOperation", null, 0, 1, DefaultInitiatePerformerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(methodFailureOptionsEClass, MethodFailureOptions.class, "MethodFailureOptions", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMethodFailureOptions_RetryInterval(), ecorePackage.getEInt(), "retryInterval", null, 0, 1,
				MethodFailureOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getMethodFailureOptions_MaxRetry(), ecorePackage.getEInt(), "maxRetry", null, 0, 1, MethodFailureOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMethodFailureOptions_Action(), this.getFailureAction(), "action", null, 0, 1, MethodFailureOptions.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(performerOperationEClass, PerformerOperation.class, "PerformerOperation", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPerformerOperation_CanDelegateWork(), ecorePackage.getEBoolean(), "canDelegateWork", null, 0, 1,
				PerformerOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The default "WorkflowSupervisor" must match a literal of DelegationFailureOptions
		// registered below.
		initEAttribute(getPerformerOperation_DelegationFailureOption(), this.getDelegationFailureOptions(), "delegationFailureOption",
				"WorkflowSupervisor", 0, 1, PerformerOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerformerOperation_CanSomeoneRepeatThisActivity(), ecorePackage.getEBoolean(), "canSomeoneRepeatThisActivity",
				null, 0, 1, PerformerOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerformerOperation_SignOffRequired(), ecorePackage.getEBoolean(), "signOffRequired", null, 0, 1,
				PerformerOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(transitionEClass, Transition.class, "Transition", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(allFlowsTransitionEClass, AllFlowsTransition.class, "AllFlowsTransition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAllFlowsTransition_MinNumOfPerformersToCompleteTask(), ecorePackage.getEInt(),
				"minNumOfPerformersToCompleteTask", "0", 0, 1, AllFlowsTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(performerChoosenTransitionEClass, PerformerChoosenTransition.class, "PerformerChoosenTransition", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The performer-chosen transition defaults to -1 here. AllFlowsTransition defaults the
		// same attribute to 0.
		initEAttribute(getPerformerChoosenTransition_MinNumOfPerformersToCompleteTask(), ecorePackage.getEInt(),
				"minNumOfPerformersToCompleteTask", "-1", 0, 1, PerformerChoosenTransition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerformerChoosenTransition_MaxNumOfSelectableActivities(), ecorePackage.getEInt(), "maxNumOfSelectableActivities",
				null, 0, 1, PerformerChoosenTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerformerChoosenTransition_TransitionType(), this.getManualTransitionType(), "transitionType", null, 0, 1,
				PerformerChoosenTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(conditionalTransitionEClass, ConditionalTransition.class, "ConditionalTransition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConditionalTransition_Resolver(), theXcpCommonPackage.getConditionalResolutionConfig(), null, "resolver", null, 1,
				1, ConditionalTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timersEClass, Timers.class, "Timers", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTimers_TimerEvents(), this.getTimerEvent(), null, "timerEvents", null, 0, -1, Timers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dueDataTimerEvent is a plain reference, not containment. The TimerEvent it points to
		// must be owned elsewhere, normally in this object's timerEvents.
		initEReference(getTimers_DueDataTimerEvent(), this.getTimerEvent(), null, "dueDataTimerEvent", null, 0, 1, Timers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTimers_RepeatTimers(), this.getRepeatTimer(), null, "repeatTimers", null, 0, -1, Timers.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(repeatTimerEClass, RepeatTimer.class, "RepeatTimer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRepeatTimer_RepeatDuration(), theXcpCommonPackage.getExpression(), null, "repeatDuration", null, 0, 1,
				RepeatTimer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRepeatTimer_RepeatDurationType(), this.getDurationType(), "repeatDurationType", null, 0, 1, RepeatTimer.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// timerEvent references a TimerEvent without containing it. The event itself is owned by a
		// Timers.timerEvents list.
		initEReference(getRepeatTimer_TimerEvent(), this.getTimerEvent(), null, "timerEvent", null, 0, 1, RepeatTimer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timerEventEClass, TimerEvent.class, "TimerEvent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTimerEvent_Name(), ecorePackage.getEString(), "name", null, 0, 1, TimerEvent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimerEvent_TimerType(), this.getTimerType(), "timerType", null, 0, 1, TimerEvent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A TimerEvent needs at least one action, and the bounds are 1 to unbounded. An empty
		// action list fails validation.
		initEReference(getTimerEvent_Action(), theXcpCommonPackage.getEventAction(), null, "action", null, 1, -1, TimerEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getTimerEvent_Duration(), theXcpCommonPackage.getExpression(), null, "duration", null, 0, 1, TimerEvent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimerEvent_DurationType(), this.getDurationType(), "durationType", null, 0, 1, TimerEvent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The entry class uses Map.Entry and not a generated class. EMF then treats
		// eMailTemplateMap lists as maps from EventType keys to service-definition values.
		initEClass(eventTypeToEMailTemplateMapEntryEClass, Map.Entry.class, "EventTypeToEMailTemplateMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEventTypeToEMailTemplateMapEntry_Key(), this.getEventType(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventTypeToEMailTemplateMapEntry_Value(), theProcessPackage.getServiceDefinition(), "value", null, 0, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(invokeServiceActionEClass, InvokeServiceAction.class, "InvokeServiceAction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInvokeServiceAction_ServiceBinding(), theXcpCommonPackage.getServiceBinding(), null, "serviceBinding", null, 0, 1,
				InvokeServiceAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sendNotificationActionEClass, SendNotificationAction.class, "SendNotificationAction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A notification needs at least one recipient, with bounds 1 to unbounded.
		initEReference(getSendNotificationAction_Users(), this.getPerformer(), null, "users", null, 1, -1, SendNotificationAction.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSendNotificationAction_EmailTemplate(), theProcessPackage.getServiceDefinition(), "emailTemplate", null, 0, 1,
				SendNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(delegateTaskActionEClass, DelegateTaskAction.class, "DelegateTaskAction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDelegateTaskAction_Performer(), this.getPerformer(), null, "performer", null, 1, 1, DelegateTaskAction.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(completeTaskActionEClass, CompleteTaskAction.class, "CompleteTaskAction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(performerListEClass, PerformerList.class, "PerformerList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A PerformerList must hold at least one performer.
		initEReference(getPerformerList_Performers(), this.getPerformer(), null, "performers", null, 1, -1, PerformerList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// assignmentPolicy is required, with a lower bound of 1, and defaults to "Parallel". That
		// string must match an AssignmentPolicy literal.
		initEAttribute(getPerformerList_AssignmentPolicy(), this.getAssignmentPolicy(), "assignmentPolicy", "Parallel", 1, 1, PerformerList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(performerEClass, Performer.class, "Performer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPerformer_DataResolutionConfig(), theXcpCommonPackage.getDataResolutionConfig(), null, "dataResolutionConfig", null, 1,
				1, Performer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroup_Policy(), this.getGroupPolicy(), "policy", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(workQueueEClass, WorkQueue.class, "WorkQueue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWorkQueue_TaskPriorityModule(), theJavamodulePackage.getJavaModule(), null, "taskPriorityModule", null, 0, 1,
				WorkQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkQueue_SkillSetServiceDefinition(), theProcessPackage.getServiceDefinition(), "skillSetServiceDefinition", null, 0, 1,
				WorkQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkQueue_TaskPriorityModuleUrn(), ecorePackage.getEString(), "taskPriorityModuleUrn", null, 0, 1,
				WorkQueue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calendarEClass, Calendar.class, "Calendar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCalendar_Flag(), this.getCalendarFlag(), "flag", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalendar_Calendar(), theAppParameterPackage.getAppParameter(), null, "calendar", null, 0, 1, Calendar.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskContractEClass, TaskContract.class, "TaskContract", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTaskContract_DataServiceContracts(), theDataservicecontractPackage.getDataServiceContract(), null,
				"dataServiceContracts", null, 0, -1, TaskContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Data service contracts in a TaskContract are keyed by DataModel name. Each name
		// identifies one contract within the list.
		getTaskContract_DataServiceContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());

		// Initialize enums and add enum literals
		initEEnum(activityTypeEEnum, ActivityType.class, "ActivityType");
		addEEnumLiteral(activityTypeEEnum, ActivityType.STEP);
		addEEnumLiteral(activityTypeEEnum, ActivityType.INITIATE);
		addEEnumLiteral(activityTypeEEnum, ActivityType.BEGIN);
		addEEnumLiteral(activityTypeEEnum, ActivityType.END);
		addEEnumLiteral(activityTypeEEnum, ActivityType.EXCEPTION);

		initEEnum(resolveTypeEEnum, ResolveType.class, "ResolveType");
		addEEnumLiteral(resolveTypeEEnum, ResolveType.NORMAL);
		addEEnumLiteral(resolveTypeEEnum, ResolveType.PACKAGE_ALIAS);
		addEEnumLiteral(resolveTypeEEnum, ResolveType.USER_OR_GROUP_ALIAS);

		initEEnum(controlFlagEEnum, ControlFlag.class, "ControlFlag");
		addEEnumLiteral(controlFlagEEnum, ControlFlag.TASK_ASSIGNEDTO_SUPERVISOR);
		addEEnumLiteral(controlFlagEEnum, ControlFlag.TASK_ASSIGNED_TO_ORIGINAL_PERFORMER);

		initEEnum(priorityEEnum, Priority.class, "Priority");
		addEEnumLiteral(priorityEEnum, Priority.LOW);
		addEEnumLiteral(priorityEEnum, Priority.MEDIUM);
		addEEnumLiteral(priorityEEnum, Priority.HIGH);
		addEEnumLiteral(priorityEEnum, Priority.DYNAMIC);

		initEEnum(failureActionEEnum, FailureAction.class, "FailureAction");
		addEEnumLiteral(failureActionEEnum, FailureAction.STOP);
		addEEnumLiteral(failureActionEEnum, FailureAction.CONTINUE);
		addEEnumLiteral(failureActionEEnum, FailureAction.TERMINATE);

		initEEnum(delegationFailureOptionsEEnum, DelegationFailureOptions.class, "DelegationFailureOptions");
		addEEnumLiteral(delegationFailureOptionsEEnum, DelegationFailureOptions.ASSIGN_TO_ORIGINAL_PERFORMER);
		addEEnumLiteral(delegationFailureOptionsEEnum, DelegationFailureOptions.ASSIGN_TO_WORKFLOW_SUPERVISOR);

		initEEnum(manualTransitionTypeEEnum, ManualTransitionType.class, "ManualTransitionType");
		addEEnumLiteral(manualTransitionTypeEEnum, ManualTransitionType.ALL);
		addEEnumLiteral(manualTransitionTypeEEnum, ManualTransitionType.ONLY_REJECT);
		addEEnumLiteral(manualTransitionTypeEEnum, ManualTransitionType.ONLY_FORWARD);
		addEEnumLiteral(manualTransitionTypeEEnum, ManualTransitionType.ANY_REJECT);
		addEEnumLiteral(manualTransitionTypeEEnum, ManualTransitionType.ANY_FORWARD);

		initEEnum(durationTypeEEnum, DurationType.class, "DurationType");
		addEEnumLiteral(durationTypeEEnum, DurationType.MINS);
		addEEnumLiteral(durationTypeEEnum, DurationType.HOURS);
		addEEnumLiteral(durationTypeEEnum, DurationType.DAYS);

		initEEnum(eventTypeEEnum, EventType.class, "EventType");
		addEEnumLiteral(eventTypeEEnum, EventType.PRE_TIMER_EXPIRED);
		addEEnumLiteral(eventTypeEEnum, EventType.POST_TIMER_EXPIRED);
		addEEnumLiteral(eventTypeEEnum, EventType.ACTIVITY_INSTANCE_STATE_CHANGED);
		addEEnumLiteral(eventTypeEEnum, EventType.WORKITEM_STARTED);
		addEEnumLiteral(eventTypeEEnum, EventType.WORKITEM_DELEGATED);

		initEEnum(timerTypeEEnum, TimerType.class, "TimerType");
		addEEnumLiteral(timerTypeEEnum, TimerType.PRE_TIMER);
		addEEnumLiteral(timerTypeEEnum, TimerType.POST_TIMER);

		initEEnum(groupPolicyEEnum, GroupPolicy.class, "GroupPolicy");
		addEEnumLiteral(groupPolicyEEnum, GroupPolicy.ALL);
		addEEnumLiteral(groupPolicyEEnum, GroupPolicy.ANY);
		addEEnumLiteral(groupPolicyEEnum, GroupPolicy.LEAST_LOADED);

		initEEnum(assignmentPolicyEEnum, AssignmentPolicy.class, "AssignmentPolicy");
		addEEnumLiteral(assignmentPolicyEEnum, AssignmentPolicy.NOT_APPLICABLE);
		addEEnumLiteral(assignmentPolicyEEnum, AssignmentPolicy.PARALLEL);
		addEEnumLiteral(assignmentPolicyEEnum, AssignmentPolicy.SEQUENTIAL);
		addEEnumLiteral(assignmentPolicyEEnum, AssignmentPolicy.EXPANDED_GROUP);
		addEEnumLiteral(assignmentPolicyEEnum, AssignmentPolicy.LEAST_LOADED_AMONG_USERS_AND_GROUPS);

		initEEnum(calendarFlagEEnum, CalendarFlag.class, "CalendarFlag");
		addEEnumLiteral(calendarFlagEEnum, CalendarFlag.SPECIFIC);
		addEEnumLiteral(calendarFlagEEnum, CalendarFlag.PERFORMER);
		addEEnumLiteral(calendarFlagEEnum, CalendarFlag.PROCESS);

		// Initialize data types
		initEDataType(activityDefinitionEDataType, ActivityDefinition.class, "ActivityDefinition", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://seldevia.com/bpm/activity");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// install
		createInstallAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations()
	{
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// The names in each "constraints" entry name checks that ActivityValidator is expected to
		// run for that class. Adding a name here without a matching check leaves that constraint
		// without an implementation.
		addAnnotation
				(activityEClass,
						source,
						new String[]
						{
								"constraints", "ValidLinks ValidVariableCharacteristics ValidTaskName ValidTaskInstructions ValidEMailTemplates ValidTimers ValidStatelessExceptionActivity"
						});
		addAnnotation(manualPerformerConfigurationEClass, source, new String[] { "constraints", "ValidActivityDefinition" });
		addAnnotation(actDefBasedOutboundPerformerConfigurationEClass, source, new String[] { "constraints",
				"ValidMethod ValidActivityDefinition" });
		addAnnotation(svcDefBasedPerformerConfigurationEClass, source, new String[] { "constraints", "ValidServiceDefinition" });
		addAnnotation(conditionalTransitionEClass, source, new String[] { "constraints", "ValidTransition" });
		addAnnotation(invokeServiceActionEClass, source, new String[] { "constraints", "ValidProcess" });
		addAnnotation(performerEClass, source, new String[] { "constraints", "ValidPerformerResolution" });
		addAnnotation(workQueueEClass, source, new String[] { "constraints", "ValidServiceDefinition" });
	}

	/**
	 * Initializes the annotations for <b>install</b>.
	 */
	protected void createInstallAnnotations()
	{
		String source = "install";
		// Only ActivityTemplate carries the install annotation. It names the class that installs
		// that artifact.
		addAnnotation(activityTemplateEClass, source,
				new String[] { "installhandler", "com.emc.xcp.installer.process.ActivityTemplateInstaller" });
	}

}
