/*
 * A Service that adds a free-form service type string and an Endpoint, each with its own getter
 * and setter.
 */
package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.Service;
import com.emc.xcp.model.endpoint.Endpoint;

public interface GenericService extends Service
{
    String getServiceType();

    void setServiceType(String serviceType);
    
    Endpoint getEndPoint();

    void setEndPoint(Endpoint endpoint);
}
