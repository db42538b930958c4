package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.dataservicecontract.impl.DataservicecontractFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage
 * @generated
 */
public interface DataservicecontractFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  DataservicecontractFactory eINSTANCE = DataservicecontractFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Data Source Contract</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Data Source Contract</em>'.
   * @generated
   */
  DataSourceContract createDataSourceContract();

  /**
   * Returns a new object of class '<em>Data Action Contract</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Data Action Contract</em>'.
   * @generated
   */
  DataActionContract createDataActionContract();

  /**
   * Returns a new object of class '<em>Attribute Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Attribute Element</em>'.
   * @generated
   */
  AttributeElement createAttributeElement();

  /**
   * Returns a new object of class '<em>Id Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Id Element</em>'.
   * @generated
   */
  IdElement createIdElement();

  /**
   * Returns a new object of class '<em>Reference Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Reference Element</em>'.
   * @generated
   */
  ReferenceElement createReferenceElement();

  /**
   * Returns a new object of class '<em>Structure Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Structure Element</em>'.
   * @generated
   */
  StructureElement createStructureElement();

  /**
   * Returns a new object of class '<em>Array Element</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Array Element</em>'.
   * @generated
   */
  ArrayElement createArrayElement();

  /**
   * Returns a new object of class '<em>Action Type</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Action Type</em>'.
   * @generated
   */
  ActionType createActionType();

  /**
   * Returns a new object of class '<em>Facet</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Facet</em>'.
   * @generated
   */
  Facet createFacet();

  /**
   * Returns a new object of class '<em>Attribute Data Type Facet</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Attribute Data Type Facet</em>'.
   * @generated
   */
  AttributeDataTypeFacet createAttributeDataTypeFacet();

  /**
   * Returns a new object of class '<em>Fixed Date Type Facet</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Fixed Date Type Facet</em>'.
   * @generated
   */
  FixedDateTypeFacet createFixedDateTypeFacet();

  /**
   * Returns a new object of class '<em>Enum Type Facet</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Enum Type Facet</em>'.
   * @generated
   */
  EnumTypeFacet createEnumTypeFacet();

  /**
   * Returns a new object of class '<em>Enum Type Entry</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Enum Type Entry</em>'.
   * @generated
   */
  EnumTypeEntry createEnumTypeEntry();

  /**
   * Returns a new object of class '<em>Relate Action Type</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Relate Action Type</em>'.
   * @generated
   */
  RelateActionType createRelateActionType();

  /**
   * Returns a new object of class '<em>Selector Action Type</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Selector Action Type</em>'.
   * @generated
   */
  SelectorActionType createSelectorActionType();

  /**
   * Returns a new object of class '<em>Runtime Configuration</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Runtime Configuration</em>'.
   * @generated
   */
  RuntimeConfiguration createRuntimeConfiguration();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  DataservicecontractPackage getDataservicecontractPackage();

} //DataservicecontractFactory
