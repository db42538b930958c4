/*
 * Handles hierarchical facets: each returned facet value becomes a result whose constraint is read
 * from its "constraint" property rather than from its display value. A constraint sent back may
 * hold several values joined by "|". It is turned into an OR of prefix matches on the facet's
 * property, so each value matches any property value that starts with it.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSetOperator;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.result.FacetResult;
import com.emc.xcp.services.datasource.result.FacetValueResult;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Handler to process facet values for hierarchical facets.
 */
public class HierarchicalFacetValueHandler implements IFacetHandler {

	private static final Logger LOGGER = Logger.getLogger(HierarchicalFacetValueHandler.class);

	public static final String ENTITY_OR_SEPARATOR = "|";

	private static final String CONSTRAINT_ELEMENT = "constraint";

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
		// first remove any escapes from the constraint that came from dfc
		String normalizedConstraint = StringUtils.replace(constraint, FacetValueHandlerUtils.ESCAPER, "");
		String[] constraintValues = StringUtils.split(normalizedConstraint, FacetValueHandlerUtils.OR_SEPARATOR);

		ExpressionSet resultExpression = new ExpressionSet();
		resultExpression.setOperator(ExpressionSetOperator.OR);

		for (String value : constraintValues) {

			// Example: "A|B" yields BEGINS_WITH "A" OR BEGINS_WITH "B", each compared as a string.
			SimpleValueExpression simpleExpression = new SimpleValueExpression(facet.getProperty(), SimpleValueOperator.BEGINS_WITH, value, PropertyDataType.STRING);
			resultExpression.getExpressions().add(simpleExpression);

		}

		return resultExpression;
	}

	private static FacetValueResult createFacetValueResult(IDfFacetValue dfFacetValue) {

		FacetValueResult facetValueResult = new FacetValueResult();

		facetValueResult.setCount(dfFacetValue.getCount());
		facetValueResult.setId(dfFacetValue.getValue());
		// The id shown is the facet value, while the constraint sent back later comes from the
		// value's "constraint" property, escaped the same way the other handlers escape theirs.
		facetValueResult.setConstraint(FacetValueHandlerUtils.escapeReservedChars((String) dfFacetValue.getProperties().get(CONSTRAINT_ELEMENT)));
		LOGGER.debug(facetValueResult);
		return facetValueResult;
	}
}
