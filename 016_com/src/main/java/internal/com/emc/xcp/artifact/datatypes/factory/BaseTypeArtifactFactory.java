/*
 * Plugs the datatypes model into the artifact manager. It makes sure the datatypes EMF package is
 * registered and creates a fresh BaseType as the default model object for an artifact.
 */
package internal.com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import java.util.Map;

public class BaseTypeArtifactFactory extends AbstractArtifactDataModelFactory {

	public BaseTypeArtifactFactory() {
		super();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> properties) {
		// This override only delegates to the superclass.
		return super.createArtifactDataModel(manager, properties);
	}

	public void registerEPackage() {
		// Calling eClass() on the package singleton forces EMF to initialize the package and add
		// it to the package registry before any model is loaded.
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		// Each call returns a new, empty BaseType instance.
		return DatatypesFactory.eINSTANCE.createBaseType();
	}
}
