/*
 * Chooses the destinations of an activity with a conditional transition. It tests the condition
 * statements in list order and returns the destinations of the first one that evaluates true. For
 * each condition, data providers are built only for the context nodes its expression reads.
 * Process nodes are served from the process context tree and the execution context, and a node
 * named "parameters" is served from application parameters. If no condition holds, no destination
 * is chosen.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionStatementRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionalTransitionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderFactory;
import com.emc.xcp.runtime.provider.ProcessDataProvider;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConditionalTransitionResolver {

    public static List<String> getDestinationActivities(IDfSession session, ExecutionContext executionContext, ActivityRuntime activityRuntime) throws DfException {

        // The cast requires the activity's transition to be conditional; any other transition type
        // throws ClassCastException.
        ConditionalTransitionRuntime conditionalTransitionRuntime = (ConditionalTransitionRuntime)activityRuntime.getTransition();
        List<ConditionStatementRuntime> transitionConditions = conditionalTransitionRuntime.getTransitionConditions();
        // Checking Conditions and Choosing output port
        ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
        // The process context tree is fetched once and shared by the process provider of every
        // condition.
        ContextNode processContextNode = processRuntime.getContextNode(session);

        // The first match wins, so an earlier condition shadows later ones that also hold; e.g.
        // with A false, B true and C true, only B's destinations are returned.
        for (ConditionStatementRuntime conditionStatement : transitionConditions) {
            ExpressionRuntime expressionRuntime = conditionStatement.getExpressionRuntime();
            Map<ContextNode, Set<String>> dataNodesMap = expressionRuntime.getDataNodesMap();
            List<DataProvider> dataProviders = new ArrayList<>();
            for (Map.Entry<ContextNode, Set<String>> entry : dataNodesMap.entrySet()) {
                Set<String> nodes = entry.getValue();
                ContextNode contextNode = entry.getKey();
                // Nodes from which the expression references no names get no provider.
                if (nodes.isEmpty())
                    continue;
                if (contextNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process) {
                    // The provider is built over the process context tree, not over the map key,
                    // and is restricted to the referenced names.
                    ProcessDataProvider processDataProvider = DataProviderFactory.INSTANCE.createProcessProvider((CompositeNode) processContextNode, executionContext, nodes.toArray(new String[0]));
                    dataProviders.add(processDataProvider);
                } else {
                    // Non-process nodes are served only when named "parameters"; other nodes get
                    // no provider.
                    if (contextNode.getName().equals("parameters")) {
                        DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE.createAppParameterDataProvider(session, (CompositeNode) contextNode, nodes.toArray(new String[0]));
                        dataProviders.add(dataTypeDataProvider);
                    }
                }
            }
            boolean retValue = false;

            // Any evaluation failure, checked or runtime, is rewrapped as DfException and ends the
            // loop before the remaining conditions are tried.
            try {
                retValue = CommonUtil.evaluateExpression(session, expressionRuntime, dataProviders.toArray(new DataProvider[]{}));
            }
            catch (Exception e)
            {
                throw new DfException(e);
            }

            if(retValue)
            {
                return conditionStatement.getDestinationActivities();
            }
        }

        // When no condition is true, the result is an immutable empty list, so no destination is
        // chosen here.
        return Collections.emptyList();
    }
}
