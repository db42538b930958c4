package com.emc.xcp.model.dataservicecontract.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.EnumTypeEntry;
import com.emc.xcp.model.dataservicecontract.EnumTypeFacet;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.FacetType;
import com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.LeafElement;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.dataservicecontract.SelectorActionType;
import com.emc.xcp.model.dataservicecontract.StructureElement;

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
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage
 * @generated
 */
public class DataservicecontractSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DataservicecontractPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public DataservicecontractSwitch() {
		if (modelPackage == null) {
			modelPackage = DataservicecontractPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DataservicecontractPackage.ACTION_CONTRACT: {
				ActionContract actionContract = (ActionContract) theEObject;
				T result = caseActionContract(actionContract);
				if (result == null)
					result = caseDataModel(actionContract);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.DATA_SERVICE_CONTRACT: {
				DataServiceContract dataServiceContract =
					(DataServiceContract) theEObject;
				T result = caseDataServiceContract(dataServiceContract);
				if (result == null)
					result = caseActionContract(dataServiceContract);
				if (result == null)
					result = caseDataModel(dataServiceContract);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.DATA_SOURCE_CONTRACT: {
				DataSourceContract dataSourceContract =
					(DataSourceContract) theEObject;
				T result = caseDataSourceContract(dataSourceContract);
				if (result == null)
					result = caseDataServiceContract(dataSourceContract);
				if (result == null)
					result = caseActionContract(dataSourceContract);
				if (result == null)
					result = caseDataModel(dataSourceContract);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.DATA_ACTION_CONTRACT: {
				DataActionContract dataActionContract =
					(DataActionContract) theEObject;
				T result = caseDataActionContract(dataActionContract);
				if (result == null)
					result = caseDataServiceContract(dataActionContract);
				if (result == null)
					result = caseActionContract(dataActionContract);
				if (result == null)
					result = caseDataModel(dataActionContract);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ELEMENT: {
				Element element = (Element) theEObject;
				T result = caseElement(element);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.LEAF_ELEMENT: {
				LeafElement leafElement = (LeafElement) theEObject;
				T result = caseLeafElement(leafElement);
				if (result == null)
					result = caseElement(leafElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT: {
				AttributeElement attributeElement = (AttributeElement) theEObject;
				T result = caseAttributeElement(attributeElement);
				if (result == null)
					result = caseLeafElement(attributeElement);
				if (result == null)
					result = caseElement(attributeElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ID_ELEMENT: {
				IdElement idElement = (IdElement) theEObject;
				T result = caseIdElement(idElement);
				if (result == null)
					result = caseAttributeElement(idElement);
				if (result == null)
					result = caseLeafElement(idElement);
				if (result == null)
					result = caseElement(idElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.REFERENCE_ELEMENT: {
				ReferenceElement referenceElement = (ReferenceElement) theEObject;
				T result = caseReferenceElement(referenceElement);
				if (result == null)
					result = caseElement(referenceElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.STRUCTURE_ELEMENT: {
				StructureElement structureElement = (StructureElement) theEObject;
				T result = caseStructureElement(structureElement);
				if (result == null)
					result = caseElement(structureElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ARRAY_ELEMENT: {
				ArrayElement arrayElement = (ArrayElement) theEObject;
				T result = caseArrayElement(arrayElement);
				if (result == null)
					result = caseElement(arrayElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ACTION_TYPE: {
				ActionType actionType = (ActionType) theEObject;
				T result = caseActionType(actionType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.FACET: {
				Facet facet = (Facet) theEObject;
				T result = caseFacet(facet);
				if (result == null)
					result = caseElement(facet);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.FACET_TYPE: {
				FacetType facetType = (FacetType) theEObject;
				T result = caseFacetType(facetType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ATTRIBUTE_DATA_TYPE_FACET: {
				AttributeDataTypeFacet attributeDataTypeFacet = (AttributeDataTypeFacet) theEObject;
				T result = caseAttributeDataTypeFacet(attributeDataTypeFacet);
				if (result == null)
					result = caseFacetType(attributeDataTypeFacet);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.FIXED_DATE_TYPE_FACET: {
				FixedDateTypeFacet fixedDateTypeFacet = (FixedDateTypeFacet) theEObject;
				T result = caseFixedDateTypeFacet(fixedDateTypeFacet);
				if (result == null)
					result = caseFacetType(fixedDateTypeFacet);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ENUM_TYPE_FACET: {
				EnumTypeFacet enumTypeFacet = (EnumTypeFacet) theEObject;
				T result = caseEnumTypeFacet(enumTypeFacet);
				if (result == null)
					result = caseFacetType(enumTypeFacet);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.ENUM_TYPE_ENTRY: {
				EnumTypeEntry enumTypeEntry = (EnumTypeEntry) theEObject;
				T result = caseEnumTypeEntry(enumTypeEntry);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.RELATE_ACTION_TYPE: {
				RelateActionType relateActionType = (RelateActionType) theEObject;
				T result = caseRelateActionType(relateActionType);
				if (result == null)
					result = caseActionType(relateActionType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case DataservicecontractPackage.SELECTOR_ACTION_TYPE: {
				SelectorActionType selectorActionType = (SelectorActionType) theEObject;
				T result = caseSelectorActionType(selectorActionType);
				if (result == null)
					result = caseActionType(selectorActionType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Service Contract</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Service Contract</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataServiceContract(DataServiceContract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Source Contract</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Source Contract</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataSourceContract(DataSourceContract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Action Contract</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Action Contract</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataActionContract(DataActionContract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseElement(Element object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Leaf Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Leaf Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLeafElement(LeafElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAttributeElement(AttributeElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Id Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Id Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIdElement(IdElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Reference Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseReferenceElement(ReferenceElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Structure Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Structure Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStructureElement(StructureElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArrayElement(ArrayElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionType(ActionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Facet</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Facet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFacet(Facet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Facet Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Facet Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFacetType(FacetType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Data Type Facet</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Data Type Facet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAttributeDataTypeFacet(AttributeDataTypeFacet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fixed Date Type Facet</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fixed Date Type Facet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseFixedDateTypeFacet(FixedDateTypeFacet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Type Facet</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Type Facet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEnumTypeFacet(EnumTypeFacet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Type Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Type Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEnumTypeEntry(EnumTypeEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relate Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relate Action Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRelateActionType(RelateActionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action Contract</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Contract</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionContract(ActionContract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selector Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selector Action Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectorActionType(SelectorActionType object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //DataservicecontractSwitch
