package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifact;

/**
 * Interface to filter out artifacts where the artifact is iterated.
 */
public interface IArtifactFilter {
	/**
	 * Check if an artifact should be accepted, i.e. not filtered out.
	 * 
	 * @param artifact The IArtifact to accept or not
	 * @return <code>true</code> if the artifact should be accepted, <code>false</code> otherwise.
	 */
	public boolean accept(IArtifact artifact);
}
