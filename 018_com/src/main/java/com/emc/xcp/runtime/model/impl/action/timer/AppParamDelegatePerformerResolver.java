/*
 * Resolves the delegate performer as the string form of an application parameter, read through
 * DocbaseUtils using the stored namespace and parameter name. It uses no data nodes and ignores
 * the data providers.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppParamDelegatePerformerResolver
    implements DelegatePerformerResolver
{
  private String appParamName;
  private String namespace;

  public AppParamDelegatePerformerResolver(String appParamName,
                                           String namespace)
  {
    this.appParamName = appParamName;
    this.namespace = namespace;
  }

  /**
   * The data providers are ignored, so the result depends only on the session and the two values
   * given at construction.
   */
  public String getPerformer(IDfSession session,
                             DataProvider... dataProviders)
      throws DfException
  {
    return getParameterValue(session);
  }

  public String getParameterValue(IDfSession session)
      throws DfException
  {
    // Calls toString on the looked-up value, so the returned text is whatever that object renders.
    return DocbaseUtils.getAppParameterValue(session, namespace, appParamName).toString();
  }

  @Override
  public Map<ContextNode, List<String>> getDataNodeMap()
  {
    return Collections.emptyMap();
  }
}
