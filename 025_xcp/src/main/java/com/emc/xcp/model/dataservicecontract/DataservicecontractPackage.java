package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.dataservicecontract.impl.DataservicecontractPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * EMF package interface for the data service contract model. The int constants are classifier and
 * feature IDs that generated code and reflective access rely on, so they must stay in step with
 * the Ecore model.
 */
public interface DataservicecontractPackage extends EPackage
{
  String eNAME = "dataservicecontract";

  /**
   * This namespace URI identifies the package in the EMF package registry and in serialized files.
   * Changing it stops existing resources from resolving to this package.
   */
  String eNS_URI = "http://xcp.emc.com/DataserviceContract";

  String eNS_PREFIX = "nsDataserviceContract";

  /**
   * Reading this field runs the package initialization, which builds and registers the package.
   * Every Literals field below depends on it being set first.
   */
  DataservicecontractPackage eINSTANCE = DataservicecontractPackageImpl
      .init();

  /**
   * The classifier IDs are indexes into the package's classifier list. ACTION_CONTRACT takes 0 and
   * the concrete contracts follow from 1, so renumbering one shifts lookups by ID.
   */
  int DATA_SERVICE_CONTRACT = 1;

  int DATA_SOURCE_CONTRACT = 2;

  int DATA_ACTION_CONTRACT = 3;

  int ELEMENT = 4;

  int LEAF_ELEMENT = 5;

  int ATTRIBUTE_ELEMENT = 6;

  int ID_ELEMENT = 7;

  int REFERENCE_ELEMENT = 8;

  int STRUCTURE_ELEMENT = 9;

  int ARRAY_ELEMENT = 10;

  int ACTION_TYPE = 11;

  int FACET = 12;

  int FACET_TYPE = 13;

  int ATTRIBUTE_DATA_TYPE_FACET = 14;

  int FIXED_DATE_TYPE_FACET = 15;

  int ENUM_TYPE_FACET = 16;

  int ENUM_TYPE_ENTRY = 17;

  int RELATE_ACTION_TYPE = 18;

  /**
   * The base contract takes classifier 0. Its features 0 to 8 are repeated at the same indexes in
   * every contract subtype.
   */
  int ACTION_CONTRACT = 0;

  int ACTION_CONTRACT__URN = 0;

  int ACTION_CONTRACT__CATEGORY_ID = 1;

  int ACTION_CONTRACT__VIEW_MODEL = 2;

  int ACTION_CONTRACT__NAME = 3;

  int ACTION_CONTRACT__LABEL = 4;

  int ACTION_CONTRACT__DESCRIPTION = 5;

  int ACTION_CONTRACT__INPUTS = 6;

  int ACTION_CONTRACT__OUTPUTS = 7;

  int ACTION_CONTRACT__PRIMARY_ELEMENT = 8;

  /**
   * The feature count is the first free index for a subtype. DATA_SERVICE_CONTRACT adds
   * IMPL_CATEGORY_ID at 9 and so has 10 features.
   */
  int ACTION_CONTRACT_FEATURE_COUNT = 9;

  int DATA_SERVICE_CONTRACT__URN = 0;

  int DATA_SERVICE_CONTRACT__CATEGORY_ID = 1;

  int DATA_SERVICE_CONTRACT__VIEW_MODEL = 2;

  int DATA_SERVICE_CONTRACT__NAME = 3;

  int DATA_SERVICE_CONTRACT__LABEL = 4;

  int DATA_SERVICE_CONTRACT__DESCRIPTION = 5;

  int DATA_SERVICE_CONTRACT__INPUTS = 6;

  int DATA_SERVICE_CONTRACT__OUTPUTS = 7;

  int DATA_SERVICE_CONTRACT__PRIMARY_ELEMENT = 8;

  int DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID = 9;

  /**
   * Data source and data action contracts inherit the ten data service features 0 to 9. Each adds
   * one more feature at index 10, giving 11.
   */
  int DATA_SERVICE_CONTRACT_FEATURE_COUNT = 10;

  int DATA_SOURCE_CONTRACT__URN = 0;

  int DATA_SOURCE_CONTRACT__CATEGORY_ID = 1;

  int DATA_SOURCE_CONTRACT__VIEW_MODEL = 2;

  int DATA_SOURCE_CONTRACT__NAME = 3;

  int DATA_SOURCE_CONTRACT__LABEL = 4;

  int DATA_SOURCE_CONTRACT__DESCRIPTION = 5;

  int DATA_SOURCE_CONTRACT__INPUTS = 6;

  int DATA_SOURCE_CONTRACT__OUTPUTS = 7;

  int DATA_SOURCE_CONTRACT__PRIMARY_ELEMENT = 8;

  int DATA_SOURCE_CONTRACT__IMPL_CATEGORY_ID = 9;

  int DATA_SOURCE_CONTRACT__FACETS = 10;

  int DATA_SOURCE_CONTRACT_FEATURE_COUNT = 11;

  int DATA_ACTION_CONTRACT__URN = 0;

  int DATA_ACTION_CONTRACT__CATEGORY_ID = 1;

  int DATA_ACTION_CONTRACT__VIEW_MODEL = 2;

  int DATA_ACTION_CONTRACT__NAME = 3;

  int DATA_ACTION_CONTRACT__LABEL = 4;

  int DATA_ACTION_CONTRACT__DESCRIPTION = 5;

  int DATA_ACTION_CONTRACT__INPUTS = 6;

  int DATA_ACTION_CONTRACT__OUTPUTS = 7;

  int DATA_ACTION_CONTRACT__PRIMARY_ELEMENT = 8;

  int DATA_ACTION_CONTRACT__IMPL_CATEGORY_ID = 9;

  int DATA_ACTION_CONTRACT__ACTION_TYPE = 10;

  int DATA_ACTION_CONTRACT_FEATURE_COUNT = 11;

  int ELEMENT__NAME = 0;

  int ELEMENT__LABEL = 1;

  int ELEMENT__REQUIRED = 2;

  int ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  /**
   * Element subtypes keep the four Element features at 0 to 3 and add their own from index 4. For
   * example, ATTRIBUTE_ELEMENT adds four features and reaches 8.
   */
  int ELEMENT_FEATURE_COUNT = 4;

  int LEAF_ELEMENT__NAME = 0;

  int LEAF_ELEMENT__LABEL = 1;

  int LEAF_ELEMENT__REQUIRED = 2;

  int LEAF_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int LEAF_ELEMENT_FEATURE_COUNT = 4;

  int ATTRIBUTE_ELEMENT__NAME = 0;

  int ATTRIBUTE_ELEMENT__LABEL = 1;

  int ATTRIBUTE_ELEMENT__REQUIRED = 2;

  int ATTRIBUTE_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE = 4;

  int ATTRIBUTE_ELEMENT__SORTABLE = 5;

  int ATTRIBUTE_ELEMENT__REPEATING = 6;

  int ATTRIBUTE_ELEMENT__HIDDEN = 7;

  int ATTRIBUTE_ELEMENT_FEATURE_COUNT = 8;

  int ID_ELEMENT__NAME = 0;

  int ID_ELEMENT__LABEL = 1;

  int ID_ELEMENT__REQUIRED = 2;

  int ID_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int ID_ELEMENT__ATTRIBUTE_TYPE = 4;

  int ID_ELEMENT__SORTABLE = 5;

  int ID_ELEMENT__REPEATING = 6;

  int ID_ELEMENT__HIDDEN = 7;

  /**
   * ID_ELEMENT adds no features, so it has the same eight features as ATTRIBUTE_ELEMENT at the
   * same indexes.
   */
  int ID_ELEMENT_FEATURE_COUNT = 8;

  int REFERENCE_ELEMENT__NAME = 0;

  int REFERENCE_ELEMENT__LABEL = 1;

  int REFERENCE_ELEMENT__REQUIRED = 2;

  int REFERENCE_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int REFERENCE_ELEMENT__DATA_MODEL = 4;

  int REFERENCE_ELEMENT_FEATURE_COUNT = 5;

  int STRUCTURE_ELEMENT__NAME = 0;

  int STRUCTURE_ELEMENT__LABEL = 1;

  int STRUCTURE_ELEMENT__REQUIRED = 2;

  int STRUCTURE_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int STRUCTURE_ELEMENT__ELEMENTS = 4;

  int STRUCTURE_ELEMENT_FEATURE_COUNT = 5;

  int ARRAY_ELEMENT__NAME = 0;

  int ARRAY_ELEMENT__LABEL = 1;

  int ARRAY_ELEMENT__REQUIRED = 2;

  int ARRAY_ELEMENT__REF_DATA_SOURCE_CONTRACT = 3;

  int ARRAY_ELEMENT__ITEM = 4;

  int ARRAY_ELEMENT_FEATURE_COUNT = 5;

  int ACTION_TYPE__TYPE = 0;

  int ACTION_TYPE_FEATURE_COUNT = 1;

  int FACET__NAME = 0;

  int FACET__LABEL = 1;

  int FACET__REQUIRED = 2;

  int FACET__REF_DATA_SOURCE_CONTRACT = 3;

  /**
   * FACET reuses the Element feature layout, so FACET_TYPE lands at index 4 after the four
   * inherited features.
   */
  int FACET__FACET_TYPE = 4;

  int FACET_FEATURE_COUNT = 5;

  /**
   * FACET_TYPE declares no features. Its subtypes start numbering their own features at 0.
   */
  int FACET_TYPE_FEATURE_COUNT = 0;

  int ATTRIBUTE_DATA_TYPE_FACET__ATTRIBUTE_TYPE = 0;

  int ATTRIBUTE_DATA_TYPE_FACET_FEATURE_COUNT = 1;

  int FIXED_DATE_TYPE_FACET__FREQUENCY = 0;

  int FIXED_DATE_TYPE_FACET_FEATURE_COUNT = 1;

  int ENUM_TYPE_FACET__TYPE = 0;

  int ENUM_TYPE_FACET__ENTRIES = 1;

  int ENUM_TYPE_FACET_FEATURE_COUNT = 2;

  int ENUM_TYPE_ENTRY__VALUE = 0;

  int ENUM_TYPE_ENTRY__LABEL = 1;

  int ENUM_TYPE_ENTRY_FEATURE_COUNT = 2;

  int RELATE_ACTION_TYPE__TYPE = 0;

  int RELATE_ACTION_TYPE__TARGET = 1;

  int RELATE_ACTION_TYPE_FEATURE_COUNT = 2;

  /**
   * SELECTOR_ACTION_TYPE is numbered after RELATE_ACTION_TYPE. It mirrors that type's layout, with
   * TYPE at 0 and TARGET at 1.
   */
  int SELECTOR_ACTION_TYPE = 19;

  int SELECTOR_ACTION_TYPE__TYPE = 0;

  int SELECTOR_ACTION_TYPE__TARGET = 1;

  int SELECTOR_ACTION_TYPE_FEATURE_COUNT = 2;

  /**
   * The enums take the last classifier IDs, 20 and 21, after all the classes.
   */
  int ACTION_TYPE_VALUE = 20;

  int FREQUENCY = 21;

  EClass getDataServiceContract();

  EAttribute getDataServiceContract_ImplCategoryId();

  EClass getDataSourceContract();

  EReference getDataSourceContract_Facets();

  EReference getDataSourceContract_ActionType();

  EClass getDataActionContract();

  EReference getDataActionContract_ActionType();

  EClass getElement();

  EAttribute getElement_Name();

  EAttribute getElement_Label();

  EAttribute getElement_Required();

  EReference getElement_RefDataSourceContract();

  EClass getLeafElement();

  EClass getAttributeElement();

  EReference getAttributeElement_AttributeType();

  EAttribute getAttributeElement_Sortable();

  EAttribute getAttributeElement_Repeating();

  EAttribute getAttributeElement_Hidden();

  EClass getIdElement();

  EClass getReferenceElement();

  EReference getReferenceElement_DataModel();

  EClass getStructureElement();

  EReference getStructureElement_Elements();

  EClass getArrayElement();

  EReference getArrayElement_Item();

  EClass getActionType();

  EAttribute getActionType_Type();

  EClass getFacet();

  EReference getFacet_FacetType();

  EClass getFacetType();

  EClass getAttributeDataTypeFacet();

  EReference getAttributeDataTypeFacet_AttributeType();

  EClass getFixedDateTypeFacet();

  EAttribute getFixedDateTypeFacet_Frequency();

  EClass getEnumTypeFacet();

  EReference getEnumTypeFacet_Type();

  EReference getEnumTypeFacet_Entries();

  EClass getEnumTypeEntry();

  EAttribute getEnumTypeEntry_Value();

  EAttribute getEnumTypeEntry_Label();

  EClass getRelateActionType();

  EReference getRelateActionType_Target();

  EClass getActionContract();

  EAttribute getActionContract_Description();

  EReference getActionContract_Inputs();

  EReference getActionContract_Outputs();

  EReference getActionContract_PrimaryElement();

  EClass getSelectorActionType();

  EReference getSelectorActionType_Target();

  EEnum getActionTypeValue();

  EEnum getFrequency();

  DataservicecontractFactory getDataservicecontractFactory();

  /**
   * Static accessors for the model meta-objects. Each field is read from eINSTANCE, so the first
   * time this interface is used the package is initialized.
   */
  public interface Literals
  {
    EClass DATA_SERVICE_CONTRACT = DataservicecontractPackage.eINSTANCE
        .getDataServiceContract();

    EAttribute DATA_SERVICE_CONTRACT__IMPL_CATEGORY_ID = DataservicecontractPackage.eINSTANCE
        .getDataServiceContract_ImplCategoryId();

    EClass DATA_SOURCE_CONTRACT = DataservicecontractPackage.eINSTANCE
        .getDataSourceContract();

    EReference DATA_SOURCE_CONTRACT__FACETS = DataservicecontractPackage.eINSTANCE
        .getDataSourceContract_Facets();

    EClass DATA_ACTION_CONTRACT = DataservicecontractPackage.eINSTANCE
        .getDataActionContract();

    EReference DATA_ACTION_CONTRACT__ACTION_TYPE = DataservicecontractPackage.eINSTANCE
        .getDataActionContract_ActionType();

    EClass ELEMENT = DataservicecontractPackage.eINSTANCE.getElement();

    EAttribute ELEMENT__NAME = DataservicecontractPackage.eINSTANCE
        .getElement_Name();

    EAttribute ELEMENT__LABEL = DataservicecontractPackage.eINSTANCE
        .getElement_Label();

    EAttribute ELEMENT__REQUIRED = DataservicecontractPackage.eINSTANCE
        .getElement_Required();

    EReference ELEMENT__REF_DATA_SOURCE_CONTRACT = DataservicecontractPackage.eINSTANCE
        .getElement_RefDataSourceContract();

    EClass LEAF_ELEMENT = DataservicecontractPackage.eINSTANCE.getLeafElement();

    EClass ATTRIBUTE_ELEMENT = DataservicecontractPackage.eINSTANCE
        .getAttributeElement();

    EReference ATTRIBUTE_ELEMENT__ATTRIBUTE_TYPE = DataservicecontractPackage.eINSTANCE
        .getAttributeElement_AttributeType();

    EAttribute ATTRIBUTE_ELEMENT__SORTABLE = DataservicecontractPackage.eINSTANCE
        .getAttributeElement_Sortable();

    EAttribute ATTRIBUTE_ELEMENT__REPEATING = DataservicecontractPackage.eINSTANCE
        .getAttributeElement_Repeating();

    EAttribute ATTRIBUTE_ELEMENT__HIDDEN = DataservicecontractPackage.eINSTANCE
        .getAttributeElement_Hidden();

    EClass ID_ELEMENT = DataservicecontractPackage.eINSTANCE.getIdElement();

    EClass REFERENCE_ELEMENT = DataservicecontractPackage.eINSTANCE
        .getReferenceElement();

    EReference REFERENCE_ELEMENT__DATA_MODEL = DataservicecontractPackage.eINSTANCE
        .getReferenceElement_DataModel();

    EClass STRUCTURE_ELEMENT = DataservicecontractPackage.eINSTANCE
        .getStructureElement();

    EReference STRUCTURE_ELEMENT__ELEMENTS = DataservicecontractPackage.eINSTANCE
        .getStructureElement_Elements();

    EClass ARRAY_ELEMENT = DataservicecontractPackage.eINSTANCE
        .getArrayElement();

    EReference ARRAY_ELEMENT__ITEM = DataservicecontractPackage.eINSTANCE
        .getArrayElement_Item();

    EClass ACTION_TYPE = DataservicecontractPackage.eINSTANCE.getActionType();

    EAttribute ACTION_TYPE__TYPE = DataservicecontractPackage.eINSTANCE
        .getActionType_Type();

    EClass FACET = DataservicecontractPackage.eINSTANCE.getFacet();

    EReference FACET__FACET_TYPE = DataservicecontractPackage.eINSTANCE
        .getFacet_FacetType();

    EClass FACET_TYPE = DataservicecontractPackage.eINSTANCE.getFacetType();

    EClass ATTRIBUTE_DATA_TYPE_FACET = DataservicecontractPackage.eINSTANCE
        .getAttributeDataTypeFacet();

    EReference ATTRIBUTE_DATA_TYPE_FACET__ATTRIBUTE_TYPE = DataservicecontractPackage.eINSTANCE
        .getAttributeDataTypeFacet_AttributeType();

    EClass FIXED_DATE_TYPE_FACET = DataservicecontractPackage.eINSTANCE
        .getFixedDateTypeFacet();

    EAttribute FIXED_DATE_TYPE_FACET__FREQUENCY = DataservicecontractPackage.eINSTANCE
        .getFixedDateTypeFacet_Frequency();

    EClass ENUM_TYPE_FACET = DataservicecontractPackage.eINSTANCE
        .getEnumTypeFacet();

    EReference ENUM_TYPE_FACET__TYPE = DataservicecontractPackage.eINSTANCE
        .getEnumTypeFacet_Type();

    EReference ENUM_TYPE_FACET__ENTRIES = DataservicecontractPackage.eINSTANCE
        .getEnumTypeFacet_Entries();

    EClass ENUM_TYPE_ENTRY = DataservicecontractPackage.eINSTANCE
        .getEnumTypeEntry();

    EAttribute ENUM_TYPE_ENTRY__VALUE = DataservicecontractPackage.eINSTANCE
        .getEnumTypeEntry_Value();

    EAttribute ENUM_TYPE_ENTRY__LABEL = DataservicecontractPackage.eINSTANCE
        .getEnumTypeEntry_Label();

    EClass RELATE_ACTION_TYPE = DataservicecontractPackage.eINSTANCE
        .getRelateActionType();

    EReference RELATE_ACTION_TYPE__TARGET = DataservicecontractPackage.eINSTANCE
        .getRelateActionType_Target();

    EClass ACTION_CONTRACT = DataservicecontractPackage.eINSTANCE
        .getActionContract();

    EAttribute ACTION_CONTRACT__DESCRIPTION = DataservicecontractPackage.eINSTANCE
        .getActionContract_Description();

    EReference ACTION_CONTRACT__INPUTS = DataservicecontractPackage.eINSTANCE
        .getActionContract_Inputs();

    EReference ACTION_CONTRACT__OUTPUTS = DataservicecontractPackage.eINSTANCE
        .getActionContract_Outputs();

    EReference ACTION_CONTRACT__PRIMARY_ELEMENT = DataservicecontractPackage.eINSTANCE
        .getActionContract_PrimaryElement();

    EClass SELECTOR_ACTION_TYPE = DataservicecontractPackage.eINSTANCE
        .getSelectorActionType();

    EReference SELECTOR_ACTION_TYPE__TARGET = DataservicecontractPackage.eINSTANCE
        .getSelectorActionType_Target();

    EEnum ACTION_TYPE_VALUE = DataservicecontractPackage.eINSTANCE
        .getActionTypeValue();

    EEnum FREQUENCY = DataservicecontractPackage.eINSTANCE.getFrequency();

  }

}
