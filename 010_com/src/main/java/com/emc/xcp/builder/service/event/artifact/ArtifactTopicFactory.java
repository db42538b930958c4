package com.emc.xcp.builder.service.event.artifact;

import com.emc.xcp.artifactmanager.IArtifact;

/**
 * Makes the topic of an artifact.
 */
public final class ArtifactTopicFactory {

    private ArtifactTopicFactory() {
    }

    public static ArtifactTopic createTopic(IArtifact artifact) {
        return new ArtifactTopic(artifact.getUrn());
    }

    /**
     * The topic of the artifact with that urn, for when the artifact is known only by its urn;
     * the urn already names the category.
     */
    public static ArtifactTopic createTopic(String categoryId, String urn) {
        // categoryId is ignored, so this gives the same topic as createTopic(artifact) for the
        // artifact with this urn.
        return new ArtifactTopic(urn);
    }
}
