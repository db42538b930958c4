package com.emc.xcp.runtime.service;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.List;
import java.util.Map;

/**
 * All the services should implement this interface.
 */
public interface Service {

    /**
     * Process flow will call init method before invoking any activity that uses this service.
     * 
     * @param context
     *            Process execution context which is passed to the service. The
     *            service can later use this context to store it's state.
     */
    public void init(ServiceContext context, ServiceBinding serviceBinding, List<ContextNode> contextNodesForParsingExpression)
            throws ServiceInitializationException;

    /**
     * Process flow uses this method to invoke the service
     * 
     * @param context
     *            Current process execution context
     * @param callerDataProviders
     *            Data providers for activity execution.
     * @throws ServiceInvocationException 
     */
    public void execute(ServiceContext context, List<DataProvider> callerDataProviders) throws ServiceInvocationException;

    /**
     * Process execution engine will call this method to clean up the resources
     * initialized by the service.
     * 
     * @param context
     *            Process execution context which is passed by the caller and
     *            used by the service during initialization.
     */
    public void destroy(ServiceContext context);

    /**
     * Maps each caller context node to the data node names this service's mappings refer to.
     */
    public Map<ContextNode, List<String>> getCallerDataProviderHint();

}
