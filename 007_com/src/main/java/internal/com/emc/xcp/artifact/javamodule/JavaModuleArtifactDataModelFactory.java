/*
 * Supplies the artifact manager with JavaModule data models, either creating a new one or
 * overwriting an existing one, in both cases with fixed name and label values.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamoduleFactory;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.Map;

public class JavaModuleArtifactDataModelFactory implements IArtifactDataModelFactory {

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager artifactManager,
			Map<String, Object> dataModelProperties) {
		// The manager and the properties map are not consulted, so every created module gets the
		// same name and label.
		JavaModule m = JavamoduleFactory.eINSTANCE.createJavaModule();

		m.setName("myjavamodule");
		m.setLabel("My JavaModule");

		return m;
	}

	@Override
	public void registerEPackage() {
		// accessing eINSTANCE initializes and registers the package
		JavamodulePackage modulePackage = JavamodulePackage.eINSTANCE;
	}

	@Override
	public void copyArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> dataModelProperties,
			ArtifactDataModel artifactDataModel) {
		
		// Copying also ignores the properties and resets name and label to the same defaults used
		// by createArtifactDataModel; the cast requires a DataModel.
		artifactDataModel.setName("myjavamodule");
		((DataModel)artifactDataModel).setLabel("My JavaModule");

	}

}
