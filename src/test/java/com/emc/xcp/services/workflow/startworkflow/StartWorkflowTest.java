package com.emc.xcp.services.workflow.startworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;

/**
 * 089's workflow starter on a process of the repository stand-in (its manual initiate activity Intake performed by the
 * administrator, then Approve), asked to start a workflow by a caller that holds no transaction of its own.
 */
public class StartWorkflowTest {

    @Test
    public void aWorkflowStartedOutsideATransactionIsKept() throws Exception {
        // This session has no transaction of its own, so the starter has to open one.
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfPersistentObject intake = session.newObject("dm_activity");
        intake.setString("object_name", "Intake");
        intake.appendString("performer_name", "admin");
        intake.setInt("exec_subtype", 3); // the initiate activity
        intake.save();
        IDfPersistentObject approve = session.newObject("dm_activity");
        approve.setString("object_name", "Approve");
        approve.appendString("performer_name", "admin");
        approve.save();
        IDfPersistentObject process = session.newObject("dm_process");
        process.setString("object_name", "Leave");
        process.setString("system_name", "sw_leave");
        process.appendString("r_act_name", "Intake");
        // Name, type and definition id are appended per activity, so equal indexes describe one
        // activity.
        process.appendInt("r_act_type", 4); // the manual initiate activity
        process.appendId("r_act_def_id", intake.getObjectId());
        process.appendString("r_act_name", "Approve");
        process.appendInt("r_act_type", 1);
        process.appendId("r_act_def_id", approve.getObjectId());
        // The only link runs from Intake to Approve.
        process.appendString("r_link_src_act", "Intake");
        process.appendString("r_link_dest_act", "Approve");
        process.save();

        StartWorkflowImpl starter = new StartWorkflowImpl(process.getObjectId(), session);
        // The configuration from getConfig is passed back unchanged.
        IDfId workflowId = starter.runWorkflow(starter.getConfig());

        // The transaction the starter opened is committed: the workflow stays, running.
        assertFalse(session.isTransactionActive());
        // The workflow is read back after the commit and should point at the process it was
        // started from.
        IDfPersistentObject workflow = session.getObject(workflowId);
        assertEquals(process.getObjectId(), workflow.getId("process_id"));
        assertEquals(1, workflow.getInt("r_runtime_state"));
    }
}
