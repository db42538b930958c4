/*
 * Collects the performers recorded on the workflow for a target activity by scanning the repeating
 * attributes r_perf_act_name and r_performers, which are read at the same index.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;

import java.util.ArrayList;
import java.util.List;

public class PreviousActivityPerfomerChosenPerformerResolver {
    public static List<String> getPerformerNames(PreviousActivityPerfomerChosenResolutionConfig dataResolutionConfig, IDfWorkflowEx workflow, String targetActName) throws DfException {

        List<String> retValues = new ArrayList<>();

        int count = workflow.getValueCount("r_perf_act_name");

        for(int i=0; i<count; i++)
        {
            // Each index where the name matches adds the performer at that same position, so an
            // activity listed three times yields three names in attribute order; no match returns
            // an empty mutable list.
            if(workflow.getRepeatingString("r_perf_act_name", i).equals(targetActName))
            {
                retValues.add(workflow.getRepeatingString("r_performers", i));
            }
        }

        return retValues;
    }
}
