/*
 * Evaluates one relational test between two string-encoded values of a named schema data type. The
 * ordering is delegated to XSchemaHelper.compare, and the sign of its result is mapped onto the
 * chosen ComparisonOperator.
 */
package com.emc.xcp.expressions.functions.xml;

import com.seldevia.bpm.xschema.XSchemaHelper;
import com.seldevia.bpm.xschema.comparators.ComparatorException;
import com.seldevia.bps.mapper.expression.ComparisonOperator;

public class XMLComparison {

	private String lhs;
	private String rhs;
	private String dataType;
	private ComparisonOperator comparisonOperator;
	

	public XMLComparison(String lhs, String rhs, String dataType,
			ComparisonOperator comparisonOperator) {
		this.lhs = lhs;
		this.rhs = rhs;
		this.dataType = dataType;
		this.comparisonOperator = comparisonOperator;
	}

	/**
	 * Only the sign of the helper's result matters: a result of -3 makes NE, LT and LE true and
	 * EQ, GT and GE false. A ComparatorException from the helper goes straight to the caller.
	 */
	public boolean compare() throws ComparatorException {
		
		if (comparisonOperator == ComparisonOperator.EQ) {
			return XSchemaHelper.compare(lhs, rhs, dataType) == 0;
		} else if (comparisonOperator == ComparisonOperator.NE) {
			return XSchemaHelper.compare(lhs, rhs, dataType) != 0;
		} else if (comparisonOperator == ComparisonOperator.GT) {
			return XSchemaHelper.compare(lhs, rhs, dataType) > 0;
		} else if (comparisonOperator == ComparisonOperator.GE) {
			return XSchemaHelper.compare(lhs, rhs, dataType) >= 0;
		} else if (comparisonOperator == ComparisonOperator.LT) {
			return XSchemaHelper.compare(lhs, rhs, dataType) < 0;
		} else if (comparisonOperator == ComparisonOperator.LE) {
			return XSchemaHelper.compare(lhs, rhs, dataType) <= 0;
		}
		
		// Reached when the operator is null or is any enum constant other than the six handled
		// above.
		throw new RuntimeException("ComparisonOperator not supported");
		
	}
}
