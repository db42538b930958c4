/*
 * Base for the per-type endpoint validators. Each subclass collects the labels of blank required
 * parameters and passes them to constructValidationStatus. That method returns null when the list
 * is empty, or an error status with a formatted message otherwise.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;

import java.text.MessageFormat;
import java.util.List;

public abstract class EndpointValidator {

	private Endpoint endpoint;
	
	/**
	 * {0} is the endpoint name, {1} its URN and {2} the comma-joined parameter labels.
	 */
	private static final String errorMsgPattern="Endpoint {0} - {1}: Parameter(s) {2} cannot be blank.";
	
	public EndpointValidator(Endpoint endpoint)
	{
		this.endpoint = endpoint;
	}
	
	public abstract DeploymentValidationStatus validate();
	
	private String constructErrorMsg(List<String> params)
	{
		StringBuilder paramsStr = new StringBuilder();
		// Appends all but the last label with a separator, then the last one alone: ["Hostname",
		// "Port number"] gives "Hostname, Port number". An empty list would throw here, which the
		// size check in constructValidationStatus prevents.
		for(int i=0;i<params.size()-1;i++)
			paramsStr.append(params.get(i)).append(", ");
		paramsStr.append(params.get(params.size()-1));
		
		MessageFormat messageFormat = new MessageFormat(errorMsgPattern);
		return messageFormat.format(new String[]{endpoint.getName(), endpoint.getUrn(), paramsStr.toString()});
	}
	
	public DeploymentValidationStatus constructValidationStatus(List<String> params)
	{
		DeploymentValidationStatus deploymentValidationStatus = null;
		if(params.size()>0)
		{
			// 2 is the error status code
			deploymentValidationStatus = new DeploymentValidationStatus(2,this.constructErrorMsg(params));
		}
		return deploymentValidationStatus;
	}

	public Endpoint getEndpoint() {
		return endpoint;
	}

}
