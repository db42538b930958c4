/*
 * Wraps a modeled service binding in a BOFAction backed by a service module loaded by name through
 * the repository session. The module is created and given a context holding the session. It is
 * then initialized with the binding and the context nodes used to parse its expressions. Under the
 * debugger engine, bindings to the stateless invoke module yield no service and therefore no
 * action.
 */
package com.emc.xcp.runtime.model.impl.convertor.action;

import com.seldevia.bps.ServiceDefinitionConfigError;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.runtime.engine.ProcessEngineGlobalDataHolder;
import com.emc.xcp.runtime.model.impl.action.BOFAction;
import com.emc.xcp.runtime.service.Service;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.List;

/**
 * Converter for BOFAction that invokes service module to perform the action.
 */
public class ServiceConverter {

    // Do not execute process that has these runtime modules in Process Debugging Mode
    private static final String INVOKE_STATELESS_PROCESS_RUNTIME_MODULE = "SyncInvokeService";

    public static BOFAction convert(final IDfSession session,
                                    final ServiceBinding serviceBinding,
                                    final List<ContextNode> contextNodesForParsingExpression)
            throws Exception {
        Service service = createInvokeProcessService(session, serviceBinding, contextNodesForParsingExpression);
        // A null service comes only from the debugger skip, because createServiceModule either
        // returns a Service or throws. In that case no action is created.
        return (service != null ? new BOFAction(service) : null);
    }

    private static boolean skipCreateInvokeProcessServiceForDebugger(ServiceBinding svcBinding) {
        // Both conditions must hold: a non-debugger engine always builds the service, and the
        // debugger skips only bindings whose runtime module name equals SyncInvokeService.
        return
                ((ProcessEngineGlobalDataHolder.getInstance().getProcessEngineType() == ProcessEngineGlobalDataHolder.ProcessEngineType.DEBUGGER)
                        && (svcBinding.getService().getRuntimeModuleName().equals(INVOKE_STATELESS_PROCESS_RUNTIME_MODULE)));
    }

    @SuppressWarnings("deprecation")
    private static Service createInvokeProcessService(final IDfSession session,
                                                      final ServiceBinding svcBinding,
                                                      final List<ContextNode> contextNodesForParsingExpression) throws Exception {

        if (skipCreateInvokeProcessServiceForDebugger(svcBinding)) {
            DfLogger.debug(ServiceConverter.class, "Skipping business event action to invoke stateless process ", null, null);
            return null;
        }

        Service runtimeService = createServiceModule(session, svcBinding.getService().getRuntimeModuleName());
        ServiceContext serviceContext = new ServiceContext();
        serviceContext.putContext("session", session);
        // During init, the module's class loader is made the thread context loader, so code in
        // init that uses the context loader resolves against the module. The finally block
        // restores the previous loader even if init throws, leaving the calling thread as it was.
        ClassLoader currentCL = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(runtimeService.getClass().getClassLoader());
            runtimeService.init(serviceContext, svcBinding, contextNodesForParsingExpression);
        } finally {
            Thread.currentThread().setContextClassLoader(currentCL);
        }
        return runtimeService;
    }

    private static Service createServiceModule(final IDfSession session, final String runtimeModuleName)
            throws ServiceDefinitionConfigError, DfException {
        Object module = DocbaseUtils.newModule(session, runtimeModuleName);
        // A loaded object that does not implement Service is rejected with a configuration error
        // naming its class, instead of failing later with a ClassCastException.
        if (module instanceof Service) {
            return (Service)module;
        } else {
            throw new ServiceDefinitionConfigError("Service implementation class does not implement com.seldevia.bps.outbound.Service interface: " + module.getClass().getName());
        }
    }
}
