package com.emc.xcp.builder.workspace;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IDependencyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the projects of the workspace and the projects a project depends on.
 */
public final class ProjectUtils {

    private ProjectUtils() {
    }

    /**
     * Null when no open project has exactly that name.
     */
    public static IXCPProject getXcpProject(String projectName) {
        return XCPProjectManager.INSTANCE.getProject(projectName);
    }

    /** The project holding the artifact, or null if no project holds it. */
    public static IXCPProject getXCPProject(IArtifact artifact) {
        // The manager throws rather than returning null when no project matches; that becomes null
        // here.
        try {
            return XCPProjectManager.INSTANCE.getProject(artifact);
        } catch (ProjectException e) {
            return null;
        }
    }

    /** The label of the project holding the artifact, else the name of the artifact's locator. */
    public static String getXCPProjectLabel(IArtifact artifact) {
        IXCPProject project = getXCPProject(artifact);
        // Falls back to the locator name for artifacts that no open project holds.
        return project != null ? project.getLabel() : artifact.getArtifactLocator().getName();
    }

    /** The first application project of the workspace, or null if there is none. */
    public static IXCPApplicationProject getXcpApplication() {
        // Open projects come in the order they were first added, so this is the earliest added
        // application.
        for (IXCPProject project : XCPProjectManager.INSTANCE.getOpenProjects()) {
            if (project instanceof IXCPApplicationProject) {
                return (IXCPApplicationProject) project;
            }
        }
        return null;
    }

    /**
     * Every open project in the order added, as a new list the caller may change.
     */
    public static List<IXCPProject> collectAllValidXCPProjects() {
        List<IXCPProject> result = new ArrayList<IXCPProject>();
        for (IXCPProject project : XCPProjectManager.INSTANCE.getOpenProjects()) {
            result.add(project);
        }
        return result;
    }

    public static List<String> collectAllValidXCPProjectNames() {
        List<String> names = new ArrayList<String>();
        for (IXCPProject project : XCPProjectManager.INSTANCE.getOpenProjects()) {
            names.add(project.getProjectName());
        }
        return names;
    }

    /**
     * The projects of the workspace the project depends on, directly or through other projects,
     * each once; the project itself first when includeSelf is set.
     */
    public static List<IXCPProject> collectAllValidXCPProjects(IXCPProject project, boolean includeSelf) {
        List<IXCPProject> result = new ArrayList<IXCPProject>();
        if (includeSelf) {
            result.add(project);
        }
        collectDependencies(project, result);
        return result;
    }

    /**
     * Depth first: each dependency is followed by its own dependencies before the next sibling.
     * Dependencies that are not open in the workspace are skipped, together with everything they
     * depend on.
     */
    private static void collectDependencies(IXCPProject project, List<IXCPProject> result) {
        for (IDependencyInfo dependencyInfo : project.getAllDependencies()) {
            IXCPProject dependency = getXcpProject(dependencyInfo.getName());
            // A project naming itself is skipped. The contains check keeps each project once and
            // stops dependency cycles from recursing forever.
            if (dependency != null && dependency != project && !result.contains(dependency)) {
                result.add(dependency);
                collectDependencies(dependency, result);
            }
        }
    }
}
