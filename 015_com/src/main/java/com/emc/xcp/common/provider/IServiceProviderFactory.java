/*
 * Hands out IServiceProvider objects by name through one shared factory, built as a
 * ServiceProviderExtensionPoint.
 */
package com.emc.xcp.common.provider;

import internal.com.emc.xcp.common.provider.ServiceProviderExtensionPoint;

public interface IServiceProviderFactory {
   public static final IServiceProviderFactory INSTANCE = new ServiceProviderExtensionPoint();
   
   
   IServiceProvider getServiceProvider(String serviceProviderName);
}
