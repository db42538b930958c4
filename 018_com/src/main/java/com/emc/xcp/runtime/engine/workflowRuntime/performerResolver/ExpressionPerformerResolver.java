/*
 * Resolves performers by evaluating a modeled expression against the running workflow's process
 * data and the application parameters of the process namespace. The expression is converted
 * against both context trees, and a data provider is built for each context node whose referenced
 * names are used. The evaluated value is then turned into a list of names. The workflow handler
 * supplies the session, the process runtime and the execution context used along the way.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.runtime.engine.workflowRuntime.AbstractRuntimeWorkflowHandler;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderFactory;
import com.emc.xcp.runtime.provider.ProcessDataProvider;
import com.emc.xcp.runtime.util.ExpressionUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionPerformerResolver {
    public static List<String> getPerformerNames(ExpressionResolutionConfig dataResolutionConfig, AbstractRuntimeWorkflowHandler runtimeWorkflowHandler) throws DfException {
        IDfSession session = runtimeWorkflowHandler.getSession();
        ProcessRuntime processRuntime = runtimeWorkflowHandler.getProcessRuntime();
        ContextNode processContextNode = processRuntime.getContextNode(session);
        Expression expression = dataResolutionConfig.getExpression();
        String namespace = processRuntime.getNamespace();
        ContextNode appParamContextNode = null;
        try {
            // Any failure while loading the parameter tree is rewrapped as DfException, so callers
            // deal with a single checked exception type.
            appParamContextNode = ModelLocator.getAppParamContextTree(session, namespace);
        } catch (Exception e) {
            throw new DfException(e);
        }
        // Both the process tree and the parameter tree are offered to the converter; its data
        // nodes map is keyed by context node, with the names read from each node.
        List<ContextNode> contextNodes = Arrays.asList(processContextNode, appParamContextNode);
        ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(expression, contextNodes);
        Map<ContextNode, Set<String>> dataNodesMap = expressionRuntime.getDataNodesMap();
        List<DataProvider> dataProviders = new ArrayList<>();
        for (Map.Entry<ContextNode, Set<String>> entry : dataNodesMap.entrySet()) {
            Set<String> nodes = entry.getValue();
            ContextNode contextNode = entry.getKey();
            // Context nodes with no referenced names get no provider.
            if (nodes.isEmpty())
                continue;
            if (contextNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process) {
                // The process provider is built over the process context tree fetched above, not
                // over the map key, and is limited to the referenced names.
                ProcessDataProvider processDataProvider = DataProviderFactory.INSTANCE.createProcessProvider((CompositeNode) processContextNode, runtimeWorkflowHandler.getExecutionContext(), nodes.toArray(new String[0]));
                dataProviders.add(processDataProvider);
            } else {
                // Non-process nodes are served only when named "parameters"; any other node gets
                // no provider, so its values are not supplied to evaluation.
                if (contextNode.getName().equals("parameters")) {
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE.createAppParameterDataProvider(session, (CompositeNode) contextNode, nodes.toArray(new String[0]));
                    dataProviders.add(dataTypeDataProvider);
                }
            }
        }
        Object retObject = ExpressionUtil.getExpressionValue(session, expressionRuntime, dataProviders.toArray(new DataProvider[]{}));
        // A null result means no performers and gives an immutable empty list.
        if (retObject == null) {
            return Collections.emptyList();
        } else {
            // An ArrayList result is returned unchanged as the list of names; any other non-null
            // result is cast to String and becomes a one-element list, e.g. "user1" gives [user1].
            if (retObject instanceof ArrayList) {
                return ((List<String>) retObject);
            } else {
                return Arrays.asList((String) retObject);
            }
        }
    }
}
