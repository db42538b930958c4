/*
 * Holds where a query may look: a location identifier, the repository name and a descend flag. The
 * flag is false by default, so sub-folders do not count until it is set.
 */
package com.emc.xcp.services.datasource.domain.locations;

/**
 * A location a query is limited to: the folder, its repository and whether sub-folders count.
 */
public class LocationScope {
    private LocationIdentifier identifier;
    private String repository;
    private boolean descend;

    public LocationScope() {
    }

    /**
     * The copy shares the identifier object with the original, so changing that identifier affects
     * both scopes.
     */
    public LocationScope(LocationScope scope) {
        identifier = scope.identifier;
        repository = scope.repository;
        descend = scope.descend;
    }

    public LocationIdentifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(LocationIdentifier identifier) {
        this.identifier = identifier;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public boolean isDescend() {
        return descend;
    }

    public void setDescend(boolean descend) {
        this.descend = descend;
    }
}
