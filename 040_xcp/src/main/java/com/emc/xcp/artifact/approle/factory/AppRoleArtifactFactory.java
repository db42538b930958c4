/*
 * Supplies the artifact manager with the app role model: it makes sure the app role EMF package is
 * registered, and each call to createArtifactDataModel returns a new, empty AppRole to serve as an
 * artifact's data model.
 */
package com.emc.xcp.artifact.approle.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.approle.AppRoleFactory;
import com.emc.xcp.model.approle.AppRolePackage;

public class AppRoleArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String CATEGORY_ID = "com.emc.xcp.artifact.approle";

	@Override
	public void registerEPackage() {
		// Accessing eINSTANCE initializes and registers the package
		AppRolePackage eINSTANCE= AppRolePackage.eINSTANCE;
	}

	@Override
	public DataModel createArtifactDataModel() {
		return AppRoleFactory.eINSTANCE.createAppRole();
	}

}
