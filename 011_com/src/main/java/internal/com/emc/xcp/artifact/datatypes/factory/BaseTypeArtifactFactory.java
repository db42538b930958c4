/*
 * Supplies artifact data models for base types. It obtains a new BaseType from the generated
 * datatypes factory and makes sure the datatypes package is initialized.
 */
package internal.com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import java.util.Map;

/**
 * Factory class for creating base type artifact
 */
public class BaseTypeArtifactFactory extends AbstractArtifactDataModelFactory {

	public BaseTypeArtifactFactory() {
		super();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager dataModelManager, Map<String, Object> params) {
		// Passes the manager and parameters through to the superclass unchanged.
		return super.createArtifactDataModel(dataModelManager, params);
	}

	public void registerEPackage() {
		// Touching eINSTANCE initializes and registers the package
		DatatypesPackage datatypesPackage = DatatypesPackage.eINSTANCE;
	}

	public DataModel createArtifactDataModel() {
		// Each call returns a new BaseType from the factory singleton, so callers do not share the
		// returned model.
		return DatatypesFactory.eINSTANCE.createBaseType();
	}

}
