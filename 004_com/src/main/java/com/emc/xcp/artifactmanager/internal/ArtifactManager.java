/*
 * Manages one container's artifacts by coordinating three stores: an indexer that maps paths and
 * URNs to ArtifactIndex entries, a cache of IArtifact objects, and a persistence manager that
 * creates, loads, saves, copies and unloads data models. Construction builds the persistence
 * manager and indexer, caches every existing index, then loads or adopts container files that have
 * no index yet. Create, copy, rename, save, reload, delete and unload each update persistence,
 * index and cache together and then notify the registered listeners. Lookups go through
 * ArtifactManagerUtil with the cache, the service and the container's dependency infos, so
 * dependent projects are searched too; fragment calls pick a handler by category.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactException;
import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactFragmentHandler;
import com.emc.xcp.artifactmanager.IArtifactHandlerContext;
import com.emc.xcp.artifactmanager.IArtifactListener;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IArtifactManagerService;
import com.emc.xcp.artifactmanager.IArtifactUrnFragment;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.IReferenceProvider;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.handlers.fragment.emf.EmfFragmentProvider;
import com.emc.xcp.artifactmanager.test.ReferenceNonEmf2NonEmfFragmentProvider;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.runconfiguration.model.ApplicationConfiguration;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

import org.eclipse.emf.ecore.EObject;

/**
 * Acts as manager, internal manager and handler context at once; it passes itself to the artifact
 * factory, data model factories, the persistence manager and fragment handlers, which call back
 * into it.
 */
@SuppressWarnings("restriction")
public class ArtifactManager implements IArtifactManager, IArtifactManagerInternal, IArtifactHandlerContext {
	/**
	 * Guarded by synchronizing on the set itself; notify works on a snapshot copy.
	 */
	private Set<IArtifactListener> artifactListeners;
	private IArtifactContainer artifactContainer;
	private IArtifactIndexer artiactIndexer;
	/**
	 * Holds the IArtifact objects of this container only, keyed by URN; entries are added and
	 * removed in step with the indexer.
	 */
	private ArtifactCache artifactCache;
	private IArtifactManagerDependencies artifactManagerDependencies;
	private IArtifactManagerService artifactManagerService;
	private IArtifactFactory artifactFactory;

	/**
	 * Each value selects one listener callback in notify; DELETE maps to beforeDelete and is fired
	 * while the artifact is still loaded.
	 */
	public enum ArtifactChangeEventType {
		CREATE, UPDATE, RELOAD, DELETE, METADATA_UPDATE
	};

	/**
	 * Immutable; createArtifactDataModel and copyArtifactDataModel only put CATEGORYID into a
	 * non-empty context, so this map is never written to.
	 */
	private static final Map<String, Object> EMPTY_CONTEXT = Collections.emptyMap();
	private DataModelPersistanceServiceManager persistanceServiceMgr;

	/**
	 * Static, so one map is shared by every ArtifactManager in the JVM, whereas the map below
	 * belongs to a single manager.
	 */
	private static Map<Object, Object> s_theArtifactManagerServiceAttributes = new HashMap<Object, Object>();
	private Map<Object, Object> m_theArtifactManagerAttributes = new HashMap<Object, Object>();


	/**
	 * All setup happens in init, which also reads the container's artifacts, so a constructed
	 * manager is already populated.
	 */
	public ArtifactManager(IArtifactContainer artifactContainer, IArtifactManagerService artifactManagerService,
			IArtifactFactory artifactFactory, IArtifactManagerDependencies amdependencies,
			boolean indexPersistanceRequired, ApplicationConfiguration appConfig) {
		init(artifactContainer, artifactManagerService, artifactFactory, amdependencies, indexPersistanceRequired,
				appConfig);
	}

	/**
	 * Order matters: the persistence manager must exist before the indexer, which receives it, and
	 * the indexer must exist before its indexes are turned into cached artifacts. Files the
	 * indexer does not know are handled last.
	 */
	private void init(IArtifactContainer artifactContainer, IArtifactManagerService artifactManagerService,
			IArtifactFactory artifactFactory, IArtifactManagerDependencies amdependencies,
			boolean indexPersistanceRequired, ApplicationConfiguration appConfig) {
		this.artifactFactory = artifactFactory;
		this.artifactManagerService = artifactManagerService;
		this.artifactContainer = artifactContainer;
		this.artifactManagerDependencies = amdependencies;
		this.artifactListeners = new HashSet<IArtifactListener>();
		this.artifactCache = new ArtifactCache();
		this.persistanceServiceMgr = new DataModelPersistanceServiceManager(artifactContainer, amdependencies, this, appConfig);
		artiactIndexer = new ArtifactIndexer(artifactContainer,indexPersistanceRequired, persistanceServiceMgr);
		addIndexedArtifactsToCache();
		loadUnindexedArtifacts();
	}

	private void addIndexedArtifactsToCache() {
		for (ArtifactIndex index : this.artiactIndexer.getAllArtifactIndexes()) {
			addIndexedArtifactToCache(index);
		}
	}

	/**
	 * Wraps an index entry in an IArtifact through the factory, with this manager as its context,
	 * and caches it under its URN.
	 */
	private void addIndexedArtifactToCache(ArtifactIndex index) {
		IArtifact artifact = artifactFactory.createArtifact(index, this);
		this.artifactCache.addArtifact(artifact);
	}


	/**
	 * Takes the text after the last dot: "flows/order.process" gives "process". With no dot,
	 * lastIndexOf returns -1, so the whole path is returned, e.g. "README" gives "README".
	 */
	private String getArtifactFileExtension(String path) {
		return path.substring(path.lastIndexOf(".") + 1);// $NON-NLS-1$
	}

	/**
	 * The category comes from the file extension alone; the persistence manager may throw
	 * UnadoptedArtifactException, which carries the loaded model for adoption.
	 */
	private ArtifactDataModel loadModelByPath(String path) throws UnadoptedArtifactException {
		String fileExtension = getArtifactFileExtension(path);
		IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategoryByFileExtension(fileExtension,
				this.artifactManagerDependencies);
		return this.persistanceServiceMgr.load(artifactCategory.getCategoryID(), path);
	}

	/**
	 * An already indexed path returns the cached artifact with no event. An unknown path is loaded
	 * or adopted, indexed and cached, and only then is CREATE fired.
	 */
	@Override
	public IArtifact loadArtifact(String filePath) {
		if (filePath == null) {
			throw new IllegalArgumentException("filePath must not be null");
		}
		ArtifactIndex index = this.artiactIndexer.getArtifactIndexByPath(filePath);
		if (index == null) {
			index = loadUnindexedArtifact(filePath);
			IArtifact artifact = getArtifact(index.getUrn());
			notify(ArtifactChangeEventType.CREATE, artifact);
			return artifact;
		} else {
			return getArtifact(index.getUrn());
		}
	}

	/**
	 * An unindexed path is silently ignored, but an index without a matching artifact is an error.
	 * Unlike doDelete, the file stays in the container.
	 */
	@Override
	public void unloadArtifact(String filePath) {
		if (filePath == null) {
			throw new IllegalArgumentException("path must not be null");
		}
		ArtifactIndex index = this.artiactIndexer.getArtifactIndexByPath(filePath);
		if (index == null) {
			return;
		}
		IArtifact artifact = getArtifact(index.getUrn());
		if (artifact == null) {
			throw new IllegalArgumentException(new StringBuilder().append("No artifact found in filePath=").append(filePath) //$NON-NLS-1$
					.toString());
		}
		// Listeners are told before the model is unloaded, so beforeDelete can still read the
		// artifact.
		notify(ArtifactChangeEventType.DELETE, artifact);
		this.persistanceServiceMgr.unload(artifact);
		this.artifactCache.removeArtifact(artifact.getUrn());
		this.artiactIndexer.removeIndex(index);
	}

	/**
	 * Same sequence as unloadArtifact, plus deleting the file from the container as the last step;
	 * the index is found by URN rather than by path.
	 */
	private void doDelete(IArtifact artifact) {
		notify(ArtifactChangeEventType.DELETE, artifact);
		this.persistanceServiceMgr.unload(artifact);
		this.artifactCache.removeArtifact(artifact.getUrn());
		this.artiactIndexer.removeIndex(this.artiactIndexer.getArtifactIndexByUrn(artifact.getUrn()));
		this.artifactContainer.delete(artifact.getPath());
	}

	/**
	 * Unknown paths, and indexes whose artifact cannot be found, return silently instead of
	 * throwing.
	 */
	@Override
	public void reloadArtifactByPath(String filePath) {
		if (filePath == null) {
			throw new IllegalArgumentException("filePath must not be null");
		}
		ArtifactIndex index = this.artiactIndexer.getArtifactIndexByPath(filePath);
		if (index == null) {
			return;
		}
		IArtifact artifact = getArtifact(index.getUrn());
		if (artifact == null) {
			return;
		}

		doReload(artifact);
	}

	/**
	 * Same as reloadArtifactByPath, with the index looked up by URN.
	 */
	@Override
	public void reloadArtifact(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		}
		ArtifactIndex index = this.artiactIndexer.getArtifactIndexByUrn(urn);
		if (index == null) {
			return;
		}
		IArtifact artifact = getArtifact(index.getUrn());
		if (artifact == null) {
			return;
		}

		doReload(artifact);
	}

	/**
	 * Reads the file back into the artifact's existing data model, then rewrites the index from
	 * the model so a changed label, name or category is reflected before RELOAD is fired.
	 */
	private void doReload(IArtifact artifact) {
		this.persistanceServiceMgr.reload(artifact.getArtifactDataModel(), artifact.getPath());
		updateArtifactIndex(artifact);
		notify(ArtifactChangeEventType.RELOAD, artifact);
	}

	/**
	 * On UnadoptedArtifactException the file is adopted: its category comes from the extension,
	 * its URN from namespace, category and path, and the model is saved with both before it is
	 * indexed. In either case the new index is added to the indexer and the cache, and then
	 * returned.
	 */
	private ArtifactIndex loadUnindexedArtifact(String resourcePath) {
		ArtifactDataModel model = null;
		try {
			model = loadModelByPath(resourcePath);
		} catch (UnadoptedArtifactException uae) {
			// Adopt the artifact: assign it a URN and category and persist it
			model = uae.getDataModel();
			String fileExtension = getArtifactFileExtension(resourcePath);
			IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategoryByFileExtension(fileExtension,
					this.artifactManagerDependencies);
			String categoryId = artifactCategory.getCategoryID();
			String urn = UrnUtils.generateUrn(this.getNamespace(), categoryId, resourcePath);
			model.setUrn(urn);
			model.setCategoryId(categoryId);
			this.persistanceServiceMgr.save(model, resourcePath);
		}
		ArtifactIndex index = ArtifactManagerUtil.createNewArtifactIndex(model, resourcePath);
		this.artiactIndexer.addIndex(index);
		addIndexedArtifactToCache(index);
		return index;
	}

	/**
	 * Every container path without an index is tested against every category, and loaded when a
	 * category claims it; synchronized because both init and refreshArtifacts run it.
	 */
	private synchronized void loadUnindexedArtifacts() {
		Set<IArtifactCategory> artifactCategories = artifactManagerDependencies.getArtifactCategories();
		for (String resourcePath : this.artifactContainer.getAllArtifactRelativePaths()) {
			if (this.artiactIndexer.getArtifactIndexByPath(resourcePath) == null) {
				for (IArtifactCategory ac : artifactCategories) {
					if (ac.isFileInCategory(resourcePath)) {
						loadUnindexedArtifact(resourcePath);
					}
				}
			}
		}
	}

	/**
	 * The listener set is copied under its lock and iterated unlocked, so a listener may add or
	 * remove listeners during a callback. Call order follows the HashSet copy and is unspecified;
	 * an exception from one listener stops the rest.
	 */
	private void notify(ArtifactChangeEventType changeType, IArtifact artifact) {
		Set<IArtifactListener> als;
		synchronized (this.artifactListeners) {
			als = new HashSet<IArtifactListener>(this.artifactListeners);
		}
		for (IArtifactListener listener : als) {
			if (changeType == ArtifactChangeEventType.CREATE) {
				listener.afterCreate(artifact);
			} else if (changeType == ArtifactChangeEventType.UPDATE) {
				listener.afterUpdate(artifact);
			} else if (changeType == ArtifactChangeEventType.RELOAD) {
				listener.afterReload(artifact);
			} else if (changeType == ArtifactChangeEventType.DELETE) {
				listener.beforeDelete(artifact);
			} else if (changeType == ArtifactChangeEventType.METADATA_UPDATE) {
				listener.afterMetadataUpdate(artifact);
			}

		}
	}

	/**
	 * The factory comes from the category and must not be null. CATEGORYID is added only to a
	 * non-null, non-empty context, which keeps EMPTY_CONTEXT untouched. The category id is set on
	 * the returned model whatever the factory did.
	 */
	private ArtifactDataModel createArtifactDataModel(String categoryId, Map<String, Object> context) {
		IArtifactDataModelFactory factory = ArtifactManagerUtil
				.getArtifactCategory(categoryId, this.artifactManagerDependencies).getDataModelFactory();
		if (factory == null) {
			throw new IllegalArgumentException(new StringBuilder()
					.append("Unable to get data model factory for category: ").append(categoryId).toString()); //$NON-NLS-1$
		}
		if (!(context == null || context.isEmpty()))
			context.put("CATEGORYID", categoryId);
		ArtifactDataModel dataModel = factory.createArtifactDataModel(this, context);
		if (dataModel == null) {
			throw new IllegalArgumentException(
					new StringBuilder().append("Unable to create data model from factory: ") //$NON-NLS-1$
							.append(factory.getClass().getName()).toString());
		}
		dataModel.setCategoryId(categoryId);
		return dataModel;
	}




	/**
	 * A NAMESPACE entry in the context takes precedence over the container's namespace; if both
	 * are null the call throws.
	 */
	private String getNameSpace(Map<String, Object> context) {
		String namespace = null;
		if (context != null) {
			namespace = (String) context.get("NAMESPACE");
		}
		if (namespace == null)
			namespace = getNamespace();

		if (namespace == null) {
			throw new IllegalArgumentException("namespace must not be null");
		}
		return namespace;
	}

	@Override
	public IArtifact createArtifact(String categoryId, String fileName) {
		return createArtifact(categoryId, fileName, EMPTY_CONTEXT);
	}

	/**
	 * A name set by the factory wins over fileName: with fileName "Order" and a factory model
	 * named "Invoice", the file is created from "Invoice"; with no factory name it is "Order". The
	 * container picks the relative path, the URN is built from namespace, category and path, and
	 * the model is created and saved before being indexed, cached and announced.
	 */
	@Override
	public IArtifact createArtifact(String categoryId, String fileName, Map<String, Object> context) {
		if (categoryId == null) {
			throw new IllegalArgumentException("Artifact category id must not be null");
		}
		// A null fileName falls back to the category's default file name, which must itself be
		// non-empty.
		if (fileName == null) {
			fileName = ArtifactManagerUtil.getArtifactCategory(categoryId, artifactManagerDependencies)
					.getDefaultFileName();
		}
		if (fileName == null || fileName.length() == 0) {
			throw new IllegalArgumentException("Artifact file name must not be null or blank");
		}
		IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategory(categoryId,
				this.artifactManagerDependencies);

		// A null context is replaced by EMPTY_CONTEXT for the factory, while getNameSpace below
		// still receives the original, possibly null, context.
		ArtifactDataModel dataModel = createArtifactDataModel(categoryId, context == null ? EMPTY_CONTEXT : context);
		if (dataModel.getName() == null || dataModel.getName().length() == 0) {
			dataModel.setName(fileName);
		}

		fileName = dataModel.getName();
		String artifactRelativePath = this.artifactContainer.createNewArtifactFile(artifactCategory, fileName);
		String urn = UrnUtils.generateUrn(this.getNameSpace(context), categoryId, artifactRelativePath);

		dataModel.setUrn(urn);
		// create registers the model for the path and save writes it; the index is built only
		// after both have run.
		this.persistanceServiceMgr.create(dataModel, artifactRelativePath);
		this.persistanceServiceMgr.save(dataModel, artifactRelativePath);

		ArtifactIndex artifactIndex = ArtifactManagerUtil.createNewArtifactIndex(dataModel, artifactRelativePath);
		this.artiactIndexer.addIndex(artifactIndex);
		IArtifact artifact = this.artifactFactory.createArtifact(artifactIndex, this);
		this.artifactCache.addArtifact(artifact);
		notify(ArtifactChangeEventType.CREATE, artifact);
		return artifact;
	}

	/**
	 * Unlike unloadArtifact, an unknown URN throws ArtifactException; a found artifact is removed
	 * from listeners' view, persistence, cache, index and container.
	 */
	@Override
	public void deleteArtifact(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		}
		IArtifact artifact = getArtifact(urn);
		if (artifact == null) {
			throw new ArtifactException(new StringBuilder().append("Artifact not found for URN '").append(urn) //$NON-NLS-1$
					.append("'").toString()); //$NON-NLS-1$
		}
		doDelete(artifact);

	}

	/**
	 * The model passed in is changed in place and returned. Its label is set from the LABEL entry,
	 * which is null when absent, and then the category's factory adjusts the copy using the same
	 * context.
	 */
	private ArtifactDataModel copyArtifactDataModel(DataModel dataModel, String categoryId, Map<String, Object> context) {
		IArtifactDataModelFactory factory = ArtifactManagerUtil
				.getArtifactCategory(categoryId, this.artifactManagerDependencies).getDataModelFactory();
		if (dataModel == null) {
			throw new IllegalArgumentException(
					new StringBuilder().append("Unable to create data model from factory: ") //$NON-NLS-1$
							.append(factory.getClass().getName()).toString());
		}
		if (!(context == null || context.isEmpty()))
			context.put("CATEGORYID", categoryId);

		dataModel.setLabel((String) context.get("LABEL"));
		factory.copyArtifactDataModel(this, context, dataModel);

		return dataModel;
	}



	/**
	 * Clones the original's model through the persistence manager, lets the target category's
	 * factory adapt it, and then stores the copy as a new file with a new URN. Unlike
	 * createArtifact, the URN always uses the container namespace, even when the context holds
	 * NAMESPACE.
	 */
	@Override
	public IArtifact copyArtifact(String categoryId, Map<String, Object> context, IArtifact originalArtifact) {
		if (categoryId == null) {
			throw new IllegalArgumentException("Artifact category id must not be null");
		}

		IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategory(categoryId,
				this.artifactManagerDependencies);

		// We first clone the data model of the original artifact
		DataModel copiedDataModel = (DataModel) this.persistanceServiceMgr
				.copy(originalArtifact.getArtifactDataModel());
		this.copyArtifactDataModel(copiedDataModel, categoryId, context == null ? EMPTY_CONTEXT : context);

		String fileName = copiedDataModel.getName();

		// The file name comes from the copied model, so a blank name fails here, before any file
		// is created.
		if (fileName == null || fileName.length() == 0) {
			throw new ArtifactManagerException("Copied artifact system name must not be null or blank");
		}
		String artifactRelativePath = this.artifactContainer.createNewArtifactFile(artifactCategory, fileName);
		String urn = UrnUtils.generateUrn(this.getNamespace(), categoryId, artifactRelativePath);
		copiedDataModel.setUrn(urn);
		this.persistanceServiceMgr.create(copiedDataModel, artifactRelativePath);
		this.persistanceServiceMgr.save(copiedDataModel, artifactRelativePath);

		ArtifactIndex artifactIndex = ArtifactManagerUtil.createNewArtifactIndex(copiedDataModel, artifactRelativePath);
		this.artiactIndexer.addIndex(artifactIndex);
		IArtifact artifact = this.artifactFactory.createArtifact(artifactIndex, this);
		this.artifactCache.addArtifact(artifact);
		notify(ArtifactChangeEventType.CREATE, artifact);
		return artifact;
	}

	/**
	 * Requires that the data model's name differs from the artifact's current name. Moves the file
	 * to the new name while keeping the extension, derives a new URN from the new path, persists
	 * the model there and rewrites the existing index entry. The same IArtifact object is then
	 * re-cached, its name state reset, and UPDATE fired.
	 */
	@Override
	public void renameArtifact(IArtifact artifact) {
		if (artifact == null) {
			throw new IllegalArgumentException("Artifact must not be null");
		}

		boolean artifactNameChanged = ArtifactUtils.isArtifactRenamed(artifact);
		if (!artifactNameChanged) {
			throw new ArtifactException(new StringBuilder().append("Unexpected invocation exception  : Artifact name has not changed. name '") //$NON-NLS-1$
					.append(artifact.getArtifactDataModel().getName()).toString());
		}

		String artifactPath = artifact.getPath();
		String fileExtension = getArtifactFileExtension(artifactPath);
		String currentUrn = artifact.getUrn();
		String artifactUrn = currentUrn;

		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		// The index is fetched with the old URN now, because after the URN changes it can no
		// longer be found that way.
		ArtifactIndex artifactIndex = this.artiactIndexer.getArtifactIndexByUrn(currentUrn);

		// The model is copied before unloading so its edited contents survive; the copy is what
		// gets persisted at the new path.
		dataModel = persistanceServiceMgr.copy(dataModel);
		persistanceServiceMgr.unload(artifact);

		// The container renames from the old path using the new name and the old extension and
		// returns the new relative path.
		artifactPath = this.getArtifactContainer().rename(artifact.getPath(), dataModel.getName(), fileExtension);
		artifactUrn = UrnUtils.generateUrn(getNamespace(), artifact.getCategoryId(), artifactPath);
		dataModel.setUrn(artifactUrn);

		persistanceServiceMgr.create(dataModel, artifactPath);
		persistanceServiceMgr.save(dataModel, artifactPath);

		// The explicit overload is used because updateArtifactIndex(IArtifact) would look the
		// index up by URN, which has now changed.
		updateArtifactIndex(artifactIndex, dataModel.getCategoryId(), dataModel.getLabel(), artifactUrn, artifactPath,
				dataModel.getName());

		artifactCache.removeArtifact(currentUrn);
		artifactCache.addArtifact(artifact);
		// Clears the renamed state, so a later saveArtifact no longer rejects the artifact.
		ArtifactUtils.resetArtifactName(artifact);

		notify(ArtifactChangeEventType.UPDATE, artifact);
	}

	/**
	 * Renamed artifacts are refused because their path and URN must change, which only
	 * renameArtifact handles. Otherwise the model is written to its current path, the index is
	 * refreshed from the model, and UPDATE is fired.
	 */
	@Override
	public void saveArtifact(IArtifact artifact) {
		if (artifact == null) {
			throw new IllegalArgumentException("Artifact must not be null");
		}
		boolean artifactRenamed = ArtifactUtils.isArtifactRenamed(artifact);
		if (artifactRenamed) {
			throw new ArtifactManagerException(
					"Artifact has been renamed.  Must use artifactManager.rename(artifact) to rename an artifact");
		}

		this.persistanceServiceMgr.save(artifact.getArtifactDataModel(), artifact.getPath());
		updateArtifactIndex(artifact);

		notify(ArtifactChangeEventType.UPDATE, artifact);

	}

	/**
	 * Metadata goes straight to the persistence manager; the index is not touched, and listeners
	 * get METADATA_UPDATE.
	 */
	@Override
	public void saveMetadata(IArtifact artifact, ArtifactMetadata metadata) {
		this.persistanceServiceMgr.saveMetadata(artifact, metadata);
		notify(ArtifactChangeEventType.METADATA_UPDATE, artifact);
	}

	/**
	 * Searches this manager's cache and, through the service, the projects listed in the
	 * container's dependency infos.
	 */
	@Override
	public IArtifact getArtifact(String urn) {
		if (urn == null) {
			throw new IllegalArgumentException("urn must not be null");
		}
		return ArtifactManagerUtil.getArtifact(artifactCache, artifactManagerService, urn,
				this.artifactContainer.getDependencyInfos());
	}

	@Override
	public Set<IArtifact> getAllArtifacts() {
		return this.getAllArtifacts(true);
	}

	/**
	 * With false, only this container's cached artifacts are returned.
	 */
	@Override
	public Set<IArtifact> getAllArtifacts(boolean includeDependentProjects) {
		if (includeDependentProjects) {
			return ArtifactManagerUtil.getAllArtifacts(artifactCache, artifactManagerService,
					this.artifactContainer.getDependencyInfos());
		} else {
			return ArtifactManagerUtil.getAllArtifacts(artifactCache);
		}
	}

	@Override
	public Set<IArtifact> getArtifactsByCategory(String categoryId) {
		if (categoryId == null) {
			throw new IllegalArgumentException("Artifact category id must not be null");
		}
		return ArtifactManagerUtil.getArtifactsBycategory(artifactCache, artifactManagerService,
				this.artifactContainer.getDependencyInfos(), categoryId);

	}

	@Override
	public Set<IArtifact> getArtifactsByCategory(String categoryId, boolean includeDependentProjects) {
		if (categoryId == null) {
			throw new IllegalArgumentException("Artifact category id must not be null");
		}
		if (includeDependentProjects) {
			return ArtifactManagerUtil.getArtifactsBycategory(artifactCache, artifactManagerService,
					this.artifactContainer.getDependencyInfos(), categoryId);
		} else {
			// An empty dependency list restricts the lookup to this container's artifacts.
			return ArtifactManagerUtil.getArtifactsBycategory(artifactCache, artifactManagerService, new IDependencyInfo[0], categoryId);
		}
	}

	/**
	 * The filter is applied to every artifact, including those from dependent projects.
	 */
	@Override
	public Set<IArtifact> getArtifactsByFilter(IArtifactFilter filter) {
		if (filter == null) {
			throw new IllegalArgumentException("filter must not be null");
		}
		return ArtifactManagerUtil.getArtifactsByFilter(getAllArtifacts(), filter);
	}

	@Override
	public void addArtifactChangeListener(IArtifactListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Artifact listener must not be null");
		}
		synchronized (this.artifactListeners) {
			artifactListeners.add(listener);
		}

	}

	@Override
	public void removeArtifactChangeListener(IArtifactListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Artifact listener must not be null");
		}
		synchronized (this.artifactListeners) {
			artifactListeners.remove(listener);
		}
	}



	@Override
	public void refreshDependencies() {
	}

	/**
	 * Looks the index up by the artifact's URN, then rewrites category, URN, label, path and name
	 * from its data model and hands the entry back to the indexer.
	 */
	private void updateArtifactIndex(IArtifact artifact) {
		ArtifactIndex artifactIndex = this.artiactIndexer.getArtifactIndexByUrn(artifact.getUrn());
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();

		ArtifactManagerUtil.updateArtifactIndex(artifact.getArtifactDataModel().getCategoryId(),
				artifact.getArtifactDataModel().getUrn(), artifact.getArtifactDataModel().getLabel(), artifactIndex,
				artifact.getPath(), dataModel.getName());
		this.artiactIndexer.updateIndex(artifactIndex);
	}

	/**
	 * Used when the values to write differ from those the index is keyed under, as during a
	 * rename.
	 */
	private void updateArtifactIndex(ArtifactIndex artifactIndex, String categoryId, String label, String urn,
			String path, String name) {
		ArtifactManagerUtil.updateArtifactIndex(categoryId, urn, label, artifactIndex, path, name);
		this.artiactIndexer.updateIndex(artifactIndex);
	}

	/**
	 * A cached artifact whose indexed path is no longer among the container's paths goes through
	 * deleteArtifact, so listeners are notified and its index and cache entries are dropped.
	 */
	private void removeDeletedArtifacts() {
		Set<String> artifactPaths = this.artifactContainer.getAllArtifactRelativePaths();
		for (IArtifact artifact : this.artifactCache.getAllArtifacts()) {
			ArtifactIndex index = this.artiactIndexer.getArtifactIndexByUrn(artifact.getUrn());
			if (!artifactPaths.contains(index.getPath())) {
				deleteArtifact(artifact.getUrn());
			}
		}
	}

	private void reloadChangedArtifacts() {
		// Change detection is not implemented.
	}

	/**
	 * New files are adopted first, so they are already present in the container and indexed when
	 * the deletion pass checks paths.
	 */
	@Override
	public void refreshArtifacts() {
		loadUnindexedArtifacts();
		removeDeletedArtifacts();
		reloadChangedArtifacts();
	}


	@Override
	public IArtifactContainer getArtifactContainer() {
		return this.artifactContainer;
	}

	/**
	 * Only this field changes; the indexer and persistence manager keep the container they were
	 * built with.
	 */
	@Override
	public void setArtifactContainer(IArtifactContainer artifactContainer) {
		this.artifactContainer = artifactContainer;
	}

	/**
	 * Returns null for an unindexed path; unlike loadArtifact, nothing is loaded.
	 */
	@Override
	public IArtifact getArtifactByPath(String path) {
		if (path == null) {
			throw new IllegalArgumentException("artifact path must not be null");
		}
		ArtifactIndex index = this.artiactIndexer.getArtifactIndexByPath(path);
		if (index == null) {
			return null;
		}
		return getArtifact(index.getUrn());

	}

	@Override
	public String getName() {
		return this.artifactContainer.getName();
	}

	@Override
	public String getVersion() {
		return this.artifactContainer.getVersion();
	}

	@Override
	public String getNamespace() {
		return this.artifactContainer.getNamespace();

	}

	/**
	 * Read-only view; callers cannot change the container's list through it.
	 */
	@Override
	public List<String> getDependencies() {
		return Collections.unmodifiableList(this.artifactContainer.getDependencies());
	}

	@Override
	public Collection<String> getArtifactPaths() {
		return Collections.unmodifiableSet(this.artifactContainer.getAllArtifactRelativePaths());
	}

	@Override
	public IDependencyInfo[] getDependencyInfos() {
		return this.artifactContainer.getDependencyInfos();
	}

	/**
	 * The dependency's locator comes from the service; without one, an empty array is returned
	 * instead of null.
	 */
	@Override
	public IDependencyInfo[] getDependencyInfos(IDependencyInfo dependencyInfo) {
		IArtifactLocator locator = ArtifactManagerUtil.getArtifactLocator(this.artifactManagerService, dependencyInfo);
		return locator == null ? new IDependencyInfo[0] : locator.getDependencyInfos();
	}

	/**
	 * Walks the dependencies breadth first; a library reached along several paths is listed once,
	 * by name.
	 */
	@Override
	public IDependencyInfo[] getAllDependencyInfos() {
		Map<String, IDependencyInfo> all = new LinkedHashMap<String, IDependencyInfo>();
		List<IDependencyInfo> toVisit = new ArrayList<IDependencyInfo>(Arrays.asList(getDependencyInfos()));
		// The list grows while it is walked, so an index loop rechecks size on every pass.
		// Example: the project depends on A, A on B and C, B on C; the visit order is A, B, C, C,
		// and the second C is skipped by name. A cycle back to A also stops there, because A is
		// already recorded.
		for (int i = 0; i < toVisit.size(); i++) {
			IDependencyInfo dependencyInfo = toVisit.get(i);
			if (!all.containsKey(dependencyInfo.getName())) {
				all.put(dependencyInfo.getName(), dependencyInfo);
				toVisit.addAll(Arrays.asList(getDependencyInfos(dependencyInfo)));
			}
		}
		return all.values().toArray(new IDependencyInfo[all.size()]);
	}

	@Override
	public InputStream getIndexFileInputStream() {
		return artiactIndexer.getIndexInputStream();
	}

	@Override
	public DataModelPersistanceServiceManager getDataPersistanceServiceManager() {
		return this.persistanceServiceMgr;
	}

	/**
	 * Unknown URNs throw; otherwise the persistence manager reads the model for the URN from the
	 * artifact's path.
	 */
	@Override
	public ArtifactDataModel getDataModel(String urn) {
		IArtifact artifact = this.getArtifact(urn);
		if (artifact == null) {
			throw new IllegalArgumentException(
					new StringBuilder().append("Artifact not found for urn '").append(urn).append("'").toString()); //$NON-NLS-1$
		}
		return this.persistanceServiceMgr.read(urn, artifact.getPath());
	}

	/**
	 * A provider registered for the artifact's category is used; any other category falls back to
	 * a new EmfReferenceProvider.
	 */
	@Override
	public Set<IArtifact> getAllReferences(IArtifact artifact) {
		IReferenceProvider provider = null;
		String categoryId = artifact.getCategoryId();
		Map<String, IReferenceProvider> map = ReferenceProviderExtensions.INSTANCE.getReferenceProviderMap();

		if (map.containsKey(categoryId)) {
			provider = map.get(categoryId);
		} else {
			provider = new EmfReferenceProvider(); // default emf reference
													// provider.
		}
		return provider.getAllReferences(artifact, this);
	}

	/**
	 * The category is taken from the object itself; an object without one throws, and otherwise
	 * the handler chosen by getFragmentProvider builds the fragment.
	 */
	@Override
	public IArtifactUrnFragment getUrnFragmentForObject(Object fragmentObject, Object topLevelObject) {

		IArtifactUrnFragment artifactUrnFragment = null;
		String categoryId = ArtifactUtils.retrieveCategoryId(fragmentObject);
		if (categoryId != null) {

			IArtifactFragmentHandler fragmentProvider = getFragmentProvider(categoryId, fragmentObject);
			if (fragmentProvider != null) {
				artifactUrnFragment = fragmentProvider.getFragment(fragmentObject, topLevelObject);
			}
		} else {
			throw new IllegalArgumentException(
					new StringBuilder().append("FragmentProvider cannot be fethched. Cause: Category Id ").append(categoryId) //$NON-NLS-1$
							.append(" not found for object.").toString()); //$NON-NLS-1$
		}
		return artifactUrnFragment;
	}

	/**
	 * A fragment without a category yields null rather than an exception.
	 */
	@Override
	public Object getObjectForUrnFragment(IArtifactUrnFragment artifactUrnFragment) {
		Object object = null;
		String categoryId = artifactUrnFragment.getCategoryId();
		if (categoryId != null) {
			IArtifactFragmentHandler fragmentProvider = getFragmentProvider(artifactUrnFragment);
			if (fragmentProvider != null) {
				object = fragmentProvider.getObject(artifactUrnFragment);
			}
		}
		return object;
	}

	/**
	 * Passes null as the object, so the data model special case below never applies and the choice
	 * rests on the category alone.
	 */
	private IArtifactFragmentHandler getFragmentProvider(IArtifactUrnFragment artifactUrnFragment) {
		String categoryId = artifactUrnFragment.getCategoryId();
		return this.getFragmentProvider(categoryId, null);
	}

	/**
	 * First the provider registered for the category is taken; an ArtifactDataModel object then
	 * always switches to ReferenceNonEmf2NonEmfFragmentProvider (the condition reduces to that
	 * instanceof test); if nothing was chosen, an EmfFragmentProvider is used, so the result is
	 * never null.
	 */
	private IArtifactFragmentHandler getFragmentProvider(String categoryId, Object fragmentObject) {
		IArtifactFragmentHandler provider = null;
		Map<String, IArtifactFragmentHandler> map = FragmentProviderExtensions.INSTANCE.getFragmentProviderMap();
		if (map.containsKey(categoryId)) {
			provider = map.get(categoryId);
		}
		// Data model objects are handled by the reference fragment provider
		if ((fragmentObject != null || !(fragmentObject instanceof EObject))
				&& fragmentObject instanceof ArtifactDataModel) {
			provider = new ReferenceNonEmf2NonEmfFragmentProvider();
		}
		if (provider == null) {
			provider = new EmfFragmentProvider();
		}
		return provider;
	}


	@Override
	public Manifest getManifest() {
		return artifactContainer.getManifest();
	}


	@Override
	public InputStream getStream() {
		return artifactContainer.toStream();
	}

	@Override
	public InputStream getArtifactStream(IArtifact theArtifact) {
		if (theArtifact == null) {
			throw new IllegalArgumentException("theArtifact cannot be null");
		}

		InputStream theArtifactStream = artifactContainer.read(theArtifact.getPath());

		return theArtifactStream;
	}

	/**
	 * Builds a URL with scheme "artifact", host "<namespace>.<name>-<version>", port 0 and path
	 * "/" plus the artifact path. The explicit handler reads the bytes from this container, so the
	 * JVM needs no registered handler for the scheme. A MalformedURLException makes the method
	 * return null.
	 */
	public URL getArtifactURL(IArtifact theArtifact) {
		if (theArtifact == null) {
			throw new IllegalArgumentException("theArtifact cannot be null");
		}

		URL theArtifactURL = null;
		try {
			theArtifactURL = new URL("artifact", this.getNamespace() + "." + this.getName() + "-" + this.getVersion(), 0, "/" + theArtifact.getPath(), new ArtifactContainerURLStreamHandler(artifactContainer));
		} catch (MalformedURLException ignorable) {
			// Ignored on purpose
		}

		return theArtifactURL;
	}


	/**
	 * Only the models are unloaded; cache, index and listeners are left as they are, and artifacts
	 * whose file has left the container are skipped.
	 */
	@Override
	public void dispose() {
		// Unload the data models of the cached artifacts still present in the container
		Set<String> artifactPaths = this.artifactContainer.getAllArtifactRelativePaths();
		for (IArtifact artifact : this.artifactCache.getAllArtifacts()) {
			ArtifactIndex index = this.artiactIndexer.getArtifactIndexByUrn(artifact.getUrn());
			if (artifactPaths.contains(index.getPath())) {
				this.getDataPersistanceServiceManager().unload(artifact);
			}
		}
	}

	/**
	 * The handler chosen for the artifact's category does the resolution.
	 */
	@Override
	public Object resolve(IArtifact artifact, Object fragmentRef) {
		return getFragmentHandler(artifact.getCategoryId()).resolve(artifact, fragmentRef);
	}

	@Override
	public boolean isDangling(IArtifact artifact, Object fragmentRef) {
		return getFragmentHandler(artifact.getCategoryId()).isDangling(artifact, fragmentRef);
	}

	@Override
	public void unresolve(IArtifact artifact, Object fragment) {
		getFragmentHandler(artifact.getCategoryId()).unresolve(artifact, fragment);
	}

	/**
	 * Asks a handler about every artifact, including those from dependent projects, and collects
	 * the ones holding a reference to the fragment.
	 */
	@Override
	public Set<IArtifact> getAllFragmentReferences(Object fragment) {
		Set<IArtifact> references = new HashSet<IArtifact>();
		Set<IArtifact> artifacts = getAllArtifacts();
		for (final IArtifact artifact : artifacts) {
			if (getFragmentHandler(artifact.getCategoryId()).containsFragmentReference(artifact, fragment)) {
				references.add(artifact);
			}
		}
		
		return references;
	}
	
	/**
	 * The category id must name a known category, or IllegalArgumentException is thrown. A new
	 * EmfFragmentProvider bound to this manager is returned on every call, whatever the category.
	 */
	protected IArtifactFragmentHandler getFragmentHandler(String strCategoryId) {
		if (strCategoryId == null) {
			throw new IllegalArgumentException("category id must not be null");
		}
		IArtifactFragmentHandler fragmentHandler = null;
		
		final IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategory(strCategoryId,artifactManagerDependencies);
		if(artifactCategory == null) {
			throw new IllegalArgumentException(
					new StringBuilder().append("Artifact category must not be null for category id '").append(strCategoryId) //$NON-NLS-1$
					.append("'").toString()); //$NON-NLS-1$
		}
	
		// The EMF fragment handler is used for every category
		if(fragmentHandler == null) {
			fragmentHandler = new EmfFragmentProvider();
			fragmentHandler.setContext(this);
			
		}
		return fragmentHandler;
	}

	/**
	 * The manager serves as its own locator.
	 */
	@Override
	public IArtifactLocator getArtifactLocator() {
		return this;
	}

	/**
	 * The live per-manager map is returned, so changes made by callers are visible to everyone who
	 * holds this manager.
	 */
	@Override
	public Map<Object, Object> getArtifactLocatorAttributes() {
		return m_theArtifactManagerAttributes;
	}

	@Override
	public Map<Object, Object> getArtifactManagerServiceAttributes() {
		return s_theArtifactManagerServiceAttributes;
	}
}
