package com.emc.xcp.artifactmanager.builder;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;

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
}
