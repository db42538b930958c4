package com.emc.xcp.builder.service.event.artifact;

/**
 * The topic events about one artifact are sent on: the artifact's URN.
 */
public class ArtifactTopic {

    private final String urn;

    /**
     * Package-private: topics are made through ArtifactTopicFactory.
     */
    ArtifactTopic(String urn) {
        this.urn = urn;
    }

    public String getUrn() {
        return urn;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal by urn alone, so separately made topics for one artifact reach the same handlers.
        return obj instanceof ArtifactTopic && urn.equals(((ArtifactTopic) obj).urn);
    }

    @Override
    public int hashCode() {
        return urn.hashCode();
    }

    @Override
    public String toString() {
        return urn;
    }
}
