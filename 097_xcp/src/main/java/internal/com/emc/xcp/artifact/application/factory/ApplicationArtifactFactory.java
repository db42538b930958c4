/*
 * Builds an Application model object from a parameter map by copying its NAME, LABEL and NAMESPACE
 * entries, while registerEPackage makes sure the model package is initialized before the factory
 * is used.
 */
package internal.com.emc.xcp.artifact.application.factory;

import com.emc.xcp.artifact.application.model.application.Application;
import com.emc.xcp.artifact.application.model.application.ApplicationFactory;
import com.emc.xcp.artifact.application.model.application.ApplicationPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class ApplicationArtifactFactory implements IArtifactDataModelFactory {

	/**
	 * Each key constant equals its own name, so the literal "NAME" and NAME pick the same map
	 * entry.
	 */
	public static final String NAME = "NAME";
	public static final String LABEL = "LABEL";
	public static final String NAMESPACE = "NAMESPACE";

	public void registerEPackage() {
		// Reading eINSTANCE initializes the EMF package, and the eClass() result is discarded.
		ApplicationPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> parameters) {
		Application application = ApplicationFactory.eINSTANCE.createApplication();
		// A missing key sets null, and a non-String value throws ClassCastException here.
		application.setName((String) parameters.get(NAME));
		application.setLabel((String) parameters.get(LABEL));
		application.setNamespace((String) parameters.get(NAMESPACE));
		return application;
	}

	public void copyArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> parameters, ArtifactDataModel artifactDataModel) {
	}
}
