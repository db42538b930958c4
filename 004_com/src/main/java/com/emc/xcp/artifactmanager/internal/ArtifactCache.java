package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IArtifact;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * ArtifactCache will manage the artifacts in memory.
 *
 */
public class ArtifactCache {
	
	// artifacts by URN, and the same artifacts grouped by category id
	private Map<String, IArtifact> artifactMap = new HashMap<String, IArtifact>();
	/**
	 * Each artifact also sits in the set of its category; add and remove keep both maps in step.
	 */
	private Map<String, Set<IArtifact>> artifactCategoryToArtifactsMap = new HashMap<String, Set<IArtifact>>();

	public ArtifactCache() {
		super();
	}

	/**
	 * Returns an artifact when the URN is supplied.
	 * 
	 * @param urn
	 * @return the corresponding IArtifact representing artifact
	 */
	public synchronized IArtifact getArtifact(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		}
		return artifactMap.get(urn);
	}

	/**
	 * 
	 * @return read only collection of all artifacts in the system.
	 */
	public synchronized Collection<IArtifact> getAllArtifacts() {
		// A read-only view over the live map, so later adds and removes show through it and it is
		// not a snapshot.
		return Collections.unmodifiableCollection(artifactMap.values());
	}
	
	/**
	 * @param categoryId
	 * @return read only Set of IArtifacts for a given categoryId
	 */
	public synchronized Set<IArtifact> getAllArtifactsByCategory(String categoryId) {
		if (categoryId == null) {
			throw new IllegalArgumentException("categoryId must not be null");
		}
		Set<IArtifact> artifactsByCategory = artifactCategoryToArtifactsMap.get(categoryId);
		if(artifactsByCategory != null) {
			return Collections.unmodifiableSet(artifactCategoryToArtifactsMap.get(categoryId));
		} else {
			// An unknown category yields a new empty set instead of null.
			return new HashSet<IArtifact>();
		}
	}
	
	public synchronized void addArtifact(IArtifact artifact) {
		if(artifact == null) {
			throw new IllegalArgumentException("artifact must not be null");
		} 
		// A second artifact with the same URN replaces the first in the URN map, and the old one
		// is taken out of its category set.
		IArtifact replaced = artifactMap.put(artifact.getUrn(), artifact);
		if (replaced != null) {
			removeFromCategoryBasedArtifactsMap(replaced);
		}
		addToCategoryBasedArtifsctsMap(artifact);
		
	}
		
	public synchronized void removeArtifact(String urn) {
		if(urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		} 
		IArtifact artifact = artifactMap.get(urn);
		if (artifact != null) {
			// Removal must use the cached instance, since the category comes from the artifact
			// itself.
			removeFromCategoryBasedArtifactsMap(artifact);
		}
		artifactMap.remove(urn);
	}

	private void addToCategoryBasedArtifsctsMap(IArtifact artifact) {
		Set<IArtifact> categoryBasedArtifactSet = artifactCategoryToArtifactsMap.get(artifact.getCategoryId());
		if (categoryBasedArtifactSet == null) {
			categoryBasedArtifactSet = new HashSet<IArtifact>();
			artifactCategoryToArtifactsMap.put(artifact.getCategoryId(), categoryBasedArtifactSet);
		}
		categoryBasedArtifactSet.add(artifact);
	}

	private void removeFromCategoryBasedArtifactsMap(IArtifact artifact) {
		Set<IArtifact> categoryBasedArtifactSet = artifactCategoryToArtifactsMap.get(artifact.getCategoryId());
		if (categoryBasedArtifactSet != null) {
			categoryBasedArtifactSet.remove(artifact);
			// Empty category sets are dropped so the map holds only categories that have
			// artifacts.
			if(categoryBasedArtifactSet.size() == 0) {
				artifactCategoryToArtifactsMap.remove(artifact.getCategoryId());
			}
		}
	}
}
