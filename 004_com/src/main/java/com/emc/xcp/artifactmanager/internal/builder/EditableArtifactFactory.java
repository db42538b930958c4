package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.internal.IArtifactFactory;

/**
 * 
 * EditableArtifactFactory that creates editable artifacts located through the delegate artifact manager. If no
 * delegate is set, the value of the 'artifactLocator' parameter is used instead.
 * 
 */
public class EditableArtifactFactory implements IArtifactFactory
{
	private IArtifactManager delegate;

	public EditableArtifactFactory()
	{
	}

	public EditableArtifactFactory( IArtifactManager delegate )
	{
		this.delegate = delegate;
	}

	/**
	 * The delegate, when set, always takes precedence over the locator given by the caller.
	 */
	private IArtifactLocator getDelegate( IArtifactLocator artifactLocator )
	{
		return delegate == null ? artifactLocator : delegate;
	}

	@Override
	public IArtifact createArtifact( ArtifactIndex artifactIndex, IArtifactLocator artifactLocator )
	{
		return new EditableArtifact( artifactIndex, getDelegate( artifactLocator ) );
	}
}
