/*
 * Pairs an event type with the artifact it concerns; both are fixed at construction, so one
 * instance can be handed to each handler of a topic.
 */
package com.emc.xcp.builder.service.event.artifact;

import com.emc.xcp.artifactmanager.IArtifact;

/**
 * An event about one artifact.
 */
public class ArtifactEvent {

    private final ArtifactEventType type;
    private final IArtifact artifact;

    public ArtifactEvent(ArtifactEventType type, IArtifact artifact) {
        this.type = type;
        this.artifact = artifact;
    }

    public ArtifactEventType getType() {
        return type;
    }

    public IArtifact getArtifact() {
        return artifact;
    }
}
