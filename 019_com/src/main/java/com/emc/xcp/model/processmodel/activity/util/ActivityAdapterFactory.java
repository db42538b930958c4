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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.emc.xcp.model.processmodel.activity.ActivityPackage
 * @generated
 */
public class ActivityAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static ActivityPackage modelPackage;

  /**
   * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public ActivityAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = ActivityPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object. <!--
   * begin-user-doc --> This implementation returns <code>true</code> if the
   * object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * 
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject) object).eClass().getEPackage() == modelPackage) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected ActivitySwitch<Adapter> modelSwitch = new ActivitySwitch<Adapter>() {
    public Adapter caseActivity(Activity object) {
      return createActivityAdapter();
    }

    public Adapter caseActivityTemplate(ActivityTemplate object) {
      return createActivityTemplateAdapter();
    }

    public Adapter caseActivityGroup(ActivityGroup object) {
      return createActivityGroupAdapter();
    }

    public Adapter caseTrigger(Trigger object) {
      return createTriggerAdapter();
    }

    public Adapter casePerformerConfiguration(PerformerConfiguration object) {
      return createPerformerConfigurationAdapter();
    }

    public Adapter caseManualPerformerConfiguration(ManualPerformerConfiguration object) {
      return createManualPerformerConfigurationAdapter();
    }

    public Adapter caseOutboundPerformerConfiguration(OutboundPerformerConfiguration object) {
      return createOutboundPerformerConfigurationAdapter();
    }

    public Adapter caseNoOpOutboundPerformerConfiguration(NoOpOutboundPerformerConfiguration object) {
      return createNoOpOutboundPerformerConfigurationAdapter();
    }

    public Adapter caseActDefBasedOutboundPerformerConfiguration(ActDefBasedOutboundPerformerConfiguration object) {
      return createActDefBasedOutboundPerformerConfigurationAdapter();
    }

    public Adapter caseSvcDefBasedPerformerConfiguration(SvcDefBasedPerformerConfiguration object) {
      return createSvcDefBasedPerformerConfigurationAdapter();
    }

    public Adapter caseSvcDefBasedOutboundPerformerConfiguration(
        SvcDefBasedOutboundPerformerConfiguration object) {
      return createSvcDefBasedOutboundPerformerConfigurationAdapter();
    }

    public Adapter caseInboundInitiatePerformerConfiguration(InboundInitiatePerformerConfiguration object) {
      return createInboundInitiatePerformerConfigurationAdapter();
    }

    public Adapter caseInboundStepPerformerConfiguration(InboundStepPerformerConfiguration object) {
      return createInboundStepPerformerConfigurationAdapter();
    }

    public Adapter caseDefaultInitiatePerformerConfiguration(DefaultInitiatePerformerConfiguration object) {
      return createDefaultInitiatePerformerConfigurationAdapter();
    }

    public Adapter caseMethodFailureOptions(MethodFailureOptions object) {
      return createMethodFailureOptionsAdapter();
    }

    public Adapter casePerformerOperation(PerformerOperation object) {
      return createPerformerOperationAdapter();
    }

    public Adapter caseTransition(Transition object) {
      return createTransitionAdapter();
    }

    public Adapter caseAllFlowsTransition(AllFlowsTransition object) {
      return createAllFlowsTransitionAdapter();
    }

    public Adapter casePerformerChoosenTransition(PerformerChoosenTransition object) {
      return createPerformerChoosenTransitionAdapter();
    }

    public Adapter caseConditionalTransition(ConditionalTransition object) {
      return createConditionalTransitionAdapter();
    }

    public Adapter caseTimers(Timers object) {
      return createTimersAdapter();
    }

    public Adapter caseRepeatTimer(RepeatTimer object) {
      return createRepeatTimerAdapter();
    }

    public Adapter caseTimerEvent(TimerEvent object) {
      return createTimerEventAdapter();
    }

    public Adapter caseEventTypeToEMailTemplateMapEntry(Map.Entry<EventType, ServiceDefinition> object) {
      return createEventTypeToEMailTemplateMapEntryAdapter();
    }

    public Adapter caseInvokeServiceAction(InvokeServiceAction object) {
      return createInvokeServiceActionAdapter();
    }

    public Adapter caseSendNotificationAction(SendNotificationAction object) {
      return createSendNotificationActionAdapter();
    }

    public Adapter caseDelegateTaskAction(DelegateTaskAction object) {
      return createDelegateTaskActionAdapter();
    }

    public Adapter caseCompleteTaskAction(CompleteTaskAction object) {
      return createCompleteTaskActionAdapter();
    }

    public Adapter casePerformerList(PerformerList object) {
      return createPerformerListAdapter();
    }

    public Adapter casePerformer(Performer object) {
      return createPerformerAdapter();
    }

    public Adapter caseUser(User object) {
      return createUserAdapter();
    }

    public Adapter caseGroup(Group object) {
      return createGroupAdapter();
    }

    public Adapter caseWorkQueue(WorkQueue object) {
      return createWorkQueueAdapter();
    }

    public Adapter caseCalendar(Calendar object) {
      return createCalendarAdapter();
    }

    public Adapter caseTaskContract(TaskContract object) {
      return createTaskContractAdapter();
    }

    public Adapter caseDataModel(DataModel object) {
      return createDataModelAdapter();
    }

    public Adapter caseEventAction(EventAction object) {
      return createEventActionAdapter();
    }

    public Adapter defaultCase(EObject object) {
      return createEObjectAdapter();
    }
  };

  /**
   * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @param target
   *          the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject) target);
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Activity
   * <em>Activity</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Activity
   * @generated
   */
  public Adapter createActivityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.ActivityTemplate
   * <em>Activity Template</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.ActivityTemplate
   * @generated
   */
  public Adapter createActivityTemplateAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.ActivityGroup
   * <em>Activity Group</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.ActivityGroup
   * @generated
   */
  public Adapter createActivityGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Trigger <em>Trigger</em>}'.
   * <!-- begin-user-doc --> This default implementation returns null so that we
   * can easily ignore cases; it's useful to ignore a case when inheritance
   * will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Trigger
   * @generated
   */
  public Adapter createTriggerAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.PerformerConfiguration
   * <em>Performer Configuration</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.PerformerConfiguration
   * @generated
   */
  public Adapter createPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration
   * <em>Manual Performer Configuration</em>}'. <!-- begin-user-doc --> This
   * default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases
   * anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration
   * @generated
   */
  public Adapter createManualPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration
   * <em>Outbound Performer Configuration</em>}'. <!-- begin-user-doc --> This
   * default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases
   * anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration
   * @generated
   */
  public Adapter createOutboundPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration
   * <em>No Op Outbound Performer Configuration</em>}'. <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.NoOpOutboundPerformerConfiguration
   * @generated
   */
  public Adapter createNoOpOutboundPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration
   * <em>Act Def Based Outbound Performer Configuration</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration
   * @generated
   */
  public Adapter createActDefBasedOutboundPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration
   * <em>Svc Def Based Performer Configuration</em>}'. <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration
   * @generated
   */
  public Adapter createSvcDefBasedPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration
   * <em>Svc Def Based Outbound Performer Configuration</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration
   * @generated
   */
  public Adapter createSvcDefBasedOutboundPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration
   * <em>Inbound Initiate Performer Configuration</em>}'. <!-- begin-user-doc
   * --> This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration
   * @generated
   */
  public Adapter createInboundInitiatePerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration
   * <em>Default Initiate Performer Configuration</em>}'. <!-- begin-user-doc
   * --> This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.DefaultInitiatePerformerConfiguration
   * @generated
   */
  public Adapter createDefaultInitiatePerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration
   * <em>Inbound Step Performer Configuration</em>}'. <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration
   * @generated
   */
  public Adapter createInboundStepPerformerConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.MethodFailureOptions
   * <em>Method Failure Options</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.MethodFailureOptions
   * @generated
   */
  public Adapter createMethodFailureOptionsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.PerformerOperation
   * <em>Performer Operation</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.PerformerOperation
   * @generated
   */
  public Adapter createPerformerOperationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Transition
   * <em>Transition</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Transition
   * @generated
   */
  public Adapter createTransitionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.AllFlowsTransition
   * <em>All Flows Transition</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.AllFlowsTransition
   * @generated
   */
  public Adapter createAllFlowsTransitionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition
   * <em>Performer Choosen Transition</em>}'. <!-- begin-user-doc --> This
   * default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases
   * anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition
   * @generated
   */
  public Adapter createPerformerChoosenTransitionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.ConditionalTransition
   * <em>Conditional Transition</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.ConditionalTransition
   * @generated
   */
  public Adapter createConditionalTransitionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Timers <em>Timers</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Timers
   * @generated
   */
  public Adapter createTimersAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.RepeatTimer
   * <em>Repeat Timer</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.RepeatTimer
   * @generated
   */
  public Adapter createRepeatTimerAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.TimerEvent
   * <em>Timer Event</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.TimerEvent
   * @generated
   */
  public Adapter createTimerEventAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link java.util.Map.Entry <em>Event Type To EMail Template Map Entry</em>}
   * '. <!-- begin-user-doc --> This default implementation returns null so that
   * we can easily ignore cases; it's useful to ignore a case when inheritance
   * will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see java.util.Map.Entry
   * @generated
   */
  public Adapter createEventTypeToEMailTemplateMapEntryAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.common.EventAction <em>Event Action</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.common.EventAction
   * @generated
   */
  public Adapter createEventActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.InvokeServiceAction
   * <em>Invoke Service Action</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.InvokeServiceAction
   * @generated
   */
  public Adapter createInvokeServiceActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.SendNotificationAction
   * <em>Send Notification Action</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.SendNotificationAction
   * @generated
   */
  public Adapter createSendNotificationActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.DelegateTaskAction
   * <em>Delegate Task Action</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.DelegateTaskAction
   * @generated
   */
  public Adapter createDelegateTaskActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.CompleteTaskAction
   * <em>Complete Task Action</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.CompleteTaskAction
   * @generated
   */
  public Adapter createCompleteTaskActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.PerformerList
   * <em>Performer List</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.PerformerList
   * @generated
   */
  public Adapter createPerformerListAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Performer
   * <em>Performer</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Performer
   * @generated
   */
  public Adapter createPerformerAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.User <em>User</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.User
   * @generated
   */
  public Adapter createUserAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Group <em>Group</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Group
   * @generated
   */
  public Adapter createGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.WorkQueue
   * <em>Work Queue</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.WorkQueue
   * @generated
   */
  public Adapter createWorkQueueAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.Calendar <em>Calendar</em>}'.
   * <!-- begin-user-doc --> This default implementation returns null so that we
   * can easily ignore cases; it's useful to ignore a case when inheritance
   * will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.Calendar
   * @generated
   */
  public Adapter createCalendarAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.model.processmodel.activity.TaskContract
   * <em>Task Contract</em>}'. <!-- begin-user-doc --> This default
   * implementation returns null so that we can easily ignore cases; it's useful
   * to ignore a case when inheritance will catch all the cases anyway. <!--
   * end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.model.processmodel.activity.TaskContract
   * @generated
   */
  public Adapter createTaskContractAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '
   * {@link com.emc.xcp.artifact.model.artifact.DataModel
   * <em>Data Model</em>}'. <!-- begin-user-doc --> This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a
   * case when inheritance will catch all the cases anyway. <!-- end-user-doc
   * -->
   * 
   * @return the new adapter.
   * @see com.emc.xcp.artifact.model.artifact.DataModel
   * @generated
   */
  public Adapter createDataModelAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case. <!-- begin-user-doc --> This
   * default implementation returns null. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

}
