package com.emc.xcp.artifact.rtappconfig.util;

import static org.junit.Assert.assertSame;

import com.emc.xcp.artifact.rtappconfig.factory.RuntimeAppConfigArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The runtime application configuration of the open application, through the design-time example's workspace. */
public class RuntimeAppConfigUtilityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Once another application is opened, the configuration read is that application's own, not the first one's. */
    @Test
    public void eachOpenedApplicationGetsItsOwnConfiguration() throws Exception {
        DesigntimeExample.register();
        for (String name : new String[] { "first", "second" }) {
            File folder = tmp.newFolder(name);
            IArtifactManager manager = ExampleWorkspace.openApplication(folder, DesigntimeExample.open(folder, "acme")).getArtifactManager();
            IArtifact config = manager.createArtifact(RuntimeAppConfigArtifactFactory.CATEGORY_ID, "runtimeappconfig");

            assertSame(config, RuntimeAppConfigUtility.getRuntimeAppConfigArtifact(manager));
        }
    }
}
