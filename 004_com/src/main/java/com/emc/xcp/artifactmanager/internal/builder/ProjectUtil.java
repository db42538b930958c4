/*
 * Collects the project-relative paths of all files under a project's Artifacts folder by walking
 * it recursively, and offers a plain existence check for a single project file.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class ProjectUtil {

	public static boolean isFile(IProject project, String filename) {
		IFile file = project.getFile(filename);
		return file.exists();
	}

	/**
	 * Return the project-relative paths of all files below the project's
	 * 'Artifacts' folder.
	 * 
	 * @param project
	 * @return Set<String>
	 */
	public static Set<String> getArtifactFileRelativePaths(IProject project) {

		Set<String> artifactResourcePaths = new HashSet<String>();
		// The assert runs only when assertions are enabled; otherwise a missing folder fails in
		// members() and surfaces as the RuntimeException thrown by addMembers.
		IFolder artifactFolder = project.getFolder("Artifacts");
		assert artifactFolder.exists() : "Folder 'Artifacts' must exist in project '" + project.getName() + "'";
		addMembers(artifactFolder, artifactResourcePaths);

		return artifactResourcePaths;
	}

	/**
	 * Walks depth-first: folders add no entry of their own, only their files do, so an empty
	 * folder contributes nothing, and the set drops duplicate paths.
	 */
	private static void addMembers(IContainer container, Set<String> artifactResources) {
		try {
			for (IResource member : container.members()) {
				if (member instanceof IContainer)
					addMembers((IContainer)member, artifactResources);
				else
					artifactResources.add(member.getProjectRelativePath().toString());
			}
		} catch (CoreException ce) {
			throw new RuntimeException("Error accessing resources in '" + container.getFullPath() + "'", ce);
		}
	}

}
