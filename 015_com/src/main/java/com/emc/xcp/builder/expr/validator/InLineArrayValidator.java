package com.emc.xcp.builder.expr.validator;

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
 * Validates inline arrays. All elements must have the same value type;
 * the result is repeating unless a single element is selected by index.
 */
public class InLineArrayValidator implements TypeValidator {
	private final static List<Integer> supportedTypes =  Arrays.asList(11);

	@Override
	public boolean isSupportedTreeRootType(Tree treeNode) {
		return supportedTypes.contains(treeNode.getType());
	}

	@Override
	public ValueReturnType computeSubExpressionReturnType(
			TypeValidatorContext typeValidatorContext, Tree parentNode,
			List<ValueReturnType> supportedValueTypes) {
		// The first child holds the elements, the second holds an optional index.
		Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);
		Tree argTree = childNodes[0];
		// childNodes[0] has already been read, so an empty node fails before this check.
		if( childNodes.length < 2)
			return null;
		Tree indexTree = childNodes[1];
		
		assert supportedValueTypes.size() > 0;
		boolean isSupportedValueRepeatingHomegenous = VariableUtils.isHomogenousRepeating(supportedValueTypes);
		//because each of the element must be of the same type, i am trying to search for that type
		List<ValueReturnType> singleReturnValues = VariableUtils.getAsSingleReturnValue(supportedValueTypes);
		List<ValueReturnType> eachArgReturnType = new ArrayList<ValueReturnType>();
		for (int i =0; i < argTree.getChildCount(); i++) {
			Tree inlineArg =  argTree.getChild(i);
			eachArgReturnType.add( typeValidatorContext.getValidator(inlineArg).computeSubExpressionReturnType(typeValidatorContext, inlineArg, singleReturnValues));
		}
		
		if(  typeValidatorContext.hasErrorOccurred() )
			return null;
		if( !isHomogenous( eachArgReturnType)){  //each arg must be of the same type
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("INCOMPATIBLE_ARG_TYPE_FOR_INLINE"), parentNode);
			return null;
		}
		// An empty array has no element type and takes the caller's first allowed type.
		if( eachArgReturnType.size() == 0)
			return supportedValueTypes.get(0);
		
		if( indexTree.getChildCount() == 1  ){
			// A single element is selected, yet the caller accepts only repeating values.
			if(  supportedValueTypes.get(0).isRepeating() && isSupportedValueRepeatingHomegenous){ 
				typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("EXPECTED_REPEATING_RETURN_VALUE"), parentNode);
				return null;
			}
			for( int i =0; i < indexTree.getChildCount(); i++){
				Tree indexNode = indexTree.getChild(i);
				typeValidatorContext.getValidator(indexNode).computeSubExpressionReturnType(typeValidatorContext, 
						indexNode, 
						Arrays.asList(new ValueReturnType(ValueType.INTEGER,false)));
			}
			return new ValueReturnType(eachArgReturnType.get(0).getValueType(), false );
		}
		// Without an index the result is repeating, which fails when the caller accepts only
		// single values.
		if( !supportedValueTypes.get(0).isRepeating() && isSupportedValueRepeatingHomegenous){
			typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("EXPECTED_SINGLE_RETURN_VALUE"), parentNode);
			return null;
		}
		return new ValueReturnType(eachArgReturnType.get(0).getValueType(), true );
	}

	//for each expression, if there is a difference in the value type there is not homogeneity in the validation
	private boolean isHomogenous(List<ValueReturnType> eachArgReturnType) {
		if( eachArgReturnType.size() == 0)
			return true;
		ValueReturnType prevArgReturnType = eachArgReturnType.get(0);
		for (int i =1; i < eachArgReturnType.size(); i++) 
			if( prevArgReturnType.getValueType() != eachArgReturnType.get(i).getValueType())
				return false;
		return true;
	}
}
