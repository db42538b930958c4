/*
 * Detects and splits XPath strings that carry a condition between [$ and $]. It returns the part
 * before the condition, the condition wrapped in an Expression, and the remainder; for
 * a/b[$x=1$]/c those are a/b, x=1 and /c.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.Expression;

public class SchemaConditionParsingUtils 
{
    public static boolean isConditionPresent(String fqXPathExpr)
    {
    	int beginconditionIndex = fqXPathExpr.indexOf("[$");
        int endConditionIndex = fqXPathExpr.indexOf("$]", beginconditionIndex + 1);
        if((beginconditionIndex >= 0) && (endConditionIndex >= 0))
        {
        	return true;
        }
        return false;
    }
    
    /**
     * Expects isConditionPresent to have returned true; otherwise a missing marker leaves an index
     * of -1 and substring throws.
     */
    public static Object[] parseExpressionForCondition(String fqXPathExpr)
    {
    	Object[] retValue = new Object[3];
    	int beginconditionIndex = fqXPathExpr.indexOf("[$");
        int endConditionIndex = fqXPathExpr.indexOf("$]", beginconditionIndex + 1);
        String baseNode = fqXPathExpr.substring(0, beginconditionIndex);
        String conditionNode = fqXPathExpr.substring(beginconditionIndex + 2, endConditionIndex);
        Expression expression = new Expression(conditionNode);
        String attrNode = fqXPathExpr.substring(endConditionIndex + 2);
        retValue[0] = baseNode;
        retValue[1] = expression;
        retValue[2]= attrNode;
        return retValue;
    }
}
