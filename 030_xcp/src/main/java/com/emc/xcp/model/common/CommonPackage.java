/*
 * Describes the common metamodel as an EMF package: its name, namespace and prefix, one shared
 * package instance, integer IDs for every classifier and feature, getters that return the matching
 * EClass, EAttribute, EReference, EEnum and EDataType objects, and a Literals view that holds the
 * same objects as constants. The integer constants are plain compile-time numbers, while the
 * Literals fields are filled by calling the getters on eINSTANCE. The IDs are fixed positions.
 * Inserting or reordering a feature therefore means renumbering every later feature ID of that
 * class and its FEATURE_COUNT. Adding a classifier also shifts the classifier IDs after it.
 */
package com.emc.xcp.model.common;

import com.emc.xcp.model.common.impl.CommonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommonPackage extends EPackage {
    /**
     * These three strings identify the package by short name, namespace URI and the namespace
     * prefix paired with that URI.
     */
    String eNAME = "common";
    String eNS_URI = "http://xcp.emc.com/common";
    String eNS_PREFIX = "nsCommon";
    /**
     * Set once, when this interface is first initialised, to whatever CommonPackageImpl.init()
     * returns. Every Literals field reads it, so Literals must not be used before this assignment
     * has completed.
     */
    CommonPackage eINSTANCE = CommonPackageImpl.init();
    /**
     * Classifier IDs run from 0 to 28 in one sequence across classes, enums and the data type. The
     * constants after each class are its feature IDs, counting from 0, and its FEATURE_COUNT,
     * which is one past the last ID. For example, EVENT_TRIGGER_TYPE has TYPE 0, LABEL 1 and
     * REF_OBJECT 2, so its count is 3.
     */
    int DOCUMENT_INSTANCE_PLACE_HOLDER = 0;
    int DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE = 0;
    int DOCUMENT_INSTANCE_PLACE_HOLDER_FEATURE_COUNT = 1;
    int EVENT_TRIGGER_TYPE = 1;
    int EVENT_TRIGGER_TYPE__TYPE = 0;
    int EVENT_TRIGGER_TYPE__LABEL = 1;
    int EVENT_TRIGGER_TYPE__REF_OBJECT = 2;
    int EVENT_TRIGGER_TYPE_FEATURE_COUNT = 3;
    /**
     * EVENT_CONFIGURATION puts NAME at 0 and LABEL at 1, while INPUT_PARAMETER below puts LABEL at
     * 0 and NAME at 1. A feature ID is therefore only meaningful together with its class and must
     * not be carried from one class to another.
     */
    int EVENT_CONFIGURATION = 2;
    int EVENT_CONFIGURATION__NAME = 0;
    int EVENT_CONFIGURATION__LABEL = 1;
    int EVENT_CONFIGURATION__DESCRIPTION = 2;
    int EVENT_CONFIGURATION__TRIGGER_TYPE = 3;
    int EVENT_CONFIGURATION__ACTION = 4;
    int EVENT_CONFIGURATION__CONDITION = 5;
    int EVENT_CONFIGURATION_FEATURE_COUNT = 6;
    /**
     * A FEATURE_COUNT of 0 means the class declares no features here. The same holds for IDENTITY,
     * IMETA_MODEL, SEARCHABLE and CONTEXT_TREE_DISPLAYABLE, and for each of them only an EClass
     * getter appears below.
     */
    int EVENT_ACTION = 3;
    int EVENT_ACTION_FEATURE_COUNT = 0;
    int EXPRESSION = 4;
    int EXPRESSION__EXPR_STR = 0;
    int EXPRESSION_FEATURE_COUNT = 1;
    /**
     * With eight features, IDs 0 to 7, this is the widest class in the package. Its count of 8
     * must move with any change to those IDs.
     */
    int CONTEXT_SELECTION = 5;
    int CONTEXT_SELECTION__REPEATING_INDEX = 0;
    int CONTEXT_SELECTION__PARENT_REF = 1;
    int CONTEXT_SELECTION__DATA_REF = 2;
    int CONTEXT_SELECTION__SELECTION_NAME = 3;
    int CONTEXT_SELECTION__SELECTION_LABEL = 4;
    int CONTEXT_SELECTION__SELECTION_TYPE = 5;
    int CONTEXT_SELECTION__REPEATING = 6;
    int CONTEXT_SELECTION__USE_NAME_PREFERRED = 7;
    int CONTEXT_SELECTION_FEATURE_COUNT = 8;
    int SERVICE_EVENT_ACTION = 6;
    int SERVICE_EVENT_ACTION__SERVICE_BINDING = 0;
    int SERVICE_EVENT_ACTION_FEATURE_COUNT = 1;
    /**
     * SERVICE_BINDING holds three references: the bound service at 0, then the input and output
     * mapping rules at 1 and 2.
     */
    int SERVICE_BINDING = 7;
    int SERVICE_BINDING__SERVICE = 0;
    int SERVICE_BINDING__INPUT_MAPPING_RULES = 1;
    int SERVICE_BINDING__OUTPUT_MAPPING_RULES = 2;
    int SERVICE_BINDING_FEATURE_COUNT = 3;
    int MAPPING_RULE = 8;
    int MAPPING_RULE__EXPRESSION = 0;
    int MAPPING_RULE__TARGET_NODE = 1;
    int MAPPING_RULE_FEATURE_COUNT = 2;
    int NAME_VALUE_ENTRY = 9;
    int NAME_VALUE_ENTRY__NAME = 0;
    int NAME_VALUE_ENTRY__VALUE = 1;
    int NAME_VALUE_ENTRY_FEATURE_COUNT = 2;
    int SERVICE = 10;
    int SERVICE__NAME = 0;
    int SERVICE__RUNTIME_MODULE_NAME = 1;
    int SERVICE__CONFIG_PARAMS = 2;
    int SERVICE_FEATURE_COUNT = 3;
    int IDENTITY = 11;
    int IDENTITY_FEATURE_COUNT = 0;
    int DATA_RESOLUTION_CONFIG = 12;
    int DATA_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int DATA_RESOLUTION_CONFIG_FEATURE_COUNT = 1;
    /**
     * VALUE_ARITY sits at 0 here, the same slot as DATA_RESOLUTION_CONFIG__VALUE_ARITY, and
     * CONDITIONS follows at 1. Only the Conditions feature has its own getter for this class.
     */
    int CONDITIONAL_RESOLUTION_CONFIG = 13;
    int CONDITIONAL_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS = 1;
    int CONDITIONAL_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int CONDITION_STATEMENT = 14;
    int CONDITION_STATEMENT__NAME = 0;
    int CONDITION_STATEMENT__CONDITION_EXPRESSION = 1;
    int CONDITION_STATEMENT__RETURN_VALUES = 2;
    int CONDITION_STATEMENT_FEATURE_COUNT = 3;
    int IMETA_MODEL = 15;
    int IMETA_MODEL_FEATURE_COUNT = 0;
    int INPUT_PARAMETER = 16;
    int INPUT_PARAMETER__LABEL = 0;
    int INPUT_PARAMETER__NAME = 1;
    int INPUT_PARAMETER__FORM_INPUTS = 2;
    int INPUT_PARAMETER_FEATURE_COUNT = 3;
    /**
     * FORM_INPUT places OPERATOR at 0 and CONTEXT_SELECTION at 1. PREDEFINED_INPUT shifts both up
     * by one to make room for VALUE at 0.
     */
    int FORM_INPUT = 17;
    int FORM_INPUT__OPERATOR = 0;
    int FORM_INPUT__CONTEXT_SELECTION = 1;
    int FORM_INPUT_FEATURE_COUNT = 2;
    int PREDEFINED_INPUT = 18;
    int PREDEFINED_INPUT__VALUE = 0;
    int PREDEFINED_INPUT__OPERATOR = 1;
    int PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int PREDEFINED_INPUT_FEATURE_COUNT = 3;
    /**
     * The five typed predefined inputs (date, float, integer, string and boolean) repeat
     * PREDEFINED_INPUT's three feature IDs exactly and have no feature getters of their own. Keep
     * all of these blocks in step when the PREDEFINED_INPUT layout changes.
     */
    int DATE_PREDEFINED_INPUT = 19;
    int DATE_PREDEFINED_INPUT__VALUE = 0;
    int DATE_PREDEFINED_INPUT__OPERATOR = 1;
    int DATE_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int DATE_PREDEFINED_INPUT_FEATURE_COUNT = 3;
    int FLOAT_PREDEFINED_INPUT = 20;
    int FLOAT_PREDEFINED_INPUT__VALUE = 0;
    int FLOAT_PREDEFINED_INPUT__OPERATOR = 1;
    int FLOAT_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int FLOAT_PREDEFINED_INPUT_FEATURE_COUNT = 3;
    int INTEGER_PREDEFINED_INPUT = 21;
    int INTEGER_PREDEFINED_INPUT__VALUE = 0;
    int INTEGER_PREDEFINED_INPUT__OPERATOR = 1;
    int INTEGER_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int INTEGER_PREDEFINED_INPUT_FEATURE_COUNT = 3;
    int STRING_PREDEFINED_INPUT = 22;
    int STRING_PREDEFINED_INPUT__VALUE = 0;
    int STRING_PREDEFINED_INPUT__OPERATOR = 1;
    int STRING_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int STRING_PREDEFINED_INPUT_FEATURE_COUNT = 3;
    int BOOLEAN_PREDEFINED_INPUT = 23;
    int BOOLEAN_PREDEFINED_INPUT__VALUE = 0;
    int BOOLEAN_PREDEFINED_INPUT__OPERATOR = 1;
    int BOOLEAN_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
    int BOOLEAN_PREDEFINED_INPUT_FEATURE_COUNT = 3;
    int SEARCHABLE = 24;
    int SEARCHABLE_FEATURE_COUNT = 0;
    /**
     * VALUE_ARITY and EVENT_TRIGGER_TYPES are enums and OPERATOR is a data type, so none of the
     * three has feature or count constants. CONTEXT_TREE_DISPLAYABLE comes after them as 28, which
     * means classifier IDs are not grouped by kind.
     */
    int VALUE_ARITY = 25;
    int EVENT_TRIGGER_TYPES = 26;
    int OPERATOR = 27;
    int CONTEXT_TREE_DISPLAYABLE = 28;
    int CONTEXT_TREE_DISPLAYABLE_FEATURE_COUNT = 0;

    /**
     * Each getter returns the metadata object for the constant of the same name. EClass getters
     * pair with classifier IDs, and each EAttribute or EReference getter pairs with one feature ID
     * of its class.
     */
    EClass getDocumentInstancePlaceHolder();

    EAttribute getDocumentInstancePlaceHolder_InstanceType();

    EClass getEventTriggerType();

    EAttribute getEventTriggerType_Type();

    EAttribute getEventTriggerType_Label();

    /**
     * RefObject is an EReference, which points at another model object, while Type and Label are
     * EAttributes that hold plain values.
     */
    EReference getEventTriggerType_RefObject();

    EClass getEventConfiguration();

    EAttribute getEventConfiguration_Name();

    EAttribute getEventConfiguration_Label();

    EAttribute getEventConfiguration_Description();

    EReference getEventConfiguration_TriggerType();

    EReference getEventConfiguration_Action();

    EReference getEventConfiguration_Condition();

    EClass getEventAction();

    EClass getExpression();

    EAttribute getExpression_ExprStr();

    /**
     * ParentRef and DataRef are the only references of CONTEXT_SELECTION. Its other six features
     * are attributes.
     */
    EClass getContextSelection();

    EAttribute getContextSelection_RepeatingIndex();

    EReference getContextSelection_ParentRef();

    EReference getContextSelection_DataRef();

    EAttribute getContextSelection_SelectionName();

    EAttribute getContextSelection_SelectionLabel();

    EAttribute getContextSelection_SelectionType();

    EAttribute getContextSelection_Repeating();

    EAttribute getContextSelection_UseNamePreferred();

    EClass getServiceEventAction();

    EReference getServiceEventAction_ServiceBinding();

    EClass getServiceBinding();

    EReference getServiceBinding_Service();

    EReference getServiceBinding_InputMappingRules();

    EReference getServiceBinding_OutputMappingRules();

    EClass getMappingRule();

    EReference getMappingRule_Expression();

    EReference getMappingRule_TargetNode();

    EClass getNameValueEntry();

    EAttribute getNameValueEntry_Name();

    EAttribute getNameValueEntry_Value();

    EClass getService();

    EAttribute getService_Name();

    EAttribute getService_RuntimeModuleName();

    EReference getService_ConfigParams();

    /**
     * Classes with no features, such as Identity and IMetaModel, expose only their EClass.
     */
    EClass getIdentity();

    EClass getDataResolutionConfig();

    EAttribute getDataResolutionConfig_ValueArity();

    /**
     * No getter here covers the VALUE_ARITY slot of this class. Only Conditions is reachable
     * through a getter named for ConditionalResolutionConfig.
     */
    EClass getConditionalResolutionConfig();

    EReference getConditionalResolutionConfig_Conditions();

    EClass getConditionStatement();

    EAttribute getConditionStatement_Name();

    EReference getConditionStatement_ConditionExpression();

    EReference getConditionStatement_ReturnValues();

    EClass getIMetaModel();

    EClass getInputParameter();

    EAttribute getInputParameter_Label();

    EAttribute getInputParameter_Name();

    EReference getInputParameter_FormInputs();

    EClass getFormInput();

    EAttribute getFormInput_Operator();

    EReference getFormInput_ContextSelection();

    EClass getPredefinedInput();

    /**
     * Value is an EReference rather than an EAttribute, so a predefined input's value is another
     * model object, not a plain value.
     */
    EReference getPredefinedInput_Value();

    /**
     * Operator is an attribute on both PredefinedInput and FormInput, while ContextSelection is a
     * reference on both.
     */
    EAttribute getPredefinedInput_Operator();

    EReference getPredefinedInput_ContextSelection();

    /**
     * The typed subclasses have only EClass getters. Their features are described through the
     * PredefinedInput getters, which share the same IDs.
     */
    EClass getDatePredefinedInput();

    EClass getFloatPredefinedInput();

    EClass getIntegerPredefinedInput();

    EClass getStringPredefinedInput();

    EClass getBooleanPredefinedInput();

    EClass getSearchable();

    EClass getContextTreeDisplayable();

    /**
     * Only ValueArity and EventTriggerTypes come back as EEnum. Operator comes back as a plain
     * EDataType, so it has no literal list in this package.
     */
    EEnum getValueArity();

    EEnum getEventTriggerTypes();

    EDataType getOperator();

    /**
     * Returns the factory that is paired with this package and has the same package name prefix.
     */
    CommonFactory getCommonFactory();

    /**
     * Holds every metadata object as a constant so callers can avoid calling the getters. The
     * fields are evaluated the first time Literals is used, each by calling a getter on eINSTANCE.
     * If eINSTANCE is still null at that point, for example because Literals is touched while
     * init() is running, the first call throws NullPointerException.
     */
    interface Literals {
        EClass DOCUMENT_INSTANCE_PLACE_HOLDER = CommonPackage.eINSTANCE.getDocumentInstancePlaceHolder();
        EAttribute DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE = CommonPackage.eINSTANCE.getDocumentInstancePlaceHolder_InstanceType();
        EClass EVENT_TRIGGER_TYPE = CommonPackage.eINSTANCE.getEventTriggerType();
        EAttribute EVENT_TRIGGER_TYPE__TYPE = CommonPackage.eINSTANCE.getEventTriggerType_Type();
        EAttribute EVENT_TRIGGER_TYPE__LABEL = CommonPackage.eINSTANCE.getEventTriggerType_Label();
        EReference EVENT_TRIGGER_TYPE__REF_OBJECT = CommonPackage.eINSTANCE.getEventTriggerType_RefObject();
        EClass EVENT_CONFIGURATION = CommonPackage.eINSTANCE.getEventConfiguration();
        EAttribute EVENT_CONFIGURATION__NAME = CommonPackage.eINSTANCE.getEventConfiguration_Name();
        EAttribute EVENT_CONFIGURATION__LABEL = CommonPackage.eINSTANCE.getEventConfiguration_Label();
        EAttribute EVENT_CONFIGURATION__DESCRIPTION = CommonPackage.eINSTANCE.getEventConfiguration_Description();
        EReference EVENT_CONFIGURATION__TRIGGER_TYPE = CommonPackage.eINSTANCE.getEventConfiguration_TriggerType();
        EReference EVENT_CONFIGURATION__ACTION = CommonPackage.eINSTANCE.getEventConfiguration_Action();
        EReference EVENT_CONFIGURATION__CONDITION = CommonPackage.eINSTANCE.getEventConfiguration_Condition();
        EClass EVENT_ACTION = CommonPackage.eINSTANCE.getEventAction();
        EClass EXPRESSION = CommonPackage.eINSTANCE.getExpression();
        EAttribute EXPRESSION__EXPR_STR = CommonPackage.eINSTANCE.getExpression_ExprStr();
        EClass CONTEXT_SELECTION = CommonPackage.eINSTANCE.getContextSelection();
        EAttribute CONTEXT_SELECTION__REPEATING_INDEX = CommonPackage.eINSTANCE.getContextSelection_RepeatingIndex();
        EReference CONTEXT_SELECTION__PARENT_REF = CommonPackage.eINSTANCE.getContextSelection_ParentRef();
        EReference CONTEXT_SELECTION__DATA_REF = CommonPackage.eINSTANCE.getContextSelection_DataRef();
        EAttribute CONTEXT_SELECTION__SELECTION_NAME = CommonPackage.eINSTANCE.getContextSelection_SelectionName();
        EAttribute CONTEXT_SELECTION__SELECTION_LABEL = CommonPackage.eINSTANCE.getContextSelection_SelectionLabel();
        EAttribute CONTEXT_SELECTION__SELECTION_TYPE = CommonPackage.eINSTANCE.getContextSelection_SelectionType();
        EAttribute CONTEXT_SELECTION__REPEATING = CommonPackage.eINSTANCE.getContextSelection_Repeating();
        EAttribute CONTEXT_SELECTION__USE_NAME_PREFERRED = CommonPackage.eINSTANCE.getContextSelection_UseNamePreferred();
        EClass SERVICE_EVENT_ACTION = CommonPackage.eINSTANCE.getServiceEventAction();
        EReference SERVICE_EVENT_ACTION__SERVICE_BINDING = CommonPackage.eINSTANCE.getServiceEventAction_ServiceBinding();
        EClass SERVICE_BINDING = CommonPackage.eINSTANCE.getServiceBinding();
        EReference SERVICE_BINDING__SERVICE = CommonPackage.eINSTANCE.getServiceBinding_Service();
        EReference SERVICE_BINDING__INPUT_MAPPING_RULES = CommonPackage.eINSTANCE.getServiceBinding_InputMappingRules();
        EReference SERVICE_BINDING__OUTPUT_MAPPING_RULES = CommonPackage.eINSTANCE.getServiceBinding_OutputMappingRules();
        EClass MAPPING_RULE = CommonPackage.eINSTANCE.getMappingRule();
        EReference MAPPING_RULE__EXPRESSION = CommonPackage.eINSTANCE.getMappingRule_Expression();
        EReference MAPPING_RULE__TARGET_NODE = CommonPackage.eINSTANCE.getMappingRule_TargetNode();
        EClass NAME_VALUE_ENTRY = CommonPackage.eINSTANCE.getNameValueEntry();
        EAttribute NAME_VALUE_ENTRY__NAME = CommonPackage.eINSTANCE.getNameValueEntry_Name();
        EAttribute NAME_VALUE_ENTRY__VALUE = CommonPackage.eINSTANCE.getNameValueEntry_Value();
        EClass SERVICE = CommonPackage.eINSTANCE.getService();
        EAttribute SERVICE__NAME = CommonPackage.eINSTANCE.getService_Name();
        EAttribute SERVICE__RUNTIME_MODULE_NAME = CommonPackage.eINSTANCE.getService_RuntimeModuleName();
        EReference SERVICE__CONFIG_PARAMS = CommonPackage.eINSTANCE.getService_ConfigParams();
        EClass IDENTITY = CommonPackage.eINSTANCE.getIdentity();
        EClass DATA_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getDataResolutionConfig();
        EAttribute DATA_RESOLUTION_CONFIG__VALUE_ARITY = CommonPackage.eINSTANCE.getDataResolutionConfig_ValueArity();
        EClass CONDITIONAL_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getConditionalResolutionConfig();
        EReference CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS = CommonPackage.eINSTANCE.getConditionalResolutionConfig_Conditions();
        EClass CONDITION_STATEMENT = CommonPackage.eINSTANCE.getConditionStatement();
        EAttribute CONDITION_STATEMENT__NAME = CommonPackage.eINSTANCE.getConditionStatement_Name();
        EReference CONDITION_STATEMENT__CONDITION_EXPRESSION = CommonPackage.eINSTANCE.getConditionStatement_ConditionExpression();
        EReference CONDITION_STATEMENT__RETURN_VALUES = CommonPackage.eINSTANCE.getConditionStatement_ReturnValues();
        EClass IMETA_MODEL = CommonPackage.eINSTANCE.getIMetaModel();
        EClass INPUT_PARAMETER = CommonPackage.eINSTANCE.getInputParameter();
        EAttribute INPUT_PARAMETER__LABEL = CommonPackage.eINSTANCE.getInputParameter_Label();
        EAttribute INPUT_PARAMETER__NAME = CommonPackage.eINSTANCE.getInputParameter_Name();
        EReference INPUT_PARAMETER__FORM_INPUTS = CommonPackage.eINSTANCE.getInputParameter_FormInputs();
        EClass FORM_INPUT = CommonPackage.eINSTANCE.getFormInput();
        EAttribute FORM_INPUT__OPERATOR = CommonPackage.eINSTANCE.getFormInput_Operator();
        EReference FORM_INPUT__CONTEXT_SELECTION = CommonPackage.eINSTANCE.getFormInput_ContextSelection();
        EClass PREDEFINED_INPUT = CommonPackage.eINSTANCE.getPredefinedInput();
        EReference PREDEFINED_INPUT__VALUE = CommonPackage.eINSTANCE.getPredefinedInput_Value();
        EAttribute PREDEFINED_INPUT__OPERATOR = CommonPackage.eINSTANCE.getPredefinedInput_Operator();
        EReference PREDEFINED_INPUT__CONTEXT_SELECTION = CommonPackage.eINSTANCE.getPredefinedInput_ContextSelection();
        EClass DATE_PREDEFINED_INPUT = CommonPackage.eINSTANCE.getDatePredefinedInput();
        EClass FLOAT_PREDEFINED_INPUT = CommonPackage.eINSTANCE.getFloatPredefinedInput();
        EClass INTEGER_PREDEFINED_INPUT = CommonPackage.eINSTANCE.getIntegerPredefinedInput();
        EClass STRING_PREDEFINED_INPUT = CommonPackage.eINSTANCE.getStringPredefinedInput();
        EClass BOOLEAN_PREDEFINED_INPUT = CommonPackage.eINSTANCE.getBooleanPredefinedInput();
        EClass SEARCHABLE = CommonPackage.eINSTANCE.getSearchable();
        EClass CONTEXT_TREE_DISPLAYABLE = CommonPackage.eINSTANCE.getContextTreeDisplayable();
        /**
         * These three constants are the only non-EClass classifiers among the Literals: two EEnum
         * and one EDataType, matching the getter return types.
         */
        EEnum VALUE_ARITY = CommonPackage.eINSTANCE.getValueArity();
        EEnum EVENT_TRIGGER_TYPES = CommonPackage.eINSTANCE.getEventTriggerTypes();
        EDataType OPERATOR = CommonPackage.eINSTANCE.getOperator();
    }
}
