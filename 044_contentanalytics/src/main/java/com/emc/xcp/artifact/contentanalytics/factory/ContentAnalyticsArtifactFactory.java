/*
 * Connects the content analytics EMF model to the artifact manager's data-model factory contract.
 * createArtifactDataModel ignores the manager and the arguments and returns a new NamedEntity on
 * each call. registerEPackage only touches the package singleton so that its static initialisation
 * runs.
 */
package com.emc.xcp.artifact.contentanalytics.factory;

import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsFactory;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.ContentAnalyticsPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class ContentAnalyticsArtifactFactory implements
		IArtifactDataModelFactory {

	public static final String CATEGORY_ID = "com.emc.xcp.artifact.contentanalytics";

	@Override
	public DataModel createArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> kwargs) {

		return ContentAnalyticsFactory.eINSTANCE.createNamedEntity();
	}

	public void registerEPackage() {
		// Calling eClass() loads ContentAnalyticsPackage.eINSTANCE, which builds the package
		// metadata and stores it in the global registry.
		ContentAnalyticsPackage.eINSTANCE.eClass();
	}

	public void copyArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> kwargs, ArtifactDataModel dataModel) {

	}

}
