/*
 * Declares the factory for the activity model: one create method per concrete model type, and
 * access to the model's package description. No create method is declared for Performer,
 * Transition, PerformerConfiguration or OutboundPerformerConfiguration themselves, only for their
 * subtypes such as User, Group, WorkQueue, the transition kinds and the performer configuration
 * kinds.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.processmodel.activity.impl.ActivityFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ActivityFactory extends EFactory
{
  /**
   * As an interface field this is implicitly static and final, so ActivityFactoryImpl.init() runs
   * once, when the interface is first initialized.
   */
  public static final ActivityFactory eINSTANCE = ActivityFactoryImpl.init();

  Activity createActivity();

  ActivityTemplate createActivityTemplate();

  ActivityGroup createActivityGroup();

  Trigger createTrigger();

  ManualPerformerConfiguration createManualPerformerConfiguration();

  NoOpOutboundPerformerConfiguration createNoOpOutboundPerformerConfiguration();

  ActDefBasedOutboundPerformerConfiguration createActDefBasedOutboundPerformerConfiguration();

  SvcDefBasedOutboundPerformerConfiguration createSvcDefBasedOutboundPerformerConfiguration();

  InboundInitiatePerformerConfiguration createInboundInitiatePerformerConfiguration();

  DefaultInitiatePerformerConfiguration createDefaultInitiatePerformerConfiguration();

  InboundStepPerformerConfiguration createInboundStepPerformerConfiguration();

  MethodFailureOptions createMethodFailureOptions();
  
  PerformerOperation createPerformerOperation();

  AllFlowsTransition createAllFlowsTransition();

  PerformerChoosenTransition createPerformerChoosenTransition();

  ConditionalTransition createConditionalTransition();

  Timers createTimers();

  RepeatTimer createRepeatTimer();

  TimerEvent createTimerEvent();

  InvokeServiceAction createInvokeServiceAction();

  SendNotificationAction createSendNotificationAction();

  DelegateTaskAction createDelegateTaskAction();

  CompleteTaskAction createCompleteTaskAction();

  PerformerList createPerformerList();

  User createUser();

  Group createGroup();

  WorkQueue createWorkQueue();

  Calendar createCalendar();

  TaskContract createTaskContract();

  /**
   * Returns the package object that describes the activity model's types.
   */
  ActivityPackage getActivityPackage();
}
