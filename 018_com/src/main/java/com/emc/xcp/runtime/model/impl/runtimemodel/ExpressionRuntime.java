/*
 * Holds a runtime expression string together with, for each context node, the set of data nodes
 * the expression reads. AspectRuntime calls getDataNodes to decide which attribute changes should
 * trigger an event.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.builder.context.ContextNode;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ExpressionRuntime {
        private final String runtimeExpression;
        private final Map<ContextNode, Set<String>> dataNodesMap;

        public ExpressionRuntime(String runtimeExpression, Map<ContextNode, Set<String>> dataNodesMap) {
            this.runtimeExpression = runtimeExpression;
            this.dataNodesMap = dataNodesMap;
        }

        public String getRuntimeExpression() {
            return runtimeExpression;
        }

        /**
         * A context node with no entry yields an empty set rather than null, so callers can
         * iterate over the result directly.
         */
        public Set<String> getDataNodes(ContextNode contextNode) {
            Set<String> nodeSet = dataNodesMap.get(contextNode);
            if(nodeSet != null) {
                return Collections.unmodifiableSet(nodeSet);
            }
            return Collections.emptySet();
        }

        public Map<ContextNode, Set<String>> getDataNodesMap(){
            return Collections.unmodifiableMap(dataNodesMap);
        }

        /**
         * True when StringUtils judges the expression string to be empty.
         */
        public boolean hasEmptyCondition() {
            return StringUtils.isEmpty(runtimeExpression);
        }
}
