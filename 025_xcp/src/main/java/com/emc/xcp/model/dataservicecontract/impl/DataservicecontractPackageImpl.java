/*
 * Builds and registers the Ecore metadata for the data service contract model: contract classes,
 * their input and output elements, facets, action types and runtime configuration, plus two enums.
 * The entry point is init. It finds or constructs the package instance and makes sure the artifact
 * and types packages it refers to are loaded. It then runs createPackageContents, which makes
 * empty classes and features, and initializePackageContents, which fills in names, supertypes,
 * types, bounds, keys, operations and enum literals. The getters return fields set during creation
 * and pick features by their position in each class's own feature list, so they depend on the
 * order of the create calls. Each phase runs once behind its own flag, and at the end the package
 * is frozen and put in the global registry under its namespace URI.
 */
package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.EnumTypeEntry;
import com.emc.xcp.model.dataservicecontract.EnumTypeFacet;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.FacetType;
import com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet;
import com.emc.xcp.model.dataservicecontract.Frequency;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.LeafElement;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.dataservicecontract.SelectorActionType;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DataservicecontractPackageImpl extends EPackageImpl implements DataservicecontractPackage
{
  /**
   * Each classifier field stays null until createPackageContents assigns it, and the matching
   * getter returns it unchanged, so a getter called before init has run yields null.
   */
  private EClass dataServiceContractEClass = null;

  private EClass dataSourceContractEClass = null;

  private EClass dataActionContractEClass = null;

  private EClass elementEClass = null;

  private EClass leafElementEClass = null;

  private EClass attributeElementEClass = null;

  private EClass idElementEClass = null;

  private EClass referenceElementEClass = null;

  private EClass structureElementEClass = null;

  private EClass arrayElementEClass = null;

  private EClass actionTypeEClass = null;

  private EClass facetEClass = null;

  private EClass facetTypeEClass = null;

  private EClass attributeDataTypeFacetEClass = null;

  private EClass fixedDateTypeFacetEClass = null;

  private EClass enumTypeFacetEClass = null;

  private EClass enumTypeEntryEClass = null;

  private EClass relateActionTypeEClass = null;

  private EClass actionContractEClass = null;

  private EClass selectorActionTypeEClass = null;

  private EClass runtimeConfigurationEClass = null;

  /**
   * The two enum classifiers are created alongside the classes but only receive their literals
   * near the end of initializePackageContents.
   */
  private EEnum actionTypeValueEEnum = null;

  private EEnum frequencyEEnum = null;

  /**
   * <p>Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.</p>
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.</p>
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private DataservicecontractPackageImpl()
  {
    // The factory passed here is the one getDataservicecontractFactory later returns, cast back to
    // its generated interface.
    super("http://xcp.emc.com/DataserviceContract", DataservicecontractFactory.eINSTANCE);
  }

  /**
   * This flag reflects whether the package has been initialized or not.
   * @see #init()
   */
  private static boolean isInited = false;

  /**
   * <p>This static initialization method ensures that the <b>Package</b> static package instance 
   * is created and registered, along with all of the packages it depends on.</p>
   */
  public static DataservicecontractPackage init()
  {
    // Once the flag is set, every later call, including a nested one made while dependencies below
    // are still loading, looks the package up by namespace URI instead of building it again.
    if (isInited) return (DataservicecontractPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/DataserviceContract");

    // Obtain or create and register package
    DataservicecontractPackageImpl theDataservicecontractPackage = (DataservicecontractPackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/DataserviceContract") instanceof DataservicecontractPackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/DataserviceContract") : new DataservicecontractPackageImpl());

    // The flag is raised before the dependency packages are touched, so if loading one of them
    // leads back into init, that call returns at the check above rather than re-entering creation.
    isInited = true;

    // Initialize simple dependencies
    ArtifactPackage.eINSTANCE.eClass();
    // Calling eClass on each dependency forces that package to initialize, so the DataModel,
    // AttributeDataType and ValueType classifiers taken from them exist when this package's
    // supertypes and feature types are wired up.
    TypesPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theDataservicecontractPackage.createPackageContents();

    // Initialize created meta-data
    theDataservicecontractPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDataservicecontractPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://xcp.emc.com/DataserviceContract", theDataservicecontractPackage);
    // Every caller receives this one instance; the put replaces whatever the registry held under
    // the URI, such as a descriptor, with the finished package.
    return theDataservicecontractPackage;
  }

  @Override
  public EClass getDataServiceContract()
  {
    return dataServiceContractEClass;
  }

  @Override
  public EAttribute getDataServiceContract_ImplCategoryId()
  {
    // Index 0 because implCategoryId is the only feature DataServiceContract creates itself;
    // getEStructuralFeatures lists local features only, so the five inherited ActionContract
    // features do not shift it.
    return (EAttribute)dataServiceContractEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getDataSourceContract()
  {
    return dataSourceContractEClass;
  }

  @Override
  public EReference getDataSourceContract_Facets()
  {
    return (EReference)dataSourceContractEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getDataSourceContract_ActionType()
  {
    // facets is at index 0 and actionType at 1 because createPackageContents creates them in that
    // order; swapping those two calls would make each getter return the other feature and fail its
    // cast.
    return (EReference)dataSourceContractEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getDataActionContract()
  {
    return dataActionContractEClass;
  }

  @Override
  public EReference getDataActionContract_ActionType()
  {
    // This is DataActionContract's own actionType reference, a separate feature object from
    // DataSourceContract's, even though both share the name and target type.
    return (EReference)dataActionContractEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getElement()
  {
    return elementEClass;
  }

  @Override
  public EAttribute getElement_Name()
  {
    // Element's local features are name, label, required and refDataSourceContract at indexes 0 to
    // 3, following creation order; subclasses start their own local lists at 0 again.
    return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getElement_Label()
  {
    return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getElement_Required()
  {
    return (EAttribute)elementEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getElement_RefDataSourceContract()
  {
    return (EReference)elementEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getLeafElement()
  {
    return leafElementEClass;
  }

  @Override
  public EClass getAttributeElement()
  {
    return attributeElementEClass;
  }

  @Override
  public EReference getAttributeElement_AttributeType()
  {
    // The local list mixes references and attributes in creation order: attributeType, a
    // reference, sits at 0 and the three boolean attributes follow at 1 to 3, so each cast here
    // must match the kind created at that position or a ClassCastException results.
    return (EReference)attributeElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getAttributeElement_Sortable()
  {
    return (EAttribute)attributeElementEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getAttributeElement_Repeating()
  {
    return (EAttribute)attributeElementEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getAttributeElement_Hidden()
  {
    return (EAttribute)attributeElementEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getIdElement()
  {
    return idElementEClass;
  }

  @Override
  public EClass getReferenceElement()
  {
    return referenceElementEClass;
  }

  @Override
  public EReference getReferenceElement_DataModel()
  {
    return (EReference)referenceElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getStructureElement()
  {
    return structureElementEClass;
  }

  @Override
  public EReference getStructureElement_Elements()
  {
    return (EReference)structureElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getArrayElement()
  {
    return arrayElementEClass;
  }

  @Override
  public EReference getArrayElement_Item()
  {
    return (EReference)arrayElementEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getActionType()
  {
    return actionTypeEClass;
  }

  @Override
  public EAttribute getActionType_Type()
  {
    // The attribute is typed by the ActionTypeValue enum in initializePackageContents, so its
    // values are the literals added near the end of that method.
    return (EAttribute)actionTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getFacet()
  {
    return facetEClass;
  }

  @Override
  public EReference getFacet_FacetType()
  {
    // Facet inherits name and the other Element features, but its local list holds only facetType.
    return (EReference)facetEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getFacetType()
  {
    return facetTypeEClass;
  }

  @Override
  public EClass getAttributeDataTypeFacet()
  {
    return attributeDataTypeFacetEClass;
  }

  @Override
  public EReference getAttributeDataTypeFacet_AttributeType()
  {
    return (EReference)attributeDataTypeFacetEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getFixedDateTypeFacet()
  {
    return fixedDateTypeFacetEClass;
  }

  @Override
  public EAttribute getFixedDateTypeFacet_Frequency()
  {
    return (EAttribute)fixedDateTypeFacetEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getEnumTypeFacet()
  {
    return enumTypeFacetEClass;
  }

  @Override
  public EReference getEnumTypeFacet_Type()
  {
    return (EReference)enumTypeFacetEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getEnumTypeFacet_Entries()
  {
    return (EReference)enumTypeFacetEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getEnumTypeEntry()
  {
    return enumTypeEntryEClass;
  }

  @Override
  public EAttribute getEnumTypeEntry_Value()
  {
    return (EAttribute)enumTypeEntryEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getEnumTypeEntry_Label()
  {
    return (EAttribute)enumTypeEntryEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getRelateActionType()
  {
    return relateActionTypeEClass;
  }

  @Override
  public EReference getRelateActionType_Target()
  {
    return (EReference)relateActionTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getActionContract()
  {
    return actionContractEClass;
  }

  @Override
  public EAttribute getActionContract_Description()
  {
    return (EAttribute)actionContractEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getActionContract_Inputs()
  {
    return (EReference)actionContractEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getActionContract_Outputs()
  {
    return (EReference)actionContractEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getActionContract_PrimaryElement()
  {
    // primaryElement is the fourth feature ActionContract creates, hence index 3; runtimeConfig
    // follows at 4.
    return (EReference)actionContractEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getActionContract_RuntimeConfig()
  {
    return (EReference)actionContractEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EClass getRuntimeConfiguration()
  {
    return runtimeConfigurationEClass;
  }

  @Override
  public EAttribute getRuntimeConfiguration_Linkrel()
  {
    // RuntimeConfiguration's features are created last, after the enums, but indexes count only
    // within this class: linkrel 0, extendedFrom 1, xcpModelType 2, actionId 3.
    return (EAttribute)runtimeConfigurationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getRuntimeConfiguration_ExtendedFrom()
  {
    return (EAttribute)runtimeConfigurationEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getRuntimeConfiguration_XcpModelType()
  {
    return (EAttribute)runtimeConfigurationEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getRuntimeConfiguration_ActionId()
  {
    return (EAttribute)runtimeConfigurationEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getSelectorActionType()
  {
    return selectorActionTypeEClass;
  }

  @Override
  public EReference getSelectorActionType_Target()
  {
    return (EReference)selectorActionTypeEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EEnum getActionTypeValue()
  {
    return actionTypeValueEEnum;
  }

  @Override
  public EEnum getFrequency()
  {
    return frequencyEEnum;
  }

  @Override
  public DataservicecontractFactory getDataservicecontractFactory()
  {
    // The cast holds because the private constructor passes DataservicecontractFactory.eINSTANCE,
    // as long as nothing later replaces the factory instance.
    return (DataservicecontractFactory)getEFactoryInstance();
  }

  /**
   * Instance flag guarding the first phase, separate from the static isInited flag that init uses.
   */
  private boolean isCreated = false;

  public void createPackageContents()
  {
    // Returning early keeps a second call from creating a fresh set of classes and overwriting the
    // fields that the getters and initializePackageContents read.
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features (class and feature ids)
    actionContractEClass = createEClass(ACTION_CONTRACT);
    // ActionContract's own features get ids 5 to 9, after those it inherits. DataServiceContract
    // then adds id 10, and each of its two subclasses adds one feature with id 11.
    createEAttribute(actionContractEClass, ACTION_CONTRACT__DESCRIPTION);
    createEReference(actionContractEClass, ACTION_CONTRACT__INPUTS);
    createEReference(actionContractEClass, ACTION_CONTRACT__OUTPUTS);
    createEReference(actionContractEClass, ACTION_CONTRACT__PRIMARY_ELEMENT);
    createEReference(actionContractEClass, ACTION_CONTRACT__RUNTIME_CONFIG);

    // Only ids are assigned in this method; names, supertypes, feature types and bounds stay unset
    // until initializePackageContents, so these classes are incomplete on their own.
    dataServiceContractEClass = createEClass(DATA_SERVICE_CONTRACT);
    createEAttribute(dataServiceContractEClass, DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID);

    dataSourceContractEClass = createEClass(DATA_SOURCE_CONTRACT);
    createEReference(dataSourceContractEClass, DATA_SOURCE_CONTRACT__FACETS);
    createEReference(dataSourceContractEClass, DATA_SOURCE_CONTRACT__ACTION_TYPE);

    dataActionContractEClass = createEClass(DATA_ACTION_CONTRACT);
    // Both DataSourceContract and DataActionContract use id 11, which is allowed because they are
    // sibling classes. Each extends DataServiceContract (ids 5 to 10) and adds its own single
    // feature.
    createEReference(dataActionContractEClass, DATA_ACTION_CONTRACT__ACTION_TYPE);

    // Element is created after the contract classes even though ActionContract's inputs refer to
    // it; that works because links between classes are made only in the second phase, when every
    // class exists.
    elementEClass = createEClass(ELEMENT);
    createEAttribute(elementEClass, ELEMENT__NAME);
    createEAttribute(elementEClass, ELEMENT__LABEL);
    createEAttribute(elementEClass, ELEMENT__REQUIRED);
    createEReference(elementEClass, ELEMENT__REF_DATA_SOURCE_CONTRACT);

    // LeafElement and IdElement declare no features of their own; they only add levels to the
    // Element hierarchy built in initializePackageContents.
    leafElementEClass = createEClass(LEAF_ELEMENT);

    attributeElementEClass = createEClass(ATTRIBUTE_ELEMENT);
    createEReference(attributeElementEClass, ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE);
    createEAttribute(attributeElementEClass, ATTRIBUTE_ELEMENT__SORTABLE);
    createEAttribute(attributeElementEClass, ATTRIBUTE_ELEMENT__REPEATING);
    createEAttribute(attributeElementEClass, ATTRIBUTE_ELEMENT__HIDDEN);

    idElementEClass = createEClass(ID_ELEMENT);

    referenceElementEClass = createEClass(REFERENCE_ELEMENT);
    createEReference(referenceElementEClass, REFERENCE_ELEMENT__DATA_MODEL);

    structureElementEClass = createEClass(STRUCTURE_ELEMENT);
    createEReference(structureElementEClass, STRUCTURE_ELEMENT__ELEMENTS);

    arrayElementEClass = createEClass(ARRAY_ELEMENT);
    createEReference(arrayElementEClass, ARRAY_ELEMENT__ITEM);

    actionTypeEClass = createEClass(ACTION_TYPE);
    createEAttribute(actionTypeEClass, ACTION_TYPE__TYPE);

    facetEClass = createEClass(FACET);
    createEReference(facetEClass, FACET__FACET_TYPE);

    // FacetType likewise has no features; it becomes the common supertype of the three facet type
    // classes created next.
    facetTypeEClass = createEClass(FACET_TYPE);

    attributeDataTypeFacetEClass = createEClass(ATTRIBUTE_DATA_TYPE_FACET);
    createEReference(attributeDataTypeFacetEClass, ATTRIBUTE_DATA_TYPE_FACET__ATTRIBUTE_TYPE);

    fixedDateTypeFacetEClass = createEClass(FIXED_DATE_TYPE_FACET);
    createEAttribute(fixedDateTypeFacetEClass, FIXED_DATE_TYPE_FACET__FREQUENCY);

    enumTypeFacetEClass = createEClass(ENUM_TYPE_FACET);
    createEReference(enumTypeFacetEClass, ENUM_TYPE_FACET__TYPE);
    createEReference(enumTypeFacetEClass, ENUM_TYPE_FACET__ENTRIES);

    enumTypeEntryEClass = createEClass(ENUM_TYPE_ENTRY);
    createEAttribute(enumTypeEntryEClass, ENUM_TYPE_ENTRY__VALUE);
    createEAttribute(enumTypeEntryEClass, ENUM_TYPE_ENTRY__LABEL);

    relateActionTypeEClass = createEClass(RELATE_ACTION_TYPE);
    createEReference(relateActionTypeEClass, RELATE_ACTION_TYPE__TARGET);

    selectorActionTypeEClass = createEClass(SELECTOR_ACTION_TYPE);
    createEReference(selectorActionTypeEClass, SELECTOR_ACTION_TYPE__TARGET);

    // Create enums
    actionTypeValueEEnum = createEEnum(ACTION_TYPE_VALUE);
    // Classifiers are appended to the package in call order, so the enums sit between
    // SelectorActionType and RuntimeConfiguration in the package's classifier list.
    frequencyEEnum = createEEnum(FREQUENCY);

    runtimeConfigurationEClass = createEClass(RUNTIME_CONFIGURATION);
    createEAttribute(runtimeConfigurationEClass, RUNTIME_CONFIGURATION__LINKREL);
    createEAttribute(runtimeConfigurationEClass, RUNTIME_CONFIGURATION__EXTENDED_FROM);
    createEAttribute(runtimeConfigurationEClass, RUNTIME_CONFIGURATION__XCP_MODEL_TYPE);
    createEAttribute(runtimeConfigurationEClass, RUNTIME_CONFIGURATION__ACTION_ID);
  }

  /**
   * Guards the second phase the same way isCreated guards the first.
   */
  private boolean isInitialized = false;

  public void initializePackageContents()
  {
    // A repeated call must return here because the supertype and key lists below are appended to
    // and would otherwise gain duplicate entries.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("dataservicecontract");
    setNsPrefix("nsDataserviceContract");
    // The URI set here is the same one used by the constructor and by init; the prefix qualifies
    // this model's elements in serialized documents.
    setNsURI("http://xcp.emc.com/DataserviceContract");

    // Obtain other dependent packages
    ArtifactPackage theArtifactPackage = (ArtifactPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.emc.xcp.builder/artifactmodel");
    // Both dependency packages are fetched by namespace URI; init has already forced them to load,
    // so these lookups find built packages.
    TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");

    // Add supertypes to classes
    actionContractEClass.getESuperTypes().add(theArtifactPackage.getDataModel());
    // ActionContract extends the artifact model's DataModel, so every contract is also a data
    // model; DataServiceContract extends ActionContract, and DataSourceContract and
    // DataActionContract both extend DataServiceContract.
    dataServiceContractEClass.getESuperTypes().add(this.getActionContract());
    dataSourceContractEClass.getESuperTypes().add(this.getDataServiceContract());
    dataActionContractEClass.getESuperTypes().add(this.getDataServiceContract());
    // LeafElement, ReferenceElement, StructureElement, ArrayElement and Facet extend Element
    // directly, AttributeElement extends LeafElement and IdElement extends AttributeElement, so an
    // IdElement carries name, label, required, refDataSourceContract, attributeType and the three
    // flags.
    leafElementEClass.getESuperTypes().add(this.getElement());
    attributeElementEClass.getESuperTypes().add(this.getLeafElement());
    idElementEClass.getESuperTypes().add(this.getAttributeElement());
    referenceElementEClass.getESuperTypes().add(this.getElement());
    structureElementEClass.getESuperTypes().add(this.getElement());
    arrayElementEClass.getESuperTypes().add(this.getElement());
    // Facet being an Element is what lets Element's name serve as the key of the facets list
    // further down.
    facetEClass.getESuperTypes().add(this.getElement());
    attributeDataTypeFacetEClass.getESuperTypes().add(this.getFacetType());
    fixedDateTypeFacetEClass.getESuperTypes().add(this.getFacetType());
    enumTypeFacetEClass.getESuperTypes().add(this.getFacetType());
    // RelateActionType and SelectorActionType extend ActionType, so both carry the required type
    // attribute alongside their own target.
    relateActionTypeEClass.getESuperTypes().add(this.getActionType());
    selectorActionTypeEClass.getESuperTypes().add(this.getActionType());

    // Initialize classes and features; add operations and parameters
    initEClass(actionContractEClass, ActionContract.class, "ActionContract", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // description is an optional string with no default and is not transient, so it is saved with
    // the model.
    initEAttribute(getActionContract_Description(), ecorePackage.getEString(), "description", null, 0, 1, ActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // inputs contains any Element with bounds 0 and -1, meaning unbounded; contained elements are
    // owned by the contract and are removed or moved with it.
    initEReference(getActionContract_Inputs(), this.getElement(), null, "inputs", null, 0, -1, ActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Adding Element's name as the key lets entries in inputs be identified by name rather than
    // list position.
    getActionContract_Inputs().getEKeys().add(this.getElement_Name());
    initEReference(getActionContract_Outputs(), this.getElement(), null, "outputs", null, 0, -1, ActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    getActionContract_Outputs().getEKeys().add(this.getElement_Name());
    // primaryElement has bounds 1..1, so validation reports a contract without one; its type is
    // ReferenceElement, the element kind that points at a data model.
    initEReference(getActionContract_PrimaryElement(), this.getReferenceElement(), null, "primaryElement", null, 1, 1, ActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getActionContract_RuntimeConfig(), this.getRuntimeConfiguration(), null, "runtimeConfig", null, 0, 1, ActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // These operations are recorded as signatures only: getOutputElement takes a name and returns
    // an Element, the add operations take a name and a ValueType, and the remove operations return
    // a boolean.
    EOperation op = addEOperation(actionContractEClass, this.getElement(), "getOutputElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(actionContractEClass, this.getAttributeElement(), "addInputElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, theTypesPackage.getValueType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(actionContractEClass, this.getAttributeElement(), "addOutputElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, theTypesPackage.getValueType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(actionContractEClass, ecorePackage.getEBoolean(), "removeInputElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(actionContractEClass, ecorePackage.getEBoolean(), "removeOuputElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

    // addOutputArrayElement takes an Element as its item, matching ArrayElement's single item
    // reference, and returns the ArrayElement.
    op = addEOperation(actionContractEClass, this.getArrayElement(), "addOutputArrayElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getElement(), "item", 0, 1, IS_UNIQUE, IS_ORDERED);

    // DataServiceContract is abstract, so only its two subclasses can be instantiated through the
    // factory; it adds just the optional implCategoryId string.
    initEClass(dataServiceContractEClass, DataServiceContract.class, "DataServiceContract", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getDataServiceContract_ImplCategoryId(), ecorePackage.getEString(), "implCategoryId", null, 0, 1, DataServiceContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(dataSourceContractEClass, DataSourceContract.class, "DataSourceContract", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // facets contains Facet objects keyed on Element's name, which Facet inherits.
    initEReference(getDataSourceContract_Facets(), this.getFacet(), null, "facets", null, 0, -1, DataSourceContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    getDataSourceContract_Facets().getEKeys().add(this.getElement_Name());
    initEReference(getDataSourceContract_ActionType(), this.getActionType(), null, "actionType", null, 0, 1, DataSourceContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(dataActionContractEClass, DataActionContract.class, "DataActionContract", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Unlike DataSourceContract's optional actionType, this one has lower bound 1, so validation
    // reports a data action contract without an action type.
    initEReference(getDataActionContract_ActionType(), this.getActionType(), null, "actionType", null, 1, 1, DataActionContract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Element and LeafElement are flagged both abstract and interface, so they have no instances
    // of their own and only define features their subtypes share.
    initEClass(elementEClass, Element.class, "Element", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // name and label have lower bound 1; required is optional and, as an EBoolean with no default
    // literal, reads false until set.
    initEAttribute(getElement_Name(), ecorePackage.getEString(), "name", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getElement_Label(), ecorePackage.getEString(), "label", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getElement_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // refDataSourceContract is a cross-reference, not containment, and resolves proxies, so it can
    // point at a DataSourceContract in another resource, loaded on first access.
    initEReference(getElement_RefDataSourceContract(), this.getDataSourceContract(), null, "refDataSourceContract", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(leafElementEClass, LeafElement.class, "LeafElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(attributeElementEClass, AttributeElement.class, "AttributeElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // attributeType contains its AttributeDataType with bounds 1..1, so each attribute element
    // owns its own type object, unlike AttributeDataTypeFacet below, which only refers to one.
    initEReference(getAttributeElement_AttributeType(), theTypesPackage.getAttributeDataType(), null, "attributeType", null, 1, 1, AttributeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAttributeElement_Sortable(), ecorePackage.getEBoolean(), "sortable", null, 0, 1, AttributeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAttributeElement_Repeating(), ecorePackage.getEBoolean(), "repeating", null, 0, 1, AttributeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // hidden is the only attribute in this package given an explicit default literal, "false";
    // sortable and repeating have none and take the EBoolean default.
    initEAttribute(getAttributeElement_Hidden(), ecorePackage.getEBoolean(), "hidden", "false", 0, 1, AttributeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(idElementEClass, IdElement.class, "IdElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(referenceElementEClass, ReferenceElement.class, "ReferenceElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // dataModel refers to an artifact DataModel without owning it and resolves proxies, so the
    // referenced model may live in a separate resource.
    initEReference(getReferenceElement_DataModel(), theArtifactPackage.getDataModel(), null, "dataModel", null, 0, 1, ReferenceElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(structureElementEClass, StructureElement.class, "StructureElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getStructureElement_Elements(), this.getElement(), null, "elements", null, 0, -1, StructureElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Child elements are keyed by name, the same way as the contract's inputs and outputs.
    getStructureElement_Elements().getEKeys().add(this.getElement_Name());

    op = addEOperation(structureElementEClass, this.getElement(), "getElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(structureElementEClass, this.getAttributeElement(), "addChildElement", 0, 1, IS_UNIQUE, IS_ORDERED);
    // Both parameters of addChildElement have lower bound 1, whereas the contract's add operations
    // declare theirs 0..1.
    addEParameter(op, ecorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, theTypesPackage.getValueType(), "type", 1, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(arrayElementEClass, ArrayElement.class, "ArrayElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // item is required and contained, and its type is the abstract Element, so an array's item may
    // be a structure or another array, giving nested shapes.
    initEReference(getArrayElement_Item(), this.getElement(), null, "item", null, 1, 1, ArrayElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(actionTypeEClass, ActionType.class, "ActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getActionType_Type(), this.getActionTypeValue(), "type", null, 1, 1, ActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(facetEClass, Facet.class, "Facet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // facetType is optional and contained; FacetType is abstract, so any value set is one of the
    // three facet type subclasses.
    initEReference(getFacet_FacetType(), this.getFacetType(), null, "facetType", null, 0, 1, Facet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(facetTypeEClass, FacetType.class, "FacetType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(attributeDataTypeFacetEClass, AttributeDataTypeFacet.class, "AttributeDataTypeFacet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Unlike AttributeElement's attributeType, this reference is non-containment with proxy
    // resolution, so the facet points at a data type owned elsewhere.
    initEReference(getAttributeDataTypeFacet_AttributeType(), theTypesPackage.getAttributeDataType(), null, "attributeType", null, 0, 1, AttributeDataTypeFacet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(fixedDateTypeFacetEClass, FixedDateTypeFacet.class, "FixedDateTypeFacet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFixedDateTypeFacet_Frequency(), this.getFrequency(), "frequency", null, 0, 1, FixedDateTypeFacet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(enumTypeFacetEClass, EnumTypeFacet.class, "EnumTypeFacet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // type contains a PrimitiveAttributeDataType from the types package; entries contains the enum
    // entries, keyed below by their value rather than by label.
    initEReference(getEnumTypeFacet_Type(), theTypesPackage.getPrimitiveAttributeDataType(), null, "type", null, 0, 1, EnumTypeFacet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getEnumTypeFacet_Entries(), this.getEnumTypeEntry(), null, "entries", null, 0, -1, EnumTypeFacet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    getEnumTypeFacet_Entries().getEKeys().add(this.getEnumTypeEntry_Value());

    initEClass(enumTypeEntryEClass, EnumTypeEntry.class, "EnumTypeEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // value and label are both required strings.
    initEAttribute(getEnumTypeEntry_Value(), ecorePackage.getEString(), "value", null, 1, 1, EnumTypeEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEnumTypeEntry_Label(), ecorePackage.getEString(), "label", null, 1, 1, EnumTypeEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(relateActionTypeEClass, RelateActionType.class, "RelateActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both action type subclasses point at an artifact DataModel through a non-containment,
    // proxy-resolving target, so the target model is not owned by the action type.
    initEReference(getRelateActionType_Target(), theArtifactPackage.getDataModel(), null, "target", null, 0, 1, RelateActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(selectorActionTypeEClass, SelectorActionType.class, "SelectorActionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getSelectorActionType_Target(), theArtifactPackage.getDataModel(), null, "target", null, 0, 1, SelectorActionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEClass(runtimeConfigurationEClass, RuntimeConfiguration.class, "RuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // All four runtime configuration attributes are optional strings with no default.
    initEAttribute(getRuntimeConfiguration_Linkrel(), ecorePackage.getEString(), "linkrel", null, 0, 1, RuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuntimeConfiguration_ExtendedFrom(), ecorePackage.getEString(), "extendedFrom", null, 0, 1, RuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuntimeConfiguration_XcpModelType(), ecorePackage.getEString(), "xcpModelType", null, 0, 1, RuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRuntimeConfiguration_ActionId(), ecorePackage.getEString(), "actionId", null, 0, 1, RuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Literals are appended in call order, which fixes their order in the enum's literal list;
    // each literal's value, name and literal text come from the generated ActionTypeValue constant
    // passed in.
    initEEnum(actionTypeValueEEnum, ActionTypeValue.class, "ActionTypeValue");
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CUSTOM);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CREATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.DELETE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.UPDATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.RELATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.IMPORT);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.DATA_SOURCE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.COMPLETE_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.ACQUIRE_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.UPDATE_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.REJECT_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.DELEGATE_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.HOLD_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.UNHOLD_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.REPEAT_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.GET_NEXT_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.UNASSIGN_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.SELECTOR);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.ASSIGN_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.REASSIGN_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CHANGE_WORK_QUEUE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.EXPORT);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.INITIATE_STATELESS_PROCESS);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.RESUME_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.HALT_TASK);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CREATE_LIGHTWEIGHT);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.IMPORT_NEW_VERSION);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.LOCAL_DATA_SOURCE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.IMPORT_TEMPLATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.IMPORT_NEW_VERSION_TEMPLATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CREATE_FOLDER_TEMPLATE);
    addEEnumLiteral(actionTypeValueEEnum, ActionTypeValue.CREATE_DOCUMENT_TEMPLATE);

    // Frequency gets five literals, DAY through YEAR; within this package it types only
    // FixedDateTypeFacet's frequency attribute.
    initEEnum(frequencyEEnum, Frequency.class, "Frequency");
    addEEnumLiteral(frequencyEEnum, Frequency.DAY);
    addEEnumLiteral(frequencyEEnum, Frequency.WEEK);
    addEEnumLiteral(frequencyEEnum, Frequency.MONTH);
    addEEnumLiteral(frequencyEEnum, Frequency.QUARTER);
    addEEnumLiteral(frequencyEEnum, Frequency.YEAR);

    // Create resource
    createResource("http://xcp.emc.com/DataserviceContract");
  }

} //DataservicecontractPackageImpl
