package com.emc.xcp.model.processmodel.activity.util;

import com.seldevia.bpm.rtutil.ActivityDefinition;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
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
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.DmServiceDefinitionHandler;
import com.emc.xcp.model.processmodel.utils.EMFUtils;
import com.emc.xcp.model.processmodel.validator.ActivityConfigurationValidator;
import com.emc.xcp.model.processmodel.validator.ExternalReferenceValidator;
import com.emc.xcp.model.processmodel.validator.FlowValidator;
import com.emc.xcp.model.processmodel.validator.ModelEntityDiagnostic;
import com.emc.xcp.model.processmodel.validator.ProcessDataValidator;
import com.emc.xcp.model.types.ValueType;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the emc.xcp.model.processmodel.activity package.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.activity.ActivityPackage
 * @generated
 */
public class ActivityValidator extends EObjectValidator
{
   /**
    * The singleton instance of this validator.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public static final ActivityValidator INSTANCE = new ActivityValidator();

   /**
    * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public static final String DIAGNOSTIC_SOURCE = "com.emc.xcp.model.processmodel.activity";

   /**
    * A constant with a fixed name that can be used as the base value for additional hand written constants.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

   /**
    * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

   /**
    * Creates an instance of the switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public ActivityValidator()
   {
      super();
   }

   /**
    * Returns the package of this validator switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected EPackage getEPackage()
   {
    return ActivityPackage.eINSTANCE;
   }

   /**
    * Calls <code>validateXXX</code> for the corresponding classifier of the model.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      // Classifier IDs of the activity package
      switch (classifierID)
      {
         case ActivityPackage.ACTIVITY:
            return validateActivity((Activity)value, diagnostics, context);
         case ActivityPackage.ACTIVITY_TEMPLATE:
            return validateActivityTemplate((ActivityTemplate)value, diagnostics, context);
         case ActivityPackage.ACTIVITY_GROUP:
            return validateActivityGroup((ActivityGroup)value, diagnostics, context);
         case ActivityPackage.TRIGGER:
            return validateTrigger((Trigger)value, diagnostics, context);
         case ActivityPackage.PERFORMER_CONFIGURATION:
            return validatePerformerConfiguration((PerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.MANUAL_PERFORMER_CONFIGURATION:
            return validateManualPerformerConfiguration((ManualPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.OUTBOUND_PERFORMER_CONFIGURATION:
            return validateOutboundPerformerConfiguration((OutboundPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.NO_OP_OUTBOUND_PERFORMER_CONFIGURATION:
            return validateNoOpOutboundPerformerConfiguration((NoOpOutboundPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.ACT_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION:
            return validateActDefBasedOutboundPerformerConfiguration((ActDefBasedOutboundPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.SVC_DEF_BASED_PERFORMER_CONFIGURATION:
            return validateSvcDefBasedPerformerConfiguration((SvcDefBasedPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.SVC_DEF_BASED_OUTBOUND_PERFORMER_CONFIGURATION:
            return validateSvcDefBasedOutboundPerformerConfiguration((SvcDefBasedOutboundPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.INBOUND_INITIATE_PERFORMER_CONFIGURATION:
            return validateInboundInitiatePerformerConfiguration((InboundInitiatePerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.INBOUND_STEP_PERFORMER_CONFIGURATION:
            return validateInboundStepPerformerConfiguration((InboundStepPerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.DEFAULT_INITIATE_PERFORMER_CONFIGURATION:
            return validateDefaultInitiatePerformerConfiguration((DefaultInitiatePerformerConfiguration)value, diagnostics, context);
         case ActivityPackage.METHOD_FAILURE_OPTIONS:
            return validateMethodFailureOptions((MethodFailureOptions)value, diagnostics, context);
         case ActivityPackage.PERFORMER_OPERATION:
            return validatePerformerOperation((PerformerOperation)value, diagnostics, context);
         case ActivityPackage.TRANSITION:
            return validateTransition((Transition)value, diagnostics, context);
         case ActivityPackage.ALL_FLOWS_TRANSITION:
            return validateAllFlowsTransition((AllFlowsTransition)value, diagnostics, context);
         case ActivityPackage.PERFORMER_CHOOSEN_TRANSITION:
            return validatePerformerChoosenTransition((PerformerChoosenTransition)value, diagnostics, context);
         case ActivityPackage.CONDITIONAL_TRANSITION:
            return validateConditionalTransition((ConditionalTransition)value, diagnostics, context);
         case ActivityPackage.TIMERS:
            return validateTimers((Timers)value, diagnostics, context);
         case ActivityPackage.REPEAT_TIMER:
            return validateRepeatTimer((RepeatTimer)value, diagnostics, context);
         case ActivityPackage.TIMER_EVENT:
            return validateTimerEvent((TimerEvent)value, diagnostics, context);
         case ActivityPackage.EVENT_TYPE_TO_EMAIL_TEMPLATE_MAP_ENTRY:
            return validateEventTypeToEMailTemplateMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
         case ActivityPackage.INVOKE_SERVICE_ACTION:
            return validateInvokeServiceAction((InvokeServiceAction)value, diagnostics, context);
         case ActivityPackage.SEND_NOTIFICATION_ACTION:
            return validateSendNotificationAction((SendNotificationAction)value, diagnostics, context);
         case ActivityPackage.DELEGATE_TASK_ACTION:
            return validateDelegateTaskAction((DelegateTaskAction)value, diagnostics, context);
         case ActivityPackage.COMPLETE_TASK_ACTION:
            return validateCompleteTaskAction((CompleteTaskAction)value, diagnostics, context);
         case ActivityPackage.PERFORMER_LIST:
            return validatePerformerList((PerformerList)value, diagnostics, context);
         case ActivityPackage.PERFORMER:
            return validatePerformer((Performer)value, diagnostics, context);
         case ActivityPackage.USER:
            return validateUser((User)value, diagnostics, context);
         case ActivityPackage.GROUP:
            return validateGroup((Group)value, diagnostics, context);
         case ActivityPackage.WORK_QUEUE:
            return validateWorkQueue((WorkQueue)value, diagnostics, context);
         case ActivityPackage.CALENDAR:
            return validateCalendar((Calendar)value, diagnostics, context);
         case ActivityPackage.TASK_CONTRACT:
            return validateTaskContract((TaskContract)value, diagnostics, context);
         case ActivityPackage.ACTIVITY_TYPE:
            return validateActivityType((ActivityType)value, diagnostics, context);
         case ActivityPackage.RESOLVE_TYPE:
            return validateResolveType((ResolveType)value, diagnostics, context);
         case ActivityPackage.CONTROL_FLAG:
            return validateControlFlag((ControlFlag)value, diagnostics, context);
         case ActivityPackage.PRIORITY:
            return validatePriority((Priority)value, diagnostics, context);
         case ActivityPackage.FAILURE_ACTION:
            return validateFailureAction((FailureAction)value, diagnostics, context);
         case ActivityPackage.DELEGATION_FAILURE_OPTIONS:
            return validateDelegationFailureOptions((DelegationFailureOptions)value, diagnostics, context);
         case ActivityPackage.MANUAL_TRANSITION_TYPE:
            return validateManualTransitionType((ManualTransitionType)value, diagnostics, context);
         case ActivityPackage.DURATION_TYPE:
            return validateDurationType((DurationType)value, diagnostics, context);
         case ActivityPackage.EVENT_TYPE:
            return validateEventType((EventType)value, diagnostics, context);
         case ActivityPackage.TIMER_TYPE:
            return validateTimerType((TimerType)value, diagnostics, context);
         case ActivityPackage.GROUP_POLICY:
            return validateGroupPolicy((GroupPolicy)value, diagnostics, context);
         case ActivityPackage.ASSIGNMENT_POLICY:
            return validateAssignmentPolicy((AssignmentPolicy)value, diagnostics, context);
         case ActivityPackage.CALENDAR_FLAG:
            return validateCalendarFlag((CalendarFlag)value, diagnostics, context);
         case ActivityPackage.ACTIVITY_DEFINITION:
            return validateActivityDefinition((ActivityDefinition)value, diagnostics, context);
         default:
            return true;
      }
   }

   /**
    * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public ResourceLocator getResourceLocator()
   {
      return super.getResourceLocator();
   }

   /**
    * Validates the constraints of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateActivity(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(activity, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidLinks(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidVariableCharacteristics(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidTaskName(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidTaskInstructions(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidEMailTemplates(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidTimers(activity, diagnostics, context);
      if (result || diagnostics != null) result &= validateActivity_ValidStatelessExceptionActivity(activity, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidLinks constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidLinks(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if(diagnostics != null && activity != null)
      {
         return FlowValidator.validateLinks(diagnostics, activity);
      }
      return true;
   }

   /**
    * Validates the ValidVariableCharacteristics constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidVariableCharacteristics(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process proc = (com.emc.xcp.model.processmodel.process.Process)activity.eContainer();
      boolean isValid = true;
      if( proc != null )
      {
         for (Variable var : activity.getVariableCharacteristics().keySet()) {
            if (!(proc.getProcessData().getVariables().contains(var))) {
               if( diagnostics != null )
               {
                  isValid = false;
               }
            }
         }
         return isValid;
      }
      return isValid;
   }

   /**
    * Validates the ValidTaskName constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidTaskName(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(activity);
      if(processModel != null && activity != null && activity.getTaskName() != null && diagnostics != null)
         return ActivityConfigurationValidator.validateTaskInfo(diagnostics, processModel,
               activity,
               activity.getTaskName(), "DF_WF_VALIDATION_TASK_NAME");

      return true;
   }

   /**
    * Validates the ValidTaskInstructions constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidTaskInstructions(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(activity);
      if(processModel != null && activity != null && activity.getTaskInstructions() != null && diagnostics != null)
         return ActivityConfigurationValidator.validateTaskInfo(diagnostics, processModel,
               activity,
               activity.getTaskInstructions(), "DF_WF_VALIDATION_TASK_INSTR");

      return true;
   }

   /**
    * Validates the ValidEMailTemplates constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidEMailTemplates(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      try
      {
         com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(activity);

         Iterator<?> iterator = activity.getEMailTemplateMap().entrySet().iterator();
         while( iterator.hasNext())
         {
            @SuppressWarnings("unchecked")
            Map.Entry<EventType, ServiceDefinition> entry = (Map.Entry<EventType, ServiceDefinition>)iterator.next();
            ServiceDefinition sd = entry.getValue();
            IArtifact emailTemplateArtifact = null;
            String emailTemplateURN = null;

            // Check if the E-mail template artifacts exist for the associated E-mail template URNs
            IArtifactLocator locator = null;
            if(context != null && !context.isEmpty())
               locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());

            if(locator != null)
            {
               emailTemplateURN =
                  sd.getConfigParams().get("EMAIL_TEMPLATE_URN");
               emailTemplateArtifact = locator.getArtifact(emailTemplateURN);
            }
            if(emailTemplateArtifact == null ||
                  (emailTemplateArtifact != null && emailTemplateArtifact.getDataModel().eIsProxy()))
            {
               if(diagnostics != null)
               {
                  diagnostics.add(new ModelEntityDiagnostic.Builder()
                  .setSeverity(Diagnostic.ERROR)
                  .setCode(0)
                  .setSource(DIAGNOSTIC_SOURCE)
                  .setLocalizationMessageConstant("DF_WF_VALIDATION_EMAIL_TEMPLATE_URL")
                  .setMessageParams(new Object[]{ emailTemplateURN, activity.getName()} )
                  .setFailingObject(activity)
                  .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_EMailTemplateMap())
                  .build());
               }
            }

            // Check if the mapping rules are valid
            Set<String> invalidSDList = DmServiceDefinitionHandler.instance.
                  getServiceDefinitionInvalidProcessData(processModel.getProcessData(), sd);

            if(invalidSDList.size() > 0)
            {
               if(diagnostics != null)
               {
                  diagnostics.add(new ModelEntityDiagnostic.Builder()
                  .setSeverity(Diagnostic.ERROR)
                  .setCode(0)
                  .setSource(DIAGNOSTIC_SOURCE)
                  .setLocalizationMessageConstant("DF_WF_VALIDATION_MAPPING_RULES")
                  .setMessageParams(new Object[]{ StringUtils.joinValues(", ", invalidSDList.toArray(
                        new String[invalidSDList.size()])) } )
                  .setFailingObject(activity)
                  .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_EMailTemplateMap())
                  .build());
               }
               return false;
            }
         }
      }
      catch(Throwable re)
      {
         return true;
      }
      return true;
   }

   /**
    * Validates the ValidTimers constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidTimers(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if(activity.getTimers() == null)
         return true;

      IArtifactLocator locator = null;
      if(context != null && !context.isEmpty())
         locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());

      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(activity);

      Timers timers = activity.getTimers();
      int repeatPreTimerCount = 0;
      int repeatPostTimerCount = 0;
      boolean noErrors = true;
      for(RepeatTimer repeatTimer : timers.getRepeatTimers())
      {
         // Count pre and post timer based on the timer types
         if(repeatTimer.getTimerEvent().getTimerType() == TimerType.PRE_TIMER )
            repeatPreTimerCount++;
         else
            repeatPostTimerCount++;

         String message = ProcessDataValidator.validateExpression(locator,
               processModel,
               repeatTimer.getRepeatDuration(),
               ValueType.INTEGER, false,
               repeatTimer.getTimerEvent().getTimerType());
         if (message != null && diagnostics != null)
         {
            diagnostics.add(new ModelEntityDiagnostic.Builder()
            .setSeverity(Diagnostic.ERROR)
            .setCode(0)
            .setSource(DIAGNOSTIC_SOURCE)
            .setLocalizationMessageConstant("DF_WF_REPEAT_TIMER_DURATION")
            .setMessageParams(new Object[]{ repeatTimer.getTimerEvent().getName(),
               activity.getName(), message} )
            .setFailingObject(activity)
            .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Timers())
            .build());
            noErrors = false;
         }
      }
      if( (repeatPreTimerCount > 1 || repeatPostTimerCount > 1) && diagnostics != null)
      {
         diagnostics.add(new ModelEntityDiagnostic.Builder()
         .setSeverity(Diagnostic.ERROR)
         .setCode(0)
         .setSource(DIAGNOSTIC_SOURCE)
         .setLocalizationMessageConstant("DF_WF_TIMER_REPEAT_COUNT")
         .setMessageParams(new Object[]{ timers.getRepeatTimers().size() } )
         .setFailingObject(activity)
         .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Timers())
         .build());
         return false;
      }
      for( TimerEvent timerEvent : timers.getTimerEvents())
      {
         assert( timerEvent.getDurationType() != null &&  timerEvent.getTimerType() != null);

         String message = null;
         message = ProcessDataValidator.validateExpression(locator,
               processModel,
               timerEvent.getDuration(),
               ValueType.INTEGER, false,
               timerEvent.getTimerType());
         if (message != null && diagnostics != null)
         {
            diagnostics.add(new ModelEntityDiagnostic.Builder()
            .setSeverity(Diagnostic.ERROR)
            .setCode(0)
            .setSource(DIAGNOSTIC_SOURCE)
            .setLocalizationMessageConstant("DF_WF_TIMER_DURATION")
            .setMessageParams(new Object[]{ timerEvent.getName(), activity.getName(), message } )
            .setFailingObject(activity)
            .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Timers())
            .build());
            noErrors = false;
         }
         if( timerEvent.getAction().isEmpty() && diagnostics != null)
         {
            diagnostics.add(new ModelEntityDiagnostic.Builder()
            .setSeverity(Diagnostic.ERROR)
            .setCode(0)
            .setSource(DIAGNOSTIC_SOURCE)
            .setLocalizationMessageConstant("DF_WF_TIMER_ACTION")
            .setMessageParams(new Object[]{ timerEvent.getName(), activity.getName() } )
            .setFailingObject(activity)
            .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_Timers())
            .build());
            noErrors = false;

         }
      }

      return noErrors;
   }

   /**
    * Validates the ValidStatelessExceptionActivity constraint of '<em>Activity</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivity_ValidStatelessExceptionActivity(Activity activity, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if( activity.getParentProcess().isSynchronous() &&
            activity.getActivityType() == ActivityType.EXCEPTION && diagnostics != null) {
         diagnostics.add(new ModelEntityDiagnostic.Builder()
         .setSeverity(Diagnostic.ERROR)
         .setCode(0)
         .setSource(DIAGNOSTIC_SOURCE)
         .setLocalizationMessageConstant("DF_WF_VALIDATION_STATELESS_WITH_AUTO_FH")
         .setMessageParams(new Object[]{ activity.getName() } )
         .setFailingObject(activity)
         .setFailingFeature(ActivityPackage.eINSTANCE.getActivity_EMailTemplateMap())
         .build());
         return false;
      }
      return true;
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Activity Template</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateActivityTemplate(ActivityTemplate activityTemplate, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(activityTemplate, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Activity Group</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateActivityGroup(ActivityGroup activityGroup, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(activityGroup, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Trigger</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateTrigger(Trigger trigger, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(trigger, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validatePerformerConfiguration(PerformerConfiguration performerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(performerConfiguration, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Manual Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateManualPerformerConfiguration(ManualPerformerConfiguration manualPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(manualPerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(manualPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateManualPerformerConfiguration_ValidActivityDefinition(manualPerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidActivityDefinition constraint of '<em>Manual Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateManualPerformerConfiguration_ValidActivityDefinition(ManualPerformerConfiguration manualPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      Activity actModel = EMFUtils.findActivity(manualPerformerConfiguration);
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(manualPerformerConfiguration);

      if(manualPerformerConfiguration != null && processModel != null && diagnostics != null && actModel != null )
      {
         String activityName = actModel.getName();
         boolean isValidWorkqueue =
            ActivityConfigurationValidator.validateWorkqueueConfig(diagnostics,
               activityName, manualPerformerConfiguration,
               ActivityPackage.eINSTANCE.getManualPerformerConfiguration_ActivityDefinition());

         boolean isValidActDefinition =
            ActivityConfigurationValidator.validateActivityDefinition(diagnostics,
               processModel.getProcessData(),
               activityName,
               manualPerformerConfiguration.getActivityDefinition(),
               manualPerformerConfiguration,
               ActivityPackage.eINSTANCE.getManualPerformerConfiguration_ActivityDefinition());

         if(isValidActDefinition && isValidWorkqueue)
            return true;

         return false;
      }
      return true;
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateOutboundPerformerConfiguration(OutboundPerformerConfiguration outboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(outboundPerformerConfiguration, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>No Op Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateNoOpOutboundPerformerConfiguration(NoOpOutboundPerformerConfiguration noOpOutboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(noOpOutboundPerformerConfiguration, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Act Def Based Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateActDefBasedOutboundPerformerConfiguration(ActDefBasedOutboundPerformerConfiguration actDefBasedOutboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(actDefBasedOutboundPerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateActDefBasedOutboundPerformerConfiguration_ValidMethod(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateActDefBasedOutboundPerformerConfiguration_ValidActivityDefinition(actDefBasedOutboundPerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidMethod constraint of '<em>Act Def Based Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActDefBasedOutboundPerformerConfiguration_ValidMethod(ActDefBasedOutboundPerformerConfiguration actDefBasedOutboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      Activity actModel = EMFUtils.findActivity(actDefBasedOutboundPerformerConfiguration);
      ActivityTemplate actTemlateModel = EMFUtils.findActivityTemplate(actDefBasedOutboundPerformerConfiguration);

      String activityName;
      if( actModel != null)
         activityName = actModel.getName();
      else if( actTemlateModel != null)
         activityName = actTemlateModel.getName();
      else return true;

      if(actDefBasedOutboundPerformerConfiguration != null && context.containsKey("DOCBASE_SESSION") && diagnostics != null)
      {
         DocumentumReference ref = (DocumentumReference)actDefBasedOutboundPerformerConfiguration.getMethod();
         return ExternalReferenceValidator.validateMethod(diagnostics,
               activityName,
               actDefBasedOutboundPerformerConfiguration,
               ref);
      }

      return true;
   }

   /**
    * Validates the ValidActivityDefinition constraint of '<em>Act Def Based Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActDefBasedOutboundPerformerConfiguration_ValidActivityDefinition(ActDefBasedOutboundPerformerConfiguration actDefBasedOutboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      Activity actModel = EMFUtils.findActivity(actDefBasedOutboundPerformerConfiguration);
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(actDefBasedOutboundPerformerConfiguration);

      if(actDefBasedOutboundPerformerConfiguration != null && processModel != null && diagnostics != null && actModel != null )
      {
         String activityName = actModel.getName();
         return ActivityConfigurationValidator.validateActivityDefinition(diagnostics,
               processModel.getProcessData(),
               activityName,
               actDefBasedOutboundPerformerConfiguration.getActivityDefinition(),
               actDefBasedOutboundPerformerConfiguration,
               ActivityPackage.eINSTANCE.getActDefBasedOutboundPerformerConfiguration_ActivityDefinition());
      }
      return true;
   }

   /**
    * Validates the constraints of '<em>Svc Def Based Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateSvcDefBasedPerformerConfiguration(SvcDefBasedPerformerConfiguration svcDefBasedPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(svcDefBasedPerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(svcDefBasedPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateSvcDefBasedPerformerConfiguration_ValidServiceDefinition(svcDefBasedPerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidServiceDefinition constraint of '<em>Svc Def Based Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateSvcDefBasedPerformerConfiguration_ValidServiceDefinition(SvcDefBasedPerformerConfiguration svcDefBasedPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(svcDefBasedPerformerConfiguration);
      Activity actModel = EMFUtils.findActivity(svcDefBasedPerformerConfiguration);

      if(processModel != null &&
            svcDefBasedPerformerConfiguration != null &&
            diagnostics != null && actModel != null) {
         boolean isValid = ActivityConfigurationValidator.validateSvcDefBasedPerformerConfiguration(
               diagnostics,
               processModel, actModel.getName(),
               svcDefBasedPerformerConfiguration);

         if( isValid && ActivityConfigurationValidator.validateServiceDefinition(processModel,
               actModel.getName(),
               svcDefBasedPerformerConfiguration.getServiceDefinition(),
               diagnostics,
               context,
               svcDefBasedPerformerConfiguration,
               ActivityPackage.eINSTANCE.getSvcDefBasedPerformerConfiguration_ServiceDefinition(),
               ActivityValidator.DIAGNOSTIC_SOURCE
               ))
            return true;
         return false;
      }
      return true;
   }

   /**
    * Validates the constraints of '<em>Svc Def Based Outbound Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateSvcDefBasedOutboundPerformerConfiguration(SvcDefBasedOutboundPerformerConfiguration svcDefBasedOutboundPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(svcDefBasedOutboundPerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateSvcDefBasedPerformerConfiguration_ValidServiceDefinition(svcDefBasedOutboundPerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the constraints of '<em>Inbound Initiate Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateInboundInitiatePerformerConfiguration(InboundInitiatePerformerConfiguration inboundInitiatePerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(inboundInitiatePerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(inboundInitiatePerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateSvcDefBasedPerformerConfiguration_ValidServiceDefinition(inboundInitiatePerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Default Initiate Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateDefaultInitiatePerformerConfiguration(DefaultInitiatePerformerConfiguration defaultInitiatePerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(defaultInitiatePerformerConfiguration, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Inbound Step Performer Configuration</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateInboundStepPerformerConfiguration(InboundStepPerformerConfiguration inboundStepPerformerConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(inboundStepPerformerConfiguration, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(inboundStepPerformerConfiguration, diagnostics, context);
      if (result || diagnostics != null) result &= validateSvcDefBasedPerformerConfiguration_ValidServiceDefinition(inboundStepPerformerConfiguration, diagnostics, context);
      return result;
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Method Failure Options</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateMethodFailureOptions(MethodFailureOptions methodFailureOptions, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(methodFailureOptions, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Performer Operation</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validatePerformerOperation(PerformerOperation performerOperation, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(performerOperation, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Transition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateTransition(Transition transition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(transition, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>All Flows Transition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateAllFlowsTransition(AllFlowsTransition allFlowsTransition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(allFlowsTransition, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Performer Choosen Transition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validatePerformerChoosenTransition(PerformerChoosenTransition performerChoosenTransition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(performerChoosenTransition, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Conditional Transition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateConditionalTransition(ConditionalTransition conditionalTransition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(conditionalTransition, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(conditionalTransition, diagnostics, context);
      if (result || diagnostics != null) result &= validateConditionalTransition_ValidTransition(conditionalTransition, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidTransition constraint of '<em>Conditional Transition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateConditionalTransition_ValidTransition(ConditionalTransition conditionalTransition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process process = EMFUtils.findProcess(conditionalTransition);
      Activity activityModel = EMFUtils.findActivity(conditionalTransition);

      // If not present in the parent hierarchy do not validate
      if( process == null )
         return true;

      IArtifactLocator locator = null;
      if(context != null && !context.isEmpty())
         locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());

      return ProcessDataValidator.validateConditionalTransition(diagnostics, process,
            activityModel,
            conditionalTransition,
            locator);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Timers</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateTimers(Timers timers, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(timers, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Repeat Timer</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateRepeatTimer(RepeatTimer repeatTimer, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(repeatTimer, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Timer Event</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateTimerEvent(TimerEvent timerEvent, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(timerEvent, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Event Type To EMail Template Map Entry</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateEventTypeToEMailTemplateMapEntry(Map.Entry<?, ?> eventTypeToEMailTemplateMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint((EObject)eventTypeToEMailTemplateMapEntry, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Invoke Service Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateInvokeServiceAction(InvokeServiceAction invokeServiceAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(invokeServiceAction, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(invokeServiceAction, diagnostics, context);
      if (result || diagnostics != null) result &= validateInvokeServiceAction_ValidProcess(invokeServiceAction, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidProcess constraint of '<em>Invoke Service Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateInvokeServiceAction_ValidProcess(InvokeServiceAction invokeServiceAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      IArtifactLocator locator = null;
      if(context != null && !context.isEmpty())
         locator =  (IArtifactLocator)context.get(IArtifactLocator.class.getName());

      EMFUtils.findProcess(invokeServiceAction);

      return true;
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Send Notification Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateSendNotificationAction(SendNotificationAction sendNotificationAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(sendNotificationAction, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Delegate Task Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateDelegateTaskAction(DelegateTaskAction delegateTaskAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(delegateTaskAction, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Complete Task Action</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCompleteTaskAction(CompleteTaskAction completeTaskAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(completeTaskAction, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Performer List</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validatePerformerList(PerformerList performerList, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(performerList, diagnostics, context);
   }

   /**
    * Validates the constraints of '<em>Performer</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validatePerformer(Performer performer, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(performer, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(performer, diagnostics, context);
      if (result || diagnostics != null) result &= validatePerformer_ValidPerformerResolution(performer, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidPerformerResolution constraint of '<em>Performer</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validatePerformer_ValidPerformerResolution(Performer performer, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean isValid = true;

      if( diagnostics == null )
         return isValid;

      com.emc.xcp.model.processmodel.process.Process process = EMFUtils.findProcess(performer);
      Activity activity = EMFUtils.findActivity(performer);
      ActivityGroup activityGroup = EMFUtils.findActivityGroup(performer);

      String activityName = null;
      if( activity != null )
         activityName = activity.getName();
      else if( activityGroup != null )
         activityName = activityGroup.getName();

      if(process != null && performer.getDataResolutionConfig() != null
            && (activity == null || activityGroup == null) )
      {
         if(activity != null && activity.getActivityType() == ActivityType.BEGIN) {
            if( ! ProcessDataValidator.validatePerformerResolutionForStartAct(
                  diagnostics,
                  process, activity.getName(),
                  performer.getDataResolutionConfig()) ){
               isValid = false;
            }
         }
         else if (performer.getDataResolutionConfig() instanceof ConditionalResolutionConfig) {
            if( ! ProcessDataValidator.validateConditionalPerformer(
                  diagnostics, process,
                  (ConditionalResolutionConfig)performer.getDataResolutionConfig() ))
               isValid = false;
         }
         else
         {
            if( performer.getDataResolutionConfig() instanceof ProcessDataResolutionConfig)
               if( ! ProcessDataValidator.validateProcessDataResolution(
                     diagnostics,
                     process, (ProcessDataResolutionConfig)performer.getDataResolutionConfig(), activityName))
                  isValid = false;
         }
      }

      return isValid;
   }

   /**
    * Validates the constraints of '<em>User</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateUser(User user, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(user, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(user, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(user, diagnostics, context);
      if (result || diagnostics != null) result &= validatePerformer_ValidPerformerResolution(user, diagnostics, context);
      return result;
   }

   /**
    * Validates the constraints of '<em>Group</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateGroup(Group group, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(group, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(group, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(group, diagnostics, context);
      if (result || diagnostics != null) result &= validatePerformer_ValidPerformerResolution(group, diagnostics, context);
      return result;
   }

   /**
    * Validates the constraints of '<em>Work Queue</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateWorkQueue(WorkQueue workQueue, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_NoCircularContainment(workQueue, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validatePerformer_ValidPerformerResolution(workQueue, diagnostics, context);
      if (result || diagnostics != null) result &= validateWorkQueue_ValidServiceDefinition(workQueue, diagnostics, context);
      return result;
   }

   /**
    * Validates the ValidServiceDefinition constraint of '<em>Work Queue</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateWorkQueue_ValidServiceDefinition(WorkQueue workQueue, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      com.emc.xcp.model.processmodel.process.Process processModel = EMFUtils.findProcess(workQueue);
      return ActivityConfigurationValidator.validateServiceDefinition(processModel,
            "",
            workQueue.getSkillSetServiceDefinition(),
            diagnostics,
            context,
            workQueue,
            ActivityPackage.eINSTANCE.getWorkQueue_SkillSetServiceDefinition(),
            ActivityValidator.DIAGNOSTIC_SOURCE
            );

   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Calendar</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCalendar(Calendar calendar, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(calendar, diagnostics, context);
   }

   /**
    * Validates the validate_EveryDefaultConstraint constraint of '<em>Task Contract</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateTaskContract(TaskContract taskContract, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return validate_EveryDefaultConstraint(taskContract, diagnostics, context);
   }

   /**
    * Accepts every '<em>Activity Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivityType(ActivityType activityType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Resolve Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateResolveType(ResolveType resolveType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Control Flag</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateControlFlag(ControlFlag controlFlag, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Priority</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validatePriority(Priority priority, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Failure Action</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateFailureAction(FailureAction failureAction, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Delegation Failure Options</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateDelegationFailureOptions(DelegationFailureOptions delegationFailureOptions, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Manual Transition Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateManualTransitionType(ManualTransitionType manualTransitionType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Duration Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateDurationType(DurationType durationType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Event Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateEventType(EventType eventType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Timer Type</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateTimerType(TimerType timerType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Group Policy</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateGroupPolicy(GroupPolicy groupPolicy, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Assignment Policy</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateAssignmentPolicy(AssignmentPolicy assignmentPolicy, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Calendar Flag</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateCalendarFlag(CalendarFlag calendarFlag, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

   /**
    * Accepts every '<em>Activity Definition</em>' value.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated NOT
    */
   public boolean validateActivityDefinition(ActivityDefinition activityDefinition, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      return true;
   }

} // ActivityValidator
