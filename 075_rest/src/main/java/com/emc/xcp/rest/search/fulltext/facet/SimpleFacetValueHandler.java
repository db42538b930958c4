/*
 * Produces results for ungrouped facet values and builds exact-match restrictions from a chosen
 * value. Value results come from the shared utility. When the facet definition carries a sub-facet
 * definition, the factory supplies the handler for that definition's grouping, and its output is
 * attached to each value, so nesting depth follows the definition chain.
 */
package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleFacetValueHandler implements IFacetHandler
{

	private static final Logger LOGGER = LoggerFactory
			.getLogger(SimpleFacetValueHandler.class);

	/**
	 * The factory's keyword table is static, so this per-instance factory still returns shared
	 * handlers.
	 */
	private FacetHandlerFactory facetHandlerFactory = new FacetHandlerFactory();

	@Override
	public FacetResult getFacet(IDfFacet dfFacet)
	{
		return getFacet(dfFacet.getDefinition(), dfFacet.getValues());
	}

	@Override
	public FacetResult getFacet(DfFacetDefinition definition, List<IDfFacetValue> facetValues) {
		FacetResult facetResult = new FacetResult();
		facetResult.setId(definition.getName());
		for (IDfFacetValue dfFacetValue : facetValues)
		{
			FacetValueResult facetValueResult = FacetValueHandlerUtils.createFacetValueResult(dfFacetValue);
			//if definition has sub facet, then compute it
			DfFacetDefinition subFacetDefinition = definition.getSubFacetDefinition();
			// Values without sub-values get no sub-facet even when a sub-facet definition exists,
			// and a blank sub-facet grouping resolves to this same handler type.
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
		//unescaping
		constraint = StringUtils.replace(constraint, FacetValueHandlerUtils.ESCAPER, "");
		SimpleValueExpression simpleExpression = new SimpleValueExpression(facet.getProperty(), SimpleValueOperator.EQUAL, constraint, PropertyDataType.STRING);
		simpleExpression.setExactMatch(Boolean.TRUE);
		return simpleExpression;
	}

}
