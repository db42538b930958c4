package com.emc.xcp.model.search.fulltext;

import java.util.List;

/**
 * The filter values to group the result by on a float attribute.
 */

public interface FloatGroupBy extends FilterGroupBy {

    /**
     * This list has no setter, so add and remove ranges on the returned list itself.
     */
    List<FloatRange> getRanges();

}
