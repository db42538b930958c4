package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;

/**
 * Artifact backed by a workspace file that can be saved and whose name changes are tracked.
 */
public interface IEditableArtifact extends IArtifact {
	
	public IArtifactManager getArtifactManager();
	
	public IFile getFile();
	
	public void save();
	
	public boolean isNameChanged();
	
	public void resetName();

	/**
	 * Stores the stream as a content file of this artifact under the given file name, next to the
	 * artifact's own file, and returns the content entry that points to it.
	 */
	public ArtifactContent createContent(InputStream content, String fileName);
}
