package com.emc.xcp.model.search.fulltext;

/**
 * This is a specialized filter for integers - adds no new additional attributes to
 * its parent, <code>RuntimeFilter</code>
 *  */
public interface IntegerFilter extends RuntimeFilter{




} // IntegerFilter
