/*
 * Extends the base query with full-text settings: collections, all-versions flag, a result cap for
 * facets, the facets and a real-time mapping. copy builds a new query by letting QueryCloner fill
 * the shared fields and then setting the search ones.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Query for full-text search with facets and collections.
 */
public class SearchQuery extends Query {

    private List<String> collections;

    private Boolean allVersions;

    private Integer maxResultsForFacets;

    private List<Facet> facets;

    private RealTimeMapping mapping;

    /**
     * Copies the common query fields, then the full-text ones; each facet is copied so the two
     * queries' facets can change independently.
     */
    @Override
    public SearchQuery copy() {
        SearchQuery newQuery = new SearchQuery();
        QueryCloner.copyCommonFields(this, newQuery);
        newQuery.mapping = mapping;
        // collections and mapping are assigned by reference, so the copy shares the same list and
        // mapping object with this query.
        newQuery.collections = collections;
        newQuery.allVersions = allVersions;
        newQuery.maxResultsForFacets = maxResultsForFacets;
        List<Facet> facetCopies = new ArrayList<Facet>();
        // Reads through getFacets rather than the field, so a query whose facets were never set
        // yields an empty list instead of a NullPointerException.
        for (Facet facet : getFacets()) {
            facetCopies.add(new Facet(facet));
        }
        newQuery.facets = facetCopies;
        return newQuery;
    }

    public List<String> getCollections() {
        return collections;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public Boolean getAllVersions() {
        return allVersions;
    }

    public void setAllVersions(Boolean allVersions) {
        this.allVersions = allVersions;
    }

    public Integer getMaxResultsForFacets() {
        return maxResultsForFacets;
    }

    public void setMaxResultsForFacets(Integer maxResultsForFacets) {
        this.maxResultsForFacets = maxResultsForFacets;
    }

    public RealTimeMapping getMapping() {
        return mapping;
    }

    public void setMapping(RealTimeMapping mapping) {
        this.mapping = mapping;
    }

    public List<Facet> getFacets() {
        // The list is created on first read, so callers can add facets without setting a list
        // first.
        if (null == facets) {
            facets = new ArrayList<Facet>();
        }
        return facets;
    }

    public void setFacets(List<Facet> facets) {
        this.facets = facets;
    }
}
