package com.emc.xcp.external.xplore.generation;

import com.emc.xcp.artifact.search.extensions.IExtensionContributorLoader;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.external.xplore.model.IndexDefinition;

import java.util.Set;

/**
 * Contributes the full-text index configuration an artifact needs.
 */
public interface IndexContributor {

    /**
     * Builds the index definition of one artifact, asking the loader for model-specific providers
     * of its attributes.
     */
    IndexDefinition generate(IArtifact artifact, IExtensionContributorLoader providerExtension);

    /**
     * The types whose documents must be fed to the index again after the application changed
     * from the previous artifacts to the current ones.
     */
    Set<String> generateTypesToRefeed(IArtifactLocator[] artifactLocators, IArtifactLocator[] previousArtifactLocators);
}
