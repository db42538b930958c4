/*
 * Tests artifact-kind registration, an application parameter's save, reload and validation, role
 * URN fragments, redeploying a project's bundle and the method server job that fills
 * adopted-artifact values. Artifacts are saved into temporary project folders and reopened through
 * DesigntimeExample.open. The deploy and method-server tests connect to a repository through the
 * local client and read back the bundle object that DesigntimeExample.deploy writes. runMethod
 * calls MethodServerExample.main with stdout captured, so its printed return code can be checked.
 */
package com.emc.xcp.artifactmanager.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.appparameter.AppParameterConstants;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.runtime.artifact.locator.ApplicationArtifactBundle;
import com.emc.xcp.runtime.artifact.locator.Utils;
import com.emc.xcp.runtime.method.PopulateAdoptedArtifactAttrValuesMethod;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The example's registration, then an application parameter created, saved, loaded back and validated; a project
 * deployed twice; the method server's job run on a deployed bundle.
 */
public class DesigntimeExampleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parameterValueOfTheWrongTypeIsReported() throws Exception {
        DesigntimeExample.register();
        // register must have put the application parameter category into the category map.
        assertTrue(ArtifactCategoryExtensions.INSTANCE.getArtifactCategoryMap().containsKey(AppParameterConstants.CATEGORY_ID));

        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "retry_count");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "retry_count");
        // An Integer parameter given the value "three" below is the mismatch the validator must
        // report.
        context.put(AppParameterConstants.FACTORY_CONTEXT_TYPE, AppParameterConstants.TYPE_INTEGER);
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        IArtifact artifact = manager.createArtifact(AppParameterConstants.CATEGORY_ID, "retry_count", context);
        ((AppParameter) artifact.getArtifactDataModel()).setValue("three");
        manager.saveArtifact(artifact);

        // Validation runs on the reloaded artifact, so it checks the saved form.
        IArtifact loaded = DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(artifact.getUrn());
        ModelDiagnostic result = DesigntimeExample.validate(loaded);
        // Exactly one problem is expected, identified by its message constant rather than its
        // text.
        assertEquals(1, result.getChildren().size());
        assertEquals("INCOMPATIBLE_PARAM_VALUE_TYPE", result.getChildren().get(0).getMessageConstant());
    }

    @Test
    public void fragmentOfARoleNamesItsArtifact() throws Exception {
        DesigntimeExample.register();
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "fragments");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Clerk");
        IArtifact clerk = manager.createArtifact("com.emc.xcp.artifact.approle", "clerk", context);
        manager.saveArtifact(clerk);
        Object role = clerk.getArtifactDataModel();

        // For the artifact's own root model, the fragment's URN equals the artifact's URN.
        assertEquals(clerk.getUrn(), manager.getUrnFragmentForObject(role, role).getUrn());
    }

    @Test
    public void redeployReplacesTheBundleWithTheProjectsManifest() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("loans");
        // The manifest's Bundle-Version becomes the locator version and the folder name loans its
        // name, as checked below.
        Files.write(tmp.newFolder("loans", "META-INF").toPath().resolve("MANIFEST.MF"), "Bundle-Version: 2.0.0\n".getBytes());
        IArtifactManager manager = DesigntimeExample.open(project, "redeploy");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Clerk");
        IArtifact clerk = manager.createArtifact("com.emc.xcp.artifact.approle", "clerk", context);
        manager.saveArtifact(clerk);
        IDfSessionManager sessions = DfClient.getLocalClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        InstalledObjectMap installed = new InstalledObjectMap();
        // The first deploy records a URN that the second deploy leaves out.
        installed.put("urn:redeploy:com.emc.xcp.artifact.approle:Artifacts/Application Roles/gone.approle",
                Collections.singletonList("1200000000000001"));
        DesigntimeExample.deploy(session, project, "redeploy", installed);
        // Cleared so the second deploy's map holds only the clerk.
        installed.clear();
        // an artifact installed as two objects keeps both ids
        installed.put(clerk.getUrn(), Arrays.asList("1200000000000002", "1200000000000003"));
        DesigntimeExample.deploy(session, project, "redeploy", installed);

        // After two deploys only one bundle row remains for the namespace, so a redeploy replaces
        // the bundle rather than adding one.
        IDfCollection bundles = new DfQuery("select r_object_id from xcp_artifact_bundle where namespace = 'redeploy'")
                .execute(session, IDfQuery.DF_READ_QUERY);
        assertTrue(bundles.next());
        assertFalse(bundles.next());
        bundles.close();
        ApplicationArtifactBundle bundle = Utils.getArtifactBundle("redeploy", session);
        assertEquals(Arrays.asList(new DfId("1200000000000002"), new DfId("1200000000000003")),
                bundle.geObjIdsFromUrn(clerk.getUrn()));
        // The URN left out of the second deploy is gone from the replaced bundle.
        assertNull(bundle.geObjIdsFromUrn("urn:redeploy:com.emc.xcp.artifact.approle:Artifacts/Application Roles/gone.approle"));
        assertEquals("loans 2.0.0", bundle.getLocator().getName() + " " + bundle.getLocator().getVersion());
        // The locator loads the clerk from the project, with the label given when it was created.
        assertEquals("Clerk", bundle.getLocator().getArtifact(clerk.getUrn()).getArtifactDataModel().getLabel());
        sessions.release(session);
    }

    @Test
    public void methodServerFillsTheAdoptedFlagsOnlyWithAValidTicket() throws Exception {
        // No registration here: the example registers the descriptors itself.
        File project = tmp.newFolder("adopting");
        // The Artifacts folder exists but is empty; the bundle's content comes from the installed
        // map.
        tmp.newFolder("adopting", "Artifacts");
        IDfSessionManager sessions = DfClient.getLocalClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        IDfSession session = sessions.getSession("repository");
        InstalledObjectMap installed = new InstalledObjectMap();
        installed.put("urn:adopting:com.emc.xcp.artifact.approle:Artifacts/Application Roles/clerk.approle",
                Collections.singletonList("1200000000000004"));
        // deploy returns the bundle object, whose adoptedartifact values are read back below.
        IDfSysObject bundle = DesigntimeExample.deploy(session, project, "adopting", installed);
        String method = PopulateAdoptedArtifactAttrValuesMethod.class.getName();

        // A forged ticket must give return code -1 and leave the bundle unchanged.
        String forged = runMethod(method, "-docbase_name", "repository", "-user", "admin", "-ticket", "DM_TICKET=forged");
        assertTrue(forged, forged.contains("Return code: -1"));
        assertEquals(0, ((IDfSysObject) session.getObject(bundle.getObjectId())).getValueCount("adoptedartifact"));
        // The session's real login ticket gives return code 0 and one value, matching the one URN
        // in the installed map.
        String run = runMethod(method, "-docbase_name", "repository", "-user", "admin", "-ticket", session.getLoginTicket());
        assertTrue(run, run.contains("Return code: 0"));
        assertEquals(1, ((IDfSysObject) session.getObject(bundle.getObjectId())).getValueCount("adoptedartifact"));
        sessions.release(session);
    }

    /**
     * Same capture as in the kinds test: output is buffered and the original stream restored in
     * finally.
     */
    private static String runMethod(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            MethodServerExample.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
