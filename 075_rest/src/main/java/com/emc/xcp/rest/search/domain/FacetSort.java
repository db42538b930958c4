/*
 * Lists the ways facet values can be ordered: by frequency, by value ascending or descending, or
 * not at all.
 */
package com.emc.xcp.rest.search.domain;

public enum FacetSort {
    FREQUENCY, VALUE_ASCENDING, VALUE_DESCENDING, NONE
}
