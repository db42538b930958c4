package com.emc.xcp.propertyeditor.markup.builder.script;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Property references in component scripts and messages: "#name" stands for a property of the
 * component, "#parent.name" for a property of its parent.
 */
public final class ExpressionScriptUtil {

	static final String PARENT_PREFIX = "parent.";

	/**
	 * Names start with a letter or underscore; the lookahead leaves "#parent.x" to the parent
	 * pattern.
	 */
	private static final Pattern WIDGET_PROPERTY = Pattern.compile("#(?!parent\\.)([A-Za-z_]\\w*)");
	private static final Pattern PARENT_WIDGET_PROPERTY = Pattern.compile("#(parent\\.[A-Za-z_]\\w*)");

	private ExpressionScriptUtil() {
	}

	/** The names of the component's properties the text refers to. */
	public static Set<String> getWidgetProperties(String text) {
		return find(WIDGET_PROPERTY, text);
	}

	/** The parent property references of the text, each as "parent." and the property name. */
	public static Set<String> getParentWidgetProperties(String text) {
		return find(PARENT_WIDGET_PROPERTY, text);
	}

	private static Set<String> find(Pattern pattern, String text) {
		// Keeps first-seen order and lists a repeated reference once; null text gives an empty
		// set.
		Set<String> names = new LinkedHashSet<String>();
		if (text != null) {
			Matcher matcher = pattern.matcher(text);
			while (matcher.find()) {
				names.add(matcher.group(1));
			}
		}
		return names;
	}

	/**
	 * Replaces each whole reference (not a longer name it starts) with the value; null gives "".
	 */
	public static String substituteExpression(String text, String reference, String value) {
		// The lookahead stops "#a" from replacing the start of "#ab"; quoteReplacement keeps "$"
		// and "\" in the value literal.
		return text.replaceAll(Pattern.quote(reference) + "(?!\\w)",
				Matcher.quoteReplacement(value == null ? "" : value));
	}
}
