/*
 * Resolves performers from an earlier activity of the running workflow. With no activity
 * configured it returns the current login user; otherwise it finds the activity's index in
 * r_act_name and reads its sequence number. With assign-to-all it queries every work item of that
 * activity in the workflow. Otherwise it returns the current user when the source activity is the
 * one this work item belongs to, or else the activity's last recorded performer.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.performerResolver;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.runtime.engine.workflowRuntime.AbstractRuntimeWorkflowHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PreviousActivityPerfomerResolver {
    public static List<String> getPerformerNames(PreviousActivityPerfomerResolutionConfig dataResolutionConfig, AbstractRuntimeWorkflowHandler runtimeWorkflowHandler) throws DfException {

        IDfWorkflowEx workflow =  runtimeWorkflowHandler.getWorkflow();

        Activity previousAct = dataResolutionConfig.getActivity();

        // When no source activity is configured, the session's login user becomes the performer.
        if(previousAct == null)
        {
            return Arrays.asList(runtimeWorkflowHandler.getSession().getLoginUserName());
        }

        String srcAct = dataResolutionConfig.getActivity().getName();

        // The index found in r_act_name also addresses getActSeqno and r_last_performer; a
        // negative index is treated as not found.
        int srcActPos = workflow.findString("r_act_name", srcAct);

        if(srcActPos >= 0)
        {
            int srcActSeqno = workflow.getActSeqno(srcActPos);

            if(dataResolutionConfig.isAssignToAllPerformers()) {
                return collectAllPerformers(runtimeWorkflowHandler.getSession(), workflow.getObjectId().getId(), srcActSeqno);
            }
            else
            {
                IDfWorkitemEx workitem = runtimeWorkflowHandler.getWorkitem();

                // The work item must exist on this path; the assert fires only when assertions are
                // enabled, and otherwise a null work item fails at the next call.
                assert workitem != null;
                // An equal sequence number means the source activity is the current one, so the
                // user logged in to perform it is chosen.
                if(srcActSeqno == workitem.getActSeqno())
                {
                    return Arrays.asList(runtimeWorkflowHandler.getSession().getLoginUserName());
                }
                else
                {
                    // Otherwise r_last_performer at the activity's index gives the single earlier
                    // performer.
                    return Arrays.asList(workflow.getRepeatingString("r_last_performer",srcActPos));
                }
            }
        }

        // An activity name not found in the workflow yields an immutable empty list.
        return Collections.emptyList();
    }

    /**
     * Queries dmi_workitem for the performer of every work item with the given workflow id and
     * activity sequence number, one entry per row, so a performer holding several items appears
     * once per item; the collection is closed even when reading fails.
     */
    private static List<String> collectAllPerformers(IDfSession session, String workflowId, int actSeqno) throws DfException {

        List<String> performers = new ArrayList<>();

        IDfCollection coll = null;

        try {
            StringBuilder builder = new StringBuilder();

            builder.append("select r_performer_name ")
                    .append("from dmi_workitem ")
                    .append("where ")
                    .append("r_workflow_id = '").append(workflowId).append("' ")
                    .append("and r_act_seqno = ").append(actSeqno)
            ;

            coll = DocbaseUtils.executeQuery(session, builder.toString(), 0);

            while(coll.next())
            {
                performers.add(coll.getString("r_performer_name"));
            }
        }
        finally {
            if(coll != null)
                coll.close();
        }

        return performers;
    }
}
