package com.emc.xcp.artifact.contentanalytics.installer;

import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;

/**
 * Helpers shared by the content analytics deployers.
 */
class DeployerUtil {

	/**
	 * How a deployment runs, for the log: for example "intent OVERWRITE, environment DEV, data
	 * policy KEEP".
	 */
	static String getDeploymentContextDescription(IArtifactRepositoryDeploymentContext context) {
		// Each setting prints through its toString, and an unset one prints as "null".
		return "intent " + context.getInstallIntent() + ", environment " + context.getDeploymentEnvironment()
				+ ", data policy " + context.getDataPolicy();
	}
}
