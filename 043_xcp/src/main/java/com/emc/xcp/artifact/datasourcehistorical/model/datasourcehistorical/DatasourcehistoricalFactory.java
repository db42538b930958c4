package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl.DatasourcehistoricalFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage
 * @generated
 */
public interface DatasourcehistoricalFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DatasourcehistoricalFactory eINSTANCE = DatasourcehistoricalFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Datasource</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Datasource</em>'.
	 * @generated
	 */
	HistoricalDatasource createHistoricalDatasource();

	/**
	 * Returns a new object of class '<em>Datasource Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Datasource Object</em>'.
	 * @generated
	 */
	DatasourceObject createDatasourceObject();

	/**
	 * Returns a new object of class '<em>Datasource Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Datasource Entity</em>'.
	 * @generated
	 */
	DatasourceEntity createDatasourceEntity();

	/**
	 * Returns a new object of class '<em>Datasource Relation Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Datasource Relation Entity</em>'.
	 * @generated
	 */
	DatasourceRelationEntity createDatasourceRelationEntity();

	/**
	 * Returns a new object of class '<em>Runtime Filter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Runtime Filter</em>'.
	 * @generated
	 */
	RuntimeFilter createRuntimeFilter();

	/**
	 * Returns a new object of class '<em>Runtime Simple Filter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Runtime Simple Filter</em>'.
	 * @generated
	 */
	RuntimeSimpleFilter createRuntimeSimpleFilter();

	/**
	 * Returns a new object of class '<em>Runtime Picklist Filter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Runtime Picklist Filter</em>'.
	 * @generated
	 */
	RuntimePicklistFilter createRuntimePicklistFilter();

	/**
	 * Returns a new object of class '<em>Simple Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Simple Filter Value Type</em>'.
	 * @generated
	 */
	SimpleFilterValueType createSimpleFilterValueType();

	/**
	 * Returns a new object of class '<em>Picklist Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Picklist Filter Value Type</em>'.
	 * @generated
	 */
	PicklistFilterValueType createPicklistFilterValueType();

	/**
	 * Returns a new object of class '<em>Range Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Range Filter Value Type</em>'.
	 * @generated
	 */
	RangeFilterValueType createRangeFilterValueType();

	/**
	 * Returns a new object of class '<em>Filter Range</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Filter Range</em>'.
	 * @generated
	 */
	FilterRange createFilterRange();

	/**
	 * Returns a new object of class '<em>Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Predefined Input</em>'.
	 * @generated
	 */
	HistoricalPredefinedInput createHistoricalPredefinedInput();

	/**
	 * Returns a new object of class '<em>String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>String Predefined Input</em>'.
	 * @generated
	 */
	HistoricalStringPredefinedInput createHistoricalStringPredefinedInput();

	/**
	 * Returns a new object of class '<em>Integer Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Integer Predefined Input</em>'.
	 * @generated
	 */
	HistoricalIntegerPredefinedInput createHistoricalIntegerPredefinedInput();

	/**
	 * Returns a new object of class '<em>Float Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Float Predefined Input</em>'.
	 * @generated
	 */
	HistoricalFloatPredefinedInput createHistoricalFloatPredefinedInput();

	/**
	 * Returns a new object of class '<em>Date Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Date Predefined Input</em>'.
	 * @generated
	 */
	HistoricalDatePredefinedInput createHistoricalDatePredefinedInput();

	/**
	 * Returns a new object of class '<em>Boolean Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Boolean Predefined Input</em>'.
	 * @generated
	 */
	HistoricalBooleanPredefinedInput createHistoricalBooleanPredefinedInput();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DatasourcehistoricalPackage getDatasourcehistoricalPackage();

} //DatasourcehistoricalFactory
