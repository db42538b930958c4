package com.emc.xcp.model.search.fulltext;

/**
 * A base type to define a value range for the group by
 * filters.
 */
public interface FilterRange {
    /**
     * A label for a single range, shared by every range type.
     */
    String getLabel();

    void setLabel(String value);

}
