/*
 * Creates the model's objects and converts its enum data types to and from strings for EMF. init
 * first asks the global EPackage registry for a factory registered under the package's namespace
 * URI and builds a new instance only when none is found or the lookup fails. create maps an
 * EClass's classifier ID to one creation method per concrete class, and each of those methods just
 * instantiates the matching Impl class with its field defaults. createFromString and
 * convertToString do the same for the four enum data types, rejecting any other data type. Both
 * kinds of dispatch throw IllegalArgumentException for an unknown classifier.
 */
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
		// The registry lookup and the cast can throw; any exception is logged through EcorePlugin
		// and control falls through to building a new factory instead of propagating the error.
		try {
			DatasourcehistoricalFactory theDatasourcehistoricalFactory = (DatasourcehistoricalFactory)EPackage.Registry.INSTANCE.getEFactory("http://documentum.emc.com/artifact/datasourcehistorical"); 
			// The lookup yields null when no factory is registered for this namespace, and that
			// case also leads to the new instance below.
			if (theDatasourcehistoricalFactory != null) {
				return theDatasourcehistoricalFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback instance is returned to the caller without being placed in the registry
		// here.
		return new DatasourcehistoricalFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatasourcehistoricalFactoryImpl() {
		// Public and argument-free so that EMF package initialisation can instantiate the factory
		// directly.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the 17 IDs listed create objects; an ID not listed here, such as that of the
		// abstract FilterValueType, throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE: return createHistoricalDatasource();
			case DatasourcehistoricalPackage.DATASOURCE_OBJECT: return createDatasourceObject();
			case DatasourcehistoricalPackage.DATASOURCE_ENTITY: return createDatasourceEntity();
			case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY: return createDatasourceRelationEntity();
			case DatasourcehistoricalPackage.RUNTIME_FILTER: return createRuntimeFilter();
			case DatasourcehistoricalPackage.RUNTIME_SIMPLE_FILTER: return createRuntimeSimpleFilter();
			case DatasourcehistoricalPackage.RUNTIME_PICKLIST_FILTER: return createRuntimePicklistFilter();
			case DatasourcehistoricalPackage.SIMPLE_FILTER_VALUE_TYPE: return createSimpleFilterValueType();
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE: return createPicklistFilterValueType();
			case DatasourcehistoricalPackage.RANGE_FILTER_VALUE_TYPE: return createRangeFilterValueType();
			case DatasourcehistoricalPackage.FILTER_RANGE: return createFilterRange();
			case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT: return createHistoricalPredefinedInput();
			case DatasourcehistoricalPackage.HISTORICAL_STRING_PREDEFINED_INPUT: return createHistoricalStringPredefinedInput();
			case DatasourcehistoricalPackage.HISTORICAL_INTEGER_PREDEFINED_INPUT: return createHistoricalIntegerPredefinedInput();
			case DatasourcehistoricalPackage.HISTORICAL_FLOAT_PREDEFINED_INPUT: return createHistoricalFloatPredefinedInput();
			case DatasourcehistoricalPackage.HISTORICAL_DATE_PREDEFINED_INPUT: return createHistoricalDatePredefinedInput();
			case DatasourcehistoricalPackage.HISTORICAL_BOOLEAN_PREDEFINED_INPUT: return createHistoricalBooleanPredefinedInput();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the four enum data types are parsed; any other EDataType, including those of other
		// packages, is rejected with IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case DatasourcehistoricalPackage.DATASOURCE_RELATION_TYPE_ENUM:
				return createDatasourceRelationTypeEnumFromString(eDataType, initialValue);
			case DatasourcehistoricalPackage.DATASOURCE_ENTITY_TYPE_ENUM:
				return createDatasourceEntityTypeEnumFromString(eDataType, initialValue);
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE_ENUM:
				return createFilterValueTypeEnumFromString(eDataType, initialValue);
			case DatasourcehistoricalPackage.FILTER_ORDER_ENUM:
				return createFilterOrderEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// The reverse of createFromString, covering the same four enum data types and rejecting
		// all others in the same way.
		switch (eDataType.getClassifierID()) {
			case DatasourcehistoricalPackage.DATASOURCE_RELATION_TYPE_ENUM:
				return convertDatasourceRelationTypeEnumToString(eDataType, instanceValue);
			case DatasourcehistoricalPackage.DATASOURCE_ENTITY_TYPE_ENUM:
				return convertDatasourceEntityTypeEnumToString(eDataType, instanceValue);
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE_ENUM:
				return convertFilterValueTypeEnumToString(eDataType, instanceValue);
			case DatasourcehistoricalPackage.FILTER_ORDER_ENUM:
				return convertFilterOrderEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public HistoricalDatasource createHistoricalDatasource() {
		// Each create method returns a fresh object with its field defaults; it is not attached to
		// any container or resource, which is left to the caller.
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
		// For example, the result has relationType HAS_ONE and null sourceRel, sourceEntity and
		// targetEntity until setters are called.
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
		// The enum's own get method does the lookup; a null result means the string matched no
		// enumerator and becomes an IllegalArgumentException that names both the value and the
		// data type.
		DatasourceRelationTypeEnum result = DatasourceRelationTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatasourceRelationTypeEnumToString(EDataType eDataType, Object instanceValue) {
		// Null converts to null; any other value is written with its toString, so whether the text
		// round-trips through createDatasourceRelationTypeEnumFromString depends on that enum's
		// toString and get.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DatasourceEntityTypeEnum createDatasourceEntityTypeEnumFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule as createDatasourceRelationTypeEnumFromString, for
		// DatasourceEntityTypeEnum.
		DatasourceEntityTypeEnum result = DatasourceEntityTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatasourceEntityTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FilterValueTypeEnum createFilterValueTypeEnumFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule, for FilterValueTypeEnum.
		FilterValueTypeEnum result = FilterValueTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFilterValueTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FilterOrderEnum createFilterOrderEnumFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule, for FilterOrderEnum.
		FilterOrderEnum result = FilterOrderEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFilterOrderEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DatasourcehistoricalPackage getDatasourcehistoricalPackage() {
		// Returns the package this factory belongs to, cast to the model's package interface.
		return (DatasourcehistoricalPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static DatasourcehistoricalPackage getPackage() {
		// Static accessor that returns the package singleton eINSTANCE rather than going through a
		// factory instance.
		return DatasourcehistoricalPackage.eINSTANCE;
	}

} //DatasourcehistoricalFactoryImpl
