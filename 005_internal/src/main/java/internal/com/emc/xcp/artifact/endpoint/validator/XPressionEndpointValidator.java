/*
 * Validates its endpoint by requiring a non-empty server URL, username and password, and lists
 * every blank one in a single error status.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.XPressionEndpoint;

import java.util.ArrayList;
import java.util.List;

public class XPressionEndpointValidator extends EndpointValidator {

	public XPressionEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		XPressionEndpoint xPrEndpoint = (XPressionEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		// Labels are joined in check order, so an endpoint missing only its username and password
		// gives "Username, Password".
		if(StringUtils.isEmpty(xPrEndpoint.getServerURL()))
			params.add("xPression URL");
		
		if(StringUtils.isEmpty(xPrEndpoint.getUsername()))
			params.add("Username");
		
		if(StringUtils.isEmpty(xPrEndpoint.getPassword()))
			params.add("Password");
		
		return constructValidationStatus(params);
	}
	
}
