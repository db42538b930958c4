/*
 * Shared helpers for facet handlers: escaping the separators that join constraints, building a
 * plain facet value result whose constraint is its escaped value, and finding a requested facet by
 * id.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.result.FacetValueResult;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class FacetValueHandlerUtils {

	private static final Logger LOGGER = Logger.getLogger(FacetValueHandlerUtils.class);

	public static final String AND_SEPARATOR = "+";

	public static final String OR_SEPARATOR = "|";

	public static final String ESCAPER = "\\";

	/**
	 * escapes reserved characters
	 * 
	 * @see #AND_SEPARATOR
	 * @see #OR_SEPARATOR
	 */
	public static String escapeReservedChars(String constraint) {
		// Each "+" and "|" gets a backslash in front, so "a+b|c" becomes "a\+b\|c"; the handlers
		// strip the backslashes again when a constraint comes back.
		constraint = StringUtils.replace(constraint, AND_SEPARATOR, ESCAPER + AND_SEPARATOR);
		constraint = StringUtils.replace(constraint, OR_SEPARATOR, ESCAPER + OR_SEPARATOR);
		return constraint;
	}

	/**
	 * Create a simple {@link FacetValueResult} with escaped characters (see
	 * {@link #escapeReservedChars(String)}.
	 */
	public static FacetValueResult createFacetValueResult(IDfFacetValue dfFacetValue) {

		FacetValueResult facetValueResult = new FacetValueResult();

		facetValueResult.setCount(dfFacetValue.getCount());
		facetValueResult.setId(dfFacetValue.getValue());
		facetValueResult.setConstraint(escapeReservedChars(dfFacetValue.getValue()));
		LOGGER.debug(facetValueResult);
		return facetValueResult;
	}

	/**
	 * Linear scan: the first facet with a matching id wins, and an id that matches none throws
	 * IllegalArgumentException.
	 */
	public static Facet getFacet(List<Facet> facets, String facetId) {
		for (Facet facet : facets) {
			if (facetId.equals(facet.getId())) {
				return facet;
			}
		}
		throw new IllegalArgumentException("Unknown facet with id: " + facetId);

	}

}
