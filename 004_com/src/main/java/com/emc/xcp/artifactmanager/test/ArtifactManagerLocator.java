/*
 * Holds one process-wide IArtifactManager that callers fetch with locate() after initialize() has
 * supplied it. Only the first initialize() call takes effect and later calls are ignored, so
 * initialize must run before any locate.
 */
package com.emc.xcp.artifactmanager.test;

import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.NoSuchElementException;

public class ArtifactManagerLocator {

	private IArtifactManager artifactManager;

	private static ArtifactManagerLocator instance;

	public static void initialize(IArtifactManager artifactManager) {
		if (ArtifactManagerLocator.instance == null) {
			synchronized (artifactManager) {
				if (ArtifactManagerLocator.instance == null) {
					ArtifactManagerLocator.instance = new ArtifactManagerLocator(artifactManager);
				}
			}
		}

	}

	public static IArtifactManager locate() {
		// Rather than return null, locate throws NoSuchElementException until a manager has been
		// stored.
		if (ArtifactManagerLocator.instance == null || ArtifactManagerLocator.instance.getArtifactManager() == null) {
			throw new NoSuchElementException("ArtifactManagerLocator possibly is not initialized.");
		}
		return ArtifactManagerLocator.instance.getArtifactManager();
	}

	private ArtifactManagerLocator(IArtifactManager artifactManager) {
		this.artifactManager = artifactManager;
	}

	private IArtifactManager getArtifactManager() {
		return artifactManager;
	}

}
