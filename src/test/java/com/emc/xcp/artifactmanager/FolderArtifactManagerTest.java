/*
 * Tests an ArtifactManager built directly over a FolderArtifactContainer that knows only the java
 * module category, without the design-time example. The open helper builds a new manager on a
 * folder for project "acme" each time it is called. Tests create and save a java module through
 * one manager and read it back through another, check that unloading leaves the file in the
 * folder, and check the FactoryUtils name helpers.
 */
package com.emc.xcp.artifactmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.factory.JavaModuleArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactCategory;
import com.emc.xcp.artifactmanager.internal.ArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;
import com.emc.xcp.artifactmanager.util.FactoryUtils;

import internal.com.emc.xcp.artifact.javamodule.JavaModuleDataModelPersistenceService;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A java module artifact created and saved in a project folder, then read back by a new artifact manager. */
public class FolderArtifactManagerTest {

    /**
     * A fresh temporary directory per test; each test makes its own folder inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One category for java modules, built from the java module factory and persistence service,
     * and an empty set of EMF packages.
     */
    private static final IArtifactManagerDependencies DEPENDENCIES = new IArtifactManagerDependencies() {
        public Set<IArtifactCategory> getArtifactCategories() {
            // Each call builds a new category with a new factory and persistence service.
            return Collections.<IArtifactCategory>singleton(new ArtifactCategory(JavaModuleArtifactFactory.CATEGORY_ID,
                    "Java Module", null, new String[] { "javamodule" }, "Java Modules", "javamodule", true,
                    new JavaModuleArtifactFactory(), new JavaModuleDataModelPersistenceService(), null));
        }

        public Set<IEcoreModelPackage> getEMFDataModelPackageNames() {
            return new HashSet<IEcoreModelPackage>();
        }
    };

    private IArtifactManager open(File folder) {
        // The same dependencies object is given to both the manager service and the manager.
        return new ArtifactManager(new FolderArtifactContainer(folder, "acme"), new ArtifactManagerService(DEPENDENCIES),
                new ArtifactFactory(), DEPENDENCIES, true, null);
    }

    @Test
    public void artifactSavedAndLoadedBack() throws Exception {
        File folder = tmp.newFolder("invoices");
        // Because the dependencies list no EMF packages, each test that creates java modules
        // registers the package itself before opening a manager.
        new JavaModuleArtifactFactory().registerEPackage();
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "Invoice Tools");

        IArtifactManager manager = open(folder);
        IArtifact artifact = manager.createArtifact(JavaModuleArtifactFactory.CATEGORY_ID, "tools", context);
        ((JavaModule) artifact.getArtifactDataModel()).setImplementationClass("com.acme.InvoiceTools");
        manager.saveArtifact(artifact);

        // A second manager on the same folder must read back the label from the context and the
        // implementation class set before the save.
        JavaModule loaded = (JavaModule) open(folder).getArtifact(artifact.getUrn()).getArtifactDataModel();
        assertEquals("Invoice Tools", loaded.getLabel());
        assertEquals("com.acme.InvoiceTools", loaded.getImplementationClass());
    }

    @Test
    public void anUnloadedArtifactStaysInTheFolder() throws Exception {
        File folder = tmp.newFolder("invoices");
        new JavaModuleArtifactFactory().registerEPackage();
        IArtifactManager manager = open(folder);
        // Created with no context; "tools" is given only as the artifact name.
        IArtifact artifact = manager.createArtifact(JavaModuleArtifactFactory.CATEGORY_ID, "tools", null);
        manager.saveArtifact(artifact);

        // Unloaded by its project path, after the save, through the manager that created it.
        manager.unloadArtifact(artifact.getPath());

        assertTrue(new File(folder, artifact.getPath()).isFile());
        // A new manager still loads the artifact, with its name "tools", from the file left in the
        // folder.
        assertEquals("tools", open(folder).getArtifact(artifact.getUrn()).getArtifactDataModel().getName());
    }

    @Test
    public void aNameAnotherArtifactHoldsIsNotUnique() throws Exception {
        new JavaModuleArtifactFactory().registerEPackage();
        IArtifactManager manager = open(tmp.newFolder("invoices"));
        manager.saveArtifact(manager.createArtifact(JavaModuleArtifactFactory.CATEGORY_ID, "tools", null));

        // "Tools" is reported as not unique while "tools" is saved, so case differences do not
        // make a name unique here; "ledger" is unique.
        assertFalse(FactoryUtils.isUniqueName("Tools", manager, null));
        assertTrue(FactoryUtils.isUniqueName("ledger", manager, null));
    }

    @Test
    public void relabelingDropsOnlyATrailingNumberSuffix() {
        // The suffix "s" is appended to the old name: "tax_1099_form" becomes "tax_1099_forms" and
        // keeps the "1099" in the middle.
        assertEquals("tax_1099_forms", FactoryUtils.labelNameToSystemName("tax_1099_form", "Tax 1099 forms", "s"));
        // The trailing "_2" is dropped before the suffix is added, so "invoice_2" becomes
        // "invoices".
        assertEquals("invoices", FactoryUtils.labelNameToSystemName("invoice_2", "Invoices", "s"));
    }
}
