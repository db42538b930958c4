/*
 * Builds the Ecore metamodel for datasource aggregation and registers it under its namespace URI.
 * The model has a calculation level that holds calculation fields, two field subclasses
 * (aggregation and computed column) and two enums. init() is the entry point. It reuses or creates
 * the one package instance and forces the packages it depends on to load. It then runs
 * createPackageContents, which allocates the classes and features by ID constant, and
 * initializePackageContents, which names and types them, sets multiplicities, supertypes and enum
 * literals. Finally it freezes the package and stores it in the global registry. The feature
 * getters fetch features by list position, so they rely on the creation order in
 * createPackageContents.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationFunctionEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.common.CommonPackage;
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
public class DatasourceaggregationPackageImpl extends EPackageImpl implements DatasourceaggregationPackage {
   /**
    * Stays null until createPackageContents runs. The getters below return these fields directly,
    * so they return null before that point.
    */
   private EClass datasourceCalculationLevelEClass = null;

   private EClass calculationFieldEClass = null;

   private EClass aggregationFieldEClass = null;

   private EClass computedColumnFieldEClass = null;

   /**
    * The enum objects are created empty in createPackageContents and only get their literals in
    * initializePackageContents.
    */
   private EEnum aggregationFunctionEnumEEnum = null;

   private EEnum calculationTypeEnumEEnum = null;

   /**
    * Creates an instance of the model <b>Package</b> for the package namespace URI.
    * <p>Note: the correct way to create the package is via the static
    * factory method {@link #init init()}, which also performs
    * initialization of the package, or returns the registered package,
    * if one already exists.
    *
    * @see org.eclipse.emf.ecore.EPackage.Registry
    * @see #init()
    */
   private DatasourceaggregationPackageImpl() {
      // Binds the factory singleton as this package's factory instance, which is what lets
      // getDatasourceaggregationFactory cast getEFactoryInstance without a check.
      super("http://documentum.emc.com/artifact/datasourceaggregation", DatasourceaggregationFactory.eINSTANCE);
   }

   /**
    * Static, so it is shared across the class loader. Once true, every later call to init skips
    * building and returns whatever the registry holds for the namespace URI.
    */
   private static boolean isInited = false;

   /**
    * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
    *
    * @see #createPackageContents()
    * @see #initializePackageContents()
    */
   public static DatasourceaggregationPackage init() {
      // Fast path for repeat calls. It returns the registered package rather than the local
      // variable, since no reference to the instance is kept in a field.
      if (isInited) {
         return (DatasourceaggregationPackage) EPackage.Registry.INSTANCE
               .getEPackage("http://documentum.emc.com/artifact/datasourceaggregation");
      }

      // Obtain or create and register package
      DatasourceaggregationPackageImpl theDatasourceaggregationPackage =
            (DatasourceaggregationPackageImpl) (EPackage.Registry.INSTANCE
                  .get("http://documentum.emc.com/artifact/datasourceaggregation") instanceof DatasourceaggregationPackageImpl
                  ? EPackage.Registry.INSTANCE.get("http://documentum.emc.com/artifact/datasourceaggregation")
                  : new DatasourceaggregationPackageImpl());

      // Set before the dependent packages are touched, so a nested call to init made during that
      // step takes the early branch instead of building a second instance.
      isInited = true;

      // Obtain or create and register interdependencies
      AlertPackage.eINSTANCE.eClass();
      // Reading eINSTANCE forces these package classes to load and register, because
      // initializePackageContents looks them up in the registry. Alert supplies the supertype of
      // CalculationField and Datasourcecommon supplies the type of the source reference. Types and
      // Common are not touched here, yet they are also looked up later.
      DatasourcecommonPackage.eINSTANCE.eClass();

      // Create package meta-data objects
      theDatasourceaggregationPackage.createPackageContents();

      // Initialize created meta-data
      theDatasourceaggregationPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theDatasourceaggregationPackage.freeze();

      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put("http://documentum.emc.com/artifact/datasourceaggregation", theDatasourceaggregationPackage);
      // The returned package is frozen, so its metadata can no longer be edited.
      return theDatasourceaggregationPackage;
   }

   @Override
   public EClass getDatasourceCalculationLevel() {
      return datasourceCalculationLevelEClass;
   }

   @Override
   public EAttribute getDatasourceCalculationLevel_Label() {
      // Index 0 matches the first createEAttribute call for this class in createPackageContents.
      // Each index in these getters mirrors that call order, and a wrong index either returns the
      // wrong feature or fails the cast.
      return (EAttribute) datasourceCalculationLevelEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getDatasourceCalculationLevel_LevelIndex() {
      return (EAttribute) datasourceCalculationLevelEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getDatasourceCalculationLevel_CalculationFields() {
      // Position 2 is the first reference. The label and levelIndex attributes were created before
      // it.
      return (EReference) datasourceCalculationLevelEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EReference getDatasourceCalculationLevel_NextLevel() {
      return (EReference) datasourceCalculationLevelEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EReference getDatasourceCalculationLevel_PrevLevel() {
      return (EReference) datasourceCalculationLevelEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EClass getCalculationField() {
      return calculationFieldEClass;
   }

   @Override
   public EAttribute getCalculationField_Name() {
      // Indices 0 to 8 follow the order of the nine create calls for CalculationField, where
      // attributes and references are interleaved.
      return (EAttribute) calculationFieldEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getCalculationField_Label() {
      return (EAttribute) calculationFieldEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getCalculationField_DataType() {
      // Cast to EReference even though attributes sit on both sides of it, because dataType was
      // created as a reference in third position.
      return (EReference) calculationFieldEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getCalculationField_InstanceId() {
      return (EAttribute) calculationFieldEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getCalculationField_ColumnIndex() {
      return (EAttribute) calculationFieldEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getCalculationField_Excluded() {
      return (EAttribute) calculationFieldEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EReference getCalculationField_Source() {
      return (EReference) calculationFieldEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EReference getCalculationField_PrevCalculation() {
      return (EReference) calculationFieldEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EReference getCalculationField_NextCalculation() {
      return (EReference) calculationFieldEClass.getEStructuralFeatures().get(8);
   }

   @Override
   public EClass getAggregationField() {
      return aggregationFieldEClass;
   }

   @Override
   public EAttribute getAggregationField_Function() {
      // Starts at index 0 although AggregationField inherits CalculationField's features, because
      // getEStructuralFeatures lists only the features a class declares itself.
      return (EAttribute) aggregationFieldEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EClass getComputedColumnField() {
      return computedColumnFieldEClass;
   }

   @Override
   public EReference getComputedColumnField_Expression() {
      // Index 0 for the same reason: expression is the only feature ComputedColumnField declares
      // itself.
      return (EReference) computedColumnFieldEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EEnum getAggregationFunctionEnum() {
      return aggregationFunctionEnumEEnum;
   }

   @Override
   public EEnum getCalculationTypeEnum() {
      return calculationTypeEnumEEnum;
   }

   @Override
   public DatasourceaggregationFactory getDatasourceaggregationFactory() {
      // The cast depends on the constructor having passed the factory singleton to the superclass.
      return (DatasourceaggregationFactory) getEFactoryInstance();
   }

   /**
    * A per-instance guard, separate from the static isInited, so a direct second call does not
    * create duplicate classes.
    */
   private boolean isCreated = false;

   /**
    * Creates the meta-model objects for the package.  This method is
    * guarded to have no affect on any invocation but its first.
    */
   public void createPackageContents() {
      // Returns early on any call after the first, so metadata created earlier is never replaced.
      if (isCreated) {
         return;
      }
      isCreated = true;

      // Create classes and their features
      datasourceCalculationLevelEClass = createEClass(DATASOURCE_CALCULATION_LEVEL);
      // The order of these calls sets each feature's position in its class, which the index-based
      // getters read. For a calculation level that order is label 0, levelIndex 1,
      // calculationFields 2, nextLevel 3, prevLevel 4.
      createEAttribute(datasourceCalculationLevelEClass, DATASOURCE_CALCULATION_LEVEL__LABEL);
      createEAttribute(datasourceCalculationLevelEClass, DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX);
      createEReference(datasourceCalculationLevelEClass, DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS);
      createEReference(datasourceCalculationLevelEClass, DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL);
      createEReference(datasourceCalculationLevelEClass, DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL);

      calculationFieldEClass = createEClass(CALCULATION_FIELD);
      createEAttribute(calculationFieldEClass, CALCULATION_FIELD__NAME);
      createEAttribute(calculationFieldEClass, CALCULATION_FIELD__LABEL);
      // A reference placed between attributes. It takes position 2 because the getters count
      // attributes and references in a single list.
      createEReference(calculationFieldEClass, CALCULATION_FIELD__DATA_TYPE);
      createEAttribute(calculationFieldEClass, CALCULATION_FIELD__INSTANCE_ID);
      createEAttribute(calculationFieldEClass, CALCULATION_FIELD__COLUMN_INDEX);
      createEAttribute(calculationFieldEClass, CALCULATION_FIELD__EXCLUDED);
      createEReference(calculationFieldEClass, CALCULATION_FIELD__SOURCE);
      createEReference(calculationFieldEClass, CALCULATION_FIELD__PREV_CALCULATION);
      createEReference(calculationFieldEClass, CALCULATION_FIELD__NEXT_CALCULATION);

      aggregationFieldEClass = createEClass(AGGREGATION_FIELD);
      createEAttribute(aggregationFieldEClass, AGGREGATION_FIELD__FUNCTION);

      computedColumnFieldEClass = createEClass(COMPUTED_COLUMN_FIELD);
      createEReference(computedColumnFieldEClass, COMPUTED_COLUMN_FIELD__EXPRESSION);

      // Create enums
      aggregationFunctionEnumEEnum = createEEnum(AGGREGATION_FUNCTION_ENUM);
      // Both enums stay empty here. Their literals are added in initializePackageContents.
      calculationTypeEnumEEnum = createEEnum(CALCULATION_TYPE_ENUM);
   }

   private boolean isInitialized = false;

   /**
    * Complete the initialization of the package and its meta-model.  This
    * method is guarded to have no affect on any invocation but its first.
    */
   public void initializePackageContents() {
      // Guarded like createPackageContents, so supertypes and literals are not added twice.
      if (isInitialized) {
         return;
      }
      isInitialized = true;

      // Initialize package
      setName("datasourceaggregation");
      setNsPrefix("datasourceaggregation");
      // The same namespace URI as the constructor and init use for the registry, so lookups and
      // registration agree.
      setNsURI("http://documentum.emc.com/artifact/datasourceaggregation");

      // Obtain other dependent packages
      AlertPackage theAlertPackage = (AlertPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/alert");
      TypesPackage theTypesPackage = (TypesPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");
      // Registry lookups by namespace URI. Each package must already be registered, or the type
      // lookups further down have nothing to call on.
      DatasourcecommonPackage theDatasourcecommonPackage = (DatasourcecommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://documentum.emc.com/artifact/datasourcecommon");
      CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

      // Add supertypes to classes
      calculationFieldEClass.getESuperTypes().add(theAlertPackage.getAlertOutputSourceColumn());
      aggregationFieldEClass.getESuperTypes().add(getCalculationField());
      computedColumnFieldEClass.getESuperTypes().add(getAggregationField());

      // Initialize classes and features; add operations and parameters
      initEClass(datasourceCalculationLevelEClass, DatasourceCalculationLevel.class, "DatasourceCalculationLevel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Label is required (1..1) with an empty-string default, while levelIndex is optional (0..1)
      // with no default.
      initEAttribute(getDatasourceCalculationLevel_Label(), ecorePackage.getEString(), "label", "", 1, 1, DatasourceCalculationLevel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDatasourceCalculationLevel_LevelIndex(), ecorePackage.getEInt(), "levelIndex", null, 0, 1, DatasourceCalculationLevel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Upper bound -1 means unbounded. As a containment reference without proxy resolution, the
      // level owns its calculation fields, and a field added to another container leaves this
      // list.
      initEReference(getDatasourceCalculationLevel_CalculationFields(), this.getCalculationField(), null, "calculationFields", null, 0, -1, DatasourceCalculationLevel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // nextLevel and prevLevel are two separate non-containment references. The opposite argument
      // is null, so setting one does not update the other.
      initEReference(getDatasourceCalculationLevel_NextLevel(), this.getDatasourceCalculationLevel(), null, "nextLevel", null, 0, 1, DatasourceCalculationLevel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getDatasourceCalculationLevel_PrevLevel(), this.getDatasourceCalculationLevel(), null, "prevLevel", null, 0, 1, DatasourceCalculationLevel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(calculationFieldEClass, CalculationField.class, "CalculationField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getCalculationField_Name(), ecorePackage.getEString(), "name", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getCalculationField_Label(), ecorePackage.getEString(), "label", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The data type is contained by the field and is required, so every calculation field holds
      // exactly one attribute data type of its own.
      initEReference(getCalculationField_DataType(), theTypesPackage.getAttributeDataType(), null, "dataType", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getCalculationField_InstanceId(), ecorePackage.getEString(), "instanceId", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getCalculationField_ColumnIndex(), ecorePackage.getEInt(), "columnIndex", null, 0, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The default is the literal "false", which is converted to a boolean for the EBoolean type.
      // The attribute is required (1..1).
      initEAttribute(getCalculationField_Excluded(), ecorePackage.getEBoolean(), "excluded", "false", 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getCalculationField_Source(), theDatasourcecommonPackage.getDatasourceCommonField(), null, "source", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // prevCalculation is required (1..1) while nextCalculation allows any number (0..-1). No
      // opposite is declared, so the two links are kept in step only by whoever sets them.
      initEReference(getCalculationField_PrevCalculation(), this.getCalculationField(), null, "prevCalculation", null, 1, 1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getCalculationField_NextCalculation(), this.getCalculationField(), null, "nextCalculation", null, 0, -1, CalculationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The same one-result getCalculationType operation is declared on all three field classes,
      // each returning a CalculationTypeEnum value.
      addEOperation(calculationFieldEClass, this.getCalculationTypeEnum(), "getCalculationType", 1, 1, IS_UNIQUE, IS_ORDERED);

      initEClass(aggregationFieldEClass, AggregationField.class, "AggregationField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The default literal "None" is resolved against the literals of AggregationFunctionEnum
      // added below, so it must stay consistent with them.
      initEAttribute(getAggregationField_Function(), this.getAggregationFunctionEnum(), "function", "None", 1, 1, AggregationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      addEOperation(aggregationFieldEClass, this.getCalculationTypeEnum(), "getCalculationType", 1, 1, IS_UNIQUE, IS_ORDERED);

      initEClass(computedColumnFieldEClass, ComputedColumnField.class, "ComputedColumnField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The expression is contained and required, so a computed column owns exactly one Expression
      // from the common package.
      initEReference(getComputedColumnField_Expression(), theCommonPackage.getExpression(), null, "expression", null, 1, 1, ComputedColumnField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      addEOperation(computedColumnFieldEClass, this.getCalculationTypeEnum(), "getCalculationType", 1, 1, IS_UNIQUE, IS_ORDERED);

      // Initialize enums and add enum literals
      initEEnum(aggregationFunctionEnumEEnum, AggregationFunctionEnum.class, "AggregationFunctionEnum");
      // Each literal takes its name, value and literal string from the Java enum constant. The
      // order of the calls sets the order of the literals in the EEnum.
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.NONE);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.GROUP_BY);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.COUNT);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.SUM);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.MAX);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.MIN);
      addEEnumLiteral(aggregationFunctionEnumEEnum, AggregationFunctionEnum.AVERAGE);

      initEEnum(calculationTypeEnumEEnum, CalculationTypeEnum.class, "CalculationTypeEnum");
      // One literal for each of the three field classes, matching the three getCalculationType
      // declarations above.
      addEEnumLiteral(calculationTypeEnumEEnum, CalculationTypeEnum.CALCULATION);
      addEEnumLiteral(calculationTypeEnumEEnum, CalculationTypeEnum.AGGREGATION);
      // After the last literal the package is placed in a resource named by its namespace URI, so
      // references to its classes can be resolved.
      addEEnumLiteral(calculationTypeEnumEEnum, CalculationTypeEnum.COMPUTED);

      // Create resource
      createResource("http://documentum.emc.com/artifact/datasourceaggregation");
   }

}
