package com.emc.xcp.model.dataservicecontract.impl;

import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.ArrayElement;
import com.emc.xcp.model.dataservicecontract.AttributeDataTypeFacet;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.DataservicecontractPackage;
import com.emc.xcp.model.dataservicecontract.EnumTypeEntry;
import com.emc.xcp.model.dataservicecontract.EnumTypeFacet;
import com.emc.xcp.model.dataservicecontract.Facet;
import com.emc.xcp.model.dataservicecontract.FixedDateTypeFacet;
import com.emc.xcp.model.dataservicecontract.Frequency;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.RelateActionType;
import com.emc.xcp.model.dataservicecontract.RuntimeConfiguration;
import com.emc.xcp.model.dataservicecontract.SelectorActionType;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>: a create method for each class of the data service contract model; the case numbers are its classifier ids.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataservicecontractFactoryImpl extends EFactoryImpl implements DataservicecontractFactory {
	/**
	 * Returns the factory registered for the package namespace URI, or a new one.
	 * @generated
	 */
	public static DataservicecontractFactory init() {
		try {
			DataservicecontractFactory theDataservicecontractFactory = (DataservicecontractFactory)EPackage.Registry.INSTANCE.getEFactory(DataservicecontractPackage.eNS_URI);
			if (theDataservicecontractFactory != null) {
				return theDataservicecontractFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DataservicecontractFactoryImpl();
	}

	/** @generated */
	public DataservicecontractFactoryImpl() {
		super();
	}

	/** @generated */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DataservicecontractPackage.DATA_SOURCE_CONTRACT: return createDataSourceContract();
			case DataservicecontractPackage.DATA_ACTION_CONTRACT: return createDataActionContract();
			case DataservicecontractPackage.ATTRIBUTE_ELEMENT: return createAttributeElement();
			case DataservicecontractPackage.ID_ELEMENT: return createIdElement();
			case DataservicecontractPackage.REFERENCE_ELEMENT: return createReferenceElement();
			case DataservicecontractPackage.STRUCTURE_ELEMENT: return createStructureElement();
			case DataservicecontractPackage.ARRAY_ELEMENT: return createArrayElement();
			case DataservicecontractPackage.ACTION_TYPE: return createActionType();
			case DataservicecontractPackage.FACET: return createFacet();
			case DataservicecontractPackage.ATTRIBUTE_DATA_TYPE_FACET: return createAttributeDataTypeFacet();
			case DataservicecontractPackage.FIXED_DATE_TYPE_FACET: return createFixedDateTypeFacet();
			case DataservicecontractPackage.ENUM_TYPE_FACET: return createEnumTypeFacet();
			case DataservicecontractPackage.ENUM_TYPE_ENTRY: return createEnumTypeEntry();
			case DataservicecontractPackage.RELATE_ACTION_TYPE: return createRelateActionType();
			case DataservicecontractPackage.SELECTOR_ACTION_TYPE: return createSelectorActionType();
			case DataservicecontractPackage.RUNTIME_CONFIGURATION: return createRuntimeConfiguration();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DataservicecontractPackage.ACTION_TYPE_VALUE: {
				ActionTypeValue result = ActionTypeValue.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case DataservicecontractPackage.FREQUENCY: {
				Frequency result = Frequency.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DataservicecontractPackage.ACTION_TYPE_VALUE:
			case DataservicecontractPackage.FREQUENCY:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/** @generated */
	public DataSourceContract createDataSourceContract() {
		DataSourceContractImpl dataSourceContract = new DataSourceContractImpl();
		return dataSourceContract;
	}

	/** @generated */
	public DataActionContract createDataActionContract() {
		DataActionContractImpl dataActionContract = new DataActionContractImpl();
		return dataActionContract;
	}

	/** @generated */
	public AttributeElement createAttributeElement() {
		AttributeElementImpl attributeElement = new AttributeElementImpl();
		return attributeElement;
	}

	/** @generated */
	public IdElement createIdElement() {
		IdElementImpl idElement = new IdElementImpl();
		return idElement;
	}

	/** @generated */
	public ReferenceElement createReferenceElement() {
		ReferenceElementImpl referenceElement = new ReferenceElementImpl();
		return referenceElement;
	}

	/** @generated */
	public StructureElement createStructureElement() {
		StructureElementImpl structureElement = new StructureElementImpl();
		return structureElement;
	}

	/** @generated */
	public ArrayElement createArrayElement() {
		ArrayElementImpl arrayElement = new ArrayElementImpl();
		return arrayElement;
	}

	/** @generated */
	public ActionType createActionType() {
		ActionTypeImpl actionType = new ActionTypeImpl();
		return actionType;
	}

	/** @generated */
	public Facet createFacet() {
		FacetImpl facet = new FacetImpl();
		return facet;
	}

	/** @generated */
	public AttributeDataTypeFacet createAttributeDataTypeFacet() {
		AttributeDataTypeFacetImpl attributeDataTypeFacet = new AttributeDataTypeFacetImpl();
		return attributeDataTypeFacet;
	}

	/** @generated */
	public FixedDateTypeFacet createFixedDateTypeFacet() {
		FixedDateTypeFacetImpl fixedDateTypeFacet = new FixedDateTypeFacetImpl();
		return fixedDateTypeFacet;
	}

	/** @generated */
	public EnumTypeFacet createEnumTypeFacet() {
		EnumTypeFacetImpl enumTypeFacet = new EnumTypeFacetImpl();
		return enumTypeFacet;
	}

	/** @generated */
	public EnumTypeEntry createEnumTypeEntry() {
		EnumTypeEntryImpl enumTypeEntry = new EnumTypeEntryImpl();
		return enumTypeEntry;
	}

	/** @generated */
	public RelateActionType createRelateActionType() {
		RelateActionTypeImpl relateActionType = new RelateActionTypeImpl();
		return relateActionType;
	}

	/** @generated */
	public SelectorActionType createSelectorActionType() {
		SelectorActionTypeImpl selectorActionType = new SelectorActionTypeImpl();
		return selectorActionType;
	}

	/** @generated */
	public RuntimeConfiguration createRuntimeConfiguration() {
		RuntimeConfigurationImpl runtimeConfiguration = new RuntimeConfigurationImpl();
		return runtimeConfiguration;
	}

	/** @generated */
	public DataservicecontractPackage getDataservicecontractPackage() {
		return (DataservicecontractPackage)getEPackage();
	}

} //DataservicecontractFactoryImpl
