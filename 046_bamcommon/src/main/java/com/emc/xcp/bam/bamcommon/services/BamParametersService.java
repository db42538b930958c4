package com.emc.xcp.bam.bamcommon.services;

import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

public interface BamParametersService {
	
	/**
	 * Create default application parameters for provided applicationId<br>
	 * @param applicationId - filter parameters for specific application<br>
	 * @return count of created parameters<br>
	 */
	int createDefaultApplicationParameters(Integer applicationId) throws BamRuntimeException;
	
	/**
	 * Get parameter value by namespace and parameter name
	 * <b>Note:</b> applicationId should be set through Context param that should be set by http request 
	 * @param namespace -  namespace of related parameter
	 * @param parameterName - name of requested parameter value
	 */
	Integer getParameterValue(String namespace, String parameterName);
	

	/**
	 * Permission check by a name and a parameter name; what "allowed" means is decided by the
	 * implementation.
	 */
	boolean isAllowed(String name, String parameterName);

	/**
	 * Remove all default parameters for provided appId
	 * @param applicationId
	 */
	int dropDefaultApplicationParameters(Integer applicationId);

	

}
