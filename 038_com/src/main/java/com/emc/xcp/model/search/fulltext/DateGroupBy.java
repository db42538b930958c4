package com.emc.xcp.model.search.fulltext;

/**
 * The filter values to group the result by on a date attribute.
 */

public interface DateGroupBy extends FilterGroupBy {

    /**
     * The granularity for grouping date values, taken from DateRange.
     */
    DateRange getRange();

    void setRange(DateRange value);

}
