/*
 * Maps the two predefined performer types, docbase owner and supervisor, to fixed workflow alias
 * names, and returns an empty list for every other type.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.common.PerformerType;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PredefinedPerformerResolver {
    public static List<String> getPerformerNames(PredefinedResolutionConfig dataResolutionConfig) throws DfException{

        if(dataResolutionConfig.getType() == PerformerType.DOCBASE_OWNER)
        {
            return Arrays.asList("dm_workflow_docbase_owner");
        }
        else if(dataResolutionConfig.getType() == PerformerType.SUPERVISOR)
        {
            return Arrays.asList("dm_workflow_supervisor");
        }
        
        // Any other type, including a null type, reaches here and yields an immutable empty list.
        return Collections.emptyList();
    }
}
