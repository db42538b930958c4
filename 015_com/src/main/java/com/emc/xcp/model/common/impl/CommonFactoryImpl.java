/*
 * Builds the model objects and parsed data values of the common package whenever EMF asks for
 * them. init() first looks for a factory already registered under the package's namespace URI, and
 * it creates a new one only if none is registered or the lookup fails. create() maps a metaclass's
 * classifier ID to one of the typed create methods, and each of those instantiates the matching
 * Impl class. createFromString() and convertToString() do the same for the three data types,
 * turning literal text into values and values back into text. Loading and saving models go through
 * these lookups, so the IDs here must match the ones the package assigns.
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

public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	
	/**
	 * Returning the registered instance means callers get the same factory object the registry
	 * hands out. A cast failure from a wrongly typed registration, or any other exception, is
	 * logged rather than thrown, and the method falls through to a fresh factory.
	 */
	public static CommonFactory init() {
		try {
			CommonFactory theCommonFactory = (CommonFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/common");
			if (theCommonFactory != null) {
				return theCommonFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		
		// Reached when nothing is registered under the URI or the lookup threw; this new instance
		// is not put into the registry here.
		return new CommonFactoryImpl();
	}
	
	/**
	 * Dispatches on the classifier ID the package gave the metaclass; for example, ID 14 returns a
	 * new ConditionStatementImpl. Only the listed IDs produce objects. Any other ID, such as 3,
	 * 11, 12, 15 or 18, falls to the default and throws IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0 : return createDocumentInstancePlaceHolder();
			case 1 : return createEventTriggerType();
			case 2 : return createEventConfiguration();
			case 4 : return createExpression();
			case 5 : return createContextSelection();
			case 6 : return createServiceEventAction();
			case 7 : return createServiceBinding();
			case 8 : return createMappingRule();
			case 9 : return createNameValueEntry();
			case 10 : return createService();
			case 13 : return createConditionalResolutionConfig();
			case 14 : return createConditionStatement();
			case 16 : return createInputParameter();
			case 17 : return createFormInput();
			case 19 : return createDatePredefinedInput();
			case 20 : return createFloatPredefinedInput();
			case 21 : return createIntegerPredefinedInput();
			case 22 : return createStringPredefinedInput();
			case 23 : return createBooleanPredefinedInput();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}
	
	/**
	 * Parses a literal for one of three data types, chosen by classifier ID: 24 is ValueArity, 25
	 * is EventTriggerTypes and 26 is Operator. Any other data type throws
	 * IllegalArgumentException.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 24 :
				return createValueArityFromString(eDataType, initialValue);
			case 25 :
				return createEventTriggerTypesFromString(eDataType, initialValue);
			case 26 :
				return createOperatorFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Uses the same ID-to-type mapping as createFromString, and rejects unknown data types in the
	 * same way.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 24 :
				return convertValueArityToString(eDataType, instanceValue);
			case 25 :
				return convertEventTriggerTypesToString(eDataType, instanceValue);
			case 26 :
				return convertOperatorToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method returns a new object that has no container yet. Impl constructors
	 * such as ContextSelectionImpl's are protected, so code outside this package and its
	 * subclasses has to go through the factory.
	 */
	public DocumentInstancePlaceHolder createDocumentInstancePlaceHolder() {
		DocumentInstancePlaceHolderImpl documentInstancePlaceHolder = new DocumentInstancePlaceHolderImpl();
		return documentInstancePlaceHolder;
	}

	public EventTriggerType createEventTriggerType() {
		EventTriggerTypeImpl eventTriggerType = new EventTriggerTypeImpl();
		return eventTriggerType;
	}

	public EventConfiguration createEventConfiguration() {
		EventConfigurationImpl eventConfiguration = new EventConfigurationImpl();
		return eventConfiguration;
	}

	public Expression createExpression() {
		ExpressionImpl expression = new ExpressionImpl();
		return expression;
	}

	public ContextSelection createContextSelection() {
		ContextSelectionImpl contextSelection = new ContextSelectionImpl();
		return contextSelection;
	}

	public ServiceEventAction createServiceEventAction() {
		ServiceEventActionImpl serviceEventAction = new ServiceEventActionImpl();
		return serviceEventAction;
	}

	public ServiceBinding createServiceBinding() {
		ServiceBindingImpl serviceBinding = new ServiceBindingImpl();
		return serviceBinding;
	}

	public MappingRule createMappingRule() {
		MappingRuleImpl mappingRule = new MappingRuleImpl();
		return mappingRule;
	}

	public NameValueEntry createNameValueEntry() {
		NameValueEntryImpl nameValueEntry = new NameValueEntryImpl();
		return nameValueEntry;
	}

	public Service createService() {
		ServiceImpl service = new ServiceImpl();
		return service;
	}

	public ConditionalResolutionConfig createConditionalResolutionConfig() {
		ConditionalResolutionConfigImpl conditionalResolutionConfig = new ConditionalResolutionConfigImpl();
		return conditionalResolutionConfig;
	}

	public ConditionStatement createConditionStatement() {
		ConditionStatementImpl conditionStatement = new ConditionStatementImpl();
		return conditionStatement;
	}

	public InputParameter createInputParameter() {
		InputParameterImpl inputParameter = new InputParameterImpl();
		return inputParameter;
	}

	public FormInput createFormInput() {
		FormInputImpl formInput = new FormInputImpl();
		return formInput;
	}

	public DatePredefinedInput createDatePredefinedInput() {
		DatePredefinedInputImpl datePredefinedInput = new DatePredefinedInputImpl();
		return datePredefinedInput;
	}

	public FloatPredefinedInput createFloatPredefinedInput() {
		FloatPredefinedInputImpl floatPredefinedInput = new FloatPredefinedInputImpl();
		return floatPredefinedInput;
	}

	public IntegerPredefinedInput createIntegerPredefinedInput() {
		IntegerPredefinedInputImpl integerPredefinedInput = new IntegerPredefinedInputImpl();
		return integerPredefinedInput;
	}

	public StringPredefinedInput createStringPredefinedInput() {
		StringPredefinedInputImpl stringPredefinedInput = new StringPredefinedInputImpl();
		return stringPredefinedInput;
	}

	public BooleanPredefinedInput createBooleanPredefinedInput() {
		BooleanPredefinedInputImpl booleanPredefinedInput = new BooleanPredefinedInputImpl();
		return booleanPredefinedInput;
	}

	/**
	 * When ValueArity.get finds no match and returns null, the literal is rejected with an
	 * IllegalArgumentException naming both the value and the data type, so an unknown literal
	 * never comes back as null.
	 */
	public ValueArity createValueArityFromString(EDataType eDataType, String initialValue) {
		ValueArity result = ValueArity.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Writes the enumerator's toString text; a null value stays null rather than becoming the text
	 * "null".
	 */
	public String convertValueArityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Follows the same lookup-or-throw rule as the ValueArity parser, applied here to
	 * EventTriggerTypes.
	 */
	public EventTriggerTypes createEventTriggerTypesFromString(EDataType eDataType, String initialValue) {
		EventTriggerTypes result = EventTriggerTypes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEventTriggerTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parsing is left entirely to Operators.deserialize. Unlike the two enum parsers there is no
	 * null check here, so whatever that call returns for an unknown literal is passed straight on.
	 */
	public Operator createOperatorFromString(EDataType eDataType, String initialValue) {
		return Operators.deserialize(initialValue);
	}

	/**
	 * The cast means a value that is not an Operator throws ClassCastException; a null value is
	 * handed to Operators.serialize unchanged.
	 */
	public String convertOperatorToString(EDataType eDataType, Object instanceValue) {
		return Operators.serialize((Operator)instanceValue);
	}
	
	/**
	 * Returns the package this factory is bound to, cast to CommonPackage.
	 */
	public CommonPackage getCommonPackage() {
		return (CommonPackage)getEPackage();
	}
	
	/**
	 * Static access to the package singleton for code that holds no factory instance; code that
	 * does hold one can call getCommonPackage() instead.
	 */
	@Deprecated
	public static CommonPackage getPackage() {
		return CommonPackage.eINSTANCE;
	}

} // CommonFactoryImpl
