/*
 * Runs before an app role is installed, and checks that no repository group already has the name
 * the installer will give it. Only the CREATENEW intent is checked; any other intent returns the
 * default status. The name is built the same way as in GroupInstaller, namespace then underscore
 * then role name, so the lookup finds exactly the group that install would clash with.
 */
package com.emc.xcp.artifact.approle.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.AppDeployValidationException;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.installer.PreInstallArtifactValidator;
import com.emc.xcp.model.approle.AppRole;

import org.apache.log4j.Logger;

public class GroupInstallValidator implements PreInstallArtifactValidator {

	private static Logger logger = Logger.getLogger(GroupInstallValidator.class);

	@Override
	public DeploymentValidationStatus validate(IDfSession dfSession, IArtifact artifact,
			InstalledObjectMap previousInstalledObjectMap, IArtifactRepositoryDeploymentContext context) {
		// This default result, status 0 with an empty message, comes back unchanged when the
		// intent is not CREATENEW or when no group with that name is found.
		DeploymentValidationStatus deploymentValidationStatus = new DeploymentValidationStatus(
				0, "");
		// A group to install is identified by namespace_name.
		// If intent is CREATENEW and a group with the same name already exists in the repository, fail validation.
				
		if (context.getInstallIntent() == Installer.ArtifactInstallIntent.CREATENEW) {
			AppRole appRole = (AppRole) artifact.getArtifactDataModel();

			IDfPersistentObject lastInstalledObject = null;
			String groupName = artifact.getArtifactLocator().getNamespace() + "_" + appRole.getName();
			try {
				// Single quotes are doubled so the name stays one quoted literal in the
				// qualification; for example, the name a'b is sent as a''b.
				lastInstalledObject = dfSession.getObjectByQualification("dm_group where group_name='"
						+ groupName.replace("'", "''") + "'");
			} catch (DfException e) {
				// A query failure aborts validation with an exception instead of returning a
				// status.
				throw new AppDeployValidationException(
						"Failed to query a dm_group with name '" + groupName + "' in the repository", e);
			}
			if (lastInstalledObject != null) {
				String errorMsg = "A group with group name '" + groupName
						+ "' already exists in the repository";
				logger.error(errorMsg);
				deploymentValidationStatus = new DeploymentValidationStatus(2,
						errorMsg);
			}
		}

		return deploymentValidationStatus;
	}
}
