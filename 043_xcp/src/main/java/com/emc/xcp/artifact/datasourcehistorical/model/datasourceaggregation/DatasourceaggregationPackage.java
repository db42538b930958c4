/*
 * Declares the Ecore metadata of the datasource aggregation model: its name, namespace URI and
 * prefix, the singleton package instance, integer IDs for every class, feature and enum, and
 * getters for the matching metaobjects. Each class numbers its features from 0 and ends with a
 * FEATURE_COUNT. The nested Literals interface gives constant access to the four classes through
 * eINSTANCE.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.impl.DatasourceaggregationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Ecore package interface for the calculation levels and calculated fields of a historical
 * datasource. Class IDs run 0 to 3 and enum IDs 4 and 5, in the order the package impl creates
 * them.
 */
public interface DatasourceaggregationPackage extends EPackage
{
	String eNAME = "datasourceaggregation";
	String eNS_URI = "http://documentum.emc.com/artifact/datasourceaggregation";
	String eNS_PREFIX = "datasourceaggregation";
	/**
	 * Set from the package impl's init when this interface is first initialized; every Literals
	 * field reads it, so the first use of Literals also triggers it.
	 */
	DatasourceaggregationPackage eINSTANCE = DatasourceaggregationPackageImpl.init();

	int DATASOURCE_CALCULATION_LEVEL = 0;
	int DATASOURCE_CALCULATION_LEVEL__LABEL = 0;
	int DATASOURCE_CALCULATION_LEVEL__LEVEL_INDEX = 1;
	int DATASOURCE_CALCULATION_LEVEL__CALCULATION_FIELDS = 2;
	int DATASOURCE_CALCULATION_LEVEL__NEXT_LEVEL = 3;
	int DATASOURCE_CALCULATION_LEVEL__PREV_LEVEL = 4;
	int DATASOURCE_CALCULATION_LEVEL_FEATURE_COUNT = 5;

	/**
	 * Feature IDs restart at 0 for each class, so NAME here has the same number 0 as the
	 * calculation level's LABEL; a feature ID only means something together with its class.
	 */
	int CALCULATION_FIELD = 1;
	int CALCULATION_FIELD__NAME = 0;
	int CALCULATION_FIELD__LABEL = 1;
	int CALCULATION_FIELD__DATA_TYPE = 2;
	int CALCULATION_FIELD__INSTANCE_ID = 3;
	int CALCULATION_FIELD__COLUMN_INDEX = 4;
	int CALCULATION_FIELD__EXCLUDED = 5;
	int CALCULATION_FIELD__SOURCE = 6;
	int CALCULATION_FIELD__PREV_CALCULATION = 7;
	int CALCULATION_FIELD__NEXT_CALCULATION = 8;
	/**
	 * Nine, one past NEXT_CALCULATION; AGGREGATION_FIELD builds its IDs from this count, so adding
	 * a feature here shifts FUNCTION and every ID derived after it.
	 */
	int CALCULATION_FIELD_FEATURE_COUNT = 9;

	/**
	 * Inherits the nine CalculationField features; FUNCTION is ID 9.
	 */
	int AGGREGATION_FIELD = 2;
	int AGGREGATION_FIELD__FUNCTION = DatasourceaggregationPackage.CALCULATION_FIELD_FEATURE_COUNT + 0;
	int AGGREGATION_FIELD_FEATURE_COUNT = DatasourceaggregationPackage.CALCULATION_FIELD_FEATURE_COUNT + 1;

	int COMPUTED_COLUMN_FIELD = 3;
	/**
	 * Counts on from AggregationField's ten features: EXPRESSION is 10 + 0 = 10 and the count
	 * becomes 11, so a change to either earlier count renumbers this feature.
	 */
	int COMPUTED_COLUMN_FIELD__EXPRESSION = DatasourceaggregationPackage.AGGREGATION_FIELD_FEATURE_COUNT + 0;
	int COMPUTED_COLUMN_FIELD_FEATURE_COUNT = DatasourceaggregationPackage.AGGREGATION_FIELD_FEATURE_COUNT + 1;

	int AGGREGATION_FUNCTION_ENUM = 4;
	int CALCULATION_TYPE_ENUM = 5;

	EClass getDatasourceCalculationLevel();

	EAttribute getDatasourceCalculationLevel_Label();

	EAttribute getDatasourceCalculationLevel_LevelIndex();

	EReference getDatasourceCalculationLevel_CalculationFields();

	EReference getDatasourceCalculationLevel_NextLevel();

	EReference getDatasourceCalculationLevel_PrevLevel();

	EClass getCalculationField();

	EAttribute getCalculationField_Name();

	EAttribute getCalculationField_Label();

	EReference getCalculationField_DataType();

	EAttribute getCalculationField_InstanceId();

	EAttribute getCalculationField_ColumnIndex();

	EAttribute getCalculationField_Excluded();

	EReference getCalculationField_Source();

	EReference getCalculationField_PrevCalculation();

	EReference getCalculationField_NextCalculation();

	EClass getAggregationField();

	EAttribute getAggregationField_Function();

	EClass getComputedColumnField();

	EReference getComputedColumnField_Expression();

	EEnum getAggregationFunctionEnum();

	EEnum getCalculationTypeEnum();

	DatasourceaggregationFactory getDatasourceaggregationFactory();

	/**
	 * Static shortcuts to the same metaobjects, filled from eINSTANCE on first use.
	 */
	public interface Literals
	{
		/**
		 * Each field stores the result of the matching getter on eINSTANCE; only the four classes
		 * have shortcuts here, not their features or the two enums.
		 */
		EClass DATASOURCE_CALCULATION_LEVEL = DatasourceaggregationPackage.eINSTANCE.getDatasourceCalculationLevel();
		EClass CALCULATION_FIELD = DatasourceaggregationPackage.eINSTANCE.getCalculationField();
		EClass AGGREGATION_FIELD = DatasourceaggregationPackage.eINSTANCE.getAggregationField();
		EClass COMPUTED_COLUMN_FIELD = DatasourceaggregationPackage.eINSTANCE.getComputedColumnField();
	}
}
