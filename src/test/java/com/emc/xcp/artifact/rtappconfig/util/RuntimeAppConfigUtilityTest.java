/*
 * Tests how the runtime application configuration artifact is looked up and saved for the
 * application made open through the example workspace. Each test registers the design-time
 * example, opens a project in its own temporary folder, makes it the open application and creates
 * the configuration artifact with that application's manager.
 */
package com.emc.xcp.artifact.rtappconfig.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.rtappconfig.factory.RuntimeAppConfigArtifactFactory;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.ExampleWorkspace;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.rtappconfig.RuntimeAppConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The runtime application configuration of the open application, through the design-time example's workspace. */
public class RuntimeAppConfigUtilityTest {

    /**
     * A new temporary directory per test, so each test's application folders start empty.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Once another application is opened, the configuration read is that application's own, not the first one's. */
    @Test
    public void eachOpenedApplicationGetsItsOwnConfiguration() throws Exception {
        DesigntimeExample.register();
        // Both applications share the project name "acme" but live in different folders, and the
        // second is opened after the first.
        for (String name : new String[] { "first", "second" }) {
            File folder = tmp.newFolder(name);
            IArtifactManager manager = ExampleWorkspace.openApplication(folder, DesigntimeExample.open(folder, "acme")).getArtifactManager();
            IArtifact config = manager.createArtifact(RuntimeAppConfigArtifactFactory.CATEGORY_ID, "runtimeappconfig");

            // Checked by identity: after the second application is opened, the lookup through its
            // manager must give the very artifact just created there.
            assertSame(config, RuntimeAppConfigUtility.getRuntimeAppConfigArtifact(manager));
        }
    }

    /** Saved through another project's manager, the open application's configuration is written to the application's folder. */
    @Test
    public void configurationIsSavedIntoTheApplicationItBelongsTo() throws Exception {
        DesigntimeExample.register();
        File app = tmp.newFolder("app");
        File library = tmp.newFolder("library");
        IArtifactManager manager = ExampleWorkspace.openApplication(app, DesigntimeExample.open(app, "acme")).getArtifactManager();
        // The configuration is created but never saved here; any file content checked below comes
        // from the utility's save.
        IArtifact config = manager.createArtifact(RuntimeAppConfigArtifactFactory.CATEGORY_ID, "runtimeappconfig");
        Expression title = CommonFactory.eINSTANCE.createExpression();
        title.setExprStr("Loan Desk");
        ((RuntimeAppConfig) config.getArtifactDataModel()).setAppTitle(title);

        // The manager passed in belongs to the "library" folder, not to the application's folder.
        RuntimeAppConfigUtility.saveRuntimeAppConfigArtifact(DesigntimeExample.open(library, "acme"));

        // The artifact path is joined to the application folder, and the file is read as UTF-8
        // text that must contain the title set above.
        assertTrue(new String(Files.readAllBytes(new File(app, config.getPath()).toPath()), "UTF-8").contains("Loan Desk"));
    }
}
