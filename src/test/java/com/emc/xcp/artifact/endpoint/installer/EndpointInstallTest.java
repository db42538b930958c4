/*
 * Each test logs into "repository" beforehand with admin credentials read from system properties
 * and releases the session afterwards. create builds an HTTP endpoint artifact, sets its URL,
 * saves it and reloads it from a fresh manager, so install works on the artifact as read back from
 * the project folder. One test installs the endpoint and reads the resulting dmc_xcp_app_config
 * object back by config_name. The other expects an ArtifactInstallException when the URL is null.
 */
package com.emc.xcp.artifact.endpoint.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.model.endpoint.HTTPEndpoint;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An HTTP endpoint created through the design-time example, checked before install and installed as a configuration object. */
public class EndpointInstallTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * login fills both fields, and release hands the session back to the same manager that gave it
     * out.
     */
    private IDfSessionManager sessions;
    private IDfSession session;

    @Before
    public void login() throws Exception {
        DesigntimeExample.register();
        sessions = new DfClient().newSessionManager();
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        session = sessions.getSession("repository");
    }

    @After
    public void release() {
        sessions.release(session);
    }

    private IArtifact create(String name, String url) {
        IArtifactManager manager = DesigntimeExample.open(tmp.getRoot(), "acme");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, name);
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, name);
        context.put("ENDPOINT_TYPE", "HTTP");
        // The cast on the next line expects the model created for ENDPOINT_TYPE "HTTP" to be an
        // HTTPEndpoint.
        IArtifact endpoint = manager.createArtifact("com.emc.xcp.artifact.endpoint", name, context);
        ((HTTPEndpoint) endpoint.getArtifactDataModel()).setUrl(url);
        manager.saveArtifact(endpoint);
        // A second manager, opened on the same folder and namespace, loads the artifact by URN, so
        // the caller gets what was saved rather than the in-memory instance.
        return DesigntimeExample.open(tmp.getRoot(), "acme").getArtifact(endpoint.getUrn());
    }

    @Test
    public void endpointIsInstalledAsConfigurationObject() throws Exception {
        IArtifact endpoint = create("rates_service", "http://rates.example.com/api");

        // Only the first returned id is used; it must be the object id of the configuration object
        // queried below.
        String id = DesigntimeExample.install(session, endpoint).get(0);

        IDfSysObject config = (IDfSysObject) session.getObjectByQualification("dmc_xcp_app_config where config_name = 'rates_service'");
        assertEquals(id, config.getObjectId().getId());
        assertEquals("ENDPOINT", config.getString("config_type"));
        assertEquals("acme", config.getString("namespace"));
        // property_name and property_value are parallel repeating attributes: the index of "url"
        // among the names selects the matching value.
        int url = config.findString("property_name", "url");
        assertEquals("http://rates.example.com/api", config.getRepeatingString("property_value", url));
        // A username property is expected to be present with an empty value, although the test
        // never set one.
        assertEquals("", config.getRepeatingString("property_value", config.findString("property_name", "username")));
    }

    @Test
    public void endpointWithoutUrlIsRejectedBeforeInstall() throws Exception {
        // The null URL is saved and reloaded unchanged; the failure is expected only at install
        // time.
        IArtifact endpoint = create("ledger_service", null);
        try {
            DesigntimeExample.install(session, endpoint);
            fail("installed without URL");
        } catch (ArtifactInstallException e) {
            // Only the end of the message is compared, and the full message serves as the
            // assertion text.
            assertTrue(e.getMessage(), e.getMessage().endsWith("Parameter(s) URL cannot be blank."));
        }
    }
}
