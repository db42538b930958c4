/*
 * Returns the performer list for an app-parameter assignment: the configured parameter's value
 * wrapped with Arrays.asList, so the resulting list is fixed-size.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;

import java.util.Arrays;
import java.util.List;

public class AppParamPerformerResolver {
    public static List<String> getPerformerNames(AppParamResolutionConfig dataResolutionConfig) throws DfException{
        return Arrays.asList(dataResolutionConfig.getAppParam().getValue());
    }
}
