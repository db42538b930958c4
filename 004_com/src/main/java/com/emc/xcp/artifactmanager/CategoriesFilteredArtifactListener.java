/*
 * Passes events to the delegate only when a CategoriesArtifactFilter built from the given category
 * names accepts the artifact.
 */
package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.filter.CategoriesArtifactFilter;

public class CategoriesFilteredArtifactListener extends FilteredArtifactListener 
{

	public CategoriesFilteredArtifactListener(IArtifactListener delegateListener, String ... interestedCategories) {
		super(new CategoriesArtifactFilter(interestedCategories),delegateListener);
	}

}
