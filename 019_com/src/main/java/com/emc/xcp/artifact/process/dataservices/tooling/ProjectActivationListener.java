/*
 * Keeps one artifact listener per activated project, keyed by project name, and registers it with
 * that project's artifact manager. The categories come from the "categoriesToListenFor"
 * initialization parameter or from setInterestedCategories, and one of them must run before
 * activated, or the assertion in createArtifactListener fails. Deactivation removes the entry and
 * unregisters that same listener instance.
 */
package com.emc.xcp.artifact.process.dataservices.tooling;

import com.emc.xcp.artifactmanager.IArtifactListener;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.XCPProjectChangeAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;

public class ProjectActivationListener extends XCPProjectChangeAdapter implements
        IExecutableExtension {
    /**
     * Holds the exact instance registered for each project, so deactivated can remove that
     * instance.
     */
    private Map<String, IArtifactListener> artifactListeners = Collections
            .synchronizedMap(new HashMap<String, IArtifactListener>());

    private String[] interestedCategories;

    public ProjectActivationListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationData(IConfigurationElement config, String propertyName,
            Object data) throws CoreException {
        // Data that is not a Map is ignored, which leaves the categories unset.
        if (data instanceof Map) {
            setInitializationData(config, propertyName, (Map<String, String>) data);
        }
    }

    protected void setInitializationData(IConfigurationElement config, String propertyName,
            Map<String, String> parameters) {
        // Splits on commas and spaces, so "a, b" gives ["a", "b"]; a missing parameter gives null,
        // and then the categories stay unchanged.
        String[] categoryIDs = StringUtils.split(parameters.get("categoriesToListenFor"), ", ");

        if (categoryIDs != null) {
            setInterestedCategories(categoryIDs);
        }
    }

    /**
     * @param categories the categories to set
     */
    public void setInterestedCategories(String[] categories) {
        this.interestedCategories = categories;
    }

    @Override
    public void activated(IXCPProject project) {
        String projectName = project.getProjectName();
        // Repeated activation of the same project name keeps the first listener and does not
        // register a second one.
        if (!artifactListeners.containsKey(projectName)) {
            IArtifactListener artifactListener = createArtifactListener(project);
            artifactListeners.put(projectName, artifactListener);
            project.getArtifactManager().addArtifactChangeListener(artifactListener);
        }
    }

    protected IArtifactListener createArtifactListener(IXCPProject project) {
        Assert.isNotNull(interestedCategories, "interestedCategories should not be null");
        return new TaskContractUpdater(project.getArtifactManager(), interestedCategories);
    }

    @Override
    public void deactivated(IXCPProject project) {
        IArtifactManager artifactManager = project.getArtifactManager();
        IArtifactListener listener = artifactListeners.remove(project.getProjectName());
        // A project that was never activated has no map entry, so there is nothing to unregister.
        if (artifactManager != null && listener != null) {
            artifactManager.removeArtifactChangeListener(listener);
        }
    }

}
