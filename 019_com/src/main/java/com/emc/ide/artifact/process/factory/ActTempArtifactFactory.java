/*
 * Builds activity template models and renames existing artifacts. Both take the name from the
 * "LABEL" entry of the options map. registerEPackage reads the process and activity package
 * singletons, which initializes those EMF packages.
 */
package com.emc.ide.artifact.process.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import java.util.Map;

public class ActTempArtifactFactory implements IArtifactDataModelFactory {

    private static final String LABEL = "LABEL";

    public static final String ACT_TEMP_CATEGORY_ID = "com.emc.ide.artifact.activitytemplate";

    public void registerEPackage() {
        @SuppressWarnings("unused")
        ProcessPackage process = ProcessPackage.eINSTANCE;
        @SuppressWarnings("unused")
        ActivityPackage ePackage = ActivityPackage.eINSTANCE;
    }

    @Override
    public DataModel createArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options) {
        // The same label is passed to the factory and then set again as the name. A missing
        // "LABEL" entry gives a null name, and a non-String value fails the cast.
        ActivityTemplate actTemplate = ModelFactory.INSTANCE.createActivityTemplate(
                (String) options.get(LABEL));
        actTemplate.setName((String) options.get(LABEL));
        return actTemplate;
    }

    public void copyArtifactDataModel(IArtifactManager artifactManager, Map<String, Object> options,
            ArtifactDataModel artifact) {
        // On copy, only the name is changed from the options; the rest of the artifact is left as
        // it is.
        artifact.setName((String) options.get(LABEL));
    }

}
