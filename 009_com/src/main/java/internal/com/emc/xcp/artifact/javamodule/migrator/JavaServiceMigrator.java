/*
 * Turns each java service artifact of the project into a java module artifact, and links every new
 * module to one shared java library built from the project's bundle classpath jars. migrateData
 * first fills that library with the classpath jars. It then converts each service in turn: it
 * picks a unique module name, deletes the service, creates the module, and records the old-to-new
 * URN pair in the migration's global context. setImplJar scans the classpath jars for the one that
 * holds the service's primary class and attaches it to the module as the implementation jar,
 * together with that class's interfaces.
 */
package internal.com.emc.xcp.artifact.javamodule.migrator;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.classloader.JavaServiceManager;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.builder.migration.AbstractDataMigrator;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.util.BundleClasspathUtil;
import com.emc.xcp.logger.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class JavaServiceMigrator extends AbstractDataMigrator {

    private static final String DEFAULT_NAME = "javaservicelibrary";

    @Override
    public IStatus migrateData(IProgressMonitor monitor) {
        IXCPProject xcpProject = getProject();
        IArtifactManager artifactManager = xcpProject.getArtifactManager();

        /*
         * Get all the artifacts of this category to determine if a migration is required or not
         */
        Set<IArtifact> javaServices = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.javaservice");
        // With no java services, nothing is created, not even the shared library.
        if (javaServices.size() == 0) {
            return Status.OK_STATUS;
        }

        /*
         * Get the bundle classpath entries and create a single java library here
         */
        List<IPath> libClassPaths = BundleClasspathUtil.getBundleClasspathLibraryPaths(getProject());

        // Only this one library artifact is created; every module built below adds this same
        // library to its libraries.
        IArtifact libraryArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.javalibrary.category", DEFAULT_NAME);
        IEditableArtifact javaLibraryArtifact = (IEditableArtifact) libraryArtifact;
        JavaLibrary javaLibrary = (JavaLibrary) javaLibraryArtifact.getArtifactDataModel();
        javaLibrary.setLabel(DEFAULT_NAME);

        // Each classpath jar and each service counts 1000 units; for example, 3 jars and 2
        // services give a total of 5000.
        monitor.beginTask("JavaServiceMigrator: Migrating artifacts", (javaServices.size() + libClassPaths.size()) * 1000);

        for (IPath path : libClassPaths) {
            FileInputStream inputStream = null;
            try {
                inputStream = FileUtils.openInputStream(path.toFile());
                ArtifactContent jar = javaLibraryArtifact.createContent(inputStream, path.toFile().getName());
                javaLibrary.getJarResources().add(jar);
            } catch (IOException e) {
                ILogger.INSTANCE.error("Could not copy java service jar", e);
            } finally {
                IOUtils.closeQuietly(inputStream);
                // Saving in finally stores the library after every jar, even one that failed to
                // open or copy, so jars added before a failure are still kept.
                artifactManager.saveArtifact(javaLibraryArtifact);
            }
            monitor.worked(1000);
        }

        // Names of existing java modules seed the used-name list, so migrated modules never take a
        // name already in use.
        Set<IArtifact> allArtifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.javamodule.category");
        List<String> usedNames = new ArrayList<String>();
        for (IArtifact artifact : allArtifacts) {
            usedNames.add(artifact.getName());
        }

        for (IArtifact artifact : javaServices) {
            JavaService javaService = (JavaService) artifact.getArtifactDataModel();

            // The unique name is worked out before the service is deleted, while its data model is
            // still at hand.
            String name = getUniqueName(javaService, usedNames);
            artifactManager.deleteArtifact(artifact.getUrn());

            /*
             * New Java module generation
             */
            IArtifact javaModuleArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.javamodule.category", name);
            IEditableArtifact javaModuleArtifactEditable = (IEditableArtifact) javaModuleArtifact;
            JavaModule javaModule = (JavaModule) javaModuleArtifactEditable.getArtifactDataModel();
            javaModule.setLabel(javaService.getLabel());
            javaModule.setImplementationClass(javaService.getPrimaryClassName());

            // The implementation jar and interface names are added straight into the module's own
            // lists, which setImplJar fills in place.
            setImplJar(javaModuleArtifactEditable, libClassPaths, javaService.getPrimaryClassName(), javaModule.getImplementationJars(),
                    javaModule.getInterfaceClassNames());

            javaModule.getLibraries().add(javaLibrary);
            artifactManager.saveArtifact(javaModuleArtifactEditable);

            // The pair maps the deleted service's URN to the new module's URN in the context
            // shared by the migration.
            getDataMigrationContext().getGlobalContext().put(javaService.getUrn(), javaModule.getUrn());

            monitor.worked(1000);
        }
        return Status.OK_STATUS;
    }

    private String getUniqueName(JavaService javaService, List<String> usedNames) {
        // The chosen name is added to the list, so later services in the same loop treat it as
        // taken.
        String name = FactoryUtils.makeUniqueSystemName(javaService.getName(), usedNames);
        usedNames.add(name);
        return name;
    }

    private void setImplJar(IEditableArtifact javaModuleArtifact, List<IPath> libs, String primaryClassName, EList<ArtifactContent> implJars,
            EList<String> interfaceNames) {
        ILogger.INSTANCE.debug("Setting primary class to " + primaryClassName);
        // With no classpath jars, the module keeps empty implementation-jar and interface lists.
        if (libs != null && libs.size() > 0) {
            List<JavaServiceManager.JarDef> jarList = new ArrayList<JavaServiceManager.JarDef>();
            for (IPath path : libs) {
                // Every classpath jar is described as an implementation jar only so that its
                // classes can be scanned.
                jarList.add(new JavaServiceManager.JarDef(path.toFile().getName(), path.toOSString(),
                        JavaServiceManager.JarType.IMPLEMENTATION));
            }

            JavaServiceManager mgr = new JavaServiceManager(jarList);

            List<JavaServiceManager.JarDef> classNames = null;
            try {
                classNames = mgr.getClasses();
            } catch (IOException e) {
                ILogger.INSTANCE.error("Could not fetch class names", e);
                // If listing classes fails, the module is still saved by the caller, just without
                // a jar or interfaces.
                return;
            }
            for (JavaServiceManager.JarDef jarDef : classNames) {
                // The first jar that holds the primary class and reads without error wins; if
                // reading fails, the loop tries the next jar that holds the class.
                if (jarDef.classNames.contains(primaryClassName)) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = FileUtils.openInputStream(new File(jarDef.jarPath));
                        ArtifactContent implJar = javaModuleArtifact.createContent(inputStream, jarDef.jarName);
                        implJars.add(implJar);
                        interfaceNames.addAll(mgr.getInterfacesForPrimaryClass(primaryClassName));
                    } catch (IOException | NoClassDefFoundError | ClassNotFoundException e) {
                        ILogger.INSTANCE.error("Could not read the jar", e);
                        continue;
                    } finally {
                        IOUtils.closeQuietly(inputStream);
                    }
                    // The break stops after one successful jar, so a module never gets duplicate
                    // implementation jars.
                    break;
                }
            }
        }

    }
}
