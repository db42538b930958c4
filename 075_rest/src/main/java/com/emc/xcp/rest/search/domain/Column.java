/*
 * Describes one result column of a search query and compares by value. The copy constructor copies
 * each of the seven fields; all of them are strings or booleans, so the copy can be changed
 * without touching the source. equals and hashCode are built by reflection over every field, so
 * two columns are equal only when all seven fields match. Changing any field of a column that is
 * already held in a hash set, or used as a map key, changes its hash.
 */
package com.emc.xcp.rest.search.domain;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A result column of a search query: the mapped property it reads, its name, output name and
 * label, its data type name, and whether it is repeating and sortable.
 */
public class Column {
    private String property;
    private String name;
    private String outputName;
    private String label;
    /**
     * Holds the data type as a name string, not as a typed value.
     */
    private String type;
    private boolean repeating;
    private boolean sortable;

    public Column() {
    }

    /**
     * Copy constructor.
     */
    public Column(Column column) {
        this.property = column.property;
        this.name = column.name;
        this.outputName = column.outputName;
        this.label = column.label;
        this.type = column.type;
        this.repeating = column.repeating;
        this.sortable = column.sortable;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    @Override
    public String toString() {
        // Leaves out label, repeating and sortable, so two unequal columns can print the same
        // text.
        return "Column [" + property + " " + name + " " + outputName + " " + type + "]";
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
