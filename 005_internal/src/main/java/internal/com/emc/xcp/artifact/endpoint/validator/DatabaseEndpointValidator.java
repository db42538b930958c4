/*
 * Validates a database endpoint by requiring a non-empty JDBC driver and connection URL.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.Endpoint;

import java.util.ArrayList;
import java.util.List;

public class DatabaseEndpointValidator extends EndpointValidator {

	public DatabaseEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		DatabaseEndpoint databaseEndpoint = (DatabaseEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		// Both checks run before the status is built, so an endpoint missing both gets one message
		// listing "JDBC Driver, Connection string".
		if(StringUtils.isEmpty(databaseEndpoint.getDriver()))
			params.add("JDBC Driver");
		if(StringUtils.isEmpty(databaseEndpoint.getConnectionURL()))
			params.add("Connection string");
		return constructValidationStatus(params);
	}

}
