/*
 * Template that fixes the lifecycle of a service and leaves the specifics to subclasses. init
 * calls initService and then builds an input and an output DataMapperExecutor, each only when its
 * rule list is non-empty. execute gets a request provider and maps caller data into it, then
 * invokes the service. When an output mapper exists, it also maps the response into the caller
 * providers and saves each Saveable one. It then calls postInvokeService. init must run before
 * execute or getCallerDataProviderHint, because both read the mappers that init sets.
 */
package com.emc.xcp.runtime.service;

import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.model.common.ServiceBinding;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.Saveable;
import com.emc.xcp.runtime.service.datamapping.DataMapperExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All the services should extend this class.
 */
public abstract class AbstractService implements Service {

    /**
     * Null when the binding has no input rules, in which case execute skips input mapping.
     */
    protected DataMapperExecutor inputDataMapper;

    protected DataMapperExecutor outputDataMapper;

    private ServiceBinding serviceBinding;

    @Override
    public final void init(ServiceContext context, ServiceBinding serviceBinding, List<ContextNode> contextNodesForParsingExpression) throws ServiceInitializationException {

        this.serviceBinding = serviceBinding;
        // Initialize the service
        initService(context, serviceBinding, contextNodesForParsingExpression);

        // Get the input data mapper
        if (!serviceBinding.getInputMappingRules().isEmpty()) {
            // The input mapper reads from the caller's context nodes and writes into the service's
            // context nodes.
            inputDataMapper = getInputDataMapperExecutor(serviceBinding.getInputMappingRules(), contextNodesForParsingExpression);
        }

        if (!serviceBinding.getOutputMappingRules().isEmpty()) {
            // The output mapper uses the same two node lists in reverse order: service nodes are
            // the source and caller nodes the target.
            outputDataMapper = getOutputDataMapperExecutor(serviceBinding.getOutputMappingRules(), contextNodesForParsingExpression);
        }
    }

    protected abstract List<ContextNode> getServiceContextNodesForOutputMapping();

    protected abstract void initService(ServiceContext context, ServiceBinding serviceBinding, List<ContextNode> contextNodesForParsingExpression)
            throws ServiceInitializationException;

    @Override
    public final void execute(ServiceContext context, List<DataProvider> callerDataProviders) throws ServiceInvocationException {

        // The request provider is fetched even without an input mapper, because invokeService
        // always receives it.
        DataProvider toInputServiceDataProvider = getServiceRequestDataProvider(context, callerDataProviders);
        // 1.Execute the input data mapper and populate the service data
        DfLogger.debug(this, "Executing input data mapping ", null, null);
        if (inputDataMapper != null) {
            inputDataMapper.execute(context, callerDataProviders, Arrays.asList(toInputServiceDataProvider));
        }

        DfLogger.debug(this, "Invoking service", null, null);
        // 2. Invoke the service
        invokeService(context, toInputServiceDataProvider);

        DataProvider fromOutputServiceDataProvider = null;

        // 3. Execute the output data mappers
        if (outputDataMapper != null) {
            // The response provider is requested only when an output mapper exists; otherwise
            // postInvokeService receives null for it.
            fromOutputServiceDataProvider = getServiceResponseDataProvider(context, callerDataProviders);
            DfLogger.debug(this, "Executing output data mapping ", null, null);
            outputDataMapper.execute(context, Arrays.asList(fromOutputServiceDataProvider), callerDataProviders);

            // Caller providers are saved only after output mapping, so a service without output
            // rules saves nothing here.
            for (DataProvider dataProvider : callerDataProviders) {
                if (dataProvider instanceof Saveable) {
                    ((Saveable) dataProvider).saveChanges();
                }
            }
        }

        // 4. Post invoking process data mappers etc
        postInvokeService(context, toInputServiceDataProvider, fromOutputServiceDataProvider);
    }

    @Override
    public void destroy(ServiceContext context) {

    }

    protected abstract DataProvider getServiceRequestDataProvider(ServiceContext context, List<DataProvider> callerDataProviders);

    protected abstract void invokeService(ServiceContext context, DataProvider toInputServiceDataProvider) throws ServiceInvocationException;

    protected abstract DataProvider getServiceResponseDataProvider(ServiceContext context, List<DataProvider> callerDataProviders);

    protected abstract void postInvokeService(ServiceContext context, DataProvider toInputServiceDataProvider, DataProvider fromOutputServiceDataProvider);

    private DataMapperExecutor getInputDataMapperExecutor(List<MappingRule> mappingRules, List<ContextNode> contextNodesForParsingExpression) {
        return new DataMapperExecutor(mappingRules, contextNodesForParsingExpression, getServiceContextNodesForOutputMapping());
    }

    private DataMapperExecutor getOutputDataMapperExecutor(List<MappingRule> mappingRules, List<ContextNode> contextNodesForParsingExpression) {
        return new DataMapperExecutor(mappingRules, getServiceContextNodesForOutputMapping(), contextNodesForParsingExpression);
    }

    /**
     * Collects the data node names referenced by the input mapper's from-expressions and the
     * output mapper's to-expressions, keyed by context node. For example, input nodes {a, b} and
     * output nodes {b} under node N give N -> [a, b, b] in some order.
     */
    public Map<ContextNode, List<String>> getCallerDataProviderHint() {
        Map<ContextNode, List<String>> callerDataProviderHints = new HashMap<ContextNode, List<String>>();
        if (inputDataMapper != null) {
            populateContextNodeToExpressionMap(callerDataProviderHints, inputDataMapper.getFromExpressions());
        }
        if (outputDataMapper != null) {
            populateContextNodeToExpressionMap(callerDataProviderHints, outputDataMapper.getToExpressions());
        }
        return callerDataProviderHints;
    }

    /**
     * Merges into the given map. A list is created the first time a context node has a non-empty
     * set, and names from later expressions are appended, duplicates kept. Null or empty maps and
     * sets add nothing.
     */
    public void populateContextNodeToExpressionMap(Map<ContextNode, List<String>> contextNodeToExpressionsMap, List<ExpressionRuntime> expressionsRuntime) {
        for (ExpressionRuntime expressionRuntime : expressionsRuntime) {
            Map<ContextNode, Set<String>> nodesMap = expressionRuntime.getDataNodesMap();
            if (nodesMap != null && !nodesMap.isEmpty()) {
                for (ContextNode contextNode : nodesMap.keySet()) {
                    Set<String> nodes = nodesMap.get(contextNode);
                    if (nodes != null && !nodes.isEmpty()) {
                        if (!contextNodeToExpressionsMap.containsKey(contextNode)) {
                            contextNodeToExpressionsMap.put(contextNode, new ArrayList<String>());
                        }
                        contextNodeToExpressionsMap.get(contextNode).addAll(nodes);
                    }
                }
            }
        }
    }
}
