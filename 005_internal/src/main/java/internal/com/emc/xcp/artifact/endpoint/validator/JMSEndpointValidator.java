/*
 * Validates a JMS endpoint by requiring the context factory, provider URL, connection factory and
 * destination name. Every blank one is reported together in a single status.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.JMSEndpoint;

import java.util.ArrayList;
import java.util.List;

public class JMSEndpointValidator extends EndpointValidator {

	public JMSEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		JMSEndpoint jmsEndpoint = (JMSEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		if(StringUtils.isEmpty(jmsEndpoint.getContextFactory()))
			params.add("Context factory");
		
		if(StringUtils.isEmpty(jmsEndpoint.getProviderURL()))
			params.add("Provider URL");
		
		if(StringUtils.isEmpty(jmsEndpoint.getConnectionFactory()))
			params.add("Connection factory");
		
		// The destination name is reported under the label "Queue/ Topic name", whether the
		// destination is a queue or a topic.
		if(StringUtils.isEmpty(jmsEndpoint.getDestinationName()))
			params.add("Queue/ Topic name");
		
		return constructValidationStatus(params);
	}
}
