package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifact;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CategoriesArtifactFilter extends ArtifactFilter {
	/**
	 * Synchronized so categories can be added and removed while other threads are filtering.
	 */
	private Set<String> categories = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * Creates Artifact Filter for Categories
	 * @param interestedCategories
	 */
	public CategoriesArtifactFilter(String... interestedCategories) {
		if (interestedCategories != null) {
			categories.addAll(Arrays.asList(interestedCategories));
		}
	}

	/**
	 * Adds Category Id
	 * @param categoryID
	 */
	public void addCategory(String categoryID) {
		categories.add(categoryID);
	}

	/**
	 * Removes Category Id
	 * @param categoryID
	 * @return
	 */
	public boolean removeCategory(String categoryID) {
		return categories.remove(categoryID);
	}

	/**
	 * Checks to see if a certain category is included
	 * @param categoryID
	 * @return
	 */
	public boolean includesCategory(String categoryID) {
		return categories.contains(categoryID);
	}

	/**
	 * Accepts Artifact when included in category
	 * @param artifact
	 * @return
	 */
	@Override
	protected boolean doAccept(IArtifact artifact) {

		// A null artifact is never accepted; a null category id is only accepted if null was added
		// as a category.
		return ((artifact != null) && includesCategory(artifact.getCategoryId()));
	}

}
