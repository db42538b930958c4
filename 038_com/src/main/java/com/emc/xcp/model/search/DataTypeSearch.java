package com.emc.xcp.model.search;

import com.emc.xcp.model.datatypes.DataType;

/**
 * A search operation on a data type attributes.
 */

public interface DataTypeSearch extends Search {
    /**
     * The data type whose attributes this search runs against.
     */
    DataType getDataType();

    void setDataType(DataType value);

}
