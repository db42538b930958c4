package com.emc.xcp.rest.core.process.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfId;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starting a process through the REST services (process hv_claim, its manual initiate activity Check performed by the
 * administrator, then Review, a work queue's task; the test's type definitions in types/dml; its model deployed as the
 * example deploys it): 089's workflow starter makes and runs the workflow from Check, whose active tasks are then
 * listed (each activity mapped to its model's) and read through 089's inbox task; the instance is read, and listed with
 * the process's; an unknown instance is refused with texts naming its id.
 */
public class ProcessStartWebTest extends RestWebStart {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aProcessIsStartedByItsSystemNameAtItsInitiateTask() throws Exception {
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        IDfPersistentObject check = session.newObject("dm_activity");
        check.setString("object_name", "Check");
        check.appendString("performer_name", "admin");
        check.appendString("visible_variable_name", "amount");
        check.setInt("exec_subtype", 3); // the initiate activity
        check.save();
        IDfPersistentObject review = session.newObject("dm_activity");
        review.setString("object_name", "Review");
        review.appendString("performer_name", "hv_claims"); // a work queue's group
        review.save();
        new DfQuery("create dm_group object set group_name = 'hv_claims', set group_class = 'queue'")
                .execute(session, IDfQuery.DF_QUERY).close();
        IDfPersistentObject process = session.newObject("dm_process");
        process.setString("object_name", "Claim");
        process.setString("title", "Check the claim");
        process.setString("system_name", "hv_claim");
        process.appendString("r_act_name", "Review"); // listed before the initiate activity it follows
        process.appendInt("r_act_type", 1);
        process.appendId("r_act_def_id", review.getObjectId());
        process.appendString("r_act_name", "Check");
        process.appendInt("r_act_type", 4); // the manual initiate activity
        process.appendId("r_act_def_id", check.getObjectId());
        process.appendString("r_link_src_act", "Check");
        process.appendString("r_link_dest_act", "Review");
        ((IDfProcessEx) process).addVariable("amount", IDfPrimitiveType.INT);
        process.save();
        // its model deployed in namespace hv's bundle, so that the run time maps each activity to the model's
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "hv");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Claim");
        IArtifact claim = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "claim", context);
        Process model = (Process) claim.getArtifactDataModel();
        ModelFactory.INSTANCE.createSequenceFlowInProcess(model, ModelFactory.INSTANCE.createDefaultInitiateActivity(model,
                "Check"), ModelFactory.INSTANCE.createWorkqueueActivity(model, "Review"));
        manager.saveArtifact(claim);
        InstalledObjectMap installed = new InstalledObjectMap();
        installed.put(claim.getUrn(), Collections.singletonList(process.getObjectId().getId()));
        DesigntimeExample.deploy(session, tmp.getRoot(), "hv", installed);

        String location = create("/xcp/processes/hv_claim", "{\"data\":{\"variables\":{\"amount\":\"250\"}}}");
        IDfPersistentObject workflow = session.getObject(new DfId(location.substring(location.lastIndexOf('/') + 1)));
        assertEquals(process.getObjectId(), workflow.getId("process_id"));
        assertEquals(1, workflow.getInt("r_runtime_state"));
        // The process title is the workflow's instructions, the supervisor the user who started it.
        assertEquals("Check the claim", workflow.getRepeatingString("instructions", 0));
        assertEquals("admin", workflow.getString("supervisor_name"));

        // The instance's active tasks: the initiate activity's work item, by its queue item.
        IDfCollection items = new DfQuery("select r_object_id, r_queue_item_id, r_act_def_id from dmi_workitem "
                + "where r_workflow_id = '" + workflow.getObjectId().getId() + "'").execute(session, IDfQuery.DF_READ_QUERY);
        items.next();
        assertEquals(check.getObjectId(), items.getId("r_act_def_id"));
        mvc.perform(asAdmin(get(location + "/tasks"))).andExpect(status().isOk())
                .andExpect(content().string(containsString(items.getString("r_queue_item_id") + "\"")));
        assertEquals("Check", ActivityCache.INSTANCE.getActivityModel(session, check.getObjectId()).getName());
        // The task (its definition hv_claim_check beside the process's) shows the process variables its activity sees.
        mvc.perform(asAdmin(get(location + "/tasks/hv_claim_check/" + items.getString("r_queue_item_id"))))
                .andExpect(content().string(containsString("\"variables\":{\"amount\":250}")));
        // Check done, the active task is the work queue's Review, performed by the queue's group.
        IDfWorkitem done = (IDfWorkitem) session.getObject(items.getId("r_object_id"));
        done.acquire();
        done.complete();
        mvc.perform(asAdmin(get(location + "/tasks"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"entries\":[{")));
        items.close();

        // The instance read by its id, its status, and the process's instances listed with its variables' values.
        mvc.perform(asAdmin(get(location))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"variables\":{\"amount\":250}")));
        mvc.perform(asAdmin(get(location + "/status"))).andExpect(content().string("{\"status\":\"running\"}"));
        mvc.perform(asAdmin(get("/xcp/processes/hv_claim"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"id\":\"" + location + "\"")));
    }

    /**
     * Process rt_order (Initiate, then Start, an automatic begin activity, Submit and End) with a variable, saved, loaded
     * again and installed by the example: started with the variable's value, its Initiate task done, Start runs through.
     */
    @Test
    public void anInstalledProcessRunsThroughItsAutomaticActivity() throws Exception {
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "rt");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Order");
        IArtifact order = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "order", context);
        Process model = (Process) order.getArtifactDataModel();
        ModelFactory factory = ModelFactory.INSTANCE;
        Activity start = factory.createAutomaticActivity(model, "Start");
        start.setActivityType(ActivityType.BEGIN);
        factory.createSequenceFlowInProcess(model, factory.createDefaultInitiateActivity(model, "Initiate"), start);
        Activity submit = factory.createManualActivity(model, "Submit");
        factory.createSequenceFlowInProcess(model, start, submit);
        factory.createSequenceFlowInProcess(model, submit, factory.createAutomaticActivity(model, "End"));
        model.getProcessData().getVariables().add(factory.createVariable("amount", TypesFactory.eINSTANCE.createIntegerType()));
        manager.saveArtifact(order);
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        InstalledObjectMap installed = new InstalledObjectMap();
        DesigntimeExample.install(session, DesigntimeExample.open(tmp.getRoot(), "rt").getArtifact(order.getUrn()), installed);
        DesigntimeExample.deploy(session, tmp.getRoot(), "rt", installed);

        String location = create("/xcp/processes/rt_order", "{\"data\":{\"variables\":{\"amount\":\"250\"}}}");
        IDfWorkitem initiate = (IDfWorkitem) session.getObjectByQualification("dmi_workitem where r_workflow_id = '"
                + location.substring(location.lastIndexOf('/') + 1) + "'");
        initiate.acquire();
        initiate.complete();
        mvc.perform(asAdmin(get(location))).andExpect(content().string(containsString("\"variables\":{\"amount\":250}")));
        mvc.perform(asAdmin(get(location + "/tasks"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"entries\":[{\"id\":\"" + location + "/tasks/rt_submit/")));
    }

    /** A process started with XML whose package's loan amount is no integer: refused, as its JSON form is. */
    @Test
    public void aProcessXmlBodyWithABadPackageIsRefused() throws Exception {
        mvc.perform(asAdmin(post("/xcp/processes/hv_claim")).contentType("application/vnd.emc.xcp+xml").content(
                "<process xmlns=\"http://identifiers.emc.com/vocab/xcp\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                        + "<data><packages><package name=\"loan\"><business-object xsi:type=\"bank_loan\"><properties>"
                        + "<amount>many</amount></properties></business-object></package></packages></data></process>"))
                .andExpect(status().isBadRequest()).andExpect(content().string(containsString("E_ECM_VALIDATION_FAILED_INT")));
    }

    @Test
    public void anUnknownInstanceIsNamedInTheAnswer() throws Exception {
        mvc.perform(asAdmin(get("/xcp/processes/hv_claim/4d00000000009999"))).andExpect(status().isInternalServerError())
                .andExpect(content().string(containsString("\"message\":\"The process instances of 4d00000000009999 "
                        + "could not be read.\",\"details\":\"There is no process instance 4d00000000009999.\"")));
    }

    @Test
    public void anUnknownTaskIsRefused() throws Exception {
        mvc.perform(asAdmin(get("/xcp/processes/hv_claim/4d00000000009999/tasks/hv_claim_check/1b00000000009999")))
                .andExpect(status().isInternalServerError());
    }
}
