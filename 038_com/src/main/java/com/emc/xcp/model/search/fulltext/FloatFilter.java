package com.emc.xcp.model.search.fulltext;

/**
 * A filter in the search results on a float property.
 */

public interface FloatFilter extends RuntimeFilter {
}
