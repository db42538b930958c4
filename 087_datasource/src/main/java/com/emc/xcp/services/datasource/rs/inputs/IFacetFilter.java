package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.SearchQuery;

import java.util.Map;

/**
 *
 *  Filter to filter the APPLIED query
 *  Constraint may be applied to both facet request or non-facet request 
 *
 */
public interface IFacetFilter {
    /**
     * constraint APPLIED query in query parameter 
     * @param queryParameters query parameter to filter
     * @param query query to be filtered
     */
    void doFilter(Map<String, String> queryParameters, SearchQuery query);
}
