/*
 * Builds the Ecore metadata for six model classes in two phases and publishes it in the global
 * EPackage registry. init() obtains or constructs the single package instance and touches the
 * packages it depends on so that they register themselves. It then calls createPackageContents()
 * to make the classes and their features, and initializePackageContents() to set supertypes,
 * types, multiplicities, operations and the resource, before freezing the result. The feature
 * getters read each feature back by its position in the owning class's local feature list, so
 * those positions must match the order in which createPackageContents() adds the features.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.emailtemplate.EmailtemplatePackage;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.common.CommonPackage;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.ui.UiPackage;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatasourcecommonPackageImpl extends EPackageImpl implements DatasourcecommonPackage
{
	/**
	 * Stays null until createPackageContents() runs, so the class getter returns null before then,
	 * and any feature getter that dereferences this field would throw a NullPointerException.
	 */
	private EClass datasourceCommonFieldEClass = null;

	private EClass datasourceFieldEClass = null;

	private EClass processFieldEClass = null;

	private EClass eventFieldEClass = null;

	private EClass eventSubscriptionEClass = null;

	private EClass activityEventSubscriptionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage#eNS_URI
	 * @see #init()
	 */
	private DatasourcecommonPackageImpl()
	{
		super(eNS_URI, DatasourcecommonFactory.eINSTANCE);
	}

	/**
	 * Static and shared by every caller, so the full build in init() runs at most once per class
	 * loader.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DatasourcecommonPackage init()
	{
		// Repeat calls do no work and read the package back from the global registry by namespace
		// URI, not from a field.
		if (isInited) return (DatasourcecommonPackage)EPackage.Registry.INSTANCE.getEPackage(DatasourcecommonPackage.eNS_URI);

		// Obtain or create and register package
		DatasourcecommonPackageImpl theDatasourcecommonPackage = (DatasourcecommonPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DatasourcecommonPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DatasourcecommonPackageImpl());

		// The flag is raised before the dependencies are touched, so a nested init() triggered
		// while they initialize returns early instead of building again. According to its comment,
		// the constructor has already registered the instance under eNS_URI, so that nested call
		// finds it.
		isInited = true;

		// Initialize simple dependencies
		EmailtemplatePackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE forces that package to load and register itself
		// before initializePackageContents() looks packages up by URI. The CommonPackage used here
		// is the imported processmodel one. The types, datatypes, artifact and model.common
		// packages are not touched here, so the lookups for them depend on those packages already
		// being registered.
		ProcessPackage.eINSTANCE.eClass();
		ActivityPackage.eINSTANCE.eClass();
		CommonPackage.eINSTANCE.eClass();
		UiPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDatasourcecommonPackage.createPackageContents();

		// Initialize created meta-data
		theDatasourcecommonPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatasourcecommonPackage.freeze();

	
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DatasourcecommonPackage.eNS_URI, theDatasourcecommonPackage);
		// At this point the package is frozen and registered under eNS_URI.
		return theDatasourcecommonPackage;
	}


	public EClass getDatasourceCommonField()
	{
		return datasourceCommonFieldEClass;
	}

	public EAttribute getDatasourceCommonField_Name()
	{
		// Index 0 holds because the name attribute is the first feature createPackageContents()
		// creates on this class. Reordering those create calls would shift every index read by
		// these getters, and the casts could then fail.
		return (EAttribute)datasourceCommonFieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDatasourceCommonField_Label()
	{
		return (EAttribute)datasourceCommonFieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDatasourceCommonField_InstanceId()
	{
		return (EAttribute)datasourceCommonFieldEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDatasourceCommonField_FieldPath()
	{
		return (EAttribute)datasourceCommonFieldEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDatasourceCommonField_ColumnIndex()
	{
		return (EAttribute)datasourceCommonFieldEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDatasourceCommonField_Event()
	{
		// The two references follow the five attributes at positions 5 and 6. The cast to
		// EReference holds only because createEReference made them.
		return (EReference)datasourceCommonFieldEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDatasourceCommonField_Source()
	{
		return (EReference)datasourceCommonFieldEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDatasourceField()
	{
		return datasourceFieldEClass;
	}

	public EClass getProcessField()
	{
		return processFieldEClass;
	}

	public EReference getProcessField_Activity()
	{
		// The index counts only features declared on ProcessField itself, so activity is 0 and
		// type is 1. The seven features inherited from DatasourceCommonField are not in this local
		// list.
		return (EReference)processFieldEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProcessField_Type()
	{
		return (EReference)processFieldEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEventField()
	{
		return eventFieldEClass;
	}

	public EReference getEventField_Type()
	{
		return (EReference)eventFieldEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEventSubscription()
	{
		return eventSubscriptionEClass;
	}

	public EReference getEventSubscription_Event()
	{
		// The event reference is at 0 and source is at 1, in the order they are created.
		return (EReference)eventSubscriptionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEventSubscription_Source()
	{
		return (EReference)eventSubscriptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getActivityEventSubscription()
	{
		return activityEventSubscriptionEClass;
	}

	public EReference getActivityEventSubscription_Activity()
	{
		// Index 0 is the class's own activity reference. The event and source references it
		// inherits from EventSubscription live in the supertype's list.
		return (EReference)activityEventSubscriptionEClass.getEStructuralFeatures().get(0);
	}

	public DatasourcecommonFactory getDatasourcecommonFactory()
	{
		// The cast works because the constructor passes DatasourcecommonFactory.eINSTANCE as the
		// factory.
		return (DatasourcecommonFactory)getEFactoryInstance();
	}

	/**
	 * Guards against a second call, which would otherwise create a duplicate set of EClass objects
	 * and overwrite the fields.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		datasourceCommonFieldEClass = createEClass(DATASOURCE_COMMON_FIELD);
		// Each call appends one feature to the class, passing the matching feature ID constant.
		// Attributes come before references, and this order fixes the positions the getters read.
		createEAttribute(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__NAME);
		createEAttribute(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__LABEL);
		createEAttribute(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__INSTANCE_ID);
		createEAttribute(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__FIELD_PATH);
		createEAttribute(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__COLUMN_INDEX);
		createEReference(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__EVENT);
		createEReference(datasourceCommonFieldEClass, DATASOURCE_COMMON_FIELD__SOURCE);

		// No features are created here. Everything DatasourceField has comes from the supertype
		// set in initializePackageContents().
		datasourceFieldEClass = createEClass(DATASOURCE_FIELD);

		processFieldEClass = createEClass(PROCESS_FIELD);
		createEReference(processFieldEClass, PROCESS_FIELD__ACTIVITY);
		createEReference(processFieldEClass, PROCESS_FIELD__TYPE);

		eventFieldEClass = createEClass(EVENT_FIELD);
		createEReference(eventFieldEClass, EVENT_FIELD__TYPE);

		eventSubscriptionEClass = createEClass(EVENT_SUBSCRIPTION);
		createEReference(eventSubscriptionEClass, EVENT_SUBSCRIPTION__EVENT);
		createEReference(eventSubscriptionEClass, EVENT_SUBSCRIPTION__SOURCE);

		activityEventSubscriptionEClass = createEClass(ACTIVITY_EVENT_SUBSCRIPTION);
		createEReference(activityEventSubscriptionEClass, ACTIVITY_EVENT_SUBSCRIPTION__ACTIVITY);
	}

	/**
	 * Separate from isCreated because init() calls the two phases one after the other, and each
	 * phase guards itself.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage(TypesPackage.eNS_URI);
		// These are registry lookups only. A package that is not registered yields null, and the
		// first use of it below would fail.
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage(DatatypesPackage.eNS_URI);
		ActivityPackage theActivityPackage = (ActivityPackage)EPackage.Registry.INSTANCE.getEPackage(ActivityPackage.eNS_URI);
		ProcessPackage theProcessPackage = (ProcessPackage)EPackage.Registry.INSTANCE.getEPackage(ProcessPackage.eNS_URI);
		// This is written fully qualified because the imported CommonPackage is the processmodel
		// one. This package supplies EventConfiguration, which is the target of the event
		// reference.
		com.emc.xcp.model.common.CommonPackage theCommonPackage = (com.emc.xcp.model.common.CommonPackage)EPackage.Registry.INSTANCE.getEPackage(com.emc.xcp.model.common.CommonPackage.eNS_URI);
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage(ArtifactPackage.eNS_URI);

		// Add supertypes to classes
		datasourceFieldEClass.getESuperTypes().add(this.getDatasourceCommonField());
		// DatasourceField, ProcessField and EventField each inherit the seven
		// DatasourceCommonField features, and ActivityEventSubscription inherits event and source
		// from EventSubscription.
		processFieldEClass.getESuperTypes().add(this.getDatasourceCommonField());
		eventFieldEClass.getESuperTypes().add(this.getDatasourceCommonField());
		activityEventSubscriptionEClass.getESuperTypes().add(this.getEventSubscription());

		// Initialize classes and features; add operations and parameters
		initEClass(datasourceCommonFieldEClass, DatasourceCommonField.class, "DatasourceCommonField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Only name gets a default literal, the empty string. Label, instanceId and fieldPath
		// default to null, yet all four have a lower bound of 1, so they are required.
		initEAttribute(getDatasourceCommonField_Name(), ecorePackage.getEString(), "name", "", 1, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceCommonField_Label(), ecorePackage.getEString(), "label", null, 1, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceCommonField_InstanceId(), ecorePackage.getEString(), "instanceId", null, 1, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceCommonField_FieldPath(), ecorePackage.getEString(), "fieldPath", null, 1, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// columnIndex is an EInt with bounds 0..1, so it is the one optional attribute.
		initEAttribute(getDatasourceCommonField_ColumnIndex(), ecorePackage.getEInt(), "columnIndex", null, 0, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a required, non-containment reference to this package's EventSubscription, and
		// proxies are resolved on access.
		initEReference(getDatasourceCommonField_Event(), this.getEventSubscription(), null, "event", null, 1, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// source is typed as a plain EObject with bounds 0..1, so any model object may be
		// referenced or none.
		initEReference(getDatasourceCommonField_Source(), ecorePackage.getEObject(), null, "source", null, 0, 1, DatasourceCommonField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// These are declared as EOperations only. Their bodies are in the generated implementation
		// classes, and getType returns the types package's AttributeDataType.
		addEOperation(datasourceCommonFieldEClass, theTypesPackage.getAttributeDataType(), "getType", 1, 1, !IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceCommonFieldEClass, ecorePackage.getEString(), "getSourceName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceCommonFieldEClass, ecorePackage.getEString(), "getSourceLabel", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(datasourceFieldEClass, DatasourceField.class, "DatasourceField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Add operations to datasourceField
		addEOperation(datasourceFieldEClass, theTypesPackage.getAttributeDataType(), "getType", 1, 1, !IS_UNIQUE, IS_ORDERED);

		// DatasourceField declares getType, getSourceName and getSourceLabel again, and adds
		// getAttribute, which returns a datatypes Attribute.
		addEOperation(datasourceFieldEClass, ecorePackage.getEString(), "getSourceName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceFieldEClass, theDatatypesPackage.getAttribute(), "getAttribute", 1, 1, !IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceFieldEClass, ecorePackage.getEString(), "getSourceLabel", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(processFieldEClass, ProcessField.class, "ProcessField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProcessField_Activity(), theActivityPackage.getActivity(), null, "activity", null, 0, 1, ProcessField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike activity, type is a containment (composite) reference that does not resolve
		// proxies, so the AttributeDataType is owned by the ProcessField.
		initEReference(getProcessField_Type(), theTypesPackage.getAttributeDataType(), null, "type", null, 1, 1, ProcessField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(processFieldEClass, ecorePackage.getEString(), "getSourceName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(processFieldEClass, theProcessPackage.getProcess(), "getProcess", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(processFieldEClass, ecorePackage.getEString(), "getSourceLabel", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(eventFieldEClass, EventField.class, "EventField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EventField's type reference is also containment, which is why EventFieldImpl.setType
		// performs inverse add and remove calls.
		initEReference(getEventField_Type(), theTypesPackage.getAttributeDataType(), null, "type", null, 1, 1, EventField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(eventFieldEClass, ecorePackage.getEString(), "getSourceName", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(eventSubscriptionEClass, EventSubscription.class, "EventSubscription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEventSubscription_Event(), theCommonPackage.getEventConfiguration(), null, "event", null, 1, 1, EventSubscription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Marks EventConfiguration's label attribute as the key of the event reference.
		getEventSubscription_Event().getEKeys().add(theCommonPackage.getEventConfiguration_Label());
		// source must reference exactly one DataModel from the artifact package.
		// EventSubscriptionImpl reads its URN to build identifiers.
		initEReference(getEventSubscription_Source(), theArtifactPackage.getDataModel(), null, "source", null, 1, 1, EventSubscription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(eventSubscriptionEClass, ecorePackage.getEString(), "getSourceURN", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(eventSubscriptionEClass, ecorePackage.getEString(), "getEventFQN", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(activityEventSubscriptionEClass, ActivityEventSubscription.class, "ActivityEventSubscription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// activity is optional (0..1), in contrast to the required event and source it inherits.
		initEReference(getActivityEventSubscription_Activity(), theActivityPackage.getActivity(), null, "activity", null, 0, 1, ActivityEventSubscription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getSourceURN is declared again on the subclass alongside the inherited declaration.
		addEOperation(activityEventSubscriptionEClass, ecorePackage.getEString(), "getSourceURN", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //DatasourcecommonPackageImpl
