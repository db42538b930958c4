/*
 * Design-time dependency source that takes artifact categories from the extension-loaded singleton
 * and reports no EMF model packages.
 */
package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IEcoreModelPackage;

import java.util.HashSet;
import java.util.Set;

public class DesigntimeArtifactManagerDependencies implements IArtifactManagerDependencies {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.xcp.artifactmanager.IArtifactManagerDependencies#getArtifactCategories()
	 */
	@Override
	public Set<IArtifactCategory> getArtifactCategories() {
		// The first call triggers loading of the categories from the extension registry.
		return ArtifactCategoryExtensions.INSTANCE.getAllArtifactCategories();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.xcp.artifactmanager.IArtifactManagerDependencies#getEMFDataModelPackageNames()
	 */
	@Override
	public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
		// Returns a new empty, mutable set on each call, so callers may add to it without
		// affecting later calls.
		return new HashSet<IEcoreModelPackage>();
	}
}
