package com.emc.xcp.artifactmanager;

import java.util.Map;

/**
 * Gives handlers access to the locator and the attribute maps from the service.
 */
public interface IArtifactHandlerContext {
    /** Get the ArtifactLocator that provides the context for the IArtifactHandler 
     * invocation.  This cannot be null in order to support an IArtifactFragmentHandler.
     * The ArtifactLocator that created the ArtifactManager may be null.
     * 
     * @return The ArtifactLocator
     */
    public IArtifactLocator getArtifactLocator();

    /** Get the attributes from the IArtifactLocator that are not provided in the 
     * IArtifactLocator API.  
     * 
     * @return The attributes
     */
    public Map<Object, Object> getArtifactLocatorAttributes();

    /** Get the attributes from the IArtifactManager that was passed to the 
     * registration service as well as other information.
     * 
     * @return The attributes
     */
    public Map<Object, Object> getArtifactManagerServiceAttributes();
}
