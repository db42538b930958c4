package com.emc.xcp.artifactmanager.filter;

import com.emc.xcp.artifactmanager.IArtifactLocator;

/**
 * Decides whether an artifact locator should take part; accepted means not filtered out.
 */
public interface IArtifactLocatorFilter{
	/**
	* Check if an artifact locator should be accepted, i.e. not filtered out.
	*
	* @param artifactLocator The artifact locator to accept or not
	* @return <code>true</code> if the artifact locator should be accepted, <code>false</code> otherwise
	*/
	public boolean accept(IArtifactLocator artifactLocator);
}
