/*
 * Converts DFC range facets into FacetResults, and turns a selected range constraint back into a
 * query Expression. Each facet value yields a result with its count, its id and a "lower/upper"
 * constraint string built from bounds that subclasses supply through getBound. Sub-facet values
 * are handed to whichever handler FacetHandlerFactory picks for the sub-facet's group-by. Incoming
 * constraints are split by RangeUtils: two bounds give a BETWEEN range and one bound gives a
 * single comparison. getDataType defaults to STRING, and subclasses may override it.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.RangeOperator;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRangeFacetValueHandler implements IFacetHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRangeFacetValueHandler.class);

    private static final String RANGE_SEPARATOR = "/";

    /**
     * Each handler instance has its own factory, used only to pick handlers for sub-facets.
     */
    private FacetHandlerFactory facetHandlerFactory = new FacetHandlerFactory();


    @Override
    public FacetResult getFacet(IDfFacet dfFacet) {
        return getFacet(dfFacet.getDefinition(), dfFacet.getValues());
    }

    @Override
    public FacetResult getFacet(DfFacetDefinition definition, List<IDfFacetValue> facetValues) {
        FacetResult facetResult = new FacetResult();
        facetResult.setId(definition.getName());


        for (IDfFacetValue dfFacetValue : facetValues) {
            FacetValueResult facetValueResult = createFacetValueResult(dfFacetValue);

            DfFacetDefinition subFacetDefinition = definition.getSubFacetDefinition();
            // Sub-facets are built only when the definition declares one and this value actually
            // carries sub-facet values; otherwise the result's sub-facet stays unset.
            if (subFacetDefinition != null && dfFacetValue.hasSubFacetValues()) {
                IFacetHandler handler = facetHandlerFactory.getHandler(subFacetDefinition.getGroupBy());
                FacetResult subFacet = handler.getFacet(subFacetDefinition, dfFacetValue.getSubFacetValues());
                facetValueResult.setSubFacet(subFacet);
            }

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
     * The bounds are joined around the separator before escaping, so an empty bound leaves that
     * side blank. For example, lowerbound "10" and an empty upperbound give "10/", which then
     * passes through escapeReservedChars.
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
     * Returns the text of the named bound, either "lowerbound" or "upperbound", for this facet
     * value; an empty result marks an open side.
     */
    abstract String getBound(IDfFacetValue dfFacetValue, String strBound);


    /**
     * When both bounds are present, the result is a BETWEEN expression flagged as a facet
     * constraint; every other case becomes a single comparison.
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
        return new SimpleValueExpression(facet.getProperty(),
                getComparisonOperator(rangeValues),
                RangeUtils.getBoundValue(rangeValues),
                getDataType());
    }

    private ValueRangeExpression createValueRangeExpression(Facet facet, String[] rangeValues) {
        ValueRangeExpression rangeExpression = new ValueRangeExpression();
        rangeExpression.setProperty(facet.getProperty());
        rangeExpression.setFromValue(rangeValues[0]);
        rangeExpression.setToValue(rangeValues[1]);
        rangeExpression.setOperator(RangeOperator.BETWEEN);
        rangeExpression.setDataType(getDataType());
        rangeExpression.setFacet(true);
        return rangeExpression;
    }

    /**
     * Subclasses override this to type the values in generated expressions; by default the bounds
     * are treated as strings.
     */
    public PropertyDataType getDataType() {
        return PropertyDataType.STRING;
    }

    /**
     * A single-sided constraint becomes a half-open comparison: an upper bound alone is excluded
     * (LESS_THAN), and a lower bound alone is included (GREATER_EQUAL). A constraint with neither
     * bound is rejected.
     */
    private static SimpleValueOperator getComparisonOperator(String[] rangeValues) {
        if (RangeUtils.hasOnlyUpperBound(rangeValues)) {
            return SimpleValueOperator.LESS_THAN;
        } else if (RangeUtils.hasOnlyLowerBound(rangeValues)) {
            return SimpleValueOperator.GREATER_EQUAL;
        } else {
            throw new IllegalArgumentException("facet constraint is not supported: " + Arrays.toString(rangeValues));
        }
    }

}
