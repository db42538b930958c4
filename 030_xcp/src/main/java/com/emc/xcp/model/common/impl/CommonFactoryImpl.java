/*
 * Builds the common model's objects and converts its data types to and from strings for EMF.
 * init() obtains the factory, preferring the instance registered under the package namespace URI.
 * create(EClass) maps a classifier ID to one of the create methods, each returning a fresh Impl
 * object. createFromString and convertToString route three data types: ValueArity and
 * EventTriggerTypes go through their enums' literal lookup and toString, while Operator is handed
 * to Operators. Any classifier ID outside these switches raises IllegalArgumentException.
 */
package com.emc.xcp.model.common.impl;

import com.emc.xcp.model.common.BooleanPredefinedInput;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.CommonPackage;
import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DatePredefinedInput;
import com.emc.xcp.model.common.DocumentInstancePlaceHolder;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.Operators;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.common.StringPredefinedInput;
import com.emc.xcp.model.common.ValueArity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory{
	/**
	 * Returns the registered factory when one exists, so callers share it. A null lookup or any
	 * exception, such as a ClassCastException when the registered factory is not a CommonFactory,
	 * falls through to a new unregistered instance. Any exception is logged through EcorePlugin
	 * first.
	 */
	public static CommonFactory init(){
		try
		{
			CommonFactory theCommonFactory =	(CommonFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/common"); 
			if (theCommonFactory != null)
			{
				return theCommonFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommonFactoryImpl();
	}
	
	@Override
	public EObject create(EClass eClass)
	{
		// Keyed by classifier ID from CommonPackage. Any ID without a case reaches default and
		// throws IllegalArgumentException naming the class, so adding a creatable class to the
		// package needs a new case here.
		switch (eClass.getClassifierID())
		{
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER:
				return createDocumentInstancePlaceHolder();
			case CommonPackage.EVENT_TRIGGER_TYPE:
				return createEventTriggerType();
			case CommonPackage.EVENT_CONFIGURATION:
				return createEventConfiguration();
			case CommonPackage.EXPRESSION:
				return createExpression();
			case CommonPackage.CONTEXT_SELECTION:
				return createContextSelection();
			case CommonPackage.SERVICE_EVENT_ACTION:
				return createServiceEventAction();
			case CommonPackage.SERVICE_BINDING:
				return createServiceBinding();
			case CommonPackage.MAPPING_RULE:
				return createMappingRule();
			case CommonPackage.NAME_VALUE_ENTRY:
				return createNameValueEntry();
			case CommonPackage.SERVICE:
				return createService();
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG:
				return createConditionalResolutionConfig();
			case CommonPackage.CONDITION_STATEMENT:
				return createConditionStatement();
			case CommonPackage.INPUT_PARAMETER:
				return createInputParameter();
			case CommonPackage.FORM_INPUT:
				return createFormInput();
			case CommonPackage.DATE_PREDEFINED_INPUT:
				return createDatePredefinedInput();
			case CommonPackage.FLOAT_PREDEFINED_INPUT:
				return createFloatPredefinedInput();
			case CommonPackage.INTEGER_PREDEFINED_INPUT:
				return createIntegerPredefinedInput();
			case CommonPackage.STRING_PREDEFINED_INPUT:
				return createStringPredefinedInput();
			case CommonPackage.BOOLEAN_PREDEFINED_INPUT:
				return createBooleanPredefinedInput();
			default:
				throw new IllegalArgumentException("The class '"+eClass.getName()+"' is not a valid classifier");
		}
	}
	
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		// Only VALUE_ARITY, EVENT_TRIGGER_TYPES and OPERATOR are handled, and parsing any other
		// data type throws. The chosen helper decides how invalid text is treated.
		switch (eDataType.getClassifierID())
		{
			case CommonPackage.VALUE_ARITY:
				return createValueArityFromString(eDataType, initialValue);
			case CommonPackage.EVENT_TRIGGER_TYPES:
				return createEventTriggerTypesFromString(eDataType, initialValue);
			case CommonPackage.OPERATOR:
				return createOperatorFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '"+eDataType.getName()+"' is not a valid classifier");
		}
	}
	
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		// Mirrors createFromString over the same three IDs, so text written here can be read back
		// there. For example, CHECKEDIN becomes "CHECKEDIN" and parses back to CHECKEDIN.
		switch (eDataType.getClassifierID())
		{
			case CommonPackage.VALUE_ARITY:
				return convertValueArityToString(eDataType, instanceValue);
			case CommonPackage.EVENT_TRIGGER_TYPES:
				return convertEventTriggerTypesToString(eDataType, instanceValue);
			case CommonPackage.OPERATOR:
				return convertOperatorToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '"+eDataType.getName()+"' is not a valid classifier");
		}
	}
	
	/**
	 * Each create method returns a new instance per call, and create(EClass) routes to them by
	 * classifier ID.
	 */
	@Override
	public DocumentInstancePlaceHolder createDocumentInstancePlaceHolder(){
		DocumentInstancePlaceHolderImpl documentInstancePlaceHolder = new DocumentInstancePlaceHolderImpl();
		return documentInstancePlaceHolder;
	}
	
	@Override
	public EventTriggerType createEventTriggerType(){
		EventTriggerTypeImpl eventTriggerType = new EventTriggerTypeImpl();
		return eventTriggerType;
	}
	
	@Override
	public EventConfiguration createEventConfiguration(){
		EventConfigurationImpl eventConfiguration = new EventConfigurationImpl();
		return eventConfiguration;
	}
	
	@Override
	public Expression createExpression(){
		ExpressionImpl expression = new ExpressionImpl();
		return expression;
	}
	
	@Override
	public ContextSelection createContextSelection(){
		ContextSelectionImpl contextSelection = new ContextSelectionImpl();
		return contextSelection;
	}
	
	@Override
	public ServiceEventAction createServiceEventAction(){
		ServiceEventActionImpl serviceEventAction = new ServiceEventActionImpl();
		return serviceEventAction;
	}
	
	@Override
	public ServiceBinding createServiceBinding(){
		ServiceBindingImpl serviceBinding = new ServiceBindingImpl();
		return serviceBinding;
	}
	
	@Override
	public MappingRule createMappingRule(){
		MappingRuleImpl mappingRule = new MappingRuleImpl();
		return mappingRule;
	}
	
	@Override
	public NameValueEntry createNameValueEntry(){
		NameValueEntryImpl nameValueEntry = new NameValueEntryImpl();
		return nameValueEntry;
	}
	@Override
	public Service createService(){
		ServiceImpl service = new ServiceImpl();
		return service;
	}
	
	@Override
	public ConditionalResolutionConfig createConditionalResolutionConfig(){
		ConditionalResolutionConfigImpl conditionalResolutionConfig = new ConditionalResolutionConfigImpl();
		return conditionalResolutionConfig;
	}
	
	@Override
	public ConditionStatement createConditionStatement(){
		ConditionStatementImpl conditionStatement = new ConditionStatementImpl();
		return conditionStatement;
	}
	
	@Override
	public InputParameter createInputParameter(){
		InputParameterImpl inputParameter = new InputParameterImpl();
		return inputParameter;
	}
	
	@Override
	public FormInput createFormInput(){
		FormInputImpl formInput = new FormInputImpl();
		return formInput;
	}
	
	@Override
	public DatePredefinedInput createDatePredefinedInput(){
		DatePredefinedInputImpl datePredefinedInput = new DatePredefinedInputImpl();
		return datePredefinedInput;
	}
	
	@Override
	public FloatPredefinedInput createFloatPredefinedInput(){
		FloatPredefinedInputImpl floatPredefinedInput = new FloatPredefinedInputImpl();
		return floatPredefinedInput;
	}
	
	@Override
	public IntegerPredefinedInput createIntegerPredefinedInput(){
		IntegerPredefinedInputImpl integerPredefinedInput = new IntegerPredefinedInputImpl();
		return integerPredefinedInput;
	}
	
	@Override
	public StringPredefinedInput createStringPredefinedInput(){
		StringPredefinedInputImpl stringPredefinedInput = new StringPredefinedInputImpl();
		return stringPredefinedInput;
	}
	
	@Override
	public BooleanPredefinedInput createBooleanPredefinedInput(){
		BooleanPredefinedInputImpl booleanPredefinedInput = new BooleanPredefinedInputImpl();
		return booleanPredefinedInput;
	}
	
	public ValueArity createValueArityFromString(EDataType eDataType, String initialValue)
	{
		// A null result from ValueArity.get becomes an IllegalArgumentException naming the value
		// and the data type, so this method never returns null.
		ValueArity result = ValueArity.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '"+initialValue+"' is not a valid enumerator of '"+eDataType.getName()+"'");
		return result;
	}
	
	public String convertValueArityToString(EDataType eDataType, Object instanceValue)
	{
		// Null stays null rather than becoming the text "null"; any other value is rendered by its
		// own toString.
		return instanceValue == null ? null : instanceValue.toString();
	}
	
	public EventTriggerTypes createEventTriggerTypesFromString(EDataType eDataType, String initialValue)
	{
		// EventTriggerTypes.get(String) matches the literal case-sensitively. "UPDATED" yields
		// UPDATED, while "updated" or null gets null back and so triggers the exception below.
		EventTriggerTypes result = EventTriggerTypes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '"+initialValue+"' is not a valid enumerator of '"+eDataType.getName()+"'");
		return result;
	}
	
	public String convertEventTriggerTypesToString(EDataType eDataType, Object instanceValue)
	{
		// Null passes through as null. Otherwise toString gives the enum's literal, which is
		// exactly what createEventTriggerTypesFromString accepts.
		return instanceValue == null ? null : instanceValue.toString();
	}
	
	public Operator createOperatorFromString(EDataType eDataType, String initialValue)
	{
		// Parsing is left entirely to Operators.deserialize, so unlike the enum cases this method
		// adds no null check or exception of its own.
		return Operators.deserialize(initialValue);
	}
	
	public String convertOperatorToString(EDataType eDataType, Object instanceValue)
	{
		// The cast throws ClassCastException if instanceValue is not an Operator. Round-trips
		// depend on Operators.deserialize reading back what Operators.serialize writes.
		return Operators.serialize((Operator)instanceValue);
	}
	
	@Override
	public CommonPackage getCommonPackage(){
		// The cast throws ClassCastException if the EPackage this factory is bound to is not a
		// CommonPackage.
		return (CommonPackage) getEPackage();
	}
	
	/**
	 * Static access that skips the factory instance and returns the package singleton directly;
	 * getCommonPackage is the instance-bound route.
	 */
	@Deprecated
	public static CommonPackage getPackage(){
		return CommonPackage.eINSTANCE;
	}
}
