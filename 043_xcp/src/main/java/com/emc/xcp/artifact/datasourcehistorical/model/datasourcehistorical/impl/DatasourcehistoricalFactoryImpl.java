package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntityTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterOrderEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueTypeEnum;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalBooleanPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatePredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalFloatPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalIntegerPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalStringPredefinedInput;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.PicklistFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RangeFilterValueType;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimePicklistFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.RuntimeSimpleFilter;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.SimpleFilterValueType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatasourcehistoricalFactoryImpl extends EFactoryImpl implements DatasourcehistoricalFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatasourcehistoricalFactory init() {
		try {
			// A factory already registered under the package namespace URI is preferred, so all
			// callers share one instance.
			DatasourcehistoricalFactory theDatasourcehistoricalFactory = (DatasourcehistoricalFactory)EPackage.Registry.INSTANCE.getEFactory("http://documentum.emc.com/artifact/datasourcehistorical"); 
			if (theDatasourcehistoricalFactory != null) {
				return theDatasourcehistoricalFactory;
			}
		}
		catch (Exception exception) {
			// Lookup failures are logged and not rethrown, so init always returns a factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Fallback when nothing is registered or the lookup failed.
		return new DatasourcehistoricalFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatasourcehistoricalFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The cases follow the classifier IDs of the package. ID 7 has no case, so it falls to the
		// exception, as does any unknown class; an abstract class such as the filter value type
		// cannot be created here.
		switch (eClass.getClassifierID()) {
			case 0: return createHistoricalDatasource();
			case 1: return createDatasourceObject();
			case 2: return createDatasourceEntity();
			case 3: return createDatasourceRelationEntity();
			case 4: return createRuntimeFilter();
			case 5: return createRuntimeSimpleFilter();
			case 6: return createRuntimePicklistFilter();
			case 8: return createSimpleFilterValueType();
			case 9: return createPicklistFilterValueType();
			case 10: return createRangeFilterValueType();
			case 11: return createFilterRange();
			case 12: return createHistoricalPredefinedInput();
			case 13: return createHistoricalStringPredefinedInput();
			case 14: return createHistoricalIntegerPredefinedInput();
			case 15: return createHistoricalFloatPredefinedInput();
			case 16: return createHistoricalDatePredefinedInput();
			case 17: return createHistoricalBooleanPredefinedInput();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// IDs 18 to 21 are the enum data types; no other data type can be parsed from a string by
		// this factory.
		switch (eDataType.getClassifierID()) {
			case 18:
				return createDatasourceRelationTypeEnumFromString(eDataType, initialValue);
			case 19:
				return createDatasourceEntityTypeEnumFromString(eDataType, initialValue);
			case 20:
				return createFilterValueTypeEnumFromString(eDataType, initialValue);
			case 21:
				return createFilterOrderEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// These are the same IDs 18 to 21, kept in step with createFromString so each enum value
		// can be written and read back.
		switch (eDataType.getClassifierID()) {
			case 18:
				return convertDatasourceRelationTypeEnumToString(eDataType, instanceValue);
			case 19:
				return convertDatasourceEntityTypeEnumToString(eDataType, instanceValue);
			case 20:
				return convertFilterValueTypeEnumToString(eDataType, instanceValue);
			case 21:
				return convertFilterOrderEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public HistoricalDatasource createHistoricalDatasource() {
		HistoricalDatasourceImpl historicalDatasource = new HistoricalDatasourceImpl();
		return historicalDatasource;
	}

	@Override
	public DatasourceObject createDatasourceObject() {
		DatasourceObjectImpl datasourceObject = new DatasourceObjectImpl();
		return datasourceObject;
	}

	@Override
	public DatasourceEntity createDatasourceEntity() {
		DatasourceEntityImpl datasourceEntity = new DatasourceEntityImpl();
		return datasourceEntity;
	}

	@Override
	public DatasourceRelationEntity createDatasourceRelationEntity() {
		DatasourceRelationEntityImpl datasourceRelationEntity = new DatasourceRelationEntityImpl();
		return datasourceRelationEntity;
	}

	@Override
	public RuntimeFilter createRuntimeFilter() {
		RuntimeFilterImpl runtimeFilter = new RuntimeFilterImpl();
		return runtimeFilter;
	}

	@Override
	public RuntimeSimpleFilter createRuntimeSimpleFilter() {
		RuntimeSimpleFilterImpl runtimeSimpleFilter = new RuntimeSimpleFilterImpl();
		return runtimeSimpleFilter;
	}

	@Override
	public RuntimePicklistFilter createRuntimePicklistFilter() {
		RuntimePicklistFilterImpl runtimePicklistFilter = new RuntimePicklistFilterImpl();
		return runtimePicklistFilter;
	}

	@Override
	public SimpleFilterValueType createSimpleFilterValueType() {
		SimpleFilterValueTypeImpl simpleFilterValueType = new SimpleFilterValueTypeImpl();
		return simpleFilterValueType;
	}

	@Override
	public PicklistFilterValueType createPicklistFilterValueType() {
		PicklistFilterValueTypeImpl picklistFilterValueType = new PicklistFilterValueTypeImpl();
		return picklistFilterValueType;
	}

	@Override
	public RangeFilterValueType createRangeFilterValueType() {
		RangeFilterValueTypeImpl rangeFilterValueType = new RangeFilterValueTypeImpl();
		return rangeFilterValueType;
	}

	@Override
	public FilterRange createFilterRange() {
		FilterRangeImpl filterRange = new FilterRangeImpl();
		return filterRange;
	}

	@Override
	public HistoricalPredefinedInput createHistoricalPredefinedInput() {
		HistoricalPredefinedInputImpl historicalPredefinedInput = new HistoricalPredefinedInputImpl();
		return historicalPredefinedInput;
	}

	@Override
	public HistoricalStringPredefinedInput createHistoricalStringPredefinedInput() {
		HistoricalStringPredefinedInputImpl historicalStringPredefinedInput = new HistoricalStringPredefinedInputImpl();
		return historicalStringPredefinedInput;
	}

	@Override
	public HistoricalIntegerPredefinedInput createHistoricalIntegerPredefinedInput() {
		HistoricalIntegerPredefinedInputImpl historicalIntegerPredefinedInput = new HistoricalIntegerPredefinedInputImpl();
		return historicalIntegerPredefinedInput;
	}

	@Override
	public HistoricalFloatPredefinedInput createHistoricalFloatPredefinedInput() {
		HistoricalFloatPredefinedInputImpl historicalFloatPredefinedInput = new HistoricalFloatPredefinedInputImpl();
		return historicalFloatPredefinedInput;
	}

	@Override
	public HistoricalDatePredefinedInput createHistoricalDatePredefinedInput() {
		HistoricalDatePredefinedInputImpl historicalDatePredefinedInput = new HistoricalDatePredefinedInputImpl();
		return historicalDatePredefinedInput;
	}

	@Override
	public HistoricalBooleanPredefinedInput createHistoricalBooleanPredefinedInput() {
		HistoricalBooleanPredefinedInputImpl historicalBooleanPredefinedInput = new HistoricalBooleanPredefinedInputImpl();
		return historicalBooleanPredefinedInput;
	}

	public DatasourceRelationTypeEnum createDatasourceRelationTypeEnumFromString(EDataType eDataType, String initialValue) {
		// The enum lookup returns null for an unknown literal, and that is turned into an
		// IllegalArgumentException that names the value and the data type.
		DatasourceRelationTypeEnum result = DatasourceRelationTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatasourceRelationTypeEnumToString(EDataType eDataType, Object instanceValue) {
		// Null converts to null. Any other value is written with its toString text, which
		// createFromString must be able to read back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DatasourceEntityTypeEnum createDatasourceEntityTypeEnumFromString(EDataType eDataType, String initialValue) {
		DatasourceEntityTypeEnum result = DatasourceEntityTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatasourceEntityTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FilterValueTypeEnum createFilterValueTypeEnumFromString(EDataType eDataType, String initialValue) {
		FilterValueTypeEnum result = FilterValueTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFilterValueTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FilterOrderEnum createFilterOrderEnumFromString(EDataType eDataType, String initialValue) {
		FilterOrderEnum result = FilterOrderEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFilterOrderEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DatasourcehistoricalPackage getDatasourcehistoricalPackage() {
		// The cast relies on this factory being attached to the datasourcehistorical package.
		return (DatasourcehistoricalPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static DatasourcehistoricalPackage getPackage() {
		// Returns the static package instance directly rather than the package this factory is
		// attached to.
		return DatasourcehistoricalPackage.eINSTANCE;
	}

} //DatasourcehistoricalFactoryImpl
