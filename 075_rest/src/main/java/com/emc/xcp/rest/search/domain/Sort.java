/*
 * Names a mapped property and a sort direction, and compares by value over both fields by
 * reflection. The one-argument constructor keeps the field default, so new Sort("name") sorts
 * ascending. The copy constructor passes both fields to the two-argument constructor.
 */
package com.emc.xcp.rest.search.domain;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A sort order of a search query: the mapped property and the direction; ascending unless set
 * otherwise.
 */
public class Sort {
    private String property;
    private boolean ascending = true;

    public Sort(String property) {
        this.property = property;
    }

    public Sort(String property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    /**
     * Copy constructor.
     */
    public Sort(Sort sort) {
        this(sort.property, sort.ascending);
    }

    public String getProperty() {
        return property;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public String toString() {
        // Example: new Sort("name", false) prints as Sort [name desc].
        return "Sort [" + property + (ascending ? " asc" : " desc") + "]";
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
