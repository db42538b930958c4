/*
 * Supplies the aspect model to the artifact data-model factory. It loads the aspect package's
 * metadata and creates each new artifact data model as an empty Aspect.
 */
package com.emc.xcp.model.aspect.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.aspect.AspectFactory;
import com.emc.xcp.model.aspect.AspectPackage;

public class AspectArtifactFactory extends AbstractArtifactDataModelFactory {
	
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.aspect";

	@Override
	public void registerEPackage() {
		// Calling eClass() on the package instance makes sure the package is initialized before
		// anything asks for its classes.
		AspectPackage.eINSTANCE.eClass();
	}
	
	@Override
	public DataModel createArtifactDataModel() {
		return AspectFactory.eINSTANCE.createAspect();
	}
	
}
