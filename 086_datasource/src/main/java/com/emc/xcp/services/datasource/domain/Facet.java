package com.emc.xcp.services.datasource.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A facet asked for by a search query: the property to group on, how to group, sort and limit the
 * values, and extra facet properties.
 */
public class Facet {
    private String id;
    private String property;
    private String groupby;
    private FacetSort sort;
    private Integer maxValues;
    /**
     * Starts empty, so extra properties can be put without creating the map first.
     */
    private Map<String, String> properties = new HashMap<String, String>();

    public Facet() {
    }

    /** Copy constructor: the copy gets its own properties map. */
    public Facet(Facet facet) {
        id = facet.id;
        property = facet.property;
        groupby = facet.groupby;
        // The sort object is shared with the source, not copied.
        sort = facet.sort;
        maxValues = facet.maxValues;
        // Read through the getter; a source whose map was set to null makes this throw
        // NullPointerException.
        properties = new HashMap<String, String>(facet.getProperties());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getGroupby() {
        return groupby;
    }

    public void setGroupby(String groupby) {
        this.groupby = groupby;
    }

    public FacetSort getSort() {
        return sort;
    }

    public void setSort(FacetSort sort) {
        this.sort = sort;
    }

    public Integer getMaxValues() {
        return maxValues;
    }

    public void setMaxValues(Integer maxValues) {
        this.maxValues = maxValues;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }
}
