/*
 * Accepts an artifact only when its own locator equals the locator given at construction.
 */
package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

public class NoDescendentsArtifactFilter implements IArtifactFilter {
	private IArtifactLocator m_locator = null;

	public NoDescendentsArtifactFilter(IArtifactLocator locator) {
		m_locator = locator;
	}

	@Override
	public boolean accept(IArtifact artifact) {

		// A null artifact, or one with a null locator, throws NullPointerException here.
		return artifact.getArtifactLocator().equals(m_locator);
	}

}
