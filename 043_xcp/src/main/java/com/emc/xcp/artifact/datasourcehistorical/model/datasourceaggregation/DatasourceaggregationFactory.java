package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl.DatasourceaggregationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage
 * @generated
 */
public interface DatasourceaggregationFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DatasourceaggregationFactory eINSTANCE = DatasourceaggregationFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Datasource Calculation Level</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Datasource Calculation Level</em>'.
	 * @generated
	 */
	DatasourceCalculationLevel createDatasourceCalculationLevel();

	/**
	 * Returns a new object of class '<em>Calculation Field</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Calculation Field</em>'.
	 * @generated
	 */
	CalculationField createCalculationField();

	/**
	 * Returns a new object of class '<em>Aggregation Field</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Aggregation Field</em>'.
	 * @generated
	 */
	AggregationField createAggregationField();

	/**
	 * Returns a new object of class '<em>Computed Column Field</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Computed Column Field</em>'.
	 * @generated
	 */
	ComputedColumnField createComputedColumnField();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DatasourceaggregationPackage getDatasourceaggregationPackage();

} //DatasourceaggregationFactory
