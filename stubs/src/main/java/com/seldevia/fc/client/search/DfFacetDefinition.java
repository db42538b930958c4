// Stand-in for the repository client API: the definition of a search facet (attributes, grouping, order, size, sub-facet).
package com.seldevia.fc.client.search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DfFacetDefinition {
    public enum ORDER {
        NONE, FREQUENCY, VALUE_ASCENDING, VALUE_DESCENDING
    }

    private final String name;
    private final List<String> attributes = new ArrayList<String>();
    private final Map<String, String> properties = new HashMap<String, String>();
    private String groupBy;
    private int max = 10;
    private ORDER orderBy = ORDER.FREQUENCY;
    private DfFacetDefinition subFacetDefinition;

    public DfFacetDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addAttribute(String attribute) {
        attributes.add(attribute);
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public ORDER getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(ORDER orderBy) {
        this.orderBy = orderBy;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public DfFacetDefinition getSubFacetDefinition() {
        return subFacetDefinition;
    }

    public void setSubFacetDefinition(DfFacetDefinition subFacetDefinition) {
        this.subFacetDefinition = subFacetDefinition;
    }
}
