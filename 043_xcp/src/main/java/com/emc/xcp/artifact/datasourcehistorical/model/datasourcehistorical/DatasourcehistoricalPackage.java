/*
 * Describes a historical datasource metamodel as an EMF package. It has a root datasource,
 * entities and relation entities, runtime filters with their value types, ranges, typed predefined
 * inputs and four enumerations. Int constants give each classifier an ID and each structural
 * feature an ID within its class. Subclasses reuse their parent's feature IDs and number their own
 * features from the parent's count. Getters return the matching EClass, EAttribute, EReference or
 * EEnum from the single package instance, and the nested Literals interface caches those same
 * objects. Both eINSTANCE and every Literals constant rely on the implementation's init() having
 * run.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourcehistoricalPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Every int constant below is a compile-time constant in an interface, so callers inline its
 * value. Renumbering a classifier or feature therefore needs every dependent class recompiled, not
 * just this one.
 */
public interface DatasourcehistoricalPackage extends EPackage
{
	/**
	 * eNAME, eNS_URI and eNS_PREFIX identify the package to EMF. The namespace URI is the key
	 * EMF's package registry and XML serialization use to find this metamodel, so changing it
	 * stops existing serialized models from resolving to it.
	 */
	String eNAME = "datasourcehistorical";
	String eNS_URI = "http://documentum.emc.com/artifact/datasourcehistorical";
	String eNS_PREFIX = "datasourcehistorical";
	/**
	 * Set during interface initialization by calling the implementation's init(). Reading a
	 * compile-time int constant does not trigger that initialization, but reading this field or
	 * any Literals constant does, and that builds the whole package.
	 */
	DatasourcehistoricalPackage eINSTANCE = DatasourcehistoricalPackageImpl.init();
	/**
	 * Classifier IDs: the EClasses use 0 through 17 and the EEnums use 18 through 21, with one
	 * distinct number per classifier.
	 */
	int HISTORICAL_DATASOURCE = 0;
	/**
	 * Root datasource feature IDs run 0 to 15 without gaps. Getters here begin at Description (5),
	 * so IDs 0 to 4 appear in this package only as numbers.
	 */
	int HISTORICAL_DATASOURCE__URN = 0;
	int HISTORICAL_DATASOURCE__CATEGORY_ID = 1;
	int HISTORICAL_DATASOURCE__VIEW_MODEL = 2;
	int HISTORICAL_DATASOURCE__NAME = 3;
	int HISTORICAL_DATASOURCE__LABEL = 4;
	int HISTORICAL_DATASOURCE__DESCRIPTION = 5;
	int HISTORICAL_DATASOURCE__ROOT_ENTITY = 6;
	int HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES = 7;
	int HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL = 8;
	int HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS = 9;
	int HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS = 10;
	int HISTORICAL_DATASOURCE__PREDEFINED_FILTERS = 11;
	int HISTORICAL_DATASOURCE__RUNTIME_FILTERS = 12;
	int HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS = 13;
	int HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE = 14;
	int HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS = 15;
	/**
	 * A feature count is the highest feature ID of its class plus one, here 15 + 1 = 16. A
	 * subclass starts numbering its own features at its parent's count.
	 */
	int HISTORICAL_DATASOURCE_FEATURE_COUNT = 16;
	/**
	 * DatasourceObject's four feature IDs, 0 to 3, are reused unchanged by DatasourceEntity and
	 * DatasourceRelationEntity below.
	 */
	int DATASOURCE_OBJECT = 1;
	int DATASOURCE_OBJECT__SOURCE = 0;
	int DATASOURCE_OBJECT__INSTANCE_ID = 1;
	int DATASOURCE_OBJECT__PATH = 2;
	int DATASOURCE_OBJECT__FIELDS = 3;
	int DATASOURCE_OBJECT_FEATURE_COUNT = 4;
	int DATASOURCE_ENTITY = 2;

	/**
	 * Inherited features alias the parent's constants, so a reflective lookup by feature ID finds
	 * the same feature on an entity as on a datasource object.
	 */
	int DATASOURCE_ENTITY__SOURCE = DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE;
	int DATASOURCE_ENTITY__INSTANCE_ID = DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID;
	int DATASOURCE_ENTITY__PATH = DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH;
	int DATASOURCE_ENTITY__FIELDS = DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS;
	/**
	 * Own features are offset from the parent's count: ArtifactType = 4 + 0 = 4, ChildObjects = 4
	 * + 1 = 5, and the count is 6. If DatasourceObject gains a feature, these shift to 5, 6 and 7
	 * without edits here.
	 */
	int DATASOURCE_ENTITY__ARTIFACT_TYPE = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 0;
	int DATASOURCE_ENTITY__CHILD_OBJECTS = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 1;
	int DATASOURCE_ENTITY_FEATURE_COUNT = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 2;
	int DATASOURCE_RELATION_ENTITY = 3;

	int DATASOURCE_RELATION_ENTITY__SOURCE = DatasourcehistoricalPackage.DATASOURCE_OBJECT__SOURCE;
	int DATASOURCE_RELATION_ENTITY__INSTANCE_ID = DatasourcehistoricalPackage.DATASOURCE_OBJECT__INSTANCE_ID;
	int DATASOURCE_RELATION_ENTITY__PATH = DatasourcehistoricalPackage.DATASOURCE_OBJECT__PATH;
	int DATASOURCE_RELATION_ENTITY__FIELDS = DatasourcehistoricalPackage.DATASOURCE_OBJECT__FIELDS;
	/**
	 * Relation entities follow the same scheme: SourceRel 4, RelationType 5, SourceEntity 6,
	 * TargetEntity 7, count 8. These numbers overlap DatasourceEntity's own IDs because a feature
	 * ID is only meaningful within one class and its ancestors.
	 */
	int DATASOURCE_RELATION_ENTITY__SOURCE_REL = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 0;
	int DATASOURCE_RELATION_ENTITY__RELATION_TYPE = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 1;
	int DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 2;
	int DATASOURCE_RELATION_ENTITY__TARGET_ENTITY = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 3;
	int DATASOURCE_RELATION_ENTITY_FEATURE_COUNT = DatasourcehistoricalPackage.DATASOURCE_OBJECT_FEATURE_COUNT + 4;
	/**
	 * RuntimeFilter's features 0 to 4 are copied by both the simple and the picklist runtime
	 * filter.
	 */
	int RUNTIME_FILTER = 4;
	int RUNTIME_FILTER__NAME = 0;
	int RUNTIME_FILTER__LABEL = 1;
	int RUNTIME_FILTER__SOURCE = 2;
	int RUNTIME_FILTER__VALUE_TYPE = 3;
	int RUNTIME_FILTER__MANDATORY = 4;
	int RUNTIME_FILTER_FEATURE_COUNT = 5;
	/**
	 * Declared before RUNTIME_SIMPLE_FILTER but given the higher ID, 6. Only the value counts, not
	 * where it is declared.
	 */
	int RUNTIME_PICKLIST_FILTER = 6;
	int RUNTIME_SIMPLE_FILTER = 5;

	int RUNTIME_SIMPLE_FILTER__NAME = DatasourcehistoricalPackage.RUNTIME_FILTER__NAME;
	int RUNTIME_SIMPLE_FILTER__LABEL = DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL;
	int RUNTIME_SIMPLE_FILTER__SOURCE = DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE;
	int RUNTIME_SIMPLE_FILTER__VALUE_TYPE = DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE;
	int RUNTIME_SIMPLE_FILTER__MANDATORY = DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY;
	/**
	 * The + 0 means the simple runtime filter adds no features, so its count equals
	 * RuntimeFilter's 5. The picklist filter below works the same way.
	 */
	int RUNTIME_SIMPLE_FILTER_FEATURE_COUNT = DatasourcehistoricalPackage.RUNTIME_FILTER_FEATURE_COUNT + 0;
	int RUNTIME_PICKLIST_FILTER__NAME = DatasourcehistoricalPackage.RUNTIME_FILTER__NAME;
	int RUNTIME_PICKLIST_FILTER__LABEL = DatasourcehistoricalPackage.RUNTIME_FILTER__LABEL;
	int RUNTIME_PICKLIST_FILTER__SOURCE = DatasourcehistoricalPackage.RUNTIME_FILTER__SOURCE;
	int RUNTIME_PICKLIST_FILTER__VALUE_TYPE = DatasourcehistoricalPackage.RUNTIME_FILTER__VALUE_TYPE;
	int RUNTIME_PICKLIST_FILTER__MANDATORY = DatasourcehistoricalPackage.RUNTIME_FILTER__MANDATORY;
	int RUNTIME_PICKLIST_FILTER_FEATURE_COUNT = DatasourcehistoricalPackage.RUNTIME_FILTER_FEATURE_COUNT + 0;
	/**
	 * FilterValueType has Type at 0 and Operator at 1. The simple, picklist and range value types
	 * all reuse these two IDs.
	 */
	int FILTER_VALUE_TYPE = 7;
	int FILTER_VALUE_TYPE__TYPE = 0;
	int FILTER_VALUE_TYPE__OPERATOR = 1;
	int FILTER_VALUE_TYPE_FEATURE_COUNT = 2;
	int SIMPLE_FILTER_VALUE_TYPE = 8;

	int SIMPLE_FILTER_VALUE_TYPE__TYPE = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE;
	int SIMPLE_FILTER_VALUE_TYPE__OPERATOR = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR;
	int SIMPLE_FILTER_VALUE_TYPE_FEATURE_COUNT = DatasourcehistoricalPackage.FILTER_VALUE_TYPE_FEATURE_COUNT + 0;
	int PICKLIST_FILTER_VALUE_TYPE = 9;

	int PICKLIST_FILTER_VALUE_TYPE__TYPE = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE;
	int PICKLIST_FILTER_VALUE_TYPE__OPERATOR = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR;
	/**
	 * The picklist value type adds Order at 2 + 0 = 2, raising its count to 3.
	 */
	int PICKLIST_FILTER_VALUE_TYPE__ORDER = DatasourcehistoricalPackage.FILTER_VALUE_TYPE_FEATURE_COUNT + 0;
	int PICKLIST_FILTER_VALUE_TYPE_FEATURE_COUNT = DatasourcehistoricalPackage.FILTER_VALUE_TYPE_FEATURE_COUNT + 1;
	int RANGE_FILTER_VALUE_TYPE = 10;

	int RANGE_FILTER_VALUE_TYPE__TYPE = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__TYPE;
	int RANGE_FILTER_VALUE_TYPE__OPERATOR = DatasourcehistoricalPackage.FILTER_VALUE_TYPE__OPERATOR;
	/**
	 * The range value type adds its Range reference at 2 as well. Order and Range share the number
	 * 2 but belong to different classes, so they never collide.
	 */
	int RANGE_FILTER_VALUE_TYPE__RANGE = DatasourcehistoricalPackage.FILTER_VALUE_TYPE_FEATURE_COUNT + 0;
	int RANGE_FILTER_VALUE_TYPE_FEATURE_COUNT = DatasourcehistoricalPackage.FILTER_VALUE_TYPE_FEATURE_COUNT + 1;
	/**
	 * FilterRange extends no other class here and numbers Label, Min and Max as 0, 1 and 2.
	 */
	int FILTER_RANGE = 11;
	int FILTER_RANGE__LABEL = 0;
	int FILTER_RANGE__MIN = 1;
	int FILTER_RANGE__MAX = 2;
	int FILTER_RANGE_FEATURE_COUNT = 3;
	/**
	 * HistoricalPredefinedInput numbers Value, Operator, ContextSelection and Source 0 to 3. Only
	 * Source has an accessor in this package.
	 */
	int HISTORICAL_PREDEFINED_INPUT = 12;

	int HISTORICAL_PREDEFINED_INPUT__VALUE = 0;
	int HISTORICAL_PREDEFINED_INPUT__OPERATOR = 1;
	int HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION = 2;
	int HISTORICAL_PREDEFINED_INPUT__SOURCE = 3;
	int HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT = 4;
	/**
	 * Each of the five typed predefined inputs (string, integer, float, date, boolean) copies all
	 * four parent IDs and adds none, so each count is 4 + 0 = 4.
	 */
	int HISTORICAL_STRING_PREDEFINED_INPUT = 13;

	int HISTORICAL_STRING_PREDEFINED_INPUT__VALUE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__VALUE;
	int HISTORICAL_STRING_PREDEFINED_INPUT__OPERATOR = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__OPERATOR;
	int HISTORICAL_STRING_PREDEFINED_INPUT__CONTEXT_SELECTION = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION;
	int HISTORICAL_STRING_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE;
	int HISTORICAL_STRING_PREDEFINED_INPUT_FEATURE_COUNT = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT + 0;
	int HISTORICAL_INTEGER_PREDEFINED_INPUT = 14;

	int HISTORICAL_INTEGER_PREDEFINED_INPUT__VALUE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__VALUE;
	int HISTORICAL_INTEGER_PREDEFINED_INPUT__OPERATOR = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__OPERATOR;
	int HISTORICAL_INTEGER_PREDEFINED_INPUT__CONTEXT_SELECTION = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION;
	int HISTORICAL_INTEGER_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE;
	int HISTORICAL_INTEGER_PREDEFINED_INPUT_FEATURE_COUNT = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT + 0;
	int HISTORICAL_FLOAT_PREDEFINED_INPUT = 15;

	int HISTORICAL_FLOAT_PREDEFINED_INPUT__VALUE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__VALUE;
	int HISTORICAL_FLOAT_PREDEFINED_INPUT__OPERATOR = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__OPERATOR;
	int HISTORICAL_FLOAT_PREDEFINED_INPUT__CONTEXT_SELECTION = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION;
	int HISTORICAL_FLOAT_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE;
	int HISTORICAL_FLOAT_PREDEFINED_INPUT_FEATURE_COUNT = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT + 0;
	int HISTORICAL_DATE_PREDEFINED_INPUT = 16;

	int HISTORICAL_DATE_PREDEFINED_INPUT__VALUE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__VALUE;
	int HISTORICAL_DATE_PREDEFINED_INPUT__OPERATOR = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__OPERATOR;
	int HISTORICAL_DATE_PREDEFINED_INPUT__CONTEXT_SELECTION = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION;
	int HISTORICAL_DATE_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE;
	int HISTORICAL_DATE_PREDEFINED_INPUT_FEATURE_COUNT = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT + 0;
	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT = 17;

	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT__VALUE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__VALUE;
	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT__OPERATOR = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__OPERATOR;
	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT__CONTEXT_SELECTION = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__CONTEXT_SELECTION;
	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT__SOURCE;
	int HISTORICAL_BOOLEAN_PREDEFINED_INPUT_FEATURE_COUNT = DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT_FEATURE_COUNT + 0;
	/**
	 * The enum IDs continue directly after the last EClass ID, 17. Enums have no feature
	 * constants.
	 */
	int DATASOURCE_RELATION_TYPE_ENUM = 18;
	int DATASOURCE_ENTITY_TYPE_ENUM = 19;
	int FILTER_VALUE_TYPE_ENUM = 20;
	int FILTER_ORDER_ENUM = 21;

	/**
	 * Each getter returns a metaobject of this package, and Literals stores what these same
	 * getters return. The ints above are IDs, while these return the objects themselves.
	 */
	EClass getHistoricalDatasource();

	/**
	 * Of the datasource getters, Description is the only attribute. The other ten return
	 * references.
	 */
	EAttribute getHistoricalDatasource_Description();

	EReference getHistoricalDatasource_RootEntity();

	EReference getHistoricalDatasource_DatasourceEntities();

	EReference getHistoricalDatasource_FirstCalculationLevel();

	EReference getHistoricalDatasource_DatasourceCalculations();

	EReference getHistoricalDatasource_SubscribedEvents();

	EReference getHistoricalDatasource_PredefinedFilters();

	EReference getHistoricalDatasource_RuntimeFilters();

	EReference getHistoricalDatasource_RuntimeAuditFilters();

	EReference getHistoricalDatasource_HistoricalDatasourceReference();

	EReference getHistoricalDatasource_DataServiceContracts();

	/**
	 * Features shared by entities and relation entities are reached through these DatasourceObject
	 * getters. The entity and relation-entity sections declare getters only for the features they
	 * add.
	 */
	EClass getDatasourceObject();

	EReference getDatasourceObject_Source();

	EAttribute getDatasourceObject_InstanceId();

	EAttribute getDatasourceObject_Path();

	EReference getDatasourceObject_Fields();

	EClass getDatasourceEntity();

	EAttribute getDatasourceEntity_ArtifactType();

	EReference getDatasourceEntity_ChildObjects();

	EClass getDatasourceRelationEntity();

	EReference getDatasourceRelationEntity_SourceRel();

	EAttribute getDatasourceRelationEntity_RelationType();

	EReference getDatasourceRelationEntity_SourceEntity();

	EReference getDatasourceRelationEntity_TargetEntity();

	EClass getRuntimeFilter();

	EAttribute getRuntimeFilter_Name();

	EAttribute getRuntimeFilter_Label();

	EReference getRuntimeFilter_Source();

	EReference getRuntimeFilter_ValueType();

	EAttribute getRuntimeFilter_Mandatory();

	/**
	 * Classes that add no features, like the simple and picklist runtime filters, expose only an
	 * EClass getter. The same holds for the simple filter value type and the typed predefined
	 * inputs.
	 */
	EClass getRuntimeSimpleFilter();

	EClass getRuntimePicklistFilter();

	EClass getFilterValueType();

	EAttribute getFilterValueType_Type();

	EAttribute getFilterValueType_Operator();

	EClass getSimpleFilterValueType();

	EClass getPicklistFilterValueType();

	/**
	 * Order is the only feature the picklist value type adds, matching the single offset ID 2
	 * above.
	 */
	EAttribute getPicklistFilterValueType_Order();

	EClass getRangeFilterValueType();

	EReference getRangeFilterValueType_Range();

	EClass getFilterRange();

	EAttribute getFilterRange_Label();

	EAttribute getFilterRange_Min();

	EAttribute getFilterRange_Max();

	EClass getHistoricalPredefinedInput();

	EAttribute getHistoricalPredefinedInput_Source();

	EClass getHistoricalStringPredefinedInput();

	EClass getHistoricalIntegerPredefinedInput();

	EClass getHistoricalFloatPredefinedInput();

	EClass getHistoricalDatePredefinedInput();

	EClass getHistoricalBooleanPredefinedInput();

	/**
	 * The four EEnum getters match classifier IDs 18 to 21 in declaration order.
	 */
	EEnum getDatasourceRelationTypeEnum();

	EEnum getDatasourceEntityTypeEnum();

	EEnum getFilterValueTypeEnum();

	EEnum getFilterOrderEnum();

	DatasourcehistoricalFactory getDatasourcehistoricalFactory();

	/**
	 * Each Literals constant is read once through eINSTANCE when Literals is first used, which
	 * forces the package to be built, and later reads are plain field reads. Names match the ID
	 * constants but the types differ. For example, Literals.DATASOURCE_ENTITY is an EClass, while
	 * DATASOURCE_ENTITY outside this interface is the int 2.
	 */
	public interface Literals
	{
		EClass HISTORICAL_DATASOURCE = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource();
		EAttribute HISTORICAL_DATASOURCE__DESCRIPTION = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_Description();
		EReference HISTORICAL_DATASOURCE__ROOT_ENTITY = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RootEntity();
		EReference HISTORICAL_DATASOURCE__DATASOURCE_ENTITIES = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_DatasourceEntities();
		EReference HISTORICAL_DATASOURCE__FIRST_CALCULATION_LEVEL = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_FirstCalculationLevel();
		EReference HISTORICAL_DATASOURCE__DATASOURCE_CALCULATIONS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_DatasourceCalculations();
		EReference HISTORICAL_DATASOURCE__SUBSCRIBED_EVENTS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_SubscribedEvents();
		EReference HISTORICAL_DATASOURCE__PREDEFINED_FILTERS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_PredefinedFilters();
		EReference HISTORICAL_DATASOURCE__RUNTIME_FILTERS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RuntimeFilters();
		EReference HISTORICAL_DATASOURCE__RUNTIME_AUDIT_FILTERS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_RuntimeAuditFilters();
		EReference HISTORICAL_DATASOURCE__HISTORICAL_DATASOURCE_REFERENCE = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_HistoricalDatasourceReference();
		EReference HISTORICAL_DATASOURCE__DATA_SERVICE_CONTRACTS = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatasource_DataServiceContracts();
		EClass DATASOURCE_OBJECT = DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject();
		EReference DATASOURCE_OBJECT__SOURCE = DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Source();
		EAttribute DATASOURCE_OBJECT__INSTANCE_ID = DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_InstanceId();
		EAttribute DATASOURCE_OBJECT__PATH = DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Path();
		EReference DATASOURCE_OBJECT__FIELDS = DatasourcehistoricalPackage.eINSTANCE.getDatasourceObject_Fields();
		EClass DATASOURCE_ENTITY = DatasourcehistoricalPackage.eINSTANCE.getDatasourceEntity();
		EAttribute DATASOURCE_ENTITY__ARTIFACT_TYPE = DatasourcehistoricalPackage.eINSTANCE.getDatasourceEntity_ArtifactType();
		EReference DATASOURCE_ENTITY__CHILD_OBJECTS = DatasourcehistoricalPackage.eINSTANCE.getDatasourceEntity_ChildObjects();
		EClass DATASOURCE_RELATION_ENTITY = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationEntity();
		EReference DATASOURCE_RELATION_ENTITY__SOURCE_REL = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationEntity_SourceRel();
		EAttribute DATASOURCE_RELATION_ENTITY__RELATION_TYPE = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationEntity_RelationType();
		EReference DATASOURCE_RELATION_ENTITY__SOURCE_ENTITY = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationEntity_SourceEntity();
		EReference DATASOURCE_RELATION_ENTITY__TARGET_ENTITY = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationEntity_TargetEntity();
		EClass RUNTIME_FILTER = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter();
		EAttribute RUNTIME_FILTER__NAME = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter_Name();
		EAttribute RUNTIME_FILTER__LABEL = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter_Label();
		EReference RUNTIME_FILTER__SOURCE = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter_Source();
		EReference RUNTIME_FILTER__VALUE_TYPE = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter_ValueType();
		EAttribute RUNTIME_FILTER__MANDATORY = DatasourcehistoricalPackage.eINSTANCE.getRuntimeFilter_Mandatory();
		/**
		 * Featureless classes, such as the two runtime filter subclasses, appear here only as an
		 * EClass literal.
		 */
		EClass RUNTIME_SIMPLE_FILTER = DatasourcehistoricalPackage.eINSTANCE.getRuntimeSimpleFilter();
		EClass RUNTIME_PICKLIST_FILTER = DatasourcehistoricalPackage.eINSTANCE.getRuntimePicklistFilter();
		EClass FILTER_VALUE_TYPE = DatasourcehistoricalPackage.eINSTANCE.getFilterValueType();
		EAttribute FILTER_VALUE_TYPE__TYPE = DatasourcehistoricalPackage.eINSTANCE.getFilterValueType_Type();
		EAttribute FILTER_VALUE_TYPE__OPERATOR = DatasourcehistoricalPackage.eINSTANCE.getFilterValueType_Operator();
		EClass SIMPLE_FILTER_VALUE_TYPE = DatasourcehistoricalPackage.eINSTANCE.getSimpleFilterValueType();
		EClass PICKLIST_FILTER_VALUE_TYPE = DatasourcehistoricalPackage.eINSTANCE.getPicklistFilterValueType();
		EAttribute PICKLIST_FILTER_VALUE_TYPE__ORDER = DatasourcehistoricalPackage.eINSTANCE.getPicklistFilterValueType_Order();
		EClass RANGE_FILTER_VALUE_TYPE = DatasourcehistoricalPackage.eINSTANCE.getRangeFilterValueType();
		EReference RANGE_FILTER_VALUE_TYPE__RANGE = DatasourcehistoricalPackage.eINSTANCE.getRangeFilterValueType_Range();
		EClass FILTER_RANGE = DatasourcehistoricalPackage.eINSTANCE.getFilterRange();
		EAttribute FILTER_RANGE__LABEL = DatasourcehistoricalPackage.eINSTANCE.getFilterRange_Label();
		EAttribute FILTER_RANGE__MIN = DatasourcehistoricalPackage.eINSTANCE.getFilterRange_Min();
		EAttribute FILTER_RANGE__MAX = DatasourcehistoricalPackage.eINSTANCE.getFilterRange_Max();
		/**
		 * Of HistoricalPredefinedInput's four features, only Source has a literal, matching the
		 * single accessor declared above.
		 */
		EClass HISTORICAL_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalPredefinedInput();
		EAttribute HISTORICAL_PREDEFINED_INPUT__SOURCE = DatasourcehistoricalPackage.eINSTANCE.getHistoricalPredefinedInput_Source();
		EClass HISTORICAL_STRING_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalStringPredefinedInput();
		EClass HISTORICAL_INTEGER_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalIntegerPredefinedInput();
		EClass HISTORICAL_FLOAT_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalFloatPredefinedInput();
		EClass HISTORICAL_DATE_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalDatePredefinedInput();
		EClass HISTORICAL_BOOLEAN_PREDEFINED_INPUT = DatasourcehistoricalPackage.eINSTANCE.getHistoricalBooleanPredefinedInput();
		/**
		 * The enum literals are read last, after every EClass, in the same order as their IDs 18
		 * to 21.
		 */
		EEnum DATASOURCE_RELATION_TYPE_ENUM = DatasourcehistoricalPackage.eINSTANCE.getDatasourceRelationTypeEnum();
		EEnum DATASOURCE_ENTITY_TYPE_ENUM = DatasourcehistoricalPackage.eINSTANCE.getDatasourceEntityTypeEnum();
		EEnum FILTER_VALUE_TYPE_ENUM = DatasourcehistoricalPackage.eINSTANCE.getFilterValueTypeEnum();
		EEnum FILTER_ORDER_ENUM = DatasourcehistoricalPackage.eINSTANCE.getFilterOrderEnum();
	}
}
