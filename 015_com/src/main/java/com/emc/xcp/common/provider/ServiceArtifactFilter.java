package com.emc.xcp.common.provider;

/**
 * Defines the set of available artifact filters to pass into the {@link IServiceProvider#getArtifactFilter(com.emc.xcp.artifactmanager.IArtifactLocator, ServiceArtifactFilter) getArtifactFilter} method.
 */
public enum ServiceArtifactFilter {
   /** Selects the stateless artifact filter. */
   PROCESS_STATELESS,   
   /** Selects the artifact filter for all artifacts. */
   PROCESS_ALL,
}
