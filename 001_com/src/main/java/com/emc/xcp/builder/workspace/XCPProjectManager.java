package com.emc.xcp.builder.workspace;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows the projects of the workspace by name: the host adds each project it opens, and listeners
 * are told when one becomes active.
 */
public final class XCPProjectManager {

    /**
     * A single instance created eagerly; the constructor is private.
     */
    public static final XCPProjectManager INSTANCE = new XCPProjectManager();

    /**
     * Keyed by project name. LinkedHashMap keeps first-added order, which getOpenProjects and the
     * first-application lookup follow.
     */
    private final Map<String, IXCPProject> projects = new LinkedHashMap<String, IXCPProject>();
    private final List<IXCPProjectChangeListener> listeners = new ArrayList<IXCPProjectChangeListener>();

    private XCPProjectManager() {
    }

    public synchronized void addProject(IXCPProject project) {
        // A project with an existing name replaces the old entry; listeners are still told it was
        // activated.
        projects.put(project.getProjectName(), project);
        // A copy, so a listener may add listeners while it is being notified.
        for (IXCPProjectChangeListener listener : new ArrayList<IXCPProjectChangeListener>(listeners)) {
            listener.activated(project);
        }
    }

    /** Closes the project: it is no longer open, and the listeners are told it stopped being the active one. */
    public synchronized void removeProject(IXCPProject project) {
        // Listeners are told even when no project of that name was open.
        projects.remove(project.getProjectName());
        for (IXCPProjectChangeListener listener : new ArrayList<IXCPProjectChangeListener>(listeners)) {
            listener.deactivated(project);
        }
    }

    public synchronized void addProjectChangeListener(IXCPProjectChangeListener listener) {
        listeners.add(listener);
    }

    /** The project of that name, or null if there is none. */
    public synchronized IXCPProject getProject(String projectName) {
        return projects.get(projectName);
    }

    /** The project whose artifact manager holds the artifact. */
    public synchronized IXCPProject getProject(IArtifact artifact) throws ProjectException {
        // Matches the artifact's locator name against each project's artifact manager name; the
        // first match in insertion order wins.
        String locatorName = artifact.getArtifactLocator().getName();
        for (IXCPProject project : projects.values()) {
            IArtifactManager manager = project.getArtifactManager();
            if (manager != null && locatorName.equals(manager.getName())) {
                return project;
            }
        }
        throw new ProjectException("No project holds the artifact " + artifact.getUrn());
    }

    public synchronized IXCPProject[] getOpenProjects() {
        return projects.values().toArray(new IXCPProject[projects.size()]);
    }

    /**
     * Takes the lock through getProject; an unknown name gives false, since instanceof on null is
     * false.
     */
    public boolean isApplication(String projectName) {
        return getProject(projectName) instanceof IXCPApplicationProject;
    }
}
