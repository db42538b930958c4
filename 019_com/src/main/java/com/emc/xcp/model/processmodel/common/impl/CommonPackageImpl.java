/*
 * Builds and registers the EMF metamodel for reference types, resolution configs, two service
 * types and three enums. init() is the entry point. It obtains or constructs the single instance
 * and forces dependent packages to load. It then runs createPackageContents() on this package and
 * three interdependent ones, and only after that initializePackageContents() on all four. Last, it
 * registers a validator, freezes the package and stores it in the global package registry. The
 * first phase allocates classes, enums and features; the second fills in names, types,
 * multiplicities, supertypes and literals. The accessors index each class's local feature list by
 * the position fixed during creation.
 */
package com.emc.xcp.model.processmodel.common.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.model.approle.AppRolePackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.endpoint.EndpointPackage;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.impl.ActivityPackageImpl;
import com.emc.xcp.model.processmodel.common.AliasResolveType;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.CommonFactory;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.common.ComposerArtifactReference;
import com.emc.xcp.model.processmodel.common.DQLResolutionConfig;
import com.emc.xcp.model.processmodel.common.DefinitionState;
import com.emc.xcp.model.processmodel.common.DocumentumProxyReference;
import com.emc.xcp.model.processmodel.common.DocumentumReference;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExternalReference;
import com.emc.xcp.model.processmodel.common.ExternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.GenericService;
import com.emc.xcp.model.processmodel.common.InternalReference;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.common.InvokeProcessService;
import com.emc.xcp.model.processmodel.common.Parameterizable;
import com.emc.xcp.model.processmodel.common.ParameterizableDocumentumReference;
import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.model.processmodel.common.ProcessDataResolutionConfig;
import com.emc.xcp.model.processmodel.common.util.CommonValidator;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.impl.ProcessPackageImpl;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import com.emc.xcp.model.processmodel.ui.impl.UiPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage
{
    /**
     * Metamodel class for InternalReference. It stays null until createPackageContents() assigns
     * it. Every accessor below reads these fields, so none of them gives a usable result before
     * that call; the other EClass and EEnum fields follow the same rule.
     */
    private EClass internalReferenceEClass = null;

    private EClass externalReferenceEClass = null;

    /**
     * Gets no structural features in createPackageContents() and only three operations in
     * initializePackageContents(), so getParameterizable() has no feature accessor alongside it.
     */
    private EClass parameterizableEClass = null;

    private EClass documentumReferenceEClass = null;

    private EClass documentumProxyReferenceEClass = null;

    /**
     * The only class here with two supertypes, added in initializePackageContents(). It also owns
     * three local attributes.
     */
    private EClass parameterizableDocumentumReferenceEClass = null;

    private EClass composerArtifactReferenceEClass = null;

    private EClass aliasSetResolutionConfigEClass = null;

    private EClass dqlResolutionConfigEClass = null;

    private EClass processDataResolutionConfigEClass = null;

    private EClass externalReferenceResolutionConfigEClass = null;

    private EClass internalReferenceResolutionConfigEClass = null;

    private EClass predefinedResolutionConfigEClass = null;

    private EClass previousActivityPerfomerChosenResolutionConfigEClass = null;

    private EClass previousActivityPerfomerResolutionConfigEClass = null;

    private EClass appParamResolutionConfigEClass = null;

    private EClass appRoleResolutionConfigEClass = null;

    private EClass expressionResolutionConfigEClass = null;

    private EClass invokeProcessServiceEClass = null;

    private EClass genericServiceEClass = null;

    /**
     * Its literal list is filled only in initializePackageContents(), so between the two phases
     * this is an enum with no literals.
     */
    private EEnum performerTypeEEnum = null;

    private EEnum definitionStateEEnum = null;

    private EEnum aliasResolveTypeEEnum = null;

    /**
     * Creates an instance of the model <b>Package</b> for the package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.emc.xcp.model.processmodel.common.CommonPackage#eNS_URI
     * @see #init()
     */
    private CommonPackageImpl()
    {
        // The namespace URI and factory are fixed here. The constructor is private, so instances
        // only come from init().
        super("http://seldevia.com/common", CommonFactory.eINSTANCE);
    }

    /**
     * Static, so one flag serves every call to init() for the life of the loaded class, unlike the
     * per-instance guards further down. Once true, init() does no work and only consults the
     * registry.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * <p>This method is used to initialize {@link CommonPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package. 
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static CommonPackage init()
    {
        // This early return also covers re-entrant calls. The flag is set before dependent
        // packages load, so a call that reaches init() again while this package is still being
        // built returns here instead of starting a second build.
        if (isInited) return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/common");
        
        // Obtain or create and register package
        CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.get("http://seldevia.com/common") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.get("http://seldevia.com/common") : new CommonPackageImpl());
        
        // Must stay ahead of the dependency loading below. Moving it after them would let a
        // re-entrant init() call reach the construction step again.
        isInited = true;
        
        // Initialize simple dependencies
        AppParameterPackage.eINSTANCE.eClass();
        // Reading eINSTANCE and calling eClass() forces each of these packages, including the one
        // on the line above, to finish its own initialization now. initializePackageContents()
        // later looks some of them up in the registry and reads their classifiers.
        AppRolePackage.eINSTANCE.eClass();
        DatatypesPackage.eINSTANCE.eClass();
        EndpointPackage.eINSTANCE.eClass();
        JavamodulePackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        ProcessPackageImpl theProcessPackage = (ProcessPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process") instanceof ProcessPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process") : ProcessPackage.eINSTANCE);
        // As with the line above, an instance already in the registry is used if it is the
        // concrete implementation type, otherwise eINSTANCE. These three packages are built
        // together with this one because features here are typed by their classes, such as
        // DataLeafNode, Process and Activity.
        ActivityPackageImpl theActivityPackage = (ActivityPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") instanceof ActivityPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity") : ActivityPackage.eINSTANCE);
        UiPackageImpl theUiPackage = (UiPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui") instanceof UiPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/ui") : UiPackage.eINSTANCE);

        // Create package meta-data objects
        theCommonPackage.createPackageContents();
        // Phase one: every package creates its classes and features before any package wires
        // types. Otherwise initializePackageContents() here would read null classifiers from the
        // process or activity package.
        theProcessPackage.createPackageContents();
        theActivityPackage.createPackageContents();
        theUiPackage.createPackageContents();

        // Initialize created meta-data
        theCommonPackage.initializePackageContents();
        // Phase two runs only after all four packages finished phase one, so cross-package type
        // references resolve to real classifier objects.
        theProcessPackage.initializePackageContents();
        theActivityPackage.initializePackageContents();
        theUiPackage.initializePackageContents();

        // Register package validator
        EValidator.Registry.INSTANCE.put
            (theCommonPackage, 
             new EValidator.Descriptor()
             {
                 // The descriptor hands out the validator only when the registry asks for it, not
                 // at registration time.
                 public EValidator getEValidator()
                 {
                     return CommonValidator.INSTANCE;
                 }
             });

        // Mark meta-data to indicate it can't be changed
        theCommonPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://seldevia.com/common", theCommonPackage);
        // The registry entry now holds this same object, so later init() calls return it through
        // the early return.
        return theCommonPackage;
    }


    /**
     * Returns the EClass built by createPackageContents(). It is null if called before that.
     */
    public EClass getInternalReference()
    {
        return internalReferenceEClass;
    }

    public EReference getInternalReference_RefValue()
    {
        // Index 0 is the position of refValue in this class's own feature list, set by the order
        // of create calls in createPackageContents(). Inherited features are not in that list, so
        // supertypes added later never shift these indices.
        return (EReference)internalReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EClass getExternalReference()
    {
        return externalReferenceEClass;
    }

    public EAttribute getExternalReference_DocumentumType()
    {
        // The cast to EAttribute matches the createEAttribute call that put this feature at index
        // 0. If the creation order or kind changed, the cast would fail with ClassCastException.
        return (EAttribute)externalReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EClass getParameterizable()
    {
        return parameterizableEClass;
    }

    public EClass getDocumentumReference()
    {
        return documentumReferenceEClass;
    }

    public EAttribute getDocumentumReference_ObjectId()
    {
        // DocumentumReference inherits an attribute from ExternalReference, but that attribute
        // lives in the supertype's own list, so objectId is still local index 0.
        return (EAttribute)documentumReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDocumentumProxyReference()
    {
        return documentumProxyReferenceEClass;
    }

    public EAttribute getDocumentumProxyReference_FetchQuery()
    {
        return (EAttribute)documentumProxyReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EClass getParameterizableDocumentumReference()
    {
        return parameterizableDocumentumReferenceEClass;
    }

    /**
     * Indices 0, 1 and 2 here and in the next two accessors follow the three createEAttribute
     * calls for this class, in the same order.
     */
    public EAttribute getParameterizableDocumentumReference_ParameterName()
    {
        return (EAttribute)parameterizableDocumentumReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getParameterizableDocumentumReference_ParameterDescription()
    {
        return (EAttribute)parameterizableDocumentumReferenceEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getParameterizableDocumentumReference_ParameterDefaultValue()
    {
        // Counting inherited features, the full list would be documentumType, objectId,
        // parameterName, parameterDescription, parameterDefaultValue, putting this attribute
        // fifth. Parameterizable adds none because it has only operations. This accessor reads the
        // local list, where it is index 2.
        return (EAttribute)parameterizableDocumentumReferenceEClass.getEStructuralFeatures().get(2);
    }

    public EClass getComposerArtifactReference() {
        return composerArtifactReferenceEClass;
    }

    public EReference getComposerArtifactReference_RefValue() {
        // ComposerArtifactReference's single local feature. It has the same name as
        // InternalReference's refValue but is a separate feature object.
        return (EReference)composerArtifactReferenceEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAliasSetResolutionConfig()
    {
        return aliasSetResolutionConfigEClass;
    }

    public EReference getAliasSetResolutionConfig_AliasSet()
    {
        // Index 0 is a reference while indices 1 to 3 are attributes. This mirrors the one
        // createEReference call followed by three createEAttribute calls for this class.
        return (EReference)aliasSetResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAliasSetResolutionConfig_AliasName()
    {
        return (EAttribute)aliasSetResolutionConfigEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAliasSetResolutionConfig_ResolveType() {
        // This attribute is typed by the AliasResolveType enum rather than a string, as set up in
        // initializePackageContents().
        return (EAttribute)aliasSetResolutionConfigEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getAliasSetResolutionConfig_ResolvePackageName()
    {
        return (EAttribute)aliasSetResolutionConfigEClass.getEStructuralFeatures().get(3);
    }

    public EClass getDQLResolutionConfig()
    {
        return dqlResolutionConfigEClass;
    }

    public EAttribute getDQLResolutionConfig_Query()
    {
        // The sole local feature of DQLResolutionConfig, a single optional string.
        return (EAttribute)dqlResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getProcessDataResolutionConfig()
    {
        return processDataResolutionConfigEClass;
    }

    public EReference getProcessDataResolutionConfig_DataLeafNode()
    {
        // The reference type is a class of the process package, which is why that package must
        // finish phase one before this one's second phase.
        return (EReference)processDataResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getExternalReferenceResolutionConfig()
    {
        return externalReferenceResolutionConfigEClass;
    }

    public EReference getExternalReferenceResolutionConfig_Reference()
    {
        // This and the internal variant below are both named reference, but they are distinct
        // features with different target types: ExternalReference here, InternalReference there.
        return (EReference)externalReferenceResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getInternalReferenceResolutionConfig()
    {
        return internalReferenceResolutionConfigEClass;
    }

    public EReference getInternalReferenceResolutionConfig_Reference()
    {
        return (EReference)internalReferenceResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getPredefinedResolutionConfig()
    {
        return predefinedResolutionConfigEClass;
    }

    public EAttribute getPredefinedResolutionConfig_Type()
    {
        // Typed by the PerformerType enum and required, with lower bound 1.
        return (EAttribute)predefinedResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getPreviousActivityPerfomerChosenResolutionConfig()
    {
        return previousActivityPerfomerChosenResolutionConfigEClass;
    }

    public EReference getPreviousActivityPerfomerChosenResolutionConfig_Activity()
    {
        return (EReference)previousActivityPerfomerChosenResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EReference getPreviousActivityPerfomerChosenResolutionConfig_SelectableGroups()
    {
        // Index 1 follows activity at index 0. Both are references, so reordering them would not
        // break the cast but would swap what each accessor returns.
        return (EReference)previousActivityPerfomerChosenResolutionConfigEClass.getEStructuralFeatures().get(1);
    }

    public EClass getPreviousActivityPerfomerResolutionConfig()
    {
        return previousActivityPerfomerResolutionConfigEClass;
    }

    public EReference getPreviousActivityPerfomerResolutionConfig_Activity()
    {
        return (EReference)previousActivityPerfomerResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPreviousActivityPerfomerResolutionConfig_AssignToAllPerformers()
    {
        // A boolean attribute at index 1, after the activity reference at index 0.
        return (EAttribute)previousActivityPerfomerResolutionConfigEClass.getEStructuralFeatures().get(1);
    }

    public EClass getAppParamResolutionConfig()
    {
        return appParamResolutionConfigEClass;
    }

    public EReference getAppParamResolutionConfig_AppParam()
    {
        return (EReference)appParamResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAppRoleResolutionConfig()
    {
        return appRoleResolutionConfigEClass;
    }

    public EReference getAppRoleResolutionConfig_AppRole()
    {
        return (EReference)appRoleResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getExpressionResolutionConfig()
    {
        return expressionResolutionConfigEClass;
    }

    public EReference getExpressionResolutionConfig_Expression()
    {
        return (EReference)expressionResolutionConfigEClass.getEStructuralFeatures().get(0);
    }

    public EClass getInvokeProcessService()
    {
        return invokeProcessServiceEClass;
    }

    public EReference getInvokeProcessService_Process()
    {
        return (EReference)invokeProcessServiceEClass.getEStructuralFeatures().get(0);
    }

    public EReference getInvokeProcessService_StartActivities()
    {
        // A multi-valued reference to Activity, second after the single required process
        // reference.
        return (EReference)invokeProcessServiceEClass.getEStructuralFeatures().get(1);
    }

    public EClass getGenericService()
    {
        return genericServiceEClass;
    }

    public EAttribute getGenericService_ServiceType()
    {
        // Here the attribute comes first: serviceType is index 0 and endPoint index 1, matching
        // createEAttribute before createEReference for GenericService. Swapping only one side
        // would break both casts.
        return (EAttribute)genericServiceEClass.getEStructuralFeatures().get(0);
    }

    public EReference getGenericService_EndPoint()
    {
        return (EReference)genericServiceEClass.getEStructuralFeatures().get(1);
    }

    public EEnum getPerformerType()
    {
        // The returned EEnum has its literals only after initializePackageContents().
        return performerTypeEEnum;
    }

    public EEnum getDefinitionState()
    {
        return definitionStateEEnum;
    }

    public EEnum getAliasResolveType() {
        return aliasResolveTypeEEnum;
    }

    public CommonFactory getCommonFactory()
    {
        // The cast is valid because the constructor passes CommonFactory.eINSTANCE as this
        // package's factory.
        return (CommonFactory)getEFactoryInstance();
    }

    /**
     * A per-instance guard, unlike the static isInited. Repeated calls leave the objects already
     * built in place.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     */
    public void createPackageContents()
    {
        // The flag is set before any object is created, so a failure partway through leaves the
        // package marked created with some fields still null.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        internalReferenceEClass = createEClass(CommonPackage.INTERNAL_REFERENCE);
        // Each create call appends: classes go to this package's classifier list, features to the
        // owning class's local feature list, each tagged with the ID constant passed in. The
        // feature accessors above depend on this append order; for example, refValue becomes index
        // 0 of InternalReference.
        createEReference(internalReferenceEClass, CommonPackage.INTERNAL_REFERENCE__REF_VALUE);

        externalReferenceEClass = createEClass(CommonPackage.EXTERNAL_REFERENCE);
        createEAttribute(externalReferenceEClass, CommonPackage.EXTERNAL_REFERENCE__DOCUMENTUM_TYPE);

        // No features are created for Parameterizable.
        parameterizableEClass = createEClass(CommonPackage.PARAMETERIZABLE);

        documentumReferenceEClass = createEClass(CommonPackage.DOCUMENTUM_REFERENCE);
        createEAttribute(documentumReferenceEClass, CommonPackage.DOCUMENTUM_REFERENCE__OBJECT_ID);

        documentumProxyReferenceEClass = createEClass(CommonPackage.DOCUMENTUM_PROXY_REFERENCE);
        createEAttribute(documentumProxyReferenceEClass, CommonPackage.DOCUMENTUM_PROXY_REFERENCE__FETCH_QUERY);

        parameterizableDocumentumReferenceEClass = createEClass(CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE);
        // These three calls set local indices 0, 1 and 2, which the three
        // ParameterizableDocumentumReference accessors read.
        createEAttribute(parameterizableDocumentumReferenceEClass, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_NAME);
        createEAttribute(parameterizableDocumentumReferenceEClass, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DESCRIPTION);
        createEAttribute(parameterizableDocumentumReferenceEClass, CommonPackage.PARAMETERIZABLE_DOCUMENTUM_REFERENCE__PARAMETER_DEFAULT_VALUE);

        composerArtifactReferenceEClass = createEClass(CommonPackage.COMPOSER_ARTIFACT_REFERENCE);
        createEReference(composerArtifactReferenceEClass, CommonPackage.COMPOSER_ARTIFACT_REFERENCE__REF_VALUE);

        aliasSetResolutionConfigEClass = createEClass(CommonPackage.ALIAS_SET_RESOLUTION_CONFIG);
        // The reference goes first, then three attributes, giving aliasSet index 0 and
        // resolvePackageName index 3.
        createEReference(aliasSetResolutionConfigEClass, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_SET);
        createEAttribute(aliasSetResolutionConfigEClass, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__ALIAS_NAME);
        createEAttribute(aliasSetResolutionConfigEClass, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_TYPE);
        createEAttribute(aliasSetResolutionConfigEClass, CommonPackage.ALIAS_SET_RESOLUTION_CONFIG__RESOLVE_PACKAGE_NAME);

        dqlResolutionConfigEClass = createEClass(CommonPackage.DQL_RESOLUTION_CONFIG);
        createEAttribute(dqlResolutionConfigEClass, CommonPackage.DQL_RESOLUTION_CONFIG__QUERY);

        processDataResolutionConfigEClass = createEClass(CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG);
        createEReference(processDataResolutionConfigEClass, CommonPackage.PROCESS_DATA_RESOLUTION_CONFIG__DATA_LEAF_NODE);

        externalReferenceResolutionConfigEClass = createEClass(CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG);
        createEReference(externalReferenceResolutionConfigEClass, CommonPackage.EXTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE);

        internalReferenceResolutionConfigEClass = createEClass(CommonPackage.INTERNAL_REFERENCE_RESOLUTION_CONFIG);
        createEReference(internalReferenceResolutionConfigEClass, CommonPackage.INTERNAL_REFERENCE_RESOLUTION_CONFIG__REFERENCE);

        predefinedResolutionConfigEClass = createEClass(CommonPackage.PREDEFINED_RESOLUTION_CONFIG);
        createEAttribute(predefinedResolutionConfigEClass, CommonPackage.PREDEFINED_RESOLUTION_CONFIG__TYPE);

        previousActivityPerfomerChosenResolutionConfigEClass = createEClass(CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG);
        // Activity first, selectableGroups second; the accessors read indices 0 and 1 accordingly.
        createEReference(previousActivityPerfomerChosenResolutionConfigEClass, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__ACTIVITY);
        createEReference(previousActivityPerfomerChosenResolutionConfigEClass, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_CHOSEN_RESOLUTION_CONFIG__SELECTABLE_GROUPS);

        previousActivityPerfomerResolutionConfigEClass = createEClass(CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG);
        createEReference(previousActivityPerfomerResolutionConfigEClass, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ACTIVITY);
        createEAttribute(previousActivityPerfomerResolutionConfigEClass, CommonPackage.PREVIOUS_ACTIVITY_PERFOMER_RESOLUTION_CONFIG__ASSIGN_TO_ALL_PERFORMERS);

        // Classifier list positions come from this creation order, not from the field order above.
        // InvokeProcessService and GenericService come here before the AppParam, AppRole and
        // Expression configs.
        invokeProcessServiceEClass = createEClass(CommonPackage.INVOKE_PROCESS_SERVICE);
        createEReference(invokeProcessServiceEClass, CommonPackage.INVOKE_PROCESS_SERVICE__PROCESS);
        createEReference(invokeProcessServiceEClass, CommonPackage.INVOKE_PROCESS_SERVICE__START_ACTIVITIES);

        genericServiceEClass = createEClass(CommonPackage.GENERIC_SERVICE);
        // The attribute is created before the reference, which is why
        // getGenericService_ServiceType() reads index 0.
        createEAttribute(genericServiceEClass, CommonPackage.GENERIC_SERVICE__SERVICE_TYPE);
        createEReference(genericServiceEClass, CommonPackage.GENERIC_SERVICE__END_POINT);

        appParamResolutionConfigEClass = createEClass(CommonPackage.APP_PARAM_RESOLUTION_CONFIG);
        createEReference(appParamResolutionConfigEClass, CommonPackage.APP_PARAM_RESOLUTION_CONFIG__APP_PARAM);

        appRoleResolutionConfigEClass = createEClass(CommonPackage.APP_ROLE_RESOLUTION_CONFIG);
        createEReference(appRoleResolutionConfigEClass, CommonPackage.APP_ROLE_RESOLUTION_CONFIG__APP_ROLE);

        expressionResolutionConfigEClass = createEClass(CommonPackage.EXPRESSION_RESOLUTION_CONFIG);
        createEReference(expressionResolutionConfigEClass, CommonPackage.EXPRESSION_RESOLUTION_CONFIG__EXPRESSION);

        // Create enums
        performerTypeEEnum = createEEnum(CommonPackage.PERFORMER_TYPE);
        // Enums are created after every class, so they sit at the end of the classifier list.
        definitionStateEEnum = createEEnum(CommonPackage.DEFINITION_STATE);
        aliasResolveTypeEEnum = createEEnum(CommonPackage.ALIAS_RESOLVE_TYPE);
    }

    /**
     * Per-instance guard for the second phase, separate from isCreated.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents()
    {
        // Like createPackageContents(), the flag is set before any work, so a failure later still
        // marks the package initialized.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("common");
        // Name, prefix and namespace URI are set in this phase, not at construction. Before this
        // method runs, only the URI passed to the constructor identifies the package.
        setNsPrefix("nsCommon");
        setNsURI("http://seldevia.com/common");

        // Obtain other dependent packages
        com.emc.xcp.model.common.CommonPackage xcpCommonPackage = (com.emc.xcp.model.common.CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
        // These dependent packages are fetched by namespace URI from the global registry and cast.
        // If one is not registered, the lookup yields null and its first use below throws. That is
        // why init() loads dependencies before calling this method.
        ProcessPackage theProcessPackage = (ProcessPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/process");
        ActivityPackage theActivityPackage = (ActivityPackage)EPackage.Registry.INSTANCE.getEPackage("http://seldevia.com/bpm/activity");
        EndpointPackage theEndpointPackage = (EndpointPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/endpoint");
        AppParameterPackage theAppParameterPackage = (AppParameterPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/appconfiguration");
        AppRolePackage theAppRolePackage = (AppRolePackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp2.emc.com/approle");

        // Add supertypes to classes
        documentumReferenceEClass.getESuperTypes().add(this.getExternalReference());
        // DocumentumReference, DocumentumProxyReference and ComposerArtifactReference each gain
        // ExternalReference as supertype and so inherit its required string attribute.
        // ExternalReference is declared abstract and interface below, so only such subclasses can
        // be instantiated.
        documentumProxyReferenceEClass.getESuperTypes().add(this.getExternalReference());
        parameterizableDocumentumReferenceEClass.getESuperTypes().add(this.getParameterizable());
        // ParameterizableDocumentumReference gets Parameterizable first and DocumentumReference
        // second. Its inherited features all come from DocumentumReference and, through it,
        // ExternalReference.
        parameterizableDocumentumReferenceEClass.getESuperTypes().add(this.getDocumentumReference());
        composerArtifactReferenceEClass.getESuperTypes().add(this.getExternalReference());
        // Most resolution configs extend DataResolutionConfig from the other common package. Any
        // feature typed by that class, such as selectableGroups below, can therefore hold any of
        // them.
        aliasSetResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        dqlResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        processDataResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        externalReferenceResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        internalReferenceResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        predefinedResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        previousActivityPerfomerChosenResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        previousActivityPerfomerResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        // The two service classes extend that package's Service class instead of
        // DataResolutionConfig.
        invokeProcessServiceEClass.getESuperTypes().add(xcpCommonPackage.getService());
        genericServiceEClass.getESuperTypes().add(xcpCommonPackage.getService());
        appParamResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        appRoleResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());
        expressionResolutionConfigEClass.getESuperTypes().add(xcpCommonPackage.getDataResolutionConfig());

        // Initialize classes, features, and operations; add parameters
        initEClass(internalReferenceEClass, InternalReference.class, "InternalReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Bounds 0 and 1 make refValue optional and single-valued. Typed by EObject, it can point
        // at any model object. It is not composite and resolves proxies, so it is a
        // cross-reference: the target is owned elsewhere and a proxy to it is resolved when it is
        // read.
        initEReference(getInternalReference_RefValue(), ecorePackage.getEObject(), null, "refValue", null, 0, 1, InternalReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Abstract and interface, so no instance of ExternalReference itself can be created, only
        // of its subclasses.
        initEClass(externalReferenceEClass, ExternalReference.class, "ExternalReference", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 makes documentumType required on every subclass that inherits it.
        initEAttribute(getExternalReference_DocumentumType(), ecorePackage.getEString(), "documentumType", null, 1, 1, ExternalReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(parameterizableEClass, Parameterizable.class, "Parameterizable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Operations only, with no parameters and a string result of multiplicity 0..1. The class
        // that adds Parameterizable as a supertype also declares attributes with the matching
        // names.
        addEOperation(parameterizableEClass, ecorePackage.getEString(), "getParameterName", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(parameterizableEClass, ecorePackage.getEString(), "getParameterDescription", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(parameterizableEClass, ecorePackage.getEString(), "getParameterDefaultValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(documentumReferenceEClass, DocumentumReference.class, "DocumentumReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDocumentumReference_ObjectId(), ecorePackage.getEString(), "objectId", null, 0, 1, DocumentumReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentumProxyReferenceEClass, DocumentumProxyReference.class, "DocumentumProxyReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDocumentumProxyReference_FetchQuery(), ecorePackage.getEString(), "fetchQuery", null, 0, 1, DocumentumProxyReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(parameterizableDocumentumReferenceEClass, ParameterizableDocumentumReference.class, "ParameterizableDocumentumReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getParameterizableDocumentumReference_ParameterName(), ecorePackage.getEString(), "parameterName", null, 0, 1, ParameterizableDocumentumReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameterizableDocumentumReference_ParameterDescription(), ecorePackage.getEString(), "parameterDescription", null, 0, 1, ParameterizableDocumentumReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameterizableDocumentumReference_ParameterDefaultValue(), ecorePackage.getEString(), "parameterDefaultValue", null, 0, 1, ParameterizableDocumentumReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(composerArtifactReferenceEClass, ComposerArtifactReference.class, "ComposerArtifactReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getComposerArtifactReference_RefValue(), ecorePackage.getEObject(), null, "refValue", null, 0, 1, ComposerArtifactReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(aliasSetResolutionConfigEClass, AliasSetResolutionConfig.class, "AliasSetResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Composite without proxy resolution, so aliasSet is contained in the config. Because its
        // type is the abstract ExternalReference, the contained object must be one of that class's
        // concrete subclasses.
        initEReference(getAliasSetResolutionConfig_AliasSet(), this.getExternalReference(), null, "aliasSet", null, 0, 1, AliasSetResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAliasSetResolutionConfig_AliasName(), ecorePackage.getEString(), "aliasName", null, 0, 1, AliasSetResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Uses the AliasResolveType enum built earlier in this package, so its literals must exist
        // by the time values are read.
        initEAttribute(getAliasSetResolutionConfig_ResolveType(), this.getAliasResolveType(), "resolveType", null, 0, 1, AliasSetResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAliasSetResolutionConfig_ResolvePackageName(), ecorePackage.getEString(), "resolvePackageName",  null, 0, 1, AliasSetResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(dqlResolutionConfigEClass, DQLResolutionConfig.class, "DQLResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDQLResolutionConfig_Query(), ecorePackage.getEString(), "query", null, 0, 1, DQLResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(processDataResolutionConfigEClass, ProcessDataResolutionConfig.class, "ProcessDataResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The contained dataLeafNode is typed by the process package's DataLeafNode class,
        // available only because that package ran phase one first.
        initEReference(getProcessDataResolutionConfig_DataLeafNode(), theProcessPackage.getDataLeafNode(), null, "dataLeafNode", null, 0, 1, ProcessDataResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(externalReferenceResolutionConfigEClass, ExternalReferenceResolutionConfig.class, "ExternalReferenceResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 with containment: each ExternalReferenceResolutionConfig must own exactly
        // one concrete ExternalReference.
        initEReference(getExternalReferenceResolutionConfig_Reference(), this.getExternalReference(), null, "reference", null, 1, 1, ExternalReferenceResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(internalReferenceResolutionConfigEClass, InternalReferenceResolutionConfig.class, "InternalReferenceResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getInternalReferenceResolutionConfig_Reference(), this.getInternalReference(), null, "reference", null, 1, 1, InternalReferenceResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(predefinedResolutionConfigEClass, PredefinedResolutionConfig.class, "PredefinedResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Required enum attribute; with a default of null, the enum's first literal is the usual
        // initial value in EMF.
        initEAttribute(getPredefinedResolutionConfig_Type(), this.getPerformerType(), "type", null, 1, 1, PredefinedResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(previousActivityPerfomerChosenResolutionConfigEClass, PreviousActivityPerfomerChosenResolutionConfig.class, "PreviousActivityPerfomerChosenResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPreviousActivityPerfomerChosenResolutionConfig_Activity(), theActivityPackage.getActivity(), null, "activity", null, 0, 1, PreviousActivityPerfomerChosenResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -1 means unbounded. selectableGroups is a contained list of
        // DataResolutionConfig objects, so a config of this class could hold, say, three nested
        // configs of any resolution kind, including another of its own class.
        initEReference(getPreviousActivityPerfomerChosenResolutionConfig_SelectableGroups(), xcpCommonPackage.getDataResolutionConfig(), null, "selectableGroups", null, 0, -1, PreviousActivityPerfomerChosenResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Declares a string getValue operation with no parameters. The previous-performer config
        // below declares one with the same signature.
        addEOperation(previousActivityPerfomerChosenResolutionConfigEClass, ecorePackage.getEString(), "getValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(previousActivityPerfomerResolutionConfigEClass, PreviousActivityPerfomerResolutionConfig.class, "PreviousActivityPerfomerResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPreviousActivityPerfomerResolutionConfig_Activity(), theActivityPackage.getActivity(), null, "activity", null, 0, 1, PreviousActivityPerfomerResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPreviousActivityPerfomerResolutionConfig_AssignToAllPerformers(), ecorePackage.getEBoolean(), "assignToAllPerformers", null, 0, 1, PreviousActivityPerfomerResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        addEOperation(previousActivityPerfomerResolutionConfigEClass, ecorePackage.getEString(), "getValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(invokeProcessServiceEClass, InvokeProcessService.class, "InvokeProcessService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // process is a required single cross-reference (1..1) and startActivities an unbounded
        // list (0..-1). Neither contains its targets.
        initEReference(getInvokeProcessService_Process(), theProcessPackage.getProcess(), null, "process", null, 1, 1, InvokeProcessService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getInvokeProcessService_StartActivities(), theActivityPackage.getActivity(), null, "startActivities", null, 0, -1, InvokeProcessService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(genericServiceEClass, GenericService.class, "GenericService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getGenericService_ServiceType(), ecorePackage.getEString(), "serviceType", null, 0, 1, GenericService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // endPoint is contained in the service and typed by the endpoint package's Endpoint class.
        initEReference(getGenericService_EndPoint(), theEndpointPackage.getEndpoint(), null, "endPoint", null, 0, 1, GenericService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(appParamResolutionConfigEClass, AppParamResolutionConfig.class, "AppParamResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Required cross-reference to an app parameter owned elsewhere, resolved through proxies.
        // The same pattern is used for appRole below.
        initEReference(getAppParamResolutionConfig_AppParam(), theAppParameterPackage.getAppParameter(), null, "appParam", null, 1, 1, AppParamResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(appRoleResolutionConfigEClass, AppRoleResolutionConfig.class, "AppRoleResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAppRoleResolutionConfig_AppRole(), theAppRolePackage.getAppRole(), null, "appRole", null, 1, 1, AppRoleResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(expressionResolutionConfigEClass, ExpressionResolutionConfig.class, "ExpressionResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The expression is contained and typed by the other common package's Expression class.
        initEReference(getExpressionResolutionConfig_Expression(), xcpCommonPackage.getExpression(), null, "expression", null, 0, 1, ExpressionResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(performerTypeEEnum, PerformerType.class, "PerformerType");
        // Literals are appended in this order, which sets their order in the EEnum's literal list.
        // Their names and values come from the PerformerType enumerators.
        addEEnumLiteral(performerTypeEEnum, PerformerType.SUPERVISOR);
        addEEnumLiteral(performerTypeEEnum, PerformerType.DOCBASE_OWNER);
        addEEnumLiteral(performerTypeEEnum, PerformerType.ALL_PERFORMERS);
        addEEnumLiteral(performerTypeEEnum, PerformerType.PERFORMERS_WITH_INCOMPLETE_TASK);
        addEEnumLiteral(performerTypeEEnum, PerformerType.ALL_USERS);

        initEEnum(definitionStateEEnum, DefinitionState.class, "DefinitionState");
        // DefinitionState has three literals, added in this order.
        addEEnumLiteral(definitionStateEEnum, DefinitionState.DRAFT);
        addEEnumLiteral(definitionStateEEnum, DefinitionState.VALIDATED);
        addEEnumLiteral(definitionStateEEnum, DefinitionState.INSTALLED);

        initEEnum(aliasResolveTypeEEnum, AliasResolveType.class, "AliasResolveType");
        // These three literals form the value set of AliasSetResolutionConfig's resolveType
        // attribute.
        addEEnumLiteral(aliasResolveTypeEEnum, AliasResolveType.NORMAL);
        addEEnumLiteral(aliasResolveTypeEEnum, AliasResolveType.PACKAGE);
        addEEnumLiteral(aliasResolveTypeEEnum, AliasResolveType.PREV_PERFORMER);

        // Create resource
        createResource("http://seldevia.com/common");

        // Create annotations
        // http://www.eclipse.org/emf/2002/Ecore
        createEcoreAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
     */
    protected void createEcoreAnnotations()
    {
        // Annotations under this source carry Ecore-level settings for the annotated classifier.
        String source = "http://www.eclipse.org/emf/2002/Ecore";
        // The array is read as alternating key and value. Here the key "constraints" names the one
        // constraint, ValidAppParamResolution, that applies to AppParamResolutionConfig instances.
        addAnnotation
          (appParamResolutionConfigEClass, 
           source, 
           new String[] 
           {
             "constraints", "ValidAppParamResolution"
           });
        // Same form for ExpressionResolutionConfig, naming the constraint ValidExpression. Only
        // these two classes receive a constraints annotation in this method.
        addAnnotation
          (expressionResolutionConfigEClass, 
           source, 
           new String[] 
           {
             "constraints", "ValidExpression"
           });
    }

} //CommonPackageImpl
