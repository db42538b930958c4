package com.emc.xcp.artifactmanager;

import java.util.Set;

/**
 * Provides lists of categories and data model packages supported by
 * the ArtifactManager
 */
public interface IArtifactManagerDependencies {
    /**
     * Get all supported IArtifactCategory objects
     *
     * @return
     */
    public Set<IArtifactCategory> getArtifactCategories();

    /**
     * Get all supported model packages
     *
     * @return
     */
    public Set<IEcoreModelPackage> getEMFDataModelPackageNames();
}
