package com.emc.xcp.model.search;

import com.emc.xcp.model.common.Searchable;

/**
 * A search operation on a data type attributes.
 */

public interface DataTypeSearch<T extends Searchable> extends Search {
    /**
     * The data type whose attributes this search runs against.
     */
    T getDataType();

    void setDataType(T value);

}
