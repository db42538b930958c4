/*
 * Builds a process model through the artifact manager of a DesigntimeExample project in a
 * temporary folder, installs it into the repository, then changes the model and updates the
 * installation. After each step it checks the stored objects. The ids returned by install are read
 * by position: the process first, then an object carrying performer_name, then one carrying
 * exec_subtype. The same InstalledObjectMap is passed to install and to update, and the test
 * asserts that the Check activity keeps its object id across the two calls.
 */
package com.emc.xcp.installer.process;

import static org.junit.Assert.assertEquals;

import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Performer;
import com.emc.xcp.model.processmodel.factory.ModelFactory;
import com.emc.xcp.model.processmodel.process.Process;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A process installed through the example (Initiate, then Check performed by a role) and installed again after its
 * model changed (Check performed by the supervisor, then Pay): the process and Check keep their objects.
 */
public class ProcessInstallerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds the context an artifact factory receives on creation, with the label under
     * CONTEXT_LABEL and the name under CONTEXT_NAME.
     */
    private static Map<String, Object> context(String name, String label) {
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, label);
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, name);
        return context;
    }

    @Test
    public void aProcessIsInstalledAndUpdatedInPlace() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        // The role is saved first so that its data model can be used as the group performer of
        // Check.
        IArtifact role = manager.createArtifact("com.emc.xcp.artifact.approle", "approver", context("approver", "Approver"));
        manager.saveArtifact(role);
        IArtifact artifact = manager.createArtifact(ProcessArtifactFactory.PROCESS_CATEGORY_ID, "claim", context("claim", "Claim"));
        Process model = (Process) artifact.getArtifactDataModel();
        ModelFactory factory = ModelFactory.INSTANCE;
        Activity check = factory.createManualActivity(model, "Check");
        // The list is kept after the first install. Setting index 0 again, with no other call on
        // the model, is what the update is expected to store as the supervisor performer.
        List<Performer> performers = ((ManualPerformerConfiguration) check.getPerformerConfig()).getPerformerList().getPerformers();
        performers.set(0, factory.createGroupPerformer((AppRole) role.getArtifactDataModel()));
        // Initiate is created here and linked to Check, which gives the Initiate-to-Check link
        // asserted at the end.
        factory.createSequenceFlowInProcess(model, factory.createDefaultInitiateActivity(model, "Initiate"), check);
        manager.saveArtifact(artifact);
        IDfSession session = DocbaseUtils.createIDfSessionManager("repository", "admin", "secret").getSession("repository");
        InstalledObjectMap installed = new InstalledObjectMap();

        List<String> ids = DesigntimeExample.install(session, artifact, installed);
        IDfPersistentObject process = session.getObject(new DfId(ids.get(0)));
        // The project name and the artifact name are joined: acme and claim give acme_claim, as
        // acme and approver give acme_approver below.
        assertEquals("acme_claim", process.getString("system_name"));
        // Repeating values are joined with ','. Names come as Check then Initiate, and the types 0
        // and 4 sit in the matching positions.
        assertEquals("Check,Initiate", process.getAllRepeatingStrings("r_act_name", ","));
        assertEquals("0,4", process.getAllRepeatingStrings("r_act_type", ","));
        assertEquals("acme_approver", session.getObject(new DfId(ids.get(1))).getString("performer_name"));
        assertEquals(3, session.getObject(new DfId(ids.get(2))).getInt("exec_subtype"));

        // Second revision: Check gets the supervisor as its performer, and a new manual activity
        // Pay follows Check.
        performers.set(0, factory.createSupervisor());
        factory.createSequenceFlowInProcess(model, check, factory.createManualActivity(model, "Pay"));
        DesigntimeExample.update(session, artifact, installed);
        // fetch(null) reloads the process so that the assertions see what update wrote.
        process.fetch(null);
        assertEquals("Check,Initiate,Pay", process.getAllRepeatingStrings("r_act_name", ","));
        // Check is still the first activity and still points at the performer object installed for
        // it.
        assertEquals(ids.get(1), process.getRepeatingString("r_act_def_id", 0));
        assertEquals("dm_workflow_supervisor", session.getObject(new DfId(ids.get(1))).getString("performer_name"));
        // Link sources: Initiate for the first flow, Check for the new flow to Pay.
        assertEquals("Initiate,Check", process.getAllRepeatingStrings("r_link_src_act", ","));
    }
}
