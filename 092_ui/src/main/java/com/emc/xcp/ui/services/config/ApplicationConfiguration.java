package com.emc.xcp.ui.services.config;

import java.util.Set;

/**
 * The UI configuration of the application: its models.
 */
public class ApplicationConfiguration {
    /**
     * Null until setModels is called. The set is held as passed, not copied.
     */
    private Set<Model> models;

    public Set<Model> getModels() {
        return models;
    }

    public void setModels(Set<Model> models) {
        this.models = models;
    }
}
