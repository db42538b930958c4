/*
 * Stores and retrieves artifact data models in an artifact container by choosing a persistence
 * service for each model's category, falling back to EMF XMI when the category provides none.
 * Writes go through a temporary file: the service serializes into it, the stream is closed, and
 * the bytes are then handed to the container. Created and loaded models are cached in a map whose
 * keys match any of several urn aliases, and configuration values are resolved onto each model as
 * it enters the map. read checks that cache first, loads under a lock on a miss, and finally asks
 * the locator. Metadata and index files use the same services with their own paths. One shared
 * attribute map is passed to the services on load, save, create, delete and unload.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;
import com.emc.xcp.artifactmanager.IFullLifecycleDataModelPersistanceService;
import com.emc.xcp.artifactmanager.IMetadataPersistenceService;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadataFactory;
import com.emc.xcp.artifactmanager.persistance.emf.xml.EmfXmiPersistanceService;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.runconfiguration.EMFModelBasedConfigurationDelegate;
import com.emc.xcp.runconfiguration.IConfigurationDelegate;
import com.emc.xcp.runconfiguration.model.ApplicationConfiguration;
import com.emc.xcp.runconfiguration.model.Configuration;
import com.emc.xcp.runconfiguration.util.ConfigUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

public class DataModelPersistanceServiceManager {

	private static final Logger logger = Logger.getLogger(DataModelPersistanceServiceManager.class);

	/**
	 * Key in the data model map. Container must check for aliases on incoming
	 * urns
	 * 
	 */
	class DataModelKey {
		/**
		 * The model's own urn; it is the only urn field a lookup key carries.
		 */
		private String urn;
		/**
		 * The urn converted with the data model's name; stays null when the model has no name and
		 * in every lookup key.
		 */
		private String nameUrn;
		/**
		 * The urn converted with the constructor's second argument (addDataModelToMap passes the
		 * artifact path); a null value marks a lookup key, which is how equals() tells the two
		 * kinds of key apart.
		 */
		private String newUrn;
		private int hashCode;

		/**
		 * Builds a stored key that carries the urn plus up to two converted forms, so that later
		 * lookups by any of them find the same entry.
		 */
		public DataModelKey(ArtifactDataModel dataModel, String containerName) {
			assert (dataModel != null);
			this.urn = dataModel.getUrn();
			// all keys share one hash code, matching is done in equals()
			this.hashCode = DataModelKey.class.hashCode();
			assert (containerName != null);
			newUrn = UrnUtils.convertUrn(this.urn, containerName);
			String dmName = dataModel.getName();
			if (dmName != null)
				nameUrn = UrnUtils.convertUrn(this.urn, dmName);

		}

		/**
		 * Builds a lookup key: only the urn is set, so newUrn and nameUrn stay null and equals()
		 * matches it against a stored key's aliases.
		 */
		public DataModelKey(final String urn) {
			assert (urn != null);
			this.hashCode = DataModelKey.class.hashCode();
			this.urn = urn;
		}

		@Override
		public int hashCode() {
			return this.hashCode;
		}

		/**
		 * True when aUrn equals any of item's three forms; null fields in item never match because
		 * equals is called on aUrn, which must not be null.
		 */
		private boolean urnEquals(DataModelKey item, String aUrn) {
			if (aUrn.equals(item.urn))
				return true;
			if (aUrn.equals(item.nameUrn))
				return true;
			if (aUrn.equals(item.newUrn))
				return true;
			return false;
		}

		/**
		 * Three cases. A lookup key on either side is matched by its urn against the other key's
		 * urn, nameUrn and newUrn; two stored keys match only on newUrn. Example: stored key with
		 * urn U, nameUrn N, newUrn C; a lookup key with urn N finds it through nameUrn. Two lookup
		 * keys match only on identical urns. obj must be a DataModelKey.
		 */
		@Override
		public boolean equals(Object obj) {
			DataModelKey dmk = (DataModelKey) obj;
			if (dmk.newUrn == null)
				return urnEquals(this, dmk.urn);
			if (this.newUrn == null)
				return urnEquals(dmk, this.urn);
			return dmk.newUrn.equals(this.newUrn);
		}
	}

	/**
	 * Cache of created and loaded models; because every key has the same hash, HashMap falls back
	 * to equals(), which is what lets a lookup by any alias reach an entry.
	 */
	private Map<DataModelKey, ArtifactDataModel> dataModelMap = new HashMap<DataModelKey, ArtifactDataModel>();
	private IArtifactContainer artifactContainer;
	private IArtifactManagerDependencies amDependencies;
	private Set<DataModelPersistanceServiceManager> dependentDataModelPersistacneServiceManagers;
	/**
	 * Used for metadata when the category's own service cannot keep metadata.
	 */
	private IDataModelPersistanceService emfDataModelPersistanceService = new EmfXmiPersistanceService();
	private IArtifactLocator artifactLocator;
	private ApplicationConfiguration appConfig;
	
    /**
     * Passed unchanged to the persistence service calls, so services can keep state across calls
     * made through this manager.
     */
    private Map<Object, Object> m_theSharedAttributes = new HashMap<Object, Object>();
    
	/**
	 * Looks up the configuration for the locator's namespace and the model's category and name,
	 * and applies it through the category's configuration delegate. An EObject model with no
	 * delegate gets EMFModelBasedConfigurationDelegate; any other model with no delegate only logs
	 * a warning. With no application configuration or no matching configuration it does nothing.
	 */
	private void resolveConfigValues(ArtifactDataModel dataModel) {
		if(appConfig == null) {
			//application configuration isn't available
			return;
		}
		Configuration configuration = ConfigUtil.getConfiguration(appConfig, artifactLocator.getNamespace(),
				dataModel.getCategoryId(), dataModel.getName());
		if(configuration == null) {
			//there is no configuration for this data model
			return;
		}
		// Lookup artifact category
		IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategory(
				dataModel.getCategoryId(), amDependencies);
		IConfigurationDelegate configDelegate = artifactCategory.getConfigurationDelegate();
		if(configDelegate == null) {
			//configuration delegate wasn't found. Check if it's an emf based data model. If yes then bind to EmfConfigurationDelegate
			if (dataModel instanceof EObject) {
    			configDelegate = new EMFModelBasedConfigurationDelegate();
    		}
		}
		if (configDelegate != null) {
    		//Resolve configuration for the data model
    		configDelegate.resolveConfiguration(dataModel, configuration);
    	} else {
    		logger.warn("Configuration delegate hasn't been found for artifact urn '" + dataModel.getUrn() 
    		    + "'. Failed to resolve configuration.");
    	}
	}
	
	/**
	 * appConfig may be null, in which case configuration resolution is skipped for every model.
	 */
	public DataModelPersistanceServiceManager(IArtifactContainer artifactContainer,
			IArtifactManagerDependencies amDependencies, IArtifactLocator artifactLocator, ApplicationConfiguration appConfig) {
		if (artifactContainer == null)
			throw new IllegalArgumentException("artifact container must not be null");
		if (amDependencies == null)
			throw new IllegalArgumentException("artifact manager dependencies must not be null");
		if (artifactLocator == null)
			throw new IllegalArgumentException("artifact locator not be null for container '"
					+ artifactContainer.getName() + "'");
		this.artifactContainer = artifactContainer;
		this.artifactLocator = artifactLocator;
		this.amDependencies = amDependencies;
		dependentDataModelPersistacneServiceManagers = new HashSet<DataModelPersistanceServiceManager>();
		this.appConfig = appConfig;
	}

	/**
	 * Throws IllegalArgumentException for a null id or an unknown category; a category without its
	 * own service gets a new EmfXmiPersistanceService on each call.
	 */
	private IDataModelPersistanceService getDatamodelPersistanceService(String artifactCategoryId) {
		if (artifactCategoryId == null) {
			throw new IllegalArgumentException("category id must not be null");
		}
		IArtifactCategory artifactCategory = ArtifactManagerUtil.getArtifactCategory(
				artifactCategoryId, amDependencies);
		if (artifactCategory == null)
			throw new IllegalArgumentException("Artifact category must not be null for category id '"
					+ artifactCategoryId + "'");
		IDataModelPersistanceService dataModelPersistanceService = artifactCategory.getDataModelPersistanceService();
		if (dataModelPersistanceService == null) {
		
			dataModelPersistanceService = new EmfXmiPersistanceService();
		}
		return dataModelPersistanceService;
	}
	
	/**
	 * Only a full-lifecycle service writes content here; with any other service nothing reaches
	 * the container, yet the model is still mapped and configured.
	 */
	public void create(ArtifactDataModel dataModel, String artifactPath) {
		if (dataModel == null)
			throw new IllegalArgumentException("Artifact data model must not be null");
		if (artifactPath == null)
			throw new IllegalArgumentException("Artifact path must not be null");
		IDataModelPersistanceService dataModelPersistanceService = getDatamodelPersistanceService(dataModel.getCategoryId());
		assert(dataModelPersistanceService != null);
		if (dataModelPersistanceService instanceof IFullLifecycleDataModelPersistanceService) {
			IFullLifecycleDataModelPersistanceService fullLifecycleDataModelPersistanceService = (IFullLifecycleDataModelPersistanceService) dataModelPersistanceService;
			try {
				// Create a temporary file
				File daoutfile = File.createTempFile("com.emc.xcp.builder.artifactmanager", "dat");
				daoutfile.deleteOnExit();
				OutputStream fos = new FileOutputStream(daoutfile);
				PipedInputStream pipedInputStream = new PipedInputStream();

				PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
				fullLifecycleDataModelPersistanceService.create(dataModel, fos, artifactPath, artifactLocator, m_theSharedAttributes);
				try {
					// The stream is flushed and closed before the file is read back so that every
					// buffered byte is on disk when the container reads it.
					fos.flush();
					fos.close();
				} catch (IOException ioe) {
					throw new DataModelPersistanceServiceException(
							"Error flushing or closing artifact output stream during creation of artifact '"
									+ dataModel.getLabel() + "'", ioe);
				}

				// Read the content back from the temporary file, waiting until
				// it is available
				InputStream fis = new FileInputStream(daoutfile);
				// Polls every 50 ms until the file reports bytes. If the service wrote nothing,
				// the empty content is passed on as is.
				while (fis.available() == 0 && daoutfile.length() > 0) {
					logger.debug("Content not available yet for create operation on artifact "
							+ dataModel.getUrn());
					// An interrupt is only logged; the loop keeps polling afterwards.
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						logger.warn(
								"Consumer thread interupted waiting for content to become available whilst creating artifact "
										+ dataModel.getUrn(), e);
					}
				}
				logger.debug("Content available for create operation on artifact " + dataModel.getUrn());
				// The container takes the temp file's bytes as new content at artifactPath; the
				// file is then closed and removed.
				artifactContainer.create(fis, artifactPath);
				fis.close();
				daoutfile.delete();
			} catch (IOException ioe) {
				throw new DataModelPersistanceServiceException("Error creating artifact '" + dataModel.getLabel() + "'",
						ioe);
			}
		}
		// Mapping happens only after the content is stored, so an IOException above leaves no
		// cache entry.
		addDataModelToMap(dataModel, artifactPath);
	}

	/**
	 * Lets a full-lifecycle service drop its own state first, then removes the stored artifact,
	 * then evicts the cached model.
	 */
	public void delete(ArtifactDataModel dataModel, String artifactPath) {
		if (dataModel == null)
			throw new IllegalArgumentException("Artifact data model must not be null");
		if (artifactPath == null)
			throw new IllegalArgumentException("Artifact path must not be null");
		IDataModelPersistanceService persService = getDatamodelPersistanceService(dataModel.getCategoryId());
		assert(persService != null);
		if (persService instanceof IFullLifecycleDataModelPersistanceService) {
			IFullLifecycleDataModelPersistanceService fullLifecycleDataModelPersistanceService = (IFullLifecycleDataModelPersistanceService) persService;
			fullLifecycleDataModelPersistanceService.delete(dataModel, m_theSharedAttributes);
		}
		artifactContainer.delete(artifactPath);
		// Eviction uses a lookup key, so the entry whose urn, name form or container form equals
		// the model's urn is the one removed.
		removeDataModelFromMap(dataModel.getUrn());
	}

	
	/**
	 * Save the data model for the physical artifact located at path.
	 */
	public void save(ArtifactDataModel dataModel, String artifactPath) {
		if (dataModel == null)
			throw new IllegalArgumentException("Artifact data model must not be null");
		if (artifactPath == null)
			throw new IllegalArgumentException("Artifact path must not be null");
		IDataModelPersistanceService persService = getDatamodelPersistanceService(dataModel.getCategoryId());
		assert(persService != null);
		// Create a temporary file
		try {
			File daoutfile = File.createTempFile("com.emc.xcp.builder.artifactmanager", "dat");
			daoutfile.deleteOnExit();
			OutputStream fos = new FileOutputStream(daoutfile);
			PipedInputStream pipedInputStream = new PipedInputStream();

			PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
			pipedOutputStream.flush();
			try {
                persService.saveDataModel(dataModel, fos, artifactPath, artifactLocator, m_theSharedAttributes);
			} finally {
				try {
					fos.flush();
					fos.close();
				} catch (IOException ioe) {
					throw new DataModelPersistanceServiceException(
							"Error flushing or closing artifact output stream during save for artifact '"
									+ dataModel.getLabel() + "'", ioe);
				}

			}

			// Read the content back from the temporary file, waiting until
			// it is available
			InputStream fis = new FileInputStream(daoutfile);
			// An empty serialization is written as is.
			while (fis.available() == 0 && daoutfile.length() > 0) {
				logger.debug("Content not yet available for save operation on artifact " + dataModel.getUrn());
				try {
					Thread.currentThread().sleep(50);
				} catch (InterruptedException e) {
					logger.warn(
							"Consumer thread interrupted waiting for content to become available whilst saving artifact "
									+ dataModel.getUrn(), e);
				}
			}
			logger.debug("Content now available for save operation on artifact " + dataModel.getUrn());
			artifactContainer.write(fis, artifactPath);
			fis.close();
			daoutfile.delete();

		} catch (IOException ioe) {
			throw new DataModelPersistanceServiceException("Error saving artifact '" + dataModel.getLabel() + "'", ioe);
		}
	}

	/**
	 * Wraps a close failure in an unchecked exception; called from finally blocks, so such a
	 * failure replaces any exception already in flight.
	 */
	private void closeDataModelStream(InputStream in) {
		try {
			in.close();
		} catch (IOException ioe) {
			throw new DataModelPersistanceServiceException("Failed to close data model stream", ioe);
		}
	}

	/**
	 * The category's persistence service keeps the metadata when it can, else the EMF XMI service
	 * does; either way it names the metadata file from the artifact urn.
	 */
	private IMetadataPersistenceService getMetadataPersistenceService(String categoryId) {
		IDataModelPersistanceService service = getDatamodelPersistanceService(categoryId);
		return (IMetadataPersistenceService) (service instanceof IMetadataPersistenceService ? service
				: emfDataModelPersistanceService);
	}

	/**
	 * Loads the artifact's metadata of the given type from its metadata file; when the file holds
	 * none, a new instance from the type's FACTORY, not yet saved.
	 */
	public <MetadataType extends ArtifactMetadata> MetadataType loadMetadata(IArtifact artifact,
			Class<MetadataType> metadataType) {
		// A missing file and a null result from the service both fall through to the factory
		// below.
		IMetadataPersistenceService service = getMetadataPersistenceService(artifact.getCategoryId());
		String path = service.getMetadataPath(artifact.getUrn(), metadataType);
		if (artifactContainer.isArtifactExists(path)) {
			InputStream in = artifactContainer.read(path);
			try {
				ArtifactMetadata metadata = service.loadMetadata(in, metadataType, path, artifactLocator,
						m_theSharedAttributes);
				if (metadata != null) {
					return metadataType.cast(metadata);
				}
			} finally {
				closeDataModelStream(in);
			}
		}
		try {
			// Reads the type's public static FACTORY field reflectively and casts the factory's
			// new instance to the type; a type without that field or with it inaccessible raises
			// ArtifactManagerException.
			return metadataType.cast(((ArtifactMetadataFactory<?>) metadataType.getField("FACTORY").get(null)).newInstance());
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new ArtifactManagerException("Metadata type '" + metadataType.getName() + "' has no FACTORY", e);
		}
	}

	/**
	 * All metadata kept in the artifact's metadata file; empty when there is no file.
	 */
	public List<ArtifactMetadata> loadAllMetadata(IArtifact artifact) {
		IMetadataPersistenceService service = getMetadataPersistenceService(artifact.getCategoryId());
		// The path is requested with the base ArtifactMetadata class, since this call reads every
		// metadata entry rather than one type.
		String path = service.getMetadataPath(artifact.getUrn(), ArtifactMetadata.class);
		if (!artifactContainer.isArtifactExists(path)) {
			return new ArrayList<ArtifactMetadata>();
		}
		InputStream in = artifactContainer.read(path);
		try {
			return service.loadAllMetadata(in, path, artifactLocator, m_theSharedAttributes);
		} finally {
			closeDataModelStream(in);
		}
	}

	/**
	 * Writes the metadata into the artifact's metadata file, replacing metadata of the same type.
	 */
	public void saveMetadata(IArtifact artifact, ArtifactMetadata metadata) {
		IMetadataPersistenceService service = getMetadataPersistenceService(artifact.getCategoryId());
		String path = service.getMetadataPath(artifact.getUrn(), metadata.getMetadataType());
		// The metadata is serialized fully into memory first, so the container always receives
		// complete bytes; write replaces an existing file and create makes a new one.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		service.saveMetadata(out, metadata, path, artifactLocator, m_theSharedAttributes);
		InputStream in = new ByteArrayInputStream(out.toByteArray());
		if (artifactContainer.isArtifactExists(path)) {
			artifactContainer.write(in, path);
		} else {
			artifactContainer.create(in, path);
		}
	}

	/**
	 * Load the data model fully into the map
	 */
	public ArtifactDataModel load(String categoryId, String artifactPath) throws UnadoptedArtifactException {
		ArtifactDataModel dataModel = null;
		if (categoryId == null)
			throw new IllegalArgumentException("category id must not be null");
		if (artifactPath == null)
			throw new IllegalArgumentException("Artifact path must not be null");
		IDataModelPersistanceService persService = getDatamodelPersistanceService(categoryId);
		assert(persService != null);
		InputStream in = null;
		try {
			in = artifactContainer.read(artifactPath);
			dataModel = persService.loadDataModel(in, artifactPath, artifactLocator, m_theSharedAttributes);
			assert (dataModel != null) : "Artfact data model must not be null";
			addDataModelToMap(dataModel, artifactPath);
		} finally {
			if (in != null) {
				closeDataModelStream(in);
			}
		}
		return dataModel;
	}

	/**
	 * Lookup the dataModel, use the current map to deal with access
	 */
	private ArtifactDataModel getDataModelFromMap(String aUrn) {
		// A lookup key is built so that equals() matches aUrn against every alias of the stored
		// keys.
		return dataModelMap.get(new DataModelKey(aUrn));
	}

	/*
	 * Make sure to take into account the alias name of the container.
	 */
	private void addDataModelToMap(ArtifactDataModel dataModel, String path) {
		// For an equal key already present, HashMap keeps the old key object and replaces only the
		// model.
		dataModelMap.put(new DataModelKey(dataModel, path), dataModel);
		//
		// Need to resolve configuration after there is a mapping between URN and the data model
		//
		resolveConfigValues(dataModel);
	}

	private ArtifactDataModel removeDataModelFromMap(String aUrn) {
		return dataModelMap.remove(new DataModelKey(aUrn));
	}

	/**
	 * Lookup up the data model. If not in the map, the load up the data model into
	 * the map
	 * 
	 * 
	 * NOTE: Container aware. The urn may be the local name, an alias within a
	 * container or the namespace of the container.
	 */
	public ArtifactDataModel read(String urn, String artifactPath) {
		// A urn in any alias form finds a cached model; a miss triggers a load from artifactPath.
		if (urn == null)
			throw new IllegalArgumentException("Artifact URN must not be null");
		// First lookup without the lock keeps the common cached case cheap.
		ArtifactDataModel dataModel = getDataModelFromMap(urn);
		if (dataModel == null) {
			// Synchronize on this data structure.
			synchronized (this) {
				dataModel = getDataModelFromMap(urn);
				if (dataModel == null) {
					// not found, load it now
					String categoryId = UrnUtils.getCategoryId(urn);
					if (categoryId == null) {
						throw new DataModelPersistanceServiceException("Category id not found in urn '" + urn + "'");
					}
					// load it from container
					try {
						dataModel = load(categoryId, artifactPath);
					} catch (UnadoptedArtifactException e) {
						logger.error("Unexpectedly found unindexed artifact trying to load artifact at path '"
								+ artifactPath + "'", e);
					}
				}
			}
		}
		
		// Last resort: the locator's artifact may hold a data model; if it has none, null is
		// returned.
		if (dataModel == null) {
			// Try the locator, do we have an artifact loaded yet or not?
    			IArtifact theArtifact = this.artifactLocator.getArtifact(urn);
    			if (theArtifact != null) {
    				dataModel = theArtifact.getArtifactDataModel();
    			}
		}
		return dataModel;
	}

	/**
	 * Unload the dataModel for this artifact
	 */
	public boolean unload(IArtifact artifact) {
		// Returns true only when a cached model was removed; the service unload runs even when
		// nothing was mapped, and a null artifact returns false at once.
		if(artifact == null) return false;
		String artifactUrn = artifact.getUrn();
		IDataModelPersistanceService persService = getDatamodelPersistanceService(artifact.getCategoryId());
		if (persService != null && persService instanceof IFullLifecycleDataModelPersistanceService) {
			IFullLifecycleDataModelPersistanceService fullLifecycleDataModelPersistanceService = (IFullLifecycleDataModelPersistanceService) persService;
			fullLifecycleDataModelPersistanceService.unload(artifactUrn, artifactLocator, m_theSharedAttributes);
		}
		ArtifactDataModel ad = removeDataModelFromMap(artifactUrn);
		return (ad != null) ? true:false;
	}
	
	/**
	 * Same as the public unload but keyed by the model and throwing on null; the path is not used.
	 */
	private void unload(ArtifactDataModel dataModel, String artifactPath) {
		if (dataModel == null)
			throw new IllegalArgumentException("Artifact data model must not be null");
		IDataModelPersistanceService persService = getDatamodelPersistanceService(dataModel.getCategoryId());
		assert(persService != null);
		if (persService instanceof IFullLifecycleDataModelPersistanceService) {
			IFullLifecycleDataModelPersistanceService fullLifecycleDataModelPersistanceService = (IFullLifecycleDataModelPersistanceService) persService;
			fullLifecycleDataModelPersistanceService.unload(dataModel.getUrn(), artifactLocator, m_theSharedAttributes);
		}
		removeDataModelFromMap(dataModel.getUrn());
	}

	/**
	 * Reload from the container
	 */
	public void reload(ArtifactDataModel dataModel, String artifactPath) {
		// The fresh instance from load replaces the old one in the map; the dataModel argument
		// itself is not updated, and the loaded model is not returned. If load throws
		// UnadoptedArtifactException, it is logged and the urn stays unmapped.
		unload(dataModel, artifactPath);
		try {
			load(dataModel.getCategoryId(), artifactPath);
		} catch (UnadoptedArtifactException e) {
			logger.error("Unexpectedly found unindexed artifact trying to reload artifact at path '" + artifactPath
					+ "'", e);
		}

	}

	
	/**
	 * Make a copy of a datamodel instance
	 */
	public ArtifactDataModel copy(ArtifactDataModel model) {
		// The copy comes from the category's service; the cache is not touched.
		if (model == null)
			throw new IllegalArgumentException("Artifact data model must not be null");
		IDataModelPersistanceService persService = getDatamodelPersistanceService(model.getCategoryId());
		assert(persService != null);
		return persService.copyDataModel(model);
	}

	/**
	 * Creates the index file at the given path using the EMF XMI persistence service.
	 */
	public void createIndexes(ArtifactDataModel model, String artifactPath) {
		// Always EMF XMI regardless of the model's category; the content is written through the
		// same temp-file steps as create, and the model is not mapped.
		IDataModelPersistanceService persService = new EmfXmiPersistanceService();
		if (persService instanceof IFullLifecycleDataModelPersistanceService) {
			IFullLifecycleDataModelPersistanceService fullLifecycleDataModelPersistanceService = (IFullLifecycleDataModelPersistanceService) persService;
			try {
				// Create a temporary file
				File daoutfile = File.createTempFile("com.emc.xcp.builder.artifactmanager", "dat");
				daoutfile.deleteOnExit();
				OutputStream fos = new FileOutputStream(daoutfile);
				PipedInputStream pipedInputStream = new PipedInputStream();

				PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
				fullLifecycleDataModelPersistanceService.create(model, fos, artifactPath, artifactLocator, m_theSharedAttributes);
				try {
					fos.flush();
					fos.close();
				} catch (IOException ioe) {
					throw new DataModelPersistanceServiceException(
							"Error flushing or closing artifact output stream during creation of index file for locator '"
									+ artifactLocator.getName() + "'", ioe);
				}

				// Read the content back from the temporary file, waiting until
				// it is available
				InputStream fis = new FileInputStream(daoutfile);
				while (fis.available() == 0 && daoutfile.length() > 0) {
					logger.debug("Content not available yet for create operation on index file for locator '"
							+ artifactLocator.getName() + "'");
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						logger.warn(
								"Consumer thread interupted waiting for content to become available whilst creating index file for locator '"
										+ artifactLocator.getName() + "'", e);
					}
				}
				logger.debug("Content available for create operation on index file for locator '"
						+ artifactLocator.getName() + "'");
				artifactContainer.create(fis, artifactPath);
				fis.close();
				daoutfile.delete();
			} catch (IOException ioe) {
				throw new DataModelPersistanceServiceException(
						"Error creating index file for locator '" + artifactLocator.getName() + "'", ioe);
			}
		}
	
	}

	 /**
	 * Loads the index file at the given path using the EMF XMI persistence service.
	 */
	public ArtifactDataModel loadIndexes(String artifactPath) {
		ArtifactDataModel dataModel = null;
		// Parse failures of both kinds are swallowed, so the method returns null for an unreadable
		// index file (an AssertionError when assertions are on). Errors from container.read are
		// not caught.
		IDataModelPersistanceService persService = new EmfXmiPersistanceService();
		InputStream in = null;
		try {
			in = artifactContainer.read(artifactPath);
			try {
				dataModel = persService.loadDataModel(in, artifactPath, artifactLocator, m_theSharedAttributes);
			} catch (DataModelPersistanceServiceException dme) {
				// ignore, don't care about it
			} catch (UnadoptedArtifactException uae) {
				// ignore, don't care about it
			}
			assert (dataModel != null) : "Artfact data model must not be null";
		} finally {
			if (in != null) {
				closeDataModelStream(in);
			}
		}
		return dataModel;
	}

	 /**
	  * Like save but always uses EMF XMI and its own temp-file prefix; container.write replaces
	  * the index file's content, and the model is not mapped.
	  */
	 public void saveIndexes(ArtifactDataModel dataModel, String artifactPath) {

		try {
			File daoutfile = File.createTempFile("com.emc.xcp.builder.artifactmanager.indexfile", "dat");
			daoutfile.deleteOnExit();
			OutputStream fos = new FileOutputStream(daoutfile);
			PipedInputStream pipedInputStream = new PipedInputStream();

			PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
			pipedOutputStream.flush();
			try {
				IDataModelPersistanceService persService = new EmfXmiPersistanceService();
                persService.saveDataModel(dataModel, fos, artifactPath, artifactLocator, m_theSharedAttributes);
			} finally {
				try {
					fos.flush();
					fos.close();
				} catch (IOException ioe) {
					throw new DataModelPersistanceServiceException(
							"Error flushing or closing artifact output stream during save for artifact '"
									+ dataModel.getLabel() + "'", ioe);
				}

			}

			// Read the content back from the temporary file, waiting until it is available
			InputStream fis = new FileInputStream(daoutfile);
			while (fis.available() == 0 && daoutfile.length() > 0) {
				logger.debug("Content not yet available for save operation on index file for locator "
						+ artifactLocator.getName());
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					logger.warn(
							"Consumer thread interrupted waiting for content to become available whilst saving index file for locator "
									+ artifactLocator.getName(), e);
				}
			}
			logger.debug("Content now available for save operation on index file for locator for locator "
					+ artifactLocator.getName());
			artifactContainer.write(fis, artifactPath);
			fis.close();
			daoutfile.delete();

		} catch (IOException ioe) {
			throw new DataModelPersistanceServiceException("Error saving index file for for locator " + artifactLocator.getName(), ioe);
		}
	}
	
		
}
