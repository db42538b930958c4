/*
 * Declares the identifiers of a generated EMF model for process-modelling references,
 * data-resolution configs and services, as both int IDs and metadata objects. Classifiers are
 * numbered 0 to 19 and the three enums 20 to 22. Within each class, features are numbered from 0
 * and inherited features come first. Each *_FEATURE_COUNT is the last index plus one. The metadata
 * objects come from the single eINSTANCE. The nested Literals interface caches them as constants,
 * so touching Literals first initializes CommonPackage and its eINSTANCE.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.processmodel.common.impl.CommonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommonPackage extends EPackage
{
    /**
     * The package name, namespace URI and prefix identify this model to EMF when instances are
     * serialized and loaded. Changing the URI changes the namespace that stored documents are
     * matched against.
     */
    String eNAME = "common";
    String eNS_URI = "http://seldevia.com/common";
    String eNS_PREFIX = "nsCommon";

    /**
     * Interface fields are initialized once, when the interface is first used. Every getter below
     * and every Literals constant reads this single instance.
     */
    CommonPackage eINSTANCE = CommonPackageImpl.init();

    /**
     * Classifier IDs are unique and dense, starting at 0. A class constant paired with its
     * __FEATURE constants gives the index of a structural feature within that class.
     */
    int INTERNAL_REFERENCE = 0;
    int INTERNAL_REFERENCE__REF_VALUE = 0;
    int INTERNAL_REFERENCE_FEATURE_COUNT = 1;
    /**
     * The feature count of 1 holds only the documentum type. Every subtype of ExternalReference
     * shown below keeps that attribute at index 0.
     */
    int EXTERNAL_REFERENCE = 1;
    int EXTERNAL_REFERENCE__DOCUMENTUM_TYPE = 0;
    int EXTERNAL_REFERENCE_FEATURE_COUNT = 1;
    /**
     * The count is 0 because no structural features sit on this class. The parameter attributes
     * are counted on PARAMETERIZABLE_DOCUMENTUM_REFERENCE instead, at indexes 2 to 4.
     */
    int PARAMETERIZABLE = 2;
    int PARAMETERIZABLE_FEATURE_COUNT = 0;
    /**
     * The inherited DOCUMENTUM_TYPE keeps index 0, so the class's own OBJECT_ID follows at 1 and
     * the count is 2.
     */
    int DOCUMENTUM_REFERENCE = 3;
    int DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE = 0;
    int DOCUMENTUM_REFERENCE__OBJECT_ID = 1;
    int DOCUMENTUM_REFERENCE_FEATURE_COUNT = 2;
    int DOCUMENTUM_PROXY_REFERENCE = 4;
    int DOCUMENTUM_PROXY_REFERENCE__DOCUMENTUM_TYPE = 0;
    int DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY = 1;
    int DOCUMENTUM_PROXY_REFERENCE_FEATURE_COUNT = 2;
    /**
     * The features combine DocumentumReference's two (type 0, object id 1) with the three
     * parameter attributes. PARAMETER_DESCRIPTION therefore lands at 3, and the count of 5 equals
     * the last index 4 plus one.
     */
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE = 5;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE__DOCUMENTUM_TYPE = 0;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE__OBJECT_ID = 1;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME = 2;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION = 3;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE = 4;
    int PARAMETERIZABLE_DOCUMENTUM_REFERENCE_FEATURE_COUNT = 5;
    /**
     * Like InternalReference this has a REF_VALUE, but here it sits at index 1, after the
     * inherited documentum type. Indexes cannot be shared between the two classes.
     */
    int COMPOSER_ARTIFACT_REFERENCE = 6;
    int COMPOSER_ARTIFACT_REFERENCE__DOCUMENTUM_TYPE = 0;
    int COMPOSER_ARTIFACT_REFERENCE__REF_VALUE = 1;
    int COMPOSER_ARTIFACT_REFERENCE_FEATURE_COUNT = 2;
    /**
     * VALUE_ARITY at index 0 is inherited from DataResolutionConfig. The four alias-specific
     * features follow at 1 to 4, giving a count of 5.
     */
    int ALIAS_SET_RESOLUTION_CONFIG = 7;
    int ALIAS_SET_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET = 1;
    int ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME = 2;
    int ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE = 3;
    int ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME = 4;
    int ALIAS_SET_RESOLUTION_CONFIG_FEATURE_COUNT = 5;
    /**
     * Every resolution config shown, here through EXPRESSION_RESOLUTION_CONFIG, keeps VALUE_ARITY
     * at 0 and adds its own features from index 1.
     */
    int DQL_RESOLUTION_CONFIG = 8;
    int DQL_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int DQL_RESOLUTION_CONFIG__QUERY = 1;
    int DQL_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int PROCESS_DATA_RESOLUTION_CONFIG = 9;
    int PROCESS_DATA_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE = 1;
    int PROCESS_DATA_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int EXTERNAL_REFERENCE_RESOLUTION_CONFIG = 10;
    int EXTERNAL_REFERENCE_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE = 1;
    int EXTERNAL_REFERENCE_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int INTERNAL_REFERENCE_RESOLUTION_CONFIG = 11;
    int INTERNAL_REFERENCE_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int INTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE = 1;
    int INTERNAL_REFERENCE_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int PREDEFINED_RESOLUTION_CONFIG = 12;
    int PREDEFINED_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int PREDEFINED_RESOLUTION_CONFIG__TYPE = 1;
    int PREDEFINED_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    /**
     * This and the next class spell PERFOMER as written, and the matching getters and Literals use
     * the same spelling. A lookup with any other spelling will not compile.
     */
    int PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG = 13;
    int PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY = 1;
    int PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS = 2;
    int PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG_FEATURE_COUNT = 3;
    int PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG = 14;
    int PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY = 1;
    int PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS = 2;
    int PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG_FEATURE_COUNT = 3;
    /**
     * NAME, RUNTIME_MODULE_NAME and CONFIG_PARAMS at 0 to 2 are inherited from Service. PROCESS
     * and START_ACTIVITIES add indexes 3 and 4, for a count of 5.
     */
    int INVOKE_PROCESS_SERVICE = 15;
    int INVOKE_PROCESS_SERVICE__NAME = 0;
    int INVOKE_PROCESS_SERVICE__RUNTIME_MODULE_NAME = 1;
    int INVOKE_PROCESS_SERVICE__CONFIG_PARAMS = 2;
    int INVOKE_PROCESS_SERVICE__PROCESS = 3;
    int INVOKE_PROCESS_SERVICE__START_ACTIVITIES = 4;
    int INVOKE_PROCESS_SERVICE_FEATURE_COUNT = 5;
    /**
     * The same inherited service features take 0 to 2, so SERVICE_TYPE is 3 and END_POINT is 4.
     */
    int GENERIC_SERVICE = 16;
    int GENERIC_SERVICE__NAME = 0;
    int GENERIC_SERVICE__RUNTIME_MODULE_NAME = 1;
    int GENERIC_SERVICE__CONFIG_PARAMS = 2;
    int GENERIC_SERVICE__SERVICE_TYPE = 3;
    int GENERIC_SERVICE__END_POINT = 4;
    int GENERIC_SERVICE_FEATURE_COUNT = 5;
    /**
     * The IDs 17 to 19 come after the two services, even though these classes are resolution
     * configs like IDs 7 to 14.
     */
    int APP_PARAM_RESOLUTION_CONFIG = 17;
    int APP_PARAM_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int APP_PARAM_RESOLUTION_CONFIG__APP_PARAM = 1;
    int APP_PARAM_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int APP_ROLE_RESOLUTION_CONFIG = 18;
    int APP_ROLE_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int APP_ROLE_RESOLUTION_CONFIG__APP_ROLE = 1;
    int APP_ROLE_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    int EXPRESSION_RESOLUTION_CONFIG = 19;
    int EXPRESSION_RESOLUTION_CONFIG__VALUE_ARITY = 0;
    int EXPRESSION_RESOLUTION_CONFIG__EXPRESSION = 1;
    int EXPRESSION_RESOLUTION_CONFIG_FEATURE_COUNT = 2;
    /**
     * Enum IDs continue the classifier numbering after the last class, 19. Enums have no feature
     * constants.
     */
    int PERFORMER_TYPE = 20;
    int DEFINITION_STATE = 21;
    int ALIAS_RESOLVE_TYPE = 22;

    /**
     * Each getter returns the metadata object for one classifier or for one feature that the class
     * declares itself. Inherited features are reached through the getter of the declaring class,
     * so the documentum type of every reference goes through getExternalReference_DocumentumType.
     */
    EClass getInternalReference();

    EReference getInternalReference_RefValue();

    EClass getExternalReference();

    EAttribute getExternalReference_DocumentumType();

    /**
     * Parameterizable has only a class getter and no feature getters, which matches its feature
     * count of 0.
     */
    EClass getParameterizable();

    EClass getDocumentumReference();

    EAttribute getDocumentumReference_ObjectId();

    EClass getDocumentumProxyReference();

    EAttribute getDocumentumProxyReference_FetchQuery();

    /**
     * The three parameter attributes are reached here. The object id is reached through
     * getDocumentumReference_ObjectId.
     */
    EClass getParameterizableDocumentumReference();

    EAttribute getParameterizableDocumentumReference_ParameterName();

    EAttribute getParameterizableDocumentumReference_ParameterDescription();

    EAttribute getParameterizableDocumentumReference_ParameterDefaultValue();

    EClass getComposerArtifactReference();

    EReference getComposerArtifactReference_RefValue();

    /**
     * This class returns a reference for the alias set and attributes for the name, resolve type
     * and package name. Code that switches on EReference or EAttribute must follow these return
     * types.
     */
    EClass getAliasSetResolutionConfig();

    EReference getAliasSetResolutionConfig_AliasSet();

    EAttribute getAliasSetResolutionConfig_AliasName();

    EAttribute getAliasSetResolutionConfig_ResolveType();

    EAttribute getAliasSetResolutionConfig_ResolvePackageName();

    EClass getDQLResolutionConfig();

    EAttribute getDQLResolutionConfig_Query();

    EClass getProcessDataResolutionConfig();

    EReference getProcessDataResolutionConfig_DataLeafNode();

    EClass getExternalReferenceResolutionConfig();

    EReference getExternalReferenceResolutionConfig_Reference();

    EClass getInternalReferenceResolutionConfig();

    EReference getInternalReferenceResolutionConfig_Reference();

    EClass getPredefinedResolutionConfig();

    EAttribute getPredefinedResolutionConfig_Type();

    EClass getPreviousActivityPerfomerChosenResolutionConfig();

    EReference getPreviousActivityPerfomerChosenResolutionConfig_Activity();

    EReference getPreviousActivityPerfomerChosenResolutionConfig_SelectableGroups();

    EClass getPreviousActivityPerfomerResolutionConfig();

    EReference getPreviousActivityPerfomerResolutionConfig_Activity();

    EAttribute getPreviousActivityPerfomerResolutionConfig_AssignToAllPerformers();

    EClass getAppParamResolutionConfig();

    EReference getAppParamResolutionConfig_AppParam();

    EClass getAppRoleResolutionConfig();

    EReference getAppRoleResolutionConfig_AppRole();

    EClass getExpressionResolutionConfig();

    EReference getExpressionResolutionConfig_Expression();

    EClass getInvokeProcessService();

    EReference getInvokeProcessService_Process();

    EReference getInvokeProcessService_StartActivities();

    EClass getGenericService();

    EAttribute getGenericService_ServiceType();

    EReference getGenericService_EndPoint();

    /**
     * The three enums return EEnum rather than EClass, which matches their IDs 20 to 22 having no
     * feature constants.
     */
    EEnum getPerformerType();

    EEnum getDefinitionState();

    EEnum getAliasResolveType();

    /**
     * Returns the factory for this package.
     */
    CommonFactory getCommonFactory();

    /**
     * The constants here share names with the int IDs above but hold EClass, EReference,
     * EAttribute or EEnum objects. INTERNAL_REFERENCE means an int outside and an EClass inside,
     * so qualify with Literals when both are in scope.
     */
    public interface Literals
    {

        /**
         * Each constant is computed once, the first time Literals is used, by calling the matching
         * getter on eINSTANCE.
         */
        EClass INTERNAL_REFERENCE = CommonPackage.eINSTANCE.getInternalReference();
        EReference INTERNAL_REFERENCE__REF_VALUE = CommonPackage.eINSTANCE.getInternalReference_RefValue();
        EClass EXTERNAL_REFERENCE = CommonPackage.eINSTANCE.getExternalReference();
        EAttribute EXTERNAL_REFERENCE__DOCUMENTUM_TYPE = CommonPackage.eINSTANCE.getExternalReference_DocumentumType();
        EClass PARAMETERIZABLE = CommonPackage.eINSTANCE.getParameterizable();
        EClass DOCUMENTUM_REFERENCE = CommonPackage.eINSTANCE.getDocumentumReference();
        EAttribute DOCUMENTUM_REFERENCE__OBJECT_ID = CommonPackage.eINSTANCE.getDocumentumReference_ObjectId();
        EClass DOCUMENTUM_PROXY_REFERENCE = CommonPackage.eINSTANCE.getDocumentumProxyReference();
        EAttribute DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY = CommonPackage.eINSTANCE.getDocumentumProxyReference_FetchQuery();
        EClass PARAMETERIZABLE_DOCUMENTUM_REFERENCE = CommonPackage.eINSTANCE.getParameterizableDocumentumReference();
        EAttribute PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME = CommonPackage.eINSTANCE.getParameterizableDocumentumReference_ParameterName();
        EAttribute PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION = CommonPackage.eINSTANCE.getParameterizableDocumentumReference_ParameterDescription();
        EAttribute PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE = CommonPackage.eINSTANCE.getParameterizableDocumentumReference_ParameterDefaultValue();
        EClass COMPOSER_ARTIFACT_REFERENCE = CommonPackage.eINSTANCE.getComposerArtifactReference();
        EReference COMPOSER_ARTIFACT_REFERENCE__REF_VALUE = CommonPackage.eINSTANCE.getComposerArtifactReference_RefValue();
        EClass ALIAS_SET_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getAliasSetResolutionConfig();
        EReference ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET = CommonPackage.eINSTANCE.getAliasSetResolutionConfig_AliasSet();
        EAttribute ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME = CommonPackage.eINSTANCE.getAliasSetResolutionConfig_AliasName();
        EAttribute ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE = CommonPackage.eINSTANCE.getAliasSetResolutionConfig_ResolveType();
        EAttribute ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME = CommonPackage.eINSTANCE.getAliasSetResolutionConfig_ResolvePackageName();
        EClass DQL_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getDQLResolutionConfig();
        EAttribute DQL_RESOLUTION_CONFIG__QUERY = CommonPackage.eINSTANCE.getDQLResolutionConfig_Query();
        EClass PROCESS_DATA_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getProcessDataResolutionConfig();
        EReference PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE = CommonPackage.eINSTANCE.getProcessDataResolutionConfig_DataLeafNode();
        EClass EXTERNAL_REFERENCE_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getExternalReferenceResolutionConfig();
        EReference EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE = CommonPackage.eINSTANCE.getExternalReferenceResolutionConfig_Reference();
        EClass INTERNAL_REFERENCE_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getInternalReferenceResolutionConfig();
        EReference INTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE = CommonPackage.eINSTANCE.getInternalReferenceResolutionConfig_Reference();
        EClass PREDEFINED_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getPredefinedResolutionConfig();
        EAttribute PREDEFINED_RESOLUTION_CONFIG__TYPE = CommonPackage.eINSTANCE.getPredefinedResolutionConfig_Type();
        EClass PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getPreviousActivityPerfomerChosenResolutionConfig();
        EReference PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY = CommonPackage.eINSTANCE.getPreviousActivityPerfomerChosenResolutionConfig_Activity();
        EReference PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS = CommonPackage.eINSTANCE.getPreviousActivityPerfomerChosenResolutionConfig_SelectableGroups();
        EClass PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getPreviousActivityPerfomerResolutionConfig();
        EReference PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY = CommonPackage.eINSTANCE.getPreviousActivityPerfomerResolutionConfig_Activity();
        EAttribute PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS = CommonPackage.eINSTANCE.getPreviousActivityPerfomerResolutionConfig_AssignToAllPerformers();
        EClass APP_PARAM_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getAppParamResolutionConfig();
        EReference APP_PARAM_RESOLUTION_CONFIG__APP_PARAM = CommonPackage.eINSTANCE.getAppParamResolutionConfig_AppParam();
        EClass APP_ROLE_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getAppRoleResolutionConfig();
        EReference APP_ROLE_RESOLUTION_CONFIG__APP_ROLE = CommonPackage.eINSTANCE.getAppRoleResolutionConfig_AppRole();
        EClass EXPRESSION_RESOLUTION_CONFIG = CommonPackage.eINSTANCE.getExpressionResolutionConfig();
        EReference EXPRESSION_RESOLUTION_CONFIG__EXPRESSION = CommonPackage.eINSTANCE.getExpressionResolutionConfig_Expression();
        EClass INVOKE_PROCESS_SERVICE = CommonPackage.eINSTANCE.getInvokeProcessService();
        EReference INVOKE_PROCESS_SERVICE__PROCESS = CommonPackage.eINSTANCE.getInvokeProcessService_Process();
        EReference INVOKE_PROCESS_SERVICE__START_ACTIVITIES = CommonPackage.eINSTANCE.getInvokeProcessService_StartActivities();
        EClass GENERIC_SERVICE = CommonPackage.eINSTANCE.getGenericService();
        EAttribute GENERIC_SERVICE__SERVICE_TYPE = CommonPackage.eINSTANCE.getGenericService_ServiceType();
        EReference GENERIC_SERVICE__END_POINT = CommonPackage.eINSTANCE.getGenericService_EndPoint();
        /**
         * The enum literals close the list, in the same order as their int IDs.
         */
        EEnum PERFORMER_TYPE = CommonPackage.eINSTANCE.getPerformerType();
        EEnum DEFINITION_STATE = CommonPackage.eINSTANCE.getDefinitionState();
        EEnum ALIAS_RESOLVE_TYPE = CommonPackage.eINSTANCE.getAliasResolveType();
    }
}
