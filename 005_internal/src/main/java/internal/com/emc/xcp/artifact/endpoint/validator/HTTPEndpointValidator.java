/*
 * Validates an HTTP endpoint by requiring a non-empty URL. The result is null when the URL is set
 * and an error status naming "URL" when it is blank.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.HTTPEndpoint;

import java.util.ArrayList;
import java.util.List;

public class HTTPEndpointValidator extends EndpointValidator {

	public HTTPEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		HTTPEndpoint httpEndpoint = (HTTPEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		
		if(StringUtils.isEmpty(httpEndpoint.getUrl()))
			params.add("URL");
		
		return constructValidationStatus(params);
	}

}
