/*
 * Validates a web service endpoint by requiring a non-empty WSDL URL.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;

import java.util.ArrayList;
import java.util.List;

public class WebServiceEndpointValidator extends EndpointValidator {

	public WebServiceEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		WebserviceEndpoint wsEndpoint = (WebserviceEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		// A blank WSDL URL is the only case reported, and it gives an error status naming "WSDL
		// URL"; otherwise the result is null.
		if(StringUtils.isEmpty(wsEndpoint.getWsdlURL()))
			params.add("WSDL URL");

		return constructValidationStatus(params);
	}
}
