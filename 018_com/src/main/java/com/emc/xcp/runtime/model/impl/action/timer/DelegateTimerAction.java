/*
 * Reassigns the workitems of one workflow activity to another performer when a timer fires.
 * execute reads the session, workflow and activity sequence number from the service context and
 * lists the activity's workitems. It resumes the activity if its state is 3, then asks the
 * injected resolver for the performer name. It delegates each workitem that is not in runtime
 * state 2 and not already held by that performer. The data nodes this action reports come from the
 * resolver, so they match whatever the chosen strategy reads.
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
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.service.ServiceContext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DelegateTimerAction implements Action {
    private static final MessageFormat WORITEM_QUERY = new MessageFormat("select r_object_id, r_runtime_state from dmi_workitem where r_workflow_id=''{0}'' and r_act_seqno={1} enable (FETCH_ALL_RESULTS 0)");

    /**
     * Supplies both the performer name and the data nodes this action reports.
     */
    private DelegatePerformerResolver xcpDelegatePerformerResolver;

    public DelegateTimerAction(DelegatePerformerResolver delegatePerformerResolver) throws DfException {
        xcpDelegatePerformerResolver = delegatePerformerResolver;
    }

    public Map<ContextNode, List<String>> getDataNodesMap() {
        return xcpDelegatePerformerResolver.getDataNodeMap();
    }

    public void execute(ServiceContext context, DataProvider... dataProviders) throws Exception {

        DfLogger.debug(this, "Executing Delegate Action with context {0}.", null, null);

        IDfSession session = (IDfSession) context.getContextValue("session");
        IDfWorkflowEx workflow = (IDfWorkflowEx) context.getContextValue("workflow");
        int actSeqNo = (Integer) context.getContextValue("act_seq_no");

        // The workitems are collected before the activity is resumed and before the performer is
        // resolved, so delegation acts on this list.
        List<IDfWorkitemEx> workitems = findAllWorkitems(session, workflow.getObjectId(), actSeqNo);

        if (getActivityState(workflow, actSeqNo) == 3) {
            workflow.resume(actSeqNo);
        }

        // The data providers given to execute go straight to the resolver, which may use them to
        // work out the performer.
        String delegateUser = xcpDelegatePerformerResolver.getPerformer(session, dataProviders);

        DfLogger.debug(this, "Delegating to performer {0} for workflow {1}", new String[] {delegateUser, workflow.getObjectId().getId()} , null);

        delegateWorkitems(delegateUser, workitems);

    }

    private List<IDfWorkitemEx> findAllWorkitems(IDfSession session, IDfId workflowId, int actSeqNo) throws DfException
    {
        IDfCollection collection = null;
        List<IDfWorkitemEx> workitems = new ArrayList<IDfWorkitemEx>();
        try
        {
            // Uses the same query pattern as the completing action. The collection is closed in
            // finally even when loading an object throws.
            collection = DocbaseUtils.executeQuery(session, WORITEM_QUERY.format(new Object[] { workflowId, actSeqNo }), 0);
            while (collection.next())
            {
                workitems.add((IDfWorkitemEx)session.getObject(collection.getId("r_object_id")));
            }
        }
        finally
        {
            if (collection != null) collection.close();
        }
        return workitems;
    }

    /**
     * Returns the state of the first activity with a matching sequence number. When none matches,
     * it logs an error and returns -1.
     */
    private int getActivityState(IDfWorkflow workflow, int actSeqNo) throws DfException
    {
        for (int index = 0; index < workflow.getActivityCount(); index++)
        {
            if (workflow.getActSeqno(index) == actSeqNo)
            {
                return workflow.getActState(index);
            }
        }
        DfLogger.error(this, "Apparent error in workflow definition - activity sequence number [{0}] is too high", new String[] { Integer.toString(actSeqNo) }, null);
        return -1;
    }

    private int delegateWorkitems(String user, List<IDfWorkitemEx> workitems) throws DfException
    {
        int counter = 0;
        for (IDfWorkitemEx workitem : workitems)
        {
            // Compares against the unquoted form of the name, so a quoted performer name still
            // matches the workitem's current performer. The name as given is what gets passed on
            // to delegateTask.
            String tmpUser = DfUtil.fromQuotedString(user);
            if ((workitem.getRuntimeState() != 2) &&
                    (!workitem.getPerformerName().contentEquals(tmpUser)))
            {
                delegateWorkitem(workitem, user);
                counter++;
            }
        }

        // The count covers every workitem handed to delegateWorkitem, including any that it then
        // logs and skips.
        return counter;
    }

    private void delegateWorkitem(IDfWorkitem workitem, String user)
    {
        try
        {
            if (workitem.getRuntimeState() == 2)
            {
                return;
            }

            switch (workitem.getRuntimeState())
            {
                // State 0 is acquired and falls through to case 1's break. State 3 is resumed and
                // then acquired, and other states are logged and not delegated. A DfException from
                // any step is logged at debug level, so one failing workitem does not stop the
                // loop.
                case 0:
                    workitem.acquire();
                case 1:
                    break;

                case 3:
                    workitem.resume();
                    workitem.acquire();
                    break;

                default:
                    DfLogger.debug(this, "Attempted to delegate workitem [{0}] that was in an inappropriate state [{1}]",
                            new String[] { workitem.getObjectId().toString(), Integer.toString(workitem.getRuntimeState()) }, null);
                    return;
            }

            workitem.delegateTask(user);
        }
        catch (DfException x)
        {
            DfLogger.debug(this, "Delegate of incomplete task upon timer expiry failed", null, x);
        }
    }
}
