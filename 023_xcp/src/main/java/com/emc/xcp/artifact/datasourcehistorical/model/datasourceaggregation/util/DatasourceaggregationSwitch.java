/*
 * Dispatches on the concrete type of a datasource aggregation object. It calls the most specific
 * case method first and walks up the supertypes until one returns non-null. The inherited doSwitch
 * reaches doSwitch(int, EObject) only for objects whose package passes isSwitchFor. Every case
 * method here returns null, so a subclass overrides the cases it handles, and defaultCase supplies
 * the fallback.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class DatasourceaggregationSwitch<T> extends Switch<T> {

	/**
	 * Set from the package singleton on first construction and shared by every switch instance.
	 */
	protected static DatasourceaggregationPackage modelPackage;
	

	public DatasourceaggregationSwitch() {
		if (modelPackage == null) {
			modelPackage = DatasourceaggregationPackage.eINSTANCE;
		}
	}

	/**
	 * Accepts only the aggregation package singleton, compared by identity.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * A null result from a case means not handled and moves on to the next supertype. For a
	 * ComputedColumnField the order is caseComputedColumnField, caseAggregationField,
	 * caseCalculationField, caseAlertOutputSourceColumn, then defaultCase. A
	 * DatasourceCalculationLevel goes from its own case straight to defaultCase, because its
	 * branch tries no supertype case.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL: {
				DatasourceCalculationLevel datasourceCalculationLevel = (DatasourceCalculationLevel)theEObject;
				T result = caseDatasourceCalculationLevel(datasourceCalculationLevel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourceaggregationPackage.CALCULATION_FIELD: {
				CalculationField calculationField = (CalculationField)theEObject;
				T result = caseCalculationField(calculationField);
				if (result == null) result = caseAlertOutputSourceColumn(calculationField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourceaggregationPackage.AGGREGATION_FIELD: {
				AggregationField aggregationField = (AggregationField)theEObject;
				T result = caseAggregationField(aggregationField);
				if (result == null) result = caseCalculationField(aggregationField);
				if (result == null) result = caseAlertOutputSourceColumn(aggregationField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD: {
				ComputedColumnField computedColumnField = (ComputedColumnField)theEObject;
				T result = caseComputedColumnField(computedColumnField);
				if (result == null) result = caseAggregationField(computedColumnField);
				if (result == null) result = caseCalculationField(computedColumnField);
				if (result == null) result = caseAlertOutputSourceColumn(computedColumnField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classifier IDs with no branch of their own go straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}
	public T caseDatasourceCalculationLevel(DatasourceCalculationLevel object) {
		return null;
	}
	public T caseCalculationField(CalculationField object) {
		return null;
	}
	public T caseAggregationField(AggregationField object) {
		return null;
	}
	public T caseComputedColumnField(ComputedColumnField object) {
		return null;
	}
	public T caseAlertOutputSourceColumn(AlertOutputSourceColumn object) {
		return null;
	}
	/**
	 * Last step of every branch; when it returns null, the whole switch returns null.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
