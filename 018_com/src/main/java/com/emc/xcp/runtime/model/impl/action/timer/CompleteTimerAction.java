/*
 * Completes the workitems of one workflow activity when a timer fires. execute reads the session,
 * workflow and activity sequence number from the service context. It first restarts or resumes the
 * activity depending on its state, then queries every workitem of that activity, loads each as an
 * object and completes those not in runtime state 2. A failure while completing one workitem is
 * logged at debug level and does not stop the rest.
 */
package com.emc.xcp.runtime.model.impl.action.timer;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.service.ServiceContext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CompleteTimerAction implements Action {
    /**
     * The doubled quotes in the pattern yield single quotes around the workflow id. Formatting
     * with id X and sequence number 5 gives r_workflow_id='X' and r_act_seqno=5.
     */
    private static final MessageFormat WORITEM_QUERY = new MessageFormat("select r_object_id, r_runtime_state from dmi_workitem where r_workflow_id=''{0}'' and r_act_seqno={1} enable (FETCH_ALL_RESULTS 0)");

    public Map<ContextNode, List<String>> getDataNodesMap() {
        return Collections.emptyMap();
    }

    public void execute(ServiceContext context, DataProvider... dataProviders) throws Exception {
        DfLogger.debug(this, "Executing Complete Action with context {0}.", null, null);

        IDfSession session = ((IDfSession) context.getContextValue("session"));
        IDfWorkflowEx workflow = (IDfWorkflowEx) context.getContextValue("workflow");
        int actSeqNo = ((Integer) context.getContextValue("act_seq_no"));


        // Activity state 4 leads to restart and state 3 to resume. Any other state, including -1
        // for an unknown sequence number, changes nothing before the workitems are completed.
        if (getActivityState(workflow, actSeqNo) == 4) {
            workflow.restart(actSeqNo);
        } else if (getActivityState(workflow, actSeqNo) == 3) {
            workflow.resume(actSeqNo);
        }

        completeWorkitems(session, workflow.getObjectId(), actSeqNo);

    }

    /**
     * Scans the workflow's activities by index and returns the state of the first one whose
     * sequence number matches. When none matches, it logs an error and returns -1.
     */
    private int getActivityState(IDfWorkflow workflow, int actSeqNo) throws DfException {
        for (int index = 0; index < workflow.getActivityCount(); index++) {
            if (workflow.getActSeqno(index) == actSeqNo) {
                return workflow.getActState(index);
            }
        }
        DfLogger.error(this, "Apparent error in workflow definition - activity sequence number {0} is too high", new String[]{Integer.toString(actSeqNo)}, null);
        return -1;
    }

    private void completeWorkitems(IDfSession session, IDfId workflowId, int actSeqNo) throws DfException {

        List<IDfWorkitemEx> workitems = findAllWorkitems(session, workflowId, actSeqNo);
        for (IDfWorkitemEx workitem : workitems) {
            // Items in runtime state 2 are skipped here, and completeWorkitem checks again because
            // it reads the state anew.
            if (workitem.getRuntimeState() != 2) {
                completeWorkitem(workitem);
            }
        }
    }

    private List<IDfWorkitemEx> findAllWorkitems(IDfSession session, IDfId workflowId, int actSeqNo) throws DfException {
        IDfCollection collection = null;
        List<IDfWorkitemEx> workitems = new ArrayList<IDfWorkitemEx>();
        try {
            // Passes 0 as the last argument to executeQuery. The collection is closed in finally
            // even if loading an object throws.
            collection = DocbaseUtils.executeQuery(session, WORITEM_QUERY.format(new Object[]{workflowId,
                    Integer.valueOf(actSeqNo)}), 0);

            while (collection.next()) {
                workitems.add((IDfWorkitemEx) session.getObject(collection.getId("r_object_id")));
            }
        }
        finally {
            if (collection != null) collection.close();
        }
        return workitems;
    }

    private void completeWorkitem(IDfWorkitem workitem) {
        try {
            if (workitem.getRuntimeState() == 2) {
                return;
            }

            switch (workitem.getRuntimeState()) {
                // State 0 is acquired and then falls through to the break of case 1, so both
                // states reach complete. State 3 is resumed and acquired first, and any other
                // state is logged and left alone.
                case 0:
                    workitem.acquire();
                case 1:
                    break;

                case 3:
                    workitem.resume();
                    workitem.acquire();
                    break;

                default:
                    DfLogger.debug(this, "Attempted to complete workitem [{0}] that was in an inappropriate state [{1}]", new String[]{workitem.getObjectId().toString(), Integer.toString(workitem.getRuntimeState())}, null);
                    return;
            }

            workitem.complete();
        } catch (DfException x) {
            DfLogger.debug(this, "Complete of task upon timer expiry failed", null, x);
        }
    }
}
