/*
 * An artifact that can save itself and create content files next to its own file. It remembers the
 * data-model name seen when the model is first read, or after each resetName, and reports whether
 * the current name differs from it. Saving, content creation and file lookup all go through the
 * artifact manager the locator provides.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.ArtifactFactory;
import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.internal.Artifact;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;

public class EditableArtifact extends Artifact implements IEditableArtifact
{
	/**
	 * Baseline name; it stays null until a non-null data model has been read or resetName stores
	 * one.
	 */
	private String loadedName;

	public EditableArtifact( ArtifactIndex artifactIndex, IArtifactLocator artifactLocator )
	{
		super( artifactIndex, artifactLocator );
	}

	@Override
	public ArtifactDataModel getArtifactDataModel()
	{
		ArtifactDataModel adm = super.getArtifactDataModel();
		// Only the first successful read sets the baseline; later reads leave it alone, so renames
		// stay detectable.
		if ( adm != null && loadedName == null )
		{
			// set reference to current adm name
			loadedName = adm.getName();
		}
		return adm;
	}

	@Override
	public IArtifactManager getArtifactManager()
	{
		// The locator must be an IArtifactManager, otherwise this cast throws ClassCastException.
		return (IArtifactManager) super.getArtifactLocator();
	}

	@Override
	public IFile getFile()
	{
		IArtifactContainer artifactContainer = ( (IArtifactManagerInternal) getArtifactManager() )
				.getArtifactContainer();
		// Only a project-backed container can map the path to a workspace IFile; any other
		// container gives null.
		if ( artifactContainer instanceof ProjectArtifactContainer )
		{
			return ( (ProjectArtifactContainer) artifactContainer ).getFile( getPath() );
		}
		else
		{
			return null;
		}
	}

	@Override
	public ArtifactContent createContent( InputStream content, String fileName )
	{
		String path = getPath();
		// For path "Artifacts/a/b.x" and fileName "c.bin" the result is "Artifacts/a/c.bin". With
		// no '/' in the path, lastIndexOf gives -1, so the result is just fileName.
		String contentPath = path.substring( 0, path.lastIndexOf( '/' ) + 1 ) + fileName;
		( (IArtifactManagerInternal) getArtifactManager() ).getArtifactContainer().create( content, contentPath );
		ArtifactContent artifactContent = ArtifactFactory.eINSTANCE.createArtifactContent();
		artifactContent.setContentPath( contentPath );
		return artifactContent;
	}

	@Override
	public void save()
	{
		getArtifactManager().saveArtifact( this );
	}

	@Override
	public synchronized boolean isNameChanged()
	{
		// With no baseline yet there is nothing to compare against, so the name counts as
		// unchanged.
		if ( loadedName == null )
		{
			return false;
		}
		else
		{
			// If the data model is now null, equals(null) is false, so the name counts as changed.
			return !loadedName.equals( getDataModelName() );
		}
	}

	private String getDataModelName()
	{
		ArtifactDataModel adm = getArtifactDataModel();
		if ( adm == null )
		{
			return null;
		}
		return adm.getName();
	}

	@Override
	public synchronized void resetName()
	{
		// Sets the baseline to the current name, or to null when there is no data model, so
		// isNameChanged returns false until the name changes again.
		loadedName = getDataModelName();
	}
}
