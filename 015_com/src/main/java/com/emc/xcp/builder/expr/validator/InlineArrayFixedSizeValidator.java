package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;

import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * When using inline arrays we don't always know the actual number of elements, but in some cases we know it since
 * the configuration might define it explicitly.
 * This Validator can be used in such cases to validate the number elements.
 */
public class InlineArrayFixedSizeValidator extends InLineArrayValidator {
	
	private int nbElements;

	public InlineArrayFixedSizeValidator(int nbElements) {
		super();
		this.nbElements = nbElements;
	}




	@Override
	public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentNode, List<ValueReturnType> supportedValueTypes) {
		ValueReturnType valueReturnType = super.computeSubExpressionReturnType(typeValidatorContext, parentNode, supportedValueTypes);
		// The element count is checked only when the base validation succeeded, so a failed array
		// reports only its first error.
		if (valueReturnType != null){
			// The first child holds the elements. For example, with nbElements 3, an array of two
			// elements fails here even when its types are valid.
			if (parentNode.getChild(0).getChildCount() != nbElements){
				typeValidatorContext.addErrorTreeFragment(typeValidatorContext.getValidationMessage("INVALID_NUMBER_ARRAY_ELEMENTS", nbElements), parentNode);
				return null;
			}
		}
		return valueReturnType;
	}
}
