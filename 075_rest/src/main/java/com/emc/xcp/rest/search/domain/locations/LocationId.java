/*
 * Identifies a location by a single id string, prints as that id alone, and compares by value: two
 * LocationId objects are equal when their ids are equal, by reflection over that one field.
 */
package com.emc.xcp.rest.search.domain.locations;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Identifies a search location by the object id of its folder.
 */
public class LocationId implements LocationIdentifier {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Returns null when no id has been set.
        return id;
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
