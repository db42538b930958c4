package com.emc.xcp.services.task.rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfId;

/**
 * The task actions through the app dispatcher on a workflow started in the repository stand-in: the first task is
 * held and unheld, acquired and repeated by two other users, whose completions start the next activity; its task is
 * acquired and delegated to another user.
 */
public class TaskActionsWebTest extends AppWebStart {

    private static MockHttpServletRequestBuilder task(String id, String action, String body) {
        return put("/xcp/app/application/tasks/" + id + "/" + action).contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0").contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private static String[] task(IDfSession session, String workflow, String activity) throws Exception {
        IDfCollection rows = new DfQuery("select r_object_id, name from dmi_queue_item where router_id = '" + workflow
                + "' and task_name = '" + activity + "' and delete_flag = false").execute(session, DfQuery.DF_READ_QUERY);
        String[] task = rows.next() ? new String[] {rows.getString("r_object_id"), rows.getString("name")} : new String[2];
        rows.close();
        return task;
    }

    /** A workflow started on a process whose activity Review leads to Approve; users bob and carol exist. */
    private static String workflow(IDfSession session) throws Exception {
        for (String user : new String[] {"bob", "carol"}) {
            if (session.getUser(user) == null) {
                IDfPersistentObject u = (IDfPersistentObject) session.newObject("dm_user");
                u.setString("user_name", user);
                u.save();
            }
        }
        IDfPersistentObject process = (IDfPersistentObject) session.newObject("dm_process");
        for (String name : new String[] {"Review", "Approve"}) {
            IDfPersistentObject activity = (IDfPersistentObject) session.newObject("dm_activity");
            activity.setString("object_name", name);
            activity.setInt("performer_flag", 1);
            activity.save();
            process.appendString("r_act_name", name);
            process.appendId("r_act_def_id", activity.getObjectId());
        }
        process.appendString("r_link_src_act", "Review");
        process.appendString("r_link_dest_act", "Approve");
        process.save();
        IDfWorkflow workflow = (IDfWorkflow) session.newObject("dm_workflow");
        workflow.setProcessId(process.getObjectId());
        workflow.execute();
        return workflow.getObjectId().getId();
    }

    @Test
    public void holdsRepeatsCompletesAndDelegates() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        String wf = workflow(session);

        // a held task's work item is held (state 4); unheld, it is dormant again
        String review = task(session, wf, "Review")[0];
        mvc.perform(task(review, "hold", "{}")).andExpect(status().isOk());
        IDfPersistentObject item = (IDfPersistentObject) session.getObject(new DfId(review));
        IDfWorkitem workitem = (IDfWorkitem) session.getObject(item.getId("item_id"));
        assertEquals(4, workitem.getRuntimeState());
        mvc.perform(task(review, "unhold", "{}")).andExpect(status().isOk());
        workitem.fetch(null);
        assertEquals(0, workitem.getRuntimeState());

        // repeated by carol and bob, the task is in their inboxes; the next activity starts once both completed it
        mvc.perform(task(review, "acquire", "{}")).andExpect(status().isOk());
        mvc.perform(task(review, "repeat", "{\"userName\":[\"carol\",\"bob\"]}")).andExpect(status().isOk());
        for (String repeater : new String[] {"carol", "bob"}) {
            assertNull(task(session, wf, "Approve")[0]);
            String[] next = task(session, wf, "Review");
            assertEquals(repeater, next[1]);
            mvc.perform(task(next[0], "acquire", "{}")).andExpect(status().isOk());
            mvc.perform(task(next[0], "complete", "{}")).andExpect(status().isOk());
        }
        String[] approve = task(session, wf, "Approve");
        assertEquals("admin", approve[1]);
        mvc.perform(task(approve[0], "acquire", "{}")).andExpect(status().isOk());
        mvc.perform(task(approve[0], "delegate", "{\"userName\":\"bob\"}")).andExpect(status().isOk());
        assertEquals("bob", task(session, wf, "Approve")[1]);
        sessions.release(session);
    }
}
