package com.emc.xcp.artifactmanager.internal.runtime;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IEcoreModelPackage;
import com.emc.xcp.artifactmanager.builder.ArtifactCategoryExtensions;
import com.emc.xcp.artifactmanager.builder.EcoreModelPackageExtensions;

import java.util.Set;

/**
 * The dependencies of an artifact manager at run time: the artifact categories and the generated
 * EMF packages the extension registry contributes.
 */
public class RuntimeArtifactManagerDependencies implements IArtifactManagerDependencies {

    @Override
    public Set<IArtifactCategory> getArtifactCategories() {
        // Read from the extension singleton on every call; nothing is cached here.
        return ArtifactCategoryExtensions.INSTANCE.getAllArtifactCategories();
    }

    @Override
    public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
        // Returns the packages themselves as the extension singleton holds them.
        return EcoreModelPackageExtensions.INSTANCE.getAllEcorePackages();
    }
}
