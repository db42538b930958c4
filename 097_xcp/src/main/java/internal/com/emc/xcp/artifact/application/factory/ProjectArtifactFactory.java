/*
 * Builds a Project model object from a parameter map by copying the NAME, LABEL and NAMESPACE
 * entries, using the same package and factory singletons as the application factory.
 */
package internal.com.emc.xcp.artifact.application.factory;

import com.emc.xcp.artifact.application.model.application.ApplicationFactory;
import com.emc.xcp.artifact.application.model.application.ApplicationPackage;
import com.emc.xcp.artifact.application.model.application.Project;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class ProjectArtifactFactory implements IArtifactDataModelFactory {

	public static final String NAME = "NAME";
	public static final String LABEL = "LABEL";
	public static final String NAMESPACE = "NAMESPACE";

	public void registerEPackage() {
		// Only the side effect counts: reading eINSTANCE initializes the EMF package before
		// createProject is reached.
		ApplicationPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> parameters) {
		Project project = ApplicationFactory.eINSTANCE.createProject();
		// The parameters map must be non-null, an absent entry leaves the field null, and a
		// non-String value fails the cast.
		project.setName((String) parameters.get(NAME));
		project.setLabel((String) parameters.get(LABEL));
		project.setNamespace((String) parameters.get(NAMESPACE));
		return project;
	}

	public void copyArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> parameters, ArtifactDataModel artifactDataModel) {
	}

}
