package com.emc.xcp.model.datatypes;

import com.emc.xcp.model.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the data-types model: the meta objects of each class, each feature of
 * each class and each enum. Classifier ids run 0 to 16 in the order
 * {@link DatatypesPackageImpl#createPackageContents()} creates them.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.datatypes.DatatypesFactory
 * @model kind="package"
 * @generated
 */
public interface DatatypesPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "datatypes";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/datatypes";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "nsDatatypes";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DatatypesPackage eINSTANCE = DatatypesPackageImpl.init();

	/** @generated */
	int COMMON_DATA_MODEL = 0;

	/** @generated */
	int DATA_TYPE = 1;

	/** @generated */
	int DOCUMENT = 2;

	/** @generated */
	int FOLDER = 3;

	/** @generated */
	int BUSINESS_OBJECT = 4;

	/** @generated */
	int BASE_TYPE = 5;

	/** @generated */
	int RELATION = 6;

	/** @generated */
	int ATTRIBUTE = 7;

	/** @generated */
	int ACCESS_CONTROL_POLICY = 8;

	/** @generated */
	int VALIDATION = 9;

	/** @generated */
	int PART = 10;

	/** @generated */
	int PART_REFERENCE = 11;

	/** @generated */
	int CABINET = 12;

	/** @generated */
	int LIGHT_WEIGHT_TYPE = 13;

	/** @generated */
	int LIGHT_WEIGHT_BUSINESS_OBJECT = 14;

	/** @generated */
	int LIGHT_WEIGHT_DOCUMENT = 15;

	/** @generated */
	int LIGHT_WEIGHT_MATERIALIZATION_OPTION = 16;

	EClass getCommonDataModel();

	EAttribute getCommonDataModel_Description();

	EReference getCommonDataModel_Attributes();

	EReference getCommonDataModel_EventConfigs();

	EClass getDataType();

	EReference getDataType_AccessControlPolicy();

	EAttribute getDataType_Commentable();

	EReference getDataType_DefaultFolderPath();

	EReference getDataType_DataActionContracts();

	EReference getDataType_DataSourceContracts();

	EReference getDataType_SuperType();

	EReference getDataType_PartReferences();

	EAttribute getDataType_Shareable();

	EClass getDocument();

	EClass getFolder();

	EClass getBusinessObject();

	EClass getBaseType();

	EClass getRelation();

	EAttribute getRelation_Description();

	EReference getRelation_From();

	EAttribute getRelation_TargetRoleName();

	EAttribute getRelation_TargetRoleLabel();

	EAttribute getRelation_FromCardinality();

	EReference getRelation_To();

	EAttribute getRelation_SubjectRoleName();

	EAttribute getRelation_SubjectRoleLabel();

	EAttribute getRelation_ToCardinality();

	EReference getRelation_QualifyingAttributes();

	EAttribute getRelation_Bidirectional();

	EReference getRelation_DataActionContracts();

	EReference getRelation_DataSourceContracts();

	EClass getAttribute();

	EAttribute getAttribute_Name();

	EAttribute getAttribute_Label();

	EAttribute getAttribute_Description();

	EReference getAttribute_Type();

	EAttribute getAttribute_Repeating();

	EReference getAttribute_DefaultValue();

	EReference getAttribute_Validations();

	EAttribute getAttribute_Mandatory();

	EClass getAccessControlPolicy();

	EReference getAccessControlPolicy_Default();

	EAttribute getAccessControlPolicy_InheritedFromParentFolder();

	EClass getValidation();

	EReference getValidation_Expression();

	EAttribute getValidation_Message();

	EClass getPart();

	EClass getPartReference();

	EAttribute getPartReference_IsDefault();

	EReference getPartReference_Part();

	EClass getCabinet();

	EClass getLightWeightType();

	EReference getLightWeightType_SharedParent();

	EAttribute getLightWeightType_MaterializationOption();

	EClass getLightWeightBusinessObject();

	EClass getLightWeightDocument();

	EEnum getLightWeightMaterializationOption();

	DatatypesFactory getDatatypesFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass COMMON_DATA_MODEL = eINSTANCE.getCommonDataModel();

		EClass DATA_TYPE = eINSTANCE.getDataType();

		EClass DOCUMENT = eINSTANCE.getDocument();

		EClass FOLDER = eINSTANCE.getFolder();

		EClass BUSINESS_OBJECT = eINSTANCE.getBusinessObject();

		EClass BASE_TYPE = eINSTANCE.getBaseType();

		EClass RELATION = eINSTANCE.getRelation();

		EClass ATTRIBUTE = eINSTANCE.getAttribute();

		EClass ACCESS_CONTROL_POLICY = eINSTANCE.getAccessControlPolicy();

		EClass VALIDATION = eINSTANCE.getValidation();

		EClass PART = eINSTANCE.getPart();

		EClass PART_REFERENCE = eINSTANCE.getPartReference();

		EClass CABINET = eINSTANCE.getCabinet();

		EClass LIGHT_WEIGHT_TYPE = eINSTANCE.getLightWeightType();

		EClass LIGHT_WEIGHT_BUSINESS_OBJECT = eINSTANCE.getLightWeightBusinessObject();

		EClass LIGHT_WEIGHT_DOCUMENT = eINSTANCE.getLightWeightDocument();

		EEnum LIGHT_WEIGHT_MATERIALIZATION_OPTION = eINSTANCE.getLightWeightMaterializationOption();
	}

} //DatatypesPackage
