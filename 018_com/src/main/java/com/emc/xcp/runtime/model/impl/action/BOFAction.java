/*
 * Wraps a Service as an Action: the data node hints come straight from the service, and execute
 * runs the service with the given providers passed as a list.
 */
package com.emc.xcp.runtime.model.impl.action;

import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.service.Service;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * BOFAction class. Handles BOF service execution.
 */
public class BOFAction implements Action {
    private Service service;

    public BOFAction(final Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    @Override
    public Map<ContextNode, List<String>> getDataNodesMap() {
        // Returned as the service gives it, without a read-only wrapper.
        return service.getCallerDataProviderHint();
    }

    @Override
    public void execute(final ServiceContext serviceContext, final DataProvider... dataProviders) throws Exception {
        DfLogger.debug(this, "Executing BOF Action with context {0}.", null, null);
        // The context class loader is switched to the service's own loader for the call, so
        // lookups made through it inside the service resolve against the service's classes; the
        // finally block restores the previous loader even when the service throws.
        ClassLoader currentCL = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(service.getClass().getClassLoader());
            DfLogger.debug(this, "Executing service {0}.", new String[] {service.getClass().getSimpleName()}, null);
            service.execute(serviceContext, Arrays.asList(dataProviders));
            DfLogger.debug(this, "Service executed {0}.", new String[] {service.getClass().getSimpleName()}, null);
        } finally {
            Thread.currentThread().setContextClassLoader(currentCL);
        }
    }

}
