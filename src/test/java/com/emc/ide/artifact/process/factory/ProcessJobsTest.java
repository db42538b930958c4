/*
 * Three tests drive the designtime model and its validators and compare the findings with exact
 * messages. The first builds a process artifact in a temporary project with four manual activities
 * and four sequence flows, saves it, reopens it from the same folder, and validates the reloaded
 * copy. The second runs a work queue through two validators that share one diagnostic result. The
 * third validates a single skill whose operator does not fit its string value.
 */
package com.emc.ide.artifact.process.factory;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.workqueue.SkillOperator;
import com.emc.xcp.model.workqueue.StringSkillValue;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueueSkillInfo;
import com.emc.xcp.model.workqueue.WorkqueueFactory;
import com.emc.xcp.model.workqueue.validator.WorkqueuePolicyValidator;
import com.emc.xcp.model.workqueue.validator.WorkqueueSkillInfoValidator;
import com.emc.xcp.model.workqueue.validator.WorkqueueValidator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A process with four flows and a work queue created with 019's factories, reloaded and checked by its validators. */
public class ProcessJobsTest {

    /**
     * Gives each test a fresh folder that JUnit deletes afterward, so an artifact saved in one run
     * cannot show up in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void stepsWithoutIncomingOrOutgoingFlowAreReported() throws Exception {
        DesigntimeExample.register();
        // The same root folder and project name are opened again at the reload below, so the
        // second manager sees what saveArtifact wrote.
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "claim");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "claim");
        IArtifact artifact = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "claim", context);
        // The cast throws ClassCastException if the artifact's data model is not a Process.
        Process process = (Process) artifact.getArtifactDataModel();
        // intake -> review -> approve -> archive, review -> archive: intake has no incoming flow, archive no outgoing one
        Activity intake = ModelFactory.INSTANCE.createManualActivity(process, "intake");
        Activity review = ModelFactory.INSTANCE.createManualActivity(process, "review");
        Activity approve = ModelFactory.INSTANCE.createManualActivity(process, "approve");
        Activity archive = ModelFactory.INSTANCE.createManualActivity(process, "archive");
        ModelFactory.INSTANCE.createSequenceFlowInProcess(process, intake, review);
        ModelFactory.INSTANCE.createSequenceFlowInProcess(process, review, approve);
        ModelFactory.INSTANCE.createSequenceFlowInProcess(process, approve, archive);
        // This fourth flow gives review a second outgoing flow; it adds no finding, since the two
        // problems expected below concern intake and archive only.
        ModelFactory.INSTANCE.createSequenceFlowInProcess(process, review, archive);
        manager.saveArtifact(artifact);

        // Looking the artifact up by its urn through a fresh manager tests the saved state rather
        // than the objects built in memory above.
        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(artifact.getUrn());
        List<ModelDiagnostic> problems = DesigntimeExample.validate(loaded).getChildren();
        // Each flow is written as from>to followed by a space, so the four flows give the exact
        // string asserted below, in the order getFlows returns them.
        StringBuilder flows = new StringBuilder();
        for (SequenceFlow flow : ((Process) loaded.getArtifactDataModel()).getFlows()) {
            flows.append(flow.getFrom().getName()).append('>').append(flow.getTo().getName()).append(' ');
        }

        assertEquals("intake>review review>approve approve>archive review>archive ", flows.toString());
        // Exactly two diagnostics are expected, intake's first, so this also fixes the order in
        // which the validator reports them.
        assertEquals(2, problems.size());
        assertEquals("The activity 'intake' has no incoming flow.", problems.get(0).getMessage());
        assertEquals("The activity 'archive' has no outgoing flow.", problems.get(1).getMessage());
    }

    @Test
    public void workQueueWithUppercaseNameAndPolicyOutOfRangeIsReported() {
        WorkQueue queue = ModelFactory.INSTANCE.createWorkqueueModel();
        queue.setName("Claims");
        queue.setPolicy(ModelUtils.createWorkQueuePolicy("claims_policy", 100, 10, 1, 1, 150));
        // One result is shared by both validators, so the name finding is its first child and the
        // policy finding its second.
        ModelDiagnostic result = new ModelDiagnostic.Builder().build();

        new WorkqueueValidator().validate(queue, result, Collections.<Object, Object>emptyMap());
        new WorkqueuePolicyValidator().validate(queue.getPolicy(), result, Collections.<Object, Object>emptyMap());

        assertEquals(ModelDiagnostic.ERROR, result.getSeverity());
        // The name finding is compared by its message constant, while the policy finding is
        // compared by its full message text.
        assertEquals("INVALID_WORKQUEUE_NAME_CONTAINS_UPPERCASE", result.getChildren().get(0).getMessageConstant());
        assertEquals("The quality check of the work queue policy is not a percentage between 0 and 100.",
                result.getChildren().get(1).getMessage());
    }

    @Test
    public void skillWithoutDescriptionAndAStringValueComparedByGreaterThanIsReported() {
        WorkQueueSkillInfo skill = WorkqueueFactory.eINSTANCE.createWorkQueueSkillInfo();
        skill.setName("region");
        // GreaterThan with a string-typed value is the case under test; no description is set on
        // the skill.
        skill.setOperator(SkillOperator.GREATER_THAN);
        StringSkillValue north = WorkqueueFactory.eINSTANCE.createStringSkillValue();
        north.setValue("north");
        skill.getSkillValues().add(north);
        ModelDiagnostic result = new ModelDiagnostic.Builder().build();

        new WorkqueueSkillInfoValidator().validate(skill, result, Collections.<Object, Object>emptyMap());

        // Exactly one child means the missing description produces no diagnostic of its own; only
        // the operator mismatch is reported.
        assertEquals(1, result.getChildren().size());
        assertEquals("The operator 'GreaterThan' cannot be used with a skill of string type.",
                result.getChildren().get(0).getMessage());
    }
}
