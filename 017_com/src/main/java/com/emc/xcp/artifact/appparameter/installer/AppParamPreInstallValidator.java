/*
 * Pre-install hook that takes the AppParameter from an artifact and passes its data type, the
 * parameter and the session to AppParamValidator. It returns null when the parameter passes, or
 * the failing status. A DfException from the repository check is rethrown wrapped in
 * AppDeployValidationException, and the earlier install map and deployment context are not read.
 */
package com.emc.xcp.artifact.appparameter.installer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.AppDeployValidationException;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.PreInstallArtifactValidator;
import com.emc.xcp.model.types.AttributeDataType;

public class AppParamPreInstallValidator implements PreInstallArtifactValidator {

    @Override
    public DeploymentValidationStatus validate(IDfSession dfSession, IArtifact artifact,
            InstalledObjectMap previousInstalledObjectMap, IArtifactRepositoryDeploymentContext context) {
        DeploymentValidationStatus deploymentValidationstatus = null;
        // The cast assumes the artifact's model is an AppParameter.
        AppParameter appParameter = (AppParameter) artifact.getArtifactDataModel();
        AttributeDataType datatype = appParameter.getType();
        try {
            deploymentValidationstatus = AppParamValidator.validate(datatype, appParameter, dfSession);
        } catch (DfException e) {
            throw new AppDeployValidationException(e);
        }
        if (deploymentValidationstatus != null) {
            return deploymentValidationstatus;
        }

        return deploymentValidationstatus;
    }
}
