package com.emc.xcp.model.search.fulltext;

/**
 * A base type to contain information common to the different
 * types of group by filters.
 */
public interface FilterGroupBy {
    /**
     * A label shared by every group-by type that extends this interface.
     */
    String getLabel();

    void setLabel(String value);

}
