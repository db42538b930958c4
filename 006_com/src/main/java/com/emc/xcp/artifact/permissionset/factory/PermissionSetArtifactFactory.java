/*
 * Supplies permission set data models to the artifact manager. It registers the EMF package,
 * builds an empty PermissionSet through the model factory, and, when creation goes through the
 * manager, takes the base class's result and seeds it with the default internal accessors.
 */
package com.emc.xcp.artifact.permissionset.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.permissionset.util.PermissionSetUtil;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionsetFactory;
import com.emc.xcp.model.permissionset.PermissionsetPackage;

import java.util.Map;

public class PermissionSetArtifactFactory extends AbstractArtifactDataModelFactory {
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.permissionset";

    @Override
    public void registerEPackage() {
        // Reading eINSTANCE runs PermissionsetPackageImpl.init(), which brings up the package;
        // eClass() just gives the access a use.
        PermissionsetPackage.eINSTANCE.eClass();
    }

    @Override
    public DataModel createArtifactDataModel() {
        PermissionSet permSet = PermissionsetFactory.eINSTANCE.createPermissionSet();
        return permSet;
    }

    @Override
    public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
        // The cast throws ClassCastException if the base creation returns anything other than a
        // PermissionSet. The defaults are added after it, so they land on the exact model that is
        // returned.
        PermissionSet permSet = (PermissionSet) super.createArtifactDataModel(manager, context);
        PermissionSetUtil.addDefaultAccessors(permSet);
        return permSet;
    }

}
