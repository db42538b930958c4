package com.emc.xcp.tasklist.impl;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Before;
import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;

/**
 * Starts a workflow of process app_loan (its one activity, Review, performed by the administrator) and asks the REST
 * services for the process's instances and for the task-list queries my_tasks and retired_tasks (the test's type
 * definitions in types/dml), as the administrator.
 */
public class WorkListsWebTest extends RestWebStart {
    /**
     * Set anew for every test, since each test starts its own workflow.
     */
    private String workflowId;

    @Before
    public void startWorkflow() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfPersistentObject review = session.newObject("dm_activity");
        review.setString("object_name", "Review");
        review.setInt("exec_subtype", 3); // the process's initiate activity
        review.appendString("performer_name", "admin");
        review.save();
        IDfPersistentObject process = session.newObject("dm_process");
        process.setString("object_name", "Loan");
        process.setString("system_name", "app_loan"); // <namespace>_<name>
        process.appendString("r_act_name", "Review");
        // Review is the only activity, so the process has no links.
        process.appendId("r_act_def_id", review.getObjectId());
        process.save();
        // Runs before each test, so every test sees a live workflow and its Review item.
        workflowId = session.newWorkflowBuilder(process.getObjectId()).runWorkflow().getId();
    }

    @Test
    public void theProcessInstanceListHasTheWorkflow() throws Exception {
        // The instance id is its URL under the process's system name, ending in the workflow id.
        mvc.perform(asAdmin(get("/xcp/processes/app_loan"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"id\":\"/xcp/processes/app_loan/" + workflowId + "\"")));
    }

    @Test
    public void theTaskListHasTheWorkItem() throws Exception {
        // With inline set, the test expects the task's column values in the body.
        mvc.perform(asAdmin(get("/xcp/tasklist-queries/my_tasks")).param("inline", "true")).andExpect(status().isOk())
                .andExpect(content().string(allOf(containsString("\"task_name\":\"Review\""),
                        containsString("\"process_name\":\"Loan\""))));
    }

    /** The query retired_tasks is limited to process app_retired, which the repository does not hold: no task is listed. */
    @Test
    public void aTaskListOfAProcessThatIsNotThereHasNoTask() throws Exception {
        // The query exists even though its process does not, so the answer is 200 with an empty
        // entries array.
        mvc.perform(asAdmin(get("/xcp/tasklist-queries/retired_tasks")).param("inline", "true")).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"entries\":[]")));
    }
}
