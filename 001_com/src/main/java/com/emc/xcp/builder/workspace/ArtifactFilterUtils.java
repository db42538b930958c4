package com.emc.xcp.builder.workspace;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks artifacts out of what a locator sees.
 */
public final class ArtifactFilterUtils {

    /** The name of the library that holds the product's own artifacts. */
    public static final String CORE_LIBRARY_NAME = "xcpcore";

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ArtifactFilterUtils() {
    }

    /** The artifacts of the category the locator sees, except those of the core library. */
    public static List<IArtifact> getNonCoreArtifacts(IArtifactLocator locator, String categoryId) {
        // A new list on every call, so the caller may change it freely; an empty category gives an
        // empty list.
        List<IArtifact> artifacts = new ArrayList<IArtifact>();
        for (IArtifact artifact : locator.getArtifactsByCategory(categoryId)) {
            // Each artifact's own locator is checked, not the one asked. The constant goes first,
            // so a null locator name counts as non-core.
            if (!CORE_LIBRARY_NAME.equals(artifact.getArtifactLocator().getName())) {
                artifacts.add(artifact);
            }
        }
        return artifacts;
    }
}
