/*
 * Type-checks a parenthesized group node, which must have two children: the inner expression and a
 * node that may hold an index. The inner expression goes to the context's validator for that node,
 * with both single and repeating forms of the caller's types allowed. When an index is present,
 * the group yields one element of the inner value as a single value. Otherwise the inner type must
 * be one of the caller's original types.
 */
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
 * Holds the logic necessary to type validate grouped sub-expressions.
 *
 */
public class ParenthesesScopeValidator implements TypeValidator {

	// Token type of parenthesized group nodes
	private static final List<Integer> supportedTypes = Arrays.asList(10);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentNode, List<ValueReturnType> supportedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);
        // Captured from the caller's types before the inner expression is checked; together with
        // the first allowed type's repeating flag it decides whether an index is refused below.
        boolean isSupportedValueRepeatingHomegenous = VariableUtils.isHomogenousRepeating(supportedValueTypes);

        if (childNodes.length != 2) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_NUM_ARGS", 1);
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
            return null;
        }
        // Widening to both forms lets the inner expression return a repeating INTEGER when the
        // caller wants a single INTEGER and an index follows.
        List<ValueReturnType> paranTypes = new ArrayList<ValueReturnType>();
        paranTypes.addAll(VariableUtils.getAsSingleReturnValue(supportedValueTypes));
        paranTypes.addAll(VariableUtils.getAsRepeatingReturnValue(supportedValueTypes));

        ValueReturnType paranReturnType = typeValidatorContext.getValidator(childNodes[0]).computeSubExpressionReturnType(typeValidatorContext, childNodes[0], paranTypes);
    	
        // Stops before the index and type checks, which would read a possibly null
        // paranReturnType.
        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }

        // A second child with one child marks an index: the index expression is checked as a
        // single INTEGER, and the group returns the inner type as non-repeating.
        if (childNodes[1].getChildCount() == 1) {
            String errorMessage;
            if (isSupportedValueRepeatingHomegenous && supportedValueTypes.get(0).isRepeating()) {
                errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_REPEATING_RETURN_VALUE");
                typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
            }
	        // Indexing needs a repeating inner value; this error and the previous one are recorded
	        // without returning, so the index expression is still validated.
	        if (!paranReturnType.isRepeating()) {
	            errorMessage = typeValidatorContext.getValidationMessage("INVALID_INDEX_TOKEN");
	            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
	        }
	        
	        typeValidatorContext.getValidator(childNodes[1].getChild(0)).computeSubExpressionReturnType(typeValidatorContext, childNodes[1].getChild(0), 
                                            Arrays.asList(new ValueReturnType(ValueType.INTEGER, false)));
	        
	        return new ValueReturnType(paranReturnType.getValueType(), false);
        }

        // Without an index, the inner type is matched with List.contains against the caller's
        // original list, not the widened one built above.
        if (supportedValueTypes.contains(paranReturnType)) {
        	return paranReturnType;
        }
        
        // Report the expected versus the actual type
        String errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL", supportedValueTypes.toString(), paranReturnType.toString());
        typeValidatorContext.addErrorTreeFragment(errorMessage, null);
        return null;
    }
    
}
