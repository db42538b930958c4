package com.emc.xcp.model.search.fulltext;

/**
 * Integer filter range
 *  */
public interface IntegerRange extends FilterRange{


    /**
     * returns the value of 'Max' attribute.
     */
    Integer getMax();

    /**
     * sets the value of 'Max' attribute.
     */
    void setMax(Integer value);


    /**
     * returns the value of 'Min' attribute.
     */
    Integer getMin();

    /**
     * sets the value of 'Min' attribute.
     */
    void setMin(Integer value);


} // IntegerRange
