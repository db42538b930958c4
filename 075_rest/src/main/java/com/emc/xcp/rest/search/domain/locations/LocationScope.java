/*
 * Limits a search to a location in a repository, optionally descending into sub-folders, and
 * compares by value. equals and hashCode work by reflection over the three fields, so two scopes
 * match only if their identifiers are equal by their own equals, as LocationId's are. The copy
 * constructor shares the identifier object, so changing it through the copy also changes the
 * source.
 */
package com.emc.xcp.rest.search.domain.locations;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A location a search is limited to: the repository, the location identifier and whether the
 * search descends into sub-folders.
 */
public class LocationScope {
    private String repository;
    private LocationIdentifier identifier;
    private boolean descend;

    public LocationScope() {
    }

    /**
     * Copy constructor; the identifier is shared.
     */
    public LocationScope(LocationScope scope) {
        this.repository = scope.repository;
        this.identifier = scope.identifier;
        this.descend = scope.descend;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public LocationIdentifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(LocationIdentifier identifier) {
        this.identifier = identifier;
    }

    public boolean isDescend() {
        return descend;
    }

    public void setDescend(boolean descend) {
        this.descend = descend;
    }

    @Override
    public String toString() {
        // Prints the identifier through its own toString; for a LocationId that is the bare id, as
        // in LocationScope [repo f1 true].
        return "LocationScope [" + repository + " " + identifier + " " + descend + "]";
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
