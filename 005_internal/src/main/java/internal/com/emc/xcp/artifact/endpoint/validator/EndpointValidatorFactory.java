/*
 * Maps an endpoint model to its validator by testing the model against each endpoint interface in
 * turn. It returns the validator for the first match, built around the same endpoint.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.emc.xcp.model.endpoint.DatabaseEndpoint;
import com.emc.xcp.model.endpoint.EmailEndpoint;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import com.emc.xcp.model.endpoint.JMSEndpoint;
import com.emc.xcp.model.endpoint.RepositoryEndpoint;
import com.emc.xcp.model.endpoint.WebserviceEndpoint;
import com.emc.xcp.model.endpoint.XPressionEndpoint;

public class EndpointValidatorFactory {
	
	public static EndpointValidator getEndpointValidator(Endpoint endpoint)
	{
		
		if(endpoint instanceof DatabaseEndpoint)
			return new DatabaseEndpointValidator(endpoint);
		if(endpoint instanceof EmailEndpoint)
			return new EmailEndpointValidator(endpoint);
		if(endpoint instanceof FTPEndpoint)
			return new FTPEndpointValidator(endpoint);
		if(endpoint instanceof HTTPEndpoint)
			return new HTTPEndpointValidator(endpoint);
		if(endpoint instanceof JMSEndpoint)
			return new JMSEndpointValidator(endpoint);
		if(endpoint instanceof RepositoryEndpoint)
			return new RepositoryEndpointValidator(endpoint);
		if(endpoint instanceof WebserviceEndpoint)
			return new WebServiceEndpointValidator(endpoint);
		if(endpoint instanceof XPressionEndpoint)
			return new XPressionEndpointValidator(endpoint);
		
		// Reached for a null endpoint, since instanceof is false for null, and for any type not
		// listed. Callers get null, not a default validator.
		return null;
	}

}
