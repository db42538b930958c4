/*
 * Picks the resolver for an activity's transition by its type and returns the destination names
 * that resolver finds. The conditional resolver receives the handler's execution context, the
 * performer-chosen resolver receives its work item, and the all-flows resolver needs only the
 * activity model. Types are tested in a fixed order, and a null or unrecognised transition yields
 * an empty list.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.ConditionalTransition;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver.AllFlowsTransitionResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver.ConditionalTransitionResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver.PerformerChoosenTransitionResolver;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;

import java.util.Collections;
import java.util.List;

public class TransitionHandler {

	public static List<String> getDestinationActivities(
			AbstractRuntimeWorkflowHandler workflowHandler,
			ActivityRuntime activityRuntime) throws DfException {
		IDfSession session = workflowHandler.getSession();

		Activity activity = activityRuntime.getActivityModel();
		Transition transition = activity.getTransition();

		if ((transition instanceof ConditionalTransition)) {
			// Only this branch asks for the handler's execution context, which some handlers build
			// lazily on first request.
			return ConditionalTransitionResolver.getDestinationActivities(
					session, workflowHandler.getExecutionContext(),
					activityRuntime);
		}
		if ((transition instanceof AllFlowsTransition)) {
			return AllFlowsTransitionResolver
					.getDestinationActivities(activityRuntime);
		}
		if (((Object) transition instanceof PerformerChoosenTransition)) {
			return PerformerChoosenTransitionResolver
					.getDestinationActivities(session,
							workflowHandler.getWorkitem(), activityRuntime);
		}
		// instanceof is false for null, so an activity without a transition lands here with no
		// destinations.
		return Collections.emptyList();
	}
}
