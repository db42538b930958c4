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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * 
 * @see com.emc.xcp.model.dataservicecontract.DataservicecontractPackage
 * @generated
 */
public class DataservicecontractAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DataservicecontractPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DataservicecontractAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DataservicecontractPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DataservicecontractSwitch<Adapter> modelSwitch =
		new DataservicecontractSwitch<Adapter>() {
			public Adapter caseActionContract(ActionContract object) {
				return createActionContractAdapter();
			}
			public Adapter caseDataServiceContract(DataServiceContract object) {
				return createDataServiceContractAdapter();
			}
			public Adapter caseDataSourceContract(DataSourceContract object) {
				return createDataSourceContractAdapter();
			}
			public Adapter caseDataActionContract(DataActionContract object) {
				return createDataActionContractAdapter();
			}
			public Adapter caseElement(Element object) {
				return createElementAdapter();
			}
			public Adapter caseLeafElement(LeafElement object) {
				return createLeafElementAdapter();
			}
			public Adapter caseAttributeElement(AttributeElement object) {
				return createAttributeElementAdapter();
			}
			public Adapter caseIdElement(IdElement object) {
				return createIdElementAdapter();
			}
			public Adapter caseReferenceElement(ReferenceElement object) {
				return createReferenceElementAdapter();
			}
			public Adapter caseStructureElement(StructureElement object) {
				return createStructureElementAdapter();
			}
			public Adapter caseArrayElement(ArrayElement object) {
				return createArrayElementAdapter();
			}
			public Adapter caseActionType(ActionType object) {
				return createActionTypeAdapter();
			}
			public Adapter caseFacet(Facet object) {
				return createFacetAdapter();
			}
			public Adapter caseFacetType(FacetType object) {
				return createFacetTypeAdapter();
			}
			public Adapter caseAttributeDataTypeFacet(AttributeDataTypeFacet object) {
				return createAttributeDataTypeFacetAdapter();
			}
			public Adapter caseFixedDateTypeFacet(FixedDateTypeFacet object) {
				return createFixedDateTypeFacetAdapter();
			}
			public Adapter caseEnumTypeFacet(EnumTypeFacet object) {
				return createEnumTypeFacetAdapter();
			}
			public Adapter caseEnumTypeEntry(EnumTypeEntry object) {
				return createEnumTypeEntryAdapter();
			}
			public Adapter caseRelateActionType(RelateActionType object) {
				return createRelateActionTypeAdapter();
			}
			public Adapter caseSelectorActionType(SelectorActionType object) {
				return createSelectorActionTypeAdapter();
			}
			public Adapter caseDataModel(DataModel object) {
				return createDataModelAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This implementation delegates to the model switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.DataServiceContract <em>Data Service Contract</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.DataServiceContract
	 * @generated
	 */
	public Adapter createDataServiceContractAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.DataSourceContract <em>Data Source Contract</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.DataSourceContract
	 * @generated
	 */
	public Adapter createDataSourceContractAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.DataActionContract <em>Data Action Contract</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.DataActionContract
	 * @generated
	 */
	public Adapter createDataActionContractAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.Element <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.Element
	 * @generated
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.LeafElement <em>Leaf Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.LeafElement
	 * @generated
	 */
	public Adapter createLeafElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.AttributeElement <em>Attribute Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.AttributeElement
	 * @generated
	 */
	public Adapter createAttributeElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.IdElement <em>Id Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.IdElement
	 * @generated
	 */
	public Adapter createIdElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.ReferenceElement <em>Reference Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.ReferenceElement
	 * @generated
	 */
	public Adapter createReferenceElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.StructureElement <em>Structure Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.StructureElement
	 * @generated
	 */
	public Adapter createStructureElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.ArrayElement <em>Array Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.ArrayElement
	 * @generated
	 */
	public Adapter createArrayElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.ActionType <em>Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.ActionType
	 * @generated
	 */
	public Adapter createActionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.Facet <em>Facet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.Facet
	 * @generated
	 */
	public Adapter createFacetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.FacetType <em>Facet Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.FacetType
	 * @generated
	 */
	public Adapter createFacetTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet <em>Attribute Data Type Facet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet
	 * @generated
	 */
	public Adapter createAttributeDataTypeFacetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet <em>Fixed Date Type Facet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet
	 * @generated
	 */
	public Adapter createFixedDateTypeFacetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.EnumTypeFacet <em>Enum Type Facet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.EnumTypeFacet
	 * @generated
	 */
	public Adapter createEnumTypeFacetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.EnumTypeEntry <em>Enum Type Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.EnumTypeEntry
	 * @generated
	 */
	public Adapter createEnumTypeEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.RelateActionType <em>Relate Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.RelateActionType
	 * @generated
	 */
	public Adapter createRelateActionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.ActionContract <em>Action Contract</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.ActionContract
	 * @generated
	 */
	public Adapter createActionContractAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.model.dataservicecontract.SelectorActionType <em>Selector Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.model.dataservicecontract.SelectorActionType
	 * @generated
	 */
	public Adapter createSelectorActionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.emc.xcp.artifact.model.artifact.DataModel <em>Data Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.emc.xcp.artifact.model.artifact.DataModel
	 * @generated
	 */
	public Adapter createDataModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //DataservicecontractAdapterFactory
