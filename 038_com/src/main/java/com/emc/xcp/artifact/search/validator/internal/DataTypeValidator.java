/*
 * Checks a data type search model and records an error diagnostic for each problem it finds,
 * filling in the primary type, user input, predefined input and output checks of an abstract
 * SearchModelValidator. Each check walks one part of the search: the data type, the input
 * parameters with their form inputs, the predefined inputs or the result columns. It flags
 * references that are unresolved proxies or belong to no resource, and for resolved ones compares
 * each operator with the attribute's value type. Predefined inputs also have their value
 * expression validated against the session context node. All checks share the inherited bundle,
 * createModelDiagnostic and getSearchType, and add to the caller's DiagnosticChain rather than
 * throwing.
 */
package com.emc.xcp.artifact.search.validator.internal;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.validator.InLineArrayValidator;
import com.emc.xcp.builder.expr.validator.InlineArrayFixedSizeValidator;
import com.emc.xcp.builder.expr.validator.MultipleExpressionValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.util.EMFModelCommonValidationUtil;
import com.emc.xcp.model.common.BooleanOperator;
import com.emc.xcp.model.common.DateOperator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.NumericOperator;
import com.emc.xcp.model.common.Operator;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.common.StringOperator;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.SearchFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * This class validates the data type search model
 * 
 */

public abstract class DataTypeValidator extends SearchModelValidator {

    /**
     * Validate the primary type to ensure that the data type can be located.
     * 
     * @param search
     *            The search object
     * @param diagnosticChain The array to add error messages to.
     * @param context The validation context.
     */
    @Override
    protected boolean validatePrimaryType(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        // The cast assumes the search is a DataTypeSearch over DataType; any other Search subtype
        // fails here with a ClassCastException.
        DataTypeSearch<DataType> dataTypeSearch = (DataTypeSearch<DataType>) search;
        DataType dataType = dataTypeSearch.getDataType();
        // Reachability is judged against the validation context. When it fails, the method adds
        // one error and returns false so callers can tell the primary type is unusable.
        if (!EMFModelCommonValidationUtil.isReachable(dataType, context)) {
            // The missing type's name is recovered from its URI, normalized and reduced to the
            // artifact name, instead of being read from the unreachable object itself.
            URI uri = ArtifactUtils.findURI((ArtifactDataModel) dataType);
            String missingType = UrnUtils.getArtifactName(ArtifactUtils.normalize(uri));

            // The arguments after the message key fill the message in order: the missing type
            // name, the kind of search and the search label.
            ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(),
                    bundle, Diagnostic.ERROR, "PRIMARY_TYPE_MISSING", missingType, getSearchType(), search.getLabel());

            diagnosticChain.add(modelDiagnotic);
            return false;
        }
        return true;
    }

    /**
     * Validate the user inputs.
     * 
     * @param search
     *            The search model.
     * @param diagnosticChain The array to add error messages to.
     * @param context The validation context.
     */
    @Override
    protected void validateInputs(Search search, DiagnosticChain diagnosticChain,
            Map<Object, Object> context) {
        
        // Each input parameter is checked on its own; errors in one parameter do not stop the
        // checks of the others.
        for (InputParameter input : search.getInputParameters()) {
            
            // Dangling references are checked first because the consistency and operator checks
            // read types and labels through the context selection, which only makes sense for
            // resolved attributes.
            boolean isValidRef = validateDanglingRefInput(search, diagnosticChain, context, input);
            
            // One dangling form input skips all later checks for the whole parameter, so its other
            // form inputs get no type or operator errors.
            if(isValidRef){
	            validateUserInputConsistency(search, diagnosticChain, input);
	            
	            if (input.getFormInputs() != null && !input.getFormInputs().isEmpty()) {
	                for (FormInput entry : input.getFormInputs()) {
	                    // The attribute type and the repeating flag both come from the form
	                    // input's context selection. Each form input whose operator does not match
	                    // adds its own error.
	                    ValueType attrType = ContextSelectionUtils.getType(entry.getContextSelection());
	                    Operator operator = entry.getOperator();
	                    if (!isValideOperatorType(search, diagnosticChain, attrType, operator,
	                            ContextSelectionUtils.isRepeating(entry.getContextSelection()))) {
	                        // The message names the attribute, the label of the root of its
	                        // context selection, the input, the search type and the search.
	                        String attrName = ContextSelectionUtils.getLabel(entry.getContextSelection());
	                        String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils
	                                .getContextSelectionRoot(entry.getContextSelection()));
	                        ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
	                                SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(),
	                                bundle, Diagnostic.ERROR, "INVALID_TYPE_USER_INPUT", attrName, parent,
	                                input.getLabel(), getSearchType(), search.getLabel());
	                        diagnosticChain.add(modelDiagnotic);
	                    }
	                }
	            }
            }
        }
    }

    /**
     * Validates the operator against the attributes data type.
     * 
     * @param attrType
     *            The attributes data type.
     * @param operator
     *            The operator.
     * @param isRepeating
     *            Flag indicating if the attribute is repeating/has a child ID attribute.
     * @return true if the operator may be used with the attribute's data type.
     */
    protected boolean isValideOperatorType(Search search, DiagnosticChain diagnosticChain, ValueType attrType,
            Operator operator, boolean isRepeating) {
        // The result starts valid and only ever turns false, so the repeating rule and the type
        // rule can each reject the operator on their own.
        boolean isValid = true;
        // For a repeating attribute the operator must exist and declare itself applicable to
        // repeating values, so a null operator fails here before the type check.
        if (isRepeating) {
            if (operator == null || !operator.isApplicableToRepeating()) {
                isValid = false;
            }
        }
        // With no known attribute type only the repeating rule applies, so a non-repeating
        // attribute of unknown type accepts any operator, even null.
        if (attrType != null) {
            if(operator == null){
                isValid = false;
            } else if (operator instanceof BooleanOperator) {
                // Each operator family is matched to specific ValueType ordinal values. For
                // example, a NumericOperator passes for 1 or 3 and fails for 0, while a
                // StringOperator passes only for 0.
                if (attrType.getValue() != 5) {
                    isValid = false;
                }
            } else if (operator instanceof StringOperator) {
                if (attrType.getValue() != 0) {
                    isValid = false;
                }
            } else if (operator instanceof DateOperator) {
                if (attrType.getValue() != 4) {
                    isValid = false;
                }
            } else if (operator instanceof NumericOperator) {
                // An operator of a class outside these four families leaves the result unchanged.
                if (attrType.getValue() != 1 && attrType.getValue() != 3) {
                    isValid = false;
                }
            }

        }
        return isValid;
    }

    /**
     * Validates consistency of user inputs. Types for all inputs must be same.
     * Picklist attributes are reported as well when several attributes share one input.
     * 
     * @param search
     *            The search model.
     * @param diagnosticChain The array to add error messages to.
     * @param input
     *            The user input.
     */
    private void validateUserInputConsistency(Search search, DiagnosticChain diagnosticChain,
            InputParameter input) {
        // A null or empty form input list needs no consistency check.
        if (input.getFormInputs() == null || input.getFormInputs().isEmpty()) {
            return;
        }
        // With a single form input there is nothing to compare, so neither the type comparison nor
        // the picklist check runs.
        if (input.getFormInputs().size() > 1) {
            // The first form input's type is the reference. Types are compared by name, so
            // distinct ValueType objects with the same name agree, and a null type on either side
            // skips the comparison.
            ValueType refType = ContextSelectionUtils
                    .getType(input.getFormInputs().get(0).getContextSelection());
            // The loop includes the first entry, which always matches itself. Each mismatching
            // entry adds its own error, so three inputs with two differing types yield two errors.
            for (FormInput entry : input.getFormInputs()) {
                ValueType otherType = ContextSelectionUtils.getType(entry.getContextSelection());
                if (refType != null && otherType != null && !refType.getName().equals(otherType.getName())) {
                    ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
                            SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(), bundle, Diagnostic.ERROR,
                            "INCONSISTENT_USER_INPUT", input.getLabel(), getSearchType(), search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }

                // An attribute typed by a picklist is reported with the same inconsistency key
                // whenever the input spans several form inputs, whether or not the types match.
                if (entry.getContextSelection().getDataRef() instanceof Attribute) {
                    Attribute attribute = (Attribute) entry.getContextSelection().getDataRef();
                    if (attribute.getType() instanceof PickListType) {
                        ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
                                SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(), bundle, Diagnostic.ERROR,
                                "INCONSISTENT_USER_INPUT", input.getLabel(), getSearchType(),
                                search.getLabel());
                        diagnosticChain.add(modelDiagnotic);
                    }
                }
            }
        }
    }
    
    /**
     * Reports each unresolved form input reference of one input parameter and returns false if any
     * was found, which tells validateInputs to skip the parameter's remaining checks.
     */
    private boolean validateDanglingRefInput(Search search, DiagnosticChain diagnosticChain,
            Map<Object, Object> context, InputParameter input){
    	
    	boolean isValid = true; 
    	
    	for (FormInput form : input.getFormInputs()) {
    		EObject dataRef = (EObject) form.getContextSelection().getDataRef();
    		String missingAttribute = null;
    		String parentLabel = null;
    		String messageKey = null;
			// A proxy means the reference could not be resolved, so the attribute and parent names
			// are parsed from the proxy itself.
			if (dataRef.eIsProxy()) {
				missingAttribute = parseAttributeName((EObject) form
						.getContextSelection().getDataRef());
				parentLabel = parseParentName((EObject) form
						.getContextSelection().getDataRef());
				messageKey = "ATTRIBUTE_USER_INPUT_MISSING";
				// An empty parsed attribute name selects the relation variant of the message.
				if ("".equals(missingAttribute)) {
					messageKey = "ATTRIBUTE_RELATION_USER_INPUT_MISSING";
				}
				isValid = false;
			} else if (dataRef.eResource() == null) {
				messageKey = "ATTRIBUTE_USER_INPUT_MISSING_UNKNOWN";
				isValid = false;
			}

			// A non-null key means exactly one of the two failure branches ran. This diagnostic
			// targets the search's input parameters feature.
			if (messageKey != null) {
				ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
						SearchFactory.eINSTANCE.getSearchPackage().getSearch_InputParameters(),
						bundle, Diagnostic.ERROR, messageKey, missingAttribute,
						parentLabel, input.getLabel(), getSearchType(),
						search.getLabel());
				diagnosticChain.add(modelDiagnotic);
			}
    	}
    	
    	return isValid;
    }

    /**
     * Validate the predefined inputs.
     * 
     * @param search
     *            The search model.
     * @param diagnosticChain The array to add error messages to.
     * @param context The validation context.
     */
    @Override
    protected void validatePredefinedInput(Search search, DiagnosticChain diagnosticChain,
            Map<Object, Object> context) {
    	
        // Each predefined input gets the same proxy and no-resource checks as user inputs, but
        // only resolved attributes go on to the expression and operator checks.
        for (PredefinedInput preInput : search.getPredefinedInputs()) {
            // Ensure the attribute is valid
            EObject dataRef = (EObject) preInput.getContextSelection().getDataRef();
            String missingAttribute = null;
            String parentLabel = null;
            String messageKey = null;
            
            if (dataRef.eIsProxy()) {
          				missingAttribute = parseAttributeName((EObject)preInput.getContextSelection().getDataRef());
                parentLabel = parseParentName((EObject)preInput.getContextSelection().getDataRef());
                messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING";
                
                // As with user inputs, an empty parsed name switches to the relation message.
                if("".equals(missingAttribute)){
                    messageKey = "ATTRIBUTE_RELATION_PREDEFINED_INPUT_MISSING";
                }
            } else if (dataRef.eResource() == null) {
                messageKey = "ATTRIBUTE_PREDEFINED_INPUT_MISSING_UNKNOWN";
            } else {
                // Verify the datatype vs operator
                // Validate the expresion
                validateExpression((DataTypeSearch) search, diagnosticChain, preInput, context);
                ValueType attrType = ContextSelectionUtils.getType(preInput.getContextSelection());
                Operator operator = preInput.getOperator();
                if (!isValideOperatorType(search, diagnosticChain, attrType, operator,
                        ContextSelectionUtils.isRepeating(preInput.getContextSelection()))) {
                    String attrName = ContextSelectionUtils.getLabel(preInput.getContextSelection());
                    String parent = ContextSelectionUtils.getLabel(ContextSelectionUtils
                            .getContextSelectionRoot(preInput.getContextSelection()));
                    // This type error targets the data type feature of the search, while the
                    // missing-attribute errors below target the predefined inputs feature.
                    ModelDiagnostic modelDiagnotic = createModelDiagnostic(search,
                            SearchFactory.eINSTANCE.getSearchPackage().getDataTypeSearch_DataType(),
                            bundle, Diagnostic.ERROR, "INVALID_TYPE_PREDEFINED_INPUT", attrName, parent, getSearchType(),
                            search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }
            }
            // For the unknown key the attribute and parent arguments are still null, because only
            // the proxy branch fills them.
            if(messageKey != null){
                ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(),
            			bundle, Diagnostic.ERROR, messageKey, missingAttribute, parentLabel, getSearchType(), search.getLabel());
            	diagnosticChain.add(modelDiagnotic);
            }
        }
    }

    /**
     * Validate the expression only. The attribute must be valid.
     * 
     * @param search
     *            The search.
     * @param diagnosticChain The array to add error messages to.
     * @param preInput
     *            The pre-defined input.
     * @param context The validation context.
     */
    protected void validateExpression(Search search, DiagnosticChain diagnosticChain,
            PredefinedInput preInput, Map<Object, Object> context) {
        // Create validatorExpr based on operator expectedValueCount
        IArtifactLocator locator = null;
        // The artifact locator is looked up in the context map under the IArtifactLocator class
        // name. A null or empty context leaves it null for the expression validator.
        if(context != null && !context.isEmpty()){
            locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());
        }
        
        Expression expr = preInput.getValue();
        // A null expression, null text, or text that is only whitespace such as "  " counts as
        // empty and reports the empty-expression error, even when no operator is set.
        if (expr != null && expr.getExprStr() != null && expr.getExprStr().trim().length() > 0) {
            // With no operator the expected value count is unknown, so a non-empty expression goes
            // unchecked.
            if(preInput.getOperator() != null){
                int expectedValuecount = preInput.getOperator().getExpectedValueCount();
                // Any count other than 1 makes the validator accept multiple values; for example,
                // 2 and -1 both set it to repeating.
                boolean isRepeating = expectedValuecount != 1;
                MultipleExpressionValidator validatorExpr = new MultipleExpressionValidator(locator,
                        ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
                // A count of 2 rebuilds the validator from a copy of its type validators plus one
                // that demands an inline array of exactly two values, keeping the same supported
                // functions. Copying the list leaves the first validator's own list untouched.
                if(expectedValuecount == 2){
                    List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
                    validators.add(new InlineArrayFixedSizeValidator(2));
                    validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
                }else if(expectedValuecount == -1){
                    List<TypeValidator> validators = new ArrayList<TypeValidator>(validatorExpr.getTypeValidators());
                    validators.add(new InLineArrayValidator());
                    validatorExpr = new MultipleExpressionValidator(validators, validatorExpr.getSupportedFunctions(), ContextSelectionUtils.getType(preInput.getContextSelection()), isRepeating);
                }
                // The session tree node, fetched by name from the context provider locator, is the
                // only context node the expression is validated against.
                CompositeNode sessionNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(null, "session", null);
                boolean isValid = validatorExpr.validate(preInput.getValue(), new CompositeNode[]{sessionNode});
                if (!isValid) {
                    ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(),
                            bundle, Diagnostic.ERROR, "INVALID_PREDEFINED_INPUT_EXPRESSION",
                            ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),
                            getSearchType(), search.getLabel());
                    diagnosticChain.add(modelDiagnotic);
                }
            }
        }else{
            ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getSearch_PredefinedInputs(),
                    bundle, Diagnostic.ERROR, "EMPTY_PREDEFINED_INPUT_EXPRESSION",
                    ContextSelectionUtils.getContextSelectionLabel(preInput.getContextSelection()),
                    getSearchType(), search.getLabel());
            diagnosticChain.add(modelDiagnotic);
        }
    }

    /**
     * Validate the output column attributes.
     * 
     * @param search
     *            The search.
     * @param diagnosticChain The array to add error messages to.
     * @param context The validation context.
     */
    @Override
    protected void validateOutputs(Search search, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        // Each result column gets the proxy and no-resource checks; resolved columns need nothing
        // further here.
        for (Column col : search.getColumns()) {
            // Ensure the attribute is valid
            EObject dataRef = (EObject) col.getContextSelection().getDataRef();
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
            if(messageKey != null){
                // This diagnostic targets the column's context selection feature and names the
                // column label along with the missing attribute and its parent.
                ModelDiagnostic modelDiagnotic = createModelDiagnostic(search, SearchFactory.eINSTANCE.getSearchPackage().getColumn_ContextSelection(),
                        bundle, Diagnostic.ERROR, messageKey, missingAttribute, parentLabel, col.getLabel(), getSearchType(), search.getLabel());
                diagnosticChain.add(modelDiagnotic);
            }
            
        }
    }
}
