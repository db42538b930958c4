/*
 * Trims and annotates a resolved search query's facets according to request parameters.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.SearchQuery;

import org.springframework.util.MultiValueMap;

public interface IFacetFilter {
	
	void doFilter(MultiValueMap<String, String> queryParams, SearchQuery resolvedQuery);
}
