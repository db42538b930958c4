package com.emc.xcp.model.processmodel.activity.util;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.CompleteTaskAction;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.DelegateTaskAction;
import com.emc.xcp.model.processmodel.activity.EventType;
import com.emc.xcp.model.processmodel.activity.Group;
import com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.InvokeServiceAction;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.activity.WorkQueue;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.activity.ActivityPackage
 * @generated
 */
public class ActivitySwitch<T> extends Switch<T>
{
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ActivityPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ActivitySwitch()
    {
        if (modelPackage == null)
        {
            modelPackage = ActivityPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage)
    {
        if (ePackage == modelPackage)
        {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
            case ActivityPackage.ACTIVITY:
                {
                    Activity activity = (Activity)theEObject;
                    T result = caseActivity(activity);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.ACTIVITY_TEMPLATE:
                {
                    ActivityTemplate activityTemplate = (ActivityTemplate)theEObject;
                    T result = caseActivityTemplate(activityTemplate);
                    if (result == null) result = caseDataModel(activityTemplate);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.ACTIVITY_GROUP:
                {
                    ActivityGroup activityGroup = (ActivityGroup)theEObject;
                    T result = caseActivityGroup(activityGroup);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.TRIGGER:
                {
                    Trigger trigger = (Trigger)theEObject;
                    T result = caseTrigger(trigger);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.PERFORMER_CONFIGURATION:
                {
                    PerformerConfiguration performerConfiguration = (PerformerConfiguration)theEObject;
                    T result = casePerformerConfiguration(performerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION:
                {
                    ManualPerformerConfiguration manualPerformerConfiguration = (ManualPerformerConfiguration)theEObject;
                    T result = caseManualPerformerConfiguration(manualPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(manualPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION:
                {
                    OutboundPerformerConfiguration outboundPerformerConfiguration = (OutboundPerformerConfiguration)theEObject;
                    T result = caseOutboundPerformerConfiguration(outboundPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(outboundPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.NO_OP_OUTBOUND_PERFORMER_CONFIGURATION:
                {
                    NoOpOutboundPerformerConfiguration noOpOutboundPerformerConfiguration = (NoOpOutboundPerformerConfiguration)theEObject;
                    T result = caseNoOpOutboundPerformerConfiguration(noOpOutboundPerformerConfiguration);
                    if (result == null) result = caseOutboundPerformerConfiguration(noOpOutboundPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(noOpOutboundPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION:
                {
                    ActDefBasedOutboundPerformerConfiguration actDefBasedOutboundPerformerConfiguration = (ActDefBasedOutboundPerformerConfiguration)theEObject;
                    T result = caseActDefBasedOutboundPerformerConfiguration(actDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = caseOutboundPerformerConfiguration(actDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(actDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION:
                {
                    SvcDefBasedPerformerConfiguration svcDefBasedPerformerConfiguration = (SvcDefBasedPerformerConfiguration)theEObject;
                    T result = caseSvcDefBasedPerformerConfiguration(svcDefBasedPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(svcDefBasedPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION:
                {
                    SvcDefBasedOutboundPerformerConfiguration svcDefBasedOutboundPerformerConfiguration = (SvcDefBasedOutboundPerformerConfiguration)theEObject;
                    T result = caseSvcDefBasedOutboundPerformerConfiguration(svcDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = caseOutboundPerformerConfiguration(svcDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = caseSvcDefBasedPerformerConfiguration(svcDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(svcDefBasedOutboundPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.INBOUND_INITIATE_PERFORMER_CONFIGURATION:
                {
                    InboundInitiatePerformerConfiguration inboundInitiatePerformerConfiguration = (InboundInitiatePerformerConfiguration)theEObject;
                    T result = caseInboundInitiatePerformerConfiguration(inboundInitiatePerformerConfiguration);
                    if (result == null) result = caseSvcDefBasedPerformerConfiguration(inboundInitiatePerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(inboundInitiatePerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION:
                {
                    InboundStepPerformerConfiguration inboundStepPerformerConfiguration = (InboundStepPerformerConfiguration)theEObject;
                    T result = caseInboundStepPerformerConfiguration(inboundStepPerformerConfiguration);
                    if (result == null) result = caseSvcDefBasedPerformerConfiguration(inboundStepPerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(inboundStepPerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION:
                {
                    DefaultInitiatePerformerConfiguration defaultInitiatePerformerConfiguration = (DefaultInitiatePerformerConfiguration)theEObject;
                    T result = caseDefaultInitiatePerformerConfiguration(defaultInitiatePerformerConfiguration);
                    if (result == null) result = casePerformerConfiguration(defaultInitiatePerformerConfiguration);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.METHOD_FAILURE_OPTIONS:
                {
                    MethodFailureOptions methodFailureOptions = (MethodFailureOptions)theEObject;
                    T result = caseMethodFailureOptions(methodFailureOptions);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.PERFORMER_OPERATION:
                {
                    PerformerOperation performerOperation = (PerformerOperation)theEObject;
                    T result = casePerformerOperation(performerOperation);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.TRANSITION:
                {
                    Transition transition = (Transition)theEObject;
                    T result = caseTransition(transition);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.ALL_FLOWS_TRANSITION:
                {
                    AllFlowsTransition allFlowsTransition = (AllFlowsTransition)theEObject;
                    T result = caseAllFlowsTransition(allFlowsTransition);
                    if (result == null) result = caseTransition(allFlowsTransition);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION:
                {
                    PerformerChoosenTransition performerChoosenTransition = (PerformerChoosenTransition)theEObject;
                    T result = casePerformerChoosenTransition(performerChoosenTransition);
                    if (result == null) result = caseTransition(performerChoosenTransition);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.CONDITIONAL_TRANSITION:
                {
                    ConditionalTransition conditionalTransition = (ConditionalTransition)theEObject;
                    T result = caseConditionalTransition(conditionalTransition);
                    if (result == null) result = caseTransition(conditionalTransition);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.TIMERS:
                {
                    Timers timers = (Timers)theEObject;
                    T result = caseTimers(timers);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.REPEAT_TIMER:
                {
                    RepeatTimer repeatTimer = (RepeatTimer)theEObject;
                    T result = caseRepeatTimer(repeatTimer);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.TIMER_EVENT:
                {
                    TimerEvent timerEvent = (TimerEvent)theEObject;
                    T result = caseTimerEvent(timerEvent);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY:
                {
                    @SuppressWarnings("unchecked") Map.Entry<EventType, ServiceDefinition> eventTypeToEMailTemplateMapEntry = (Map.Entry<EventType, ServiceDefinition>)theEObject;
                    T result = caseEventTypeToEMailTemplateMapEntry(eventTypeToEMailTemplateMapEntry);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.INVOKE_SERVICE_ACTION:
                {
                    InvokeServiceAction invokeServiceAction = (InvokeServiceAction)theEObject;
                    T result = caseInvokeServiceAction(invokeServiceAction);
                    if (result == null) result = caseEventAction(invokeServiceAction);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.SEND_NOTIFICATION_ACTION:
                {
                    SendNotificationAction sendNotificationAction = (SendNotificationAction)theEObject;
                    T result = caseSendNotificationAction(sendNotificationAction);
                    if (result == null) result = caseEventAction(sendNotificationAction);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.DELEGATE_TASK_ACTION:
                {
                    DelegateTaskAction delegateTaskAction = (DelegateTaskAction)theEObject;
                    T result = caseDelegateTaskAction(delegateTaskAction);
                    if (result == null) result = caseEventAction(delegateTaskAction);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.COMPLETE_TASK_ACTION:
                {
                    CompleteTaskAction completeTaskAction = (CompleteTaskAction)theEObject;
                    T result = caseCompleteTaskAction(completeTaskAction);
                    if (result == null) result = caseEventAction(completeTaskAction);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.PERFORMER_LIST:
                {
                    PerformerList performerList = (PerformerList)theEObject;
                    T result = casePerformerList(performerList);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.PERFORMER:
                {
                    Performer performer = (Performer)theEObject;
                    T result = casePerformer(performer);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.USER:
                {
                    User user = (User)theEObject;
                    T result = caseUser(user);
                    if (result == null) result = casePerformer(user);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.GROUP:
                {
                    Group group = (Group)theEObject;
                    T result = caseGroup(group);
                    if (result == null) result = casePerformer(group);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.WORK_QUEUE:
                {
                    WorkQueue workQueue = (WorkQueue)theEObject;
                    T result = caseWorkQueue(workQueue);
                    if (result == null) result = casePerformer(workQueue);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.CALENDAR:
                {
                    Calendar calendar = (Calendar)theEObject;
                    T result = caseCalendar(calendar);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            case ActivityPackage.TASK_CONTRACT:
                {
                    TaskContract taskContract = (TaskContract)theEObject;
                    T result = caseTaskContract(taskContract);
                    if (result == null) result = caseDataModel(taskContract);
                    if (result == null) result = defaultCase(theEObject);
                    return result;
                }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActivity(Activity object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Template</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Template</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActivityTemplate(ActivityTemplate object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Activity Group</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Activity Group</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActivityGroup(ActivityGroup object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Trigger</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Trigger</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTrigger(Trigger object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePerformerConfiguration(PerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Manual Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Manual Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseManualPerformerConfiguration(ManualPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Outbound Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Outbound Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOutboundPerformerConfiguration(OutboundPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>No Op Outbound Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>No Op Outbound Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNoOpOutboundPerformerConfiguration(NoOpOutboundPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Act Def Based Outbound Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Act Def Based Outbound Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseActDefBasedOutboundPerformerConfiguration(ActDefBasedOutboundPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Svc Def Based Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Svc Def Based Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSvcDefBasedPerformerConfiguration(SvcDefBasedPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Svc Def Based Outbound Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Svc Def Based Outbound Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSvcDefBasedOutboundPerformerConfiguration(SvcDefBasedOutboundPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Inbound Initiate Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Inbound Initiate Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInboundInitiatePerformerConfiguration(InboundInitiatePerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Default Initiate Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Default Initiate Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDefaultInitiatePerformerConfiguration(DefaultInitiatePerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Inbound Step Performer Configuration</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Inbound Step Performer Configuration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInboundStepPerformerConfiguration(InboundStepPerformerConfiguration object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Method Failure Options</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Method Failure Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMethodFailureOptions(MethodFailureOptions object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Performer Operation</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Performer Operation</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePerformerOperation(PerformerOperation object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Transition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Transition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTransition(Transition object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>All Flows Transition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>All Flows Transition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAllFlowsTransition(AllFlowsTransition object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Performer Choosen Transition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Performer Choosen Transition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePerformerChoosenTransition(PerformerChoosenTransition object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Conditional Transition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Conditional Transition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseConditionalTransition(ConditionalTransition object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Timers</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Timers</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTimers(Timers object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Repeat Timer</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Repeat Timer</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRepeatTimer(RepeatTimer object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Timer Event</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Timer Event</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTimerEvent(TimerEvent object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Type To EMail Template Map Entry</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Type To EMail Template Map Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventTypeToEMailTemplateMapEntry(Map.Entry<EventType, ServiceDefinition> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Event Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Event Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEventAction(EventAction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Invoke Service Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Invoke Service Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInvokeServiceAction(InvokeServiceAction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Send Notification Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Send Notification Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSendNotificationAction(SendNotificationAction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Delegate Task Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Delegate Task Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDelegateTaskAction(DelegateTaskAction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Complete Task Action</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Complete Task Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCompleteTaskAction(CompleteTaskAction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Performer List</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Performer List</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePerformerList(PerformerList object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Performer</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Performer</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePerformer(Performer object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUser(User object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Group</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGroup(Group object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Work Queue</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Work Queue</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseWorkQueue(WorkQueue object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Calendar</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Calendar</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCalendar(Calendar object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Task Contract</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Task Contract</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTaskContract(TaskContract object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDataModel(DataModel object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object)
    {
        return null;
    }

} //ActivitySwitch
