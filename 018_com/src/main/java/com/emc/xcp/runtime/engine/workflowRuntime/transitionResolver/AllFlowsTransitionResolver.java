/*
 * Lists the names of the target activities of every outgoing sequence flow of an activity, in the
 * order the model returns the flows, so every path is taken. An activity with no outgoing flows
 * gives an empty list.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;

import java.util.ArrayList;
import java.util.List;

public class AllFlowsTransitionResolver {
    public static List<String> getDestinationActivities(ActivityRuntime activityRuntime) throws DfException{
        List<String> retValues = new ArrayList<>();
        List<SequenceFlow> destFlows = activityRuntime.getActivityModel().getDestFlows();
        for (SequenceFlow flow: destFlows) {
            retValues.add(flow.getTo().getName());
        }

        return retValues;
    }
}
