package com.emc.xcp.services.datasource.rs.inputs;

/**
 * Factory used by Spring Framework to make a service locator proxy.
 * 
 */
public interface IContextVariableResolverFactory {

    /**
     * Get resolver
     * 
     * @return context variable resolver
     */
    IContextVariableResolver getResolver();
}
