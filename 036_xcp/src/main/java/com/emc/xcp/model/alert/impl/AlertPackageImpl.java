/*
 * Builds and holds the Ecore metadata for the alert model: seven EClasses, four EEnums, and their
 * features, supertypes and operations. The static init() is the entry point. It returns the
 * registered package if one was already built; otherwise it obtains or creates the instance,
 * forces the datatypes package to load, and runs createPackageContents and then
 * initializePackageContents. Finally it freezes the package and registers it under eNS_URI. The
 * create step only makes empty classes and numbered feature slots; the initialize step fills in
 * names, types, multiplicities and flags. The feature getters fetch features by position in
 * getEStructuralFeatures(), so they depend on the order in which createPackageContents adds them.
 */
package com.emc.xcp.model.alert.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertActionType;
import com.emc.xcp.model.alert.AlertFactory;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSeverity;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.alert.AlertSourceType;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.alert.HistoricalAlertTimeGranularity;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AlertPackageImpl extends EPackageImpl implements AlertPackage {
    /**
     * Each EClass and EEnum field stays null until createPackageContents assigns it; the getters
     * below return null before that.
     */
    private EClass baseAlertEClass = null;

    private EClass alertEClass = null;

    private EClass alertOutputColumnEClass = null;

    private EClass alertActionEClass = null;

    private EClass historicalAlertEClass = null;

    private EClass alertSourceDataModelEClass = null;

    private EClass alertOutputSourceColumnEClass = null;

    private EEnum alertActionTypeEEnum = null;

    private EEnum alertSeverityEEnum = null;

    private EEnum historicalAlertTimeGranularityEEnum = null;

    private EEnum alertSourceTypeEEnum = null;

    /**
     * Creates an instance of the model <b>Package</b> for the package URI
     * value.
     * <p>
     * Note: the package should be created via the static factory method
     * {@link #init init()}, which also performs initialization of the
     * package, or returns the registered package, if one already exists.
     * @see com.emc.xcp.model.alert.AlertPackage#eNS_URI
     * @see #init()
     */
    private AlertPackageImpl() {
        // Binds this package to its namespace URI and to the singleton factory that
        // getAlertFactory later returns.
        super(eNS_URI, AlertFactory.eINSTANCE);
    }

    /**
     * Static, so the flag is shared by the whole class and only the first call to init() builds
     * the package.
     */
    private static boolean isInited = false;

    /**
     * Creates, initializes and registers the package, or returns the
     * registered package if it was already initialized.
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static AlertPackage init() {
        // Later calls skip construction and return whatever the global registry holds for the
        // namespace URI.
        if (isInited)
            return (AlertPackage) EPackage.Registry.INSTANCE
                    .getEPackage(AlertPackage.eNS_URI);

        // Obtain or create package
        AlertPackageImpl theAlertPackage = (AlertPackageImpl) (EPackage.Registry.INSTANCE
                .get(eNS_URI) instanceof AlertPackageImpl ? EPackage.Registry.INSTANCE
                .get(eNS_URI) : new AlertPackageImpl());

        // The flag is raised before dependencies and contents are built, so a nested call to
        // init() during the steps below returns at the first check instead of starting a second
        // build.
        isInited = true;

        // Obtain or create and register interdependencies
        DatatypesPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theAlertPackage.createPackageContents();

        // Initialize created meta-data
        theAlertPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theAlertPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(AlertPackage.eNS_URI, theAlertPackage);
        // At this point the package is frozen and registered, so later init() calls hand back this
        // same instance.
        return theAlertPackage;
    }

    /**
     * Each EClass getter returns the field filled in by createPackageContents.
     */
    public EClass getBaseAlert() {
        return baseAlertEClass;
    }

    public EReference getBaseAlert_AlertOutputs() {
        // Index 0 is the only feature created for BaseAlert, alertOutputs.
        return (EReference) baseAlertEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAlert() {
        return alertEClass;
    }

    /**
     * The Alert indices 0 to 5 follow the creation order: description, alertExpression, source,
     * alertActions, severity, triggerOnUpdate. Reordering those create calls would make these
     * getters return the wrong feature.
     */
    public EAttribute getAlert_Description() {
        return (EAttribute) alertEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Index 1 is alertExpression, the second Alert feature created.
     */
    public EReference getAlert_AlertExpression() {
        return (EReference) alertEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Index 2 is source, the Alert reference to an AlertSourceDataModel.
     */
    public EReference getAlert_Source() {
        return (EReference) alertEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Index 3 is alertActions, the contained list of AlertAction objects.
     */
    public EReference getAlert_AlertActions() {
        return (EReference) alertEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Index 4 is severity, typed by the AlertSeverity enum.
     */
    public EAttribute getAlert_Severity() {
        return (EAttribute) alertEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Index 5 is triggerOnUpdate, the last Alert feature created.
     */
    public EAttribute getAlert_TriggerOnUpdate() {
        return (EAttribute) alertEClass.getEStructuralFeatures().get(5);
    }

    public EClass getAlertOutputColumn() {
        return alertOutputColumnEClass;
    }

    /**
     * Index 0 is source and index 1 is fieldPath, matching the two create calls for
     * AlertOutputColumn.
     */
    public EReference getAlertOutputColumn_Source() {
        return (EReference) alertOutputColumnEClass.getEStructuralFeatures()
                .get(0);
    }

    public EAttribute getAlertOutputColumn_FieldPath() {
        return (EAttribute) alertOutputColumnEClass.getEStructuralFeatures()
                .get(1);
    }

    public EClass getAlertAction() {
        return alertActionEClass;
    }

    /**
     * AlertAction features are indexed in creation order: serviceBinding 0, name 1, label 2,
     * actionType 3, description 4, actionName 5.
     */
    public EReference getAlertAction_ServiceBinding() {
        return (EReference) alertActionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAlertAction_Name() {
        return (EAttribute) alertActionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAlertAction_Label() {
        return (EAttribute) alertActionEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getAlertAction_ActionType() {
        return (EAttribute) alertActionEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getAlertAction_Description() {
        return (EAttribute) alertActionEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getAlertAction_ActionName() {
        return (EAttribute) alertActionEClass.getEStructuralFeatures().get(5);
    }

    public EClass getHistoricalAlert() {
        return historicalAlertEClass;
    }

    /**
     * HistoricalAlert declares a single feature of its own, so it sits at index 0; inherited Alert
     * features are not counted in this list.
     */
    public EAttribute getHistoricalAlert_TimeGranularity() {
        return (EAttribute) historicalAlertEClass.getEStructuralFeatures()
                .get(0);
    }

    /**
     * AlertSourceDataModel has no structural features, only the getSourceType operation added
     * during initialization.
     */
    public EClass getAlertSourceDataModel() {
        return alertSourceDataModelEClass;
    }

    /**
     * AlertOutputSourceColumn likewise carries only an operation, getAlertOutputColumnDataType.
     */
    public EClass getAlertOutputSourceColumn() {
        return alertOutputSourceColumnEClass;
    }

    public EEnum getAlertActionType() {
        return alertActionTypeEEnum;
    }

    public EEnum getAlertSeverity() {
        return alertSeverityEEnum;
    }

    public EEnum getHistoricalAlertTimeGranularity() {
        return historicalAlertTimeGranularityEEnum;
    }

    public EEnum getAlertSourceType() {
        return alertSourceTypeEEnum;
    }

    /**
     * Casts the factory passed to the constructor back to its alert-specific type.
     */
    public AlertFactory getAlertFactory() {
        return (AlertFactory) getEFactoryInstance();
    }

    /**
     * Guards {@link #createPackageContents()} so that it has no effect on any
     * invocation but its first.
     */
    private boolean isCreated = false;

    /**
     * Guarded by isCreated, so repeated calls cannot replace the EClass objects that other code
     * already holds.
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        baseAlertEClass = createEClass(BASE_ALERT);
        // Features are created against the integer IDs from AlertPackage; the per-class creation
        // order fixes the indices the getters use.
        createEReference(baseAlertEClass, BASE_ALERT__ALERT_OUTPUTS);

        // Alert gets its six own features here, in the order the getters above assume.
        alertEClass = createEClass(ALERT);
        createEAttribute(alertEClass, ALERT__DESCRIPTION);
        createEReference(alertEClass, ALERT__ALERT_EXPRESSION);
        createEReference(alertEClass, ALERT__SOURCE);
        createEReference(alertEClass, ALERT__ALERT_ACTIONS);
        createEAttribute(alertEClass, ALERT__SEVERITY);
        createEAttribute(alertEClass, ALERT__TRIGGER_ON_UPDATE);

        // The two AlertOutputColumn features must stay in this order, source then fieldPath, for
        // the getters above to find them.
        alertOutputColumnEClass = createEClass(ALERT_OUTPUT_COLUMN);
        createEReference(alertOutputColumnEClass, ALERT_OUTPUT_COLUMN__SOURCE);
        createEAttribute(alertOutputColumnEClass,
                ALERT_OUTPUT_COLUMN__FIELD_PATH);

        // AlertAction features are created in the order that the AlertAction getters index.
        alertActionEClass = createEClass(ALERT_ACTION);
        createEReference(alertActionEClass, ALERT_ACTION__SERVICE_BINDING);
        createEAttribute(alertActionEClass, ALERT_ACTION__NAME);
        createEAttribute(alertActionEClass, ALERT_ACTION__LABEL);
        createEAttribute(alertActionEClass, ALERT_ACTION__ACTION_TYPE);
        createEAttribute(alertActionEClass, ALERT_ACTION__DESCRIPTION);
        createEAttribute(alertActionEClass, ALERT_ACTION__ACTION_NAME);

        // HistoricalAlert gets only TimeGranularity here; it receives Alert's features through the
        // supertype link added later.
        historicalAlertEClass = createEClass(HISTORICAL_ALERT);
        createEAttribute(historicalAlertEClass,
                HISTORICAL_ALERT__TIME_GRANULARITY);

        // Created without features; its abstract-interface flags and operation are set in
        // initializePackageContents.
        alertSourceDataModelEClass = createEClass(ALERT_SOURCE_DATA_MODEL);

        // Also featureless at this stage, like AlertSourceDataModel.
        alertOutputSourceColumnEClass = createEClass(ALERT_OUTPUT_SOURCE_COLUMN);

        // Create enums
        alertActionTypeEEnum = createEEnum(ALERT_ACTION_TYPE);
        // Enums are created empty; their literals are added in initializePackageContents.
        alertSeverityEEnum = createEEnum(ALERT_SEVERITY);
        historicalAlertTimeGranularityEEnum = createEEnum(HISTORICAL_ALERT_TIME_GRANULARITY);
        alertSourceTypeEEnum = createEEnum(ALERT_SOURCE_TYPE);
    }

    /**
     * Guards {@link #initializePackageContents()} so that it has no effect on
     * any invocation but its first.
     */
    private boolean isInitialized = false;

    /**
     * Must run after createPackageContents, because it dereferences the EClass and EEnum fields
     * that method assigns. The isInitialized guard makes any later call a no-op.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        // Name, prefix and URI come from the constants of the AlertPackage interface.
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        ArtifactPackage theArtifactPackage = (ArtifactPackage) EPackage.Registry.INSTANCE
                .getEPackage(ArtifactPackage.eNS_URI);
        // Of the dependent packages, only the datatypes package is loaded explicitly in init();
        // the others are read from the global registry as they stand.
        CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
                .getEPackage(CommonPackage.eNS_URI);
        DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE
                .getEPackage(DatatypesPackage.eNS_URI);
        TypesPackage theTypesPackage = (TypesPackage) EPackage.Registry.INSTANCE
                .getEPackage(TypesPackage.eNS_URI);

        // Add supertypes to classes
        baseAlertEClass.getESuperTypes().add(
                theArtifactPackage.getDataModel());
        // BaseAlert has two supertypes, DataModel from the artifact package and Searchable from
        // the common package.
        baseAlertEClass.getESuperTypes().add(
                theCommonPackage.getSearchable());
        // The hierarchy runs BaseAlert, then Alert, then HistoricalAlert, so a HistoricalAlert
        // also has alertOutputs and all six Alert features.
        alertEClass.getESuperTypes().add(this.getBaseAlert());
        alertOutputColumnEClass.getESuperTypes().add(
                theDatatypesPackage.getAttribute());
        historicalAlertEClass.getESuperTypes().add(this.getAlert());
        alertSourceDataModelEClass.getESuperTypes().add(
                theArtifactPackage.getDataModel());

        // Initialize classes and features; add operations and parameters
        initEClass(baseAlertEClass, BaseAlert.class, "BaseAlert",
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // alertOutputs has lower bound 0 and upper bound -1, meaning unbounded; it is composite
        // and does not resolve proxies. This matches the containment list that BaseAlertImpl
        // builds.
        initEReference(getBaseAlert_AlertOutputs(),
                this.getAlertOutputColumn(), null, "alertOutputs", null, 0, -1,
                BaseAlert.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(alertEClass, Alert.class, "Alert", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAlert_Description(), ecorePackage
                .getEString(), "description", null, 0, 1, Alert.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // alertExpression has multiplicity exactly 1 and is contained, so an Alert owns its
        // Expression.
        initEReference(getAlert_AlertExpression(), theCommonPackage
                .getExpression(), null, "alertExpression", null, 1, 1,
                Alert.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // source has multiplicity exactly 1 but is not contained; it points to an
        // AlertSourceDataModel held elsewhere and resolves proxies on access.
        initEReference(getAlert_Source(), this.getAlertSourceDataModel(),
                null, "source", null, 1, 1, Alert.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // alertActions is an unbounded contained list of AlertAction objects.
        initEReference(getAlert_AlertActions(), this.getAlertAction(), null,
                "alertActions", null, 0, -1, Alert.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Declares label as the key attribute of alertActions, so EMF can identify an action in
        // the list by its label rather than by its position.
        getAlert_AlertActions().getEKeys().add(getAlertAction_Label());
        // severity is typed by the AlertSeverity enum declared in this package.
        initEAttribute(getAlert_Severity(), this.getAlertSeverity(),
                "severity", null, 0, 1, Alert.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // triggerOnUpdate uses the Ecore boolean type with multiplicity 0..1.
        initEAttribute(getAlert_TriggerOnUpdate(), ecorePackage
                .getEBoolean(), "triggerOnUpdate", null, 0, 1, Alert.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(alertOutputColumnEClass, AlertOutputColumn.class,
                "AlertOutputColumn", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // The AlertOutputColumn source is a required, non-contained, proxy-resolving reference,
        // which is why AlertOutputColumnImpl.getSource resolves proxies.
        initEReference(getAlertOutputColumn_Source(),
                this.getAlertOutputSourceColumn(), null, "source", null, 1, 1,
                AlertOutputColumn.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // fieldPath is an optional string with no default value.
        initEAttribute(getAlertOutputColumn_FieldPath(), ecorePackage
                .getEString(), "fieldPath", null, 0, 1,
                AlertOutputColumn.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        initEClass(alertActionEClass, AlertAction.class, "AlertAction",
                !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // serviceBinding is an optional contained ServiceBinding from the common package.
        initEReference(getAlertAction_ServiceBinding(), theCommonPackage
                .getServiceBinding(), null, "serviceBinding", null, 0, 1,
                AlertAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // name, label, description and actionName are optional plain string attributes of
        // AlertAction.
        initEAttribute(getAlertAction_Name(), ecorePackage
                .getEString(), "name", null, 0, 1, AlertAction.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAlertAction_Label(), ecorePackage.getEString(),
                "label", null, 0, 1, AlertAction.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // actionType takes its values from the AlertActionType enum.
        initEAttribute(getAlertAction_ActionType(), this
                .getAlertActionType(), "actionType", null, 0, 1,
                AlertAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAlertAction_Description(), ecorePackage
                .getEString(), "description", null, 0, 1, AlertAction.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAlertAction_ActionName(), ecorePackage
                .getEString(), "actionName", null, 0, 1, AlertAction.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
                !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(historicalAlertEClass, HistoricalAlert.class,
                "HistoricalAlert", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // The attribute's registered name is "TimeGranularity" exactly as written, and its values
        // come from HistoricalAlertTimeGranularity.
        initEAttribute(getHistoricalAlert_TimeGranularity(), this
                .getHistoricalAlertTimeGranularity(), "TimeGranularity", null,
                0, 1, HistoricalAlert.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // Marked abstract and interface, so it cannot be instantiated through the factory; it only
        // declares getSourceType, which returns an AlertSourceType with multiplicity 0..1.
        initEClass(alertSourceDataModelEClass,
                AlertSourceDataModel.class, "AlertSourceDataModel",
                IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        addEOperation(alertSourceDataModelEClass, this
                .getAlertSourceType(), "getSourceType", 0, 1, IS_UNIQUE,
                IS_ORDERED);

        // Also abstract and interface; its only operation returns an attribute data type from the
        // types package.
        initEClass(alertOutputSourceColumnEClass,
                AlertOutputSourceColumn.class, "AlertOutputSourceColumn",
                IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        addEOperation(alertOutputSourceColumnEClass, theTypesPackage
                .getAttributeDataType(), "getAlertOutputColumnDataType", 0, 1,
                IS_UNIQUE, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(alertActionTypeEEnum, AlertActionType.class,
                "AlertActionType");
        // Literals are added in this order: NONE, START_PROCESS, START_STATELESS_PROCESS.
        addEEnumLiteral(alertActionTypeEEnum, AlertActionType.NONE);
        addEEnumLiteral(alertActionTypeEEnum, AlertActionType.START_PROCESS);
        addEEnumLiteral(alertActionTypeEEnum, AlertActionType.START_STATELESS_PROCESS);

        // Severity literals are registered from LOW to HIGH.
        initEEnum(alertSeverityEEnum, AlertSeverity.class, "AlertSeverity");
        addEEnumLiteral(alertSeverityEEnum, AlertSeverity.LOW);
        addEEnumLiteral(alertSeverityEEnum, AlertSeverity.MEDIUM);
        addEEnumLiteral(alertSeverityEEnum, AlertSeverity.HIGH);

        // Six granularity literals are added, from HOURLY through YEARLY.
        initEEnum(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.class,
                "HistoricalAlertTimeGranularity");
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.HOURLY);
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.DAILY);
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.WEEKLY);
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.MONTHLY);
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.QUARTERLY);
        addEEnumLiteral(historicalAlertTimeGranularityEEnum,
                HistoricalAlertTimeGranularity.YEARLY);

        // AlertSourceType is given a single literal, HISTORICAL.
        initEEnum(alertSourceTypeEEnum, AlertSourceType.class,
                "AlertSourceType");
        addEEnumLiteral(alertSourceTypeEEnum, AlertSourceType.HISTORICAL);

        // Create resource
        createResource(eNS_URI);

        // Create annotations
        createInstallAnnotations();
    }

    /**
     * Initializes the annotations for <b>install</b>.
     */
    protected void createInstallAnnotations() {
        // Attaches an annotation with source "install" to the Alert EClass. The annotation holds
        // one key/value pair that maps installhandler to a deployer class name.
        String source = "install";
        addAnnotation(alertEClass, source, new String[] {
                "installhandler",
                "com.emc.xcp.artifact.alert.installer.AlertDeployer" });
    }

} //AlertPackageImpl
