/*
 * Plain bean pairing a facet id with its list of values, read and replaced directly by the
 * accessors.
 */
package com.emc.xcp.rest.search.model;

import java.util.List;

public class SearchFacet {

    private String id;
    /**
     * Null until set.
     */
    private List<SearchFacetValue> facetValues;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SearchFacetValue> getFacetValues() {
        return facetValues;
    }

    public void setFacetValues(List<SearchFacetValue> facetValues) {
        this.facetValues = facetValues;
    }
}
