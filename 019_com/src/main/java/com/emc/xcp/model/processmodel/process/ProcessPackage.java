/*
 * Defines the EMF metamodel for process definitions. A single package object, eINSTANCE, holds the
 * EClass, EEnum and EDataType objects for processes, notes, sequence flows, process data,
 * variables, packages and related settings. Each classifier has a class id from 0 to 22. Each
 * EClass also has its own block of feature ids starting at 0, closed by a FEATURE_COUNT one past
 * the last id. The getters return the live metamodel objects, and the nested Literals interface
 * stores their results as constants, reading eINSTANCE so the package is built before any literal
 * is used.
 */
package com.emc.xcp.model.processmodel.process;

import com.emc.xcp.model.processmodel.process.impl.ProcessPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the standard EMF package queries such as getEClassifiers and getNsURI also
 * work on eINSTANCE.
 */
public interface ProcessPackage extends EPackage {
    /**
     * Name, namespace URI and prefix identify this package; EMF resources use the namespace URI to
     * match serialized documents to this package and the prefix when writing elements of it.
     */
    String eNAME = "process";
    String eNS_URI = "http://seldevia.com/bpm/process";
    String eNS_PREFIX = "nsProcess";
    /**
     * Interface fields are initialized once, on first use of the interface, so
     * ProcessPackageImpl.init() runs a single time per class loader; if it throws, the first
     * access fails with ExceptionInInitializerError.
     */
    ProcessPackage eINSTANCE = ProcessPackageImpl.init();

    /**
     * Class id of Process among this package's classifiers; the feature ids that follow are
     * numbered within Process only, starting again at 0.
     */
    int PROCESS = 0;

    /**
     * Ids 0 to 4 (URN, CATEGORY_ID, VIEW_MODEL, NAME, LABEL) have the same names and values as the
     * first five STRUCTURED_DATA_TYPE ids, and this interface has no getters for them; Process
     * getters start at StorageId, id 5.
     */
    int PROCESS__URN = 0;

    int PROCESS__CATEGORY_ID = 1;

    int PROCESS__VIEW_MODEL = 2;

    int PROCESS__NAME = 3;

    int PROCESS__LABEL = 4;

    int PROCESS__STORAGE_ID = 5;

    int PROCESS__DESCRIPTION = 6;

    int PROCESS__VERSION_LABELS = 7;

    int PROCESS__DEFINITION_STATE = 8;

    int PROCESS__ACL = 9;

    int PROCESS__ACTIVITIES = 10;

    int PROCESS__PROCESS_DATA = 11;

    int PROCESS__ACTIVITY_GROUPS = 12;

    int PROCESS__FLOWS = 13;

    int PROCESS__NOTES = 14;

    int PROCESS__WEB_SERVICE_TARGET_NAMESPACE = 15;

    int PROCESS__WORKFLOW_INSTRUCTIONS = 16;

    int PROCESS__DEFAULT_SETTINGS = 17;

    int PROCESS__CORRELATION_SETS = 18;

    int PROCESS__PROCESS_PARAMETER_FORM = 19;

    int PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE = 20;

    int PROCESS__PROCESS_UI_INFO = 21;

    int PROCESS__LSM_GROUPS = 22;

    int PROCESS__EVENT_CONFIGS = 23;

    int PROCESS__SYNCHRONOUS = 24;

    int PROCESS__VERSION = 25;

    /**
     * One past the last id: 25 + 1 = 26, so valid Process feature ids run from 0 to 25.
     */
    int PROCESS_FEATURE_COUNT = 26;


    /**
     * Note has references to both a parent group and a parent process, at ids 3 and 4.
     */
    int NOTE = 1;

    int NOTE__NAME = 0;

    int NOTE__TEXT = 1;

    int NOTE__UIINFO = 2;

    int NOTE__PARENT_GROUP = 3;

    int NOTE__PARENT_PROCESS = 4;

    int NOTE_FEATURE_COUNT = 5;


    /**
     * Two of the six features, ENABLE_AUDIT_TRAIL and AUDIT_LEVEL, are attributes; the other four
     * are references, as the getter return types show.
     */
    int DEFAULT_PROCESS_SETTINGS = 2;

    int DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE = 0;

    int DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL = 1;

    int DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR = 2;

    int DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET = 3;

    int DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL = 4;

    int DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL = 5;

    int DEFAULT_PROCESS_SETTINGS_FEATURE_COUNT = 6;


    /**
     * FROM and TO are references, while the port features at ids 5 and 6 are attributes, so a flow
     * stores its ports as values rather than as links to other objects.
     */
    int SEQUENCE_FLOW = 3;

    int SEQUENCE_FLOW__NAME = 0;

    int SEQUENCE_FLOW__FROM = 1;

    int SEQUENCE_FLOW__TO = 2;

    int SEQUENCE_FLOW__FLOW_TYPE = 3;

    int SEQUENCE_FLOW__UIINFO = 4;

    int SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT = 5;

    int SEQUENCE_FLOW__TO_ACT_INPUT_PORT = 6;

    int SEQUENCE_FLOW_FEATURE_COUNT = 7;


    /**
     * Two features: a NAME attribute and a MEMBERS reference.
     */
    int CORRELATION_SET = 4;

    int CORRELATION_SET__NAME = 0;

    int CORRELATION_SET__MEMBERS = 1;

    int CORRELATION_SET_FEATURE_COUNT = 2;


    /**
     * All four features are attributes, DATA_ITEM included, so a leaf node stores values rather
     * than references to data items.
     */
    int DATA_LEAF_NODE = 5;

    int DATA_LEAF_NODE__DATA_ITEM = 0;

    int DATA_LEAF_NODE__ATTRIBUTE = 1;

    int DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE = 2;

    int DATA_LEAF_NODE__ATTRIBUTE_INDEX = 3;

    int DATA_LEAF_NODE_FEATURE_COUNT = 4;


    /**
     * All three features are references, as getProcessData_Variables, _Packages and
     * _PackageCharacteristics return EReference.
     */
    int PROCESS_DATA = 6;

    int PROCESS_DATA__VARIABLES = 0;

    int PROCESS_DATA__PACKAGES = 1;

    int PROCESS_DATA__PACKAGE_CHARACTERISTICS = 2;

    int PROCESS_DATA_FEATURE_COUNT = 3;


    /**
     * NAME, INPUT and OUTPUT at ids 0 to 2 recur with the same ids in PACKAGE, VARIABLE and
     * COMPLEX_VARIABLE; only SIMPLE_VARIABLE places INPUT and OUTPUT at 2 and 3.
     */
    int PROCESS_DATA_ITEM = 7;
    int PROCESS_DATA_ITEM__NAME = 0;
    int PROCESS_DATA_ITEM__INPUT = 1;
    int PROCESS_DATA_ITEM__OUTPUT = 2;
    int PROCESS_DATA_ITEM_FEATURE_COUNT = 3;


    int PACKAGE = 8;

    int PACKAGE__NAME = 0;

    int PACKAGE__INPUT = 1;

    int PACKAGE__OUTPUT = 2;

    /**
     * TYPE and SCHEMA follow the three ids shared with PROCESS_DATA_ITEM; both are references.
     */
    int PACKAGE__TYPE = 3;

    int PACKAGE__SCHEMA = 4;

    int PACKAGE_FEATURE_COUNT = 5;


    /**
     * REPOSITORY_SCHEMA is a reference while LOCAL_SCHEMA is an attribute, as the getter return
     * types show.
     */
    int PACKAGE_SCHEMA = 9;

    int PACKAGE_SCHEMA__REPOSITORY_SCHEMA = 0;

    int PACKAGE_SCHEMA__LOCAL_SCHEMA = 1;

    int PACKAGE_SCHEMA_FEATURE_COUNT = 2;


    /**
     * Has no feature getters of its own in this interface; only getVariable returns its EClass.
     */
    int VARIABLE = 10;

    int VARIABLE__NAME = 0;

    int VARIABLE__INPUT = 1;

    int VARIABLE__OUTPUT = 2;

    int VARIABLE_FEATURE_COUNT = 3;


    /**
     * Inherits NAME (id 0); its own ATTRIBUTE, INPUT and OUTPUT are ids 1, 2 and 3, as the package creates them.
     */
    int SIMPLE_VARIABLE = 11;

    int SIMPLE_VARIABLE__NAME = 0;

    /**
     * Feature ids belong to one class, so for a SimpleVariable INPUT is 2 while VARIABLE__INPUT is
     * 1; reflective access by id must use the constant of the object's own class.
     */
    int SIMPLE_VARIABLE__INPUT = 2;

    int SIMPLE_VARIABLE__OUTPUT = 3;

    /**
     * Here ATTRIBUTE is a reference, since getSimpleVariable_Attribute returns EReference, whereas
     * DATA_LEAF_NODE__ATTRIBUTE is an attribute.
     */
    int SIMPLE_VARIABLE__ATTRIBUTE = 1;

    /**
     * Ids 0 to 3 are in use, so the count is 3 + 1 = 4.
     */
    int SIMPLE_VARIABLE_FEATURE_COUNT = 4;


    /**
     * SDT_TYPE at id 3 is a reference and follows the three ids shared with VARIABLE.
     */
    int COMPLEX_VARIABLE = 12;

    int COMPLEX_VARIABLE__NAME = 0;

    int COMPLEX_VARIABLE__INPUT = 1;

    int COMPLEX_VARIABLE__OUTPUT = 2;

    int COMPLEX_VARIABLE__SDT_TYPE = 3;

    int COMPLEX_VARIABLE_FEATURE_COUNT = 4;


    /**
     * Four attributes and one reference, PACKAGE_FORM.
     */
    int PACKAGE_CHARACTERISTICS = 13;

    int PACKAGE_CHARACTERISTICS__VISIBLE = 0;

    int PACKAGE_CHARACTERISTICS__MANDATORY = 1;

    int PACKAGE_CHARACTERISTICS__VERSION_LABEL = 2;

    int PACKAGE_CHARACTERISTICS__PACKAGE_FORM = 3;

    int PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES = 4;

    int PACKAGE_CHARACTERISTICS_FEATURE_COUNT = 5;


    /**
     * A single feature, VISIBLE, so the count is 1.
     */
    int VARIABLE_CHARACTERISTICS = 14;

    int VARIABLE_CHARACTERISTICS__VISIBLE = 0;

    int VARIABLE_CHARACTERISTICS_FEATURE_COUNT = 1;


    /**
     * A two-feature class whose KEY and VALUE are both references.
     */
    int PACKAGE_CHARACTERISTIC_MAP = 15;

    int PACKAGE_CHARACTERISTIC_MAP__KEY = 0;

    int PACKAGE_CHARACTERISTIC_MAP__VALUE = 1;

    int PACKAGE_CHARACTERISTIC_MAP_FEATURE_COUNT = 2;


    int VARIABLE_CHARACTERISTIC_MAP = 16;

    int VARIABLE_CHARACTERISTIC_MAP__KEY = 0;

    int VARIABLE_CHARACTERISTIC_MAP__VALUE = 1;

    int VARIABLE_CHARACTERISTIC_MAP_FEATURE_COUNT = 2;


    /**
     * Shares ids 0 to 4 with PROCESS by name and value; its getters here start at DESCRIPTION, id
     * 5.
     */
    int STRUCTURED_DATA_TYPE = 17;

    int STRUCTURED_DATA_TYPE__URN = 0;

    int STRUCTURED_DATA_TYPE__CATEGORY_ID = 1;

    int STRUCTURED_DATA_TYPE__VIEW_MODEL = 2;

    int STRUCTURED_DATA_TYPE__NAME = 3;

    int STRUCTURED_DATA_TYPE__LABEL = 4;

    int STRUCTURED_DATA_TYPE__DESCRIPTION = 5;

    int STRUCTURED_DATA_TYPE__FOLDER = 6;

    int STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI = 7;

    int STRUCTURED_DATA_TYPE__ATTRIBUTES = 8;

    int STRUCTURED_DATA_TYPE_FEATURE_COUNT = 9;


    /**
     * The id constants fix each feature's position; the getters below list the same features in a
     * different order, which does not change the ids.
     */
    int LSM = 18;

    int LSM__START_ACTIVITY = 0;

    int LSM__JOIN_ACTIVITY = 1;

    int LSM__STEP_ACTIVITIES = 2;

    int LSM__UI_INFO = 3;

    int LSM_FEATURE_COUNT = 4;


    /**
     * Class ids continue after the nineteen EClasses (0 to 18): three EEnums and one EDataType
     * take 19 to 22, and none has feature ids or a feature count.
     */
    int FLOW_TYPE = 19;

    int INDEX_TYPE = 20;

    int AUDIT_LEVEL = 21;

    /**
     * The only classifier of the four that is an EDataType rather than an EEnum.
     */
    int SERVICE_DEFINITION = 22;

    /**
     * Each getter returns a metamodel object held by eINSTANCE; Literals stores what these return
     * when it is first initialized.
     */
    EClass getProcess();

    /**
     * The return type shows the feature kind: EAttribute features hold values, while EReference
     * features link to other model objects.
     */
    EAttribute getProcess_StorageId();

    EAttribute getProcess_Description();

    EAttribute getProcess_VersionLabels();

    EAttribute getProcess_DefinitionState();

    EReference getProcess_Acl();

    EReference getProcess_Activities();

    EReference getProcess_ProcessData();

    EReference getProcess_ActivityGroups();

    EReference getProcess_Flows();

    EReference getProcess_Notes();

    EAttribute getProcess_WebServiceTargetNamespace();

    EAttribute getProcess_WorkflowInstructions();

    EReference getProcess_DefaultSettings();

    EReference getProcess_CorrelationSets();

    EReference getProcess_ProcessParameterForm();

    EAttribute getProcess_ShowDocumentNameInPackage();

    EReference getProcess_ProcessUIInfo();

    EReference getProcess_LsmGroups();

    EReference getProcess_EventConfigs();

    EAttribute getProcess_Synchronous();

    EAttribute getProcess_Version();

    EClass getNote();

    EAttribute getNote_Name();

    EAttribute getNote_Text();

    EReference getNote_Uiinfo();

    EReference getNote_ParentGroup();

    EReference getNote_ParentProcess();

    EClass getDefaultProcessSettings();

    EReference getDefaultProcessSettings_DefaultEventNotificationTemplate();

    EAttribute getDefaultProcessSettings_EnableAuditTrail();

    EReference getDefaultProcessSettings_DefaultCalendar();

    EReference getDefaultProcessSettings_DefaultAliasSet();

    EReference getDefaultProcessSettings_DefaultVariableAcl();

    EAttribute getDefaultProcessSettings_AuditLevel();

    EClass getSequenceFlow();

    EAttribute getSequenceFlow_Name();

    EReference getSequenceFlow_From();

    EReference getSequenceFlow_To();

    EAttribute getSequenceFlow_FlowType();

    EReference getSequenceFlow_Uiinfo();

    EAttribute getSequenceFlow_FromActOutputPort();

    EAttribute getSequenceFlow_ToActInputPort();

    EClass getCorrelationSet();

    EAttribute getCorrelationSet_Name();

    EReference getCorrelationSet_Members();

    EClass getDataLeafNode();

    EAttribute getDataLeafNode_DataItem();

    EAttribute getDataLeafNode_Attribute();

    EAttribute getDataLeafNode_AttributeIndexType();

    EAttribute getDataLeafNode_AttributeIndex();

    EClass getProcessData();

    EReference getProcessData_Variables();

    EReference getProcessData_Packages();

    EReference getProcessData_PackageCharacteristics();

    EClass getProcessDataItem();

    EAttribute getProcessDataItem_Name();

    /**
     * Listed among the ProcessDataItem getters but belongs to SimpleVariable, where INPUT has id
     * 2.
     */
    EAttribute getSimpleVariable_Input();

    EAttribute getSimpleVariable_Output();

    EClass getPackage();

    EReference getPackage_Type();

    EReference getPackage_Schema();

    EClass getPackageSchema();

    EReference getPackageSchema_RepositorySchema();

    EAttribute getPackageSchema_LocalSchema();

    EClass getVariable();

    EClass getSimpleVariable();

    /**
     * Returns the reference at SimpleVariable id 1.
     */
    EReference getSimpleVariable_Attribute();

    EClass getComplexVariable();

    EReference getComplexVariable_SdtType();

    EClass getPackageCharacteristics();

    EAttribute getPackageCharacteristics_Visible();

    EAttribute getPackageCharacteristics_Mandatory();

    EAttribute getPackageCharacteristics_VersionLabel();

    EReference getPackageCharacteristics_PackageForm();

    EAttribute getPackageCharacteristics_ShowFormForProperties();

    EClass getVariableCharacteristics();

    EAttribute getVariableCharacteristics_Visible();

    EClass getPackageCharacteristicMap();

    EReference getPackageCharacteristicMap_Key();

    EReference getPackageCharacteristicMap_Value();

    EClass getVariableCharacteristicMap();

    EReference getVariableCharacteristicMap_Key();

    EReference getVariableCharacteristicMap_Value();

    EClass getStructuredDataType();

    EAttribute getStructuredDataType_Description();

    EAttribute getStructuredDataType_Folder();

    EAttribute getStructuredDataType_TargetNamespaceUri();

    EReference getStructuredDataType_Attributes();

    EClass getLSM();

    EReference getLSM_StepActivities();

    EReference getLSM_UiInfo();

    EReference getLSM_JoinActivity();

    EReference getLSM_StartActivity();

    /**
     * The three enum getters return EEnum objects, whose literals describe the allowed values of
     * the matching enums.
     */
    EEnum getFlowType();

    EEnum getIndexType();

    EEnum getAuditLevel();

    /**
     * Returns the EDataType with class id 22.
     */
    EDataType getServiceDefinition();

    /**
     * Returns the factory paired with this package, which creates instances of its EClasses.
     */
    ProcessFactory getProcessFactory();

    /**
     * Each field here is set once, on first use of Literals, by calling one getter on eINSTANCE;
     * that call initializes ProcessPackage first, so the package exists before any literal is
     * read.
     */
    interface Literals {
        /**
         * Literals.PROCESS is this EClass while ProcessPackage.PROCESS is the int id 0; with the
         * same name in both, the qualifier decides which one a caller gets.
         */
        EClass PROCESS = eINSTANCE.getProcess();

        /**
         * Process literals begin at STORAGE_ID, matching the getters, so the five ids 0 to 4 have
         * no literal here.
         */
        EAttribute PROCESS__STORAGE_ID = eINSTANCE.getProcess_StorageId();

        EAttribute PROCESS__DESCRIPTION = eINSTANCE.getProcess_Description();

        EAttribute PROCESS__VERSION_LABELS = eINSTANCE.getProcess_VersionLabels();

        EAttribute PROCESS__DEFINITION_STATE = eINSTANCE.getProcess_DefinitionState();

        EReference PROCESS__ACL = eINSTANCE.getProcess_Acl();

        EReference PROCESS__ACTIVITIES = eINSTANCE.getProcess_Activities();

        EReference PROCESS__PROCESS_DATA = eINSTANCE.getProcess_ProcessData();

        EReference PROCESS__ACTIVITY_GROUPS = eINSTANCE.getProcess_ActivityGroups();

        EReference PROCESS__FLOWS = eINSTANCE.getProcess_Flows();

        EReference PROCESS__NOTES = eINSTANCE.getProcess_Notes();

        EAttribute PROCESS__WEB_SERVICE_TARGET_NAMESPACE = eINSTANCE.getProcess_WebServiceTargetNamespace();

        EAttribute PROCESS__WORKFLOW_INSTRUCTIONS = eINSTANCE.getProcess_WorkflowInstructions();

        EReference PROCESS__DEFAULT_SETTINGS = eINSTANCE.getProcess_DefaultSettings();

        EReference PROCESS__CORRELATION_SETS = eINSTANCE.getProcess_CorrelationSets();

        EReference PROCESS__PROCESS_PARAMETER_FORM = eINSTANCE.getProcess_ProcessParameterForm();

        EAttribute PROCESS__SHOW_DOCUMENT_NAME_IN_PACKAGE = eINSTANCE.getProcess_ShowDocumentNameInPackage();

        EReference PROCESS__PROCESS_UI_INFO = eINSTANCE.getProcess_ProcessUIInfo();

        EReference PROCESS__LSM_GROUPS = eINSTANCE.getProcess_LsmGroups();

        EReference PROCESS__EVENT_CONFIGS = eINSTANCE.getProcess_EventConfigs();

        EAttribute PROCESS__SYNCHRONOUS = eINSTANCE.getProcess_Synchronous();

        EAttribute PROCESS__VERSION = eINSTANCE.getProcess_Version();

        EClass NOTE = eINSTANCE.getNote();

        EAttribute NOTE__NAME = eINSTANCE.getNote_Name();

        EAttribute NOTE__TEXT = eINSTANCE.getNote_Text();

        EReference NOTE__UIINFO = eINSTANCE.getNote_Uiinfo();

        EReference NOTE__PARENT_GROUP = eINSTANCE.getNote_ParentGroup();

        EReference NOTE__PARENT_PROCESS = eINSTANCE.getNote_ParentProcess();

        EClass DEFAULT_PROCESS_SETTINGS = eINSTANCE.getDefaultProcessSettings();

        EReference DEFAULT_PROCESS_SETTINGS__DEFAULT_EVENT_NOTIFICATION_TEMPLATE = eINSTANCE.getDefaultProcessSettings_DefaultEventNotificationTemplate();

        EAttribute DEFAULT_PROCESS_SETTINGS__ENABLE_AUDIT_TRAIL = eINSTANCE.getDefaultProcessSettings_EnableAuditTrail();

        EReference DEFAULT_PROCESS_SETTINGS__DEFAULT_CALENDAR = eINSTANCE.getDefaultProcessSettings_DefaultCalendar();

        EReference DEFAULT_PROCESS_SETTINGS__DEFAULT_ALIAS_SET = eINSTANCE.getDefaultProcessSettings_DefaultAliasSet();

        EReference DEFAULT_PROCESS_SETTINGS__DEFAULT_VARIABLE_ACL = eINSTANCE.getDefaultProcessSettings_DefaultVariableAcl();

        EAttribute DEFAULT_PROCESS_SETTINGS__AUDIT_LEVEL = eINSTANCE.getDefaultProcessSettings_AuditLevel();

        EClass SEQUENCE_FLOW = eINSTANCE.getSequenceFlow();

        EAttribute SEQUENCE_FLOW__NAME = eINSTANCE.getSequenceFlow_Name();

        EReference SEQUENCE_FLOW__FROM = eINSTANCE.getSequenceFlow_From();

        EReference SEQUENCE_FLOW__TO = eINSTANCE.getSequenceFlow_To();

        EAttribute SEQUENCE_FLOW__FLOW_TYPE = eINSTANCE.getSequenceFlow_FlowType();

        EReference SEQUENCE_FLOW__UIINFO = eINSTANCE.getSequenceFlow_Uiinfo();

        EAttribute SEQUENCE_FLOW__FROM_ACT_OUTPUT_PORT = eINSTANCE.getSequenceFlow_FromActOutputPort();

        EAttribute SEQUENCE_FLOW__TO_ACT_INPUT_PORT = eINSTANCE.getSequenceFlow_ToActInputPort();

        EClass CORRELATION_SET = eINSTANCE.getCorrelationSet();

        EAttribute CORRELATION_SET__NAME = eINSTANCE.getCorrelationSet_Name();

        EReference CORRELATION_SET__MEMBERS = eINSTANCE.getCorrelationSet_Members();

        EClass DATA_LEAF_NODE = eINSTANCE.getDataLeafNode();

        EAttribute DATA_LEAF_NODE__DATA_ITEM = eINSTANCE.getDataLeafNode_DataItem();

        EAttribute DATA_LEAF_NODE__ATTRIBUTE = eINSTANCE.getDataLeafNode_Attribute();

        EAttribute DATA_LEAF_NODE__ATTRIBUTE_INDEX_TYPE = eINSTANCE.getDataLeafNode_AttributeIndexType();

        EAttribute DATA_LEAF_NODE__ATTRIBUTE_INDEX = eINSTANCE.getDataLeafNode_AttributeIndex();

        EClass PROCESS_DATA = eINSTANCE.getProcessData();

        EReference PROCESS_DATA__VARIABLES = eINSTANCE.getProcessData_Variables();

        EReference PROCESS_DATA__PACKAGES = eINSTANCE.getProcessData_Packages();

        EReference PROCESS_DATA__PACKAGE_CHARACTERISTICS = eINSTANCE.getProcessData_PackageCharacteristics();

        EClass PROCESS_DATA_ITEM = eINSTANCE.getProcessDataItem();

        EAttribute PROCESS_DATA_ITEM__NAME = eINSTANCE.getProcessDataItem_Name();

        /**
         * This EAttribute shares its name with the int SIMPLE_VARIABLE__INPUT, which is 2, in the
         * enclosing interface.
         */
        EAttribute SIMPLE_VARIABLE__INPUT = eINSTANCE.getSimpleVariable_Input();

        EAttribute SIMPLE_VARIABLE__OUTPUT = eINSTANCE.getSimpleVariable_Output();

        EClass PACKAGE = eINSTANCE.getPackage();

        EReference PACKAGE__TYPE = eINSTANCE.getPackage_Type();

        EReference PACKAGE__SCHEMA = eINSTANCE.getPackage_Schema();

        EClass PACKAGE_SCHEMA = eINSTANCE.getPackageSchema();

        EReference PACKAGE_SCHEMA__REPOSITORY_SCHEMA = eINSTANCE.getPackageSchema_RepositorySchema();

        EAttribute PACKAGE_SCHEMA__LOCAL_SCHEMA = eINSTANCE.getPackageSchema_LocalSchema();

        EClass VARIABLE = eINSTANCE.getVariable();

        EClass SIMPLE_VARIABLE = eINSTANCE.getSimpleVariable();

        EReference SIMPLE_VARIABLE__ATTRIBUTE = eINSTANCE.getSimpleVariable_Attribute();

        EClass COMPLEX_VARIABLE = eINSTANCE.getComplexVariable();

        EReference COMPLEX_VARIABLE__SDT_TYPE = eINSTANCE.getComplexVariable_SdtType();

        EClass PACKAGE_CHARACTERISTICS = eINSTANCE.getPackageCharacteristics();

        EAttribute PACKAGE_CHARACTERISTICS__VISIBLE = eINSTANCE.getPackageCharacteristics_Visible();

        EAttribute PACKAGE_CHARACTERISTICS__MANDATORY = eINSTANCE.getPackageCharacteristics_Mandatory();

        EAttribute PACKAGE_CHARACTERISTICS__VERSION_LABEL = eINSTANCE.getPackageCharacteristics_VersionLabel();

        EReference PACKAGE_CHARACTERISTICS__PACKAGE_FORM = eINSTANCE.getPackageCharacteristics_PackageForm();

        EAttribute PACKAGE_CHARACTERISTICS__SHOW_FORM_FOR_PROPERTIES = eINSTANCE.getPackageCharacteristics_ShowFormForProperties();

        EClass VARIABLE_CHARACTERISTICS = eINSTANCE.getVariableCharacteristics();

        EAttribute VARIABLE_CHARACTERISTICS__VISIBLE = eINSTANCE.getVariableCharacteristics_Visible();

        EClass PACKAGE_CHARACTERISTIC_MAP = eINSTANCE.getPackageCharacteristicMap();

        EReference PACKAGE_CHARACTERISTIC_MAP__KEY = eINSTANCE.getPackageCharacteristicMap_Key();

        EReference PACKAGE_CHARACTERISTIC_MAP__VALUE = eINSTANCE.getPackageCharacteristicMap_Value();

        EClass VARIABLE_CHARACTERISTIC_MAP = eINSTANCE.getVariableCharacteristicMap();

        EReference VARIABLE_CHARACTERISTIC_MAP__KEY = eINSTANCE.getVariableCharacteristicMap_Key();

        EReference VARIABLE_CHARACTERISTIC_MAP__VALUE = eINSTANCE.getVariableCharacteristicMap_Value();

        EClass STRUCTURED_DATA_TYPE = eINSTANCE.getStructuredDataType();

        EAttribute STRUCTURED_DATA_TYPE__DESCRIPTION = eINSTANCE.getStructuredDataType_Description();

        EAttribute STRUCTURED_DATA_TYPE__FOLDER = eINSTANCE.getStructuredDataType_Folder();

        EAttribute STRUCTURED_DATA_TYPE__TARGET_NAMESPACE_URI = eINSTANCE.getStructuredDataType_TargetNamespaceUri();

        EReference STRUCTURED_DATA_TYPE__ATTRIBUTES = eINSTANCE.getStructuredDataType_Attributes();

        /**
         * The LSM literals follow the getter order, not the id order, which the values are
         * unaffected by.
         */
        EClass LSM = eINSTANCE.getLSM();

        EReference LSM__STEP_ACTIVITIES = eINSTANCE.getLSM_StepActivities();

        EReference LSM__UI_INFO = eINSTANCE.getLSM_UiInfo();

        EReference LSM__JOIN_ACTIVITY = eINSTANCE.getLSM_JoinActivity();

        EReference LSM__START_ACTIVITY = eINSTANCE.getLSM_StartActivity();

        /**
         * The enum literals hold EEnum objects, not the int class ids 19 to 21 of the same names.
         */
        EEnum FLOW_TYPE = eINSTANCE.getFlowType();

        EEnum INDEX_TYPE = eINSTANCE.getIndexType();

        EEnum AUDIT_LEVEL = eINSTANCE.getAuditLevel();

        /**
         * Last literal, holding the EDataType whose class id is 22 in the enclosing interface.
         */
        EDataType SERVICE_DEFINITION = eINSTANCE.getServiceDefinition();

    }

}
