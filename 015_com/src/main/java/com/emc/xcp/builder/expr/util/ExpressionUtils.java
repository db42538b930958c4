/*
 * Looks up a message pattern by key in the ParseValidationMessageBundle resource bundle, which is
 * loaded once with the class, and fills its placeholders with MessageFormat.
 */
package com.emc.xcp.builder.expr.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class ExpressionUtils {
	private static final ResourceBundle validatorMessageBundle = ResourceBundle
			.getBundle("ParseValidationMessageBundle");

	public static String getLocalizedMessage(String messageConstant,
			Object... params) {
		MessageFormat formatter = new MessageFormat("");
		formatter.applyPattern(validatorMessageBundle
				.getString(messageConstant));
		return formatter.format(params);
	}
}
