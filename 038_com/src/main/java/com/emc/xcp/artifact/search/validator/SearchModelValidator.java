/*
 * Checks a search model for broken references and mismatched operators, and adds each problem as
 * an error diagnostic to a shared chain. Subclasses supply the search type label used in messages
 * and any extra checks. The three protected validate methods each walk one list of the search:
 * input parameters, predefined inputs or result columns. For each item they resolve its context
 * selection to the nearest data ref and treat a proxy, or a ref with no resource, as missing. For
 * a named selection with no ref of its own, they walk the data model tree to confirm that the name
 * path exists, and build every diagnostic through createModelDiagnostic with keys from the static
 * bundle.
 */
package com.emc.xcp.artifact.search.validator;

import com.emc.xcp.artifact.datatypes.provider.filter.TraitsInclFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.HierarchicalDataModellLayoutFilter;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.validator.InLineArrayValidator;
import com.emc.xcp.builder.expr.validator.InlineArrayFixedSizeValidator;
import com.emc.xcp.builder.expr.validator.MultipleExpressionValidator;
import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.common.BooleanOperator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.DateOperator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.NumericOperator;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Abstract base: a subclass must name its search type for messages and can add its own checks
 * through additionalValidations.
 */
public abstract class SearchModelValidator extends BaseModelValidator implements ModelValidator {

	/**
	 * Loaded once when the class initialises, and every diagnostic here takes its message keys
	 * from it, so a missing bundle makes class initialisation fail.
	 */
	public static final ResourceBundle bundle = ResourceBundle.getBundle("SearchModelMessageBundle");

	/**
	 * Passed as a message parameter into every diagnostic built here, after the item labels and
	 * before the search label.
	 */
	public abstract String getSearchType();
	

	
	/**
	 * Hook for subclass-specific checks; it receives the same diagnostic chain and context map as
	 * the shared checks.
	 */
	protected abstract void additionalValidations(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context);

	/**
	 * Returns the artifact name read from the object's normalised URI, or an empty string when no
	 * URI is found.
	 */
	protected String parseParentName(EObject urn) {
		String parentLabel = "";
		URI uri = ArtifactUtils.findURI(urn);
		if (uri != null) {
			String strUri = ArtifactUtils.normalize(uri);
			parentLabel = UrnUtils.getArtifactName(strUri);
		}
		return parentLabel;
	}
	
	/**
	 * Pulls the quoted attribute name out of the object's URI; for example a URI ending in
	 * attributes[name='title'] gives title. A URI without that segment is returned whole, and a
	 * null object or a missing URI gives an empty string, which callers use to pick the relation
	 * variant of a message key.
	 */
	protected String parseAttributeName(EObject urn) {
		if(urn == null)
			return "";
		URI uri = ArtifactUtils.findURI(urn);
		String  missingAttribute = "";
		if (uri!=null){
			missingAttribute = uri.toString();
			if(missingAttribute.indexOf("attributes[name=")!= -1){
				String attrPart = uri.toString().substring(uri.toString().indexOf("attributes[name='"));
				missingAttribute = attrPart.substring(attrPart.indexOf("'")+1,attrPart.lastIndexOf("'"));
			}
		}
		return missingAttribute;
	}
	
	
	/**
	 * The failing feature is recorded by its name, so failingFeature must not be null; the message
	 * constant is a key into the given bundle, and messageParams fill its placeholders in order.
	 */
	protected ModelDiagnostic createModelDiagnostic(EObject failingObject, EReference failingFeature, ResourceBundle dataTypesBundle, int severity, String message, Object...messageParams) {
		ModelDiagnostic.Builder diagnoticBuilder = new ModelDiagnostic.Builder();
		diagnoticBuilder.setSeverity(severity);
		diagnoticBuilder.setMessageConstant(message);
		diagnoticBuilder.setFailingObject(failingObject);
		diagnoticBuilder.setFailingFeature(new String[]{failingFeature.getName()});
		diagnoticBuilder.setResourceBundle(dataTypesBundle);
		diagnoticBuilder.setMessageParams(messageParams);
		return diagnoticBuilder.build();
	}

	/**
	 * For each input parameter, first checks that every form input resolves; only when none of
	 * them is a proxy or detached does it go on to the consistency, type and operator checks.
	 */
	protected void validateInputs(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		
		for (InputParameter input : search.getInputParameters()) {
			
			boolean isValidRef = validateDanglingRefInput(search, diagnosticChain, context, input);
	
			if (isValidRef) {
				validateUserInputConsistency(search, diagnosticChain, input);
				
				// If the formInputs aren't null or empty
				if(input.getFormInputs() != null && !input.getFormInputs().isEmpty()) {
					// The first entry's operator is the reference: every entry is compared with it
					// on whether it expects any values at all.
					Operator firstOperator = input.getFormInputs().get(0).getOperator();
					boolean isFirstOperatorPositiveValueCount = firstOperator != null && firstOperator.getExpectedValueCount() > 0;
	
	
					for (FormInput entry : input.getFormInputs()) {
						ValueType attrType = ContextSelectionUtils.getType(entry.getContextSelection());
						Operator operator = entry.getOperator();
	
	
						// Raised once per entry, so two mistyped entries in one input give two
						// errors.
						if (!isValideOperatorType(search, diagnosticChain, attrType, operator,
								ContextSelectionUtils.isRepeating(entry.getContextSelection()))) {
							String attrName= ContextSelectionUtils.getLabel(entry.getContextSelection());
							String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils.getContextSelectionRoot(entry.getContextSelection()));
							ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
									.getSearch_InputParameters(), bundle, Diagnostic.ERROR, "INVALID_TYPE_USER_INPUT",attrName,parent, input.getLabel(),getSearchType(),search.getLabel());
							diagnosticChain.add(modelDiagnotic);
						}
	
						// A null operator counts as expecting no values; the first entry compared
						// with itself never reports. Example: first operator expects 1 value and
						// this one 0, so true XOR false reports an error.
						boolean isOperatorPositiveValueCount = operator != null && operator.getExpectedValueCount() > 0;
	
						// Report entries whose operator differs from the first entry's in whether it expects values
						if(isFirstOperatorPositiveValueCount ^ isOperatorPositiveValueCount) {
							FormInput firstEntry = input.getFormInputs().get(0);
							String firstEntryAttrName = ContextSelectionUtils.getLabel(firstEntry.getContextSelection());
							String firstEntryparent = ContextSelectionUtils.getLabel(ContextSelectionUtils.getContextSelectionRoot(firstEntry.getContextSelection()));
							String attrName = ContextSelectionUtils.getLabel(entry.getContextSelection());
							String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils.getContextSelectionRoot(entry.getContextSelection()));
							ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
									.getDataTypeSearch_DataType(), bundle, Diagnostic.ERROR, "INVALID_OPERATOR_USER_INPUT",firstEntryAttrName,firstEntryparent,attrName,parent, input.getLabel(),getSearchType(),search.getLabel());
							diagnosticChain.add(modelDiagnotic);
						}
					}
				}
			}
		}
	}

	/**
	 * Checks to see if the operator that was chosen can be applied to the type
	 * For example: InputInteger "<" "lessThan" StringOperator e.g. startsWith, contains is not valid
	 * @param search
	 * @param diagnosticChain
	 * @param attrType
	 * @param operator
	 * @return
	 */
	protected boolean isValideOperatorType(Search search, DiagnosticChain diagnosticChain, ValueType attrType,
			Operator operator, boolean isRepeating) {
		// Starts valid and only ever turns false, so the repeating rule and the type rule can each
		// fail it independently.
		boolean isValid = true;


		// A repeating attribute needs an operator that declares itself applicable to repeating
		// values; a null operator fails here too.
		if(isRepeating && (operator == null || !operator.isApplicableToRepeating())) {
			isValid =false;
		}
		
		// With no resolvable type only the repeating rule applies. Each of the four operator
		// families accepts only the ValueType values listed below, and an operator of any other
		// class passes the type check.
		if (attrType != null) {
			if (operator == null) {
				isValid = false;
			} else {
				if (operator instanceof BooleanOperator) {
					if (attrType.getValue() != 5)
						isValid = false;
				} else if (operator instanceof StringOperator) {
					if (attrType.getValue() != 0)
						isValid = false;
				} else if (operator instanceof DateOperator) {
					if (attrType.getValue() != 4)
						isValid = false;
				} else if (operator instanceof NumericOperator) {
					// Numeric operators are the only family that accepts two type values.
					if (attrType.getValue() != 1 && attrType.getValue() != 3) {
						isValid = false;
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Validates that all of the inputs are of the same type
	 * @param search
	 * @param diagnosticChain
	 * @param input
	 */
	private void validateUserInputConsistency(Search search, DiagnosticChain diagnosticChain, InputParameter input) {
		// Zero or one form input cannot be inconsistent, so nothing is checked.
		if(input.getFormInputs() == null || input.getFormInputs().isEmpty() || input.getFormInputs().size() <=1)
			return;
		
		// Types are compared by name against the first entry; when either type cannot be resolved
		// the pair is skipped.
		ValueType refType = ContextSelectionUtils.getType(input.getFormInputs().get(0).getContextSelection());
		for(FormInput entry: input.getFormInputs()) {
			ValueType otherType = ContextSelectionUtils.getType(entry.getContextSelection());
			// One error is added per differing entry, so one input can collect several identical
			// INCONSISTENT_USER_INPUT errors.
			if(refType != null && otherType != null && !refType.getName().equals(otherType.getName())) {
				ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
						.getSearch_InputParameters(), bundle, Diagnostic.ERROR, "INCONSISTENT_USER_INPUT",input.getLabel(),getSearchType(),search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}
			
			// With more than one entry, any entry that refers to a picklist-typed attribute, the
			// first one included, also reports INCONSISTENT_USER_INPUT.
			if(entry.getContextSelection().getDataRef() instanceof Attribute) {
				Attribute attribute = (Attribute)entry.getContextSelection().getDataRef();
				if(attribute.getType() instanceof PickListType) {
					ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
							.getSearch_InputParameters(), bundle, Diagnostic.ERROR, "INCONSISTENT_USER_INPUT",input.getLabel(),getSearchType(),search.getLabel());
					diagnosticChain.add(modelDiagnotic);
				}
			}
		}
	}

	/**
	 * Walks up the parent selections until one has a data ref, since a named selection carries a
	 * name instead of a ref. Reaching the top without a ref throws IllegalStateException, so
	 * callers always get a non-null result.
	 */
	private Object getExistingDataRef(ContextSelection contextSelection) {
		Object dataRef = contextSelection.getDataRef();
		while (dataRef == null) {
			contextSelection = contextSelection.getParentRef();
			if (contextSelection == null) {
				throw new IllegalStateException("a named context selection is found to have no parent");
			}
			dataRef = contextSelection.getDataRef();
		}
		return dataRef;
	}
	
	/**
	 * Checks that the names along a chain of named selections exist as nested children in the data
	 * model tree of the nearest ancestor that has a ref. Returns false when the chain ends without
	 * a ref, the ref is not a DataModel, no locator is in the context, or any step along the path
	 * is missing.
	 */
	private boolean doesNamedSelectionExists(Map<Object, Object> context, ContextSelection contextSelection) {
		Object dataRef = contextSelection.getDataRef();
		assert dataRef == null; // if we could resolve the data ref, then no need to check for the existence of a named selection there.
		
		List<String> names = new ArrayList<String>();
		while (dataRef == null) {
			assert contextSelection.getSelectionName() != null; // by construction this value is not null, if dataRef is null
			names.add(contextSelection.getSelectionName());
			contextSelection = contextSelection.getParentRef(); //this might take the select node of a named selection this is why it is not included in the loop condition
			if (contextSelection == null) {
				return false;
			}
			dataRef = contextSelection.getDataRef();
		}
		
		/*
		 * walk the data model tree along the collected selection names
		 */
		boolean exists = false;
		if (dataRef instanceof DataModel) {
			IArtifactLocator locator = getArtifactLocator(context);
			if (locator != null) {
				// The tree is built with the hierarchical layout filter and the traits filter, so
				// only names visible through those filters can be found.
				CompositeNode node = (CompositeNode)ContextProviderLocator.INSTANCE.getTreeNode(locator, (DataModel) dataRef, new ContextNodeFilter[]{HierarchicalDataModellLayoutFilter.INSTANCE, TraitsInclFilter.TRAITS_INCL_FILTER});
				// Names were collected from the leaf upward, so the walk starts at the end of the
				// list. Example: names [c, b, a] descend a and then b as composite nodes, the loop
				// stops at index 0, and then child c is looked up; a single name skips the loop.
				int i = names.size();
				while (-- i > 0) {
					ContextNode thisnode = node.getChildNode(names.get(i));
					if (!(thisnode instanceof CompositeNode)) {
						return false;
					}
					node = (CompositeNode) thisnode; 
				}
				exists = node.getChildNode(names.get(0)) != null;
			}
		}
		return exists;
	}
	
	/**
	 * Validate the input data jsut as is, only detect dangling references, just ensure that the context selection resolves to 
	 * something, it is not valid if it does not resolve to anything (even if it is a pure select context, we want to make sure that
	 * thw path resolves to something.
	 * @param search
	 * @param diagnosticChain
	 * @param context
	 * @param input
	 * @return
	 */
	private boolean validateDanglingRefInput(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context, InputParameter input) {
		// Returns false only for a proxy or detached ref; a missing named selection adds an error
		// but leaves the result true, so validateInputs still runs the type checks. An input with
		// no form inputs returns true.
		boolean isValid = true;
		
		for (FormInput form : input.getFormInputs()) {
			ContextSelection contextSelection = form.getContextSelection();

			EObject dataRef = (EObject) getExistingDataRef(contextSelection);
			String missingAttribute = null;
			String parentLabel = null;
			String messageKey = null;
			
			// For a proxy the URI still holds the expected target, so the attribute and parent
			// names are read from it.
			if (dataRef.eIsProxy()) {
				missingAttribute = parseAttributeName(dataRef);
				parentLabel = parseParentName(dataRef);
				messageKey = "ATTRIBUTE_USER_INPUT_MISSING";
				// An empty attribute name switches to the relation variant of the message key.
				if("".equals(missingAttribute)){
					messageKey = "ATTRIBUTE_RELATION_USER_INPUT_MISSING";
				}
				isValid = false;

			} else if (dataRef.eResource() == null) {
				messageKey = "ATTRIBUTE_USER_INPUT_MISSING_UNKNOWN";
				isValid = false;
			}
			
			// Checked only when the resolved ref was fine and this selection is a named one
			// without its own ref; the labels then come from the selection itself and its parent
			// path.
			if (messageKey == null && contextSelection.getDataRef() == null && ! doesNamedSelectionExists(context, contextSelection)) {
					missingAttribute = contextSelection.getSelectionLabel();
					parentLabel = ContextSelectionUtils.getContextSelectionAsString(contextSelection.getParentRef());
					messageKey = "ATTRIBUTE_USER_INPUT_MISSING_UNKNOWN";
			}

			// At most one diagnostic per form input, using whichever key was chosen.
			if (messageKey != null) {
				ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
						.getSearch_InputParameters(), bundle, Diagnostic.ERROR, messageKey, missingAttribute, parentLabel,
						input.getLabel(), getSearchType(), search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}
		}
		return isValid;
	}
	
	/**
	 * Works like the input check but for each predefined input; the expression and operator-type
	 * checks run only when the resolved ref is neither a proxy nor detached.
	 */
	protected void validatePredefinedInput(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		
		for (PredefinedInput preInput : search.getPredefinedInputs()) {
			ContextSelection contextSelection = preInput.getContextSelection();

			EObject dataRef = (EObject) getExistingDataRef(contextSelection);
			String missingAttribute = null;
			String parentLabel = null;
			String messageKey = null;
			
			if (dataRef.eIsProxy()) {
				// These read the selection's own data ref rather than the ancestor ref found
				// above; for a null ref parseAttributeName returns an empty string, which selects
				// the relation key.
				missingAttribute = parseAttributeName((EObject)preInput.getContextSelection().getDataRef());
				parentLabel = parseParentName((EObject)preInput.getContextSelection().getDataRef());
				messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING";
				if("".equals(missingAttribute)){
					messageKey = "ATTRIBUTE_RELATION_PREDEFINED_INPUT_MISSING";
				}
				
			} else if (dataRef.eResource() == null) {
				messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING_UNKNOWN";
			} else {
				
				validateExpression(search, diagnosticChain, preInput, context);
				ValueType attrType = ContextSelectionUtils.getType(preInput.getContextSelection());
				Operator operator = preInput.getOperator();
	
	
				// Unlike user inputs, the message here takes no input label, only attribute,
				// parent, search type and search label.
				if (!isValideOperatorType(search, diagnosticChain, attrType, operator,
						ContextSelectionUtils.isRepeating(preInput.getContextSelection()))) {
					String attrName= ContextSelectionUtils.getLabel(preInput.getContextSelection());
					String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils.getContextSelectionRoot(preInput.getContextSelection()));
					ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
							.getSearch_PredefinedInputs(), bundle, Diagnostic.ERROR, "INVALID_TYPE_PREDEFINED_INPUT",attrName,parent,getSearchType(),search.getLabel());
					diagnosticChain.add(modelDiagnotic);
				}
				
			}
			
			// Same named-selection check as for user inputs; it runs only when no other key was
			// set, even after the expression checks above.
			if (messageKey == null && contextSelection.getDataRef() == null && ! doesNamedSelectionExists(context, contextSelection)) {
				missingAttribute = contextSelection.getSelectionLabel();
				parentLabel = ContextSelectionUtils.getContextSelectionAsString(contextSelection.getParentRef());
				messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING_UNKNOWN";
			}

			if (messageKey != null) {
				ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
						.getSearch_PredefinedInputs(), bundle, Diagnostic.ERROR, messageKey, missingAttribute, parentLabel,
						getSearchType(), search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}

		}
	}

	/**
	 * The artifact locator is read from the context under the IArtifactLocator class name; a null
	 * or empty context leaves it null, and the expression validator then gets null.
	 */
	protected void validateExpression(Search search, DiagnosticChain diagnosticChain, PredefinedInput preInput, Map<Object, Object> context) {
		IArtifactLocator locator = null;
		if (context != null && ! context.isEmpty()) {
			locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
		}

		Expression expr = preInput.getValue();

		// A null expression, missing text or whitespace-only text is reported, and no parsing is
		// attempted.
		if(expr == null || expr.getExprStr() == null || expr.getExprStr().trim().length() <=0 ) {
			ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
					.getSearch_PredefinedInputs(), bundle, Diagnostic.ERROR, "EMPTY_PREDEFINED_INPUT_EXPRESSION",ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),getSearchType(),search.getLabel());
			diagnosticChain.add(modelDiagnotic);
		} else {
			// Without an operator the expression is not validated at all; isValideOperatorType
			// reports the null operator when the attribute has a type.
			if(preInput.getOperator() != null) {

				int expectedValuecount = preInput.getOperator().getExpectedValueCount();

				// Only an operator expecting exactly one value validates a single value; any other
				// count, including 0, 2 and -1, validates as multiple values.
				boolean isRepeating = expectedValuecount != 1;
				MultipleExpressionValidator validatorExpr = new MultipleExpressionValidator(locator, ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);

				// Two expected values add a validator that fixes the inline array size at 2, and
				// -1 adds an inline array validator of any size. In both cases the default
				// validators are copied and the validator is rebuilt with the same functions, type
				// and repeating flag.
				if(expectedValuecount ==2) {
					List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
					validators.add(new InlineArrayFixedSizeValidator(2));
					validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
				} else if(expectedValuecount == -1) {
					List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
					validators.add(new InLineArrayValidator());
					validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
				}

				// The session tree is passed as the only root node the expression may refer to.
				CompositeNode sessionNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session", null);
				boolean isValid = validatorExpr.validate(preInput.getValue(), new CompositeNode[]{sessionNode});
				if (!isValid) {
					ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
							.getSearch_PredefinedInputs(), bundle, Diagnostic.ERROR, "INVALID_PREDEFINED_INPUT_EXPRESSION",ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),getSearchType(),search.getLabel());
					diagnosticChain.add(modelDiagnotic);
				}
			}
		}
	}
	
	
	/**
	 * Checks that each result column resolves: a proxy, a detached ref or a missing named
	 * selection gives one error on the column's context selection feature, with the column label
	 * as a message parameter. No operator or type checks run for columns.
	 */
	protected void validateOutputs(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		
		for (Column col : search.getColumns()) {
			ContextSelection contextSelection = col.getContextSelection();
			EObject dataRef = (EObject) getExistingDataRef(contextSelection);
			
			String missingAttribute = null;
			String parentLabel = null;
			String messageKey = null;
			
			if (dataRef.eIsProxy()) {
				missingAttribute = parseAttributeName((EObject)col.getContextSelection().getDataRef());
				parentLabel = parseParentName((EObject)col.getContextSelection().getDataRef());
				messageKey = "ATTRIBUTE_OUTPUT_MISSING";
				if("".equals(missingAttribute)){
					messageKey = "ATTRIBUTE_RELATION_OUTPUT_MISSING";
				}
				
			} else if (dataRef.eResource() == null) {
				messageKey = "ATTRIBUTE_OUTPUT_MISSING_UNKNOWN";
			}
			
			if (messageKey == null && contextSelection.getDataRef() == null && ! doesNamedSelectionExists(context, contextSelection)) {
				missingAttribute = contextSelection.getSelectionLabel();
				parentLabel = ContextSelectionUtils.getContextSelectionAsString(contextSelection.getParentRef());
				messageKey = "ATTRIBUTE_OUTPUT_MISSING_UNKNOWN";
			}
			if (messageKey != null) {
				
				ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage()
						.getColumn_ContextSelection(), bundle, Diagnostic.ERROR, messageKey, missingAttribute, parentLabel, col.getLabel(),getSearchType(),search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}
		}
	}

}
