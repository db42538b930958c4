package com.emc.xcp.ui.services.support;

/**
 * A file served as one named entry of a combined response, with the resource manager that loads it.
 */
public class ResourceIdentity extends FileIdentity {
    /**
     * Names this file's entry within the combined response. resourceManager loads the file's
     * content.
     */
    private String id;
    private ResourceManager resourceManager;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
