/*
 * Declares the Eclipse EMF metamodel catalogue for process activities. It holds integer ids for 49
 * classifiers: classes at 0 to 34, enums at 35 to 47 and one data type at 48. Each class also has
 * feature ids, and getters return the matching EClass, EAttribute, EReference, EEnum and EDataType
 * objects. The Literals holder caches those objects. The eINSTANCE field is set once from
 * ActivityPackageImpl.init() when the interface is first initialized; the getters run on that
 * instance, and Literals reads them the first time it is touched. Feature ids restart at 0 in each
 * class, and every X_FEATURE_COUNT is one past that class's highest id.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.processmodel.activity.impl.ActivityPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so eINSTANCE can be passed anywhere EMF expects a package. Two kinds of lookup
 * live side by side here: int ids for switch-style and index-based code, and getters or Literals
 * for code that needs the metamodel objects themselves.
 */
public interface ActivityPackage extends EPackage
{
	/**
	 * A String literal, so it is a compile-time constant and reading it never starts the package's
	 * static initialization.
	 */
	String eNAME = "activity";
	/**
	 * EMF matches the namespace written in a serialized model against a package's nsURI. Changing
	 * this value therefore changes which stored models this package is found for.
	 */
	String eNS_URI = "http://seldevia.com/bpm/activity";
	/**
	 * Prefix paired with the namespace above when models are written as XML. Like eNAME, it is a
	 * constant and is inlined where it is used.
	 */
	String eNS_PREFIX = "nsActivity";
	/**
	 * Unlike the int and String constants, this field is not a compile-time constant. The first
	 * read of it, or of any Literals field, runs this interface's static initialization and with
	 * it ActivityPackageImpl.init(). Until then no metamodel objects exist.
	 */
	ActivityPackage eINSTANCE = ActivityPackageImpl.init();
	/**
	 * Classifier ids use one shared range from 0 to 48 for classes, enums and the data type. Java
	 * copies these int constants into calling classes when they are compiled. Renumbering any of
	 * them means every user must be rebuilt, and reading them does not trigger eINSTANCE.
	 */
	int ACTIVITY = 0;
	/**
	 * EMF's reflective calls compare feature ids with EStructuralFeature.getFeatureID(). These
	 * numbers must therefore follow the order of the class's features: NAME is the first feature,
	 * so it is 0.
	 */
	int ACTIVITY__NAME = 0;
	int ACTIVITY__ACTIVITY_TYPE = 1;
	int ACTIVITY__DESCRIPTION = 2;
	int ACTIVITY__PRIORITY = 3;
	int ACTIVITY__TRIGGER = 4;
	int ACTIVITY__TRANSITION = 5;
	int ACTIVITY__TIMERS = 6;
	int ACTIVITY__CALENDAR = 7;
	int ACTIVITY__UIINFO = 8;
	int ACTIVITY__EMAIL_TEMPLATE_MAP = 9;
	int ACTIVITY__PERFORMER_CONFIG = 10;
	int ACTIVITY__AUTO_LAUNCH_PACKAGE = 11;
	int ACTIVITY__PACKAGE_CHARACTERISTICS = 12;
	int ACTIVITY__VARIABLE_CHARACTERISTICS = 13;
	int ACTIVITY__TASK_NAME = 14;
	int ACTIVITY__TASK_INSTRUCTIONS = 15;
	int ACTIVITY__TASK_FORM = 16;
	int ACTIVITY__SOURCE_FLOWS = 17;
	int ACTIVITY__DEST_FLOWS = 18;
	int ACTIVITY__PARENT_PROCESS = 19;
	int ACTIVITY__PARENT_GROUP = 20;
	int ACTIVITY__STORAGE_ID = 21;
	int ACTIVITY__EVENT_CONFIGS = 22;
	int ACTIVITY__TASK_CONTRACT = 23;

	/**
	 * One past the last Activity id: TASK_CONTRACT is 23, so the count is 24. A new Activity
	 * feature would take id 24 and raise this count to 25.
	 */
	int ACTIVITY_FEATURE_COUNT = 24;
	/**
	 * Ids 0 to 4 (URN, CATEGORY_ID, VIEW_MODEL, NAME, LABEL) carry the same names and numbers as
	 * TASK_CONTRACT 0 to 4. In this interface, getters and Literals exist only for ids 5 to 16.
	 */
	int ACTIVITY_TEMPLATE = 1;
	int ACTIVITY_TEMPLATE__URN = 0;
	int ACTIVITY_TEMPLATE__CATEGORY_ID = 1;
	int ACTIVITY_TEMPLATE__VIEW_MODEL = 2;
	int ACTIVITY_TEMPLATE__NAME = 3;
	int ACTIVITY_TEMPLATE__LABEL = 4;
	int ACTIVITY_TEMPLATE__STORAGE_ID = 5;
	int ACTIVITY_TEMPLATE__DESCRIPTION = 6;
	int ACTIVITY_TEMPLATE__DEFINITION_STATE = 7;
	int ACTIVITY_TEMPLATE__TRIGGER = 8;
	int ACTIVITY_TEMPLATE__TIMERS = 9;
	int ACTIVITY_TEMPLATE__CALENDAR = 10;
	int ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP = 11;
	int ACTIVITY_TEMPLATE__PERFORMER_CONFIG = 12;
	int ACTIVITY_TEMPLATE__TASK_NAME = 13;
	int ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS = 14;
	int ACTIVITY_TEMPLATE__TASK_FORM = 15;
	int ACTIVITY_TEMPLATE__UIINFO = 16;

	/**
	 * Ids 0 to 16 give 17 features.
	 */
	int ACTIVITY_TEMPLATE_FEATURE_COUNT = 17;
	/**
	 * Eight features, ids 0 to 7. ACTIVITIES at 2 and PARENT_PROCESS at 6 are references, as their
	 * EReference getters show.
	 */
	int ACTIVITY_GROUP = 2;
	int ACTIVITY_GROUP__NAME = 0;
	int ACTIVITY_GROUP__TIMERS = 1;
	int ACTIVITY_GROUP__ACTIVITIES = 2;
	int ACTIVITY_GROUP__UIINFO = 3;
	int ACTIVITY_GROUP__NOTES = 4;
	int ACTIVITY_GROUP__STORAGE_ID = 5;
	int ACTIVITY_GROUP__PARENT_PROCESS = 6;
	int ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP = 7;

	int ACTIVITY_GROUP_FEATURE_COUNT = 8;
	/**
	 * Three attributes, ids 0 to 2, all read back through EAttribute getters.
	 */
	int TRIGGER = 3;
	int TRIGGER__NUM_OF_INPUT_FLOWS = 0;
	int TRIGGER__EXPECTED_EVENT_NAME = 1;
	int TRIGGER__CAN_RUN_MULTIPLE_TIMES = 2;

	int TRIGGER_FEATURE_COUNT = 3;
	int PERFORMER_CONFIGURATION = 4;
	/**
	 * A count of 0 means this class declares no feature ids of its own. The performer
	 * configuration classes that follow each number their features from 0 independently.
	 */
	int PERFORMER_CONFIGURATION_FEATURE_COUNT = 0;
	/**
	 * PERFORMER_LIST and PERFORMER_OPERATION are references, and ACTIVITY_DEFINITION is an
	 * attribute, matching the getter types below.
	 */
	int MANUAL_PERFORMER_CONFIGURATION = 5;
	int MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST = 0;
	int MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION = 1;
	int MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION = 2;

	int MANUAL_PERFORMER_CONFIGURATION_FEATURE_COUNT = 3;
	/**
	 * Four features, ids 0 to 3. Several later configuration classes repeat exactly these four
	 * names at exactly these positions.
	 */
	int OUTBOUND_PERFORMER_CONFIGURATION = 6;
	int OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER = 0;
	int OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS = 1;
	int OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT = 2;
	int OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE = 3;

	int OUTBOUND_PERFORMER_CONFIGURATION_FEATURE_COUNT = 4;
	/**
	 * Repeats the outbound class's four ids unchanged and adds none, so its count stays 4. No
	 * getter is declared for it beyond the EClass itself.
	 */
	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION = 7;
	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER = 0;
	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS = 1;
	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT = 2;
	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE = 3;

	int NO_OP_OUTBOUND_PERFORMER_CONFIGURATION_FEATURE_COUNT = 4;
	/**
	 * Keeps the four outbound ids at 0 to 3 and appends METHOD at 4 and ACTIVITY_DEFINITION at 5.
	 * The count is 4 plus 2, which gives 6.
	 */
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION = 8;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER = 0;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS = 1;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT = 2;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE = 3;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD = 4;
	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION = 5;

	int ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION_FEATURE_COUNT = 6;
	/**
	 * SERVICE_DEFINITION is an attribute at 0 and SERVICE_BINDING a reference at 1, for a count of
	 * 2.
	 */
	int SVC_DEF_BASED_PERFORMER_CONFIGURATION = 9;
	int SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_DEFINITION = 0;
	int SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_BINDING = 1;

	int SVC_DEF_BASED_PERFORMER_CONFIGURATION_FEATURE_COUNT = 2;
	/**
	 * Combines the outbound layout with the service pair. Ids 0 to 3 match
	 * OUTBOUND_PERFORMER_CONFIGURATION, which pushes SERVICE_DEFINITION and SERVICE_BINDING to 4
	 * and 5 instead of 0 and 1. The same feature name can have a different id in each class, so
	 * ids must always be read for the class in hand.
	 */
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION = 10;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER = 0;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS = 1;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT = 2;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE = 3;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_DEFINITION = 4;
	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__SERVICE_BINDING = 5;

	int SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION_FEATURE_COUNT = 6;
	/**
	 * Uses the same two names at the same ids, 0 and 1, as SVC_DEF_BASED_PERFORMER_CONFIGURATION.
	 */
	int INBOUND_INITIATE_PERFORMER_CONFIGURATION = 11;
	int INBOUND_INITIATE_PERFORMER_CONFIGURATION__SERVICE_DEFINITION = 0;
	int INBOUND_INITIATE_PERFORMER_CONFIGURATION__SERVICE_BINDING = 1;

	int INBOUND_INITIATE_PERFORMER_CONFIGURATION_FEATURE_COUNT = 2;
	/**
	 * Declared ahead of INBOUND_STEP_PERFORMER_CONFIGURATION but numbered after it. Its feature
	 * ids appear after the inbound step block. Only the numbers matter, and METHOD_FAILURE_OPTIONS
	 * continues the range at 14.
	 */
	int DEFAULT_INITIATE_PERFORMER_CONFIGURATION = 13;


    /**
     * Has the same two-feature layout as the inbound initiate configuration: SERVICE_DEFINITION at
     * 0 and SERVICE_BINDING at 1.
     */
    int INBOUND_STEP_PERFORMER_CONFIGURATION = 12;
    int INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_DEFINITION = 0;
    int INBOUND_STEP_PERFORMER_CONFIGURATION__SERVICE_BINDING = 1;

    int INBOUND_STEP_PERFORMER_CONFIGURATION_FEATURE_COUNT = 2;
	/**
	 * PERFORMER_LIST at 0 and PERFORMER_OPERATION at 1 match the manual configuration's first two
	 * ids. There is no ACTIVITY_DEFINITION here, so the count is 2 rather than 3.
	 */
	int DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST = 0;
	int DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION = 1;
	int DEFAULT_INITIATE_PERFORMER_CONFIGURATION_FEATURE_COUNT = 2;
	/**
	 * Three attributes: RETRY_INTERVAL, MAX_RETRY and ACTION, at ids 0 to 2.
	 */
	int METHOD_FAILURE_OPTIONS = 14;
	int METHOD_FAILURE_OPTIONS__RETRY_INTERVAL = 0;
	int METHOD_FAILURE_OPTIONS__MAX_RETRY = 1;
	int METHOD_FAILURE_OPTIONS__ACTION = 2;

	int METHOD_FAILURE_OPTIONS_FEATURE_COUNT = 3;
	/**
	 * Four attributes, ids 0 to 3. DELEGATION_FAILURE_OPTION is an attribute, like the other
	 * three, according to its getter type.
	 */
	int PERFORMER_OPERATION = 15;
	int PERFORMER_OPERATION__CAN_DELEGATE_WORK = 0;
	int PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION = 1;
	int PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY = 2;
	int PERFORMER_OPERATION__SIGN_OFF_REQUIRED = 3;

	int PERFORMER_OPERATION_FEATURE_COUNT = 4;
	int TRANSITION = 16;
	/**
	 * Declares no features. The three transition classes after it number their own features from
	 * 0.
	 */
	int TRANSITION_FEATURE_COUNT = 0;
	int ALL_FLOWS_TRANSITION = 17;
	/**
	 * A single attribute at 0, so the count is 1.
	 */
	int ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK = 0;

	int ALL_FLOWS_TRANSITION_FEATURE_COUNT = 1;
	/**
	 * Shares MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK at id 0 with the all-flows transition, then
	 * adds ids 1 and 2 for a count of 3.
	 */
	int PERFORMER_CHOOSEN_TRANSITION = 18;
	int PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK = 0;
	int PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES = 1;
	int PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE = 2;

	int PERFORMER_CHOOSEN_TRANSITION_FEATURE_COUNT = 3;
	/**
	 * RESOLVER is a reference at id 0, the class's only feature.
	 */
	int CONDITIONAL_TRANSITION = 19;
	int CONDITIONAL_TRANSITION__RESOLVER = 0;

	int CONDITIONAL_TRANSITION_FEATURE_COUNT = 1;
	/**
	 * TIMER_EVENTS, DUE_DATA_TIMER_EVENT and REPEAT_TIMERS are all references, ids 0 to 2.
	 */
	int TIMERS = 20;
	int TIMERS__TIMER_EVENTS = 0;
	int TIMERS__DUE_DATA_TIMER_EVENT = 1;
	int TIMERS__REPEAT_TIMERS = 2;

	int TIMERS_FEATURE_COUNT = 3;
	/**
	 * REPEAT_DURATION and TIMER_EVENT are references at 0 and 2, with the DURATION_TYPE attribute
	 * between them at 1.
	 */
	int REPEAT_TIMER = 21;
	int REPEAT_TIMER__REPEAT_DURATION = 0;
	int REPEAT_TIMER__REPEAT_DURATION_TYPE = 1;
	int REPEAT_TIMER__TIMER_EVENT = 2;

	int REPEAT_TIMER_FEATURE_COUNT = 3;
	/**
	 * Five features, ids 0 to 4. ACTION and DURATION are references and the other three are
	 * attributes.
	 */
	int TIMER_EVENT = 22;
	int TIMER_EVENT__NAME = 0;
	int TIMER_EVENT__TIMER_TYPE = 1;
	int TIMER_EVENT__ACTION = 2;
	int TIMER_EVENT__DURATION = 3;
	int TIMER_EVENT__DURATION_TYPE = 4;

	int TIMER_EVENT_FEATURE_COUNT = 5;
	/**
	 * KEY at 0 and VALUE at 1, both attributes according to their getters.
	 */
	int EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY = 23;
	int EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY = 0;
	int EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE = 1;

	int EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY_FEATURE_COUNT = 2;
	/**
	 * Holds one reference at 0, so the count is 1.
	 */
	int INVOKE_SERVICE_ACTION = 24;
	int INVOKE_SERVICE_ACTION__SERVICE_BINDING = 0;

	int INVOKE_SERVICE_ACTION_FEATURE_COUNT = 1;
	/**
	 * USERS is a reference at 0 and EMAIL_TEMPLATE an attribute at 1.
	 */
	int SEND_NOTIFICATION_ACTION = 25;
	int SEND_NOTIFICATION_ACTION__USERS = 0;
	int SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE = 1;

	int SEND_NOTIFICATION_ACTION_FEATURE_COUNT = 2;
	/**
	 * Holds one reference, PERFORMER, at id 0.
	 */
	int DELEGATE_TASK_ACTION = 26;
	int DELEGATE_TASK_ACTION__PERFORMER = 0;

	int DELEGATE_TASK_ACTION_FEATURE_COUNT = 1;
	int COMPLETE_TASK_ACTION = 27;

	/**
	 * Declares no features, so ACTIVITY_DEFINITION is a count of zero and no feature getter exists
	 * for this class.
	 */
	int COMPLETE_TASK_ACTION_FEATURE_COUNT = 0;
	/**
	 * PERFORMERS is a reference at 0 and ASSIGNMENT_POLICY an attribute at 1.
	 */
	int PERFORMER_LIST = 28;
	int PERFORMER_LIST__PERFORMERS = 0;
	int PERFORMER_LIST__ASSIGNMENT_POLICY = 1;

	int PERFORMER_LIST_FEATURE_COUNT = 2;
	/**
	 * PERFORMER, USER, GROUP and WORK_QUEUE all place DATA_RESOLUTION_CONFIG at id 0. Only
	 * PERFORMER declares a getter for it.
	 */
	int PERFORMER = 29;
	int PERFORMER__DATA_RESOLUTION_CONFIG = 0;

	int PERFORMER_FEATURE_COUNT = 1;
	/**
	 * Adds nothing beyond id 0, so the count is 1. Only the EClass getter is declared for it.
	 */
	int USER = 30;
	int USER__DATA_RESOLUTION_CONFIG = 0;

	int USER_FEATURE_COUNT = 1;
	/**
	 * Adds POLICY at id 1 after the shared id 0, for a count of 2.
	 */
	int GROUP = 31;
	int GROUP__DATA_RESOLUTION_CONFIG = 0;
	int GROUP__POLICY = 1;

	int GROUP_FEATURE_COUNT = 2;
	int WORK_QUEUE = 32;
	/**
	 * WORK_QUEUE keeps DATA_RESOLUTION_CONFIG at 0 and adds three features at 1 to 3, giving 4.
	 */
	int WORK_QUEUE__DATA_RESOLUTION_CONFIG = 0;
	int WORK_QUEUE__TASK_PRIORITY_MODULE = 1;
	int WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION = 2;
	int WORK_QUEUE__TASK_PRIORITY_MODULE_URN = 3;

	int WORK_QUEUE_FEATURE_COUNT = 4;
	/**
	 * FLAG is an attribute at 0. CALENDAR at 1 is a reference that carries the same name as its
	 * class.
	 */
	int CALENDAR = 33;
	int CALENDAR__FLAG = 0;
	int CALENDAR__CALENDAR = 1;

	int CALENDAR_FEATURE_COUNT = 2;
	/**
	 * Ids 0 to 4 repeat the leading five of ACTIVITY_TEMPLATE. DATA_SERVICE_CONTRACTS at 5 is the
	 * only one with a getter, so the count is 6.
	 */
	int TASK_CONTRACT = 34;
	int TASK_CONTRACT__URN = 0;
	int TASK_CONTRACT__CATEGORY_ID = 1;
	int TASK_CONTRACT__VIEW_MODEL = 2;
	int TASK_CONTRACT__NAME = 3;
	int TASK_CONTRACT__LABEL = 4;
	int TASK_CONTRACT__DATA_SERVICE_CONTRACTS = 5;
	int TASK_CONTRACT_FEATURE_COUNT = 6;
	/**
	 * Ids 35 to 47 are enums. Enums carry literals, not structural features, so none of them has
	 * feature ids or a FEATURE_COUNT.
	 */
	int ACTIVITY_TYPE = 35;
	int RESOLVE_TYPE = 36;
	int CONTROL_FLAG = 37;
	int PRIORITY = 38;
	int FAILURE_ACTION = 39;
	int DELEGATION_FAILURE_OPTIONS = 40;
	int MANUAL_TRANSITION_TYPE = 41;
	int DURATION_TYPE = 42;
	int EVENT_TYPE = 43;
	int TIMER_TYPE = 44;
	int GROUP_POLICY = 45;
	int ASSIGNMENT_POLICY = 46;
	int CALENDAR_FLAG = 47;
	/**
	 * The only data type and the highest classifier id. A new classifier anywhere in the range
	 * would start at 49.
	 */
	int ACTIVITY_DEFINITION = 48;

	/**
	 * Each getter returns a metamodel object from eINSTANCE, not a value of a model object.
	 * Callers pass the result to EObject.eGet or eSet to read or write that feature on an
	 * instance. EAttribute getters describe data values, and EReference getters describe links to
	 * other EObjects.
	 */
	EClass getActivity();

	EAttribute getActivity_Name();

	EAttribute getActivity_ActivityType();

	EAttribute getActivity_Description();

	EAttribute getActivity_Priority();

	EReference getActivity_Trigger();

	EReference getActivity_Transition();

	EReference getActivity_Timers();

	EReference getActivity_Calendar();

	EReference getActivity_Uiinfo();

	EReference getActivity_EMailTemplateMap();

	EReference getActivity_PerformerConfig();

	EReference getActivity_AutoLaunchPackage();

	EReference getActivity_PackageCharacteristics();

	EReference getActivity_VariableCharacteristics();

	EAttribute getActivity_TaskName();

	EAttribute getActivity_TaskInstructions();

	EReference getActivity_TaskForm();

	EReference getActivity_SourceFlows();

	EReference getActivity_DestFlows();

	EReference getActivity_ParentProcess();

	EReference getActivity_ParentGroup();

	EAttribute getActivity_StorageId();

	EReference getActivity_EventConfigs();

	EReference getActivity_TaskContract();

	/**
	 * Starts at StorageId, which is id 5 of the template. Ids 0 to 4 have no getter in this
	 * interface.
	 */
	EClass getActivityTemplate();

	EAttribute getActivityTemplate_StorageId();

	EAttribute getActivityTemplate_Description();

	EAttribute getActivityTemplate_DefinitionState();

	EReference getActivityTemplate_Trigger();

	EReference getActivityTemplate_Timers();

	EReference getActivityTemplate_Calendar();

	EReference getActivityTemplate_EMailTemplateMap();

	EReference getActivityTemplate_PerformerConfig();

	EAttribute getActivityTemplate_TaskName();

	EAttribute getActivityTemplate_TaskInstructions();

	EReference getActivityTemplate_TaskForm();

	EReference getActivityTemplate_Uiinfo();

	EClass getActivityGroup();

	EAttribute getActivityGroup_Name();

	EReference getActivityGroup_Timers();

	EReference getActivityGroup_Activities();

	EReference getActivityGroup_Uiinfo();

	EReference getActivityGroup_Notes();

	EAttribute getActivityGroup_StorageId();

	EReference getActivityGroup_ParentProcess();

	EReference getActivityGroup_EMailTemplateMap();

	EClass getTrigger();

	EAttribute getTrigger_NumOfInputFlows();

	EAttribute getTrigger_ExpectedEventName();

	EAttribute getTrigger_CanRunMultipleTimes();

	/**
	 * Returns a class with no features of its own, so it has no attribute or reference getters
	 * beside it.
	 */
	EClass getPerformerConfiguration();

	EClass getManualPerformerConfiguration();

	EReference getManualPerformerConfiguration_PerformerList();

	EReference getManualPerformerConfiguration_PerformerOperation();

	EAttribute getManualPerformerConfiguration_ActivityDefinition();

	EClass getOutboundPerformerConfiguration();

	EReference getOutboundPerformerConfiguration_Performer();

	EAttribute getOutboundPerformerConfiguration_SaveExectionResults();

	EAttribute getOutboundPerformerConfiguration_Timeout();

	EReference getOutboundPerformerConfiguration_MethodFailure();

	/**
	 * Like the inbound configurations further down, this one exposes only its EClass. Its features
	 * can still be reached by id through the reflective calls.
	 */
	EClass getNoOpOutboundPerformerConfiguration();

	EClass getActDefBasedOutboundPerformerConfiguration();

	EReference getActDefBasedOutboundPerformerConfiguration_Method();

	EAttribute getActDefBasedOutboundPerformerConfiguration_ActivityDefinition();

	EClass getSvcDefBasedPerformerConfiguration();

	EAttribute getSvcDefBasedPerformerConfiguration_ServiceDefinition();

	EReference getSvcDefBasedPerformerConfiguration_ServiceBinding();

	EClass getSvcDefBasedOutboundPerformerConfiguration();

	EClass getInboundInitiatePerformerConfiguration();

	EClass getDefaultInitiatePerformerConfiguration();

	EReference getDefaultInitiatePerformerConfiguration_PerformerList();

	EReference getDefaultInitiatePerformerConfiguration_PerformerOperation();

	/**
	 * Declared after the default initiate getters, although its classifier id 12 is lower than
	 * that class's 13. Getter order carries no meaning.
	 */
	EClass getInboundStepPerformerConfiguration();

	EClass getMethodFailureOptions();

	EAttribute getMethodFailureOptions_RetryInterval();

	EAttribute getMethodFailureOptions_MaxRetry();

	EAttribute getMethodFailureOptions_Action();

	EClass getPerformerOperation();

	EAttribute getPerformerOperation_CanDelegateWork();

	EAttribute getPerformerOperation_DelegationFailureOption();

	EAttribute getPerformerOperation_CanSomeoneRepeatThisActivity();

	EAttribute getPerformerOperation_SignOffRequired();

	EClass getTransition();

	EClass getAllFlowsTransition();

	EAttribute getAllFlowsTransition_MinNumOfPerformersToCompleteTask();

	EClass getPerformerChoosenTransition();

	EAttribute getPerformerChoosenTransition_MinNumOfPerformersToCompleteTask();

	EAttribute getPerformerChoosenTransition_MaxNumOfSelectableActivities();

	EAttribute getPerformerChoosenTransition_TransitionType();

	EClass getConditionalTransition();

	EReference getConditionalTransition_Resolver();

	EClass getTimers();

	EReference getTimers_TimerEvents();

	EReference getTimers_DueDataTimerEvent();

	EReference getTimers_RepeatTimers();

	EClass getRepeatTimer();

	EReference getRepeatTimer_RepeatDuration();

	EAttribute getRepeatTimer_RepeatDurationType();

	EReference getRepeatTimer_TimerEvent();

	EClass getTimerEvent();

	EAttribute getTimerEvent_Name();

	EAttribute getTimerEvent_TimerType();

	EReference getTimerEvent_Action();

	EReference getTimerEvent_Duration();

	EAttribute getTimerEvent_DurationType();

	EClass getEventTypeToEMailTemplateMapEntry();

	EAttribute getEventTypeToEMailTemplateMapEntry_Key();

	EAttribute getEventTypeToEMailTemplateMapEntry_Value();

	EClass getInvokeServiceAction();

	EReference getInvokeServiceAction_ServiceBinding();

	EClass getSendNotificationAction();

	EReference getSendNotificationAction_Users();

	EAttribute getSendNotificationAction_EmailTemplate();

	EClass getDelegateTaskAction();

	EReference getDelegateTaskAction_Performer();

	/**
	 * A class with no features, so this getter stands alone.
	 */
	EClass getCompleteTaskAction();

	EClass getPerformerList();

	EReference getPerformerList_Performers();

	EAttribute getPerformerList_AssignmentPolicy();

	EClass getPerformer();

	EReference getPerformer_DataResolutionConfig();

	EClass getUser();

	EClass getGroup();

	EAttribute getGroup_Policy();

	EClass getWorkQueue();

	EReference getWorkQueue_TaskPriorityModule();

	EAttribute getWorkQueue_SkillSetServiceDefinition();

	EAttribute getWorkQueue_TaskPriorityModuleUrn();

	EClass getCalendar();

	EAttribute getCalendar_Flag();

	EReference getCalendar_Calendar();

	EClass getTaskContract();

	EReference getTaskContract_DataServiceContracts();

	/**
	 * These return the EEnum for ids 35 to 47. An EEnum lets callers look up literals by name or
	 * value.
	 */
	EEnum getActivityType();

	EEnum getResolveType();

	EEnum getControlFlag();

	EEnum getPriority();

	EEnum getFailureAction();

	EEnum getDelegationFailureOptions();

	EEnum getManualTransitionType();

	EEnum getDurationType();

	EEnum getEventType();

	EEnum getTimerType();

	EEnum getGroupPolicy();

	EEnum getAssignmentPolicy();

	EEnum getCalendarFlag();

	/**
	 * Returns the one EDataType, whose classifier id is 48.
	 */
	EDataType getActivityDefinition();

	ActivityFactory getActivityFactory();

	/**
	 * Fields in a nested interface are implicitly static and final. They are assigned in
	 * declaration order the first time Literals is touched, and each assignment calls the
	 * eINSTANCE getter of the same name. That first touch therefore also forces the package's own
	 * initialization. After it, each field keeps the object its getter returned then.
	 */
	public interface Literals
	{
		/**
		 * Same naming scheme as the int ids, but these hold objects rather than numbers. ACTIVITY
		 * here is the EClass, while ActivityPackage.ACTIVITY is the int 0.
		 */
		EClass ACTIVITY = eINSTANCE.getActivity();
		EAttribute ACTIVITY__NAME = eINSTANCE.getActivity_Name();
		EAttribute ACTIVITY__ACTIVITY_TYPE = eINSTANCE.getActivity_ActivityType();
		EAttribute ACTIVITY__DESCRIPTION = eINSTANCE.getActivity_Description();
		EAttribute ACTIVITY__PRIORITY = eINSTANCE.getActivity_Priority();
		EReference ACTIVITY__TRIGGER = eINSTANCE.getActivity_Trigger();
		EReference ACTIVITY__TRANSITION = eINSTANCE.getActivity_Transition();
		EReference ACTIVITY__TIMERS = eINSTANCE.getActivity_Timers();
		EReference ACTIVITY__CALENDAR = eINSTANCE.getActivity_Calendar();
		EReference ACTIVITY__UIINFO = eINSTANCE.getActivity_Uiinfo();
		EReference ACTIVITY__EMAIL_TEMPLATE_MAP = eINSTANCE.getActivity_EMailTemplateMap();
		EReference ACTIVITY__PERFORMER_CONFIG = eINSTANCE.getActivity_PerformerConfig();
		EReference ACTIVITY__AUTO_LAUNCH_PACKAGE = eINSTANCE.getActivity_AutoLaunchPackage();
		EReference ACTIVITY__PACKAGE_CHARACTERISTICS = eINSTANCE.getActivity_PackageCharacteristics();
		EReference ACTIVITY__VARIABLE_CHARACTERISTICS = eINSTANCE.getActivity_VariableCharacteristics();
		EAttribute ACTIVITY__TASK_NAME = eINSTANCE.getActivity_TaskName();
		EAttribute ACTIVITY__TASK_INSTRUCTIONS = eINSTANCE.getActivity_TaskInstructions();
		EReference ACTIVITY__TASK_FORM = eINSTANCE.getActivity_TaskForm();
		EReference ACTIVITY__SOURCE_FLOWS = eINSTANCE.getActivity_SourceFlows();
		EReference ACTIVITY__DEST_FLOWS = eINSTANCE.getActivity_DestFlows();
		EReference ACTIVITY__PARENT_PROCESS = eINSTANCE.getActivity_ParentProcess();
		EReference ACTIVITY__PARENT_GROUP = eINSTANCE.getActivity_ParentGroup();
		EAttribute ACTIVITY__STORAGE_ID = eINSTANCE.getActivity_StorageId();
		EReference ACTIVITY__EVENT_CONFIGS = eINSTANCE.getActivity_EventConfigs();
		EReference ACTIVITY__TASK_CONTRACT = eINSTANCE.getActivity_TaskContract();
		/**
		 * Like the getters, the template literals begin at STORAGE_ID. No literal exists for the
		 * template's first five feature ids.
		 */
		EClass ACTIVITY_TEMPLATE = eINSTANCE.getActivityTemplate();
		EAttribute ACTIVITY_TEMPLATE__STORAGE_ID = eINSTANCE.getActivityTemplate_StorageId();
		EAttribute ACTIVITY_TEMPLATE__DESCRIPTION = eINSTANCE.getActivityTemplate_Description();
		EAttribute ACTIVITY_TEMPLATE__DEFINITION_STATE = eINSTANCE.getActivityTemplate_DefinitionState();
		EReference ACTIVITY_TEMPLATE__TRIGGER = eINSTANCE.getActivityTemplate_Trigger();
		EReference ACTIVITY_TEMPLATE__TIMERS = eINSTANCE.getActivityTemplate_Timers();
		EReference ACTIVITY_TEMPLATE__CALENDAR = eINSTANCE.getActivityTemplate_Calendar();
		EReference ACTIVITY_TEMPLATE__EMAIL_TEMPLATE_MAP = eINSTANCE.getActivityTemplate_EMailTemplateMap();
		EReference ACTIVITY_TEMPLATE__PERFORMER_CONFIG = eINSTANCE.getActivityTemplate_PerformerConfig();
		EAttribute ACTIVITY_TEMPLATE__TASK_NAME = eINSTANCE.getActivityTemplate_TaskName();
		EAttribute ACTIVITY_TEMPLATE__TASK_INSTRUCTIONS = eINSTANCE.getActivityTemplate_TaskInstructions();
		EReference ACTIVITY_TEMPLATE__TASK_FORM = eINSTANCE.getActivityTemplate_TaskForm();
		EReference ACTIVITY_TEMPLATE__UIINFO = eINSTANCE.getActivityTemplate_Uiinfo();
		EClass ACTIVITY_GROUP = eINSTANCE.getActivityGroup();
		EAttribute ACTIVITY_GROUP__NAME = eINSTANCE.getActivityGroup_Name();
		EReference ACTIVITY_GROUP__TIMERS = eINSTANCE.getActivityGroup_Timers();
		EReference ACTIVITY_GROUP__ACTIVITIES = eINSTANCE.getActivityGroup_Activities();
		EReference ACTIVITY_GROUP__UIINFO = eINSTANCE.getActivityGroup_Uiinfo();
		EReference ACTIVITY_GROUP__NOTES = eINSTANCE.getActivityGroup_Notes();
		EAttribute ACTIVITY_GROUP__STORAGE_ID = eINSTANCE.getActivityGroup_StorageId();
		EReference ACTIVITY_GROUP__PARENT_PROCESS = eINSTANCE.getActivityGroup_ParentProcess();
		EReference ACTIVITY_GROUP__EMAIL_TEMPLATE_MAP = eINSTANCE.getActivityGroup_EMailTemplateMap();
		EClass TRIGGER = eINSTANCE.getTrigger();
		EAttribute TRIGGER__NUM_OF_INPUT_FLOWS = eINSTANCE.getTrigger_NumOfInputFlows();
		EAttribute TRIGGER__EXPECTED_EVENT_NAME = eINSTANCE.getTrigger_ExpectedEventName();
		EAttribute TRIGGER__CAN_RUN_MULTIPLE_TIMES = eINSTANCE.getTrigger_CanRunMultipleTimes();
		EClass PERFORMER_CONFIGURATION = eINSTANCE.getPerformerConfiguration();
		EClass MANUAL_PERFORMER_CONFIGURATION = eINSTANCE.getManualPerformerConfiguration();
		EReference MANUAL_PERFORMER_CONFIGURATION__PERFORMER_LIST = eINSTANCE.getManualPerformerConfiguration_PerformerList();
		EReference MANUAL_PERFORMER_CONFIGURATION__PERFORMER_OPERATION = eINSTANCE.getManualPerformerConfiguration_PerformerOperation();
		EAttribute MANUAL_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION = eINSTANCE.getManualPerformerConfiguration_ActivityDefinition();
		EClass OUTBOUND_PERFORMER_CONFIGURATION = eINSTANCE.getOutboundPerformerConfiguration();
		EReference OUTBOUND_PERFORMER_CONFIGURATION__PERFORMER = eINSTANCE.getOutboundPerformerConfiguration_Performer();
		EAttribute OUTBOUND_PERFORMER_CONFIGURATION__SAVE_EXECTION_RESULTS = eINSTANCE.getOutboundPerformerConfiguration_SaveExectionResults();
		EAttribute OUTBOUND_PERFORMER_CONFIGURATION__TIMEOUT = eINSTANCE.getOutboundPerformerConfiguration_Timeout();
		EReference OUTBOUND_PERFORMER_CONFIGURATION__METHOD_FAILURE = eINSTANCE.getOutboundPerformerConfiguration_MethodFailure();
		/**
		 * Only EClass literals appear for the no-op, service-based outbound and inbound
		 * configurations, because these classes have no feature getters.
		 */
		EClass NO_OP_OUTBOUND_PERFORMER_CONFIGURATION = eINSTANCE.getNoOpOutboundPerformerConfiguration();
		EClass ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION = eINSTANCE.getActDefBasedOutboundPerformerConfiguration();
		EReference ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__METHOD = eINSTANCE
				.getActDefBasedOutboundPerformerConfiguration_Method();
		EAttribute ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION__ACTIVITY_DEFINITION = eINSTANCE
				.getActDefBasedOutboundPerformerConfiguration_ActivityDefinition();
		EClass SVC_DEF_BASED_PERFORMER_CONFIGURATION = eINSTANCE.getSvcDefBasedPerformerConfiguration();
		EAttribute SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_DEFINITION = eINSTANCE.getSvcDefBasedPerformerConfiguration_ServiceDefinition();
		EReference SVC_DEF_BASED_PERFORMER_CONFIGURATION__SERVICE_BINDING = eINSTANCE.getSvcDefBasedPerformerConfiguration_ServiceBinding();
		EClass SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION = eINSTANCE.getSvcDefBasedOutboundPerformerConfiguration();
		EClass INBOUND_INITIATE_PERFORMER_CONFIGURATION = eINSTANCE.getInboundInitiatePerformerConfiguration();
		EClass DEFAULT_INITIATE_PERFORMER_CONFIGURATION = eINSTANCE.getDefaultInitiatePerformerConfiguration();
		EReference DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_LIST = eINSTANCE.getDefaultInitiatePerformerConfiguration_PerformerList();
		EReference DEFAULT_INITIATE_PERFORMER_CONFIGURATION__PERFORMER_OPERATION = eINSTANCE.getDefaultInitiatePerformerConfiguration_PerformerOperation();
		EClass INBOUND_STEP_PERFORMER_CONFIGURATION = eINSTANCE.getInboundStepPerformerConfiguration();
		EClass METHOD_FAILURE_OPTIONS = eINSTANCE.getMethodFailureOptions();
		EAttribute METHOD_FAILURE_OPTIONS__RETRY_INTERVAL = eINSTANCE.getMethodFailureOptions_RetryInterval();
		EAttribute METHOD_FAILURE_OPTIONS__MAX_RETRY = eINSTANCE.getMethodFailureOptions_MaxRetry();
		EAttribute METHOD_FAILURE_OPTIONS__ACTION = eINSTANCE.getMethodFailureOptions_Action();
		EClass PERFORMER_OPERATION = eINSTANCE.getPerformerOperation();
		EAttribute PERFORMER_OPERATION__CAN_DELEGATE_WORK = eINSTANCE.getPerformerOperation_CanDelegateWork();
		EAttribute PERFORMER_OPERATION__DELEGATION_FAILURE_OPTION = eINSTANCE.getPerformerOperation_DelegationFailureOption();
		EAttribute PERFORMER_OPERATION__CAN_SOMEONE_REPEAT_THIS_ACTIVITY = eINSTANCE.getPerformerOperation_CanSomeoneRepeatThisActivity();
		EAttribute PERFORMER_OPERATION__SIGN_OFF_REQUIRED = eINSTANCE.getPerformerOperation_SignOffRequired();
		EClass TRANSITION = eINSTANCE.getTransition();
		EClass ALL_FLOWS_TRANSITION = eINSTANCE.getAllFlowsTransition();
		EAttribute ALL_FLOWS_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK = eINSTANCE.getAllFlowsTransition_MinNumOfPerformersToCompleteTask();
		EClass PERFORMER_CHOOSEN_TRANSITION = eINSTANCE.getPerformerChoosenTransition();
		EAttribute PERFORMER_CHOOSEN_TRANSITION__MIN_NUM_OF_PERFORMERS_TO_COMPLETE_TASK = eINSTANCE
				.getPerformerChoosenTransition_MinNumOfPerformersToCompleteTask();
		EAttribute PERFORMER_CHOOSEN_TRANSITION__MAX_NUM_OF_SELECTABLE_ACTIVITIES = eINSTANCE
				.getPerformerChoosenTransition_MaxNumOfSelectableActivities();
		EAttribute PERFORMER_CHOOSEN_TRANSITION__TRANSITION_TYPE = eINSTANCE.getPerformerChoosenTransition_TransitionType();
		EClass CONDITIONAL_TRANSITION = eINSTANCE.getConditionalTransition();
		EReference CONDITIONAL_TRANSITION__RESOLVER = eINSTANCE.getConditionalTransition_Resolver();
		EClass TIMERS = eINSTANCE.getTimers();
		EReference TIMERS__TIMER_EVENTS = eINSTANCE.getTimers_TimerEvents();
		EReference TIMERS__DUE_DATA_TIMER_EVENT = eINSTANCE.getTimers_DueDataTimerEvent();
		EReference TIMERS__REPEAT_TIMERS = eINSTANCE.getTimers_RepeatTimers();
		EClass REPEAT_TIMER = eINSTANCE.getRepeatTimer();
		EReference REPEAT_TIMER__REPEAT_DURATION = eINSTANCE.getRepeatTimer_RepeatDuration();
		EAttribute REPEAT_TIMER__REPEAT_DURATION_TYPE = eINSTANCE.getRepeatTimer_RepeatDurationType();
		EReference REPEAT_TIMER__TIMER_EVENT = eINSTANCE.getRepeatTimer_TimerEvent();
		EClass TIMER_EVENT = eINSTANCE.getTimerEvent();
		EAttribute TIMER_EVENT__NAME = eINSTANCE.getTimerEvent_Name();
		EAttribute TIMER_EVENT__TIMER_TYPE = eINSTANCE.getTimerEvent_TimerType();
		EReference TIMER_EVENT__ACTION = eINSTANCE.getTimerEvent_Action();
		EReference TIMER_EVENT__DURATION = eINSTANCE.getTimerEvent_Duration();
		EAttribute TIMER_EVENT__DURATION_TYPE = eINSTANCE.getTimerEvent_DurationType();
		EClass EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY = eINSTANCE.getEventTypeToEMailTemplateMapEntry();
		EAttribute EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__KEY = eINSTANCE.getEventTypeToEMailTemplateMapEntry_Key();
		EAttribute EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY__VALUE = eINSTANCE.getEventTypeToEMailTemplateMapEntry_Value();
		EClass INVOKE_SERVICE_ACTION = eINSTANCE.getInvokeServiceAction();
		EReference INVOKE_SERVICE_ACTION__SERVICE_BINDING = eINSTANCE.getInvokeServiceAction_ServiceBinding();
		EClass SEND_NOTIFICATION_ACTION = eINSTANCE.getSendNotificationAction();
		EReference SEND_NOTIFICATION_ACTION__USERS = eINSTANCE.getSendNotificationAction_Users();
		EAttribute SEND_NOTIFICATION_ACTION__EMAIL_TEMPLATE = eINSTANCE.getSendNotificationAction_EmailTemplate();
		EClass DELEGATE_TASK_ACTION = eINSTANCE.getDelegateTaskAction();
		EReference DELEGATE_TASK_ACTION__PERFORMER = eINSTANCE.getDelegateTaskAction_Performer();
		EClass COMPLETE_TASK_ACTION = eINSTANCE.getCompleteTaskAction();
		EClass PERFORMER_LIST = eINSTANCE.getPerformerList();
		EReference PERFORMER_LIST__PERFORMERS = eINSTANCE.getPerformerList_Performers();
		EAttribute PERFORMER_LIST__ASSIGNMENT_POLICY = eINSTANCE.getPerformerList_AssignmentPolicy();
		EClass PERFORMER = eINSTANCE.getPerformer();
		EReference PERFORMER__DATA_RESOLUTION_CONFIG = eINSTANCE.getPerformer_DataResolutionConfig();
		EClass USER = eINSTANCE.getUser();
		EClass GROUP = eINSTANCE.getGroup();
		EAttribute GROUP__POLICY = eINSTANCE.getGroup_Policy();
		EClass WORK_QUEUE = eINSTANCE.getWorkQueue();
		EReference WORK_QUEUE__TASK_PRIORITY_MODULE = eINSTANCE.getWorkQueue_TaskPriorityModule();
		EAttribute WORK_QUEUE__SKILL_SET_SERVICE_DEFINITION = eINSTANCE.getWorkQueue_SkillSetServiceDefinition();
		EAttribute WORK_QUEUE__TASK_PRIORITY_MODULE_URN = eINSTANCE.getWorkQueue_TaskPriorityModuleUrn();
		EClass CALENDAR = eINSTANCE.getCalendar();
		EAttribute CALENDAR__FLAG = eINSTANCE.getCalendar_Flag();
		EReference CALENDAR__CALENDAR = eINSTANCE.getCalendar_Calendar();
		EClass TASK_CONTRACT = eINSTANCE.getTaskContract();
		EReference TASK_CONTRACT__DATA_SERVICE_CONTRACTS = eINSTANCE.getTaskContract_DataServiceContracts();
		/**
		 * The enum literals follow the classes and keep the classifier order 35 to 47.
		 */
		EEnum ACTIVITY_TYPE = eINSTANCE.getActivityType();
		EEnum RESOLVE_TYPE = eINSTANCE.getResolveType();
		EEnum CONTROL_FLAG = eINSTANCE.getControlFlag();
		EEnum PRIORITY = eINSTANCE.getPriority();
		EEnum FAILURE_ACTION = eINSTANCE.getFailureAction();
		EEnum DELEGATION_FAILURE_OPTIONS = eINSTANCE.getDelegationFailureOptions();
		EEnum MANUAL_TRANSITION_TYPE = eINSTANCE.getManualTransitionType();
		EEnum DURATION_TYPE = eINSTANCE.getDurationType();
		EEnum EVENT_TYPE = eINSTANCE.getEventType();
		EEnum TIMER_TYPE = eINSTANCE.getTimerType();
		EEnum GROUP_POLICY = eINSTANCE.getGroupPolicy();
		EEnum ASSIGNMENT_POLICY = eINSTANCE.getAssignmentPolicy();
		EEnum CALENDAR_FLAG = eINSTANCE.getCalendarFlag();
		/**
		 * The final assignment reads the data type from eINSTANCE, just as the int constant
		 * ACTIVITY_DEFINITION names its id 48.
		 */
		EDataType ACTIVITY_DEFINITION = eINSTANCE.getActivityDefinition();
	}
}
