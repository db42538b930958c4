/*
 * Builds the objects and enum values of the datasource aggregation model, chosen by classifier id.
 * init first asks the global EPackage registry for a factory registered under the package's
 * namespace URI and falls back to a new instance. create turns each of the four model classes into
 * a new Impl object. createFromString and convertToString handle the two enum data types. Any
 * other classifier raises IllegalArgumentException.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatasourceaggregationFactoryImpl extends EFactoryImpl implements DatasourceaggregationFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatasourceaggregationFactory init() {
		// The lookup sits in a try so that any exception from the registry or the cast is logged,
		// and the fallback below still runs.
		try {
			// The cast throws if the registry holds a factory of another type under this
			// namespace; the catch handles that too.
			DatasourceaggregationFactory theDatasourceaggregationFactory = (DatasourceaggregationFactory)EPackage.Registry.INSTANCE.getEFactory("http://documentum.emc.com/artifact/datasourceaggregation"); 
			if (theDatasourceaggregationFactory != null) {
				return theDatasourceaggregationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw; the new instance is not put into
		// the registry here.
		return new DatasourceaggregationFactoryImpl();
	}

	public DatasourceaggregationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Each classifier id yields a fresh Impl object. For example, COMPUTED_COLUMN_FIELD gives
		// a ComputedColumnFieldImpl, whose getCalculationType always returns COMPUTED.
		switch (eClass.getClassifierID()) {
			case DatasourceaggregationPackage.DATASOURCE_CALCULATION_LEVEL: return createDatasourceCalculationLevel();
			case DatasourceaggregationPackage.CALCULATION_FIELD: return createCalculationField();
			case DatasourceaggregationPackage.AGGREGATION_FIELD: return createAggregationField();
			case DatasourceaggregationPackage.COMPUTED_COLUMN_FIELD: return createComputedColumnField();
			default:
				// Enum data type ids and ids of other packages end here, since only classes can be
				// instantiated.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the two enum data types can be parsed from text; each goes to its own FromString
		// method below.
		switch (eDataType.getClassifierID()) {
			case DatasourceaggregationPackage.AGGREGATION_FUNCTION_ENUM:
				return createAggregationFunctionEnumFromString(eDataType, initialValue);
			case DatasourceaggregationPackage.CALCULATION_TYPE_ENUM:
				return createCalculationTypeEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DatasourceaggregationPackage.AGGREGATION_FUNCTION_ENUM:
			case DatasourceaggregationPackage.CALCULATION_TYPE_ENUM:
				// A null value converts to null instead of throwing; any other value converts
				// through its toString.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The new level starts with an empty label, level index 0, no linked levels and no calculation
	 * fields, and is not yet contained anywhere.
	 */
	public DatasourceCalculationLevel createDatasourceCalculationLevel() {
		DatasourceCalculationLevelImpl datasourceCalculationLevel = new DatasourceCalculationLevelImpl();
		return datasourceCalculationLevel;
	}

	public CalculationField createCalculationField() {
		CalculationFieldImpl calculationField = new CalculationFieldImpl();
		return calculationField;
	}

	public AggregationField createAggregationField() {
		AggregationFieldImpl aggregationField = new AggregationFieldImpl();
		return aggregationField;
	}

	/**
	 * The new computed column field has no expression until setExpression attaches one as a
	 * contained child.
	 */
	public ComputedColumnField createComputedColumnField() {
		ComputedColumnFieldImpl computedColumnField = new ComputedColumnFieldImpl();
		return computedColumnField;
	}

	public AggregationFunctionEnum createAggregationFunctionEnumFromString(EDataType eDataType, String initialValue) {
		// get returns null for text that matches no literal, and that case becomes an
		// IllegalArgumentException naming both the value and the data type.
		AggregationFunctionEnum result = AggregationFunctionEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Same parse-or-throw rule as above, for the calculation type enum.
	 */
	public CalculationTypeEnum createCalculationTypeEnumFromString(EDataType eDataType, String initialValue) {
		CalculationTypeEnum result = CalculationTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Returns the package this factory belongs to, cast to its typed interface.
	 */
	public DatasourceaggregationPackage getDatasourceaggregationPackage() {
		return (DatasourceaggregationPackage)getEPackage();
	}

} //DatasourceaggregationFactoryImpl
