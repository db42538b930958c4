package com.emc.xcp.artifact.approle.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.model.approle.AppRoleFactory;
import com.emc.xcp.model.approle.AppRolePackage;

/**
 * 
 *        This factory creates an instance of the AppRole artifact data model, which represents an AppRole definition.
 */
public class AppRoleArtifactFactory extends AbstractArtifactDataModelFactory {
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.approle";

    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory#registerEPackage()
     */
    @Override
    public void registerEPackage() {
        // Touching eClass() forces AppRolePackage.eINSTANCE to initialize, which puts the package
        // in the EPackage registry under its namespace URI before any AppRole model is loaded.
        AppRolePackage.eINSTANCE.eClass();
    }

    /* (non-Javadoc)
     * @see com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory#createArtifactDataModel()
     */
    @Override
    public DataModel createArtifactDataModel() {
        // Each call returns a new AppRole with no field values set.
        return AppRoleFactory.eINSTANCE.createAppRole();
    }
}
