package com.emc.xcp.model.search.fulltext;

/**
 * The filter values to group the result by on a boolean
 * attribute.
 */

public interface BooleanGroupBy extends FilterGroupBy {
}
