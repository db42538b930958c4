/*
 * Turns range facets returned by the search layer into facet results, and turns a selected range
 * constraint back into a query expression. Each facet value gets a constraint string of the form
 * lower/upper, built from the bounds a subclass reads through getBound, with reserved characters
 * escaped. When that string comes back, it is split on the slash: two bounds give a BETWEEN range,
 * and a single bound gives one comparison. Subclasses decide how a bound is read and, through
 * getDataType, how the values are typed in the expression.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.RangeOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.result.FacetResult;
import com.emc.xcp.services.datasource.result.FacetValueResult;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Template implementation of IFacetHandler for range facets.
 */
public abstract class AbstractRangeFacetValueHandler implements IFacetHandler {

	private static final Logger LOGGER = Logger.getLogger(AbstractRangeFacetValueHandler.class);

	private static final String RANGE_SEPARATOR = "/";

	/**
	 * Returns the named bound ("lowerbound" or "upperbound") of a facet value as text; an empty
	 * string marks an open side of the range.
	 */
	abstract String getBound(IDfFacetValue dfFacetValue, String strBound);

	@Override
	public FacetResult getFacet(IDfFacet dfFacet) {
		FacetResult facetResult = new FacetResult();
		facetResult.setId(dfFacet.getDefinition().getName());
		for (IDfFacetValue dfFacetValue : dfFacet.getValues()) {
			FacetValueResult facetValueResult = createFacetValueResult(dfFacetValue);
			facetResult.getValues().add(facetValueResult);

		}
		return facetResult;
	}

	@Override
	public Expression getConstraint(String constraint, Facet facet) {
		Expression facetConstraint = createRangeConstraints(constraint, facet);
		return facetConstraint;
	}

	private FacetValueResult createFacetValueResult(IDfFacetValue dfFacetValue) {

		FacetValueResult facetValueResult = new FacetValueResult();

		facetValueResult.setCount(dfFacetValue.getCount());
		facetValueResult.setId(dfFacetValue.getValue());
		facetValueResult.setConstraint(getConstraint(dfFacetValue));
		return facetValueResult;
	}

	/**
	 * Example: bounds 10 and empty give "10/", which createRangeConstraints later reads as ten and
	 * above.
	 */
	private String getConstraint(IDfFacetValue dfFacetValue) {
		String lowerbound = getBound(dfFacetValue, "lowerbound");
		String upperbound = getBound(dfFacetValue, "upperbound");
        StringBuilder builder = new StringBuilder();
            builder.append(lowerbound);
            builder.append(RANGE_SEPARATOR);
            builder.append(upperbound);
		String constraint = FacetValueHandlerUtils.escapeReservedChars(builder.toString());
		LOGGER.debug("generated constraint for " + dfFacetValue.getValue() + ": " + constraint);
		return constraint;
	}

	/**
	 * "10/20" gives BETWEEN 10 and 20, "10/" gives a lower-bound comparison and "/20" an
	 * upper-bound one; "/" with both sides blank reaches getComparisonOperator and throws
	 * IllegalArgumentException.
	 */
	private Expression createRangeConstraints(String constraint, Facet facet) {
		String[] rangeValues = RangeUtils.getRangeValues(constraint);
		Expression facetConstraint;
		if (RangeUtils.hasBothBoundaries(rangeValues)) {
			ValueRangeExpression rangeExpression = createValueRangeExpression(facet, rangeValues);
			facetConstraint = rangeExpression;

		} else {
			SimpleValueExpression simpleExpression = createSimpleExpression(facet, rangeValues);
			facetConstraint = simpleExpression;
		}
		return facetConstraint;

	}

	private SimpleValueExpression createSimpleExpression(Facet facet, String[] rangeValues) {
		return new SimpleValueExpression(facet.getProperty(), getComparisonOperator(rangeValues), RangeUtils.getBoundValue(rangeValues), getDataType());
	}

	private ValueRangeExpression createValueRangeExpression(Facet facet, String[] rangeValues) {
		
		ValueRangeExpression rangeExpression = new ValueRangeExpression();
		rangeExpression.setProperty(facet.getProperty());
		rangeExpression.setFromValue(rangeValues[0]);
		rangeExpression.setToValue(rangeValues[1]);
		rangeExpression.setOperator(RangeOperator.BETWEEN);
		rangeExpression.setDataType(getDataType());
		return rangeExpression;
	}

	/**
	 * The default type is STRING; subclasses override it, and the result types both the range and
	 * the single-bound expressions.
	 */
	public PropertyDataType getDataType() {
		return PropertyDataType.STRING;
	}

	/**
	 * The upper bound is exclusive (LESS_THAN) while the lower is inclusive (GREATER_EQUAL), so
	 * adjacent buckets such as 0/10 and 10/20 do not overlap.
	 */
	private static SimpleValueOperator getComparisonOperator(String[] rangeValues) {
		if (RangeUtils.hasOnlyUpperBound(rangeValues)) {
			return SimpleValueOperator.LESS_THAN;
		} else if (RangeUtils.hasOnlyLowerBound(rangeValues)) {
			return SimpleValueOperator.GREATER_EQUAL;
		} else
			throw new IllegalArgumentException("facet constraint is not supported: " + Arrays.toString(rangeValues));
	}
}
