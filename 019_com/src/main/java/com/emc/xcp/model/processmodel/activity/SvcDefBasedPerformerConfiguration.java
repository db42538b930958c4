/*
 * Base for configurations driven by a service: the service definition to use and the binding that
 * connects it. Both the inbound and the outbound service-based configurations extend it.
 */
package com.emc.xcp.model.processmodel.activity;

import com.seldevia.bps.ServiceDefinition;
import com.emc.xcp.model.common.ServiceBinding;

public interface SvcDefBasedPerformerConfiguration extends PerformerConfiguration
{
  ServiceDefinition getServiceDefinition();

  void setServiceDefinition(ServiceDefinition value);

  ServiceBinding getServiceBinding();

  void setServiceBinding(ServiceBinding value);
}
