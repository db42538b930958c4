package com.emc.xcp.builder.service.event.artifact;

/**
 * What happened to an artifact.
 */
public enum ArtifactEventType {
    /** The artifact's model was changed on disk and read again. */
    ARTIFACT_RELOADED
}
