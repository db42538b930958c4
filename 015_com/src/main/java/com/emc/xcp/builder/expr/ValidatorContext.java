package com.emc.xcp.builder.expr;

import com.emc.xcp.model.types.ValueType;

import java.util.List;

/**
 * Declares methods that collect ValidationError entries, validate an expression's return ValueType
 * (optionally as repeating), and list variable names.
 */
public interface ValidatorContext {
	public List<ValidationError> getValidationErrors();
	public void validateExpressionReturn(ValueType actualReturnType);
	public void validateExpressionReturn(ValueType actualReturnEntryType, boolean isRepeatingType);
	public void validateExpressionReturnByValueType(ValueType expectedFieldValueType);
	public List<String> getVariableNames();
	
}
