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
}
