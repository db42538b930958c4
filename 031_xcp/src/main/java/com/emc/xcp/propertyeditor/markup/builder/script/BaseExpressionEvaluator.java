package com.emc.xcp.propertyeditor.markup.builder.script;

import com.emc.documentum.ui.model.schema.ValidatorExpressionType;
import com.emc.xcp.propertyeditor.markup.builder.definitions.IEventStackTrace;

import java.util.Set;

import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Evaluates a JavaScript expression of a component definition against the property values of the
 * component it is written for; see {@link ExpressionScriptUtil} for the references. Each value
 * enters the script as a string literal (null as null).
 */
public abstract class BaseExpressionEvaluator {

	private final String expression;

	protected BaseExpressionEvaluator(ValidatorExpressionType expression) {
		this.expression = expression.getValue();
	}

	protected abstract void initExpressionEvaluator();

	/**
	 * The value of the property of the component (parentRef -1) or of its parent (parentRef 0).
	 */
	protected abstract String getPropertyValue(String propName, int parentRef);

	protected abstract String getPropertyValue(String propName);

	protected abstract void evaluationComplete(Object evaluationResult, IEventStackTrace changeHistory);

	/**
	 * @param propName "parent." and the name of the parent's property
	 */
	protected String getParentWidgetPropertyValue(String propName) {
		// Strips the prefix, so "parent.label" asks the parent for "label".
		return getPropertyValue(propName.substring(ExpressionScriptUtil.PARENT_PREFIX.length()), 0);
	}

	/**
	 * Evaluates the expression with the current property values and hands the result on to
	 * {@link #evaluationComplete(Object, IEventStackTrace)}.
	 */
	protected void executeEvaluationCondition(IEventStackTrace changeHistory) {
		initExpressionEvaluator();
		String script = expression;
		Set<String> properties = ExpressionScriptUtil.getWidgetProperties(expression);
		for (String propName : properties) {
			// Own properties are replaced first; their pattern skips "#parent.", so a reference
			// such as "#parent.x" stays whole for the next loop.
			script = ExpressionScriptUtil.substituteExpression(script, "#" + propName, toLiteral(getPropertyValue(propName)));
		}
		for (String propName : ExpressionScriptUtil.getParentWidgetProperties(expression)) {
			script = ExpressionScriptUtil.substituteExpression(script, "#" + propName,
					toLiteral(getParentWidgetPropertyValue(propName)));
		}
		Context context = Context.enter();
		// Context.enter and exit must pair on each thread; the finally exits even when the script
		// throws.
		try {
			Scriptable scope = context.initStandardObjects();
			Object result = context.evaluateString(scope, script, "expression", 1, null);
			evaluationComplete(Context.jsToJava(result, Object.class), changeHistory);
		} finally {
			Context.exit();
		}
	}

	private static String toLiteral(String value) {
		// JSONObject.quote gives a double-quoted, escaped string, so a value such as a"b enters as
		// "a\"b" and cannot end the literal early.
		return value == null ? "null" : JSONObject.quote(value);
	}
}
