/*
 * Builds process-model objects through the EMF factories and fills each one with default values.
 * The objects include activities, sequence flows, activity groups, LSMs, notes, performers,
 * resolution configs, variables, packages, characteristics and work-queue policies. Most public
 * methods either create a fresh object and set its defaults, or copy an existing object with
 * EcoreUtil.copy, give the copy its own UI info and append it to a given Process. Activity
 * builders share createActivityUIInfo, createTextStyle and createEventConfiguration, and the
 * manual and work-queue paths meet in createActivityByPerformerConfig, which picks suspension
 * events from the first performer. Removal clears characteristics before the package or variable
 * they belong to, and detaches flows before their activity.
 */
package com.emc.xcp.model.processmodel.factory.impl;

import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.ServiceDefinitionConfigError;
import com.seldevia.bps.ServiceDefinitionDAO;
import com.seldevia.bps.utils.StringStream;
import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityFactory;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.AssignmentPolicy;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.CalendarFlag;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.DurationType;
import com.emc.xcp.model.processmodel.activity.FailureAction;
import com.emc.xcp.model.processmodel.activity.Group;
import com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerList;
import com.emc.xcp.model.processmodel.activity.PerformerOperation;
import com.emc.xcp.model.processmodel.activity.Priority;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Trigger;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.activity.impl.ActivityGroupImpl;
import com.emc.xcp.model.processmodel.activity.impl.ActivityImpl;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonFactory;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.InternalReference;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.DefaultProcessSettings;
import com.emc.xcp.model.processmodel.process.IndexType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.ProcessFactory;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.Alignment;
import com.emc.xcp.model.processmodel.ui.FontStyle;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;
import com.emc.xcp.model.processmodel.ui.Line;
import com.emc.xcp.model.processmodel.ui.LineStyle;
import com.emc.xcp.model.processmodel.ui.NotesUIInfo;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;
import com.emc.xcp.model.processmodel.ui.Rectangle;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.processmodel.ui.UiFactory;
import com.emc.xcp.model.processmodel.utils.EMFUtils;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueueFactory;

import internal.com.emc.xcp.model.provider.Messages;

import java.awt.Color;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;

/**
 * <p>
 * Implementation of {@link ModelFactory} that creates process model objects
 * with their default settings.
 * </p>
 */
public class ModelFactoryImpl implements ModelFactory {

    /**
     * Shared instance. The class has no instance fields, so one object can serve every caller. It
     * is built during class initialization before the static event-label constants at the end of
     * the class are assigned, so the constructor must not read any of those constants.
     */
    public static ModelFactory eINSTANCE = new ModelFactoryImpl();

    /**
     * Constructs a ModelFactoryImpl object.
     * 
     * @see ModelFactoryImpl
     */
    public ModelFactoryImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDocumentumReference
     * (java.lang.String type, java.lang.String objId)
     */
    public DocumentumReference createDocumentumReference(String type, String objId) {
        // Delegates with parameterizable set to false, so the result is a plain
        // DocumentumReference. An empty objId leaves the object id unset and only the type is
        // recorded.
        return createDocumentumReferenceInternal(type, objId, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createParameterizableDocumentumReference
     * (java.lang.String name, java.lang.String type, java.lang.String
     * description, java.lang.String defaultValue, java.lang.String objId)
     */
    public ParameterizableDocumentumReference createParameterizableDocumentumReference(String name, String type,
            String description, String defaultValue, String objId) {

        ParameterizableDocumentumReference docRef;
        // The cast holds because passing true makes the helper create a
        // ParameterizableDocumentumReference rather than a plain reference.
        docRef = (ParameterizableDocumentumReference) createDocumentumReferenceInternal(type, objId, true);
        // The parameter name, description and default value are set after the shared type and
        // object id, so they are stored even when objId is empty and no object id was set.
        docRef.setParameterName(name);
        docRef.setParameterDescription(description);
        docRef.setParameterDefaultValue(defaultValue);
        return docRef;
    }

    /**
     * This method is creates a DocumentumReference object with specified type
     * and objectId. If the parameterizable flag has been set to true, then a
     * ParameterizableDocumentumReference is returned.
     *
     * @param type
     *            the Documentum object type.
     * @param objId
     *            the objectId to specify the DocumentumReference
     * @param parameterizable
     *            true if ParameterizableDocumentumReference is required, else
     *            false.
     * @return Newly created DocumentumReference or
     *         ParameterizableDocumentumReference.
     */
    private DocumentumReference createDocumentumReferenceInternal(String type, String objId, boolean parameterizable) {
        DocumentumReference docRef;
        // The flag only picks which CommonFactory method builds the object; the object id and type
        // are filled in the same way for both kinds.
        if (parameterizable) {
            docRef = CommonFactory.eINSTANCE.createParameterizableDocumentumReference();
        } else {
            docRef = CommonFactory.eINSTANCE.createDocumentumReference();
        }

        // When StringUtils.isEmpty reports objId empty, setObjectId is skipped and the reference
        // keeps its default object id. The type is set regardless, even when it is null.
        if (!StringUtils.isEmpty(objId)) {
            docRef.setObjectId(objId);
        }
        docRef.setDocumentumType(type);
        return docRef;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createSequenceFlowInProcess
     * (com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.activity.Activity,
     * com.emc.xcp.model.processmodel.activity.Activity)
     */
    public SequenceFlow createSequenceFlowInProcess(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            Activity fromAct, Activity toAct) {
        // The flow is appended to the process's flow list only after both endpoints are set, so
        // the object added is already complete.
        SequenceFlow seqFlow = createSequenceFlow(fromAct, toAct);
        containedProcess.getFlows().add(seqFlow);
        return seqFlow;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createSequenceFlow(
     * com.emc.xcp.model.processmodel.activity.Activity,
     * com.emc.xcp.model.processmodel.activity.Activity)
     */
    public SequenceFlow createSequenceFlow(Activity fromAct, Activity toAct) {
        // Starts from the empty flow so the new flow gets the generated name and the default UI
        // info before its endpoints are set.
        SequenceFlow seqFlow = createEmptySequenceFlow();
        seqFlow.setFrom(fromAct);
        seqFlow.setTo(toAct);
        return seqFlow;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createEmptySequenceFlow
     * ()
     */
    public SequenceFlow createEmptySequenceFlow() {

        // The flow comes from ProcessFactory with no endpoints; createSequenceFlow sets them
        // afterward.
        SequenceFlow seqFlow = ProcessFactory.eINSTANCE.createSequenceFlow();
        // Flows are keyed by name in their process, so each gets its own.
        seqFlow.setName(EcoreUtil.generateUUID());

        SequenceFlowUIInfo uiInfo = UiFactory.eINSTANCE.createSequenceFlowUIInfo();

        // Source and destination location indexes are set to 0 and 1 here.
        // createSequenceFlowUiInfo builds the same label style and line but leaves both indexes at
        // their defaults.
        uiInfo.setSrcActivityLocIndex(0);
        uiInfo.setDestActivityLocIndex(1);
        TextStyle txtStyle = UiFactory.eINSTANCE.createTextStyle();
        // Dialog is one of the Java logical font names, so the label style resolves to a real font
        // on any JVM. Size 10 matches the size that createTextStyle uses.
        txtStyle.setFontName("Dialog");
        txtStyle.setFontStyle(FontStyle.NORMAL);
        txtStyle.setFontSize(10);
        // A default Line is attached, so the UI info of a new flow always carries a line object.
        Line line = UiFactory.eINSTANCE.createLine();
        uiInfo.setLabelStyle(txtStyle);

        uiInfo.setLine(line);
        seqFlow.setUiinfo(uiInfo);
        return seqFlow;
    }

    public SequenceFlow createSequenceFlow(SequenceFlow flow) {
        // EcoreUtil.copy copies the flow together with its attribute values, so the copy keeps the
        // source's name instead of getting a newly generated one.
        SequenceFlow newFlow = EcoreUtil.copy(flow);
        // The UI info is copied again on its own and set on the new flow, so the new flow ends
        // with a UI info object different from the source flow's.
        newFlow.setUiinfo(EcoreUtil.copy(flow.getUiinfo()));
        return newFlow;
    }

    /**
     * This method is creates a SequenceFlowUIInfo object with default values.
     *
     * @return Newly created SequenceFlowUIInfo object
     */
    public SequenceFlowUIInfo createSequenceFlowUiInfo() {

        // Builds the same label style and line as createEmptySequenceFlow, but leaves the location
        // indexes at their defaults and attaches the result to no flow.
        SequenceFlowUIInfo uiInfo = UiFactory.eINSTANCE.createSequenceFlowUIInfo();

        TextStyle txtStyle = UiFactory.eINSTANCE.createTextStyle();
        txtStyle.setFontName("Dialog");
        txtStyle.setFontStyle(FontStyle.NORMAL);
        txtStyle.setFontSize(10);
        Line line = UiFactory.eINSTANCE.createLine();
        uiInfo.setLabelStyle(txtStyle);
        uiInfo.setLine(line);
        return uiInfo;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createAutomaticActivity
     * (com.emc.xcp.model.processmodel.process.Process, java.lang.String)
     */
    public Activity createAutomaticActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actName) {
        // Builds a STEP activity whose performer is resolved by an
        // ActDefBasedOutboundPerformerConfiguration. Unlike createActivityByPerformerConfig, it
        // adds no default event configurations.
        Activity act = ActivityFactory.eINSTANCE.createActivity();
        act.setTaskName("");
        act.setTaskInstructions("");
        act.setName(actName);
        ActivityUIInfo uiInfo = createActivityUIInfo();
        act.setUiinfo(uiInfo);
        act.setPriority(Priority.MEDIUM);
        // The activity is added to the process before its performer config, transition and trigger
        // are set, so the process already holds it while those values are still being filled in.
        containedProcess.getActivities().add(act);
        act.setPerformerConfig(createActDefBasedOutboundPerformerConfiguration());
        // AllFlowsTransition is the default transition, as in the other activity builders here;
        // createManualTransition and createConditionalTransition build the alternatives.
        act.setTransition(ActivityFactory.eINSTANCE.createAllFlowsTransition());
        act.setTrigger(ActivityFactory.eINSTANCE.createTrigger());
        // These trigger defaults (-1 input flows, may run multiple times) are the same ones used
        // in createInitiateActivity, createActivityByPerformerConfig and
        // createActivityTemplate(String).
        act.getTrigger().setNumOfInputFlows(-1);
        act.getTrigger().setCanRunMultipleTimes(true);
        act.setActivityType(ActivityType.STEP);
        return act;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#
     * createActDefBasedOutboundPerformerConfiguration()
     */
    public ActDefBasedOutboundPerformerConfiguration createActDefBasedOutboundPerformerConfiguration() {
        // The outbound config starts with the supervisor as performer, a STOP method-failure
        // action and a timeout of 60. createSvcDefBasedOutboundPerformerConfiguration applies the
        // same defaults to the service-definition-based type.
        ActDefBasedOutboundPerformerConfiguration outboundPerfConfig = ActivityFactory.eINSTANCE
                .createActDefBasedOutboundPerformerConfiguration();
        outboundPerfConfig.setPerformer(createSupervisor());
        // A fresh MethodFailureOptions is created for each config, so no two configs built here
        // share one options object.
        MethodFailureOptions methodFailureOptions = ActivityFactory.eINSTANCE.createMethodFailureOptions();
        methodFailureOptions.setAction(FailureAction.STOP);
        outboundPerfConfig.setMethodFailure(methodFailureOptions);
        outboundPerfConfig.setTimeout(60);

        return outboundPerfConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createSvcDefBasedOutboundPerformerConfiguration
     * ()
     */
    public SvcDefBasedOutboundPerformerConfiguration createSvcDefBasedOutboundPerformerConfiguration() {
        // Same defaults as createActDefBasedOutboundPerformerConfiguration.
        // createActivityTemplate(String) uses this type as the performer config of every new
        // template.
        SvcDefBasedOutboundPerformerConfiguration outboundPerfConfig = ActivityFactory.eINSTANCE
                .createSvcDefBasedOutboundPerformerConfiguration();
        outboundPerfConfig.setPerformer(createSupervisor());
        MethodFailureOptions methodFailureOptions = ActivityFactory.eINSTANCE.createMethodFailureOptions();
        methodFailureOptions.setAction(FailureAction.STOP);
        outboundPerfConfig.setMethodFailure(methodFailureOptions);
        outboundPerfConfig.setTimeout(60);

        return outboundPerfConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createManualActivity
     * (com.emc.xcp.model.processmodel.process.Process, java.lang.String)
     */
    public Activity createManualActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actName) {
        // Builds the activity with a supervisor-based manual performer config and then appends it
        // to the process. The name is not checked against the names of existing activities.
        Activity act = createManualActivity(actName);
        containedProcess.getActivities().add(act);
        return act;
    }

    /**
     * This method is creates a workqueue activity.
     *
     * @param containedProcess
     *            The containing process model.
     * @param actName
     *            Name of the activity to be created.
     * @return Newly created workqueue activity.
     */
    public Activity createWorkqueueActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actName) {
        // Same as the manual case but with a work-queue performer, which gives the activity the
        // work-queue suspension events instead of the user ones.
        Activity act = createWorkqueueActivity(actName);
        containedProcess.getActivities().add(act);
        return act;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDefaultInitiateActivity
     * (com.emc.xcp.model.processmodel.process.Process, java.lang.String)
     */
    public Activity createDefaultInitiateActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actName) {
        // The initiate activity gets no default event configurations, unlike the activities from
        // the manual and work-queue builders.
        Activity act = createInitiateActivity(actName);
        containedProcess.getActivities().add(act);

        return act;
    }

    /**
     * Creates the activity with the Initiate Performer configuration and with
     * the appropriate configuration to initiate a Task.
     *
     * @param actName
     *            the name of the new activity to create.
     * @return created initiate activity.
     */
    private Activity createInitiateActivity(String actName) {
        // Mirrors createAutomaticActivity except for the performer config and the INITIATE type.
        // The activity is not added to any process here; createDefaultInitiateActivity does that.
        Activity act = ActivityFactory.eINSTANCE.createActivity();
        act.setTaskName("");
        act.setTaskInstructions("");
        act.setPriority(Priority.MEDIUM);
        act.setName(actName);
        ActivityUIInfo uiInfo = createActivityUIInfo();
        act.setUiinfo(uiInfo);
        act.setPerformerConfig(createDefaultInitiatePerformerConfiguration());
        act.setTransition(ActivityFactory.eINSTANCE.createAllFlowsTransition());
        act.setTrigger(ActivityFactory.eINSTANCE.createTrigger());
        act.getTrigger().setNumOfInputFlows(-1);
        act.getTrigger().setCanRunMultipleTimes(true);
        act.setActivityType(ActivityType.INITIATE);
        return act;

    }

    /**
     * Create the default initiate activity configuration.
     *
     * @return InitiatePerformerConfiguration that will be used by the activity
     *         to initiate a new workflow.
     */
    private PerformerConfiguration createDefaultInitiatePerformerConfiguration() {
        // Delegates to ActivityFactory, so the content of the default initiate config is decided
        // there.
        return ActivityFactory.eINSTANCE.createDefaultInitiatePerformerConfiguration();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createManualActivity
     * (java.lang.String)
     */
    public Activity createManualActivity(String actName) {

        // Example: createManualActivity("Review") yields an activity whose first performer is the
        // supervisor User. createActivityByPerformerConfig therefore adds TASK_SUSPENDED and
        // TASK_UNSUSPENDED, for eight event configs in all.
        return createActivityByPerformerConfig(actName, createDefaultManualPerformerConfiguration());
    }

    /**
     * This method is creates a workqueue activity.
     *
     * @param actName
     *            Name of the new activity.
     * @return Newly created workqueue activity..
     */
    public Activity createWorkqueueActivity(String actName) {

        // The default work-queue config holds one WorkQueue performer, so the activity gets
        // TASK_SUSPEND_WQ_TASK and TASK_UNSUSPEND_WQ_TASK. As in the manual case, it ends with
        // eight event configs.
        return createActivityByPerformerConfig(actName, createDefaultWorkqueuePerformerConfiguration());
    }

    /**
     * This method is creates an activity based on provided performer config.
     *
     * @param actName
     *            the name of the new activity to create.
     * @param performerconfig
     *            the performer configuration to apply to activity.
     * @return Newly created activity.
     */
    private Activity createActivityByPerformerConfig(String actName, PerformerConfiguration performerconfig) {
        // Shared builder for manual and work-queue activities. It sets the common defaults,
        // attaches the given performer config, then appends the default event configurations in a
        // fixed order. The activity is not added to any process.
        Activity act = ActivityFactory.eINSTANCE.createActivity();
        act.setName(actName);
        act.setTaskName("");
        act.setTaskInstructions("");
        ActivityUIInfo uiInfo = createActivityUIInfo();
        act.setPriority(Priority.MEDIUM);
        act.setUiinfo(uiInfo);
        act.setPerformerConfig(performerconfig);
        act.setTransition(ActivityFactory.eINSTANCE.createAllFlowsTransition());
        act.setTrigger(ActivityFactory.eINSTANCE.createTrigger());
        act.getTrigger().setNumOfInputFlows(-1);
        act.getTrigger().setCanRunMultipleTimes(true);
        act.setActivityType(ActivityType.STEP);

        // default event configs
        act.getEventConfigs().add(createEventConfiguration(ACTIVITY_STARTED, EventTriggerTypes.PROCESS_ACTIVITY_STARTED));
        // The order of the list is activity started, task started, acquired, delegated, then the
        // suspension pair when the config is manual, then task completed and activity completed. A
        // config of any other type gets six entries and no suspension pair.
        act.getEventConfigs().add(createEventConfiguration(TASK_STARTED, EventTriggerTypes.PROCESS_TASK_STARTED));
        act.getEventConfigs().add(createEventConfiguration(TASK_ACQUIRED, EventTriggerTypes.PROCESS_TASK_ACQUIRED));
        act.getEventConfigs().add(createEventConfiguration(TASK_DELEGATED, EventTriggerTypes.PROCESS_TASK_DELEGATED));
        // Suspension events are added only for a ManualPerformerConfiguration; a performer config
        // of any other type skips them.
        if (performerconfig instanceof ManualPerformerConfiguration) {
            // The performer list must hold at least one performer, because get(0) on an empty list
            // throws. That happens, for example, with an unchanged config from
            // createEmptyManualPerformerConfiguration. Only the first performer decides which pair
            // is added.
            ManualPerformerConfiguration manPerfConfig = (ManualPerformerConfiguration) performerconfig;
            // task suspension occurs on workqueue if the first performer is a
            // workqueue, otherwise on the user
            if (manPerfConfig.getPerformerList().getPerformers().get(0) instanceof WorkQueue)
                {
                act.getEventConfigs()
                .add(createEventConfiguration(TASK_SUSPEND_WQ_TASK, EventTriggerTypes.PROCESS_TASK_SUSPEND_WQ_TASK));
                act.getEventConfigs()
                .add(createEventConfiguration(TASK_UNSUSPEND_WQ_TASK,
                            EventTriggerTypes.PROCESS_TASK_UNSUSPEND_WQ_TASK));
                } else
                {
                act.getEventConfigs().add(createEventConfiguration(TASK_SUSPENDED, EventTriggerTypes.PROCESS_TASK_SUSPENDED));
                act.getEventConfigs()
                .add(createEventConfiguration(TASK_UNSUSPENDED, EventTriggerTypes.PROCESS_TASK_UNSUSPENDED));
                }
        }
        // The completion events come last in both branches, after any suspension pair.
        act.getEventConfigs().add(createEventConfiguration(TASK_COMPLETED, EventTriggerTypes.PROCESS_TASK_COMPLETED));
        act.getEventConfigs()
        .add(createEventConfiguration(ACTIVITY_COMPLETED, EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED));

        return act;
    }

    /**
     * Each call builds a new EventConfiguration with its own EventTriggerType, so no two
     * activities or processes share a trigger-type object. The label is the localized, trimmed
     * text from the constants at the end of the class.
     */
    private EventConfiguration createEventConfiguration(String eventName, EventTriggerTypes eventTriggerTypes) {

        EventConfiguration eventConfig = com.emc.xcp.model.common.CommonFactory.eINSTANCE.createEventConfiguration();
        EventTriggerType eventTriggerType = com.emc.xcp.model.common.CommonFactory.eINSTANCE.createEventTriggerType();
        eventTriggerType.setType(eventTriggerTypes);
        eventConfig.setLabel(eventName);
        eventConfig.setTriggerType(eventTriggerType);
        return eventConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityGroupEx
     * (com.emc.xcp.model.processmodel.process.Process, java.lang.String)
     */
    public ActivityGroup createActivityGroupEx(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actGroupName) {

        // Starts from the private createActivityGroup(String), which supplies the name and a text
        // style, then adds three zero-size rectangles for the current, previous and last bounds.
        ActivityGroup actGroup = createActivityGroup(actGroupName);

        // Each of the three rectangles gets its own new Point at its left-top corner instead of
        // sharing one Point object.
        Rectangle currentRectangle = UiFactory.eINSTANCE.createRectangle();
        currentRectangle.setHeight(0);
        currentRectangle.setWidth(0);
        // Creating an empty point
        currentRectangle.setLeftTopPoint(createPoint());
        actGroup.getUiinfo().setCurrentRectangle(currentRectangle);

        Rectangle prevRectangle = UiFactory.eINSTANCE.createRectangle();
        prevRectangle.setHeight(0);
        prevRectangle.setWidth(0);
        // Creating an empty point
        prevRectangle.setLeftTopPoint(createPoint());
        actGroup.getUiinfo().setPreviousRectangle(prevRectangle);

        Rectangle lastRectangle = UiFactory.eINSTANCE.createRectangle();
        lastRectangle.setHeight(0);
        lastRectangle.setWidth(0);
        // Creating an empty point
        lastRectangle.setLeftTopPoint(createPoint());
        actGroup.getUiinfo().setLastRectangle(lastRectangle);

        // The group is added to the process only after all three rectangles are set on its UI
        // info.
        containedProcess.getActivityGroups().add(actGroup);
        return actGroup;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityGroup
     * (com.emc.xcp.model.processmodel.process.Process, java.lang.String)
     */
    public ActivityGroup createActivityGroup(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            String actGroupName) {

        // Unlike createActivityGroupEx, this leaves the UI info without current, previous or last
        // rectangles.
        ActivityGroup actGroup = createActivityGroup(actGroupName);
        containedProcess.getActivityGroups().add(actGroup);
        return actGroup;
    }

    /**
     * This method is creates an ActivityGroup object with a default text style.
     *
     * @param actGroupName
     *            the name of the new activity group to create.
     * @return Newly created ActivityGroup
     */
    private ActivityGroup createActivityGroup(String actGroupName) {
        // Builds the group without adding it to a process; both public group builders that take a
        // name go through here.
        ActivityGroup actGroup = ActivityFactory.eINSTANCE.createActivityGroup();
        actGroup.setName(actGroupName);

        ActivityGroupUIInfo uiInfo = UiFactory.eINSTANCE.createActivityGroupUIInfo();
        TextStyle textStyle = createTextStyle();
        uiInfo.setTextStyle(textStyle);
        actGroup.setUiinfo(uiInfo);
        return actGroup;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityGroup(
     * com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.activity.ActivityGroup)
     */
    public ActivityGroup createActivityGroup(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            ActivityGroup activityGroup) {
        // Don't give old StorageID of the activity group to the new one.
        ActivityGroup newActGroup = EcoreUtil.copy(activityGroup);
        ((ActivityGroupImpl) newActGroup).setStorageId("");

        // The copy is added to the process before its UI info is replaced. The replacement copies
        // the copy's own UI info, so the new group ends with a UI info object distinct from the
        // one EcoreUtil.copy produced.
        containedProcess.getActivityGroups().add(newActGroup);

        // Copy activity group UI info
        newActGroup.setUiinfo(EcoreUtil.copy(newActGroup.getUiinfo()));
        return newActGroup;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createLSM(com.emc.
     * xcp.model.processmodel.process.Process, java.lang.String)
     */
    public LSM createLSM(final com.emc.xcp.model.processmodel.process.Process containedProcess, String lsmName) {
        // Builds the LSM with its default boundary and color, then appends it to the process's LSM
        // groups.
        LSM lsm = createLSM();
        containedProcess.getLsmGroups().add(lsm);
        return lsm;
    }

    /**
     * This method is creates a LSM object with a new boundary rectangle object
     * with a solid black line and a default background color.
     *
     * @return Newly created LSM data object
     */
    private LSM createLSM() {
        // The boundary is a zero-size rectangle at a fresh Point with a solid black line. The
        // background Color is created without any components set.
        LSM lsm = ProcessFactory.eINSTANCE.createLSM();
        LSMUIInfo uiInfo = UiFactory.eINSTANCE.createLSMUIInfo();
        Rectangle rect = UiFactory.eINSTANCE.createRectangle();
        rect.setHeight(0);
        rect.setWidth(0);
        // Creating an empty point
        rect.setLeftTopPoint(createPoint());
        rect.setLineStyle(LineStyle.SOLID);
        // createColor copies the red, green and blue of the AWT color, so black becomes 0, 0, 0.
        rect.setLineColor(createColor(java.awt.Color.BLACK));
        com.emc.xcp.model.processmodel.ui.Color bgColor = UiFactory.eINSTANCE.createColor();
        uiInfo.setBoundary(rect);
        uiInfo.setColor(bgColor);
        lsm.setUiInfo(uiInfo);
        return lsm;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createLSM(com.emc.
     * xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.LSM)
     */
    public LSM createLSM(final com.emc.xcp.model.processmodel.process.Process containedProcess, LSM lsm) {
        // The copy joins the process first. Its UI info is then replaced by a further copy of that
        // UI info, which gives the new LSM a UI info object of its own.
        LSM newLSM = EcoreUtil.copy(lsm);
        containedProcess.getLsmGroups().add(newLSM);

        // Copy LSM UI info
        newLSM.setUiInfo(EcoreUtil.copy(newLSM.getUiInfo()));
        return newLSM;
    }

    /**
     * This method is creates a TextStyle object with a Dialog font name,
     * etc,...
     *
     * @return Newly created TextStyle data object
     */
    public TextStyle createTextStyle() {
        // The default text style used by createActivityUIInfo, createActivityGroupUIInfo and the
        // private group builder: left aligned, Dialog 10, with fresh foreground and background
        // Color objects. The font style is left at its default.
        TextStyle textStyle = UiFactory.eINSTANCE.createTextStyle();

        textStyle.setAlignment(Alignment.LEFT);
        textStyle.setFontName("Dialog");
        textStyle.setFontSize(10);
        textStyle.setBgColor(UiFactory.eINSTANCE.createColor());
        textStyle.setFgColor(UiFactory.eINSTANCE.createColor());

        return textStyle;
    }

    /**
     * This method is creates a ProcessUIInfo object.
     *
     * @return Newly created ProcessUIInfo data object
     */
    public ProcessUIInfo createProcessUIInfo() {

        // Returned with no settings changed; createProcess attaches it to each new process.
        return UiFactory.eINSTANCE.createProcessUIInfo();
    }

    /**
     * This method is creates a ActivityUIInfo object with a default text style.
     *
     * @return Newly created ActivityUIInfo data object
     */
    public ActivityUIInfo createActivityUIInfo() {
        // Each activity UI info gets its own text style and top-left Point. The image is not set
        // here; createActivity(process, template, newName) fills it from the template.
        ActivityUIInfo actUI = UiFactory.eINSTANCE.createActivityUIInfo();

        TextStyle textStyle = createTextStyle();
        actUI.setTextStyle(textStyle);
        actUI.setTopLeftPoint(createPoint());

        return actUI;

    }

    /**
     * This method is creates a ActivityGroupUIInfo object with a default text
     * style.
     *
     * @return Newly created ActivityGroupUIInfo data object
     */
    public ActivityGroupUIInfo createActivityGroupUIInfo() {
        // Builds the same text style as the private createActivityGroup helper, but returns only
        // the UI info and creates no group.
        ActivityGroupUIInfo actUI = UiFactory.eINSTANCE.createActivityGroupUIInfo();

        TextStyle textStyle = createTextStyle();
        actUI.setTextStyle(textStyle);

        return actUI;
    }

    /**
     * This method is creates a LSMUIInfo object with a new boundary rectangle
     * object and a default color.
     *
     * @return Newly created LSMUIInfo data object
     */
    public LSMUIInfo createLSMUIInfo() {
        // Unlike the private createLSM, the boundary rectangle here gets no left-top point, size,
        // line style or line color. Only the rectangle and a default Color are attached.
        LSMUIInfo lsmUI = UiFactory.eINSTANCE.createLSMUIInfo();
        Rectangle rect = UiFactory.eINSTANCE.createRectangle();
        com.emc.xcp.model.processmodel.ui.Color bgColor = UiFactory.eINSTANCE.createColor();
        lsmUI.setBoundary(rect);
        lsmUI.setColor(bgColor);
        return lsmUI;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataType
     * (java.lang.String, java.lang.String, java.lang.String)
     */
    public StructuredDataType createStructuredDataType(String sdtName, String displayName, String description) {
        // The namespace is the default prefix with the type name appended, with no separator
        // added. For sdtName "Order", the URI is DEFAULT_TARGET_NAMESPACE_URI followed directly by
        // Order.
        StringBuilder stringBuilder = new StringBuilder();
        String targetNameSpaceUri = stringBuilder.append(DEFAULT_TARGET_NAMESPACE_URI).append(sdtName).toString();
        return createStructuredDataType(sdtName, displayName, description, targetNameSpaceUri);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataType
     * (java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public StructuredDataType createStructuredDataType(String sdtName, String displayName, String description,
            String targetNameSpaceUri) {
        // All four values are stored as given; none is checked for null or empty.
        StructuredDataType sdt = ProcessFactory.eINSTANCE.createStructuredDataType();

        sdt.setName(sdtName);
        sdt.setLabel(displayName);
        sdt.setDescription(description);
        sdt.setTargetNamespaceUri(targetNameSpaceUri);

        return sdt;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataType
     * (org.exolab.castor.xml.schema.ElementDecl, java.lang.String,
     * java.lang.String)
     */
    public StructuredDataType createStructuredDataType(ElementDecl elm, String name, String displayName) {
        // Not implemented; always returns null.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataType
     * (org.exolab.castor.xml.schema.ComplexType, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public StructuredDataType createStructuredDataType(ComplexType ct, String name, String displayName,
            String description) {
        // Not implemented; always returns null.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataTypeAttribute
     * (java.lang.String, java.lang.String, java.lang.String,
     * com.emc.xcp.model.types.AttributeDataType)
     */
    public Attribute createStructuredDataTypeAttribute(String attrName, String displayName, String description,
            AttributeDataType attrType) {
        // Delegates with repeating set to false and a null default, so the attribute still gets an
        // Expression, whose string is null.
        return createStructuredDataTypeAttribute(attrName, displayName, description, attrType, false, null);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStructuredDataTypeAttribute
     * (java.lang.String, java.lang.String, java.lang.String,
     * com.emc.xcp.model.types.AttributeDataType, boolean, java.lang.String)
     */
    public Attribute createStructuredDataTypeAttribute(String attrName, String displayName, String description,
            AttributeDataType attrType, boolean repeating, String defaultValue) {
        // A new Expression is always created and attached as the default value, even when
        // defaultValue is null, so getDefaultValue() on the result is never null.
        Attribute sdtAttr = DatatypesFactory.eINSTANCE.createAttribute();
        Expression expression = com.emc.xcp.model.common.CommonFactory.eINSTANCE.createExpression();

        sdtAttr.setName(attrName);
        sdtAttr.setLabel(displayName);
        sdtAttr.setDescription(description);
        sdtAttr.setType(attrType);
        sdtAttr.setRepeating(repeating);
        expression.setExprStr(defaultValue);
        sdtAttr.setDefaultValue(expression);
        return sdtAttr;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#
     * createConditionStatement()
     */
    public ConditionStatement createConditionStatement() {
        return com.emc.xcp.model.common.CommonFactory.eINSTANCE.createConditionStatement();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDQLDataResolutionConfig
     * ()
     */
    public DQLResolutionConfig createDQLDataResolutionConfig() {
        return CommonFactory.eINSTANCE.createDQLResolutionConfig();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createProcessDataResolutionConfig
     * ()
     */
    public ProcessDataResolutionConfig createProcessDataResolutionConfig() {
        return CommonFactory.eINSTANCE.createProcessDataResolutionConfig();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createMethodFailureOptions
     * ()
     */
    public MethodFailureOptions createMethodFailureOptions() {
        return ActivityFactory.eINSTANCE.createMethodFailureOptions();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#addDefaultPackageCharacteristicsToActivities
     * (com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Package,
     * com.emc.xcp.model.processmodel.process.PackageCharacteristics)
     */
    public void addDefaultPackageCharacteristicsToActivities(
            final com.emc.xcp.model.processmodel.process.Process processModel,
            final com.emc.xcp.model.processmodel.process.Package processDataItem,
            final PackageCharacteristics packageCharacteristics) {
        // Each activity gets its own EcoreUtil.copy of the characteristics, so editing one
        // activity's entry does not change another's. put replaces any entry the activity already
        // holds for the same package.
        for (Activity act : processModel.getActivities()) {
            act.getPackageCharacteristics().put(processDataItem,
                    EcoreUtil.copy(packageCharacteristics));
        }
        // The process data map stores the passed object itself, not a copy, after every activity
        // has received its own copy.
        processModel.getProcessData().getPackageCharacteristics().put(processDataItem, packageCharacteristics);
    }

    public void addDefaultVariableCharacteristicsToActivities(
            final com.emc.xcp.model.processmodel.process.Process processModel, final Variable variableData) {
        // Every activity gets a new default VariableCharacteristics for the variable. Unlike the
        // package overload, this method does not touch the process data.
        for (Activity act : processModel.getActivities()) {
            act.getVariableCharacteristics().put(variableData, ProcessFactory.eINSTANCE.createVariableCharacteristics());
        }
    }

    public PackageCharacteristics createPackageCharacteristics(PackageCharacteristics pchar) {
        // A null source gives null, so a missing characteristic passes straight through.
        if (pchar == null) {
            return null;
        }

        // The package form is read as a DocumentumReference and only its object id is carried
        // over. A missing form gives a null id, which makes the five-argument overload skip the
        // form entirely.
        DocumentumReference pkgFormDocRef = (DocumentumReference) pchar.getPackageForm();
        // The copy is rebuilt through ModelFactory.INSTANCE rather than this object, from the
        // source's mandatory, visible, version-label and show-form values.
        return ModelFactory.INSTANCE.createPackageCharacteristics(pchar.isMandatory(), pchar.isVisible(),
                pchar.getVersionLabel(), pkgFormDocRef != null ? pkgFormDocRef.getObjectId() : null,
                pchar.isShowFormForProperties());
    }

    public VariableCharacteristics createVariableCharacteristics(VariableCharacteristics vchar) {
        if (vchar == null) {
            return null;
        }
        // Only the visible flag is carried over into the new characteristics, again through
        // ModelFactory.INSTANCE.
        return ModelFactory.INSTANCE.createVariableCharacteristics(vchar.isVisible());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#removePackageCharacteristic
     * (com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Package)
     */
    public void removePackageCharacteristic(final com.emc.xcp.model.processmodel.process.Process processModel,
            final com.emc.xcp.model.processmodel.process.Package processDataItem) {
        // Removes the package's entry from every activity, then from the process data map.
        // removePackage calls this before it drops the package itself.
        for (Activity act : processModel.getActivities()) {
            act.getPackageCharacteristics().remove(processDataItem);
        }

        processModel.getProcessData().getPackageCharacteristics().remove(processDataItem);
    }

    /**
     * This method removes the variable characteristic of the provided process
     * data item from all activities of the process.
     *
     * @param processModel
     *            the process model whose activities are updated.
     * @param variableData
     *            the process data item for which characteristics need to be removed.
     */
    private void removeVariableCharacteristic(final com.emc.xcp.model.processmodel.process.Process processModel,
            final Variable variableData) {
        // Only activity entries are removed and no process-level map is touched, which matches how
        // addDefaultVariableCharacteristicsToActivities adds them.
        for (Activity act : processModel.getActivities()) {
            act.getVariableCharacteristics().remove(variableData);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#addDefaultPackageCharacteristicsToActivities
     * (com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Variable,
     * com.emc.xcp.model.processmodel.process.VariableCharacteristics)
     */
    public void addDefaultPackageCharacteristicsToActivities(
            final com.emc.xcp.model.processmodel.process.Process processModel,
            final Variable processDataItem, final VariableCharacteristics variableCharacteristics) {
        // Despite the shared method name, this overload writes variable characteristics. Each
        // activity gets its own copy, and nothing is stored at process level.
        for (Activity act : processModel.getActivities()) {
            act.getVariableCharacteristics().put(processDataItem,
                    EcoreUtil.copy(variableCharacteristics));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createEmptyManualPerformerConfiguration
     * ()
     */
    public ManualPerformerConfiguration createEmptyManualPerformerConfiguration() {
        // The list starts empty, with AssignmentPolicy NOT_APPLICABLE, and the config gets a
        // default PerformerOperation. Add a performer before handing this config to
        // createActivityByPerformerConfig, which reads the first one.
        ManualPerformerConfiguration manualPerfConfig = ActivityFactory.eINSTANCE.createManualPerformerConfiguration();

        PerformerList perfList = ActivityFactory.eINSTANCE.createPerformerList();
        perfList.setAssignmentPolicy(AssignmentPolicy.NOT_APPLICABLE);
        manualPerfConfig.setPerformerList(perfList);

        PerformerOperation operation = ActivityFactory.eINSTANCE.createPerformerOperation();
        manualPerfConfig.setPerformerOperation(operation);

        return manualPerfConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDefaultWorkqueuePerformerConfiguration
     * ()
     */
    public ManualPerformerConfiguration createDefaultWorkqueuePerformerConfiguration() {
        // Adds one WorkQueue with no resolution config as the only performer.
        ManualPerformerConfiguration manualPerfConfig = createEmptyManualPerformerConfiguration();

        PerformerList perfList = manualPerfConfig.getPerformerList();
        perfList.getPerformers().add(createWorkqueue());

        return manualPerfConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDefaultManualPerformerConfiguration
     * ()
     */
    public ManualPerformerConfiguration createDefaultManualPerformerConfiguration() {
        // Adds the supervisor User as the only performer.
        ManualPerformerConfiguration manualPerfConfig = createEmptyManualPerformerConfiguration();

        PerformerList perfList = manualPerfConfig.getPerformerList();
        perfList.getPerformers().add(createSupervisor());

        return manualPerfConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createSupervisor()
     */
    public User createSupervisor() {
        // The supervisor is a User resolved by a PredefinedResolutionConfig of type SUPERVISOR.
        // createRepoOwner builds the same shape with DOCBASE_OWNER.
        User userPerf = ActivityFactory.eINSTANCE.createUser();
        PredefinedResolutionConfig resolver = CommonFactory.eINSTANCE.createPredefinedResolutionConfig();
        resolver.setType(PerformerType.SUPERVISOR);
        userPerf.setDataResolutionConfig(resolver);

        return userPerf;
    }

    /**
     * Creates a work queue performer without any resolution configuration.
     *
     * @return Newly created WorkQueue performer.
     */
    public WorkQueue createWorkqueue() {
        // No resolution config is attached; createWorkqueuePerformer(AppParameter) and
        // createWorkqueuePerformer(Expression) attach one.
        WorkQueue workqueuePerf = ActivityFactory.eINSTANCE.createWorkQueue();

        return workqueuePerf;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createRepoOwner()
     */
    public User createRepoOwner() {
        User userPerf = ActivityFactory.eINSTANCE.createUser();
        PredefinedResolutionConfig resolver = CommonFactory.eINSTANCE.createPredefinedResolutionConfig();
        resolver.setType(PerformerType.DOCBASE_OWNER);
        userPerf.setDataResolutionConfig(resolver);

        return userPerf;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createPreviousActivitysPerformer
     * ()
     */
    public User createPreviousActivitysPerformer() {
        // The previous activity's performer is resolved by a
        // PreviousActivityPerfomerResolutionConfig, with no further settings made here.
        User userPerf = ActivityFactory.eINSTANCE.createUser();
        PreviousActivityPerfomerResolutionConfig config = CommonFactory.eINSTANCE
                .createPreviousActivityPerfomerResolutionConfig();
        userPerf.setDataResolutionConfig(config);

        return userPerf;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createGroupPerformer
     * (com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter)
     */
    public Group createGroupPerformer(AppParameter groupAppParam) {
        // The group is bound to the given application parameter through a new
        // AppParamResolutionConfig; the parameter object is stored as passed.
        Group group = ActivityFactory.eINSTANCE.createGroup();
        AppParamResolutionConfig appParamResConfig = CommonFactory.eINSTANCE.createAppParamResolutionConfig();
        appParamResConfig.setAppParam(groupAppParam);
        group.setDataResolutionConfig(appParamResConfig);
        return group;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#createGroupPerformer
     * (com.emc.xcp.model.processmodel.process.Variable)
     */
    public Group createGroupPerformer(Variable var) {

        // The leaf node records only the variable's name as a string, not the variable object. A
        // later rename of the variable is therefore not reflected in this performer.
        Group group = ActivityFactory.eINSTANCE.createGroup();
        ProcessDataResolutionConfig pdrc = CommonFactory.eINSTANCE.createProcessDataResolutionConfig();
        DataLeafNode dln = ProcessFactory.eINSTANCE.createDataLeafNode();
        dln.setDataItem(var.getName());
        pdrc.setDataLeafNode(dln);
        group.setDataResolutionConfig(pdrc);
        return group;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createGroupPerformer
     * (java.lang.String,
     * com.emc.xcp.model.datatypes.Attribute)
     */
    public Group createGroupPerformer(String pkgName, Attribute attr) {

        Group group = ActivityFactory.eINSTANCE.createGroup();
        ProcessDataResolutionConfig pdrc = CommonFactory.eINSTANCE.createProcessDataResolutionConfig();
        DataLeafNode dln = ProcessFactory.eINSTANCE.createDataLeafNode();
        dln.setDataItem(pkgName);
        dln.setAttribute(attr.getName());
        // A repeating attribute gets IndexType.ALL; a single-valued attribute keeps the leaf
        // node's default index type.
        if (attr.isRepeating()) {
            dln.setAttributeIndexType(IndexType.ALL);
        }
        pdrc.setDataLeafNode(dln);
        group.setDataResolutionConfig(pdrc);
        return group;
    }

    /**
     * This method creates a group based on provided approle.
     *
     * @param appRole
     *            the approle object to which this group performer correspond.
     * @return newly created Group object.
     */
    public Group createGroupPerformer(AppRole appRole) {
        // Same pattern as the AppParameter overload, but an AppRoleResolutionConfig holds the
        // role.
        Group group = ActivityFactory.eINSTANCE.createGroup();
        AppRoleResolutionConfig appRoleResConfig = CommonFactory.eINSTANCE.createAppRoleResolutionConfig();
        appRoleResConfig.setAppRole(appRole);
        group.setDataResolutionConfig(appRoleResConfig);
        return group;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createBlankWorkQueuePerformer
     * ()
     */
    public WorkQueue createBlankWorkQueuePerformer() {
        // Gives the same result as createWorkqueue: a WorkQueue with no resolution config.
        WorkQueue workQueue = ActivityFactory.eINSTANCE.createWorkQueue();

        return workQueue;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createBlankSpecificUser
     * (com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter)
     */
    public User createBlankSpecificUser(AppParameter userAppParameter) {
        // Builds the same shape as createUserPerformer(AppParameter): a User bound to the
        // parameter through an AppParamResolutionConfig.
        User userPerf = ActivityFactory.eINSTANCE.createUser();
        AppParamResolutionConfig appParam = CommonFactory.eINSTANCE.createAppParamResolutionConfig();
        appParam.setAppParam(userAppParameter);
        userPerf.setDataResolutionConfig(appParam);

        return userPerf;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createUserPerformer(
     * com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter)
     */
    public User createUserPerformer(AppParameter userAppParam) {
        User user = ActivityFactory.eINSTANCE.createUser();
        AppParamResolutionConfig appParamResConfig = CommonFactory.eINSTANCE.createAppParamResolutionConfig();
        appParamResConfig.setAppParam(userAppParam);
        user.setDataResolutionConfig(appParamResConfig);

        return user;

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createAppParamResolutionConfig
     * (com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter)
     */
    public AppParamResolutionConfig createAppParamResolutionConfig(AppParameter parameter) {
        // Standalone form of the config that the AppParameter-based performer builders attach to
        // their performers.
        AppParamResolutionConfig appParamResConfig = CommonFactory.eINSTANCE.createAppParamResolutionConfig();
        appParamResConfig.setAppParam(parameter);

        return appParamResConfig;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createWorkqueuePerformer
     * (com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter)
     */
    public WorkQueue createWorkqueuePerformer(AppParameter workqueueAppParam) {
        // Unlike createWorkqueue, this work queue is bound to the given application parameter
        // through an AppParamResolutionConfig.
        WorkQueue workQueue = ActivityFactory.eINSTANCE.createWorkQueue();
        AppParamResolutionConfig appParamResConfig = CommonFactory.eINSTANCE.createAppParamResolutionConfig();
        appParamResConfig.setAppParam(workqueueAppParam);
        workQueue.setDataResolutionConfig(appParamResConfig);

        return workQueue;
    }

    public Group createGroupPerformer(Expression expr) {
        Group group = ActivityFactory.eINSTANCE.createGroup();
        // Expression-based performers store the given Expression object directly in a new
        // ExpressionResolutionConfig. The three Expression overloads differ only in the type of
        // performer they create.
        ExpressionResolutionConfig exprResConfig = CommonFactory.eINSTANCE.createExpressionResolutionConfig();
        exprResConfig.setExpression(expr);
        group.setDataResolutionConfig(exprResConfig);
        return group;
    }

    public User createUserPerformer(Expression expr) {
        User user = ActivityFactory.eINSTANCE.createUser();
        ExpressionResolutionConfig exprResConfig = CommonFactory.eINSTANCE.createExpressionResolutionConfig();
        exprResConfig.setExpression(expr);
        user.setDataResolutionConfig(exprResConfig);

        return user;
    }

    public WorkQueue createWorkqueuePerformer(Expression expr) {
        WorkQueue workQueue = ActivityFactory.eINSTANCE.createWorkQueue();
        ExpressionResolutionConfig exprResConfig = CommonFactory.eINSTANCE.createExpressionResolutionConfig();
        exprResConfig.setExpression(expr);
        workQueue.setDataResolutionConfig(exprResConfig);

        return workQueue;
    }

    public User createUserPerformer(Variable var) {

        User user = ActivityFactory.eINSTANCE.createUser();
        ProcessDataResolutionConfig pdrc = CommonFactory.eINSTANCE.createProcessDataResolutionConfig();
        DataLeafNode dln = ProcessFactory.eINSTANCE.createDataLeafNode();
        // As in the group variant, only the variable's name is recorded in the leaf node.
        dln.setDataItem(var.getName());
        pdrc.setDataLeafNode(dln);
        user.setDataResolutionConfig(pdrc);
        return user;
    }

    public User createUserPerformer(String pkgName, Attribute attr) {
        User user = ActivityFactory.eINSTANCE.createUser();
        ProcessDataResolutionConfig pdrc = CommonFactory.eINSTANCE.createProcessDataResolutionConfig();
        DataLeafNode dln = ProcessFactory.eINSTANCE.createDataLeafNode();
        dln.setDataItem(pkgName);
        dln.setAttribute(attr.getName());
        // Same repeating-attribute rule as createGroupPerformer(String, Attribute): IndexType.ALL
        // for repeating attributes, the default otherwise.
        if (attr.isRepeating()) {
            dln.setAttributeIndexType(IndexType.ALL);
        }
        pdrc.setDataLeafNode(dln);
        user.setDataResolutionConfig(pdrc);
        return user;
    }

    public User createSpecificUserWithProcessDataResolutionConfig() {
        User userPerf = ActivityFactory.eINSTANCE.createUser();
        // The attached process-data config has no leaf node yet, so the user refers to no data
        // item until one is set.
        userPerf.setDataResolutionConfig(createProcessDataResolutionConfig());

        return userPerf;
    }

    public Activity createActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            ActivityTemplate template, String newName) {
        // Builds a new activity from a template. It copies the task text, performer config, e-mail
        // templates, description, calendar, timers and trigger, adds the activity to the process,
        // then sets its type or a default event.
        Activity act = ActivityFactory.eINSTANCE.createActivity();
        act.setUiinfo(createActivityUIInfo());
        // The template's big image becomes the activity's image only when the template has UI
        // info; otherwise the image stays unset.
        if(template.getUiinfo()!=null) {
        	act.getUiinfo().setImage(template.getUiinfo().getBigImage());	
        }
        
        act.setName(newName);

        act.setTaskName(template.getTaskName());
        act.setTaskInstructions(template.getTaskInstructions());

        // EcoreUtil.copy gives the activity its own copy of the performer config, so later edits
        // to the activity's config do not reach the template.
        PerformerConfiguration perfConfig = EcoreUtil.copy(template.getPerformerConfig());
        // The copied performer configuration gets its own clone of the service
        // definition.
        if (perfConfig instanceof SvcDefBasedPerformerConfiguration) {
            SvcDefBasedPerformerConfiguration serviceDefnPerfConfig = (SvcDefBasedPerformerConfiguration) perfConfig;
            // cloneServiceDefinition round-trips the definition through its DAO and throws a
            // RuntimeException if saving or loading fails. That exception leaves this method
            // before anything has been added to the process.
            serviceDefnPerfConfig.setServiceDefinition(cloneServiceDefinition(serviceDefnPerfConfig
                    .getServiceDefinition()));
        }

        act.setPerformerConfig(perfConfig);
        // The template's e-mail template entries are added with putAll into the activity's own
        // map.
        act.getEMailTemplateMap().putAll(template.getEMailTemplateMap());
        act.setDescription(template.getDescription());
        // The calendar is set as the template's own object without EcoreUtil.copy.
        // createActivityTemplate(Activity, String) does copy it.
        act.setCalendar(template.getCalendar());
        // createTimers returns null when the template has no timers, which leaves the activity
        // without timers.
        act.setTimers(createTimers(template.getTimers()));
        act.setTransition(ActivityFactory.eINSTANCE.createAllFlowsTransition());
        act.setTrigger(EcoreUtil.copy(template.getTrigger()));
        act.setPriority(Priority.MEDIUM);
        containedProcess.getActivities().add(act);

        // The type check runs on the copied config. An inbound-initiate config makes the activity
        // INITIATE with no event configs; any other config adds only ACTIVITY_COMPLETED and keeps
        // the default activity type.
        if (act.getPerformerConfig() instanceof InboundInitiatePerformerConfiguration) {
            act.setActivityType(ActivityType.INITIATE);
        } else {
            act.getEventConfigs().add(
                    createEventConfiguration(ACTIVITY_COMPLETED, EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED));
        }

        return act;
    }

    /**
     * Builds a new Timers holding the same timer events, due-date event and repeat timers as the
     * source; a null source gives null.
     */
    public Timers createTimers(Timers otherTimers) {

        if (otherTimers != null) {

            Timers timers = ActivityFactory.eINSTANCE.createTimers();

            // The events are added with addAll, so the new lists hold the source's timer objects
            // rather than copies of them.
            timers.getTimerEvents().addAll(otherTimers.getTimerEvents());
            timers.setDueDataTimerEvent(otherTimers.getDueDataTimerEvent());
            timers.getRepeatTimers().addAll(otherTimers.getRepeatTimers());
            return timers;
        }

        return null;
    }

    /**
     * This method is used to clone ServiceDefinition.
     *
     * @param sd
     *            the ServiceDefinition object to be cloned.
     * @return the cloned ServiceDefinition object.
     * @throws RuntimeException
     *             if ServiceDefinition creation fails
     */
    public ServiceDefinition cloneServiceDefinition(ServiceDefinition sd) {
        // Clones the definition by writing it to an in-memory string with the DAO and reading it
        // back, which yields a separately loaded definition.
        ServiceDefinitionDAO sdDao = new ServiceDefinitionDAO();
        StringStream stringStream = new StringStream();
        try {
            // A save failure is wrapped in a RuntimeException that names sd. The stream is closed
            // in finally either way, and an IOException from close is ignored.
            sdDao.save(sd, stringStream.getOutputStream());
        } catch (ServiceDefinitionConfigError serviceDefinitionConfigError) {
            throw new RuntimeException("An error occured while converting Service Definition to String "
                    + sd.toString(), serviceDefinitionConfigError);
        } finally {
            try {
                stringStream.close();
            } catch (IOException e) {
                // ignore
            }
        }

        // The text is taken after close, and a new StringStream built on that text supplies the
        // input stream for load.
        String sdString = stringStream.toString();
        stringStream = new StringStream(sdString);

        try {
            // A load failure is also wrapped in a RuntimeException, with the original error as its
            // cause.
            return sdDao.load(stringStream.getInputStream());
        } catch (ServiceDefinitionConfigError e) {
            throw new RuntimeException("An error occured while converting String to Service Definition"
                    + sd.toString(), e);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityTemplate
     * (com.emc.xcp.model.processmodel.activity.Activity, java.lang.String)
     */
    public ActivityTemplate createActivityTemplate(Activity activity, String newName) {
        // Starts from the defaults of createActivityTemplate(String) and overwrites them from the
        // activity. Where the activity's performer config, calendar or trigger is null, the
        // default stays. Example: an activity without a trigger gives a template with the default
        // trigger of -1 input flows that can run multiple times.
        ActivityTemplate template = createActivityTemplate(newName);
        template.setTaskName(activity.getTaskName());
        template.setTaskInstructions(activity.getTaskInstructions());
        if (activity.getPerformerConfig() != null) {
            // Performer config, calendar and trigger are copied with EcoreUtil.copy, so the
            // template does not hold the activity's own objects for them.
            template.setPerformerConfig(EcoreUtil.copy(activity.getPerformerConfig()));
        }
        template.getEMailTemplateMap().putAll(activity.getEMailTemplateMap());
        template.setDescription(activity.getDescription());
        if (activity.getCalendar() != null) {
            template.setCalendar(EcoreUtil.copy(activity.getCalendar()));
        }
        // Timers go through createTimers, so an activity without timers gives a template with null
        // timers.
        template.setTimers(createTimers(activity.getTimers()));
        if (activity.getTrigger() != null) {
            template.setTrigger(EcoreUtil.copy(activity.getTrigger()));
        }
        return template;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivity(com
     * .emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.activity.Activity)
     */
    public Activity createActivity(final com.emc.xcp.model.processmodel.process.Process containedProcess,
            Activity act) {

        // Don't give the old StorageID of activity to new activity.
        Activity newAct = EcoreUtil.copy(act);
        ((ActivityImpl) newAct).setStorageId("");
        ((ActivityImpl) newAct).setActivityType(ActivityType.STEP);
        // The copy is always typed STEP, so copying an INITIATE activity gives a STEP. It is added
        // to the process before its UI info is replaced with a copy taken from the source
        // activity.
        containedProcess.getActivities().add(newAct);

        // Copy activity UI info
        newAct.setUiinfo(EcoreUtil.copy(act.getUiinfo()));
        return newAct;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityTemplate
     * (java.lang.String)
     */
    public ActivityTemplate createActivityTemplate(String actName) {
        // New templates get an empty template UI info and a service-definition-based outbound
        // performer config with the supervisor, a STOP failure action and a timeout of 60. They
        // also get the usual default trigger.
        ActivityTemplate activityTemplate = ActivityFactory.eINSTANCE.createActivityTemplate();
        activityTemplate.setName(actName);
        activityTemplate.setUiinfo(UiFactory.eINSTANCE.createActivityTemplateUIInfo());
        activityTemplate.setPerformerConfig(createSvcDefBasedOutboundPerformerConfiguration());
        activityTemplate.setTrigger(ActivityFactory.eINSTANCE.createTrigger());
        activityTemplate.getTrigger().setNumOfInputFlows(-1);
        activityTemplate.getTrigger().setCanRunMultipleTimes(true);
        return activityTemplate;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createActivityTemplate
     * (com.emc.xcp.model.processmodel.activity.ActivityTemplate)
     */
    public ActivityTemplate createActivityTemplate(ActivityTemplate actTemp) {
        // A full EcoreUtil.copy of the template, name included.
        return EcoreUtil.copy(actTemp);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createVariable(java
     * .lang.String, com.emc.xcp.model.types.AttributeDataType)
     */
    public SimpleVariable createVariable(String variableName, AttributeDataType type) {
        // A simple variable wraps an Attribute that carries its type. The attribute's name and
        // label are both the variable name, and its default value is an empty Expression.
        SimpleVariable var = ProcessFactory.eINSTANCE.createSimpleVariable();
        // First we need to create the attribute.
        Attribute attribute = DatatypesFactory.eINSTANCE.createAttribute();
        Expression expression = com.emc.xcp.model.common.CommonFactory.eINSTANCE.createExpression();
        attribute.setName(variableName);
        attribute.setLabel(variableName);
        attribute.setType(type);
        attribute.setDefaultValue(expression);
        // We then set this attribute on the simple variable.
        var.setAttribute(attribute);
        var.setName(variableName);

        return var;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createVariable(java
     * .lang.String, com.emc.xcp.model.processmodel.process.StructuredDataType)
     */
    public Variable createVariable(String variableName, StructuredDataType sdtType) {
        // Same result as createComplexVariable; both store the structured type as passed.
        ComplexVariable var = ProcessFactory.eINSTANCE.createComplexVariable();
        var.setName(variableName);
        var.setSdtType(sdtType);
        return var;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createPackage(java
     * .lang.String, com.emc.xcp.model.datatypes.DataType)
     */
    public com.emc.xcp.model.processmodel.process.Package createPackage(String packageName, DataType dataType) {
        // The package stores the DataType object as passed. No characteristics are created here;
        // addDefaultPackageCharacteristicsToActivities does that separately.
        com.emc.xcp.model.processmodel.process.Package packageModel = ProcessFactory.eINSTANCE.createPackage();
        packageModel.setName(packageName);
        packageModel.setType(dataType);
        return packageModel;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createPackageCharacteristics
     * (boolean, boolean, java.lang.String, java.lang.String, boolean)
     */
    public PackageCharacteristics createPackageCharacteristics(boolean madatory, boolean visible, String versionLabel,
            String formTemplateId, boolean useFormForProperties) {
        // The form reference is built only for a non-null formTemplateId, using the fixed object
        // type passed to createDocumentumReference. An empty id still creates the reference but
        // leaves its object id unset.
        PackageCharacteristics packageCharacteristic = ProcessFactory.eINSTANCE.createPackageCharacteristics();
        packageCharacteristic.setMandatory(madatory);
        packageCharacteristic.setVisible(visible);
        packageCharacteristic.setVersionLabel(versionLabel);
        if (formTemplateId != null) {
            packageCharacteristic.setPackageForm(createDocumentumReference("dm_xfm_instance", formTemplateId));
        }

        packageCharacteristic.setShowFormForProperties(useFormForProperties);

        return packageCharacteristic;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createVariableCharacteristics
     * (boolean)
     */
    public VariableCharacteristics createVariableCharacteristics(boolean visible) {
        // Only the visible flag is set. createVariableCharacteristics(VariableCharacteristics)
        // copies that flag from an existing object through ModelFactory.INSTANCE.
        VariableCharacteristics variableCharacteristics = ProcessFactory.eINSTANCE.createVariableCharacteristics();
        variableCharacteristics.setVisible(visible);
        return variableCharacteristics;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createProcess()
     */
    public com.emc.xcp.model.processmodel.process.Process createProcess() {
        // A new process gets empty process data, default settings, default UI info and four
        // workflow event configurations, in this order: started, changed state, aborted,
        // completed.
        com.emc.xcp.model.processmodel.process.Process process = ProcessFactory.eINSTANCE.createProcess();
        process.setProcessData(ProcessFactory.eINSTANCE.createProcessData());
        DefaultProcessSettings defaultProcessSetting = ProcessFactory.eINSTANCE.createDefaultProcessSettings();
        process.setDefaultSettings(defaultProcessSetting);
        process.setProcessUIInfo(createProcessUIInfo());
        process.getEventConfigs().add(
                createEventConfiguration(WORKFLOW_STARTED, EventTriggerTypes.PROCESS_WORKFLOW_STARTED));
        process.getEventConfigs().add(
                createEventConfiguration(WORKFLOW_CHANGED_STATE, EventTriggerTypes.PROCESS_WORKFLOW_CHANGESTATE));
        process.getEventConfigs().add(
                createEventConfiguration(WORKFLOW_ABORTED, EventTriggerTypes.PROCESS_WORKFLOW_ABORTED));
        process.getEventConfigs().add(
                createEventConfiguration(WORKFLOW_COMPLETED, EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED));
        return process;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createTimerEvent
     * (java.lang.String, com.emc.xcp.model.common.Expression,
     * com.emc.xcp.model.processmodel.activity.TimerType,
     * com.emc.xcp.model.processmodel.activity.DurationType)
     */
    public TimerEvent createTimerEvent(String name, Expression timeExpr, TimerType timerType, DurationType durationType) {
        // Stores all four values as given; the duration expression is only held here, not
        // evaluated.
        TimerEvent timerEvent = ActivityFactory.eINSTANCE.createTimerEvent();
        timerEvent.setName(name);
        timerEvent.setDuration(timeExpr);
        timerEvent.setTimerType(timerType);
        timerEvent.setDurationType(durationType);
        return timerEvent;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#
     * createSendNotificationAction(java.util.List)
     */
    public SendNotificationAction createSendNotificationAction(List<Performer> notifiers) {
        // The given performers are added to the action's users in list order.
        SendNotificationAction eventAction = ActivityFactory.eINSTANCE.createSendNotificationAction();
        eventAction.getUsers().addAll(notifiers);
        return eventAction;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createColor(Color)
     */
    public com.emc.xcp.model.processmodel.ui.Color createColor(java.awt.Color awtColor) {

        // Only red, green and blue are copied; the AWT color's alpha is dropped. Example:
        // Color.BLACK gives 0, 0, 0.
        com.emc.xcp.model.processmodel.ui.Color color = UiFactory.eINSTANCE.createColor();
        color.setRed(awtColor.getRed());
        color.setBlue(awtColor.getBlue());
        color.setGreen(awtColor.getGreen());
        return color;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#createPoint()
     */
    public Point createPoint() {
        return UiFactory.eINSTANCE.createPoint();
    }

    /**
     * This method is creates a Note object with the given name, a default text
     * style with Dialog font name and a size of 12, and an empty rectangle, and
     * adds it to the process.
     *
     * @param containedProcess
     *            the process to add the note to.
     * @param noteName
     *            the name of the new note.
     * @return Newly created Note data object
     */
    public Note createNote(final com.emc.xcp.model.processmodel.process.Process containedProcess, String noteName) {

        // Notes use Dialog text at size 12, larger than the size 10 of createTextStyle, and a
        // rectangle with no point or size set.
        Note note = ProcessFactory.eINSTANCE.createNote();
        NotesUIInfo uiInfo = UiFactory.eINSTANCE.createNotesUIInfo();
        Rectangle rect = UiFactory.eINSTANCE.createRectangle();
        TextStyle ts = UiFactory.eINSTANCE.createTextStyle();
        ts.setFontName("Dialog");
        ts.setFontSize(12);
        ts.setFontStyle(FontStyle.NORMAL);
        ts.setAlignment(Alignment.LEFT);
        ts.setFgColor(UiFactory.eINSTANCE.createColor());
        ts.setBgColor(UiFactory.eINSTANCE.createColor());
        uiInfo.setTextStyle(ts);

        uiInfo.setRectangle(rect);

        note.setName(noteName);
        note.setUiinfo(uiInfo);
        // The note is appended to the process only after its UI info is attached.
        containedProcess.getNotes().add(note);
        return note;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createNote(com.emc
     * .xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Note, java.lang.String)
     */
    public Note createNote(final com.emc.xcp.model.processmodel.process.Process containedProcess, Note note,
            String newNoteName) {

        // Only the name differs from the source after EcoreUtil.copy, and that name is set before
        // the copy joins the process.
        Note newNote = EcoreUtil.copy(note);
        newNote.setName(newNoteName);
        containedProcess.getNotes().add(newNote);

        return newNote;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#removePackage(
     * com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Package)
     */
    public void removePackage(final com.emc.xcp.model.processmodel.process.Process processModel,
            final com.emc.xcp.model.processmodel.process.Package packageModel) {
        // Characteristic entries are removed first, while the package is still in the process
        // data, and then the package is taken out of the process data list.
        removePackageCharacteristic(processModel, packageModel);
        processModel.getProcessData().getPackages().remove(packageModel);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#removeVariable(
     * com.emc.xcp.model.processmodel.process.Process,
     * com.emc.xcp.model.processmodel.process.Variable)
     */
    public void removeVariable(final com.emc.xcp.model.processmodel.process.Process processModel,
            final Variable variableModel) {
        // Variable entries are removed from every activity first, then the variable is removed
        // from the process data list.
        removeVariableCharacteristic(processModel, variableModel);
        processModel.getProcessData().getVariables().remove(variableModel);
    }

    /**
     * This method is removes sequence flows attached to the given activity and
     * removes it from its process.
     *
     * @param activity
     *            the activity object to be removed.
     */
    public void removeActivity(Activity activity) {
        // Both flow lists are copied into arrays first, so the loops do not walk lists that
        // removing a flow can change.
        SequenceFlow[] sourceFlows = activity.getSourceFlows().toArray(new SequenceFlow[activity.getSourceFlows().size()]);
        SequenceFlow[] destFlows = activity.getDestFlows().toArray(new SequenceFlow[activity.getDestFlows().size()]);

        for (SequenceFlow sf : sourceFlows) {
            removeProcessModelElement(sf);
        }

        for (SequenceFlow sf : destFlows) {
            removeProcessModelElement(sf);
        }

        // The activity is removed only after every attached flow, so no removed flow is left
        // behind on a live activity.
        removeProcessModelElement(activity);
    }

    /**
     * This method is removes sequence flow from its process.
     *
     * @param sf
     *            the sequenceflow object to be removed.
     */
    public void removeSequenceFlow(SequenceFlow sf) {
        removeProcessModelElement(sf);
    }

    /**
     * This method is removes activity group from its process.
     *
     * @param activityGroup
     *            the ActivityGroup object to be removed.
     */
    public void removeActivityGroup(ActivityGroup activityGroup) {
        removeProcessModelElement(activityGroup);
    }

    /**
     * This method is removes LSM from its process.
     *
     * @param lsm
     *            the {@link LSM} object to be removed.
     */
    public void removeLSM(LSM lsm) {
        removeProcessModelElement(lsm);
    }

    /**
     * This method is removes a Note from its process.
     *
     * @param note
     *            the Note object to be removed.
     */
    public void removeNote(Note note) {
        removeProcessModelElement(note);
    }

    /**
     * This helper method removes the provided model element from the model.
     *
     * @param modelElement
     *            to be removed from the model.
     */
    private void removeProcessModelElement(EObject modelElement) {
        // The remove methods for flows, activities, groups, LSMs and notes all end here.
        EMFUtils.removeFromModel(modelElement);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#createComplexVariable(java.lang.String,
     * com.emc.xcp.model.processmodel.process.StructuredDataType)
     */
    public ComplexVariable createComplexVariable(String variableName, StructuredDataType sdtType) {
        ComplexVariable cvar = ProcessFactory.eINSTANCE.createComplexVariable();
        cvar.setName(variableName);
        cvar.setSdtType(sdtType);
        return cvar;
    }

    public AllFlowsTransition createAllFlowsTransition() {
        return ActivityFactory.eINSTANCE.createAllFlowsTransition();
    }

    /**
     * Named manual, but it builds a PerformerChoosenTransition, the alternative to the default
     * AllFlowsTransition.
     */
    public PerformerChoosenTransition createManualTransition() {
        return ActivityFactory.eINSTANCE.createPerformerChoosenTransition();
    }

    // default empty conditions
    public ConditionalTransition createConditionalTransition() {
        // A new conditional transition starts with an empty ConditionalResolutionConfig as its
        // resolver, so the resolver is never null on the result.
        ConditionalTransition condTrans = ActivityFactory.eINSTANCE.createConditionalTransition();
        ConditionalResolutionConfig conditionalResolutionConfig = com.emc.xcp.model.common.CommonFactory.eINSTANCE
                .createConditionalResolutionConfig();
        condTrans.setResolver(conditionalResolutionConfig);
        return condTrans;
    }

    public ConditionalResolutionConfig createConditionalResolutionConfig() {
        return com.emc.xcp.model.common.CommonFactory.eINSTANCE.createConditionalResolutionConfig();
    }

    public InternalReferenceResolutionConfig createInternalReferenceResolutionConfig() {
        return CommonFactory.eINSTANCE.createInternalReferenceResolutionConfig();
    }

    public InternalReference createInternalReference() {
        return CommonFactory.eINSTANCE.createInternalReference();
    }

    public ServiceDefinition createEMailTemplate(ServiceDefinition serviceDefn) {
        // Returns the argument unchanged; no object is created.
        return serviceDefn;
    }

    public ServiceDefinition createEMailTemplate(EmailTemplate emailTemplate, ServiceDefinition serviceDefn) {
        // Stores the template's URN in the definition's config parameters under the key
        // EMAIL_TEMPLATE_URN, and returns the same definition object it was given.
        serviceDefn.getConfigParams().put("EMAIL_TEMPLATE_URN", emailTemplate.getUrn());
        return serviceDefn;
    }

    /**
     * Creates a package schema.
     *
     * @return the package schema object
     */
    public PackageSchema createPackageSchema() {
        return ProcessFactory.eINSTANCE.createPackageSchema();
    }

    /**
     * Creates a correlation set.
     *
     * @param name
     *            name of the new correlation set.
     * @return the newly created {@link CorrelationSet} object.
     */
    public CorrelationSet createCorrelationSet(String name) {
        CorrelationSet correlSetModel = ProcessFactory.eINSTANCE.createCorrelationSet();
        correlSetModel.setName(name);
        return correlSetModel;
    }

    /**
     * Creates a data leaf node.
     *
     * @return the data leaf node object
     */
    public DataLeafNode createDataLeafNode() {
        return ProcessFactory.eINSTANCE.createDataLeafNode();
    }

    /**
     * Creates a {@link Calendar} object with the provided configuration.
     *
     * @param appParam
     *            app param reference with the calendar .
     * @param flag
     *            flag Flag to denote whether calendar should be included or
     *            excluded.
     * @return {@link Calendar} object with the provided configuration.
     */
    public Calendar createCalendar(AppParameter appParam, CalendarFlag flag) {
        Calendar calendar = ActivityFactory.eINSTANCE.createCalendar();
        calendar.setCalendar(appParam);
        calendar.setFlag(flag);
        return calendar;
    }

    @Override
    public Group createBlankGroup() {
        return ActivityFactory.eINSTANCE.createGroup();
    }

    @Override
    public AliasSetResolutionConfig createAliasSetResolutionConfig() {
        return CommonFactory.eINSTANCE.createAliasSetResolutionConfig();
    }

    @Override
    public PreviousActivityPerfomerChosenResolutionConfig createPreviousActivityPerfomerChosenResolutionConfig() {
        return CommonFactory.eINSTANCE.createPreviousActivityPerfomerChosenResolutionConfig();
    }

    @Override
    public User createBlankUser() {
        return ActivityFactory.eINSTANCE.createUser();
    }

    @Override
    public PredefinedResolutionConfig createPredefinedResolutionConfig() {
        return CommonFactory.eINSTANCE.createPredefinedResolutionConfig();
    }

    @Override
    public WorkQueue createBlankWorkQueue() {
        // Goes through ModelFactory.INSTANCE rather than this object;
        // createBlankWorkQueuePerformer in this class gives a WorkQueue with no resolution config.
        return ModelFactory.INSTANCE.createBlankWorkQueuePerformer();
    }

    public com.emc.xcp.model.workqueue.WorkQueue createWorkqueueModel() {
        // This is the work-queue model type from the workqueue package, not the activity performer
        // WorkQueue used elsewhere in this class.
        com.emc.xcp.model.workqueue.WorkQueue workqueue = WorkqueueFactory.eINSTANCE.createWorkQueue();
        return workqueue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#createWorkqueuePolicy()
     */
    public WorkQueuePolicy createWorkqueuePolicy() {
        WorkQueuePolicy workqueuPolicy = WorkqueueFactory.eINSTANCE.createWorkQueuePolicy();
        return workqueuPolicy;
    }

    /**
     * @see ModelFactory#createWorkqueueOverridePolicy()
     */
    public WorkQueueOverridePolicy createWorkqueueOverridePolicy() {
        WorkQueueOverridePolicy workqueueOverridePolicy = WorkqueueFactory.eINSTANCE.createWorkQueueOverridePolicy();
        return workqueueOverridePolicy;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.xcp.model.processmodel.factory.ModelFactory#createWorkqueueSkillInfo()
     */
    public WorkQueueSkillInfo createWorkqueueSkillInfo() {
        WorkQueueSkillInfo skillInfo = WorkqueueFactory.eINSTANCE.createWorkQueueSkillInfo();
        return skillInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createIntegerSkillInfoValue()
     */
    public IntegerSkillValue createIntegerSkillInfoValue() {
        IntegerSkillValue skillInfo = WorkqueueFactory.eINSTANCE.createIntegerSkillValue();
        return skillInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createDoubleSkillInfoValue()
     */
    public DoubleSkillValue createDoubleSkillInfoValue() {
        DoubleSkillValue skillInfo = WorkqueueFactory.eINSTANCE.createDoubleSkillValue();
        return skillInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.xcp.model.processmodel.factory.ModelFactory#createStringSkillInfoValue()
     */
    public StringSkillValue createStringSkillInfoValue() {
        StringSkillValue skillInfo = WorkqueueFactory.eINSTANCE.createStringSkillValue();
        return skillInfo;
    }

    @Override
    public OverrideQueuePolicy createOverrideQueuePolicy() {
        // The no-argument form leaves the work queue and the policy unset; the two-argument
        // overload sets both.
        OverrideQueuePolicy overrideQueuePolicy = WorkqueueFactory.eINSTANCE.createOverrideQueuePolicy();
        return overrideQueuePolicy;
    }

    @Override
    public OverrideQueuePolicy createOverrideQueuePolicy(com.emc.xcp.model.workqueue.WorkQueue workqueue,
            WorkQueuePolicy wqPolicy) {
        OverrideQueuePolicy overrideQueuePolicy = WorkqueueFactory.eINSTANCE.createOverrideQueuePolicy();
        overrideQueuePolicy.setWq(workqueue);
        overrideQueuePolicy.setWqPolicy(wqPolicy);
        return overrideQueuePolicy;
    }

    @Override
    public ExternalReferenceResolutionConfig createExternalReferenceResolutionConfig() {
        return CommonFactory.eINSTANCE.createExternalReferenceResolutionConfig();
    }

    /**
     * Event labels come from the localized message bundle and are trimmed. They are read once when
     * the class loads, after eINSTANCE has been built, so they are still null while its
     * constructor runs.
     */
    private static final String ACTIVITY_STARTED = Messages.getLocalizedMessage("ACTIVITY_STARTED").trim();
    private static final String TASK_STARTED = Messages.getLocalizedMessage("TASK_STARTED").trim();
    private static final String TASK_ACQUIRED = Messages.getLocalizedMessage("TASK_ACQUIRED").trim();
    private static final String TASK_DELEGATED = Messages.getLocalizedMessage("TASK_DELEGATED").trim();
    private static final String TASK_COMPLETED = Messages.getLocalizedMessage("TASK_COMPLETED").trim();
    private static final String ACTIVITY_COMPLETED = Messages.getLocalizedMessage("ACTIVITY_COMPLETED").trim();
    private static final String WORKFLOW_STARTED = Messages.getLocalizedMessage("WORKFLOW_STARTED").trim();
    @SuppressWarnings("unused")
    private static final String TASK_FAILED = Messages.getLocalizedMessage("TASK_FAILED").trim();
    private static final String TASK_SUSPEND_WQ_TASK = Messages.getLocalizedMessage("TASK_SUSPEND_WQ_TASK").trim();
    private static final String TASK_UNSUSPEND_WQ_TASK = Messages.getLocalizedMessage("TASK_UNSUSPEND_WQ_TASK").trim();
    private static final String TASK_SUSPENDED = Messages.getLocalizedMessage("TASK_SUSPENDED").trim();
    private static final String TASK_UNSUSPENDED = Messages.getLocalizedMessage("TASK_UNSUSPENDED").trim();
    private static final String TASK_INVOKED_SUBPROCESS = Messages.getLocalizedMessage("TASK_INVOKED_SUBPROCESS").trim();
    private static final String WORKFLOW_CHANGED_STATE = Messages.getLocalizedMessage("WORKFLOW_CHANGED_STATE").trim();
    private static final String WORKFLOW_ABORTED = Messages.getLocalizedMessage("WORKFLOW_ABORTED").trim();
    private static final String WORKFLOW_COMPLETED = Messages.getLocalizedMessage("WORKFLOW_COMPLETED").trim();

    /**
     * Default namespace URI to be used by structured data type.
     */
    public static final String DEFAULT_TARGET_NAMESPACE_URI = "http://xmlns.seldevia.com/SDT/";

}
