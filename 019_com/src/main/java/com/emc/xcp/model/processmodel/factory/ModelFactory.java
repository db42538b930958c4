package com.emc.xcp.model.processmodel.factory;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.emailtemplate.EmailTemplate;
import com.emc.xcp.model.processmodel.activity.ActDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.Calendar;
import com.emc.xcp.model.processmodel.activity.CalendarFlag;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.DurationType;
import com.emc.xcp.model.processmodel.activity.Group;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.SendNotificationAction;
import com.emc.xcp.model.processmodel.activity.SvcDefBasedOutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.TimerType;
import com.emc.xcp.model.processmodel.activity.User;
import com.emc.xcp.model.processmodel.activity.WorkQueue;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.InternalReference;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.factory.impl.ModelFactoryImpl;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.CorrelationSet;
import com.emc.xcp.model.processmodel.process.DataLeafNode;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Note;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.PackageSchema;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.process.VariableCharacteristics;
import com.emc.xcp.model.processmodel.ui.ActivityGroupUIInfo;
import com.emc.xcp.model.processmodel.ui.ActivityUIInfo;
import com.emc.xcp.model.processmodel.ui.Color;
import com.emc.xcp.model.processmodel.ui.LSMUIInfo;
import com.emc.xcp.model.processmodel.ui.Point;
import com.emc.xcp.model.processmodel.ui.ProcessUIInfo;
import com.emc.xcp.model.processmodel.ui.SequenceFlowUIInfo;
import com.emc.xcp.model.processmodel.ui.TextStyle;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.workqueue.DoubleSkillValue;
import com.emc.xcp.model.workqueue.IntegerSkillValue;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;

import java.util.List;

import org.exolab.castor.xml.schema.ComplexType;
import org.exolab.castor.xml.schema.ElementDecl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 */

public interface ModelFactory{

    ModelFactory INSTANCE = ModelFactoryImpl.eINSTANCE;

    /**
     * <!-- begin-user-doc -->
     * Creates a Documentum reference with the specified name, and path to location
     * <!-- end-user-doc -->
     * @generated
     */
    DocumentumReference createDocumentumReference(String name, String pathToResource);

    /**
     * <!-- begin-user-doc -->
     * Creates a Documentum reference with the specified name, path to location, and parameter name and default value and description
     * <!-- end-user-doc -->
     * @generated
     */
    ParameterizableDocumentumReference createParameterizableDocumentumReference(String name, String pathToResource, String parameterName,
                String defaultValue, String description);

    /**
     * <!-- begin-user-doc -->
     * Creates a sequenceFlow instance between the specified activities. The sequence flow
     * instance is inserted at the end of process´ sequence flows collection.
     * <!-- end-user-doc -->
     * @generated
     */
    SequenceFlow createSequenceFlowInProcess(Process process, Activity startActivity, Activity endActivity);

    /**
     * <!-- begin-user-doc -->
     * Creates a sequenceFlow instance between the specified activities.
     * <!-- end-user-doc -->
     * @generated
     */
    SequenceFlow createSequenceFlow(Activity startActivity, Activity endActivity);

    /**
     * <!-- begin-user-doc -->
     * Creates an empty <em>SequenceFlow</em>.
     * <!-- end-user-doc -->
     * @generated
     */
    SequenceFlow createEmptySequenceFlow();

    /**
     * <!-- begin-user-doc -->
     * Creates a sequenceFlow instance for the specified sequence flow.
     * <!-- end-user-doc -->
     * @generated
     */
    SequenceFlow createSequenceFlow(SequenceFlow sourceFlow);

    /**
     * <!-- begin-user-doc -->
     * Creates an empty <em>SequenceFlowUIInfo</em>.
     * <!-- end-user-doc -->
     * @generated
     */
    SequenceFlowUIInfo createSequenceFlowUiInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates a manual activity with the specified name.
     * The activity instance is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createManualActivity(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a workqueue activity with the specified name.
     * The activity instance is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createWorkqueueActivity(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a default initiate activity with the specified name.
     * The activity instance is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createDefaultInitiateActivity(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates an automatic activity with the specified name.
     * The activity instance is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createAutomaticActivity(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a manual activity with the specified name.
     * The activity instance is not inserted at the end of process´ activity collection.
     * The client has to take the responsibility to insert it anywhere.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createManualActivity(String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a default text style for UI element.
     * <!-- end-user-doc -->
     * @generated
     */
    TextStyle createTextStyle();

    /**
     * <!-- begin-user-doc -->
     * Creates a default processUIInfo for process.
     * <!-- end-user-doc -->
     * @generated
     */
    ProcessUIInfo createProcessUIInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates a default activityUIInfo for activity.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityUIInfo createActivityUIInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates ManualPerformerConfiguration with attributes initialized with default values
     * <!-- end-user-doc -->
     * @generated
     */
    ManualPerformerConfiguration createDefaultManualPerformerConfiguration();

    /**
     * <!-- begin-user-doc -->
     * Creates ActDefBasedOutboundPerformerConfiguration
     * <!-- end-user-doc -->
     * @generated
     */
    ActDefBasedOutboundPerformerConfiguration createActDefBasedOutboundPerformerConfiguration();

    /**
     * <!-- begin-user-doc -->
     * Creates SvcDefBasedOutboundPerformerConfiguration
     * <!-- end-user-doc -->
     * @generated
     */
    SvcDefBasedOutboundPerformerConfiguration createSvcDefBasedOutboundPerformerConfiguration();

    /**
     * <!-- begin-user-doc -->
     * Returns a newly created User with supervisor role
     * <!-- end-user-doc -->
     * @generated
     */
    User createSupervisor();

    /**
     * <!-- begin-user-doc -->
     * Creates a new user with repo owner role
     * <!-- end-user-doc -->
     * @generated
     */
    User createRepoOwner();

    User createPreviousActivitysPerformer();

    /**
     * <!-- begin-user-doc -->
     * Creates a user with specific role
     * <!-- end-user-doc -->
     * @generated
     */
    User createUserPerformer(AppParameter appParameterRole);

    /**
     * <!-- begin-user-doc -->
     * Creates a group with expression
     * <!-- end-user-doc -->
     * @generated
     */
    Group createGroupPerformer(Expression expression);

    /**
     * <!-- begin-user-doc -->
     * Creates a user with expression
     * <!-- end-user-doc -->
     * @generated
     */
    User createUserPerformer(Expression expression);

    /**
     * <!-- begin-user-doc -->
     * Creates a user with variable
     * <!-- end-user-doc -->
     * @generated
     */
    User createUserPerformer(Variable variable);

    /**
     * <!-- begin-user-doc -->
     * Creates a user with attribute
     * <!-- end-user-doc -->
     * @generated
     */
    User createUserPerformer(String packageName, Attribute attribute);

    /**
     * <!-- begin-user-doc -->
     * Creates a group with application parameter role
     * <!-- end-user-doc -->
     * @generated
     */
    Group createGroupPerformer(AppParameter appParameterRole);

    /**
     * <!-- begin-user-doc -->
     * Creates an appparam resolution config
     * <!-- end-user-doc -->
     * @generated
     */
    AppParamResolutionConfig createAppParamResolutionConfig(AppParameter appParameter);

    /**
     * <!-- begin-user-doc -->
     * Creates a workqueue with username represented by application parameter
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueue createWorkqueuePerformer(AppParameter appParameterUserName);

    /**
     * <!-- begin-user-doc -->
     * Creates a workqueue with username represented by expression
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueue createWorkqueuePerformer(Expression expression);

    /**
     * <!-- begin-user-doc -->
     * Creates a group with specific role
     * <!-- end-user-doc -->
     * @generated
     */
    Group createGroupPerformer(AppRole role);

    /**
     * <!-- begin-user-doc -->
     * Returns a new instance of Group configured with the variable
     * <!-- end-user-doc -->
     * @generated
     */
    Group createGroupPerformer(Variable variable);

    /**
     * <!-- begin-user-doc -->
     * Returns a new instance of Group configured with the attribute
     * <!-- end-user-doc -->
     * @generated
     */
    Group createGroupPerformer(String packageName, Attribute attribute);

    /**
     * <!-- begin-user-doc -->
     * Creates a workqueue with blank username
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueue createBlankWorkQueuePerformer();

    /**
     * <!-- begin-user-doc -->
     * Creates ManualPerformerConfiguration with attributes initialized with default values
     * for creating workqueue
     * <!-- end-user-doc -->
     * @generated
     */
    ManualPerformerConfiguration createDefaultWorkqueuePerformerConfiguration();

    /**
     * <!-- begin-user-doc -->
     * Creates an activity with the activity template passed as argument. The activity instance
     * is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createActivity(Process process, ActivityTemplate clonedActivityTemplate, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates an activity template with the specified name,
     * The activitytemplate is inside processmodel
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityTemplate createActivityTemplate(Activity activity, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a process activity with the activity role passed as argument. The activity instance
     * is inserted at the end of process´ activity collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Activity createActivity(Process process, Activity activity);

    /**
     * <!-- begin-user-doc -->
     * Creates an activity template with the specified name,
     * The activitytemplate is not inside processmodel. The client has to take the responsibility to
     * insert it anywhere.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityTemplate createActivityTemplate(String name);

    /**
     * <!-- begin-user-doc -->
     * Creates an activity template instance for the specified activity template.
     * The new activity template instance is not inserted at the end of process´ activity template collection.
     * The client have the responsibility to insert the new activity template instance.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityTemplate createActivityTemplate(ActivityTemplate actTemplate);

    /**
     * <!-- begin-user-doc -->
     * Creates a new instance of {@code com.emc.xcp.model.processmodel.process.PackageSchema}.
     * <!-- end-user-doc -->
     * @generated
     */
    PackageSchema createPackageSchema();

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code SimpleVariable} with the specified name and attribute data type.
     * The new {@code SimpleVariable} instance is inserted at the end of process' variable collection.
     * <!-- end-user-doc -->
     * @generated
     */
    SimpleVariable createVariable(String variableName, AttributeDataType attributeDataType);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code ComplexVariable} with the specified name and structured data type.
     * <!-- end-user-doc -->
     * @generated
     */
    Variable createVariable(String variableName, StructuredDataType structuredDataType);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Package} with the specified name and data type.
     * The new {@code Package} instance is inserted at the end of process´ package collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Package createPackage(String packageName, DataType structuredDataType);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code PackageCharacteristics} with the specified parameters
     * The new {@code PackageCharacteristics} instance is inserted at the end of process´ package collection.
     * <!-- end-user-doc -->
     * @generated
     */
    PackageCharacteristics createPackageCharacteristics(boolean isArray, boolean isRequired, String packageName,
            String activity, boolean isRequiredAtActivity);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code PackageCharacteristics} instance for the specified
     * {@code PackageCharacteristics}. The new {@code PackageCharacteristics} instance is inserted at
     * the end of process´ package characteristics collection.
     * <!-- end-user-doc -->
     * @generated
     */
    PackageCharacteristics createPackageCharacteristics(PackageCharacteristics packageCharacteristics);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code VariableCharacteristics} with the specified parameters
     * The new {@code VariableCharacteristics} instance is inserted at the end of process´ variable characteristics collection.
     * <!-- end-user-doc -->
     * @generated
     */
    VariableCharacteristics createVariableCharacteristics(boolean isRequiredAtInit);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code VariableCharacteristics} instance for the specified
     * {@code VariableCharacteristics}.
     * <!-- end-user-doc -->
     * @generated
     */
    VariableCharacteristics createVariableCharacteristics(VariableCharacteristics variableCharacteristics);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Process} with an initiate activity
     * <!-- end-user-doc -->
     * @generated
     */
    Process createProcess();

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code TimerEvent} with the specified values
     * <!-- end-user-doc -->
     * @generated
     */
    TimerEvent createTimerEvent(String expiryGoesToActivity,
            Expression dueDate,
            TimerType timerType,
            DurationType intervalUnit);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code SendNotificationAction} with the specified values
     * <!-- end-user-doc -->
     * @generated
     */
    SendNotificationAction createSendNotificationAction(List<Performer> notifiedPerformers);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Color} with the specified values
     * <!-- end-user-doc -->
     * @generated
     */
    Color createColor(java.awt.Color color);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Point} with an initial {@code x} and {@code y}.
     * <!-- end-user-doc -->
     * @generated
     */
    Point createPoint();

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Note} with text as body of the {@code Note}.
     * The new {@code Note} instance is inserted at the end of process´ note collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Note createNote(Process process, String text);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code Note} instance for the specified {@code Note}
     * The new {@code Note} instance is inserted at the end of process´ note collection.
     * <!-- end-user-doc -->
     * @generated
     */
    Note createNote(Process process, Note note, String anotherNote);

    /**
     * <!-- begin-user-doc -->
     * Removes an {@code Activity} and all its associated {@code SequenceFlow}s and events
     * <!-- end-user-doc -->
     * @generated
     */
    void removeActivity(Activity activity);

    /**
     * <!-- begin-user-doc -->
     * Removes an {@code ActivityGroup}
     * <!-- end-user-doc -->
     * @generated
     */
    void removeActivityGroup(ActivityGroup activityGroup);

    /**
     * <!-- begin-user-doc -->
     * Removes a {@code LSM}
     * <!-- end-user-doc -->
     * @generated
     */
    void removeLSM(LSM lsm);

    /**
     * <!-- begin-user-doc -->
     * Removes a {@code Note}
     * <!-- end-user-doc -->
     * @generated
     */
    void removeNote(Note note);

    /**
     * <!-- begin-user-doc -->
     * Creates a {@code ComplexVariable} with the specified name and structured data type.
     * The new {@code ComplexVariable} instance is inserted at the end of process' variable collection.
     * <!-- end-user-doc -->
     * @generated
     */
    ComplexVariable createComplexVariable(String packageName, StructuredDataType structuredDataType);
    /**
     * <!-- begin-user-doc -->
     * Creates a specific user with default application parameter.
     * <!-- end-user-doc -->
     * @generated
     */
    User createBlankSpecificUser(AppParameter appParameter);

    /**
     * <!-- begin-user-doc -->
     * Creates a specific user with default process data.
     * <!-- end-user-doc -->
     * @generated
     */
    User createSpecificUserWithProcessDataResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates an empty manual performer configuration.
     * <!-- end-user-doc -->
     * @generated
     */
    ManualPerformerConfiguration createEmptyManualPerformerConfiguration();

    /**
     * <!-- begin-user-doc -->
     * Creates an activity group with the specified name in the process.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityGroup createActivityGroupEx(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates an activity group with the specified name. The activity group is inserted
     * in the specified process´ activity group collection.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityGroup createActivityGroup(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates an activity group instance for the specified activity group role.
     * The new activity group instance is inserted at the end of process´ activity groups collection.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityGroup createActivityGroup(Process process, ActivityGroup activityGroupRole);

    /**
     * <!-- begin-user-doc -->
     * Creates default activity group UI info.
     * <!-- end-user-doc -->
     * @generated
     */
    ActivityGroupUIInfo createActivityGroupUIInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates a new lsm with the specified name. The new lsm is
     * inserted at the end of process´ lsm collection.
     * <!-- end-user-doc -->
     * @generated
     */
    LSM createLSM(Process process, String name);

    /**
     * <!-- begin-user-doc -->
     * Creates a lsm instance for the specified lsm. The new lsm
     * instance is inserted at the end of process´ lsm collection.
     * <!-- end-user-doc -->
     * @generated
     */
    LSM createLSM(Process process, LSM lsm);

    /**
     * <!-- begin-user-doc -->
     * Creates default lsm UI info.
     * <!-- end-user-doc -->
     * @generated
     */
    LSMUIInfo createLSMUIInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type instance with the specified name and version.
     * <!-- end-user-doc -->
     * @generated
     */
    StructuredDataType createStructuredDataType(String id, String name, String version);

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type instance with the specified name,
     * version, and description.
     * <!-- end-user-doc -->
     * @generated
     */
    StructuredDataType createStructuredDataType(String id, String name, String version, String description);

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type instance with the specified element decl,
     * namespace, version without "expanding children".
     * <!-- end-user-doc -->
     * @generated
     */
    StructuredDataType createStructuredDataType(ElementDecl elementDecl, String _namespace, String version);

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type instance with the specified complex type,
     * namespace, version and name with "expanding children".
     * <!-- end-user-doc -->
     * @generated
     */
    StructuredDataType createStructuredDataType(ComplexType complexType, String name, String _namespace, String version);

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type attribute instance with the specified id, name, description, and data type.
     * <!-- end-user-doc -->
     * @generated
     */
    Attribute createStructuredDataTypeAttribute(String id, String name, String description, AttributeDataType attributeDataType);

    /**
     * <!-- begin-user-doc -->
     * Creates an structured data type attribute instance with the specified id, name, description,
     * data type isRequired, and default value.
     * <!-- end-user-doc -->
     * @generated
     */
    Attribute createStructuredDataTypeAttribute(String id, String name, String description, AttributeDataType attributeDataType,
            boolean isRequired, String defaultValue);

    /**
     * <!-- begin-user-doc -->
     * Creates an allflows transition with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    AllFlowsTransition createAllFlowsTransition();

    /**
     * <!-- begin-user-doc -->
     * Creates an manual transition with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    PerformerChoosenTransition createManualTransition();

    /**
     * <!-- begin-user-doc -->
     * Creates a conditional transition with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    ConditionalTransition createConditionalTransition();

    /**
     * <!-- begin-user-doc -->
     * Creates a resolution config for internal reference.
     * <!-- end-user-doc -->
     * @generated
     */
    InternalReferenceResolutionConfig createInternalReferenceResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates an internal reference with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    InternalReference createInternalReference();

    /**
     * <!-- begin-user-doc -->
     * Creates a template.
     * <!-- end-user-doc -->
     * @generated
     */
    ServiceDefinition createEMailTemplate(ServiceDefinition template);

    /**
     * <!-- begin-user-doc -->
     * Creates a template with the specified email template.
     * <!-- end-user-doc -->
     * @generated
     */
    ServiceDefinition createEMailTemplate(EmailTemplate emailTemplate, ServiceDefinition template);

    /**
     * <!-- begin-user-doc -->
     * Creates a condition statement with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    ConditionStatement createConditionStatement();

    /**
     * <!-- begin-user-doc -->
     * Creates a DQL data resolution config with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    DQLResolutionConfig createDQLDataResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates a process data resolution config with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    ProcessDataResolutionConfig createProcessDataResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates a method failure options with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    MethodFailureOptions createMethodFailureOptions();

    /**
     * <!-- begin-user-doc -->
     * Adds the within-package characteristics to other manual activities within package.
     * <!-- end-user-doc -->
     * @generated
     */
    void addDefaultPackageCharacteristicsToActivities(Process process, Package pkg,
            PackageCharacteristics defaultPackageCharacteristics);

    /**
     * <!-- begin-user-doc -->
     * Remove package characteristic from activities with the same package name.
     * <!-- end-user-doc -->
     * @generated
     */
    void removePackageCharacteristic(Process process, Package pkg);

    /**
     * <!-- begin-user-doc -->
     * Adds the within-package characteristics to other manual activities within package.
     * <!-- end-user-doc -->
     * @generated
     */
    void addDefaultPackageCharacteristicsToActivities(
            Process process,
            Variable variable,
            VariableCharacteristics defaultPackageCharacteristics);

    /**
     * <!-- begin-user-doc -->
     * Removes the package from the process.
     * <!-- end-user-doc -->
     * @generated
     */
    void removePackage(Process process, Package pkg);

    /**
     * <!-- begin-user-doc -->
     * Removes the variable from the process.
     * <!-- end-user-doc -->
     * @generated
     */
    void removeVariable(Process process, Variable var);

    /**
     * <!-- begin-user-doc -->
     * Adds the variable characteristics to other manual activities with this same variable name.
     * <!-- end-user-doc -->
     * @generated
     */
    void addDefaultVariableCharacteristicsToActivities(Process process, Variable variable);

    /**
     * <!-- begin-user-doc -->
     * Creates a correlation set with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    CorrelationSet createCorrelationSet(String id);

    /**
     * <!-- begin-user-doc -->
     * Creates a leaf node with default values.
     * <!-- end-user-doc -->
     * @generated
     */
    DataLeafNode createDataLeafNode();

    /**
     * <!-- begin-user-doc -->
     * Remove a sequence flow
     * <!-- end-user-doc -->
     * @generated
     */
    void removeSequenceFlow(SequenceFlow sequenceFlow);

    /**
     * <!-- begin-user-doc -->
     * Creates a calendar with the specified calendar flag.
     * <!-- end-user-doc -->
     * @generated
     */
    Calendar createCalendar(AppParameter appParam, CalendarFlag calendarFlag);

    /**
     * <!-- begin-user-doc -->
     * Creates a blank group.
     * <!-- end-user-doc -->
     * @generated
     */
    Group createBlankGroup();

    /**
     * <!-- begin-user-doc -->
     * Creates a blank work queue.
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueue createBlankWorkQueue();

    /**
     * <!-- begin-user-doc -->
     * Creates a blank user.
     * <!-- end-user-doc -->
     * @generated
     */
    User createBlankUser();

    /**
     * <!-- begin-user-doc -->
     * Creates a alias set resolution config.
     * <!-- end-user-doc -->
     * @generated
     */
    AliasSetResolutionConfig createAliasSetResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates a conditional resolution config.
     * <!-- end-user-doc -->
     * @generated
     */
    ConditionalResolutionConfig createConditionalResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates a previous activity performer chosen resolution config.
     * <!-- end-user-doc -->
     * @generated
     */
    PreviousActivityPerfomerChosenResolutionConfig createPreviousActivityPerfomerChosenResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates a predefined resolution config.
     * <!-- end-user-doc -->
     * @generated
     */
    PredefinedResolutionConfig createPredefinedResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Creates an Workqueue Model for the work queue.
     * <!-- end-user-doc -->
     * @generated
     */
    com.emc.xcp.model.workqueue.WorkQueue createWorkqueueModel();

    /**
     * <!-- begin-user-doc -->
     * Creates an work queue policy for the global work queue policy.
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueuePolicy createWorkqueuePolicy();

    /**
     * <!-- begin-user-doc -->
     * Creates an work queue override policy.
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueueOverridePolicy createWorkqueueOverridePolicy();

    /**
     * <!-- begin-user-doc -->
     * Creates a workqueue skill info for the work queue.
     * <!-- end-user-doc -->
     * @generated
     */
    WorkQueueSkillInfo createWorkqueueSkillInfo();

    /**
     * <!-- begin-user-doc -->
     * Creates an integer skill info value for the work queue skill info value.
     * <!-- end-user-doc -->
     * @generated
     */
    IntegerSkillValue createIntegerSkillInfoValue();

    /**
     * <!-- begin-user-doc -->
     * Creates an double skill info value for the work queue skill info value.
     * <!-- end-user-doc -->
     * @generated
     */
    DoubleSkillValue createDoubleSkillInfoValue();

    /**
     * <!-- begin-user-doc -->
     * Creates an string skill info value for the work queue skill info value.
     * <!-- end-user-doc -->
     * @generated
     */
    StringSkillValue createStringSkillInfoValue();

    /**
     * <!-- begin-user-doc -->
     * Creates an empty override queue policy for the work queue override policy.
     * <!-- end-user-doc -->
     * @generated
     */
    OverrideQueuePolicy createOverrideQueuePolicy();

    /**
     * <!-- begin-user-doc -->
     * Creates an override queue policy for the specified work queue and policy.
     * <!-- end-user-doc -->
     * @generated
     */
    OverrideQueuePolicy createOverrideQueuePolicy(com.emc.xcp.model.workqueue.WorkQueue workQueue, WorkQueuePolicy policy);

    /**
     * <!-- begin-user-doc -->
     * Creates an external reference resolution config.
     * <!-- end-user-doc -->
     * @generated
     */
    ExternalReferenceResolutionConfig createExternalReferenceResolutionConfig();

    /**
     * <!-- begin-user-doc -->
     * Clones a given ServiceDefinition. Clones only those attributes which should be cloned between variants.
     * <!-- end-user-doc -->
     * @generated
     */
    ServiceDefinition cloneServiceDefinition(ServiceDefinition listenerDefinition);

} //ModelFactory
