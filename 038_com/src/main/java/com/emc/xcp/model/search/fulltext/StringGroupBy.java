package com.emc.xcp.model.search.fulltext;

import java.util.List;

/**
 * Group by a string - ranges should be included
 *  */
public interface StringGroupBy extends FilterGroupBy{
    /**
     * returns the value of 'Ranges' reference list.
     * The list contents are of type {@link com.emc.xcp.model.search.fulltext.StringRange}.
     */
    List<StringRange> getRanges();




} // StringGroupBy
