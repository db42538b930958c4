/*
 * Loads the context menu message bundle once at class initialisation and formats a pattern looked
 * up by key with MessageFormat, so a pattern x {0} with argument y gives x y.
 */
package com.emc.xcp.artifact.contextmenu.validator;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessagesUtils {

	private MessagesUtils() {
	}

	public static final ResourceBundle messageBundle = ResourceBundle
			.getBundle("ContextMenuMessageBundle");

	public static String getLocalizedMessage(String messageConstant,
			Object... params) {
		MessageFormat formatter = new MessageFormat("");
		formatter.applyPattern(messageBundle.getString(messageConstant));

		return formatter.format(params);
	}

}
