/*
 * Supplies the EMF data model for runtime application configuration artifacts. registerEPackage
 * loads the model package, and createArtifactDataModel builds a fresh RuntimeAppConfig named and
 * labelled with the fixed RT_APPCONFIG_NAME.
 */
package com.emc.xcp.artifact.rtappconfig.factory;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigFactory;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfigPackage;

import java.util.Map;

/**
 * IArtifactFactory extension factory for <code>{@link RuntimeAppConfig}</code>
 * type of artifact.
 * 
 */
public class RuntimeAppConfigArtifactFactory implements IArtifactDataModelFactory {
    /** artifact type id */
    public static final String CATEGORY_ID = "com.emc.xcp.artifact.rtappconfig";   //$NON-NLS-1$
    /** artifact name */
    public static final String RT_APPCONFIG_NAME = "runtimeappconfig";           //$NON-NLS-1$
    
    public void registerEPackage() {
        // Reading eINSTANCE initialises the EMF package singleton, which registers the package
        // before models of this category are created or loaded.
        RuntimeAppConfigPackage.eINSTANCE.eClass();
    }

    /**
     * Creates of <code>EMF</code> data model for
     * <code>{@link RuntimeAppConfig}</code> category.
     */
    @Override
    public ArtifactDataModel createArtifactDataModel(final IArtifactManager parentArtMgr,
            final Map<String, Object> creationHints) {
        // creationHints and parentArtMgr are not read, so every call returns an equivalent new
        // model.
        final RuntimeAppConfig dataModel = RuntimeAppConfigFactory.eINSTANCE.createRuntimeAppConfig();        
        // Label and name get the same constant, so each new model starts as "runtimeappconfig".
        dataModel.setLabel(RT_APPCONFIG_NAME);
        dataModel.setName(RT_APPCONFIG_NAME);
        return dataModel;
    }
    
    public void copyArtifactDataModel(IArtifactManager manager,
            Map<String, Object> context, ArtifactDataModel dataModel) {
    }

}
