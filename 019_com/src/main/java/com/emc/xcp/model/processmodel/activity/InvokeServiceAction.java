/*
 * Event action that invokes a service through the service binding it holds.
 */
package com.emc.xcp.model.processmodel.activity;

import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.ServiceBinding;

public interface InvokeServiceAction extends EventAction
{

  ServiceBinding getServiceBinding();

  void setServiceBinding(ServiceBinding value);
}
