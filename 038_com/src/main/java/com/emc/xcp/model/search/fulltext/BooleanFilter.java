package com.emc.xcp.model.search.fulltext;

/**
 * A filter in the search results on a boolean property.
 */

public interface BooleanFilter extends RuntimeFilter {
}
