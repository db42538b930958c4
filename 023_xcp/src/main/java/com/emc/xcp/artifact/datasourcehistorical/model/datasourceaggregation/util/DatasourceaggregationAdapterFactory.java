/*
 * Creates EMF adapters for objects of the datasource aggregation model, chosen by the object's
 * type. createAdapter hands the target to a DatasourceaggregationSwitch, and each case of that
 * switch calls one create method. Every create method here returns null, so a subclass overrides
 * the ones it needs. A type with no override falls through to createEObjectAdapter.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.AggregationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.CalculationField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.ComputedColumnField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceCalculationLevel;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation.DatasourceaggregationPackage;
import com.emc.xcp.model.alert.AlertOutputSourceColumn;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class DatasourceaggregationAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Filled from the package singleton by the first constructor call and then shared by all
	 * instances; isFactoryForType compares against it by identity.
	 */
	protected static DatasourceaggregationPackage modelPackage;
	

	public DatasourceaggregationAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DatasourceaggregationPackage.eINSTANCE;
		}
	}

	/**
	 * Claims the package object itself, or any EObject whose EClass belongs to that package; null,
	 * other objects and EObjects of other packages give false.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if(((EObject) object).eClass().getEPackage() == modelPackage){				
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Null from a specific case lets the switch try the supertype cases. So an override of
	 * createCalculationFieldAdapter also serves aggregation and computed column fields whose own
	 * create methods still return null.
	 */
	protected DatasourceaggregationSwitch<Adapter> modelSwitch =
		new DatasourceaggregationSwitch<Adapter>() {
			@Override
			public Adapter caseDatasourceCalculationLevel(DatasourceCalculationLevel object) {
				return createDatasourceCalculationLevelAdapter();
			}
			@Override
			public Adapter caseCalculationField(CalculationField object) {
				return createCalculationFieldAdapter();
			}
			@Override
			public Adapter caseAggregationField(AggregationField object) {
				return createAggregationFieldAdapter();
			}
			@Override
			public Adapter caseComputedColumnField(ComputedColumnField object) {
				return createComputedColumnFieldAdapter();
			}
			@Override
			public Adapter caseAlertOutputSourceColumn(AlertOutputSourceColumn object) {
				return createAlertOutputSourceColumnAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
		
	/**
	 * The target must be an EObject, or the cast throws ClassCastException; with no overrides the
	 * result is null.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}
	
	public Adapter createDatasourceCalculationLevelAdapter() {
		return null;
	}
	public Adapter createCalculationFieldAdapter() {
		return null;
	}
	public Adapter createAggregationFieldAdapter() {
		return null;
	}
	public Adapter createComputedColumnFieldAdapter() {
		return null;
	}
	public Adapter createAlertOutputSourceColumnAdapter() {
		return null;
	}
	public Adapter createEObjectAdapter() {
		return null;
	}
}
