/*
 * Builds the Ecore metadata for the common model (its classes, attributes, references, operations,
 * enums and one data type) and publishes it in the global package registry. init() is the entry
 * point. It reuses or constructs the package object and makes sure the types package is loaded
 * first. It then runs createPackageContents, which creates bare classifiers and features in a
 * fixed order, and initializePackageContents, which names, types, bounds and links them. Finally
 * the package is frozen and registered under its namespace URI. The getters read the private
 * classifier fields and pick each feature by its position, so they depend on the creation order in
 * createPackageContents.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.common.DatePredefinedInput;
import com.emc.xcp.model.common.DocumentInstancePlaceHolder;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.IMetaModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.ContextTreeDisplayable;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.common.StringPredefinedInput;
import com.emc.xcp.model.common.ValueArity;
import com.emc.xcp.model.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
	/**
	 * Every classifier field starts null and is filled only by createPackageContents. Until then
	 * the class getters return null, and the feature getters throw NullPointerException because
	 * they call methods on these fields.
	 */
	private EClass documentInstancePlaceHolderEClass = null;

	private EClass eventTriggerTypeEClass = null;

	private EClass eventConfigurationEClass = null;

	/**
	 * EventAction gets no features of its own; ServiceEventAction is its subtype and adds the
	 * serviceBinding reference.
	 */
	private EClass eventActionEClass = null;

	private EClass expressionEClass = null;

	private EClass contextSelectionEClass = null;

	private EClass serviceEventActionEClass = null;

	private EClass serviceBindingEClass = null;

	private EClass mappingRuleEClass = null;

	private EClass nameValueEntryEClass = null;

	private EClass serviceEClass = null;

	/**
	 * Identity carries no structural features, only the isIdentity operation declared in
	 * initializePackageContents.
	 */
	private EClass identityEClass = null;

	private EClass dataResolutionConfigEClass = null;

	private EClass conditionalResolutionConfigEClass = null;

	private EClass conditionStatementEClass = null;

	/**
	 * IMetaModel carries no structural features; initializePackageContents gives it getter and
	 * setter operations only.
	 */
	private EClass iMetaModelEClass = null;

	private EClass inputParameterEClass = null;

	private EClass formInputEClass = null;

	/**
	 * Abstract base of the five typed predefined input classes, which inherit its three features
	 * and add none.
	 */
	private EClass predefinedInputEClass = null;

	private EClass datePredefinedInputEClass = null;

	private EClass floatPredefinedInputEClass = null;

	private EClass integerPredefinedInputEClass = null;

	private EClass stringPredefinedInputEClass = null;

	private EClass booleanPredefinedInputEClass = null;

	/**
	 * Searchable and the field below have neither features nor operations here; they are only
	 * declared as abstract interfaces.
	 */
	private EClass searchableEClass = null;
	private EClass contextTreeDisplayableEClass = null;

	/**
	 * Filled with the literals SINGLE, REPEATING and UNKNOWN during initializePackageContents;
	 * until then the EEnum is empty.
	 */
	private EEnum valueArityEEnum = null;

	private EEnum eventTriggerTypesEEnum = null;

	/**
	 * Wraps the Operator Java class as a data type, so operator attributes hold Operator values
	 * rather than model objects.
	 */
	private EDataType operatorEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private CommonPackageImpl() {
		// Hands the namespace URI and the factory singleton to EPackageImpl; getCommonFactory
		// later returns this same factory, cast back to CommonFactory.
		super("http://xcp.emc.com/common", CommonFactory.eINSTANCE);
	}

	/**
	 * Static, so it spans every call to init() in the JVM; once it is true, init() only looks the
	 * package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, after
	 * initializing the types package it depends on.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static CommonPackage init() {
		// A call made after the flag is set, including one that arrives while the first call is
		// still building, returns the registry entry instead of starting a second build.
		if (isInited)
			return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/common");

		// Obtain or create package
		CommonPackageImpl theCommonPackage =
			(CommonPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://xcp.emc.com/common") instanceof CommonPackageImpl
					? EPackage.Registry.INSTANCE.get("http://xcp.emc.com/common")
					: new CommonPackageImpl());

		// The instance chosen above is the registry's entry when that entry is already a
		// CommonPackageImpl; otherwise, for example when nothing or a descriptor is stored, it is
		// a new object. The flag is set before the dependency and content steps, so a nested
		// init() triggered by them takes the early return.
		isInited = true;

		// Initialize simple dependencies
		TypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCommonPackage.createPackageContents();

		// Initialize created meta-data
		theCommonPackage.initializePackageContents();

		// Freeze the package
		theCommonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://xcp.emc.com/common", theCommonPackage);
		// The package is frozen before it is stored, so the registry only ever exposes the
		// finished metadata. put replaces any descriptor or earlier value kept under the same URI.
		return theCommonPackage;
	}

	@Override
	public EClass getDocumentInstancePlaceHolder() {
		return documentInstancePlaceHolderEClass;
	}

	@Override
	public EAttribute getDocumentInstancePlaceHolder_InstanceType() {
		// Features are read by position in this class's own feature list, which follows the order
		// of the create calls. DocumentInstancePlaceHolder has only instanceType, so it sits at
		// index 0.
		return (EAttribute) documentInstancePlaceHolderEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEventTriggerType() {
		return eventTriggerTypeEClass;
	}

	@Override
	public EAttribute getEventTriggerType_Type() {
		// EventTriggerType's features were created as type, label, refObject, so they sit at
		// indexes 0, 1 and 2. The casts to EAttribute or EReference rely on that same order.
		return (EAttribute) eventTriggerTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEventTriggerType_Label() {
		return (EAttribute) eventTriggerTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getEventTriggerType_RefObject() {
		return (EReference) eventTriggerTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getEventConfiguration() {
		return eventConfigurationEClass;
	}

	@Override
	public EAttribute getEventConfiguration_Name() {
		// EventConfiguration holds three attributes at indexes 0 to 2, then three references at 3
		// to 5. Inserting a feature before description would shift triggerType, action and
		// condition by one and make these casts fail.
		return (EAttribute) eventConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEventConfiguration_Label() {
		return (EAttribute) eventConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEventConfiguration_Description() {
		return (EAttribute) eventConfigurationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getEventConfiguration_TriggerType() {
		return (EReference) eventConfigurationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getEventConfiguration_Action() {
		return (EReference) eventConfigurationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getEventConfiguration_Condition() {
		return (EReference) eventConfigurationEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getEventAction() {
		return eventActionEClass;
	}

	@Override
	public EClass getExpression() {
		return expressionEClass;
	}

	@Override
	public EAttribute getExpression_ExprStr() {
		return (EAttribute) expressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getContextSelection() {
		return contextSelectionEClass;
	}

	@Override
	public EAttribute getContextSelection_RepeatingIndex() {
		// ContextSelection mixes kinds: index 0 is an attribute, 1 and 2 are references, and 3 to
		// 7 are attributes again, mirroring the create order. For example, get(5) is selectionType
		// because it was the sixth feature created.
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getContextSelection_ParentRef() {
		return (EReference) contextSelectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getContextSelection_DataRef() {
		return (EReference) contextSelectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getContextSelection_SelectionName() {
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getContextSelection_SelectionLabel() {
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getContextSelection_SelectionType() {
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getContextSelection_Repeating() {
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getContextSelection_UseNamePreferred() {
		return (EAttribute) contextSelectionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getServiceEventAction() {
		return serviceEventActionEClass;
	}

	@Override
	public EReference getServiceEventAction_ServiceBinding() {
		return (EReference) serviceEventActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getServiceBinding() {
		return serviceBindingEClass;
	}

	@Override
	public EReference getServiceBinding_Service() {
		return (EReference) serviceBindingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getServiceBinding_InputMappingRules() {
		// inputMappingRules and outputMappingRules both hold MappingRule objects and differ only
		// by position, 1 versus 2. Swapping their create calls would silently swap the two lists
		// without any cast error.
		return (EReference) serviceBindingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getServiceBinding_OutputMappingRules() {
		return (EReference) serviceBindingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMappingRule() {
		return mappingRuleEClass;
	}

	@Override
	public EReference getMappingRule_Expression() {
		return (EReference) mappingRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMappingRule_TargetNode() {
		return (EReference) mappingRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNameValueEntry() {
		return nameValueEntryEClass;
	}

	@Override
	public EAttribute getNameValueEntry_Name() {
		return (EAttribute) nameValueEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNameValueEntry_Value() {
		return (EAttribute) nameValueEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getService() {
		return serviceEClass;
	}

	@Override
	public EAttribute getService_Name() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getService_RuntimeModuleName() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getService_ConfigParams() {
		return (EReference) serviceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getIdentity() {
		return identityEClass;
	}

	@Override
	public EClass getDataResolutionConfig() {
		return dataResolutionConfigEClass;
	}

	@Override
	public EAttribute getDataResolutionConfig_ValueArity() {
		return (EAttribute) dataResolutionConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionalResolutionConfig() {
		return conditionalResolutionConfigEClass;
	}

	@Override
	public EReference getConditionalResolutionConfig_Conditions() {
		// Index 0 counts only ConditionalResolutionConfig's own features. The inherited valueArity
		// is absent from getEStructuralFeatures, so the list position differs from the feature id.
		return (EReference) conditionalResolutionConfigEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionStatement() {
		return conditionStatementEClass;
	}

	@Override
	public EAttribute getConditionStatement_Name() {
		return (EAttribute) conditionStatementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConditionStatement_ConditionExpression() {
		return (EReference) conditionStatementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConditionStatement_ReturnValues() {
		return (EReference) conditionStatementEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getIMetaModel() {
		return iMetaModelEClass;
	}

	@Override
	public EClass getInputParameter() {
		return inputParameterEClass;
	}

	@Override
	public EAttribute getInputParameter_Label() {
		return (EAttribute) inputParameterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInputParameter_Name() {
		return (EAttribute) inputParameterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getInputParameter_FormInputs() {
		return (EReference) inputParameterEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getFormInput() {
		return formInputEClass;
	}

	@Override
	public EAttribute getFormInput_Operator() {
		return (EAttribute) formInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFormInput_ContextSelection() {
		return (EReference) formInputEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPredefinedInput() {
		return predefinedInputEClass;
	}

	@Override
	public EReference getPredefinedInput_Value() {
		// PredefinedInput's order is value, operator, contextSelection, whereas FormInput puts
		// operator first. Each getter's index must follow its own class's create order.
		return (EReference) predefinedInputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPredefinedInput_Operator() {
		return (EAttribute) predefinedInputEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPredefinedInput_ContextSelection() {
		return (EReference) predefinedInputEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDatePredefinedInput() {
		return datePredefinedInputEClass;
	}

	@Override
	public EClass getFloatPredefinedInput() {
		return floatPredefinedInputEClass;
	}

	@Override
	public EClass getIntegerPredefinedInput() {
		return integerPredefinedInputEClass;
	}

	@Override
	public EClass getStringPredefinedInput() {
		return stringPredefinedInputEClass;
	}

	@Override
	public EClass getBooleanPredefinedInput() {
		return booleanPredefinedInputEClass;
	}

	@Override
	public EClass getSearchable() {
		return searchableEClass;
	}

	@Override
	public EClass getContextTreeDisplayable() {
		return contextTreeDisplayableEClass;
	}

	@Override
	public EEnum getValueArity() {
		return valueArityEEnum;
	}

	@Override
	public EEnum getEventTriggerTypes() {
		return eventTriggerTypesEEnum;
	}

	@Override
	public EDataType getOperator() {
		return operatorEDataType;
	}

	@Override
	public CommonFactory getCommonFactory() {
		// Returns the factory passed to the superclass constructor, typed as CommonFactory.
		return (CommonFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance flag, separate from the static isInited, so the classifiers of a given package
	 * object are created only once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		documentInstancePlaceHolderEClass = createEClass(DOCUMENT_INSTANCE_PLACE_HOLDER);
		// createEClass takes a classifier id constant, and createEAttribute or createEReference
		// take a feature id. The order of these calls within a class fixes the list positions the
		// getters read.
		createEAttribute(documentInstancePlaceHolderEClass, DOCUMENT_INSTANCE_PLACE_HOLDER__INSTANCE_TYPE);

		eventTriggerTypeEClass = createEClass(EVENT_TRIGGER_TYPE);
		createEAttribute(eventTriggerTypeEClass, EVENT_TRIGGER_TYPE__TYPE);
		createEAttribute(eventTriggerTypeEClass, EVENT_TRIGGER_TYPE__LABEL);
		createEReference(eventTriggerTypeEClass, EVENT_TRIGGER_TYPE__REF_OBJECT);

		eventConfigurationEClass = createEClass(EVENT_CONFIGURATION);
		createEAttribute(eventConfigurationEClass, EVENT_CONFIGURATION__NAME);
		createEAttribute(eventConfigurationEClass, EVENT_CONFIGURATION__LABEL);
		createEAttribute(eventConfigurationEClass, EVENT_CONFIGURATION__DESCRIPTION);
		createEReference(eventConfigurationEClass, EVENT_CONFIGURATION__TRIGGER_TYPE);
		createEReference(eventConfigurationEClass, EVENT_CONFIGURATION__ACTION);
		createEReference(eventConfigurationEClass, EVENT_CONFIGURATION__CONDITION);

		// EventAction is created with no features; the reference that actions carry is declared on
		// its subtype further down.
		eventActionEClass = createEClass(EVENT_ACTION);

		expressionEClass = createEClass(EXPRESSION);
		createEAttribute(expressionEClass, EXPRESSION__EXPR_STR);

		// Eight features follow in the order repeatingIndex, parentRef, dataRef, selectionName,
		// selectionLabel, selectionType, repeating, useNamePreferred. getContextSelection_* reads
		// indexes 0 to 7 in exactly this sequence.
		contextSelectionEClass = createEClass(CONTEXT_SELECTION);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__REPEATING_INDEX);
		createEReference(contextSelectionEClass, CONTEXT_SELECTION__PARENT_REF);
		createEReference(contextSelectionEClass, CONTEXT_SELECTION__DATA_REF);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__SELECTION_NAME);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__SELECTION_LABEL);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__SELECTION_TYPE);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__REPEATING);
		createEAttribute(contextSelectionEClass, CONTEXT_SELECTION__USE_NAME_PREFERRED);

		serviceEventActionEClass = createEClass(SERVICE_EVENT_ACTION);
		createEReference(serviceEventActionEClass, SERVICE_EVENT_ACTION__SERVICE_BINDING);

		serviceBindingEClass = createEClass(SERVICE_BINDING);
		createEReference(serviceBindingEClass, SERVICE_BINDING__SERVICE);
		createEReference(serviceBindingEClass, SERVICE_BINDING__INPUT_MAPPING_RULES);
		createEReference(serviceBindingEClass, SERVICE_BINDING__OUTPUT_MAPPING_RULES);

		mappingRuleEClass = createEClass(MAPPING_RULE);
		createEReference(mappingRuleEClass, MAPPING_RULE__EXPRESSION);
		createEReference(mappingRuleEClass, MAPPING_RULE__TARGET_NODE);

		nameValueEntryEClass = createEClass(NAME_VALUE_ENTRY);
		createEAttribute(nameValueEntryEClass, NAME_VALUE_ENTRY__NAME);
		createEAttribute(nameValueEntryEClass, NAME_VALUE_ENTRY__VALUE);

		serviceEClass = createEClass(SERVICE);
		createEAttribute(serviceEClass, SERVICE__NAME);
		createEAttribute(serviceEClass, SERVICE__RUNTIME_MODULE_NAME);
		createEReference(serviceEClass, SERVICE__CONFIG_PARAMS);

		// Identity, IMetaModel, the five typed predefined inputs and Searchable get no features
		// here. What they carry comes later as operations or from their supertype.
		identityEClass = createEClass(IDENTITY);

		// valueArity is DataResolutionConfig's only feature, and ConditionalResolutionConfig
		// inherits it.
		dataResolutionConfigEClass = createEClass(DATA_RESOLUTION_CONFIG);
		createEAttribute(dataResolutionConfigEClass, DATA_RESOLUTION_CONFIG__VALUE_ARITY);

		// Feature id 1: the inherited valueArity attribute takes id 0
		conditionalResolutionConfigEClass = createEClass(CONDITIONAL_RESOLUTION_CONFIG);
		createEReference(conditionalResolutionConfigEClass, CONDITIONAL_RESOLUTION_CONFIG__CONDITIONS);

		conditionStatementEClass = createEClass(CONDITION_STATEMENT);
		createEAttribute(conditionStatementEClass, CONDITION_STATEMENT__NAME);
		createEReference(conditionStatementEClass, CONDITION_STATEMENT__CONDITION_EXPRESSION);
		createEReference(conditionStatementEClass, CONDITION_STATEMENT__RETURN_VALUES);

		iMetaModelEClass = createEClass(IMETA_MODEL);

		inputParameterEClass = createEClass(INPUT_PARAMETER);
		createEAttribute(inputParameterEClass, INPUT_PARAMETER__LABEL);
		createEAttribute(inputParameterEClass, INPUT_PARAMETER__NAME);
		createEReference(inputParameterEClass, INPUT_PARAMETER__FORM_INPUTS);

		formInputEClass = createEClass(FORM_INPUT);
		createEAttribute(formInputEClass, FORM_INPUT__OPERATOR);
		createEReference(formInputEClass, FORM_INPUT__CONTEXT_SELECTION);

		// Created in the order value, operator, contextSelection; the three PredefinedInput
		// getters read indexes 0, 1 and 2 accordingly.
		predefinedInputEClass = createEClass(PREDEFINED_INPUT);
		createEReference(predefinedInputEClass, PREDEFINED_INPUT__VALUE);
		createEAttribute(predefinedInputEClass, PREDEFINED_INPUT__OPERATOR);
		createEReference(predefinedInputEClass, PREDEFINED_INPUT__CONTEXT_SELECTION);

		datePredefinedInputEClass = createEClass(DATE_PREDEFINED_INPUT);

		floatPredefinedInputEClass = createEClass(FLOAT_PREDEFINED_INPUT);

		integerPredefinedInputEClass = createEClass(INTEGER_PREDEFINED_INPUT);

		stringPredefinedInputEClass = createEClass(STRING_PREDEFINED_INPUT);

		booleanPredefinedInputEClass = createEClass(BOOLEAN_PREDEFINED_INPUT);

		searchableEClass = createEClass(SEARCHABLE);

		// Create enums
		valueArityEEnum = createEEnum(VALUE_ARITY);
		// Both enums and the data type start empty here; initializePackageContents attaches their
		// Java classes and enum literals.
		eventTriggerTypesEEnum = createEEnum(EVENT_TRIGGER_TYPES);

		// Create data types
		operatorEDataType = createEDataType(OPERATOR);

		// Added after the data type so the ids above stay as they are
		contextTreeDisplayableEClass = createEClass(CONTEXT_TREE_DISPLAYABLE);
	}

	/**
	 * Guards initializePackageContents separately from isCreated. init() calls
	 * createPackageContents first because this step reads the classifier fields and would fail on
	 * nulls.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("common");
		// The name, prefix and URI identify the package in serialized models. The URI is the same
		// string used by the constructor, by init() for the registry key, and by createResource at
		// the end of this method.
		setNsPrefix("nsCommon");
		setNsURI("http://xcp.emc.com/common");

		// Obtain other dependent packages
		TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://xcp.emc.com/attribute_datatypes");

		// Add supertypes to classes
		serviceEventActionEClass.getESuperTypes().add(this.getEventAction());
		// ConditionalResolutionConfig inherits valueArity, so every conditional config also has an
		// arity. The line above makes ServiceEventAction an EventAction, which lets it fill
		// EventConfiguration's action reference.
		conditionalResolutionConfigEClass.getESuperTypes().add(this.getDataResolutionConfig());
		// Each typed predefined input gets PredefinedInput as its only supertype and declares
		// nothing else, so value, operator and contextSelection come wholly from the base class.
		datePredefinedInputEClass.getESuperTypes().add(this.getPredefinedInput());
		floatPredefinedInputEClass.getESuperTypes().add(this.getPredefinedInput());
		integerPredefinedInputEClass.getESuperTypes().add(this.getPredefinedInput());
		stringPredefinedInputEClass.getESuperTypes().add(this.getPredefinedInput());
		booleanPredefinedInputEClass.getESuperTypes().add(this.getPredefinedInput());

		// Initialize classes and features; add operations and parameters
		initEClass(documentInstancePlaceHolderEClass, DocumentInstancePlaceHolder.class, "DocumentInstancePlaceHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the type come the name, default literal, lower and upper bound, container class,
		// then flags. Bounds 0, 1 with a null default mean optional, single-valued and without a
		// default literal.
		initEAttribute(getDocumentInstancePlaceHolder_InstanceType(), ecorePackage.getEString(), "instanceType", null, 0, 1, DocumentInstancePlaceHolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getType is declared with bounds 1, 1, so the operation promises a string result. No
		// structural feature backs it.
		addEOperation(documentInstancePlaceHolderEClass, ecorePackage.getEString(), "getType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(eventTriggerTypeEClass, EventTriggerType.class, "EventTriggerType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// type is typed by this package's EventTriggerTypes enum, so its values come from the
		// literals added near the end of this method.
		initEAttribute(getEventTriggerType_Type(), this.getEventTriggerTypes(), "type", null, 0, 1, EventTriggerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventTriggerType_Label(), ecorePackage.getEString(), "label", null, 0, 1, EventTriggerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// refObject may point to any EObject. Being non-composite with proxy resolution, the
		// target stays owned elsewhere, possibly in another resource, and a proxy is resolved when
		// accessed.
		initEReference(getEventTriggerType_RefObject(), ecorePackage.getEObject(), null, "refObject", null, 0, 1, EventTriggerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventConfigurationEClass, EventConfiguration.class, "EventConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEventConfiguration_Name(), ecorePackage.getEString(), "name", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventConfiguration_Label(), ecorePackage.getEString(), "label", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventConfiguration_Description(), ecorePackage.getEString(), "description", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three references from here are containment: the configuration owns its trigger,
		// action and condition, each of which can have only this one container. Proxies are not
		// resolved for them.
		initEReference(getEventConfiguration_TriggerType(), this.getEventTriggerType(), null, "triggerType", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// action is typed by the abstract EventAction, so a stored value must be a concrete
		// subtype such as ServiceEventAction.
		initEReference(getEventConfiguration_Action(), this.getEventAction(), null, "action", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEventConfiguration_Condition(), this.getExpression(), null, "condition", null, 0, 1, EventConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract and interface together mean EventAction itself cannot be instantiated; only its
		// subtypes can.
		initEClass(eventActionEClass, EventAction.class, "EventAction", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpression_ExprStr(), ecorePackage.getEString(), "exprStr", null, 0, 1, Expression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contextSelectionEClass, ContextSelection.class, "ContextSelection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContextSelection_RepeatingIndex(), ecorePackage.getEString(), "repeatingIndex", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentRef contains another ContextSelection, so a selection owns the chain of parents
		// above it. Each step is 0..1, so the chain ends at a selection whose parentRef is unset.
		initEReference(getContextSelection_ParentRef(), this.getContextSelection(), null, "parentRef", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dataRef, like refObject, is a non-owning reference to any EObject, resolved through
		// proxies.
		initEReference(getContextSelection_DataRef(), ecorePackage.getEObject(), null, "dataRef", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContextSelection_SelectionName(), ecorePackage.getEString(), "selectionName", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContextSelection_SelectionLabel(), ecorePackage.getEString(), "selectionLabel", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// selectionType is typed by the types package's ValueType. The registry lookup above must
		// therefore find that package, which init() arranges by touching TypesPackage.eINSTANCE
		// before this method runs.
		initEAttribute(getContextSelection_SelectionType(), theTypesPackage.getValueType(), "selectionType", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContextSelection_Repeating(), ecorePackage.getEBoolean(), "repeating", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContextSelection_UseNamePreferred(), ecorePackage.getEBoolean(), "useNamePreferred", null, 0, 1, ContextSelection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getChildRef is an operation with no matching feature; its bounds 0, 1 allow it to return
		// nothing.
		addEOperation(contextSelectionEClass, this.getContextSelection(), "getChildRef", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(serviceEventActionEClass, ServiceEventAction.class, "ServiceEventAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getServiceEventAction_ServiceBinding(), this.getServiceBinding(), null, "serviceBinding", null, 0, 1, ServiceEventAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceBindingEClass, ServiceBinding.class, "ServiceBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getServiceBinding_Service(), this.getService(), null, "service", null, 0, 1, ServiceBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded. Both mapping rule lists are ordered, owned collections
		// that may be empty.
		initEReference(getServiceBinding_InputMappingRules(), this.getMappingRule(), null, "inputMappingRules", null, 0, -1, ServiceBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceBinding_OutputMappingRules(), this.getMappingRule(), null, "outputMappingRules", null, 0, -1, ServiceBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingRuleEClass, MappingRule.class, "MappingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMappingRule_Expression(), this.getExpression(), null, "expression", null, 0, 1, MappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// targetNode contains its ContextSelection, so each rule holds its own target path instead
		// of sharing one.
		initEReference(getMappingRule_TargetNode(), this.getContextSelection(), null, "targetNode", null, 0, 1, MappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameValueEntryEClass, NameValueEntry.class, "NameValueEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameValueEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, NameValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNameValueEntry_Value(), ecorePackage.getEString(), "value", null, 0, 1, NameValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceEClass, Service.class, "Service", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getService_Name(), ecorePackage.getEString(), "name", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_RuntimeModuleName(), ecorePackage.getEString(), "runtimeModuleName", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// IS_UNIQUE only forbids the same entry object appearing twice. It does not stop two
		// NameValueEntry objects with equal names.
		initEReference(getService_ConfigParams(), this.getNameValueEntry(), null, "configParams", null, 0, -1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(identityEClass, Identity.class, "Identity", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// isIdentity returns an EBoolean with bounds 0, 1; like the other operations, it is only
		// declared here.
		addEOperation(identityEClass, ecorePackage.getEBoolean(), "isIdentity", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dataResolutionConfigEClass, DataResolutionConfig.class, "DataResolutionConfig", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// valueArity is the only attribute in this package given a default literal, "Unknown";
		// every other attribute passes null.
		initEAttribute(getDataResolutionConfig_ValueArity(), this.getValueArity(), "valueArity", "Unknown", 0, 1, DataResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionalResolutionConfigEClass, ConditionalResolutionConfig.class, "ConditionalResolutionConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 2 means a ConditionalResolutionConfig is only valid with at least two
		// condition statements. -1 leaves the maximum open.
		initEReference(getConditionalResolutionConfig_Conditions(), this.getConditionStatement(), null, "conditions", null, 2, -1, ConditionalResolutionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Registers ConditionStatement's name as the key of this list, so statements inside a
		// conditions list are identified by their name attribute.
		getConditionalResolutionConfig_Conditions().getEKeys().add(this.getConditionStatement_Name());

		initEClass(conditionStatementEClass, ConditionStatement.class, "ConditionStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConditionStatement_Name(), ecorePackage.getEString(), "name", null, 0, 1, ConditionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// conditionExpression is required, and returnValues needs at least one entry. Because
		// returnValues is typed by DataResolutionConfig, a return value may itself be a
		// ConditionalResolutionConfig, nesting condition lists to any depth.
		initEReference(getConditionStatement_ConditionExpression(), this.getExpression(), null, "conditionExpression", null, 1, 1, ConditionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConditionStatement_ReturnValues(), this.getDataResolutionConfig(), null, "returnValues", null, 1, -1, ConditionStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iMetaModelEClass, IMetaModel.class, "IMetaModel", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IMetaModel declares four getters: namespace, description, creation date as EDate, and
		// version. The matching setters follow.
		addEOperation(iMetaModelEClass, ecorePackage.getEString(), "getNamespace", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iMetaModelEClass, ecorePackage.getEString(), "getDescription", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iMetaModelEClass, ecorePackage.getEDate(), "getCreationDate", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iMetaModelEClass, ecorePackage.getEString(), "getVersion", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type declares no result. op is reassigned for each setter, so every
		// addEParameter call attaches to the operation created just before it.
		EOperation op = addEOperation(iMetaModelEClass, null, "setNamespace", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "namespace", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iMetaModelEClass, null, "setDescription", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "description", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iMetaModelEClass, null, "setCreationDate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDate(), "creationDate", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iMetaModelEClass, null, "setVersion", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "version", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(inputParameterEClass, InputParameter.class, "InputParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// label and name have lower bound 1. Together with the two operator attributes, they are
		// the only required attributes in the package.
		initEAttribute(getInputParameter_Label(), ecorePackage.getEString(), "label", null, 1, 1, InputParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInputParameter_Name(), ecorePackage.getEString(), "name", null, 1, 1, InputParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputParameter_FormInputs(), this.getFormInput(), null, "formInputs", null, 0, -1, InputParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(formInputEClass, FormInput.class, "FormInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// operator uses the Operator data type, registered below as serializable so its values can
		// be written as strings in resources. Its instance class is marked as not generated.
		initEAttribute(getFormInput_Operator(), this.getOperator(), "operator", null, 1, 1, FormInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFormInput_ContextSelection(), this.getContextSelection(), null, "contextSelection", null, 0, 1, FormInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// PredefinedInput is abstract but not an interface, unlike the other abstract types here,
		// so its subtypes inherit a base class rather than only an interface.
		initEClass(predefinedInputEClass, PredefinedInput.class, "PredefinedInput", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPredefinedInput_Value(), this.getExpression(), null, "value", null, 0, 1, PredefinedInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPredefinedInput_Operator(), this.getOperator(), "operator", null, 1, 1, PredefinedInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPredefinedInput_ContextSelection(), this.getContextSelection(), null, "contextSelection", null, 0, 1, PredefinedInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The five typed subclasses are concrete and can be instantiated, unlike their abstract
		// base.
		initEClass(datePredefinedInputEClass, DatePredefinedInput.class, "DatePredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(floatPredefinedInputEClass, FloatPredefinedInput.class, "FloatPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(integerPredefinedInputEClass, IntegerPredefinedInput.class, "IntegerPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringPredefinedInputEClass, StringPredefinedInput.class, "StringPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(booleanPredefinedInputEClass, BooleanPredefinedInput.class, "BooleanPredefinedInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Searchable and ContextTreeDisplayable are both abstract interfaces with no features or
		// operations.
		initEClass(searchableEClass, Searchable.class, "Searchable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(contextTreeDisplayableEClass, ContextTreeDisplayable.class, "ContextTreeDisplayable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(valueArityEEnum, ValueArity.class, "ValueArity");
		// SINGLE, REPEATING and UNKNOWN become the enum's literals in this order.
		addEEnumLiteral(valueArityEEnum, ValueArity.SINGLE);
		addEEnumLiteral(valueArityEEnum, ValueArity.REPEATING);
		addEEnumLiteral(valueArityEEnum, ValueArity.UNKNOWN);

		initEEnum(eventTriggerTypesEEnum, EventTriggerTypes.class, "EventTriggerTypes");
		// EventTriggerTypes receives thirty literals, from CREATED through ASPECT_UPDATED. Their
		// list order in the EEnum is the order of these calls.
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.CREATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.UPDATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.DELETED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.RELATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.UNRELATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.RELATIONUPDATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_WORKFLOW_STARTED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_ACTIVITY_STARTED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_STARTED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_ACQUIRED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_DELEGATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_FAILED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_SUSPEND_WQ_TASK);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_UNSUSPEND_WQ_TASK);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_SUSPENDED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_UNSUSPENDED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_COMPLETED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_TASK_INVOKED_SUBPROCESS);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_WORKFLOW_CHANGESTATE);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_WORKFLOW_ABORTED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.LINKED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.UNLINKED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.CHECKEDOUT);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.CHECKEDIN);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.DISCOVERED_METADATA_UPDATED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.ASPECT_ATTACHED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.ASPECT_DETACHED);
		addEEnumLiteral(eventTriggerTypesEEnum, EventTriggerTypes.ASPECT_UPDATED);

		// Initialize data types
		initEDataType(operatorEDataType, Operator.class, "Operator", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://xcp.emc.com/common");
	}

}
