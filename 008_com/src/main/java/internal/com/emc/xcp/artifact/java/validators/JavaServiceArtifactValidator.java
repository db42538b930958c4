/*
 * Checks that a Java service's primary class is actually packaged in a library on the bundle
 * classpath of the xCP project that holds the service. validate collects every valid project and
 * hands off to validateLibraryExists, which uses findXCPProject to pick the owning project and
 * then scans that project's jars for the class entry. When no jar contains the class, an error
 * diagnostic built from the message bundle is added to the chain. When no project holds the
 * service's URN, nothing is reported.
 */
package internal.com.emc.xcp.artifact.java.validators;

import com.emc.xcp.artifact.java.JavaClassFileUtil;
import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.builder.workspace.util.BundleClasspathUtil;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.Diagnostic;

public class JavaServiceArtifactValidator implements ModelValidator {
    /**
     * Loaded once when the class initialises and supplies the text for the LIBRARY_DOES_NOT_EXIST
     * key. If the bundle cannot be found, class initialisation fails.
     */
    public static final ResourceBundle validatorBundle = ResourceBundle.getBundle("ValidatorMessageBundle");

    /**
     * The model must be a JavaService, otherwise the cast throws. The boolean from
     * validateLibraryExists is dropped, so results reach the caller only through diagnosticChain.
     */
    public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {

        JavaService dataModel = (JavaService) model;

        List<IXCPProject> allXCPProjects = ProjectUtils.collectAllValidXCPProjects();
        
        validateLibraryExists(allXCPProjects, dataModel, diagnosticChain, context);
        
        
    }

    /**
     * Returns false only when an owning project is found and none of its classpath jars holds the
     * class. A missing project counts as valid.
     */
    private boolean validateLibraryExists(List<IXCPProject> allXCPProjects, JavaService dataModel, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        boolean isValid = true;
         
        String className = dataModel.getPrimaryClassName();
        String urn = dataModel.getUrn();
        
        IXCPProject xcpProject = findXCPProject(allXCPProjects, urn);
        if( xcpProject != null ) {
            List<IPath> bundleClasspaths = BundleClasspathUtil.getBundleClasspathLibraryPaths(xcpProject);
               
                ZipEntry entry  = null;
                // Jars are tried in classpath order and the loop stops at the first one holding
                // the class. An empty classpath leaves entry null, which leads to the error below.
                for( IPath bundlePath : bundleClasspaths )
                {
                    JarFile jarFile = null;
                    
                    try {
                        jarFile = new JarFile(bundlePath.toFile());
                        String entryName = JavaClassFileUtil.convertClassnameToResourceName(className);
                        entry = jarFile.getEntry(entryName);
                        if( entry != null ) {
                            break;
                        }
                    } catch(IOException ioe) {
                        ILogger.INSTANCE.error(MessageFormat.format("Failed to read Jar File {0}", bundlePath.toOSString()), ioe);
                    } finally {
                        // Runs on the break as well, so the jar holding the class is closed too. A
                        // close failure is only logged.
                        if(jarFile != null ) {
                            try {
                                jarFile.close();
                            } catch (IOException ioe) {
                              ILogger.INSTANCE.error(MessageFormat.format("Failed to close Jar File {0}", bundlePath.toOSString()), ioe);
                            }
                            jarFile = null;
                        }
                    }
                }
                
                // Also reached when every jar failed to open, so unreadable libraries are reported
                // as a missing class.
                if( entry == null){
                    // severity 4 = error
                    ModelDiagnostic diagnostic = ModelDiagnostic.createModelDiagnostic(dataModel,
                                                                       ArtifactPackage.eINSTANCE.getDataModel_Name(),
                                                                       validatorBundle,
                                                                       Diagnostic.ERROR,
                                                                       "LIBRARY_DOES_NOT_EXIST",
                                                                       new Object[] { className });
                    diagnosticChain.add(diagnostic);
                    isValid = false;
                }
            }

        return isValid;
    }

    /**
     * Takes the first project whose artifact manager knows the URN. If the artifact's locator name
     * equals that manager's name, this project owns it; otherwise the owning project is resolved
     * from the artifact itself. Returns null when no manager knows the URN.
     */
    private IXCPProject findXCPProject(List<IXCPProject> allXCPProjects, String urn) {
        IXCPProject theXCPProject = null;
            for( IXCPProject xcpProject : allXCPProjects )
            {
                IArtifactManager manager = xcpProject.getArtifactManager();
                IArtifact artifact = manager.getArtifact(urn);
                if( artifact != null ) {
                    if(StringUtils.isEqual(artifact.getArtifactLocator().getName(), manager.getName())) {
                        theXCPProject = xcpProject;
                    } else {
                        // Get the associate XCP Project
                        theXCPProject = ProjectUtils.getXCPProject(artifact);
                    }
                    break;
                }
            }
        return theXCPProject;
    }
}
