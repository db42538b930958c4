/*
 * Defines the metamodel of the historical datasource model as an EMF package: its classes, their
 * attributes and references, four enums, the supertype links and a few annotations. The static
 * init() method is the entry point. It finds or builds the package instance and forces the alert
 * and aggregation packages to load. It then runs createPackageContents() to make empty EClass and
 * EEnum objects, and initializePackageContents() to fill in names, types, multiplicities,
 * supertypes and literals, before freezing and registering the package. The feature getters find
 * each feature by its position in the owning class, so they depend on the order in which
 * createPackageContents() adds features.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterOrderEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalBooleanPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatePredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalFloatPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalStringPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RangeFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.SimpleFilterValueType;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatasourcehistoricalPackageImpl extends EPackageImpl implements DatasourcehistoricalPackage {
	/**
	 * Metadata object for a modelled class. Every such field stays null until
	 * createPackageContents() assigns it, and each matching getter returns the field as is, so a
	 * getter called earlier yields null.
	 */
	private EClass historicalDatasourceEClass = null;

	private EClass datasourceObjectEClass = null;

	private EClass datasourceEntityEClass = null;

	private EClass datasourceRelationEntityEClass = null;

	private EClass runtimeFilterEClass = null;

	private EClass runtimeSimpleFilterEClass = null;

	private EClass runtimePicklistFilterEClass = null;

	private EClass filterValueTypeEClass = null;

	private EClass simpleFilterValueTypeEClass = null;

	private EClass picklistFilterValueTypeEClass = null;

	private EClass rangeFilterValueTypeEClass = null;

	private EClass filterRangeEClass = null;

	private EClass historicalPredefinedInputEClass = null;

	private EClass historicalStringPredefinedInputEClass = null;

	private EClass historicalIntegerPredefinedInputEClass = null;

	private EClass historicalFloatPredefinedInputEClass = null;

	private EClass historicalDatePredefinedInputEClass = null;

	private EClass historicalBooleanPredefinedInputEClass = null;

	/**
	 * Enum metadata. createPackageContents() creates these empty, and they receive their literals
	 * only in initializePackageContents().
	 */
	private EEnum datasourceRelationTypeEnumEEnum = null;

	private EEnum datasourceEntityTypeEnumEEnum = null;

	private EEnum filterValueTypeEnumEEnum = null;

	private EEnum filterOrderEnumEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DatasourcehistoricalPackageImpl() {
		// Hands the namespace URI and the factory singleton to EPackageImpl; that factory is the
		// one getDatasourcehistoricalFactory() later returns through getEFactoryInstance().
		super("http://documentum.emc.com/artifact/datasourcehistorical", DatasourcehistoricalFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader: once it is true, each later
	 * init() call skips construction and only looks the package up in the global registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DatasourcehistoricalPackage init() {
		// Short path for repeat calls. It also serves a dependent package that calls back into
		// init() while this init() is still running; in that case the registry entry found is the
		// one the constructor put there.
		if (isInited) return (DatasourcehistoricalPackage)EPackage.Registry.INSTANCE.getEPackage("http://documentum.emc.com/artifact/datasourcehistorical");

		// Obtain or create and register package
		DatasourcehistoricalPackageImpl theDatasourcehistoricalPackage = (DatasourcehistoricalPackageImpl)(EPackage.Registry.INSTANCE.get("http://documentum.emc.com/artifact/datasourcehistorical") instanceof DatasourcehistoricalPackageImpl ? EPackage.Registry.INSTANCE.get("http://documentum.emc.com/artifact/datasourcehistorical") : new DatasourcehistoricalPackageImpl());

		// Set before the dependent packages are touched, so that if their initialization leads
		// back into init(), the call returns early instead of building a second instance.
		isInited = true;

		// Obtain or create and register interdependencies
		AlertPackage.eINSTANCE.eClass();
		// Reading eINSTANCE on these two interfaces loads those packages, so their metadata exists
		// before initializePackageContents() looks them up. The other packages it looks up are not
		// forced here and must already be resolvable from the registry by then.
		DatasourceaggregationPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDatasourcehistoricalPackage.createPackageContents();

		// Initialize created meta-data
		theDatasourcehistoricalPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatasourcehistoricalPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://documentum.emc.com/artifact/datasourcehistorical", theDatasourcehistoricalPackage);
		// The returned object is frozen, so callers get read-only metadata, and later init() calls
		// receive this same instance through the registry.
		return theDatasourcehistoricalPackage;
	}

	/**
	 * Returns the field as is, which is null before createPackageContents() has run.
	 */
	public EClass getHistoricalDatasource() {
		return historicalDatasourceEClass;
	}

	public EAttribute getHistoricalDatasource_Description() {
		// Index 0 is right only because description is the first feature createPackageContents()
		// adds to this class. getEStructuralFeatures() holds only features declared on this class,
		// so the supertypes added later do not shift the index. Reordering the create calls,
		// however, makes these getters return the wrong feature, or throw ClassCastException when
		// an EReference sits where an EAttribute is expected.
		return (EAttribute)historicalDatasourceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHistoricalDatasource_RootEntity() {
		// Index 1 is rootEntity, the second create call for this class. Indexes 2 to 10 below
		// follow the remaining create calls one by one.
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHistoricalDatasource_DatasourceEntities() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getHistoricalDatasource_FirstCalculationLevel() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(3);
	}

	public EReference getHistoricalDatasource_DatasourceCalculations() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(4);
	}

	public EReference getHistoricalDatasource_SubscribedEvents() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(5);
	}

	public EReference getHistoricalDatasource_PredefinedFilters() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(6);
	}

	public EReference getHistoricalDatasource_RuntimeFilters() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(7);
	}

	public EReference getHistoricalDatasource_RuntimeAuditFilters() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(8);
	}

	public EReference getHistoricalDatasource_HistoricalDatasourceReference() {
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(9);
	}

	public EReference getHistoricalDatasource_DataServiceContracts() {
		// Index 10 is the last of the eleven features created for this class. An index past it
		// would throw IndexOutOfBoundsException, so adding a feature means adding a create call
		// and a getter with the next index.
		return (EReference)historicalDatasourceEClass.getEStructuralFeatures().get(10);
	}

	public EClass getDatasourceObject() {
		return datasourceObjectEClass;
	}

	public EReference getDatasourceObject_Source() {
		// Here a reference comes first. Each getter's cast must match whether the create call at
		// that position was createEReference or createEAttribute.
		return (EReference)datasourceObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDatasourceObject_InstanceId() {
		return (EAttribute)datasourceObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDatasourceObject_Path() {
		return (EAttribute)datasourceObjectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDatasourceObject_Fields() {
		return (EReference)datasourceObjectEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDatasourceEntity() {
		return datasourceEntityEClass;
	}

	public EAttribute getDatasourceEntity_ArtifactType() {
		// DatasourceEntity's own features start again at index 0; the features it inherits from
		// DatasourceObject are not in this list.
		return (EAttribute)datasourceEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDatasourceEntity_ChildObjects() {
		return (EReference)datasourceEntityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDatasourceRelationEntity() {
		return datasourceRelationEntityEClass;
	}

	public EReference getDatasourceRelationEntity_SourceRel() {
		// The relation entity's list mixes kinds: reference, attribute, reference, reference, in
		// that creation order.
		return (EReference)datasourceRelationEntityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDatasourceRelationEntity_RelationType() {
		return (EAttribute)datasourceRelationEntityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDatasourceRelationEntity_SourceEntity() {
		return (EReference)datasourceRelationEntityEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDatasourceRelationEntity_TargetEntity() {
		return (EReference)datasourceRelationEntityEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRuntimeFilter() {
		return runtimeFilterEClass;
	}

	public EAttribute getRuntimeFilter_Name() {
		return (EAttribute)runtimeFilterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRuntimeFilter_Label() {
		return (EAttribute)runtimeFilterEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRuntimeFilter_Source() {
		return (EReference)runtimeFilterEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRuntimeFilter_ValueType() {
		return (EReference)runtimeFilterEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRuntimeFilter_Mandatory() {
		// Index 4: mandatory was created after the two references, so attribute and reference
		// getters interleave by index.
		return (EAttribute)runtimeFilterEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRuntimeSimpleFilter() {
		// Declares no features of its own. Everything it carries comes from RuntimeFilter, linked
		// as its supertype in initializePackageContents().
		return runtimeSimpleFilterEClass;
	}

	public EClass getRuntimePicklistFilter() {
		return runtimePicklistFilterEClass;
	}

	public EClass getFilterValueType() {
		// Marked abstract in initializePackageContents(), so its instances exist only as one of
		// its three subclasses.
		return filterValueTypeEClass;
	}

	public EAttribute getFilterValueType_Type() {
		return (EAttribute)filterValueTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterValueType_Operator() {
		return (EAttribute)filterValueTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSimpleFilterValueType() {
		return simpleFilterValueTypeEClass;
	}

	public EClass getPicklistFilterValueType() {
		return picklistFilterValueTypeEClass;
	}

	public EAttribute getPicklistFilterValueType_Order() {
		// The only feature picklist value types add to those inherited from FilterValueType.
		return (EAttribute)picklistFilterValueTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRangeFilterValueType() {
		return rangeFilterValueTypeEClass;
	}

	public EReference getRangeFilterValueType_Range() {
		// Range value types add one optional reference to a FilterRange, which holds the label,
		// min and max.
		return (EReference)rangeFilterValueTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFilterRange() {
		return filterRangeEClass;
	}

	public EAttribute getFilterRange_Label() {
		return (EAttribute)filterRangeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterRange_Min() {
		// Min and max sit at indexes 1 and 2 after label, matching their create order.
		return (EAttribute)filterRangeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFilterRange_Max() {
		return (EAttribute)filterRangeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getHistoricalPredefinedInput() {
		return historicalPredefinedInputEClass;
	}

	public EAttribute getHistoricalPredefinedInput_Source() {
		// Here source is a plain string attribute, unlike the source features of DatasourceObject
		// and RuntimeFilter, which are references.
		return (EAttribute)historicalPredefinedInputEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHistoricalStringPredefinedInput() {
		// The five typed inputs add no features. Each combines a common-package typed input with
		// this class's source attribute through two supertypes.
		return historicalStringPredefinedInputEClass;
	}

	public EClass getHistoricalIntegerPredefinedInput() {
		return historicalIntegerPredefinedInputEClass;
	}

	public EClass getHistoricalFloatPredefinedInput() {
		return historicalFloatPredefinedInputEClass;
	}

	public EClass getHistoricalDatePredefinedInput() {
		return historicalDatePredefinedInputEClass;
	}

	public EClass getHistoricalBooleanPredefinedInput() {
		return historicalBooleanPredefinedInputEClass;
	}

	public EEnum getDatasourceRelationTypeEnum() {
		// The enum getters follow the same rule as the class getters: null before
		// createPackageContents().
		return datasourceRelationTypeEnumEEnum;
	}

	public EEnum getDatasourceEntityTypeEnum() {
		return datasourceEntityTypeEnumEEnum;
	}

	public EEnum getFilterValueTypeEnum() {
		return filterValueTypeEnumEEnum;
	}

	public EEnum getFilterOrderEnum() {
		return filterOrderEnumEEnum;
	}

	public DatasourcehistoricalFactory getDatasourcehistoricalFactory() {
		// Returns the factory passed to the constructor, typed to this model's factory interface,
		// for creating instances of the classes defined here.
		return (DatasourcehistoricalFactory)getEFactoryInstance();
	}

	/**
	 * Per instance, unlike isInited. It keeps a second call from replacing class objects that
	 * other code may already hold.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Set before any work, so a repeated call does nothing even if the first one has not
		// finished.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		historicalDatasourceEClass = createEClass(HISTORICAL_DATASOURCE);
		// Each create call appends a new feature with the given feature ID to the class's feature
		// list. The getters read features back by that list position, so these calls must stay in
		// this order.
		createEAttribute(historicalDatasourceEClass, HISTORICAL_DATASOURCE__DESCRIPTION);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__ROOT_ENTITY);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__PREDEFINED_FILTERS);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__RUNTIME_FILTERS);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE);
		createEReference(historicalDatasourceEClass, HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS);

		// Classes are created without supertypes. The links are made in
		// initializePackageContents(), once every class here exists and the other packages can be
		// reached.
		datasourceObjectEClass = createEClass(DATASOURCE_OBJECT);
		createEReference(datasourceObjectEClass, DATASOURCE_OBJECT__SOURCE);
		createEAttribute(datasourceObjectEClass, DATASOURCE_OBJECT__INSTANCE_ID);
		createEAttribute(datasourceObjectEClass, DATASOURCE_OBJECT__PATH);
		createEReference(datasourceObjectEClass, DATASOURCE_OBJECT__FIELDS);

		// Only the two features declared on DatasourceEntity itself are created; the inherited
		// ones come through its supertype later.
		datasourceEntityEClass = createEClass(DATASOURCE_ENTITY);
		createEAttribute(datasourceEntityEClass, DATASOURCE_ENTITY__ARTIFACT_TYPE);
		createEReference(datasourceEntityEClass, DATASOURCE_ENTITY__CHILD_OBJECTS);

		// Four features in mixed order; the getters use indexes 0 to 3 in exactly this sequence.
		datasourceRelationEntityEClass = createEClass(DATASOURCE_RELATION_ENTITY);
		createEReference(datasourceRelationEntityEClass, DATASOURCE_RELATION_ENTITY__SOURCE_REL);
		createEAttribute(datasourceRelationEntityEClass, DATASOURCE_RELATION_ENTITY__RELATION_TYPE);
		createEReference(datasourceRelationEntityEClass, DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY);
		createEReference(datasourceRelationEntityEClass, DATASOURCE_RELATION_ENTITY__TARGET_ENTITY);

		// Two attributes, two references and then mandatory, so mandatory lands at index 4.
		runtimeFilterEClass = createEClass(RUNTIME_FILTER);
		createEAttribute(runtimeFilterEClass, RUNTIME_FILTER__NAME);
		createEAttribute(runtimeFilterEClass, RUNTIME_FILTER__LABEL);
		createEReference(runtimeFilterEClass, RUNTIME_FILTER__SOURCE);
		createEReference(runtimeFilterEClass, RUNTIME_FILTER__VALUE_TYPE);
		createEAttribute(runtimeFilterEClass, RUNTIME_FILTER__MANDATORY);

		// A class with no features of its own needs only the createEClass call.
		runtimeSimpleFilterEClass = createEClass(RUNTIME_SIMPLE_FILTER);

		runtimePicklistFilterEClass = createEClass(RUNTIME_PICKLIST_FILTER);

		// Both FilterValueType attributes live on the abstract class and are inherited by the
		// simple, picklist and range value types created next.
		filterValueTypeEClass = createEClass(FILTER_VALUE_TYPE);
		createEAttribute(filterValueTypeEClass, FILTER_VALUE_TYPE__TYPE);
		createEAttribute(filterValueTypeEClass, FILTER_VALUE_TYPE__OPERATOR);

		simpleFilterValueTypeEClass = createEClass(SIMPLE_FILTER_VALUE_TYPE);

		picklistFilterValueTypeEClass = createEClass(PICKLIST_FILTER_VALUE_TYPE);
		createEAttribute(picklistFilterValueTypeEClass, PICKLIST_FILTER_VALUE_TYPE__ORDER);

		rangeFilterValueTypeEClass = createEClass(RANGE_FILTER_VALUE_TYPE);
		createEReference(rangeFilterValueTypeEClass, RANGE_FILTER_VALUE_TYPE__RANGE);

		filterRangeEClass = createEClass(FILTER_RANGE);
		createEAttribute(filterRangeEClass, FILTER_RANGE__LABEL);
		createEAttribute(filterRangeEClass, FILTER_RANGE__MIN);
		createEAttribute(filterRangeEClass, FILTER_RANGE__MAX);

		// Carries the one shared attribute, source, that each typed predefined input below
		// inherits.
		historicalPredefinedInputEClass = createEClass(HISTORICAL_PREDEFINED_INPUT);
		createEAttribute(historicalPredefinedInputEClass, HISTORICAL_PREDEFINED_INPUT__SOURCE);

		historicalStringPredefinedInputEClass = createEClass(HISTORICAL_STRING_PREDEFINED_INPUT);

		historicalIntegerPredefinedInputEClass = createEClass(HISTORICAL_INTEGER_PREDEFINED_INPUT);

		historicalFloatPredefinedInputEClass = createEClass(HISTORICAL_FLOAT_PREDEFINED_INPUT);

		historicalDatePredefinedInputEClass = createEClass(HISTORICAL_DATE_PREDEFINED_INPUT);

		historicalBooleanPredefinedInputEClass = createEClass(HISTORICAL_BOOLEAN_PREDEFINED_INPUT);

		// Create enums
		datasourceRelationTypeEnumEEnum = createEEnum(DATASOURCE_RELATION_TYPE_ENUM);
		datasourceEntityTypeEnumEEnum = createEEnum(DATASOURCE_ENTITY_TYPE_ENUM);
		filterValueTypeEnumEEnum = createEEnum(FILTER_VALUE_TYPE_ENUM);
		filterOrderEnumEEnum = createEEnum(FILTER_ORDER_ENUM);
	}

	/**
	 * A separate guard from isCreated, because the two phases are called in sequence and each must
	 * run only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Precondition: createPackageContents() has already run. Otherwise the fields used below
		// are null and the first supertype call throws NullPointerException.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("datasourcehistorical");
		// The URI set here matches the one init() and the constructor use for the registry, so
		// lookups by URI find this package.
		setNsPrefix("datasourcehistorical");
		setNsURI("http://documentum.emc.com/artifact/datasourcehistorical");

		// Obtain other dependent packages
		ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
		// Each dependency is fetched by its namespace URI from the global registry and cast to its
		// package interface. A package missing from the registry yields null here, and its first
		// use below then fails.
		AlertPackage theAlertPackage = (AlertPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/alert");
		DatasourceaggregationPackage theDatasourceaggregationPackage = (DatasourceaggregationPackage)EPackage.Registry.INSTANCE.getEPackage("http://documentum.emc.com/artifact/datasourceaggregation");
		DatasourcecommonPackage theDatasourcecommonPackage = (DatasourcecommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://documentum.emc.com/artifact/datasourcecommon");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");
		DataservicecontractPackage theDataservicecontractPackage = (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/datatypes");

		// Add supertypes to classes
		historicalDatasourceEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
		// A historical datasource has two supertypes from other packages. Inherited features
		// appear in getEAllStructuralFeatures() in supertype order, so swapping these two adds
		// changes that order.
		historicalDatasourceEClass.getESuperTypes().add(theAlertPackage.getAlertSourceDataModel());
		// Entity and relation entity share DatasourceObject, which is why the datasourceEntities
		// list, typed to DatasourceObject, can hold both kinds.
		datasourceEntityEClass.getESuperTypes().add(getDatasourceObject());
		datasourceRelationEntityEClass.getESuperTypes().add(getDatasourceObject());
		// Simple and picklist runtime filters both inherit name, label, source, valueType and
		// mandatory from RuntimeFilter.
		runtimeSimpleFilterEClass.getESuperTypes().add(getRuntimeFilter());
		runtimePicklistFilterEClass.getESuperTypes().add(getRuntimeFilter());
		// The three concrete value types hang under the abstract FilterValueType, so any of them
		// can fill a RuntimeFilter's valueType.
		simpleFilterValueTypeEClass.getESuperTypes().add(getFilterValueType());
		picklistFilterValueTypeEClass.getESuperTypes().add(getFilterValueType());
		rangeFilterValueTypeEClass.getESuperTypes().add(getFilterValueType());
		// Extending the common PredefinedInput lets this class and its subclasses fit the
		// predefinedFilters list, which is typed to that common class.
		historicalPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getPredefinedInput());
		// Each typed input gets two supertypes: the common typed input first, then
		// HistoricalPredefinedInput for source. Inherited features follow that order, so the
		// common input's features come before source.
		historicalStringPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getStringPredefinedInput());
		historicalStringPredefinedInputEClass.getESuperTypes().add(this.getHistoricalPredefinedInput());
		historicalIntegerPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getIntegerPredefinedInput());
		historicalIntegerPredefinedInputEClass.getESuperTypes().add(this.getHistoricalPredefinedInput());
		historicalFloatPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getFloatPredefinedInput());
		historicalFloatPredefinedInputEClass.getESuperTypes().add(this.getHistoricalPredefinedInput());
		historicalDatePredefinedInputEClass.getESuperTypes().add(theCommonPackage.getDatePredefinedInput());
		historicalDatePredefinedInputEClass.getESuperTypes().add(this.getHistoricalPredefinedInput());
		historicalBooleanPredefinedInputEClass.getESuperTypes().add(theCommonPackage.getBooleanPredefinedInput());
		historicalBooleanPredefinedInputEClass.getESuperTypes().add(this.getHistoricalPredefinedInput());

		// Initialize classes and features; add operations and parameters
		initEClass(historicalDatasourceEClass, HistoricalDatasource.class, "HistoricalDatasource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Description is an optional single string (0..1). Its importer and StringLengthConstraint
		// annotations are added at the end of this method.
		initEAttribute(getHistoricalDatasource_Description(), ecorePackage.getEString(), "description", null, 0, 1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Non-containment single reference with proxy resolution, so the referenced entity must be
		// contained somewhere else, such as in datasourceEntities.
		initEReference(getHistoricalDatasource_RootEntity(), this.getDatasourceEntity(), null, "rootEntity", null, 0, 1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Declares instanceId as the key attribute of the entity that rootEntity points to.
		getHistoricalDatasource_RootEntity().getEKeys().add(this.getDatasourceObject_InstanceId());
		// Unbounded containment list (upper bound -1) typed to DatasourceObject. Within this
		// package it is the only containment reference reaching entities or relation entities,
		// while rootEntity, childObjects, sourceEntity and targetEntity only point at objects held
		// here.
		initEReference(getHistoricalDatasource_DatasourceEntities(), this.getDatasourceObject(), null, "datasourceEntities", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHistoricalDatasource_FirstCalculationLevel(), theDatasourceaggregationPackage.getDatasourceCalculationLevel(), null, "firstCalculationLevel", null, 0, 1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Mirrors rootEntity and datasourceEntities: firstCalculationLevel is a non-containment
		// single pointer, and this is a containment list of the same type.
		initEReference(getHistoricalDatasource_DatasourceCalculations(), theDatasourceaggregationPackage.getDatasourceCalculationLevel(), null, "datasourceCalculations", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHistoricalDatasource_SubscribedEvents(), theDatasourcecommonPackage.getEventSubscription(), null, "subscribedEvents", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHistoricalDatasource_PredefinedFilters(), theCommonPackage.getPredefinedInput(), null, "predefinedFilters", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// runtimeFilters and runtimeAuditFilters are separate containment lists of the same type.
		// An EMF object has at most one container, so adding a filter to one list removes it from
		// the other.
		initEReference(getHistoricalDatasource_RuntimeFilters(), this.getRuntimeFilter(), null, "runtimeFilters", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHistoricalDatasource_RuntimeAuditFilters(), this.getRuntimeFilter(), null, "runtimeAuditFilters", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional non-containment reference from a datasource to another HistoricalDatasource.
		// The importer annotation added at the end of this method attaches a foreign-key mapping
		// to it.
		initEReference(getHistoricalDatasource_HistoricalDatasourceReference(), this.getHistoricalDatasource(), null, "historicalDatasourceReference", null, 0, 1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getHistoricalDatasource_DataServiceContracts(), theDataservicecontractPackage.getDataServiceContract(), null, "dataServiceContracts", null, 0, -1, HistoricalDatasource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Data service contracts are keyed by the name attribute inherited from the common
		// DataModel type, not by instanceId.
		getHistoricalDatasource_DataServiceContracts().getEKeys().add(theArtifactPackage.getDataModel_Name());

		// Records only the signature of an operation with no parameters that returns an unbounded
		// list of common fields.
		addEOperation(historicalDatasourceEClass, theDatasourcecommonPackage.getDatasourceCommonField(), "getFields", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(datasourceObjectEClass, DatasourceObject.class, "DatasourceObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required (1..1): every datasource object must point at one DataModel, the same type
		// HistoricalDatasource itself extends.
		initEReference(getDatasourceObject_Source(), theArtifactPackage.getDataModel(), null, "source", null, 1, 1, DatasourceObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required string that is not flagged as an EMF ID, so this declaration neither makes it
		// unique nor enables lookup by ID.
		initEAttribute(getDatasourceObject_InstanceId(), ecorePackage.getEString(), "instanceId", null, 1, 1, DatasourceObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDatasourceObject_Path(), ecorePackage.getEString(), "path", null, 1, 1, DatasourceObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDatasourceObject_Fields(), theDatasourcecommonPackage.getDatasourceCommonField(), null, "fields", null, 0, -1, DatasourceObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getName, getLabel and getDescription each return exactly one string. They are declared
		// again on the relation entity below.
		addEOperation(datasourceObjectEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceObjectEClass, ecorePackage.getEString(), "getLabel", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceObjectEClass, ecorePackage.getEString(), "getDescription", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceObjectEClass, theCommonPackage.getEventConfiguration(), "getEventConfigs", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(datasourceEntityEClass, DatasourceEntity.class, "DatasourceEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required and typed to the entity type enum, so its value is one of the four literals
		// added at the end of this method.
		initEAttribute(getDatasourceEntity_ArtifactType(), this.getDatasourceEntityTypeEnum(), "artifactType", null, 1, 1, DatasourceEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment list of relation entities. Together with each relation's sourceEntity
		// and targetEntity, it forms a graph whose members are contained in a datasource's
		// datasourceEntities.
		initEReference(getDatasourceEntity_ChildObjects(), this.getDatasourceRelationEntity(), null, "childObjects", null, 0, -1, DatasourceEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(datasourceRelationEntityEClass, DatasourceRelationEntity.class, "DatasourceRelationEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each relation entity must point at exactly one Relation from the datatypes package.
		initEReference(getDatasourceRelationEntity_SourceRel(), theDatatypesPackage.getRelation(), null, "sourceRel", null, 1, 1, DatasourceRelationEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional (0..1), unlike the other enum-typed attributes in this package, which are all
		// required.
		initEAttribute(getDatasourceRelationEntity_RelationType(), this.getDatasourceRelationTypeEnum(), "relationType", "", 0, 1, DatasourceRelationEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both ends of a relation entity are required single references to entities.
		initEReference(getDatasourceRelationEntity_SourceEntity(), this.getDatasourceEntity(), null, "sourceEntity", null, 1, 1, DatasourceRelationEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDatasourceRelationEntity_TargetEntity(), this.getDatasourceEntity(), null, "targetEntity", null, 1, 1, DatasourceRelationEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(datasourceRelationEntityEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceRelationEntityEClass, ecorePackage.getEString(), "getLabel", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(datasourceRelationEntityEClass, ecorePackage.getEString(), "getDescription", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(runtimeFilterEClass, RuntimeFilter.class, "RuntimeFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRuntimeFilter_Name(), ecorePackage.getEString(), "name", null, 1, 1, RuntimeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeFilter_Label(), ecorePackage.getEString(), "label", null, 1, 1, RuntimeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A runtime filter reads from a calculation field of the aggregation package; the field is
		// referenced, not contained.
		initEReference(getRuntimeFilter_Source(), theDatasourceaggregationPackage.getCalculationField(), null, "source", null, 1, 1, RuntimeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contains exactly one FilterValueType. Because that class is abstract, the contained
		// object is a simple, picklist or range value type.
		initEReference(getRuntimeFilter_ValueType(), this.getFilterValueType(), null, "valueType", null, 1, 1, RuntimeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "false" is converted through EBoolean, so a RuntimeFilter whose
		// mandatory was never set reports false.
		initEAttribute(getRuntimeFilter_Mandatory(), ecorePackage.getEBoolean(), "mandatory", "false", 1, 1, RuntimeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeSimpleFilterEClass, RuntimeSimpleFilter.class, "RuntimeSimpleFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(runtimePicklistFilterEClass, RuntimePicklistFilter.class, "RuntimePicklistFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(filterValueTypeEClass, FilterValueType.class, "FilterValueType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both the input kind and the operator are required; the operator's type comes from the
		// common package.
		initEAttribute(getFilterValueType_Type(), this.getFilterValueTypeEnum(), "type", null, 1, 1, FilterValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterValueType_Operator(), theCommonPackage.getOperator(), "operator", null, 1, 1, FilterValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simpleFilterValueTypeEClass, SimpleFilterValueType.class, "SimpleFilterValueType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(picklistFilterValueTypeEClass, PicklistFilterValueType.class, "PicklistFilterValueType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required, so a picklist value type always carries one of NONE, ASCENDING or DESCENDING.
		initEAttribute(getPicklistFilterValueType_Order(), this.getFilterOrderEnum(), "order", null, 1, 1, PicklistFilterValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rangeFilterValueTypeEClass, RangeFilterValueType.class, "RangeFilterValueType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional containment: a range value type may hold no FilterRange at all.
		initEReference(getRangeFilterValueType_Range(), this.getFilterRange(), null, "range", null, 0, 1, RangeFilterValueType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterRangeEClass, FilterRange.class, "FilterRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterRange_Label(), ecorePackage.getEString(), "label", null, 1, 1, FilterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Min and max are required EInt values. Since EInt is primitive, an unset min or max reads
		// as 0.
		initEAttribute(getFilterRange_Min(), ecorePackage.getEInt(), "min", null, 1, 1, FilterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterRange_Max(), ecorePackage.getEInt(), "max", null, 1, 1, FilterRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(historicalPredefinedInputEClass, HistoricalPredefinedInput.class, "HistoricalPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional string, the one feature shared by all five typed historical inputs.
		initEAttribute(getHistoricalPredefinedInput_Source(), ecorePackage.getEString(), "source", null, 0, 1, HistoricalPredefinedInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(historicalStringPredefinedInputEClass, HistoricalStringPredefinedInput.class, "HistoricalStringPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(historicalIntegerPredefinedInputEClass, HistoricalIntegerPredefinedInput.class, "HistoricalIntegerPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(historicalFloatPredefinedInputEClass, HistoricalFloatPredefinedInput.class, "HistoricalFloatPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(historicalDatePredefinedInputEClass, HistoricalDatePredefinedInput.class, "HistoricalDatePredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(historicalBooleanPredefinedInputEClass, HistoricalBooleanPredefinedInput.class, "HistoricalBooleanPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.class, "DatasourceRelationTypeEnum");
		// Literals are appended in this order, which fixes their order in getELiterals().
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.HAS_ONE);
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.HAS_MANY);
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.ONE_TO_ONE);
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.ONE_TO_MANY);
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.MANY_TO_ONE);
		addEEnumLiteral(datasourceRelationTypeEnumEEnum, DatasourceRelationTypeEnum.MANY_TO_MANY);

		initEEnum(datasourceEntityTypeEnumEEnum, DatasourceEntityTypeEnum.class, "DatasourceEntityTypeEnum");
		addEEnumLiteral(datasourceEntityTypeEnumEEnum, DatasourceEntityTypeEnum.BUSINESS_OBJECT);
		addEEnumLiteral(datasourceEntityTypeEnumEEnum, DatasourceEntityTypeEnum.DOCUMENT);
		addEEnumLiteral(datasourceEntityTypeEnumEEnum, DatasourceEntityTypeEnum.FOLDER);
		addEEnumLiteral(datasourceEntityTypeEnumEEnum, DatasourceEntityTypeEnum.PROCESS);

		initEEnum(filterValueTypeEnumEEnum, FilterValueTypeEnum.class, "FilterValueTypeEnum");
		addEEnumLiteral(filterValueTypeEnumEEnum, FilterValueTypeEnum.SIMPLE_INPUT);
		addEEnumLiteral(filterValueTypeEnumEEnum, FilterValueTypeEnum.SUGGESTION_INPUT);
		addEEnumLiteral(filterValueTypeEnumEEnum, FilterValueTypeEnum.PICKLIST_INPUT);
		addEEnumLiteral(filterValueTypeEnumEEnum, FilterValueTypeEnum.RANGE_INPUT);

		initEEnum(filterOrderEnumEEnum, FilterOrderEnum.class, "FilterOrderEnum");
		// Three sort choices that a picklist value type's required order attribute selects from.
		addEEnumLiteral(filterOrderEnumEEnum, FilterOrderEnum.NONE);
		addEEnumLiteral(filterOrderEnumEEnum, FilterOrderEnum.ASCENDING);
		addEEnumLiteral(filterOrderEnumEEnum, FilterOrderEnum.DESCENDING);

		// Create resource
		createResource("http://documentum.emc.com/artifact/datasourcehistorical");

		// Create annotations
		// install
		createInstallAnnotations();
		// importer
		createImporterAnnotations();
		// StringLengthConstraint
		createStringLengthConstraintAnnotations();
	}

	/**
	 * Initializes the annotations for <b>install</b>.
	 */
	protected void createInstallAnnotations() {
		// The source string is the key under which the annotation's details are stored, so
		// getEAnnotation("install") on the class finds them.
		String source = "install";
		// The details array alternates key and value; this one gives a single entry,
		// installhandler, whose value is a fully qualified class name.
		addAnnotation
		  (historicalDatasourceEClass, 
		   source, 
		   new String[] {
			 "installhandler", "com.emc.xcp.installer.datasourcehistorical.DSHistoricalDeployer"
		   });
	}

	/**
	 * Initializes the annotations for <b>importer</b>.
	 */
	protected void createImporterAnnotations() {
		String source = "importer";
		// The importer source pairs the description attribute with a mapAttribute entry whose
		// value is also description.
		addAnnotation
		  (getHistoricalDatasource_Description(), 
		   source, 
		   new String[] {
			 "mapAttribute", "description"
		   });
		// A second importer annotation, on the datasource-to-datasource reference, holding one
		// mapForeignKey entry.
		addAnnotation
		  (getHistoricalDatasource_HistoricalDatasourceReference(), 
		   source, 
		   new String[] {
			 "mapForeignKey", "topic_dataset"
		   });
	}

	/**
	 * Initializes the annotations for <b>StringLengthConstraint</b>.
	 */
	protected void createStringLengthConstraintAnnotations() {
		String source = "StringLengthConstraint";
		// The array gives two entries, Min → "0" and Max → "64", both stored as strings that any
		// reader must parse. By these bounds, a 64-character description falls inside and a
		// 65-character one does not.
		addAnnotation
		  (getHistoricalDatasource_Description(), 
		   source, 
		   new String[] {
			 "Min", "0",
			 "Max", "64"
		   });
	}

} //DatasourcehistoricalPackageImpl
