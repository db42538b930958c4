/*
 * Keeps an in-memory ArtifactIndexes list with one ArtifactIndex entry per artifact. At
 * construction the list is loaded through the persistence manager from the container's ".index"
 * artifact, or created empty with URN "indexfile" if that artifact is absent. Adding or removing
 * an entry changes the list and, when persistence is required, writes the whole list back. Lookups
 * by URN or path scan the list in order. All mutators and lookups are synchronized on this object.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.ArtifactIndexes;
import com.emc.xcp.artifactmanager.internal.modeltype.emf.EMFDataModelPersistanceService;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * This implementation uses the DataModelPersistanceService approach for creating and maintaining an 
 * Data Model Index for the Artifacts.  
 *
 */
public class ArtifactIndexer implements IArtifactIndexer {
	
	private DataModelPersistanceServiceManager mgr = null;
	private EMFDataModelPersistanceService indexDataModelPersistanceService;
	private ArtifactIndexes indexes = null;
	private IArtifactContainer artifactContainer = null;
	private boolean isIndexPersistanceRequired = false;

	/**
	 * Full constructor for ArtifactIndexer.
	 * @param container {@link IArtifactContainer} is the container holding the Artifacts
	 * @param isIndexPersistanceRequired
	 * @param mgr
	 */
	public ArtifactIndexer(IArtifactContainer container, boolean isIndexPersistanceRequired, DataModelPersistanceServiceManager mgr) {
		this.mgr = mgr;
		this.indexDataModelPersistanceService = new EMFDataModelPersistanceService(null);
		this.artifactContainer = container;
		this.isIndexPersistanceRequired = isIndexPersistanceRequired;
		// Must run last, because loading reads both the container and the manager, and those are
		// assigned above.
		initIndexes();		
	}

	/**
	 * Initializes the Index
	 */
	private void initIndexes() {
		if(!this.artifactContainer.isArtifactExists(".index")) {
			// A fresh index exists only in memory. The ".index" file is first written by
			// saveIndexes.
			indexes = createArtifactIndexes();
		} else {
			indexes = (ArtifactIndexes) mgr.loadIndexes(".index");
		}
	}

	/**
	 * Creates the Index file in the artifactContainer
	 */
	private void createNewIndexFile() {
		mgr.createIndexes(indexes, ".index");
	}

	/**
	 * Creates {@link ArtifactIndexes}
	 * @return {@link ArtifactIndexes}
	 */
	private ArtifactIndexes createArtifactIndexes() {
		ArtifactIndexes artifactIndexes = com.emc.xcp.artifact.model.artifact.ArtifactFactory.eINSTANCE.createArtifactIndexes();
		artifactIndexes.setUrn("indexfile");
		return artifactIndexes;
	}

	/**
	 * Saves the Indexes in the Container.
	 */
	private void saveIndexes() {
		// While the container is locked, saves are skipped without notice, although the in-memory
		// list has already changed.
		if(!this.artifactContainer.isContainerLocked()) {
			if(!artifactContainer.isArtifactExists(".index")) {
				// The file is created first so that saveIndexes has an existing ".index" to write
				// into.
				createNewIndexFile();
			}
			mgr.saveIndexes(indexes, ".index");
		}
	}
	
	@Override
	public synchronized void addIndex(ArtifactIndex artifactIndex) {
		if(artifactIndex == null) {
			throw new IllegalArgumentException("Artifact index must not be null");
		}
		// There is no duplicate check. If the same URN is added twice, both entries stay, and
		// getArtifactIndexByUrn returns the first one.
		indexes.getIndexes().add(artifactIndex);
		if(isIndexPersistanceRequired) {
			this.saveIndexes();
		}
	}

	@Override
	public synchronized void updateIndex(ArtifactIndex artifactIndex) {
		// The argument is not read. This only writes out the current list, so an entry edited in
		// place gets persisted.
		if(isIndexPersistanceRequired) {
			this.saveIndexes();
		}
	}

	@Override
	public synchronized void removeIndex(ArtifactIndex artifactIndex) {
		if(artifactIndex == null) {
			throw new IllegalArgumentException("Artifact index must not be null");
		}
		indexes.getIndexes().remove(artifactIndex);
		if(isIndexPersistanceRequired) {
			this.saveIndexes();
		}
	}

	@Override
	public synchronized ArtifactIndex getArtifactIndexByUrn(String urn) {
		if(urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		}
		// Linear scan in list order, returning the first entry whose URN matches. If none matches,
		// the result is null.
		for (ArtifactIndex artifactIndex : indexes.getIndexes()) {
			if(artifactIndex.getUrn().equals(urn)) {
				return artifactIndex; 
			}
		}
		return null;
	}

	@Override
	public synchronized List<ArtifactIndex> getAllArtifactIndexes() {
		// This is an unmodifiable view, not a copy, so later adds and removes show through it.
		return Collections.unmodifiableList(indexes.getIndexes());
	}

	@Override
	public synchronized ArtifactIndex getArtifactIndexByPath(String path) {
		if(path == null) {
			throw new IllegalArgumentException("path must not be null");
		}
		for (ArtifactIndex artifactIndex : indexes.getIndexes()) {
			if(artifactIndex.getPath().equals(path)) {
				return artifactIndex; 
			}
		}
		return null;
	}

	@Override
	public InputStream getIndexInputStream(){
		// Saves first so that the stream reflects the in-memory list. This save happens even when
		// index persistence is not required, but it is still skipped while the container is
		// locked.
		saveIndexes();
		return artifactContainer.getIndexFileInputStream();
	}

}
