/*
 * Builds results for path-shaped facets and turns a chosen path back into a query restriction.
 * Both getFacet overloads end in one loop, which takes each value's constraint from the value's
 * "constraint" property rather than its display text. getConstraint undoes that escaping and
 * expands the text into prefix matches. Unlike the plain handler, this handler builds no
 * sub-facets.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HierarchicalFacetValueHandler implements IFacetHandler {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(HierarchicalFacetValueHandler.class);

    /**
     * This string is used to indicate possible operands for boolean operator OR.
     */
    public static final String ENTITY_OR_SEPARATOR = "|";

    /**
     * Key in each engine facet value's property map that holds the text to send back as the
     * constraint.
     */
    private static final String CONSTRAINT_ELEMENT = "constraint";

    @Override
    public FacetResult getFacet(IDfFacet dfFacet) {
        return getFacet(dfFacet.getDefinition(), dfFacet.getValues());
    }

    @Override
    public FacetResult getFacet(DfFacetDefinition definition, List<IDfFacetValue> facetValues) {
        FacetResult facetResult = new FacetResult();
        facetResult.setId(definition.getName());
        for (IDfFacetValue dfFacetValue : facetValues)
        {
            FacetValueResult facetValueResult = createFacetValueResult(dfFacetValue);
            facetResult.getValues().add(facetValueResult);
        }
        return facetResult;
    }

    @Override
    public Expression getConstraint(String constraint, Facet facet) {
        // Removing every backslash undoes escapeReservedChars, so an escaped "\|" becomes a
        // separator again on the next line.
        String normalizedConstraint = StringUtils.replace(constraint, FacetValueHandlerUtils.ESCAPER, "");

        // StringUtils.split drops empty tokens, so "/a\|/b" becomes "/a|/b" and then ["/a", "/b"],
        // while an empty constraint gives an OR set with no members.
        String[] constraintValues = StringUtils.split(normalizedConstraint, ENTITY_OR_SEPARATOR);
        ExpressionSet resultExpression = new ExpressionSet();
        resultExpression.setOperator(ExpressionSetOperator.OR);

        for (String value : constraintValues) {
            // BEGINS_WITH makes each path match itself and any value that continues it, so "/a"
            // also matches "/a/b".
            SimpleValueExpression simpleExpression =
                    new SimpleValueExpression(facet.getProperty(), SimpleValueOperator.BEGINS_WITH, value, PropertyDataType.STRING);
            resultExpression.getExpressions().add(simpleExpression);
        }
        return resultExpression;
    }

    /**
     * A facet value is a bucket that groups search results by their contents.
     * Facet value for hierarchical facet is hierarchical bucket, which name is a path.
     */
    private static FacetValueResult createFacetValueResult(IDfFacetValue dfFacetValue)
    {
        FacetValueResult facetValueResult = new FacetValueResult();
        facetValueResult.setCount(dfFacetValue.getCount());
        facetValueResult.setId(dfFacetValue.getValue());

        // When the property is absent, the cast yields null and StringUtils.replace passes null
        // through, so the constraint stays null while the id is still set.
        facetValueResult.setConstraint(FacetValueHandlerUtils.escapeReservedChars(
                (String)dfFacetValue.getProperties().get(CONSTRAINT_ELEMENT)));
        LOGGER.debug(facetValueResult.toString());
        return facetValueResult;
    }
}
