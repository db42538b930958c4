/*
 * Holds what a search returns: the total hit count, the rows of the current result and the facets
 * computed for it. It keeps only plain fields behind getters and setters, with no checks.
 */
package com.emc.xcp.rest.search.model;

import java.util.List;

/**
 * The result of a search: the total hit count, the result rows and the facets.
 */
public class SearchResult {
    /**
     * An Integer rather than an int, so the total can stay null when it is never set.
     */
    private Integer total;
    private List<SearchResultRow> searchResultRows;
    private List<SearchFacet> searchFacets;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<SearchResultRow> getSearchResultRows() {
        return searchResultRows;
    }

    public void setSearchResultRows(List<SearchResultRow> searchResultRows) {
        this.searchResultRows = searchResultRows;
    }

    public List<SearchFacet> getSearchFacets() {
        return searchFacets;
    }

    public void setSearchFacets(List<SearchFacet> searchFacets) {
        this.searchFacets = searchFacets;
    }
}
