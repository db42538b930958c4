package com.emc.xcp.installer;

import com.emc.xcp.artifactmanager.IArtifact;

import java.util.List;

/**
 * Orders type artifacts in place so each type comes after its super type.
 */
public interface TypeSorter {

    /**
     * The list is reordered in place, so it must be modifiable.
     */
    void sort(List<IArtifact> typeLikeArtifacts);
}
