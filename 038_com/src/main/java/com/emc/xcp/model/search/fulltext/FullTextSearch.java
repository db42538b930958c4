/*
 * Narrows the data type search to a DataType and adds fuzzy, full text and summary column flags
 * plus a list of runtime filters.
 */
package com.emc.xcp.model.search.fulltext;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.search.DataTypeSearch;

import java.util.List;

/**
 * A full text search operation on a data type.
 */

public interface FullTextSearch extends DataTypeSearch<DataType> {
    boolean isFuzzy();

    void setFuzzy(boolean value);

    /**
     * Exposed only through a getter, with no setter.
     */
    List<RuntimeFilter> getFilters();

    boolean isFullText();

    void setFullText(boolean value);

    boolean isSummaryColumn();

    void setSummaryColumn(boolean value);

}
