/*
 * Installs each parameter artifact as one repository object of type dmc_xcp_app_config and updates
 * that same object on redeploy. create makes a new object, fills it through setGroupAttributes,
 * and returns its id as the only installed id. overwrite loads the earlier object by the artifact
 * URN and rewrites it with the same attributes, except in production, where the stored object is
 * left unchanged. The name, value and data type name are written at index 0 of the repeating
 * property attributes.
 */
package com.emc.xcp.artifact.appparameter.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.types.AttributeDataType;

import java.util.ArrayList;
import java.util.List;

public class AppParameterInstaller implements Installer {

    private static final String PARAMETER_TYPE = "dmc_xcp_app_config";

    @Override
    public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
        AppParameter appParam = (AppParameter) artifact.getArtifactDataModel();
        IDfId paramObjectId;
        List<String> returnObjectList;
        try {
            IDfSysObject config = (IDfSysObject) dfSession.newObject(PARAMETER_TYPE);
            // The namespace comes from the artifact's locator, the same source the context
            // provider uses to group parameters.
            paramObjectId = setGroupAttributes(appParam, artifact.getArtifactLocator().getNamespace(), config);
            returnObjectList = new ArrayList<String>();
            // Exactly one id is returned, which is what getLastInstalledObject expects on a later
            // overwrite.
            returnObjectList.add(paramObjectId.getId());
        } catch (DfException e) {
            throw new ArtifactInstallException(e);
        }
        return returnObjectList;
    }

    /**
     * All attributes are set and then saved, and the id is read after the save.
     * findAttributeDataType throws IllegalArgumentException for a type outside the enum before
     * save runs, so nothing is saved in that case.
     */
    private IDfId setGroupAttributes(AppParameter appParam, String namespace, IDfPersistentObject config)
            throws DfException {
        AttributeDataType type = appParam.getType();
        config.setString("namespace", namespace);
        config.setString("config_type", "PARAMETER");
        config.setString("config_name", appParam.getName());
        config.setString("config_label", appParam.getLabel());
        config.setString("config_description", appParam.getDescription());
        // Only index 0 is written, giving one name, value and data type triple per object; an
        // integer parameter, for example, stores "int" as its data type.
        config.setRepeatingString("property_name", 0, appParam.getName());
        config.setRepeatingString("property_value", 0, appParam.getValue());
        config.setRepeatingString("property_datatype", 0,
                AppParamObjectValidateTypeEnum.findAttributeDataType(type).getTypeName());
        config.save();
        return config.getObjectId();
    }

    @Override
    public void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
            InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
        // The earlier object is fetched before the environment check, so a missing object fails
        // even in production.
        IDfSysObject installedObject =
                (IDfSysObject) getLastInstalledObject(dfSession, artifact.getUrn(), previousInstalledObjectMap);

        IDfSysObject dfParam = installedObject;
        AppParameter appParam = (AppParameter) artifact.getArtifactDataModel();
        // In production the stored object is not rewritten, so values already in that repository
        // are kept.
        if (DeploymentEnvironmentType.PROD.equals(context.getDeploymentEnvironment())) {
            ILogger.INSTANCE.debug("App Parameter " + appParam.getLabel()
                    + " won't be reinstalled as Environment is PRODUCTION");
        } else {
            try {
                setGroupAttributes(appParam, artifact.getArtifactLocator().getNamespace(), dfParam);
            } catch (DfException e) {
                throw new ArtifactInstallException(e);
            }
        }
    }

    private IDfPersistentObject getLastInstalledObject(IDfSession dfSession, String urn,
            InstalledObjectMap previousInstalledObjectMap) {
        List<String> lastInstalledObjectIds = previousInstalledObjectMap.getInstalledObjectIds(urn);
        // The assertion runs only with -ea. Without it, an empty list makes get(0) throw
        // IndexOutOfBoundsException, and ids after the first are ignored.
        assert (lastInstalledObjectIds != null && lastInstalledObjectIds
                .size() == 1) : "Previously installed object id list must have one id for artifact '" + urn + "'";

        String latInstalledObjectId = lastInstalledObjectIds.get(0);
        IDfSysObject lastInstalledObject;
        try {
            // The cast assumes the stored id refers to a sysobject.
            lastInstalledObject = (IDfSysObject) dfSession.getObject(new DfId(latInstalledObjectId));
        } catch (DfException e) {
            // The DfException is rethrown with the artifact URN added to the message.
            throw new ArtifactInstallException("Failed to fetch last installed object for artifact " + urn + "'", e);
        }
        assert (lastInstalledObject != null) : "Previously installed object for artifact '" + urn + "' must not be null";

        return lastInstalledObject;
    }

}
