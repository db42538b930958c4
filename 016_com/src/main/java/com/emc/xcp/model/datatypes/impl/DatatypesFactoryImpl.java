/*
 * Builds the datatypes model objects and converts the one enum data type to and from text. init
 * returns the factory already registered for the package namespace in the global EMF package
 * registry. When none is registered or the lookup fails, it returns a new instance. create picks a
 * concrete implementation class by the EClass's classifier ID, and createFromString and
 * convertToString do the same for data types. Any ID without a case raises
 * IllegalArgumentException with the classifier's name.
 */
package com.emc.xcp.model.datatypes.impl;

import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.model.datatypes.LightWeightMaterializationOption;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.PartReference;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.Validation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatatypesFactory init() {
		// The cast sits inside the try, so a registered factory of another type also lands in the
		// catch, gets logged, and falls through to a fresh instance.
		try {
			DatatypesFactory theDatatypesFactory = (DatatypesFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/datatypes"); 
			if (theDatatypesFactory != null) {
				return theDatatypesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when nothing is registered and after a logged failure. The new factory is
		// not placed in the registry here, so each such call builds another one.
		return new DatatypesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatatypesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the classifier ID and returns a new object of the matching implementation
		// class. The Data Type and Part classifiers, whose implementations here are abstract, have
		// no case, so asking for them throws.
		switch (eClass.getClassifierID()) {
			case DatatypesPackage.DOCUMENT: return createDocument();
			case DatatypesPackage.FOLDER: return createFolder();
			case DatatypesPackage.BUSINESS_OBJECT: return createBusinessObject();
			case DatatypesPackage.BASE_TYPE: return createBaseType();
			case DatatypesPackage.RELATION: return createRelation();
			case DatatypesPackage.ATTRIBUTE: return createAttribute();
			case DatatypesPackage.ACCESS_CONTROL_POLICY: return createAccessControlPolicy();
			case DatatypesPackage.VALIDATION: return createValidation();
			case DatatypesPackage.PART_REFERENCE: return createPartReference();
			case DatatypesPackage.CABINET: return createCabinet();
			case DatatypesPackage.LIGHT_WEIGHT_TYPE: return createLightWeightType();
			case DatatypesPackage.LIGHT_WEIGHT_BUSINESS_OBJECT: return createLightWeightBusinessObject();
			case DatatypesPackage.LIGHT_WEIGHT_DOCUMENT: return createLightWeightDocument();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the materialization option enum can be parsed from text, and every other data type
		// throws.
		switch (eDataType.getClassifierID()) {
			case DatatypesPackage.LIGHT_WEIGHT_MATERIALIZATION_OPTION:
				return createLightWeightMaterializationOptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DatatypesPackage.LIGHT_WEIGHT_MATERIALIZATION_OPTION:
				return convertLightWeightMaterializationOptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Document createDocument() {
		// The implementation constructors are protected, and this factory can call them because it
		// shares their package.
		DocumentImpl document = new DocumentImpl();
		return document;
	}

	@Override
	public Folder createFolder() {
		FolderImpl folder = new FolderImpl();
		return folder;
	}

	@Override
	public BusinessObject createBusinessObject() {
		BusinessObjectImpl businessObject = new BusinessObjectImpl();
		return businessObject;
	}

	@Override
	public BaseType createBaseType() {
		BaseTypeImpl baseType = new BaseTypeImpl();
		return baseType;
	}

	@Override
	public Relation createRelation() {
		RelationImpl relation = new RelationImpl();
		return relation;
	}

	@Override
	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	@Override
	public AccessControlPolicy createAccessControlPolicy() {
		AccessControlPolicyImpl accessControlPolicy = new AccessControlPolicyImpl();
		return accessControlPolicy;
	}

	@Override
	public Validation createValidation() {
		ValidationImpl validation = new ValidationImpl();
		return validation;
	}

	@Override
	public PartReference createPartReference() {
		PartReferenceImpl partReference = new PartReferenceImpl();
		return partReference;
	}

	@Override
	public Cabinet createCabinet() {
		CabinetImpl cabinet = new CabinetImpl();
		return cabinet;
	}

	@Override
	public LightWeightType createLightWeightType() {
		LightWeightTypeImpl lightWeightType = new LightWeightTypeImpl();
		return lightWeightType;
	}

	@Override
	public LightWeightBusinessObject createLightWeightBusinessObject() {
		LightWeightBusinessObjectImpl lightWeightBusinessObject = new LightWeightBusinessObjectImpl();
		return lightWeightBusinessObject;
	}

	@Override
	public LightWeightDocument createLightWeightDocument() {
		LightWeightDocumentImpl lightWeightDocument = new LightWeightDocumentImpl();
		return lightWeightDocument;
	}

	public LightWeightMaterializationOption createLightWeightMaterializationOptionFromString(EDataType eDataType, String initialValue) {
		// get returns null for a text that matches no enumerator, and that null is turned into an
		// IllegalArgumentException naming both the value and the data type.
		LightWeightMaterializationOption result = LightWeightMaterializationOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLightWeightMaterializationOptionToString(EDataType eDataType, Object instanceValue) {
		// A null value maps to null; otherwise the enumerator's own toString supplies the text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DatatypesPackage getDatatypesPackage() {
		// Casts the package this factory is attached to, as set by the EMF base class.
		return (DatatypesPackage)getEPackage();
	}

	@Deprecated
	public static DatatypesPackage getPackage() {
		// Deprecated static route to the package singleton that does not depend on any factory
		// instance.
		return DatatypesPackage.eINSTANCE;
	}

} //DatatypesFactoryImpl
