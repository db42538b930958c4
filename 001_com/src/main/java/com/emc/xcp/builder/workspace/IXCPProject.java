package com.emc.xcp.builder.workspace;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IDependencyInfo;

import java.util.Date;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;

/**
 * A project of the workspace that holds artifacts: a library or an application. Its identity is
 * the namespace, version and creation date its manifest holds.
 */
public interface IXCPProject extends IAdaptable {

    /**
     * The key XCPProjectManager stores the project under, and the name that dependency lookups
     * match exactly.
     */
    String getProjectName();

    String getLabel();

    String getNamespace();

    String getVersion();

    Date getCreationDate();

    IProject toProject();

    /**
     * May be null; XCPProjectManager skips such projects when matching an artifact's locator name.
     */
    IArtifactManager getArtifactManager();

    /** What the project's manifest says it depends on, directly. */
    IDependencyInfo[] getAllDependencies();

    /** The library the dependency resolves to. */
    ILibrary getDependency(IDependencyInfo dependencyInfo) throws UnresolvedDependencyException;
}
