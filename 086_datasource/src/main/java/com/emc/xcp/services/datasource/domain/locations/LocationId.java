package com.emc.xcp.services.datasource.domain.locations;

/**
 * Location identified by the id of its folder.
 */
public class LocationId implements LocationIdentifier {
    /**
     * Holds the folder id; null until set, as there is no constructor taking it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
