/*
 * Creates a Java library artifact in a design-time project through the manager, with a label, name
 * and description in the creation context. It adds one two-byte jar under the name shared.jar as
 * content and saves. A second open of the same folder then reads the artifact by its URN, and the
 * test checks the description and the single jar entry found there.
 */
package internal.com.emc.xcp.artifact.javalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.DesigntimeExample;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A Java library artifact made through its category's factory, its jar kept beside it over a save and a reopen. */
public class JavaLibraryArtifactTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void libraryKeepsItsDescriptionAndJar() throws Exception {
        DesigntimeExample.register();
        File project = tmp.newFolder("project");
        IArtifactManager manager = DesigntimeExample.open(project, "jlib");
        Map<String, Object> context = new HashMap<String, Object>();
        context.put(IArtifactDataModelFactory.CONTEXT_LABEL, "shared");
        context.put(IArtifactDataModelFactory.CONTEXT_NAME, "shared");
        context.put("description", "Jars the modules share");
        IEditableArtifact artifact = (IEditableArtifact) manager.createArtifact("com.emc.xcp.artifact.javalibrary.category", "shared", context);
        JavaLibrary library = (JavaLibrary) artifact.getArtifactDataModel();
        // The jar is made as content of the artifact from a stream and a file name, then added to
        // the library's list before the save.
        library.getJarResources().add(artifact.createContent(new ByteArrayInputStream(new byte[] { 'P', 'K' }), "shared.jar"));
        manager.saveArtifact(artifact);

        IArtifact reopened = DesigntimeExample.open(project, "jlib").getArtifact(artifact.getUrn());
        JavaLibrary saved = (JavaLibrary) reopened.getArtifactDataModel();
        assertEquals("Jars the modules share", saved.getDescription());
        assertEquals(1, saved.getJarResources().size());
        ArtifactContent jar = saved.getJarResources().get(0);
        // The content path doubles as the failure message; only its ending is checked, so any
        // folder put in front of the file name passes.
        assertTrue(jar.getContentPath(), jar.getContentPath().endsWith("shared.jar"));
    }
}
