package com.emc.xcp.model.search.fulltext;

/**
 * Represents a string runtime filter object
 *  */
public interface StringFilter extends RuntimeFilter{




} // StringFilter
