/*
 * Handles plain string facets. Each returned value becomes a result whose constraint is its
 * escaped value. A constraint sent back becomes an exact string equality on the facet's property.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.result.FacetResult;
import com.emc.xcp.services.datasource.result.FacetValueResult;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Handler to process plain string facet values.
 */
public class SimpleFacetValueHandler implements IFacetHandler {

	private static final Logger LOGGER = Logger.getLogger(SimpleFacetValueHandler.class);

	@Override
	public FacetResult getFacet(IDfFacet dfFacet) {
		FacetResult facetResult = new FacetResult();
		facetResult.setId(dfFacet.getDefinition().getName());
		for (IDfFacetValue dfFacetValue : dfFacet.getValues()) {
			FacetValueResult facetValueResult = FacetValueHandlerUtils.createFacetValueResult(dfFacetValue);
			facetResult.getValues().add(facetValueResult);

		}
		return facetResult;
	}

	@Override
	public Expression getConstraint(String constraint, Facet facet) {
		// first remove any escapes from the constraint that came from dfc
		constraint = StringUtils.replace(constraint, FacetValueHandlerUtils.ESCAPER, "");
		SimpleValueExpression simpleExpression = new SimpleValueExpression(facet.getProperty(), SimpleValueOperator.EQUAL, constraint, PropertyDataType.STRING);

		// Exact match is set only here; the range and hierarchical handlers leave it unset.
		simpleExpression.setExactMatch(Boolean.TRUE);
		return simpleExpression;
	}
}
