package com.emc.xcp.services.datasource.domain;

/**
 * A property a query returns as a result column.
 */
public class Column {
    private String property;

    public Column() {
    }

    /**
     * Copies the property, so the copy can be changed without touching the original.
     */
    public Column(Column column) {
        this.property = column.property;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
