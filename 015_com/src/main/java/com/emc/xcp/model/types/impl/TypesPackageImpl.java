package com.emc.xcp.model.types.impl;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.BooleanType;
import com.emc.xcp.model.types.DateTimeType;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;
import com.emc.xcp.model.types.ModelType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.model.types.ProcessPackagesType;
import com.emc.xcp.model.types.ProcessVariablesType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.TypesPackage;
import com.emc.xcp.model.types.ValueType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TypesPackageImpl extends EPackageImpl implements TypesPackage {
	private EClass attributeDataTypeEClass = null;

	private EClass primitiveAttributeDataTypeEClass = null;

	private EClass stringTypeEClass = null;

	private EClass integerTypeEClass = null;

	private EClass floatTypeEClass = null;

	private EClass dateTimeTypeEClass = null;

	private EClass booleanTypeEClass = null;

	private EEnum valueTypeEEnum = null;

	private EClass modelTypeEClass = null;

	private EClass processVariablesTypeEClass = null;

	private EClass processPackagesTypeEClass = null;

	private TypesPackageImpl() {
		super("http://xcp.emc.com/attribute_datatypes", TypesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static TypesPackage init() {
		if (isInited) return (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");

		// Obtain or create and register package
		TypesPackageImpl theTypesPackage = (TypesPackageImpl)(EPackage.Registry.INSTANCE.get("http://xcp.emc.com/attribute_datatypes") instanceof TypesPackageImpl ? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/attribute_datatypes") : new TypesPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theTypesPackage.createPackageContents();

		// Initialize created meta-data
		theTypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTypesPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/attribute_datatypes", theTypesPackage);
		return theTypesPackage;
	}

	@Override
	public EClass getAttributeDataType() {
		return attributeDataTypeEClass;
	}

	@Override
	public EClass getPrimitiveAttributeDataType() {
		return primitiveAttributeDataTypeEClass;
	}

	@Override
	public EClass getStringType() {
		return stringTypeEClass;
	}

	@Override
	public EAttribute getStringType_Length() {
		return (EAttribute)stringTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIntegerType() {
		return integerTypeEClass;
	}

	@Override
	public EClass getFloatType() {
		return floatTypeEClass;
	}

	@Override
	public EAttribute getFloatType_Precision() {
		return (EAttribute)floatTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDateTimeType() {
		return dateTimeTypeEClass;
	}

	@Override
	public EClass getBooleanType() {
		return booleanTypeEClass;
	}

	@Override
	public EEnum getValueType() {
		return valueTypeEEnum;
	}

	public EClass getModelType() {
		return modelTypeEClass;
	}

	public EReference getModelType_DataModel() {
		return (EReference)modelTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProcessVariablesType() {
		return processVariablesTypeEClass;
	}

	public EClass getProcessPackagesType() {
		return processPackagesTypeEClass;
	}

	@Override
	public TypesFactory getTypesFactory() {
		return (TypesFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		attributeDataTypeEClass = createEClass(ATTRIBUTE_DATA_TYPE);

		primitiveAttributeDataTypeEClass = createEClass(PRIMITIVE_ATTRIBUTE_DATA_TYPE);

		stringTypeEClass = createEClass(STRING_TYPE);
		createEAttribute(stringTypeEClass, STRING_TYPE__LENGTH);

		integerTypeEClass = createEClass(INTEGER_TYPE);

		floatTypeEClass = createEClass(FLOAT_TYPE);
		createEAttribute(floatTypeEClass, FLOAT_TYPE__PRECISION);

		dateTimeTypeEClass = createEClass(DATE_TIME_TYPE);

		booleanTypeEClass = createEClass(BOOLEAN_TYPE);

		// Create enums
		valueTypeEEnum = createEEnum(VALUE_TYPE);

		// Classes added after the enum keep the ids above unchanged
		modelTypeEClass = createEClass(MODEL_TYPE);
		createEReference(modelTypeEClass, MODEL_TYPE__DATA_MODEL);

		processVariablesTypeEClass = createEClass(PROCESS_VARIABLES_TYPE);

		processPackagesTypeEClass = createEClass(PROCESS_PACKAGES_TYPE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("types");
		setNsPrefix("nsAttributeDatatypes");
		setNsURI("http://xcp.emc.com/attribute_datatypes");

		// Add supertypes to classes
		primitiveAttributeDataTypeEClass.getESuperTypes().add(getAttributeDataType());
		stringTypeEClass.getESuperTypes().add(getPrimitiveAttributeDataType());
		integerTypeEClass.getESuperTypes().add(getPrimitiveAttributeDataType());
		floatTypeEClass.getESuperTypes().add(getPrimitiveAttributeDataType());
		dateTimeTypeEClass.getESuperTypes().add(getPrimitiveAttributeDataType());
		booleanTypeEClass.getESuperTypes().add(getPrimitiveAttributeDataType());
		modelTypeEClass.getESuperTypes().add(getAttributeDataType());
		processVariablesTypeEClass.getESuperTypes().add(getAttributeDataType());
		processPackagesTypeEClass.getESuperTypes().add(getAttributeDataType());

		// Initialize classes, features, and operations; add parameters
		initEClass(attributeDataTypeEClass, AttributeDataType.class, "AttributeDataType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(attributeDataTypeEClass, this.getValueType(), "getValueType", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(primitiveAttributeDataTypeEClass, PrimitiveAttributeDataType.class, "PrimitiveAttributeDataType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringTypeEClass, StringType.class, "StringType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringType_Length(), ecorePackage.getEInt(), "length", null, 1, 1, StringType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(integerTypeEClass, IntegerType.class, "IntegerType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(floatTypeEClass, FloatType.class, "FloatType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFloatType_Precision(), ecorePackage.getEInt(), "precision", null, 0, 1, FloatType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dateTimeTypeEClass, DateTimeType.class, "DateTimeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(booleanTypeEClass, BooleanType.class, "BooleanType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(modelTypeEClass, ModelType.class, "ModelType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModelType_DataModel(), ArtifactPackage.eINSTANCE.getDataModel(), null, "dataModel", null, 0, 1, ModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(processVariablesTypeEClass, ProcessVariablesType.class, "ProcessVariablesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(processPackagesTypeEClass, ProcessPackagesType.class, "ProcessPackagesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(valueTypeEEnum, ValueType.class, "ValueType");
		addEEnumLiteral(valueTypeEEnum, ValueType.STRING);
		addEEnumLiteral(valueTypeEEnum, ValueType.INTEGER);
		addEEnumLiteral(valueTypeEEnum, ValueType.FLOAT);
		addEEnumLiteral(valueTypeEEnum, ValueType.DATETIME);
		addEEnumLiteral(valueTypeEEnum, ValueType.BOOLEAN);
		addEEnumLiteral(valueTypeEEnum, ValueType.BINARY);
		addEEnumLiteral(valueTypeEEnum, ValueType.ANY);
		addEEnumLiteral(valueTypeEEnum, ValueType.MODEL);
		addEEnumLiteral(valueTypeEEnum, ValueType.NONE);
		addEEnumLiteral(valueTypeEEnum, ValueType.PROCESSVARIABLES);
		addEEnumLiteral(valueTypeEEnum, ValueType.PROCESSPACKAGES);

		// Create resource
		createResource("http://xcp.emc.com/attribute_datatypes");
	}

} //TypesPackageImpl
