package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.util;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceObject;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourceRelationEntity;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterRange;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.FilterValueType;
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
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.alert.AlertSourceDataModel;
import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.DatePredefinedInput;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringPredefinedInput;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.DatasourcehistoricalPackage
 * @generated
 */
public class DatasourcehistoricalSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DatasourcehistoricalPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DatasourcehistoricalSwitch() {
		if (modelPackage == null) {
			modelPackage = DatasourcehistoricalPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DatasourcehistoricalPackage.HISTORICAL_DATASOURCE:
			{
				HistoricalDatasource historicalDatasource = (HistoricalDatasource)theEObject;
				T result = caseHistoricalDatasource(historicalDatasource);
				if (result == null) result = caseDataModel(historicalDatasource);
				if (result == null) result = caseAlertSourceDataModel(historicalDatasource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.DATASOURCE_OBJECT:
			{
				DatasourceObject datasourceObject = (DatasourceObject)theEObject;
				T result = caseDatasourceObject(datasourceObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.DATASOURCE_ENTITY:
			{
				DatasourceEntity datasourceEntity = (DatasourceEntity)theEObject;
				T result = caseDatasourceEntity(datasourceEntity);
				if (result == null) result = caseDatasourceObject(datasourceEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.DATASOURCE_RELATION_ENTITY:
			{
				DatasourceRelationEntity datasourceRelationEntity = (DatasourceRelationEntity)theEObject;
				T result = caseDatasourceRelationEntity(datasourceRelationEntity);
				if (result == null) result = caseDatasourceObject(datasourceRelationEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.RUNTIME_FILTER:
			{
				RuntimeFilter runtimeFilter = (RuntimeFilter)theEObject;
				T result = caseRuntimeFilter(runtimeFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.RUNTIME_SIMPLE_FILTER:
			{
				RuntimeSimpleFilter runtimeSimpleFilter = (RuntimeSimpleFilter)theEObject;
				T result = caseRuntimeSimpleFilter(runtimeSimpleFilter);
				if (result == null) result = caseRuntimeFilter(runtimeSimpleFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.RUNTIME_PICKLIST_FILTER:
			{
				RuntimePicklistFilter runtimePicklistFilter = (RuntimePicklistFilter)theEObject;
				T result = caseRuntimePicklistFilter(runtimePicklistFilter);
				if (result == null) result = caseRuntimeFilter(runtimePicklistFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.FILTER_VALUE_TYPE:
			{
				FilterValueType filterValueType = (FilterValueType)theEObject;
				T result = caseFilterValueType(filterValueType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.SIMPLE_FILTER_VALUE_TYPE:
			{
				SimpleFilterValueType simpleFilterValueType = (SimpleFilterValueType)theEObject;
				T result = caseSimpleFilterValueType(simpleFilterValueType);
				if (result == null) result = caseFilterValueType(simpleFilterValueType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.PICKLIST_FILTER_VALUE_TYPE:
			{
				PicklistFilterValueType picklistFilterValueType = (PicklistFilterValueType)theEObject;
				T result = casePicklistFilterValueType(picklistFilterValueType);
				if (result == null) result = caseFilterValueType(picklistFilterValueType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.RANGE_FILTER_VALUE_TYPE:
			{
				RangeFilterValueType rangeFilterValueType = (RangeFilterValueType)theEObject;
				T result = caseRangeFilterValueType(rangeFilterValueType);
				if (result == null) result = caseFilterValueType(rangeFilterValueType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.FILTER_RANGE:
			{
				FilterRange filterRange = (FilterRange)theEObject;
				T result = caseFilterRange(filterRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_PREDEFINED_INPUT:
			{
				HistoricalPredefinedInput historicalPredefinedInput = (HistoricalPredefinedInput)theEObject;
				T result = caseHistoricalPredefinedInput(historicalPredefinedInput);
				if (result == null) result = casePredefinedInput(historicalPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_STRING_PREDEFINED_INPUT:
			{
				HistoricalStringPredefinedInput historicalStringPredefinedInput = (HistoricalStringPredefinedInput)theEObject;
				T result = caseHistoricalStringPredefinedInput(historicalStringPredefinedInput);
				if (result == null) result = caseStringPredefinedInput(historicalStringPredefinedInput);
				if (result == null) result = caseHistoricalPredefinedInput(historicalStringPredefinedInput);
				if (result == null) result = casePredefinedInput(historicalStringPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_INTEGER_PREDEFINED_INPUT:
			{
				HistoricalIntegerPredefinedInput historicalIntegerPredefinedInput = (HistoricalIntegerPredefinedInput)theEObject;
				T result = caseHistoricalIntegerPredefinedInput(historicalIntegerPredefinedInput);
				if (result == null) result = caseIntegerPredefinedInput(historicalIntegerPredefinedInput);
				if (result == null) result = caseHistoricalPredefinedInput(historicalIntegerPredefinedInput);
				if (result == null) result = casePredefinedInput(historicalIntegerPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_FLOAT_PREDEFINED_INPUT:
			{
				HistoricalFloatPredefinedInput historicalFloatPredefinedInput = (HistoricalFloatPredefinedInput)theEObject;
				T result = caseHistoricalFloatPredefinedInput(historicalFloatPredefinedInput);
				if (result == null) result = caseFloatPredefinedInput(historicalFloatPredefinedInput);
				if (result == null) result = caseHistoricalPredefinedInput(historicalFloatPredefinedInput);
				if (result == null) result = casePredefinedInput(historicalFloatPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_DATE_PREDEFINED_INPUT:
			{
				HistoricalDatePredefinedInput historicalDatePredefinedInput = (HistoricalDatePredefinedInput)theEObject;
				T result = caseHistoricalDatePredefinedInput(historicalDatePredefinedInput);
				if (result == null) result = caseDatePredefinedInput(historicalDatePredefinedInput);
				if (result == null) result = caseHistoricalPredefinedInput(historicalDatePredefinedInput);
				if (result == null) result = casePredefinedInput(historicalDatePredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasourcehistoricalPackage.HISTORICAL_BOOLEAN_PREDEFINED_INPUT:
			{
				HistoricalBooleanPredefinedInput historicalBooleanPredefinedInput = (HistoricalBooleanPredefinedInput)theEObject;
				T result = caseHistoricalBooleanPredefinedInput(historicalBooleanPredefinedInput);
				if (result == null) result = caseBooleanPredefinedInput(historicalBooleanPredefinedInput);
				if (result == null) result = caseHistoricalPredefinedInput(historicalBooleanPredefinedInput);
				if (result == null) result = casePredefinedInput(historicalBooleanPredefinedInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Datasource</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Datasource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalDatasource(HistoricalDatasource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Datasource Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Datasource Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatasourceObject(DatasourceObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Datasource Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Datasource Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatasourceEntity(DatasourceEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Datasource Relation Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Datasource Relation Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatasourceRelationEntity(DatasourceRelationEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuntimeFilter(RuntimeFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Simple Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Simple Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuntimeSimpleFilter(RuntimeSimpleFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Picklist Filter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Picklist Filter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuntimePicklistFilter(RuntimePicklistFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Value Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilterValueType(FilterValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Simple Filter Value Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSimpleFilterValueType(SimpleFilterValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Picklist Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Picklist Filter Value Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePicklistFilterValueType(PicklistFilterValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Range Filter Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Range Filter Value Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRangeFilterValueType(RangeFilterValueType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFilterRange(FilterRange object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalPredefinedInput(HistoricalPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical String Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalStringPredefinedInput(HistoricalStringPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Integer Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Integer Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalIntegerPredefinedInput(HistoricalIntegerPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Float Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Float Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalFloatPredefinedInput(HistoricalFloatPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Date Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Date Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalDatePredefinedInput(HistoricalDatePredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Historical Boolean Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Historical Boolean Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHistoricalBooleanPredefinedInput(HistoricalBooleanPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataModel(DataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alert Source Data Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alert Source Data Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAlertSourceDataModel(AlertSourceDataModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePredefinedInput(PredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringPredefinedInput(StringPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIntegerPredefinedInput(IntegerPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Float Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFloatPredefinedInput(FloatPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatePredefinedInput(DatePredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Predefined Input</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanPredefinedInput(BooleanPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DatasourcehistoricalSwitch
