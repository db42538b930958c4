/*
 * Tests the task endpoints by building processes and workflows directly in the repository with an
 * admin session, then sending task actions over HTTP and checking the queue items and work items
 * that result. start makes a process of chained activities that all share one performer and runs a
 * workflow of it. task with a session finds the live queue item of an activity together with its
 * name, and the other task overloads send PUT actions as a chosen login. A queue item exists only
 * once the workflow reaches its activity, so each lookup follows the action that creates the item.
 */
package com.emc.xcp.services.task.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifact.appparameter.AppParameterConstants;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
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
 * acquired and delegated to another user. A role's task is acquired by a member only. A task of a work queue is
 * moved to another work queue. The next task of a work queue is pulled, named by the deployed application's process
 * model.
 */
public class TaskActionsWebTest extends AppWebStart {

    /**
     * A new folder for each test, holding the design-time project of the get-next-task test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sends the action as the administrator login; the four-argument form lets a test act as
     * another user.
     */
    private static MockHttpServletRequestBuilder task(String id, String action, String body) {
        return task(id, action, body, "admin:secret");
    }

    /**
     * Sends a PUT to tasks, then the id, then the action, with a JSON body; login must be given as
     * user:password, which is Base64-encoded into the Basic header.
     */
    private static MockHttpServletRequestBuilder task(String id, String action, String body, String login) {
        return put("/xcp/app/application/tasks/" + id + "/" + action).contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes()))
                .contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /**
     * Finds the queue item of the workflow's activity that is not deleted, by router_id and
     * task_name, and returns its object id and its name, which the tests compare with user, role
     * and queue names. Only the first row is read. With no row it returns two nulls, so element 0
     * is null while the activity has not been reached.
     */
    private static String[] task(IDfSession session, String workflow, String activity) throws Exception {
        IDfCollection rows = new DfQuery("select r_object_id, name from dmi_queue_item where router_id = '" + workflow
                + "' and task_name = '" + activity + "' and delete_flag = false").execute(session, DfQuery.DF_READ_QUERY);
        String[] task = rows.next() ? new String[] {rows.getString("r_object_id"), rows.getString("name")} : new String[2];
        rows.close();
        return task;
    }

    /** Starts a workflow of a new process whose activities, one after the other, the performer performs. */
    private static String start(IDfSession session, String performer, String... activities) throws Exception {
        // Each activity is saved first so its id can be appended; r_act_name and r_act_def_id grow
        // together, so index i in one matches index i in the other.
        IDfPersistentObject process = session.newObject("dm_process");
        for (int i = 0; i < activities.length; i++) {
            IDfPersistentObject activity = session.newObject("dm_activity");
            activity.setString("object_name", activities[i]);
            activity.setInt("performer_flag", 1);
            activity.appendString("performer_name", performer);
            activity.save();
            process.appendString("r_act_name", activities[i]);
            process.appendId("r_act_def_id", activity.getObjectId());
            // From the second activity on, a link runs from the previous one to it; activities A,
            // B and C give the links A to B and B to C.
            if (i > 0) {
                process.appendString("r_link_src_act", activities[i - 1]);
                process.appendString("r_link_dest_act", activities[i]);
            }
        }
        process.save();
        IDfWorkflow workflow = (IDfWorkflow) session.newObject("dm_workflow");
        workflow.setProcessId(process.getObjectId());
        // Running the workflow makes the first activity's queue item, which callers look up right
        // after this returns.
        workflow.execute();
        return workflow.getObjectId().getId();
    }

    @Test
    public void holdsRepeatsCompletesAndDelegates() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        for (String user : new String[] {"bob", "carol"}) {
            // A user is created only if missing, so the test also runs against a repository where
            // the user already exists.
            if (session.getUser(user) == null) {
                IDfPersistentObject u = session.newObject("dm_user");
                u.setString("user_name", user);
                u.save();
            }
        }
        String wf = start(session, "admin", "Review", "Approve");

        // a held task's work item is held (state 4); unheld, it is dormant again
        String review = task(session, wf, "Review")[0];
        // The hold is checked on the work item behind the queue item, found through its item_id,
        // and the work item is reloaded after unhold.
        mvc.perform(task(review, "hold", "{}")).andExpect(status().isOk());
        IDfPersistentObject item = session.getObject(new DfId(review));
        IDfWorkitem workitem = (IDfWorkitem) session.getObject(item.getId("item_id"));
        assertEquals(4, workitem.getRuntimeState());
        mvc.perform(task(review, "unhold", "{}")).andExpect(status().isOk());
        workitem.fetch(null);
        assertEquals(0, workitem.getRuntimeState());

        // repeated by carol and bob, the task is in their inboxes; the next activity starts once both completed it
        mvc.perform(task(review, "acquire", "{}")).andExpect(status().isOk());
        // repeat takes a list of user names. In each round below, Approve must still have no queue
        // item, and the first live Review item must belong to the current repeater.
        mvc.perform(task(review, "repeat", "{\"userName\":[\"carol\",\"bob\"]}")).andExpect(status().isOk());
        for (String repeater : new String[] {"carol", "bob"}) {
            assertNull(task(session, wf, "Approve")[0]);
            String[] next = task(session, wf, "Review");
            assertEquals(repeater, next[1]);
            mvc.perform(task(next[0], "acquire", "{}")).andExpect(status().isOk());
            mvc.perform(task(next[0], "complete", "{}")).andExpect(status().isOk());
        }
        // After both repeats are completed, the Approve item exists and is for admin, the
        // performer start gave every activity.
        String[] approve = task(session, wf, "Approve");
        assertEquals("admin", approve[1]);
        mvc.perform(task(approve[0], "acquire", "{}")).andExpect(status().isOk());
        // Delegating the acquired item reassigns it, so the Approve item's name becomes the
        // delegate's.
        mvc.perform(task(approve[0], "delegate", "{\"userName\":\"bob\"}")).andExpect(status().isOk());
        assertEquals("bob", task(session, wf, "Approve")[1]);
        sessions.release(session);
    }

    /** A role's task acquired by a member becomes the member's, who completes it; a non-member is refused. */
    @Test
    public void aRoleTaskIsAcquiredByAMemberOnly() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        for (String user : new String[] {"dora", "eve"}) {
            // The users get passwords because the requests below log in as them.
            created(session, "create dm_user object set user_name = '" + user + "', set user_password = 'pw'");
        }
        // A group of class role with a single member; the process performer is this group's name,
        // so the Approve item is addressed to the role rather than to a user.
        created(session, "create dm_group object set group_name = 'loan_approver', set group_class = 'role', "
                + "append users_names = 'dora'");
        String wf = start(session, "loan_approver", "Approve", "Finish");
        String approve = task(session, wf, "Approve")[0];

        // The non-member's acquire answers 500 with the access error in the body; the member's
        // acquire then succeeds and the item's name becomes that member.
        mvc.perform(task(approve, "acquire", "{}", "eve:pw")).andExpect(status().isInternalServerError())
                .andExpect(content().string(containsString("DM_WORKFLOW_E_NO_ACCESS")));
        mvc.perform(task(approve, "acquire", "{}", "dora:pw")).andExpect(status().isOk());
        assertEquals("dora", task(session, wf, "Approve")[1]);
        mvc.perform(task(approve, "complete", "{}", "dora:pw")).andExpect(status().isOk());
        // After completion, the next activity's item is again addressed to the role.
        assertEquals("loan_approver", task(session, wf, "Finish")[1]);
        sessions.release(session);
    }

    @Test
    public void movesAQueueTaskToAnotherWorkQueue() throws Exception {
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        // start names the first of these queues as performer, so the Triage item is for claims.
        for (String queue : new String[] {"claims", "fraud"}) {
            IDfPersistentObject wq = session.newObject("dmc_workqueue");
            wq.setString("wq_name", queue);
            wq.save();
        }
        // Before the move, admin is made a member of a role group named queue_admin.
        IDfPersistentObject admins = session.newObject("dm_group");
        admins.setString("group_name", "queue_admin");
        admins.setString("group_class", "role");
        admins.appendString("users_names", "admin");
        admins.save();
        String wf = start(session, "claims", "Triage");
        String[] triage = task(session, wf, "Triage");
        assertEquals("claims", triage[1]);

        // The move names the target queue, and afterwards the live Triage item is for fraud.
        mvc.perform(task(triage[0], "changeworkqueue", "{\"queueName\":\"fraud\"}")).andExpect(status().isOk());
        assertEquals("fraud", task(session, wf, "Triage")[1]);
        sessions.release(session);
    }

    /** The id of the object a create statement made. */
    private static String created(IDfSession session, String dql) throws Exception {
        // Returns the object_created column of the first result row, or null if there is no row.
        IDfCollection rows = new DfQuery(dql).execute(session, DfQuery.DF_QUERY);
        return rows.next() ? rows.getString("object_created") : null;
    }

    @Test
    public void getNextTaskAnswersAWorkQueueTaskOfADeployedProcess() throws Exception {
        // a process loan_review of namespace nextq made with the example: Initiate, then Review, a task of the work
        // queue its application parameter names
        File project = tmp.newFolder("nextq");
        // Opens a design-time project with namespace nextq in the temporary folder; artifacts
        // saved through manager belong to it.
        IArtifactManager manager = DesigntimeExample.open(project, "nextq");
        // One context map is reused: the parameter gets a label and the type Work queue, then only
        // the label changes for the process, so the process context still carries the type entry.
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Claims queue");
        context.put(AppParameterConstants.FACTORY_CONTEXT_TYPE, "Work queue");
        IArtifact parameter = manager.createArtifact(AppParameterConstants.CATEGORY_ID, "claims_queue", context);
        ((AppParameter) parameter.getArtifactDataModel()).setValue("nextq_claims");
        manager.saveArtifact(parameter);
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Loan review");
        IArtifact artifact = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "loan_review", context);
        Process model = (Process) artifact.getArtifactDataModel();
        ModelFactory factory = ModelFactory.INSTANCE;
        // Review is a work-queue activity whose first performer is resolved from the application
        // parameter, so its queue is that parameter's value.
        Activity review = factory.createWorkqueueActivity(model, "Review");
        ((ManualPerformerConfiguration) review.getPerformerConfig()).getPerformerList().getPerformers().get(0)
                .setDataResolutionConfig(factory.createAppParamResolutionConfig((AppParameter) parameter.getArtifactDataModel()));
        // Initiate leads to Review through a sequence flow.
        factory.createSequenceFlowInProcess(model, factory.createDefaultInitiateActivity(model, "Initiate"), review);
        manager.saveArtifact(artifact);
        // the work queue is the repository's (its queue group holds admin); the process is installed and the project
        // deployed by the example
        IDfSessionManager sessions = adminSessions();
        IDfSession session = sessions.getSession("repository");
        // The work queue, and a group of class queue with the same name, which holds admin.
        created(session, "create dmc_workqueue object set wq_name = 'nextq_claims'");
        created(session, "create dm_group object set group_name = 'nextq_claims', set group_class = 'queue', "
                + "append users_names = 'admin'");
        // install records the repository objects it installs for each artifact in this map, and
        // deploy gets the same map; the first id stored for the process artifact is the process
        // that the workflow runs.
        InstalledObjectMap installed = new InstalledObjectMap();
        DesigntimeExample.install(session, artifact, installed);
        DesigntimeExample.deploy(session, project, "nextq", installed);
        String wf = session.newWorkflowBuilder(new DfId(installed.get(artifact.getUrn()).get(0))).runWorkflow().getId();
        String initiate = task(session, wf, "Initiate")[0];
        // Initiate is admin's task; acquiring and completing it moves the workflow on to Review in
        // the queue.
        mvc.perform(task(initiate, "acquire", "{}")).andExpect(status().isOk());
        mvc.perform(task(initiate, "complete", "{}")).andExpect(status().isOk());

        // Admin's next queue task reports the process and activity names with the nextq prefix,
        // nextq_loan_review and nextq_loan_review_review, while taskName stays Review.
        mvc.perform(get("/xcp/app/application/tasks/getnexttask").contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0")).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"processName\":\"nextq_loan_review\"")))
                .andExpect(content().string(containsString("\"taskName\":\"Review\"")))
                .andExpect(content().string(containsString("\"activityName\":\"nextq_loan_review_review\"")));
        sessions.release(session);
    }
}
