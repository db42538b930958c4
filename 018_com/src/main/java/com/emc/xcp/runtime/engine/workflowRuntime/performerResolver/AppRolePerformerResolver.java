/*
 * Builds the performer name for an app role by prefixing the role name with the namespace taken
 * from the role's URN, and returns it as a one-element list.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;

import java.util.Arrays;
import java.util.List;

public class AppRolePerformerResolver {
    public static List<String> getPerformerNames(AppRoleResolutionConfig dataResolutionConfig) throws DfException{
        final String namespace = RuntimeArtifactLocator.getNamespace(dataResolutionConfig.getAppRole().getUrn());
        String appRoleValue = dataResolutionConfig.getAppRole().getName();

        // An empty or null role name is passed through without the prefix, so the list then holds
        // that value; e.g. namespace "ns" and role "approver" give "ns_approver".
        if(!StringUtil.isEmptyOrNull(appRoleValue))
        {
            appRoleValue = namespace + "_" + appRoleValue;
        }

        return Arrays.asList(appRoleValue);
    }
}
