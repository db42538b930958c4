/*
 * Installs, overwrites and deletes a Java module artifact by turning its data model into
 * repository objects through BOFModuleUtils. create and overwrite follow one flow: read the class
 * names from the JavaModule model, copy each interface and implementation jar's content into a
 * temp file keyed by its file name, call BOFModuleUtils, and delete every temp file in finally
 * whether or not the call succeeded. overwrite finds the existing module among the object IDs
 * recorded for the module's URN. delete removes a module only when the given ID names a
 * dmc_module.
 */
package com.emc.xcp.artifact.javamodule.install;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.utils.ContentUtils;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.ArtifactContentException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.ApplicationInstallException;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.DeleteHandler;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaModuleRespositoryInstaller implements Installer,
        DeleteHandler {

    @Override
    public List<String> create(IDfSession dfSession, IArtifact artifact)
            throws ArtifactInstallException {

        List<File> filesToBeDeleted = new ArrayList<File>();
        try {
            // The artifact's data model must be a JavaModule; any other type fails the cast and is
            // reported as an install failure.
            JavaModule javaModule = (JavaModule) artifact.getDataModel();
            String[] interfaceClassNames = javaModule.getInterfaceClassNames()
                    .toArray(new String[0]);
            Map<String, File> interfaceFiles = getJarFiles(artifact,
                    javaModule.getInterfaceJars());
            Map<String, File> implFiles = getJarFiles(artifact,
                    javaModule.getImplementationJars());
            // Temp files are recorded before the repository call, so finally can remove them even
            // if that call throws.
            filesToBeDeleted.addAll(interfaceFiles.values());
            filesToBeDeleted.addAll(implFiles.values());

            // The returned IDs, with the module first, are this install's result. overwrite later
            // searches the IDs recorded for this URN for the module.
            return BOFModuleUtils.createStandardBOFModule(dfSession,
                    artifact.getArtifactLocator().getNamespace(),
                    javaModule.getName(), interfaceFiles, implFiles,
                    javaModule.getImplementationClass(), interfaceClassNames);
        }
        catch (Exception e) {
            throw new ApplicationInstallException(
                    "Failed to create dmc_module for artifact '"
                            + artifact.getLabel() + "'", e);
        }
        finally {
            // Delete failures are swallowed, so temp file cleanup cannot replace the method's
            // result or exception.
            for (File file : filesToBeDeleted) {
                try {
                    file.delete();
                }
                catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void overwrite(IDfSession dfSession, IArtifact artifact,
            IArtifactRepositoryDeploymentContext context,
            InstalledObjectMap previousInstalledObjectMap)
            throws ArtifactInstallException {
        List<File> filesToBeDeleted = new ArrayList<File>();
        try {
            JavaModule javaModule = (JavaModule) artifact.getDataModel();
            List<String> lastInstalledObjectIds = previousInstalledObjectMap
                    .getInstalledObjectIds(javaModule.getUrn());
            IDfSysObject dmcModule = null;
            // The module is taken as the first recorded object that is an IDfFolder, and the loop
            // stops there. If none matches, dmcModule stays null.
            for (String lastInstalledObjectId : lastInstalledObjectIds) {
                IDfSysObject sysObject = (IDfSysObject) dfSession
                        .getObject(new DfId(lastInstalledObjectId));
                if (sysObject instanceof IDfFolder) {
                    dmcModule = sysObject;
                    break;
                }
            }

            String[] interfaceClassNames = javaModule.getInterfaceClassNames()
                    .toArray(new String[0]);
            Map<String, File> interfaceFiles = getJarFiles(artifact,
                    javaModule.getInterfaceJars());
            Map<String, File> implFiles = getJarFiles(artifact,
                    javaModule.getImplementationJars());
            filesToBeDeleted.addAll(interfaceFiles.values());
            filesToBeDeleted.addAll(implFiles.values());

            // The list of affected IDs that this call returns is discarded, since overwrite
            // returns nothing.
            BOFModuleUtils.updateStandardBOFModule(dfSession,
                    artifact.getArtifactLocator().getNamespace(), dmcModule,
                    javaModule.getName(), interfaceFiles, implFiles,
                    javaModule.getImplementationClass(), interfaceClassNames);
        }
        catch (Exception e) {
            throw new ApplicationInstallException(
                    "Failed to create dmc_module for artifact '"
                            + artifact.getLabel() + "'", e);
        }
        finally {
            for (File file : filesToBeDeleted) {
                try {
                    file.delete();
                }
                catch (Exception ignored) {
                }
            }
        }
    }

    private Map<String, File> getJarFiles(IArtifact theArtifact,
            List<ArtifactContent> jarContents) throws IOException,
            ArtifactContentException {
        Map<String, File> jarFileMap = new HashMap<String, File>();
        // A null or empty jar list gives an empty map, so the module gets no jars of that kind.
        if (jarContents == null || jarContents.isEmpty()) {
            return jarFileMap;
        }
        for (ArtifactContent jarContent : jarContents) {
            File contentFile = ContentUtils
                    .createTempFile(theArtifact.getContent(jarContent));
            // The map key is the last path segment: the content path "lib/x/impl.jar" gives
            // "impl.jar". If two contents end in the same name, only the later file stays in the
            // map.
            String[] filePathTokens = jarContent.getContentPath().split(
                    "\\/");
            String fileName = filePathTokens[filePathTokens.length - 1];
            jarFileMap.put(fileName, contentFile);
        }
        return jarFileMap;
    }

    @Override
    public void delete(IDfSession session, String urn, String objectId)
            throws ArtifactInstallException {
        try {
            // Qualifying by the dmc_module type means an unknown ID, or the ID of any other type,
            // yields null and nothing is deleted. Quotes in the ID are doubled for the literal.
            IDfPersistentObject moduleObject = session
                    .getObjectByQualification("dmc_module where r_object_id = '"
                            + String.valueOf(objectId).replace("'", "''") + "'");
            if (moduleObject != null) {
                System.out.println("trying to delete javamodule" + objectId);
                BOFModuleUtils.deleteStandardBOFModule(session,
                        (IDfFolder) moduleObject);
            }
        }
        catch (DfException e) {
            // Only repository errors are caught and wrapped here; the message names the ID that
            // could not be deleted.
            throw new ArtifactInstallException(
                    "Unable to delete object with id '" + objectId + "'", e);
        }
    }
}
