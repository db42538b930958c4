package com.seldevia.bps.outbound;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.ServiceDefinition;
import com.seldevia.bps.ServiceInitializationException;

/**
 * An interface all services have to implement if they want to be plugged in to Documentum BPS.
 *
 */
public interface Service 
{

	/**
	 * An operation that will be invoked after creation of the service but before execute() is called.
	 * The ServiceDefinition will contain all parameter information that was configured for this
	 * service
	 * @param serviceDefinition - The persisted activity associated with this service . 
	 * @throws ServiceInitializationException
	 */
	public void init(ServiceDefinition serviceDefinition) throws ServiceInitializationException;

	/**
	 * The actual execution flow of the Web Service implemented goes here. The caller (Delegate)
	 * prepares the Execution Context and passes it to this operation
	 * @param context - Properties for this particular execution related to this service
	 * @return These will be interpreted by the _EXIT paths on the Activity in the Process Definition
	 * @throws Exception
	 */
	int execute(ExecutionContext context) throws Exception;

	/**
	 * An Operation that will be invoked once the service is about to be removed from either
	 * the cache or the Spring Container itself
	 */
	public void destroy();
}
