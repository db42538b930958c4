package com.emc.xcp.model.search.fulltext;

import java.util.List;

/**
 * Group by an integer - ranges should be included
 *  */
public interface IntegerGroupBy extends FilterGroupBy{
    /**
     * returns the value of 'Ranges' reference list.
     * The list contents are of type {@link com.emc.xcp.model.search.fulltext.IntegerRange}.
     */
    List<IntegerRange> getRanges();




} // IntegerGroupBy
