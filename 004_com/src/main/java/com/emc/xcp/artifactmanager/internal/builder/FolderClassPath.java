/*
 * Defines a class-path type whose two constructors pass manifest elements, or none, straight to
 * the AbstractClassPath constructors.
 */
package com.emc.xcp.artifactmanager.internal.builder;

import com.emc.xcp.artifactmanager.AbstractClassPath;
import com.emc.xcp.artifactmanager.util.ManifestElement;

import java.net.URL;

public  class FolderClassPath extends AbstractClassPath {

	private static final long serialVersionUID = 8307080634361360563L;
	
	/**
	 * The array goes to the base constructor as given, with no null or empty check here.
	 */
	public FolderClassPath(ManifestElement[] manifestElements)
	{
		super(manifestElements);
	}	
	
	public FolderClassPath()
	{
		super();
	}

	@Override
	public URL[] toURLs()
	{
		return null;
	}
}
