/*
 * Adds facet constraints taken from request parameters to a search query's expressions.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.SearchQuery;

import org.springframework.util.MultiValueMap;

public interface IFacetConstraintHandler {
	void transform(SearchQuery query, MultiValueMap<String, String> queryParams);
}
