package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;

import java.util.Locale;

/**
 * A visitor that replaces context variable expressions with their values, using the locale for
 * dates.
 */
public interface IContextVariableResolver extends IExpressionVisitor
{
	/**
	 * @param locale Used by Date handle
	 */
	void setLocale(Locale locale);
}
