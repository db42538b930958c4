// Stand-in for the REST core framework: one sort key of a collection request, an attribute and its direction.
package com.emc.documentum.rest.sort;

public class SortOrder {

    private final String attribute;
    private final boolean ascending;

    public SortOrder(String attribute) {
        this(attribute, true);
    }

    public SortOrder(String attribute, boolean ascending) {
        this.attribute = attribute;
        this.ascending = ascending;
    }

    public String getAttribute() {
        return attribute;
    }

    public boolean isAscending() {
        return ascending;
    }
}
