/*
 * Turns an alias-set resolution config into a performer list by building an alias reference from
 * the alias set's namespace, the set's name and the alias name, then asking the session to resolve
 * it. A server error or a null result both fall back to the workflow supervisor, so callers always
 * get a one-element list.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.model.aliasset.AliasSet;
import com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;

import java.util.Arrays;
import java.util.List;

public class AliasSetPerformerResolver {

    public static List<String> getPerformerNames(IDfSession session,
                                                 AliasSetResolutionConfig dataResolutionConfig)
            throws DfException {

        AliasSet aliasSet = dataResolutionConfig.getAliasSet();
        String aliasName = dataResolutionConfig.getAliasName();
        String aliasSetName = RuntimeArtifactLocator.getNamespace(aliasSet.getUrn()) + "_" + aliasSet.getName();
        String performerAlias = "%" + aliasSetName + "." + aliasName;
        String performerName = null;
        try {
            performerName = session.resolveAlias(null, performerAlias);
        } catch (DfException ex) {
            // The exception is logged and not rethrown, so performerName stays null and the
            // supervisor fallback below handles it.
            DfLogger.warn(AliasSetPerformerResolver.class, "A server error occurred while resolving performer alias {0}", new String[]{performerAlias}, ex);
        }
        if (performerName == null) {
            DfLogger.warn(AliasSetPerformerResolver.class, "An error was encountered in a workflow while resolving performer alias {0}. The task has been assigned to Workflow Supervisor.", new String[]{performerAlias}, null);
            return Arrays.asList(WORKFLOW_SUPERVISOR);
        }

        return Arrays.asList(performerName);
    }

    /**
     * Performer name used when the alias cannot be resolved.
     */
    private static final String WORKFLOW_SUPERVISOR = "dm_workflow_supervisor";
}
