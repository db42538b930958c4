/*
 * Ordering choices for facet values: frequency, value up or down, none.
 */
package com.emc.xcp.services.datasource.domain;

public enum FacetSort {
    FREQUENCY,
    VALUE_ASCENDING,
    VALUE_DESCENDING,
    NONE
}
