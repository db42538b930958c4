/*
 * Turns one Attribute model into an AttributeRuntime through its builder. The default value
 * expression and every validation rule are converted against the same context-node list before the
 * builder is built.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Validation;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;

import java.util.List;

public class AttributeConverter {

	/**
	 * Convert an {@link Attribute} instance to {@link AttributeRuntime} instance.
	 *
	 * @param attribute
	 *            - The xcp model {@link Attribute} instance
	 * @param dependantContextNodes
	 *            - The list of ContextNode
	 * @return {@link AttributeRuntime} instance
	 */
	public static AttributeRuntime convert(final Attribute attribute, final List<ContextNode> dependantContextNodes) {
		// The builder is fully populated by the helper before build() is called, so the returned
		// runtime already has its validations and default value.
		AttributeRuntime.AttributeRuntimeBuilder builder = getAttributeRuntimeBuilder(attribute, dependantContextNodes);
		return builder.build();
	}

	private static AttributeRuntime.AttributeRuntimeBuilder getAttributeRuntimeBuilder(final Attribute attribute,
			final List<ContextNode> dependantContextNodes) {
		final AttributeRuntime.AttributeRuntimeBuilder builder = new AttributeRuntime.AttributeRuntimeBuilder(attribute);
		// The default value is converted even when the attribute declares none; what
		// ExpressionConvertor yields in that case is up to CommonUtil.
		final ExpressionRuntime defaultValue = ExpressionConvertor.convert(attribute.getDefaultValue(),
				dependantContextNodes);
		List<Validation> validations = attribute.getValidations();
		// A null or empty validation list adds no rules. Otherwise the rules are added in list
		// order, each parsed against the same context nodes as the default value.
		if (null != validations && !validations.isEmpty()) {
			for (Validation models : validations) {
				builder.addValidationRule(ValidationRuleConverter.convert(models, dependantContextNodes));
			}
		}
		// The default value is set after the validation rules, but both are plain builder calls,
		// so this order has no effect on the result.
		builder.setDefaultValue(defaultValue);
		return builder;
	}
}
