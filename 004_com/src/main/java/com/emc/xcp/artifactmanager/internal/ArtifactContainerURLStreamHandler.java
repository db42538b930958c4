/*
 * Opens a URL connection that reads from a given artifact container, so container paths can be
 * used as java.net URLs.
 */
package com.emc.xcp.artifactmanager.internal;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * This URLStreamHandler implementation knows to extract content from within an
 * Artifact\Artifact Container implementation.
 * 
 *
 */
public class ArtifactContainerURLStreamHandler extends URLStreamHandler {
	
	private IArtifactContainer m_theArtifactContainer = null;
	
	public ArtifactContainerURLStreamHandler(IArtifactContainer theArtifactContainer) {
		this.m_theArtifactContainer = theArtifactContainer;
	}

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		
		// Each call makes a new connection, and every connection shares the single container
		// passed to the constructor.
		return new ArtifactContainerURLConnection(url, this.m_theArtifactContainer);

	}

}
