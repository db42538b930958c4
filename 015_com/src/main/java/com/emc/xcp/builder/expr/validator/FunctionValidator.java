/*
 * Types a function-call node (token type 4) whose children are a name, an optional argument list
 * and an index. Candidates are looked up by name and narrowed by argument count. Each argument is
 * then typed against all value types, the list is narrowed by exact parameter types, and exactly
 * one candidate must remain. Its return type is checked against the caller's allowed types in both
 * single and repeating forms. An index makes the call yield a single value and must type as a
 * single integer; errors go into the shared context and yield null.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Validates function calls against the supported functions
 * and computes the return type of the call.
 */
public class FunctionValidator implements TypeValidator {
	// function name, optional arguments and array element index
	private final static List<Integer> supportedTypes =  Arrays.asList(4);

	@Override
	public boolean isSupportedTreeRootType(Tree treeNode) {
		return supportedTypes.contains(treeNode.getType());
	}

	@Override
	public ValueReturnType computeSubExpressionReturnType(
			TypeValidatorContext typeValidatorContext, Tree parentNode,
			List<ValueReturnType> allowedValueTypes) {
		Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);
		// A malformed call records INVALID_TREE_VARIABLE with no tree fragment to highlight.
		if( childNodes.length != 3 && childNodes.length != 2 ){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("INVALID_TREE_VARIABLE"), null);
			return null;
		}
		Tree funcNameTree = childNodes[0];
		Tree argTree = null;
		Tree indexTree = null;
		
		// With three children the middle one holds the arguments; with two, argTree stays null and
		// is passed as-is to getChildNodes below.
		if( childNodes.length == 3){
			argTree = childNodes[1];
			indexTree = childNodes[2];
		}else{
			indexTree = childNodes[1];		
		}
		if( typeValidatorContext.hasErrorOccurred())
			return null;
		String functionName = VariableUtils.getVariableNameText(TypeValidatorContext.getChildNodes(funcNameTree));
		List<Function> functions = typeValidatorContext.getSupportedFunctions(functionName);
		// There is no early return here. An empty list also stays empty after the count filter, so
		// an unknown name records UNSUPPORTED_FUNCTION_ARGS as well, and the error check after
		// argument typing then returns null.
		if( functions.size() == 0){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("UNSUPPORTED_FUNCTION_NAME", functionName), funcNameTree);
		}
		Tree[] paramNodes = TypeValidatorContext.getChildNodes(argTree);
		functions = filterFunctionsByNumberOfArgs(functions, paramNodes.length);
		if( functions.size() == 0){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("UNSUPPORTED_FUNCTION_ARGS", functionName), funcNameTree);
		}
		
		// Arguments are typed only after the name and count lookups, and the check that follows
		// returns null if any step so far recorded an error.
		List<ValueReturnType> argParamTypes = computeActualArgParamType(typeValidatorContext, paramNodes);
		if( typeValidatorContext.hasErrorOccurred())
			return null;
				
		functions = filterFunctionsByParamTypes(functions, argParamTypes);
		// No match and several matches both fail. Example: two overloads with identical parameter
		// types for these arguments leave two candidates. The error points at the first child of
		// the name node.
		if( functions.size() != 1){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("UNSUPPORTED_FUNCTION_ARG_TYPES", functionName), parentNode.getChild(0).getChild(0));
			return null;
		}
		
		ValueReturnType returnValueType = functions.get(0).getExpectedReturnType();
		// Every allowed type is accepted in both single and repeating form, so this first check
		// ignores repetition; the index handling below decides that.
		List<ValueReturnType> functionAllowedReturnValueTypes = new ArrayList<ValueReturnType>(VariableUtils.getAsSingleReturnValue(allowedValueTypes));
		functionAllowedReturnValueTypes.addAll(VariableUtils.getAsRepeatingReturnValue(allowedValueTypes));
		if( !VariableUtils.isCompatible(	functionAllowedReturnValueTypes,
												returnValueType)){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL", functionAllowedReturnValueTypes.toString(),returnValueType.toString()), null);
			return null;
		}
		
		boolean isSupportedValueRepeatingHomegenous = VariableUtils.isHomogenousRepeating(allowedValueTypes);
		// An index child holding one node means an element is selected from the call's result.
		if( indexTree.getChildCount() == 1){
			// When the allowed types are homogeneous by VariableUtils and the first is repeating,
			// a single indexed element cannot satisfy the caller.
			if( isSupportedValueRepeatingHomegenous && allowedValueTypes.get(0).isRepeating()){ 
				typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("EXPECTED_REPEATING_RETURN_VALUE"), parentNode);
				return null;
			}
			// Indexing a non-repeating result records INVALID_INDEX_TOKEN, but the index is still
			// typed and a type is still returned.
			if( !returnValueType.isRepeating())
				typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("INVALID_INDEX_TOKEN"), parentNode);
			//the index field has to be a single valued integer
			typeValidatorContext.getValidator(indexTree.getChild(0)).computeSubExpressionReturnType(typeValidatorContext, 
										indexTree.getChild(0), 
										Arrays.asList(new ValueReturnType(ValueType.INTEGER,false)));
		
			// The indexed result is the function's value type as a single value, even if typing
			// the index recorded an error.
			return new ValueReturnType(returnValueType.getValueType(), false);
		}
		// Without an index, the return type must fit the caller's own list, where repetition
		// counts. Example: a repeating STRING passes the widened check above but fails here if
		// only single STRING is allowed.
		if (VariableUtils.isCompatible(allowedValueTypes, returnValueType)){
			return returnValueType;
		}
		
		typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL", allowedValueTypes.toString(),returnValueType.toString()), null);
		return null;
	}

	private List<ValueReturnType> computeActualArgParamType(
			TypeValidatorContext typeValidatorContext, Tree[] paramNodes) {
		List<ValueReturnType> actualArgParamTypes = new ArrayList<ValueReturnType>();
		// Stops at the first argument that records an error, so the list can be shorter than
		// paramNodes; the caller then returns null.
		for (int i =0; i < paramNodes.length; i++) {
			Tree argNode =  paramNodes[i];
			ValueReturnType actualArgParamType = typeValidatorContext.getValidator(argNode).computeSubExpressionReturnType(
					typeValidatorContext, 
					argNode, 
					VariableUtils.createAllValueReturnTypes());
			if( typeValidatorContext.hasErrorOccurred())
				break;
			actualArgParamTypes.add(actualArgParamType);
		}
		return actualArgParamTypes;
	}

	private List<Function> filterFunctionsByNumberOfArgs(List<Function> functions, int length) {
		List<Function> supportedFunctions = new ArrayList<Function>();
		for (Function function : functions) {
			if( function.isSupportedNumberOfArgs(length))
				supportedFunctions.add(function);
		}
		return supportedFunctions;
	}

	private List<Function> filterFunctionsByParamTypes(
			List<Function> functions, List<ValueReturnType> argTypes) {
		List<Function> supportedFunctions = new ArrayList<Function>();
		for (Function function : functions) {
			boolean isThisFunctionCompatible = true; 
			// Arguments are compared by position using isSame, and only as many positions as there
			// are arguments are examined.
			for( int i =0; i < argTypes.size(); i++){
				ValueReturnType argType = argTypes.get(i);
				if( !VariableUtils.isSame(function.getExpectedParamType(i), argType))
				{
					isThisFunctionCompatible = false;
					break;
				}
			}
			if( isThisFunctionCompatible)
				supportedFunctions.add(function);
		}
		return supportedFunctions;
	}
}
