package com.emc.xcp.artifact.report.crystal.factory;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

/**
 * Factory registered for the report files (.rpt) of Crystal reports; it builds no model itself: a report file is made
 * by the report designer and loaded as a resource through RPTDataModelPersisanceService.
 */
public class RptArtifactFactory implements IArtifactDataModelFactory {

	public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context) {
		// Always null: this factory builds no model for a report file.
		return null;
	}

	/**
	 * Nothing to copy, since this factory makes no model.
	 */
	public void copyArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> context,
			ArtifactDataModel dataModel) {
	}

	/**
	 * This factory has no model package to register.
	 */
	public void registerEPackage() {
	}
}
