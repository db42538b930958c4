package com.emc.xcp.rest.search.model;

import java.util.List;

/**
 * One value of a search facet: its id, the constraint that selects it, its hit count and its sub-facets.
 */
public class SearchFacetValue {
    private String id;
    private String constraint;
    /**
     * The count is an int and starts at 0.
     */
    private int count;
    /**
     * Sub-facets repeat the same structure one level down; null until set, not an empty list.
     */
    private List<SearchFacet> facets;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String constraint) {
        this.constraint = constraint;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SearchFacet> getFacets() {
        return facets;
    }

    public void setFacets(List<SearchFacet> facets) {
        this.facets = facets;
    }
}
