/*
 * Lays out, in a temporary folder, a project with a pom.xml, a three-byte jar under modules, and
 * an old module file whose URN uses the xcp namespace and whose name has a capital and a space.
 * The migrator runs on that folder with a context holding the project path, a version string and
 * an empty map. The test then reads the results from disk and from the map.
 */
package internal.com.emc.xcp.artifact.javamodule.migrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.builder.migration.SchemaMigrationContext;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An old Java module migrated through 009's migrator on a project folder made here: its file under
 * "Java Modules" is rewritten and renamed to the corrected system name, its jar moved into the category's content folder.
 */
public class JavaModuleMigratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anOldModuleIsRenamedAndItsJarMoved() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("project");
        // acme, the groupId here, is the namespace the expected new URN carries in place of xcp.
        Files.write(new File(project, "pom.xml").toPath(),
                "<project><groupId>acme</groupId><artifactId>loans</artifactId></project>".getBytes("UTF-8"));
        tmp.newFolder("project", "modules");
        Files.write(new File(project, "modules/pricing.jar").toPath(), new byte[] { 1, 2, 3 });
        File modules = tmp.newFolder("project", "Artifacts", "Java Modules");
        String urn = "urn:xcp:com.emc.xcp.artifact.javamodule.category:Artifacts/Java Modules/Pricing Module.javamodule";
        Files.write(new File(modules, "Pricing Module.javamodule").toPath(), ("<javamodule urn=\"" + urn
                + "\" name=\"Pricing Module\"><implementationJars contentPath=\"modules/pricing.jar\"/></javamodule>").getBytes("UTF-8"));
        // Filled by the migrator with the old URN as key and the new URN as value.
        Map<String, Object> renamed = new HashMap<String, Object>();
        JavaModuleMigrator migrator = new JavaModuleMigrator();
        migrator.setSchemaMigrationContext(new SchemaMigrationContext(project.getPath(), "1.0", renamed));

        assertTrue(migrator.migrateSchema(new NullProgressMonitor()).isOK());

        String migrated = new String(Files.readAllBytes(new File(modules, "pricing_module.javamodule").toPath()), "UTF-8");
        assertTrue(migrated, migrated.contains("name=\"pricing_module\"") && migrated.contains("contentPath=\"pricing.jar\""));
        // Pricing Module becomes pricing_module, lower case with the space turned into an
        // underscore, and the file name, the name attribute and the URN all take it.
        assertEquals("urn:acme:com.emc.xcp.artifact.javamodule.category:Artifacts/Java Modules/pricing_module.javamodule", renamed.get(urn));
        assertEquals(3, new File(project, "content/Java Modules/pricing_module/pricing.jar").length());
    }
}
