/*
 * Creates structured data type models and renames existing ones. The name comes from the "NAME"
 * option, not the "LABEL" key used by the activity template factory. registerEPackage reads the
 * process package singleton so that EMF package is initialized.
 */
package com.emc.ide.artifact.process.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.processmodel.process.ProcessFactory;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.StructuredDataType;

import java.util.Map;

public class SDTArtifactFactory implements IArtifactDataModelFactory {

    private static final String NAME = "NAME";

    public static final String SDT_CATEGORY_ID = "com.emc.ide.artifact.sdt";

    public void registerEPackage() {
        @SuppressWarnings("unused")
        ProcessPackage process = ProcessPackage.eINSTANCE;
        @SuppressWarnings("unused")
        ProcessPackage ePackage = ProcessPackage.eINSTANCE;
    }

    @Override
    public DataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options) {
        StructuredDataType sdt = ProcessFactory.eINSTANCE.createStructuredDataType();
        // A missing "NAME" entry leaves the name null, and a non-String value fails the cast.
        sdt.setName((String) options.get(NAME));
        return sdt;
    }

    public void copyArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options,
            ArtifactDataModel artifact) {
        // Copy changes only the name, using the same "NAME" option as creation.
        artifact.setName((String) options.get(NAME));
    }

}
