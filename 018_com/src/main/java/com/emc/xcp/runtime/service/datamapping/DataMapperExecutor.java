/*
 * Maps values from one set of data providers into another according to a list of mapping rules.
 * The constructor compiles each rule's source expression against the from-context nodes, and an
 * expression built from its target path against the to-context nodes. execute loads all source
 * data into one map and evaluates each compiled source expression with the service context's
 * session. It writes each result into the target provider whose context node name matches the root
 * of the rule's target path. execute changes no fields, so the compiled rules can be reused across
 * calls.
 */
package com.emc.xcp.runtime.service.datamapping;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.common.MappingRule;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.service.ServiceContext;
import com.emc.xcp.runtime.util.ExpressionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMapperExecutor {

    /**
     * Holds only the rules compiled against from-context nodes, and execute walks this list, so
     * with no from-context nodes nothing is mapped.
     */
    private final List<MappingRule> mappingRules = new ArrayList<MappingRule>();
    /**
     * Root node name of each rule's target path, used by execute to pick the target provider.
     */
    private final Map<MappingRule, String> mappingRuleToRootNodeName;
    private final Map<MappingRule, ExpressionRuntime> mappingToRuleRuntimeExprMap;
    private final Map<MappingRule, ExpressionRuntime> mappingFromRuleRuntimeExprMap;

    public DataMapperExecutor(List<MappingRule> mappingRules, List<ContextNode> contextNodesForParsingFromExpression,
        List<ContextNode> contextNodesForParsingToExpression) {
        mappingRuleToRootNodeName = new HashMap<MappingRule, String>();
        mappingToRuleRuntimeExprMap = new HashMap<MappingRule, ExpressionRuntime>();
        mappingFromRuleRuntimeExprMap = new HashMap<MappingRule, ExpressionRuntime>();

        for (MappingRule rule : mappingRules) {
            ContextSelection targetNode = rule.getTargetNode();

            // Parse From Expressions
            if (contextNodesForParsingFromExpression != null && !contextNodesForParsingFromExpression.isEmpty()) {

                // The rule is registered for execution in this same branch, so every executed rule
                // has both a source expression and a root name.
                ExpressionRuntime expressionRuntime =
                    ExpressionConvertor.convert(rule.getExpression(), contextNodesForParsingFromExpression);
                mappingFromRuleRuntimeExprMap.put(rule, expressionRuntime);
                mappingRuleToRootNodeName.put(rule, getRootNodeName(targetNode));
                this.mappingRules.add(rule);

            }

            // Parse To Expressions
            if (contextNodesForParsingToExpression != null && !contextNodesForParsingToExpression.isEmpty()) {

                // The target path is turned into an expression string so it can be compiled like
                // any other expression; these compiled targets are exposed only through
                // getToExpressions and are not read by execute.
                String contextSelectionAsString = ContextSelectionUtils.getContextSelectionAsString(targetNode);
                Expression expression = CommonFactory.eINSTANCE.createExpression();
                expression.setExprStr(contextSelectionAsString);
                ExpressionRuntime toExpressionRuntime =
                    ExpressionConvertor.convert(expression, contextNodesForParsingToExpression);
                mappingToRuleRuntimeExprMap.put(rule, toExpressionRuntime);

            }
        }
    }

    public void execute(ServiceContext serviceContext, List<DataProvider> fromDps, List<DataProvider> to) {

        // Every executed rule's target root name must match the context node name of one of the
        // to-providers.
        Map<String, DataProvider> toRootNodeNameToDataProvidersMap = getRootNodeToDataProvidersMap(to);
        Map<String, Object> dataMap = DataProviderUtils.getDataFromProviders(fromDps.toArray(new DataProvider[fromDps.size()]));

        for (MappingRule rule : mappingRules) {
            // The session is read from the service context under the key "session" and cast to
            // IDfSession.
            Object evalResult =
                ExpressionUtil.getExpressionValue((IDfSession) serviceContext.getContextValue("session"),
                    mappingFromRuleRuntimeExprMap.get(rule), dataMap);
            String rootNodeName = mappingRuleToRootNodeName.get(rule);
            // The result is stored under the full string form of the target path, the same string
            // compiled into the to-expression.
            toRootNodeNameToDataProvidersMap.get(rootNodeName).setData(ContextSelectionUtils.getContextSelectionAsString(rule.getTargetNode()), evalResult);
        }
    }

    // Used to get Expressions 
    public List<ExpressionRuntime> getFromExpressions() {
        // Returns a copy in HashMap order, which need not follow rule order.
        return new ArrayList<ExpressionRuntime>(mappingFromRuleRuntimeExprMap.values());
    }

    public List<ExpressionRuntime> getToExpressions() {
        return new ArrayList<ExpressionRuntime>(mappingToRuleRuntimeExprMap.values());
    }

    private Map<String, DataProvider> getRootNodeToDataProvidersMap(List<DataProvider> to) {
        // Providers without a context node are skipped; if two share a node name, the later one in
        // the list wins.
        Map<String, DataProvider> rootNodeNameToDataProviderMap = new HashMap<String, DataProvider>();
        for (DataProvider provider : to) {
            if (provider.getContextNode() != null) {
                rootNodeNameToDataProviderMap.put(provider.getContextNode().getName(), provider);
            }
        }
        return rootNodeNameToDataProviderMap;
    }

    private String getRootNodeName(ContextSelection targetNode) {
        return ContextSelectionUtils.getName(ContextSelectionUtils.getContextSelectionRoot(targetNode));
    }

}
