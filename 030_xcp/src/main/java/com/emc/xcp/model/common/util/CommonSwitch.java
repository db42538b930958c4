package com.emc.xcp.model.common.util;

import com.emc.xcp.model.common.BooleanPredefinedInput;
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
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FloatPredefinedInput;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.IMetaModel;
import com.emc.xcp.model.common.Identity;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.IntegerPredefinedInput;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.NameValueEntry;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.Searchable;
import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.model.common.ServiceEventAction;
import com.emc.xcp.model.common.StringPredefinedInput;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object
 * and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 */
public class CommonSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static CommonPackage modelPackage;

	/**
	 * The cached package is static and shared by all switch instances, including the anonymous one
	 * held by CommonAdapterFactory. Every write stores the same CommonPackage.eINSTANCE reference.
	 */
	public CommonSwitch() {
		if (modelPackage == null) {
			modelPackage = CommonPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * 
	 * @param ePackage
	 *            the package in question.
	 * @return whether this is a switch for the given package.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		// The inherited doSwitch calls this to decide whether the object's classifier ID can be
		// dispatched through the int-keyed switch below. For any other package, it walks the
		// EClass supertypes instead. The test is reference identity against the single package
		// instance.
		if (ePackage == modelPackage) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
	 * result.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// case labels are the classifier IDs of the model package
		switch (classifierID) {
			// Each case label must equal the classifier ID that CommonPackage assigns to the class
			// named in the cast. If the numbering drifts, an object reaches the wrong case, and
			// the cast throws ClassCastException.
			case CommonPackage.DOCUMENT_INSTANCE_PLACE_HOLDER: {
				// A case with no supertype in this package tries only its own case method and then
				// defaultCase.
				DocumentInstancePlaceHolder documentInstancePlaceHolder = (DocumentInstancePlaceHolder) theEObject;
				T result = caseDocumentInstancePlaceHolder(documentInstancePlaceHolder);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EVENT_TRIGGER_TYPE: {
				EventTriggerType eventTriggerType = (EventTriggerType) theEObject;
				T result = caseEventTriggerType(eventTriggerType);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EVENT_CONFIGURATION: {
				EventConfiguration eventConfiguration = (EventConfiguration) theEObject;
				T result = caseEventConfiguration(eventConfiguration);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EVENT_ACTION: {
				EventAction eventAction = (EventAction) theEObject;
				T result = caseEventAction(eventAction);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.EXPRESSION: {
				Expression expression = (Expression) theEObject;
				T result = caseExpression(expression);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.CONTEXT_SELECTION: {
				ContextSelection contextSelection = (ContextSelection) theEObject;
				T result = caseContextSelection(contextSelection);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.SERVICE_EVENT_ACTION: {
				// A ServiceEventAction is checked first as itself and then as an EventAction. The
				// most specific case gets the first chance to answer.
				ServiceEventAction serviceEventAction = (ServiceEventAction) theEObject;
				T result = caseServiceEventAction(serviceEventAction);
				if (result == null)
					result = caseEventAction(serviceEventAction);
				// This is reached only when both the specific and the supertype cases returned
				// null.
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.SERVICE_BINDING: {
				ServiceBinding serviceBinding = (ServiceBinding) theEObject;
				T result = caseServiceBinding(serviceBinding);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.MAPPING_RULE: {
				MappingRule mappingRule = (MappingRule) theEObject;
				T result = caseMappingRule(mappingRule);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.NAME_VALUE_ENTRY: {
				NameValueEntry nameValueEntry = (NameValueEntry) theEObject;
				T result = caseNameValueEntry(nameValueEntry);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.SERVICE: {
				Service service = (Service) theEObject;
				T result = caseService(service);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.IDENTITY: {
				Identity identity = (Identity) theEObject;
				T result = caseIdentity(identity);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.DATA_RESOLUTION_CONFIG: {
				DataResolutionConfig dataResolutionConfig = (DataResolutionConfig) theEObject;
				T result = caseDataResolutionConfig(dataResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.CONDITIONAL_RESOLUTION_CONFIG: {
				// A ConditionalResolutionConfig is tried as itself, then as a
				// DataResolutionConfig, and then through defaultCase.
				ConditionalResolutionConfig conditionalResolutionConfig = (ConditionalResolutionConfig) theEObject;
				T result = caseConditionalResolutionConfig(conditionalResolutionConfig);
				if (result == null)
					result = caseDataResolutionConfig(conditionalResolutionConfig);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.CONDITION_STATEMENT: {
				ConditionStatement conditionStatement = (ConditionStatement) theEObject;
				T result = caseConditionStatement(conditionStatement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.IMETA_MODEL: {
				IMetaModel iMetaModel = (IMetaModel) theEObject;
				T result = caseIMetaModel(iMetaModel);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.INPUT_PARAMETER: {
				InputParameter inputParameter = (InputParameter) theEObject;
				T result = caseInputParameter(inputParameter);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.FORM_INPUT: {
				FormInput formInput = (FormInput) theEObject;
				T result = caseFormInput(formInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.PREDEFINED_INPUT: {
				// PredefinedInput has its own ID and is dispatched here only when the object's
				// exact class is PredefinedInput. Subtypes reach casePredefinedInput through their
				// own fallbacks below.
				PredefinedInput predefinedInput = (PredefinedInput) theEObject;
				T result = casePredefinedInput(predefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.DATE_PREDEFINED_INPUT: {
				// Cases 19 to 23 all follow the same order: the typed case, then
				// casePredefinedInput, then defaultCase. Only the first non-null result is
				// returned.
				DatePredefinedInput datePredefinedInput = (DatePredefinedInput) theEObject;
				T result = caseDatePredefinedInput(datePredefinedInput);
				// This fallback is what lets a single casePredefinedInput override handle the
				// Date, Float, Integer, String and Boolean variants together.
				if (result == null)
					result = casePredefinedInput(datePredefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.FLOAT_PREDEFINED_INPUT: {
				FloatPredefinedInput floatPredefinedInput = (FloatPredefinedInput) theEObject;
				T result = caseFloatPredefinedInput(floatPredefinedInput);
				// Same fallback order as the date variant: the float case, then the shared
				// predefined input case.
				if (result == null)
					result = casePredefinedInput(floatPredefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.INTEGER_PREDEFINED_INPUT: {
				IntegerPredefinedInput integerPredefinedInput = (IntegerPredefinedInput) theEObject;
				T result = caseIntegerPredefinedInput(integerPredefinedInput);
				// Same fallback order as the date variant: the integer case, then the shared
				// predefined input case.
				if (result == null)
					result = casePredefinedInput(integerPredefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.STRING_PREDEFINED_INPUT: {
				StringPredefinedInput stringPredefinedInput = (StringPredefinedInput) theEObject;
				T result = caseStringPredefinedInput(stringPredefinedInput);
				// Same fallback order as the date variant: the string case, then the shared
				// predefined input case.
				if (result == null)
					result = casePredefinedInput(stringPredefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.BOOLEAN_PREDEFINED_INPUT: {
				BooleanPredefinedInput booleanPredefinedInput = (BooleanPredefinedInput) theEObject;
				T result = caseBooleanPredefinedInput(booleanPredefinedInput);
				// Same fallback order as the date variant: the boolean case, then the shared
				// predefined input case.
				if (result == null)
					result = casePredefinedInput(booleanPredefinedInput);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case CommonPackage.SEARCHABLE: {
				Searchable searchable = (Searchable) theEObject;
				T result = caseSearchable(searchable);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			// An ID outside 0 to 24 skips every typed case and goes directly to defaultCase. No
			// cast is attempted, so an unknown classifier does not throw here.
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Instance Place Holder</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Instance Place Holder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentInstancePlaceHolder(DocumentInstancePlaceHolder object) {
		// A null result tells the caller to keep looking. A subclass returns non-null to stop the
		// switch at this type.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Trigger Type</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Trigger Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEventTriggerType(EventTriggerType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Configuration</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEventConfiguration(EventConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Action</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEventAction(EventAction object) {
		// This case is also consulted for ServiceEventAction objects, after caseServiceEventAction
		// returns null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Expression</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExpression(Expression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Context Selection</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Context Selection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseContextSelection(ContextSelection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Event Action</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Event Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseServiceEventAction(ServiceEventAction object) {
		// Returning non-null here stops the switch before caseEventAction is consulted.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service Binding</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseServiceBinding(ServiceBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mapping Rule</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mapping Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMappingRule(MappingRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Name Value Entry</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Name Value Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNameValueEntry(NameValueEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Service</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseService(Service object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identity</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIdentity(Identity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Resolution Config</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataResolutionConfig(DataResolutionConfig object) {
		// This case is also consulted for ConditionalResolutionConfig objects, after their own
		// case returns null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Conditional Resolution Config</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Conditional Resolution Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConditionalResolutionConfig(ConditionalResolutionConfig object) {
		// Returning non-null here stops the switch before caseDataResolutionConfig is consulted.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Condition Statement</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Condition Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConditionStatement(ConditionStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IMeta Model</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IMeta Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIMetaModel(IMetaModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Parameter</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInputParameter(InputParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Form Input</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Form Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFormInput(FormInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predefined Input</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc
	 * -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePredefinedInput(PredefinedInput object) {
		// This case is also consulted for all five typed predefined inputs, after their own cases
		// return null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Predefined Input</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDatePredefinedInput(DatePredefinedInput object) {
		// Returning non-null here stops the switch before casePredefinedInput is consulted.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Float Predefined Input</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Float Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFloatPredefinedInput(FloatPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Predefined Input</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIntegerPredefinedInput(IntegerPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Predefined Input</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStringPredefinedInput(StringPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Predefined Input</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Predefined Input</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBooleanPredefinedInput(BooleanPredefinedInput object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Searchable</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Searchable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSearchable(Searchable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// A null here makes doSwitch itself return null for the object. Callers such as the
		// adapter factory then get no result.
		return null;
	}

} // CommonSwitch
