/*
 * Resolves the delegate performer by evaluating an expression against the session and data
 * providers through CommonUtil, and returns the String.valueOf form of the result.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionDelegatePerformerResolver
    implements DelegatePerformerResolver
{
  private ExpressionRuntime expressionRuntime;

  public ExpressionDelegatePerformerResolver(ExpressionRuntime expressionRuntime)
  {

    this.expressionRuntime = expressionRuntime;
  }

  public String getPerformer(IDfSession session, DataProvider... dataProviders) throws DfException
  {
    Object expressionValue = CommonUtil.getExpressionValue(session, expressionRuntime, dataProviders);
    return  String.valueOf(expressionValue);
  }

  /**
   * Copies the expression's map of context nodes to name sets into a new map of lists, one list
   * per node. A null or empty source gives an empty map, and set iteration order decides the order
   * within each list.
   */
  public Map<ContextNode, List<String>> getDataNodeMap() {
    Map<ContextNode, List<String>> contextNodeListMap = new HashMap<>();
    Map<ContextNode, Set<String>>  dataNodesMap = expressionRuntime.getDataNodesMap();
    if(dataNodesMap != null && !dataNodesMap.isEmpty()){
      for(ContextNode contextNode: dataNodesMap.keySet()){
        contextNodeListMap.put(contextNode, new ArrayList<>(dataNodesMap.get(contextNode)));
      }
    }
    return contextNodeListMap;
  }
}
