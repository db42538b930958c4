/*
 * Declares the index operations over ArtifactIndex entries: add, remove, update, look up by URN or
 * by path, list all, and expose the index as a stream.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;

import java.io.InputStream;
import java.util.List;

public interface IArtifactIndexer
{

	/**
	 * File name under which the index is kept.
	 */
	public static final String INDEX_FILE_NAME = ".index";

	/**
	 * URN value reserved for the index file itself.
	 */
	public static final String INDEXFILE_URN = "indexfile";

	public void addIndex( final ArtifactIndex artifactIndex );

	public void removeIndex( ArtifactIndex artifactIndex );

	public void updateIndex( ArtifactIndex artifactIndex );

	public ArtifactIndex getArtifactIndexByUrn( String urn );

	public List<ArtifactIndex> getAllArtifactIndexes();

	public ArtifactIndex getArtifactIndexByPath( String path );

	public InputStream getIndexInputStream();

}
