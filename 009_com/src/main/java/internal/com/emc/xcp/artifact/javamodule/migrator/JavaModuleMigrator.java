package internal.com.emc.xcp.artifact.javamodule.migrator;

import com.emc.xcp.artifactmanager.builder.ArtifactCategoryExtensions;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.migration.AbstractSchemaMigrator;
import com.emc.xcp.builder.migration.util.ArtifactMigrationUtils;
import com.emc.xcp.builder.migration.util.POMDependenciesUtils;
import com.emc.xcp.builder.migration.util.XMLMigrationUtils;
import com.emc.xcp.builder.util.StatusFactory;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Renames each javamodule artifact to a lower-case system name, moves its jars from the old
 * modules folder into the category content folder, and records each URN change in the global
 * context.
 */
public class JavaModuleMigrator extends AbstractSchemaMigrator {

    private static final String FOLDER_MODULE = "modules";
    private static final String FOLDER_CONTENT = "content";
    private static final String ATTRIB_CONTENT_PATH = "contentPath";
    private static final String ELEMENT_IMPLEMENTATION_JARS = "implementationJars";
    private static final String ELEMENT_INTERFACE_JARS = "interfaceJars";

    private static final String JAVAMODULE_ARTIFACT_EXTN = "javamodule";

    private static final StatusFactory statusFactory = new StatusFactory("com.emc.xcp.artifact.javamodule.migrator");

    /**
     * List of files to be removed during cleanup
     */
    private static final List<File> migratedFiles = new ArrayList<File>();

    /**
     * Records the migrated java modules for uniqueness check
     */
    private static final List<String> migratedModules = new ArrayList<String>();

    /**
     * Root project folder.
     */
    private String projectRoot;

    /**
     * Default file location of the java module artifact category.
     */
    private String catgFolder;

    /**
     * @see com.emc.xcp.builder.migration.AbstractSchemaMigrator#migrateSchema(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IStatus migrateSchema(IProgressMonitor monitor) {

        ILogger.INSTANCE.debug("Started Java Module artifact migration");
        migratedFiles.clear();
        migratedModules.clear();
        projectRoot = getSchemaMigrationContext().getProjectLocation();
        catgFolder = ArtifactCategoryExtensions.INSTANCE.getArtifactCategory("com.emc.xcp.artifact.javamodule.category")
                .getDefaultFileLocation();

        Collection<File> artifactFiles =
                ArtifactMigrationUtils.getArtifactFiles(this.projectRoot, new String[]{JAVAMODULE_ARTIFACT_EXTN});
        monitor.beginTask("JavaModuleMigrator: Migrating artifacts", artifactFiles.size() * 1000);

        try {
            Document pom = POMDependenciesUtils.getPOM(this.projectRoot);
            String projectId = POMDependenciesUtils.getProjectID(pom);
            // Namespace is the project id up to the first colon; an id with no colon makes indexOf
            // return -1 and substring throw.
            String namespace = projectId.substring(0, projectId.indexOf(':'));

            for (File artifactFile : artifactFiles) {
                ILogger.INSTANCE.debug("Migrating Java Module : " + artifactFile.getName());
                Document doc = XMLMigrationUtils.read(artifactFile);
                String urn = doc.getDocumentElement().getAttribute("urn");
                assert (urn != null);

                String oldName = getSystemName(urn);
                // A leading digit and every non-word character become an underscore, so "1my-mod"
                // becomes "_my_mod" before lower-casing.
                String oldNameCorrected = oldName.replaceAll("^\\d|\\W", "_");
                oldNameCorrected = oldNameCorrected.toLowerCase();
                // Must run after lower-casing, since the uniqueness check compares against names
                // already stored in lower case.
                oldNameCorrected = FactoryUtils.makeUniqueSystemName(oldNameCorrected, migratedModules);
                // Without this add, a later module whose name corrects to the same value would get
                // the same name, file and URN.
                migratedModules.add(oldNameCorrected); // NEVER remove this
                // Now replace the contentPath in the implementation and interface jars
                fixArtifactContent(doc, ELEMENT_IMPLEMENTATION_JARS, oldNameCorrected);
                fixArtifactContent(doc, ELEMENT_INTERFACE_JARS, oldNameCorrected);

                // Migrate the content of the file
                if (!artifactFile.canWrite()) {
                    artifactFile.setWritable(true);
                }
                XMLMigrationUtils.write(doc, artifactFile);

                // Now, rename the artifact with the corrected name
                if (oldNameCorrected != oldName) { // Note this is not a string compare.
                    doc.getDocumentElement().setAttribute("name", oldNameCorrected);
                    // oldName is used as a regular expression here, so any regex characters in it
                    // change what is matched.
                    String correctedUrn = urn.replaceAll(oldName, oldNameCorrected);
                    String artifactType = UrnUtils.getCategoryId(urn);
                    correctedUrn =
                            UrnUtils.generateUrn(namespace, artifactType, UrnUtils.getArtifactName(correctedUrn));
                    ILogger.INSTANCE.debug("Java Module URN corrected from " + urn + " to " + correctedUrn);
                    doc.getDocumentElement().setAttribute("urn", correctedUrn);
                    // The second write stores the new name and urn attributes; the content fix was
                    // already written above.
                    XMLMigrationUtils.write(doc, artifactFile);

                    File newArtifactFile =
                            new File(FilenameUtils.getFullPath(artifactFile.getAbsolutePath()), oldNameCorrected
                                    + '.' + FilenameUtils.getExtension(artifactFile.getName()));

                    // Renaming is skipped when the path is unchanged; the result of renameTo is
                    // not checked.
                    if (!artifactFile.toString().equals(newArtifactFile.toString())) {
                        artifactFile.renameTo(newArtifactFile);
                    }
                    // Reference comparison again; generateUrn yields a new string, so the mapping
                    // is recorded whenever a rename happens.
                    if (correctedUrn != urn) {
                        getSchemaMigrationContext().getGlobalContext().put(urn, correctedUrn);
                        ILogger.INSTANCE.debug("Java Module " + UrnUtils.getArtifactName(urn) + " migrated to "
                                + correctedUrn);
                    }
                }
                monitor.worked(1000);
            }
        } catch (IOException | SAXException | ParserConfigurationException | XPathExpressionException ex) {
            ILogger.INSTANCE.error("Error reading or parsing the artifact file", ex);
            return statusFactory.error(ex, "Error reading or parsing the artifact file");

        } finally {
            monitor.done();
            ILogger.INSTANCE.debug("Completed Java service artifact migration");
        }
        return Status.OK_STATUS;
    }

    /**
     * Retrieves the systemName from the given urn. Urn can be old or new type. Old URN : urn:emc:xcp:artifact:master:
     * com/emc/xcp/javaservice/testjavaservice.jar New URN : urn:emc:xcp:artifact:master:
     * com.emc.xcp.javaservice.testjavaservice
     *
     * @param urn
     *            The old urn value.
     * @return System name of the javamodule.
     */
    private String getSystemName(String urn) {
        String artifactName = UrnUtils.getArtifactName(urn);
        // A new-style name has no slash, so the text after the last dot is the system name.
        if (artifactName.lastIndexOf('/') < 0) {
            return artifactName.substring(artifactName.lastIndexOf('.') + 1);
        }
        // Takes the text between the last slash and the last dot, so
        // "com/emc/xcp/javaservice/testjavaservice.jar" gives "testjavaservice"; a name with no
        // dot makes substring throw.
        return artifactName.substring(artifactName.lastIndexOf('/') + 1, artifactName.lastIndexOf('.'));
    }

    /**
     * Copies content from old location to new location and fixes the contentPath attribute
     *
     * @param doc
     *            : The XML document to be migrated.
     * @param elementName
     *            : The jar element type : implementation or interface.
     * @param systemName
     *            : System name corrected by rules.
     */
    private void fixArtifactContent(Document doc, String elementName, String systemName) throws IOException {

        NodeList jarElements = doc.getElementsByTagName(elementName);
        // Target folder is projectRoot/content/catgFolder/systemName, so each module gets its own
        // jar folder.
        String artifactContentPath = FilenameUtils.concat(this.projectRoot, FOLDER_CONTENT);
        artifactContentPath = FilenameUtils.concat(artifactContentPath, this.catgFolder);
        artifactContentPath = FilenameUtils.concat(artifactContentPath, systemName);
        for (int index = 0; index < jarElements.getLength(); ++index) {
            Element element = (Element) jarElements.item(index);
            if (element.hasAttribute(ATTRIB_CONTENT_PATH)) {
                String filePath = element.getAttribute(ATTRIB_CONTENT_PATH);
                // Only paths that have a folder containing "modules" are moved; bare file names
                // are taken as already migrated and left alone.
                if (FilenameUtils.getPath(filePath).length() == 0
                        || !FilenameUtils.getPath(filePath).contains(FOLDER_MODULE)) {
                    continue;
                }

                // If the jar exists in the old modules folder, copy it to the new location.
                File oldJarFile = new File(FilenameUtils.concat(this.projectRoot, filePath));
                String newFilePath = FilenameUtils.concat(artifactContentPath, oldJarFile.getName());

                if (oldJarFile.exists()) {
                    File destFile = new File(newFilePath);
                    FileUtils.copyFile(oldJarFile, destFile);
                    // The old jar is only deleted when the JVM exits, so several modules can still
                    // copy the same jar in this run.
                    oldJarFile.deleteOnExit();
                    // Now set the contentPath
                    element.setAttribute(ATTRIB_CONTENT_PATH, destFile.getName());
                    // Since a jar can be migrated only once, add it to the migrated jar list even
                    // if
                    // that jar is used many times as a implementation/interface
                    migratedFiles.add(oldJarFile);
                } else {// Incase file does not exist in old loc; remove it from
                    // JS.
                    doc.getChildNodes().item(0).removeChild(element);
                    // The node list is live, so the next element now sits at this index
                    index--;
                }
            }
        }
    }

    private void cleanup() {
        String contentModulesFolder = FilenameUtils.concat(this.projectRoot, JavaModuleMigrator.FOLDER_CONTENT);
        contentModulesFolder = FilenameUtils.concat(contentModulesFolder, JavaModuleMigrator.FOLDER_MODULE);
        File contentsFolder = new File(contentModulesFolder);
        // Now check if contents folder holds only migrated files.
        boolean markForDeletion = true;
        // The length check always holds, so the test is effectively whether the directory exists.
        if (contentsFolder.isDirectory() && contentsFolder.listFiles().length >= 0) {
            for (File file : contentsFolder.listFiles()) {
                // File.equals compares paths, so a listed file matches only if it was recorded
                // under the same path form.
                if (!migratedFiles.contains(file)) {
                    markForDeletion = false;
                    break;
                }
            }
        }
        // Also true when the folder does not exist; deleteOnExit removes a directory only if it is
        // empty at exit.
        if (markForDeletion) {
            contentsFolder.deleteOnExit();
        }
    }

    @Override
    public IStatus postSchemaMigration() {
        // Runs after every artifact is migrated, so migratedFiles is complete when it is checked.
        cleanup();
        return super.postSchemaMigration();
    }
}
