/*
 * Resolves the delegate performer to the fixed name given at construction, ignoring the session
 * and data providers, and reports no data nodes.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PredefinedDelegatePerformerResolver
    implements DelegatePerformerResolver {
    /**
     * The field is package-visible and not final, so code in this package can change the name
     * after construction.
     */
    String performerName;

    public PredefinedDelegatePerformerResolver(String performerName) {
        this.performerName = performerName;
    }

    public String getPerformer(IDfSession session, DataProvider... dataProviders) throws DfException {
        return performerName;
    }

    public Map<ContextNode, List<String>> getDataNodeMap() {
        return Collections.emptyMap();
    }
}
