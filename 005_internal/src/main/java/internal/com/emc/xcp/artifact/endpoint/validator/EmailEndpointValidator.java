/*
 * Validates an email endpoint: the hostname is always required, the protocol only for non-outgoing
 * endpoints, and the port must not be negative.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.Endpoint;

import java.util.ArrayList;
import java.util.List;

public class EmailEndpointValidator extends EndpointValidator {

	public EmailEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		EmailEndpoint emailEndpoint = (EmailEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		if(StringUtils.isEmpty(emailEndpoint.getHostname()))
			params.add("Hostname");
		// An outgoing endpoint passes with a blank protocol.
		if(!emailEndpoint.isOutgoing() && StringUtils.isEmpty(emailEndpoint.getProtocol()))
			params.add("Protocol");
		// Only negative ports are reported; zero passes.
		if(emailEndpoint.getPort()<0)
			params.add("Port number");
		return constructValidationStatus(params);
	}

}
