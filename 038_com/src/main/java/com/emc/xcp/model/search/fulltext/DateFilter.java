package com.emc.xcp.model.search.fulltext;

/**
 * A filter in the search results on a date property.
 */

public interface DateFilter extends RuntimeFilter {
}
