/*
 * Artifact filter that accepts only process artifacts whose process the versioning utility reports
 * as the latest version at the artifact's locator.
 */
package com.emc.xcp.artifact.process;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;
import com.emc.xcp.model.processmodel.process.util.ProcessVersioningUtils;

/**
 * ProcessLatestVersionFilter Class
 * 
 * 
 */
public class ProcessLatestVersionFilter extends ArtifactFilter {

	@Override
	protected boolean doAccept(IArtifact artifact) {
		// The instanceof test also rejects a null data model and guards the cast below.
		if (artifact != null
				&& artifact.getArtifactDataModel() instanceof com.emc.xcp.model.processmodel.process.Process) {

			com.emc.xcp.model.processmodel.process.Process process = (com.emc.xcp.model.processmodel.process.Process) artifact.getArtifactDataModel();

			return ProcessVersioningUtils.isLatestVersion(artifact.getArtifactLocator(), process);
		}

		// Null artifacts and non-process models are rejected.
		return false;
	}

}
