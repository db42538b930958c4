/*
 * Describes one facet of a full-text search and how its values are grouped, sorted, limited and
 * nested. The copy constructor deep-copies the sub-facet tree by recursing into each sub-facet, to
 * any depth. It also copies the parameter map's entries into the new object's own map. dataType
 * and sort are shared between the source and the copy.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.expression.PropertyDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A facet of a full-text search: the property it groups on, how values are grouped, sorted and
 * limited, its sub-facets, the condition under which it appears and its grouping parameters.
 */
public class Facet {
    private String id;
    private String label;
    private String property;
    private PropertyDataType dataType;
    private String groupby;
    /**
     * An Integer rather than an int, so the limit can be left unset as null.
     */
    private Integer maxValues;
    private String appearCondition;
    private FacetSort sort;
    /**
     * Null unless it is set; the copy constructor keeps a null list as null instead of making an
     * empty one.
     */
    private List<Facet> subFacets;
    /**
     * Final and created here, so each facet owns its own map; there is no setter, and callers fill
     * the map through getProperties.
     */
    private final Map<String, String> properties = new HashMap<String, String>();

    public Facet() {
    }

    /**
     * Copy constructor; sub-facets are copied too.
     */
    public Facet(Facet facet) {
        id = facet.id;
        label = facet.label;
        property = facet.property;
        dataType = facet.dataType;
        groupby = facet.groupby;
        maxValues = facet.maxValues;
        appearCondition = facet.appearCondition;
        sort = facet.sort;
        // Example: a facet with two sub-facets, one of which has its own sub-facet, gets three new
        // sub-facet objects in the copy, so later edits to the copy's tree do not reach the
        // source.
        if (facet.subFacets != null) {
            subFacets = new ArrayList<Facet>();
            for (Facet subFacet : facet.subFacets) {
                subFacets.add(new Facet(subFacet));
            }
        }
        // Copies the entries, so the two maps can change apart; keys and values are strings, so
        // nothing further is shared.
        properties.putAll(facet.properties);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public PropertyDataType getDataType() {
        return dataType;
    }

    public void setDataType(PropertyDataType dataType) {
        this.dataType = dataType;
    }

    public String getGroupby() {
        return groupby;
    }

    public void setGroupby(String groupby) {
        this.groupby = groupby;
    }

    public Integer getMaxValues() {
        return maxValues;
    }

    public void setMaxValues(Integer maxValues) {
        this.maxValues = maxValues;
    }

    public String getAppearCondition() {
        return appearCondition;
    }

    public void setAppearCondition(String appearCondition) {
        this.appearCondition = appearCondition;
    }

    public FacetSort getSort() {
        return sort;
    }

    public void setSort(FacetSort sort) {
        this.sort = sort;
    }

    public List<Facet> getSubFacets() {
        return subFacets;
    }

    public void setSubFacets(List<Facet> subFacets) {
        this.subFacets = subFacets;
    }

    /**
     * The grouping parameters; the live map, filled in by callers.
     */
    public Map<String, String> getProperties() {
        return properties;
    }
}
