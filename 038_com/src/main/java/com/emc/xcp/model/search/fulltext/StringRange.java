package com.emc.xcp.model.search.fulltext;

/**
 * String filter range
 *  */
public interface StringRange extends FilterRange{


    /**
     * returns the value of 'Max' attribute.
     */
    String getMax();

    /**
     * sets the value of 'Max' attribute.
     */
    void setMax(String value);


    /**
     * returns the value of 'Min' attribute.
     */
    String getMin();

    /**
     * sets the value of 'Min' attribute.
     */
    void setMin(String value);


} // StringRange
