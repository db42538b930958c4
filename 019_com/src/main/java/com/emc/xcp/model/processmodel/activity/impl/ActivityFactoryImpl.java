/*
 * Builds instances of the activity model's classes and converts its data-type values to and from
 * strings, serving as the EMF factory for the activity package. EMF reaches the type-specific
 * methods through create, createFromString and convertToString. Each of these switches on the
 * classifier ID that ActivityPackage assigns and throws IllegalArgumentException for an ID it does
 * not list. Objects are made with a bare constructor call, enum data types are parsed with their
 * get lookup and printed with toString, and the ActivityDefinition data type is parsed with load
 * and printed with save. init prefers the factory already registered for the package's namespace
 * URI. The class declares no fields, so each call depends only on its arguments and the model
 * types it touches.
 */
package com.emc.xcp.model.processmodel.activity.impl;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.utils.StringUtils;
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
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.Priority;
import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.ResolveType;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.activity.WorkQueue;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ActivityFactoryImpl extends EFactoryImpl implements ActivityFactory {
        /**
         * Creates the default factory implementation.
         */
        public static ActivityFactory init() {
                // The registry lookup is tried first so that callers share the factory instance
                // EMF already holds for this namespace, rather than each building a separate one.
                try {
                        // getEFactory returns whatever factory is registered under the activity
                        // package's namespace URI. The cast assumes that factory implements
                        // ActivityFactory; a ClassCastException here lands in the catch below like
                        // any other lookup failure.
                        ActivityFactory theActivityFactory = (ActivityFactory)EPackage.Registry.INSTANCE.getEFactory("http://seldevia.com/bpm/activity"); 
                        // A null result means nothing is registered for the URI yet, so control
                        // falls through to build a fresh factory instead of returning null.
                        if (theActivityFactory != null) {
                                return theActivityFactory;
                        }
                }
                catch (Exception exception) {
                        // The exception is only logged, not rethrown, so a broken registry still
                        // yields a usable factory from the line below.
                        EcorePlugin.INSTANCE.log(exception);
                }
                // Reached both when the registry had no factory and when the lookup threw. The new
                // instance is returned without being put into the registry, so a later init call
                // will look it up again.
                return new ActivityFactoryImpl();
        }

        /**
         * Creates an instance of the factory.
         */
        public ActivityFactoryImpl() {
                // No state of its own is set up; the package link that getActivityPackage relies
                // on is held by EFactoryImpl.
                super();
        }

        /**
         * Entry point EMF uses when it needs a model object from metadata alone, for example while
         * loading a resource. The EClass must belong to ActivityPackage, because only its
         * classifier IDs are matched here.
         */
        @Override
        public EObject create(EClass eClass) {
                 // Classifier IDs are only unique within one package, so an EClass from another
                 // package whose ID happens to match one of these constants would produce an
                 // object of the wrong class.
                 switch (eClass.getClassifierID()) {
                        case ActivityPackage.ACTIVITY: return (EObject) createActivity();
                        case ActivityPackage.ACTIVITY_TEMPLATE: return (EObject) createActivityTemplate();
                        case ActivityPackage.ACTIVITY_GROUP: return (EObject) createActivityGroup();
                        case ActivityPackage.TRIGGER: return (EObject) createTrigger();
                        case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION: return (EObject) createManualPerformerConfiguration();
                        case ActivityPackage.NO_OP_OUTBOUND_PERFORMER_CONFIGURATION: return (EObject) createNoOpOutboundPerformerConfiguration();
                        case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION: return (EObject) createActDefBasedOutboundPerformerConfiguration();
                        case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION: return (EObject) createSvcDefBasedOutboundPerformerConfiguration();
                        case ActivityPackage.INBOUND_INITIATE_PERFORMER_CONFIGURATION: return (EObject) createInboundInitiatePerformerConfiguration();
                        case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION: return (EObject) createInboundStepPerformerConfiguration();
                        case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION: return (EObject) createDefaultInitiatePerformerConfiguration();
                        case ActivityPackage.METHOD_FAILURE_OPTIONS: return (EObject) createMethodFailureOptions();
                        case ActivityPackage.PERFORMER_OPERATION: return (EObject) createPerformerOperation();
                        case ActivityPackage.ALL_FLOWS_TRANSITION: return (EObject) createAllFlowsTransition();
                        case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION: return (EObject) createPerformerChoosenTransition();
                        case ActivityPackage.CONDITIONAL_TRANSITION: return (EObject) createConditionalTransition();
                        case ActivityPackage.TIMERS: return (EObject) createTimers();
                        case ActivityPackage.REPEAT_TIMER: return (EObject) createRepeatTimer();
                        case ActivityPackage.TIMER_EVENT: return (EObject) createTimerEvent();
                        // Unlike the other cases, this one creates a map entry rather than a model
                        // element. It backs a map from EventType to ServiceDefinition and is cast
                        // to EObject so that it can be stored as a containment value.
                        case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY: return (EObject) createEventTypeToEMailTemplateMapEntry();
                        case ActivityPackage.INVOKE_SERVICE_ACTION: return (EObject) createInvokeServiceAction();
                        case ActivityPackage.SEND_NOTIFICATION_ACTION: return (EObject) createSendNotificationAction();
                        case ActivityPackage.DELEGATE_TASK_ACTION: return (EObject) createDelegateTaskAction();
                        case ActivityPackage.COMPLETE_TASK_ACTION: return (EObject) createCompleteTaskAction();
                        case ActivityPackage.PERFORMER_LIST: return (EObject) createPerformerList();
                        case ActivityPackage.USER: return (EObject) createUser();
                        case ActivityPackage.GROUP: return (EObject) createGroup();
                        case ActivityPackage.WORK_QUEUE: return (EObject) createWorkQueue();
                        case ActivityPackage.CALENDAR: return (EObject) createCalendar();
                        case ActivityPackage.TASK_CONTRACT: return (EObject) createTaskContract();
                        // Any classifier with no case, including data types and abstract classes
                        // of this package, ends here.
                        default:
                                // The message carries the EClass name so a failed load shows which
                                // type was rejected.
                                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
                }
        }

        /**
         * Called when EMF reads an attribute value from its string form, such as an XML attribute
         * during deserialization. The result's type depends on the data type: an enum literal for
         * most cases, an ActivityDefinition, or null for an empty ActivityDefinition string.
         */
        @Override
        public Object createFromString(EDataType eDataType, String initialValue) {
                 // The switch covers only data types, so an EClass ID or an ID from another
                 // package falls to the default and throws.
                 switch (eDataType.getClassifierID()) {
                        case ActivityPackage.ACTIVITY_TYPE:
                                return createActivityTypeFromString(eDataType, initialValue);
                        case ActivityPackage.RESOLVE_TYPE:
                                return createResolveTypeFromString(eDataType, initialValue);
                        case ActivityPackage.CONTROL_FLAG:
                                return createControlFlagFromString(eDataType, initialValue);
                        case ActivityPackage.PRIORITY:
                                return createPriorityFromString(eDataType, initialValue);
                        case ActivityPackage.FAILURE_ACTION:
                                return createFailureActionFromString(eDataType, initialValue);
                        case ActivityPackage.DELEGATION_FAILURE_OPTIONS:
                                return createDelegationFailureOptionsFromString(eDataType, initialValue);
                        case ActivityPackage.MANUAL_TRANSITION_TYPE:
                                return createManualTransitionTypeFromString(eDataType, initialValue);
                        case ActivityPackage.DURATION_TYPE:
                                return createDurationTypeFromString(eDataType, initialValue);
                        case ActivityPackage.EVENT_TYPE:
                                return createEventTypeFromString(eDataType, initialValue);
                        case ActivityPackage.TIMER_TYPE:
                                return createTimerTypeFromString(eDataType, initialValue);
                        case ActivityPackage.GROUP_POLICY:
                                return createGroupPolicyFromString(eDataType, initialValue);
                        case ActivityPackage.ASSIGNMENT_POLICY:
                                return createAssignmentPolicyFromString(eDataType, initialValue);
                        case ActivityPackage.CALENDAR_FLAG:
                                return createCalendarFlagFromString(eDataType, initialValue);
                        // This is the only data type here that is not an enum. Its string form is
                        // a whole serialized definition rather than a single literal name.
                        case ActivityPackage.ACTIVITY_DEFINITION:
                                return createActivityDefinitionFromString(eDataType, initialValue);
                        // An unlisted data type fails with IllegalArgumentException rather than
                        // returning null, so a null from this method only ever comes from the
                        // ActivityDefinition case.
                        default:
                                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
                }
        }

        /**
         * Inverse of createFromString, used when EMF writes attribute values. For every data type
         * here a null value converts to null rather than to an empty string.
         */
        @Override
        public String convertToString(EDataType eDataType, Object instanceValue) {
                // The cases mirror createFromString one for one; a new data type must be added to
                // both switches or its values will read or write with an exception.
                switch (eDataType.getClassifierID()) {
                        case ActivityPackage.ACTIVITY_TYPE:
                                return convertActivityTypeToString(eDataType, instanceValue);
                        case ActivityPackage.RESOLVE_TYPE:
                                return convertResolveTypeToString(eDataType, instanceValue);
                        case ActivityPackage.CONTROL_FLAG:
                                return convertControlFlagToString(eDataType, instanceValue);
                        case ActivityPackage.PRIORITY:
                                return convertPriorityToString(eDataType, instanceValue);
                        case ActivityPackage.FAILURE_ACTION:
                                return convertFailureActionToString(eDataType, instanceValue);
                        case ActivityPackage.DELEGATION_FAILURE_OPTIONS:
                                return convertDelegationFailureOptionsToString(eDataType, instanceValue);
                        case ActivityPackage.MANUAL_TRANSITION_TYPE:
                                return convertManualTransitionTypeToString(eDataType, instanceValue);
                        case ActivityPackage.DURATION_TYPE:
                                return convertDurationTypeToString(eDataType, instanceValue);
                        case ActivityPackage.EVENT_TYPE:
                                return convertEventTypeToString(eDataType, instanceValue);
                        case ActivityPackage.TIMER_TYPE:
                                return convertTimerTypeToString(eDataType, instanceValue);
                        case ActivityPackage.GROUP_POLICY:
                                return convertGroupPolicyToString(eDataType, instanceValue);
                        case ActivityPackage.ASSIGNMENT_POLICY:
                                return convertAssignmentPolicyToString(eDataType, instanceValue);
                        case ActivityPackage.CALENDAR_FLAG:
                                return convertCalendarFlagToString(eDataType, instanceValue);
                        case ActivityPackage.ACTIVITY_DEFINITION:
                                return convertActivityDefinitionToString(eDataType, instanceValue);
                        // Reached for any data type this package does not list.
                        default:
                                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
                }
        }

        /**
         * Returns a new, unattached instance. It has no container and no resource until a caller
         * adds it, so it is not saved with any model on its own.
         */
        public Activity createActivity() {
                ActivityImpl activity = new ActivityImpl();
                return activity;
        }

        public ActivityTemplate createActivityTemplate() {
                ActivityTemplateImpl activityTemplate = new ActivityTemplateImpl();
                return activityTemplate;
        }

        public ActivityGroup createActivityGroup() {
                ActivityGroupImpl activityGroup = new ActivityGroupImpl();
                return activityGroup;
        }

        public Trigger createTrigger() {
                TriggerImpl trigger = new TriggerImpl();
                return trigger;
        }

        /**
         * Each performer configuration variant has its own factory method. Which one a caller
         * picks decides the concrete class stored in the model.
         */
        public ManualPerformerConfiguration createManualPerformerConfiguration() {
                ManualPerformerConfigurationImpl manualPerformerConfiguration = new ManualPerformerConfigurationImpl();
                return manualPerformerConfiguration;
        }

        public NoOpOutboundPerformerConfiguration createNoOpOutboundPerformerConfiguration() {
                NoOpOutboundPerformerConfigurationImpl noOpOutboundPerformerConfiguration = new NoOpOutboundPerformerConfigurationImpl();
                return noOpOutboundPerformerConfiguration;
        }

        /**
         * Builds the outbound configuration variant whose name ties it to an activity definition,
         * the same type that createActivityDefinitionFromString parses.
         */
        public ActDefBasedOutboundPerformerConfiguration createActDefBasedOutboundPerformerConfiguration() {
                ActDefBasedOutboundPerformerConfigurationImpl actDefBasedOutboundPerformerConfiguration = new ActDefBasedOutboundPerformerConfigurationImpl();
                return actDefBasedOutboundPerformerConfiguration;
        }

        public SvcDefBasedOutboundPerformerConfiguration createSvcDefBasedOutboundPerformerConfiguration() {
                SvcDefBasedOutboundPerformerConfigurationImpl svcDefBasedOutboundPerformerConfiguration = new SvcDefBasedOutboundPerformerConfigurationImpl();
                return svcDefBasedOutboundPerformerConfiguration;
        }

        public InboundInitiatePerformerConfiguration createInboundInitiatePerformerConfiguration() {
                InboundInitiatePerformerConfigurationImpl inboundInitiatePerformerConfiguration = new InboundInitiatePerformerConfigurationImpl();
                return inboundInitiatePerformerConfiguration;
        }

        public DefaultInitiatePerformerConfiguration createDefaultInitiatePerformerConfiguration() {
                DefaultInitiatePerformerConfigurationImpl defaultInitiatePerformerConfiguration = new DefaultInitiatePerformerConfigurationImpl();
                return defaultInitiatePerformerConfiguration;
        }

        public InboundStepPerformerConfiguration createInboundStepPerformerConfiguration() {
                InboundStepPerformerConfigurationImpl inboundStepPerformerConfiguration = new InboundStepPerformerConfigurationImpl();
                return inboundStepPerformerConfiguration;
        }

        public MethodFailureOptions createMethodFailureOptions() {
                MethodFailureOptionsImpl methodFailureOptions = new MethodFailureOptionsImpl();
                return methodFailureOptions;
        }

        public PerformerOperation createPerformerOperation() {
                PerformerOperationImpl performerOperation = new PerformerOperationImpl();
                return performerOperation;
        }

        /**
         * The three transition variants share no constructor arguments. The kind of transition is
         * fixed by which method is called, not by any field set here.
         */
        public AllFlowsTransition createAllFlowsTransition() {
                AllFlowsTransitionImpl allFlowsTransition = new AllFlowsTransitionImpl();
                return allFlowsTransition;
        }

        public PerformerChoosenTransition createPerformerChoosenTransition() {
                PerformerChoosenTransitionImpl performerChoosenTransition = new PerformerChoosenTransitionImpl();
                return performerChoosenTransition;
        }

        public ConditionalTransition createConditionalTransition() {
                ConditionalTransitionImpl conditionalTransition = new ConditionalTransitionImpl();
                return conditionalTransition;
        }

        public Timers createTimers() {
                TimersImpl timers = new TimersImpl();
                return timers;
        }

        public RepeatTimer createRepeatTimer() {
                RepeatTimerImpl repeatTimer = new RepeatTimerImpl();
                return repeatTimer;
        }

        public TimerEvent createTimerEvent() {
                TimerEventImpl timerEvent = new TimerEventImpl();
                return timerEvent;
        }

        /**
         * The return type is Map.Entry keyed by EventType with a ServiceDefinition value. The
         * create switch reaches it through its classifier ID and casts it to EObject.
         */
        public Map.Entry<EventType, ServiceDefinition> createEventTypeToEMailTemplateMapEntry() {
                EventTypeToEMailTemplateMapEntryImpl eventTypeToEMailTemplateMapEntry = new EventTypeToEMailTemplateMapEntryImpl();
                return eventTypeToEMailTemplateMapEntry;
        }

        public InvokeServiceAction createInvokeServiceAction() {
                InvokeServiceActionImpl invokeServiceAction = new InvokeServiceActionImpl();
                return invokeServiceAction;
        }

        public SendNotificationAction createSendNotificationAction() {
                SendNotificationActionImpl sendNotificationAction = new SendNotificationActionImpl();
                return sendNotificationAction;
        }

        public DelegateTaskAction createDelegateTaskAction() {
                DelegateTaskActionImpl delegateTaskAction = new DelegateTaskActionImpl();
                return delegateTaskAction;
        }

        /**
         * Task actions, like every other object here, are returned empty; filling in their
         * features is left to the caller or to the resource loader.
         */
        public CompleteTaskAction createCompleteTaskAction() {
                CompleteTaskActionImpl completeTaskAction = new CompleteTaskActionImpl();
                return completeTaskAction;
        }

        public PerformerList createPerformerList() {
                PerformerListImpl performerList = new PerformerListImpl();
                return performerList;
        }

        public User createUser() {
                UserImpl user = new UserImpl();
                return user;
        }

        public Group createGroup() {
                GroupImpl group = new GroupImpl();
                return group;
        }

        public WorkQueue createWorkQueue() {
                WorkQueueImpl workQueue = new WorkQueueImpl();
                return workQueue;
        }

        public Calendar createCalendar() {
                CalendarImpl calendar = new CalendarImpl();
                return calendar;
        }

        public TaskContract createTaskContract() {
                TaskContractImpl taskContract = new TaskContractImpl();
                return taskContract;
        }

        /**
         * ActivityType.get looks the string up among the enumerators and yields null when nothing
         * matches, which the next line turns into an error.
         */
        public ActivityType createActivityTypeFromString(EDataType eDataType, String initialValue) {
                ActivityType result = ActivityType.get(initialValue);
                // Throwing here stops an unknown literal from being stored as null. For example,
                // reading the value "Foo" for this data type fails with a message naming both
                // "Foo" and the data type.
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * Relies on the enumerator's toString producing a string that get accepts, so that a
         * written value reads back as the same enumerator. A null value yields null.
         */
        public String convertActivityTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Same lookup-or-throw rule as for ActivityType. An unmatched string never becomes a null
         * ResolveType.
         */
        public ResolveType createResolveTypeFromString(EDataType eDataType, String initialValue) {
                ResolveType result = ResolveType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * Null passes through as null; any other object is printed with toString without checking
         * that it is a ResolveType.
         */
        public String convertResolveTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses a ControlFlag literal. The whole string must match an enumerator for get to
         * return one.
         */
        public ControlFlag createControlFlagFromString(EDataType eDataType, String initialValue) {
                ControlFlag result = ControlFlag.get(initialValue);
                // The error text includes the data type name, which tells apart failures from the
                // many enums that share this message.
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        /**
         * No type check is done, so the value is only assumed to be a ControlFlag.
         */
        public String convertControlFlagToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses a Priority literal with the same lookup-or-throw rule as the other enums.
         */
        public Priority createPriorityFromString(EDataType eDataType, String initialValue) {
                Priority result = Priority.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertPriorityToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * FailureAction strings are parsed like the other enums. An unmatched or null input
         * reaches the throw only if get returns null for it.
         */
        public FailureAction createFailureActionFromString(EDataType eDataType, String initialValue) {
                FailureAction result = FailureAction.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertFailureActionToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses a DelegationFailureOptions literal. An unmatched string throws
         * IllegalArgumentException instead of yielding a default option.
         */
        public DelegationFailureOptions createDelegationFailureOptionsFromString(EDataType eDataType, String initialValue) {
                DelegationFailureOptions result = DelegationFailureOptions.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertDelegationFailureOptionsToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * ManualTransitionType values go through the same get lookup. get returning null is the
         * sole failure signal checked.
         */
        public ManualTransitionType createManualTransitionTypeFromString(EDataType eDataType, String initialValue) {
                ManualTransitionType result = ManualTransitionType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertManualTransitionTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses a DurationType literal. The throw on null keeps an unknown literal from being
         * stored as null.
         */
        public DurationType createDurationTypeFromString(EDataType eDataType, String initialValue) {
                DurationType result = DurationType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertDurationTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * EventType is also the key type of the event-to-template map entry, so a bad literal here
         * fails while that map's keys are read.
         */
        public EventType createEventTypeFromString(EDataType eDataType, String initialValue) {
                EventType result = EventType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertEventTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * TimerType literals follow the same parse rule as the other enums.
         */
        public TimerType createTimerTypeFromString(EDataType eDataType, String initialValue) {
                TimerType result = TimerType.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertTimerTypeToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses a GroupPolicy literal; an unknown literal throws.
         */
        public GroupPolicy createGroupPolicyFromString(EDataType eDataType, String initialValue) {
                GroupPolicy result = GroupPolicy.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertGroupPolicyToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Parses an AssignmentPolicy literal; an unknown literal throws.
         */
        public AssignmentPolicy createAssignmentPolicyFromString(EDataType eDataType, String initialValue) {
                AssignmentPolicy result = AssignmentPolicy.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertAssignmentPolicyToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * CalendarFlag is the last enum data type; it is parsed the same way as the others.
         */
        public CalendarFlag createCalendarFlagFromString(EDataType eDataType, String initialValue) {
                CalendarFlag result = CalendarFlag.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
        }

        public String convertCalendarFlagToString(EDataType eDataType, Object instanceValue) {
                return instanceValue == null ? null : instanceValue.toString();
        }

        /**
         * Unlike the enum parsers, this builds a full object from its serialized text. An empty
         * input gives null and any parse failure is wrapped in an unchecked exception.
         */
        public ActivityDefinition createActivityDefinitionFromString(EDataType eDataType, String initialValue) {
                // Any value StringUtils.isEmpty reports as empty maps to null, so an absent
                // definition reads back as no definition rather than as an empty object.
                if (StringUtils.isEmpty(initialValue))
                {
                    // Returning null here pairs with convertActivityDefinitionToString, which
                    // turns a null value into a null string.
                    return null;
                }
                ActivityDefinition actDef = null;
                try
                {
                       // The object is created empty and then filled by load. The two steps share
                       // one try block, so a failure in either is reported the same way.
                       actDef =  new ActivityDefinition();
                       // load parses the whole string; a definition that save wrote should read
                       // back through this call.
                       actDef.load(initialValue);
                }
                catch(Exception e)
                {
                    // Any checked or unchecked failure becomes a RuntimeException with the
                    // original as its cause. The message embeds the entire input string, which can
                    // be long for a large definition.
                    throw new RuntimeException("An error occured while creating activity definition for the string "+initialValue, e);
                }
                
                return actDef;
        }

        /**
         * Inverse of createActivityDefinitionFromString: null gives null, and otherwise the
         * definition is serialized with save.
         */
        public String convertActivityDefinitionToString(EDataType eDataType, Object instanceValue) {
                if(instanceValue == null)
                {
                    return null;
                }
                
                // The cast is outside the try block, so a value of another type escapes as a
                // ClassCastException rather than the wrapped RuntimeException below.
                ActivityDefinition actDef = (ActivityDefinition) instanceValue;
                
                try
                {
                    // save returns the serialized bytes in a ByteArrayOutputStream rather than a
                    // String.
                    ByteArrayOutputStream bos = actDef.save();
                    // ByteArrayOutputStream.toString with no argument decodes with the platform's
                    // default charset, so a definition containing non-ASCII text reads back
                    // correctly only where load and save agree on that charset.
                    return bos.toString();
                }
                catch(Exception e)
                {
                    // The failure is wrapped with its cause and the definition's toString, so the
                    // message depends on how ActivityDefinition prints itself.
                    throw new RuntimeException("An error occured while converting Activity Definition to String "+actDef.toString(), e);
                }
                
        }

        /**
         * Static route to the package singleton; getActivityPackage below reaches the same package
         * through this factory instance.
         */
        @Deprecated
        public static ActivityPackage getPackage() {
                // Returns the shared ActivityPackage instance directly, without going through any
                // factory.
                return ActivityPackage.eINSTANCE;
        }

        public ActivityPackage getActivityPackage() {
                // getEPackage returns the package this factory is linked to. The cast assumes that
                // link points to ActivityPackage, which holds once the package has been set up
                // with this factory.
                return (ActivityPackage)getEPackage();
        }

} //ActivityFactoryImpl
