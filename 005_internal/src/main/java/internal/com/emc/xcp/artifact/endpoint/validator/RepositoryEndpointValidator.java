/*
 * Validates a repository endpoint by requiring a non-empty broker host name, repository name,
 * username and password, and a non-negative broker port. All failures are listed in one status.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;

import java.util.ArrayList;
import java.util.List;

public class RepositoryEndpointValidator extends EndpointValidator {

	public RepositoryEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		RepositoryEndpoint repoEndpoint = (RepositoryEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		
		if(StringUtils.isEmpty(repoEndpoint.getDocbrokerHostName()))
			params.add("Docbroker Hostname");
		
		// Port zero passes; only a negative value is reported.
		if(repoEndpoint.getDocbrokerPort()<0)
			params.add("Docbroker port");
		
		if(StringUtils.isEmpty(repoEndpoint.getRepositoryName()))
			params.add("Repository Name");
		
		if(StringUtils.isEmpty(repoEndpoint.getUsername()))
			params.add("Username");
		
		if(StringUtils.isEmpty(repoEndpoint.getPassword()))
			params.add("Password");
		
		return constructValidationStatus(params);
	}
}
