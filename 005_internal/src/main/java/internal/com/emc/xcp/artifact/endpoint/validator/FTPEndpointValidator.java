/*
 * Validates an FTP endpoint. The base folder path is always required, while a hostname and a
 * non-negative port are required only when the protocol is not the local file system.
 */
package internal.com.emc.xcp.artifact.endpoint.validator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.model.endpoint.Endpoint;
import com.emc.xcp.model.endpoint.FTPEndpoint;
import com.emc.xcp.model.endpoint.FTPProtocol;

import java.util.ArrayList;
import java.util.List;

public class FTPEndpointValidator extends EndpointValidator {

	public FTPEndpointValidator(Endpoint endpoint) {
		super(endpoint);
	}

	@Override
	public DeploymentValidationStatus validate()
	{
		FTPEndpoint ftpEndpoint = (FTPEndpoint)getEndpoint();
		List<String> params = new ArrayList<String>();
		
		// The comparison is called on the result of getProtocol, so a null protocol throws
		// NullPointerException.
		if(!ftpEndpoint.getProtocol().equals(FTPProtocol.LOCAL_FILE_SYSTEM))
		{
			if(StringUtils.isEmpty(ftpEndpoint.getHostname()))
				params.add("Hostname");
			if(ftpEndpoint.getPort()<0)
				params.add("Port number");
		}
		
		if(StringUtils.isEmpty(ftpEndpoint.getBaseFolderPath()))
			params.add("Base folder path");
		
		return constructValidationStatus(params);
	}
}
