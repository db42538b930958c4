/*
 * Walks an expression tree as a visitor and edits it in place. Each value that
 * InputUtils.isExpressionValue reports as an expression is replaced by its evaluated result. Every
 * check and evaluation uses the context variable bean the factory supplies at that moment, and the
 * locale given through setLocale. Set visits recurse into their children through accept. Simple,
 * full-text, list and range values are turned into strings, while date values are cast to Date and
 * formatted with the locale's default date format. Relative date and query expressions are only
 * logged and left unchanged.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.rest.search.inputs.context.ContextVariableBean;
import com.emc.xcp.rest.search.inputs.context.IContextVariableBeanFactory;
import com.emc.xcp.rest.search.utils.DateUtils;
import com.emc.xcp.rest.search.utils.InputUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the IContextVariableResolver interface. Its visit methods are
 * used against an Expression to resolve any contained context variable expressions into a normal expression(value). 
 */
public class ContextVariableResolver implements IContextVariableResolver
{
	private static final Logger LOGGER = LoggerFactory.getLogger(ContextVariableResolver.class);
	
	//Factory used to create a context variable bean, which will be used to store all dynamic values
	private IContextVariableBeanFactory contextVariableBeanFactory;
	
	//Used to evaluate expressions against the context variable bean
	private IExpressionEvaluator expressionEvaluator;
	
	//Used with the Date handle 
	private Locale locale;	
	
	/**
	 * The locale is not set here; it stays null, and is passed on as null, until setLocale is
	 * called.
	 */
	public ContextVariableResolver(IContextVariableBeanFactory contextVariableBeanFactory, IExpressionEvaluator expressionEvaluator)
	{
		super();
		this.contextVariableBeanFactory = contextVariableBeanFactory;
		this.expressionEvaluator = expressionEvaluator;
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.ExpressionSet)
	 */
	@Override
	public void visit(ExpressionSet expr)
	{
		// accept dispatches back to the visit overload for each child's type, so nested sets are
		// resolved depth-first in list order.
		for(Expression expression : expr.getExpressions())
		{
			expression.accept(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.SimpleValueExpression)
	 */
	@Override
	public void visit(SimpleValueExpression expr)
	{
		String value = expr.getValue();
		
		// Only a value reported as an expression is replaced; String.valueOf turns a null result
		// into the text "null".
		if(InputUtils.isExpressionValue(value, expr.getDataType(), expressionEvaluator, getContextVariableBean(), locale))
		{
			String evaluatedExpression = String.valueOf(evaluateExpression(value));
			expr.setValue(evaluatedExpression);
		}
	}

	@Override
	public void visit(DateSimpleValueExpression expr)
	{
		String value = expr.getValue();
		if(InputUtils.isExpressionValue(value, expr.getDataType(), expressionEvaluator, getContextVariableBean(), locale))
		{
			// evaluateDate formats the result with the locale's default date format instead of
			// using String.valueOf.
			String date = evaluateDate(value);
			expr.setValue(date);
		}
	}

	@Override
	public void visit(RelativeDateExpression expr)
	{
		// Relative dates are not evaluated here; the expression keeps its value and is only
		// logged.
		LOGGER.info("expr have not been evaluated:"+expr);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.ValueListExpression)
	 */
	@Override
	public void visit(ValueListExpression expr)
	{
		List<String> values = expr.getValues();
		// A new list is built so that each element is checked on its own. Literals are copied
		// unchanged and order is kept, e.g. [literal, expr] becomes [literal, evaluated].
		List<String> evaluatedValues = new ArrayList<String>();
		for (String value : values) 
		{
			
			if(InputUtils.isExpressionValue(value, expr.getDataType(), expressionEvaluator, getContextVariableBean(), getLocale()))
			{
				Object expressionValue = evaluateExpression(value);
				String evaluatedExpression = String.valueOf(expressionValue);
				// A list of DATE type, or any result that is a Date, is formatted with the
				// locale's default date format rather than turned into a string.
				if(PropertyDataType.DATE == expr.getDataType() || expressionValue instanceof Date)
				{
					evaluatedExpression = DateUtils.getDefaultDateFormat(getLocale()).format(expressionValue);
				}
				evaluatedValues.add(evaluatedExpression);
			} else {
				evaluatedValues.add(value);
			}
		}
		
		expr.setValues(evaluatedValues);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.ValueRangeExpression)
	 */
	@Override
	public void visit(ValueRangeExpression expr)
	{
		String from = expr.getFromValue();
		String to = expr.getToValue();
		// DATE ranges format both ends as dates; other types turn both ends into strings.
		if(expr.getDataType().equals(PropertyDataType.DATE)){
			evaluateDateRange(expr, from, to);
		}else{
			evaluateRange(expr, from, to);
		}
	}
	
	private void evaluateRange(ValueRangeExpression expr, String from, String to){
		// Each end is checked and replaced on its own. A range whose from is an expression and
		// whose to is a literal has only its from replaced.
		if(InputUtils.isExpressionValue(from, expr.getDataType(), expressionEvaluator, getContextVariableBean(), getLocale()))
		{
			String fromValue = String.valueOf(evaluateExpression(from));
			expr.setFromValue(fromValue);
		}
		if(InputUtils.isExpressionValue(to, expr.getDataType(), expressionEvaluator, getContextVariableBean(), getLocale()))
		{
			String toValue = String.valueOf(evaluateExpression(to));
			expr.setToValue(toValue);
		}
	}
	
	private void evaluateDateRange(ValueRangeExpression expr, String from, String to){
		// Follows the same per-end rule as evaluateRange, but each evaluated end goes through
		// evaluateDate.
		if(InputUtils.isExpressionValue(from, expr.getDataType(), expressionEvaluator, getContextVariableBean(), getLocale()))
		{
			String fromValue = evaluateDate(from);
			expr.setFromValue(fromValue);
		}
		if(InputUtils.isExpressionValue(to, expr.getDataType(), expressionEvaluator, getContextVariableBean(), getLocale()))
		{
			String toValue = evaluateDate(to);
			expr.setToValue(toValue);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.FullTextExpression)
	 */
	@Override
	public void visit(FullTextExpression expr)
	{
		String value = expr.getValue();
		if(InputUtils.isExpressionValue(value, expr.getDataType(), expressionEvaluator, getContextVariableBean(), locale))
		{
			String evaluatedExpression = String.valueOf(evaluateExpression(value));
			expr.setValue(evaluatedExpression);
		}
	}


	@Override
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
	
	/**
	 * @return context locale
	 */
	public Locale getLocale()
	{
		return locale;
	}

	public ContextVariableBean getContextVariableBean(){
		// The bean is requested from the factory on every call and is never cached in this class.
		return contextVariableBeanFactory.getContextVariableBean();
	}

	public Object evaluateExpression(String value)
	{
		return expressionEvaluator.evaluate(value, getContextVariableBean());
	}
	
	private String evaluateDate(String value){
		// A result that is not a Date makes this cast throw ClassCastException.
		Date evaluatedDate = (Date) evaluateExpression(value);
		SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(getLocale());
		return dateFormat.format(evaluatedDate);
	}

	/**
	 * @param contextVariableBeanFactory the contextVariableBeanFactory to set
	 */
	public void setContextVariableBeanFactory(IContextVariableBeanFactory contextVariableBeanFactory)
	{
		this.contextVariableBeanFactory = contextVariableBeanFactory;
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.rest.search.domain.expression.IExpressionVisitor#visit(com.emc.xcp.rest.search.domain.expression.QueryExpression)
	 */
	@Override
	public void visit(QueryExpression expr) {
		// QueryExpression values are not evaluated
		LOGGER.info("expr have not been evaluated:"+expr);
	}
}
