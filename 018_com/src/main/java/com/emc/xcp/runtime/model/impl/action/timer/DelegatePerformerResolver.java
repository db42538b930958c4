/*
 * Strategy used by the delegating timer action: it supplies the performer name to delegate to,
 * plus the context nodes and names it reads.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.List;
import java.util.Map;

public interface DelegatePerformerResolver
{
  public abstract String getPerformer(IDfSession session, DataProvider...dataProviders) throws DfException;
  public abstract Map<ContextNode, List<String>> getDataNodeMap();
}
