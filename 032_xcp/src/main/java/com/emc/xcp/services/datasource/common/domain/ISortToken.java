package com.emc.xcp.services.datasource.common.domain;

/**
 * 
 * an abstract sort token: column (field) and its sort order (ascending or descending)
 *
 */
public interface ISortToken {
    /**
     * returns the column (field) of this sort token
     * @return the sort token's column
     */
    String getColumn();
    /**
     * returns the sort ordering of this sort token
     * @return sort order of this sort token
     */
    SortOrder getOrder();
    /**
     * sets the column of this sort token
     * @param column column (field) to set
     */
    void setColumn(String column);
    /**
     * sets the sort ordering for the column represented by this sort token
     * @param order sort order of the column represented by this sort token
     */
    void setSortOrder(SortOrder order);
}
