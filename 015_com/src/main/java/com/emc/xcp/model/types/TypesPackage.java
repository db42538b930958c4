package com.emc.xcp.model.types;

import com.emc.xcp.model.types.impl.TypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.types.TypesFactory
 * @model kind="package"
 * @generated
 */
public interface TypesPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "types";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://xcp.emc.com/attribute_datatypes";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "nsAttributeDatatypes";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TypesPackage eINSTANCE = TypesPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.AttributeDataTypeImpl <em>Attribute Data Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.AttributeDataTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getAttributeDataType()
	 * @generated
	 */
	int ATTRIBUTE_DATA_TYPE = 0;

	/**
	 * The number of structural features of the '<em>Attribute Data Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_DATA_TYPE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.PrimitiveAttributeDataTypeImpl <em>Value Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.PrimitiveAttributeDataTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getPrimitiveAttributeDataType()
	 * @generated
	 */
	int PRIMITIVE_ATTRIBUTE_DATA_TYPE = 1;

	/**
	 * The number of structural features of the '<em>Value Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT = ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.StringTypeImpl <em>String Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.StringTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getStringType()
	 * @generated
	 */
	int STRING_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TYPE__LENGTH = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>String Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TYPE_FEATURE_COUNT = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.IntegerTypeImpl <em>Integer Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.IntegerTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getIntegerType()
	 * @generated
	 */
	int INTEGER_TYPE = 3;

	/**
	 * The number of structural features of the '<em>Integer Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_TYPE_FEATURE_COUNT = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.FloatTypeImpl <em>Float Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.FloatTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getFloatType()
	 * @generated
	 */
	int FLOAT_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Precision</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FLOAT_TYPE__PRECISION = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Float Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FLOAT_TYPE_FEATURE_COUNT = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.DateTimeTypeImpl <em>Date Time Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.DateTimeTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getDateTimeType()
	 * @generated
	 */
	int DATE_TIME_TYPE = 5;

	/**
	 * The number of structural features of the '<em>Date Time Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_TYPE_FEATURE_COUNT = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.BooleanTypeImpl <em>Boolean Type</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.impl.BooleanTypeImpl
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getBooleanType()
	 * @generated
	 */
	int BOOLEAN_TYPE = 6;

	/**
	 * The number of structural features of the '<em>Boolean Type</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOOLEAN_TYPE_FEATURE_COUNT = PRIMITIVE_ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.ValueType <em>Val Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.emc.xcp.model.types.ValueType
	 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getValueType()
	 * @generated
	 */
	int VALUE_TYPE = 7;

	/**
	 * The meta object id for the '{@link com.emc.xcp.model.types.impl.ModelTypeImpl <em>Model Type</em>}' class.
	 */
	int MODEL_TYPE = 8;

	int MODEL_TYPE__DATA_MODEL = ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	int MODEL_TYPE_FEATURE_COUNT = ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 1;

	int PROCESS_VARIABLES_TYPE = 9;

	int PROCESS_VARIABLES_TYPE_FEATURE_COUNT = ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;

	int PROCESS_PACKAGES_TYPE = 10;

	int PROCESS_PACKAGES_TYPE_FEATURE_COUNT = ATTRIBUTE_DATA_TYPE_FEATURE_COUNT + 0;


	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.AttributeDataType <em>Attribute Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Attribute Data Type</em>'.
	 * @see com.emc.xcp.model.types.AttributeDataType
	 * @generated
	 */
	EClass getAttributeDataType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.PrimitiveAttributeDataType <em>Value Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Value Type</em>'.
	 * @see com.emc.xcp.model.types.PrimitiveAttributeDataType
	 * @generated
	 */
	EClass getPrimitiveAttributeDataType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.StringType <em>String Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>String Type</em>'.
	 * @see com.emc.xcp.model.types.StringType
	 * @generated
	 */
	EClass getStringType();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.types.StringType#getLength <em>Length</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Length</em>'.
	 * @see com.emc.xcp.model.types.StringType#getLength()
	 * @see #getStringType()
	 * @generated
	 */
	EAttribute getStringType_Length();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.IntegerType <em>Integer Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Integer Type</em>'.
	 * @see com.emc.xcp.model.types.IntegerType
	 * @generated
	 */
	EClass getIntegerType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.FloatType <em>Float Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Float Type</em>'.
	 * @see com.emc.xcp.model.types.FloatType
	 * @generated
	 */
	EClass getFloatType();

	/**
	 * Returns the meta object for the attribute '{@link com.emc.xcp.model.types.FloatType#getPrecision <em>Precision</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Precision</em>'.
	 * @see com.emc.xcp.model.types.FloatType#getPrecision()
	 * @see #getFloatType()
	 * @generated
	 */
	EAttribute getFloatType_Precision();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.DateTimeType <em>Date Time Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Date Time Type</em>'.
	 * @see com.emc.xcp.model.types.DateTimeType
	 * @generated
	 */
	EClass getDateTimeType();

	/**
	 * Returns the meta object for class '{@link com.emc.xcp.model.types.BooleanType <em>Boolean Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Boolean Type</em>'.
	 * @see com.emc.xcp.model.types.BooleanType
	 * @generated
	 */
	EClass getBooleanType();

	/**
	 * Returns the meta object for enum '{@link com.emc.xcp.model.types.ValueType <em>Val Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Val Type</em>'.
	 * @see com.emc.xcp.model.types.ValueType
	 * @generated
	 */
	EEnum getValueType();

	EClass getModelType();

	EReference getModelType_DataModel();

	EClass getProcessVariablesType();

	EClass getProcessPackagesType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TypesFactory getTypesFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.AttributeDataTypeImpl <em>Attribute Data Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.AttributeDataTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getAttributeDataType()
		 * @generated
		 */
		EClass ATTRIBUTE_DATA_TYPE = eINSTANCE.getAttributeDataType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.PrimitiveAttributeDataTypeImpl <em>Value Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.PrimitiveAttributeDataTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getPrimitiveAttributeDataType()
		 * @generated
		 */
		EClass PRIMITIVE_ATTRIBUTE_DATA_TYPE = eINSTANCE.getPrimitiveAttributeDataType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.StringTypeImpl <em>String Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.StringTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getStringType()
		 * @generated
		 */
		EClass STRING_TYPE = eINSTANCE.getStringType();

		/**
		 * The meta object literal for the '<em><b>Length</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_TYPE__LENGTH = eINSTANCE.getStringType_Length();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.IntegerTypeImpl <em>Integer Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.IntegerTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getIntegerType()
		 * @generated
		 */
		EClass INTEGER_TYPE = eINSTANCE.getIntegerType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.FloatTypeImpl <em>Float Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.FloatTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getFloatType()
		 * @generated
		 */
		EClass FLOAT_TYPE = eINSTANCE.getFloatType();

		/**
		 * The meta object literal for the '<em><b>Precision</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FLOAT_TYPE__PRECISION = eINSTANCE.getFloatType_Precision();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.DateTimeTypeImpl <em>Date Time Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.DateTimeTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getDateTimeType()
		 * @generated
		 */
		EClass DATE_TIME_TYPE = eINSTANCE.getDateTimeType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.impl.BooleanTypeImpl <em>Boolean Type</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.impl.BooleanTypeImpl
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getBooleanType()
		 * @generated
		 */
		EClass BOOLEAN_TYPE = eINSTANCE.getBooleanType();

		/**
		 * The meta object literal for the '{@link com.emc.xcp.model.types.ValueType <em>Val Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.emc.xcp.model.types.ValueType
		 * @see com.emc.xcp.model.types.impl.TypesPackageImpl#getValueType()
		 * @generated
		 */
		EEnum VALUE_TYPE = eINSTANCE.getValueType();

		EClass MODEL_TYPE = eINSTANCE.getModelType();

		EReference MODEL_TYPE__DATA_MODEL = eINSTANCE.getModelType_DataModel();

		EClass PROCESS_VARIABLES_TYPE = eINSTANCE.getProcessVariablesType();

		EClass PROCESS_PACKAGES_TYPE = eINSTANCE.getProcessPackagesType();

	}

} //TypesPackage
