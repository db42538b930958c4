package com.emc.xcp.artifactmanager.internal;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The URLConnection is used for accessing files within the Artifact system.
 * Internal classes can use this URL to get an input stream on artifact contents.<p>
 * 
 * <b>Note:</b> this class is not exposed to the outside world, thus the name "ArtifactContainer".
 * <br/>
 * Also: this class doesn't support writing content, only reading.
 *
 */
public class ArtifactContainerURLConnection extends URLConnection {

	private IArtifactContainer m_theArtifactContainer = null;
	private InputStream m_in = null;
	
	public ArtifactContainerURLConnection(URL url, IArtifactContainer artifactContainer) {
		super(url);
		this.m_theArtifactContainer = artifactContainer;
	}
	
	@Override
	public void connect() throws IOException {
	
		// The stream is opened once; repeated connects reuse it.
		if (!this.connected) {
			// Drops the leading '/' of the URL path to get the container-relative content path.
			this.m_in = this.m_theArtifactContainer.read(this.url.getPath().substring(1));			
			this.connected = true;
		}
		
	}

	@Override
	public InputStream getInputStream() throws IOException {
		if (!this.connected) {
			this.connect();
		}
		return this.m_in;
	}

}
