/*
 * Holds a sort on one property, ascending unless set otherwise. The copy constructor takes both
 * fields, so a fresh Sort sorts ascending and a copy keeps the original's direction.
 */
package com.emc.xcp.services.datasource.domain;

/**
 * Ordering of a query's results on one property.
 */
public class Sort {
    private String property;
    private boolean ascending = true;

    public Sort() {
    }

    public Sort(Sort sort) {
        this.property = sort.property;
        this.ascending = sort.ascending;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
