package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.SearchQuery;

import java.util.Map;

/**
 *
 *  Handler to transform constraints into query, when the query has not been applied.
 *
 */
public interface IFacetConstraintHandler {
    /**
     * transform constraint into query
     * 
     * @param query query to be transformed
     * @param values values of the facet
     */
    void transform(SearchQuery query, Map<String, String> values);
}
