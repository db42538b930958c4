/*
 * Finds the destination activities picked by the performers of an activity. It gathers the chosen
 * output ports, then maps each port to the destination of the matching link in the workflow's
 * process definition. For a sequential manual assignment the ports come from the current work
 * item. Otherwise they come from all work items of this activity instance in the workflow.
 */
package com.emc.xcp.runtime.engine.workflowRuntime.transitionResolver;

import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.AssignmentPolicy;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;

import java.util.ArrayList;
import java.util.List;

public class PerformerChoosenTransitionResolver {

    public static List<String> getDestinationActivities(IDfSession session, IDfWorkitemEx workitem, ActivityRuntime activityRuntime) throws DfException {

        List<String> outputPorts = new ArrayList<>();
        Activity activity = activityRuntime.getActivityModel();
        PerformerConfiguration performerConfiguration = activity.getPerformerConfig();

        // Only a sequential manual assignment reads the ports straight from this work item; every
        // other configuration, non-manual ones included, queries the repository.
        if(performerConfiguration instanceof ManualPerformerConfiguration && ((ManualPerformerConfiguration)performerConfiguration).getPerformerList().getAssignmentPolicy() == AssignmentPolicy.SEQUENTIAL)
        {
            int outputPortCnt = workitem.getOutputPortCount();
            for(int i=0; i<outputPortCnt; i++)
            {
                outputPorts.add(workitem.getOutputPort(i));
            }
        }
        else {
            IDfCollection coll = null;

            try {
                StringBuilder builder = new StringBuilder();

                // Selects the distinct output ports across every work item sharing this workflow
                // id and activity sequence number, so a port chosen by several performers is
                // listed once; the collection is closed even on failure.
                builder.append("select distinct r_output_port ")
                        .append("from dmi_workitem ")
                        .append("where ")
                        .append("r_workflow_id = '").append(workitem.getWorkflowId().getId()).append("' ")
                        .append("and r_act_seqno = ").append(workitem.getActSeqno())
                ;

                coll = DocbaseUtils.executeQuery(session, builder.toString(), 0);

                while (coll.next()) {
                    outputPorts.add(coll.getString("r_output_port"));
                }
            } finally {
                if (coll != null)
                    coll.close();
            }
        }

        // The process definition is loaded through the workflow object so that its links can be
        // read.
        IDfWorkflow workflow = (IDfWorkflow)session.getObject(workitem.getWorkflowId());
        IDfProcess process = (IDfProcess)session.getObject(workflow.getProcessId());

        String srcAct = activityRuntime.getName();

        List<String> retValues = new ArrayList<>();

        // Adds one entry per port in port order; a port with no matching link adds null.
        for(String outputPort: outputPorts) {
            retValues.add(getDestinationAct(process, srcAct, outputPort));
        }

        return retValues;
    }

    /**
     * Scans the process links and returns the destination of the first link whose source activity
     * and source port both match; e.g. source "Review" with port "Approve" yields that link's
     * destination activity. Returns null when no link matches.
     */
    private static String getDestinationAct(IDfProcess process, String srcAct, String srcPort) throws DfException{

        int linkCnt = process.getProcessLinkCount();

        for(int index=0; index < linkCnt; index++)
        {
            if(process.getLinkSrcActivity(index).equals(srcAct)
                    && process.getLinkSrcPort(index).equals(srcPort)
                    )
            {
                return process.getLinkDestActivity(index);
            }
        }

        return null;
    }
}
