/*
 * Checks an endpoint artifact before install by picking the type-specific validator from
 * EndpointValidatorFactory and running it. A non-null status carries the missing-parameter
 * message, which is logged at error level and returned to the caller.
 */
package com.emc.xcp.artifact.endpoint.installer;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.PreInstallArtifactValidator;
import com.emc.xcp.model.endpoint.Endpoint;

import internal.com.emc.xcp.artifact.endpoint.validator.EndpointValidator;
import internal.com.emc.xcp.artifact.endpoint.validator.EndpointValidatorFactory;

import org.apache.log4j.Logger;

public class EndpointPreInstallValidator implements PreInstallArtifactValidator {

	static Logger logger = Logger.getLogger(EndpointPreInstallValidator.class);

	public DeploymentValidationStatus validate(IDfSession dfSession,IArtifact artifact,InstalledObjectMap previousInstalledObjectMap,
			IArtifactRepositoryDeploymentContext context)
	{
		Endpoint endpoint = (Endpoint)artifact.getArtifactDataModel();
		// The factory returns null for an endpoint of an unlisted type, and the validate call
		// below would then throw NullPointerException.
		EndpointValidator endpointValidator = EndpointValidatorFactory.getEndpointValidator(endpoint);
		DeploymentValidationStatus deploymentValidationStatus = endpointValidator.validate();
		
		// A null status means no required parameter was blank.
		if(deploymentValidationStatus!=null){
			logger.error(deploymentValidationStatus.getMessage());
		}
		return deploymentValidationStatus;
	}

}
