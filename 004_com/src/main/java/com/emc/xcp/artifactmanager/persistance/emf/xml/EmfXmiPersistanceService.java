package com.emc.xcp.artifactmanager.persistance.emf.xml;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IFullLifecycleDataModelPersistanceService;
import com.emc.xcp.artifactmanager.IMetadataPersistenceService;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.logger.ILogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class EmfXmiPersistanceService 
	implements IFullLifecycleDataModelPersistanceService, IMetadataPersistenceService {

	/** Name of key in shared attribute map used to store the resource set. */
	public static final String EMF_RESOURCESET = "emf-resourceset"; //$NON-NLS-1$

	/**
	 * Create the XMI resource, serialize and load to dynamic artifact
	 * @param strPath, path of the resource
	 */
	@Override
	public void create(final ArtifactDataModel model, 	final OutputStream os, 	final String strPath, 
			final IArtifactLocator locator, final Map<Object, Object> theSharedAttributes) 
			throws DataModelPersistanceServiceException {
		
		if (model == null) {
			throw new IllegalArgumentException("Artifact data model must not be null");
		}
		if (!(model instanceof DataModel)) {
			throw new IllegalArgumentException("Artifact data model must be an instanceof 'DataModel' eObject '" + model.getName() + "'");
		}
		assert model.getUrn() != null : "Artifact urn must not be null";

		final URI artifactLogicalURI = URI.createURI(model.getUrn());
		final URI artifactPhysicalURI = URI.createURI(strPath);
		// The resource set is shared through theSharedAttributes, so the URN mapping added here is
		// visible to later loads and saves with the same map.
		final ResourceSet resourceSet = getResourceSet(theSharedAttributes, locator);
		
		final Resource artifactResource = internalCreate(resourceSet, artifactLogicalURI, artifactPhysicalURI);	
		// The model is added only after its URN is mapped to strPath, so saving resolves to the
		// physical location.
		artifactResource.getContents().add((EObject) model);

		// Serialize the resource set model content to persistence model
		internalSave2(artifactResource, os);
	}

	/**
	 * Saves the data model to OutputStream
	 * <p>Note: the stream is not closed in this method
	 * 
	 */
	@Override
	public void saveDataModel(final ArtifactDataModel model, final OutputStream os, final String strPath,
			final IArtifactLocator locator, final Map<Object, Object> theSharedAttributes)
			throws DataModelPersistanceServiceException {
		
		if (model == null) {
			throw new IllegalArgumentException("Artifact data model must not be null");
		}
		if (!(model instanceof DataModel)) {
			throw new IllegalArgumentException("Artifact model must be an instacneof 'DataModel' eObject at path '" + strPath + "'");
		}
		final ResourceSet resourceSet = getResourceSet(theSharedAttributes, locator);

		// Check for existence of resource fragment for DataModel eObject under
		// contents of Resource
		Resource artifactResource = null;
		// Any lookup failure, such as an unreadable existing file, falls back to a fresh resource
		// mapped to strPath.
		try {
			// try the URN 
			artifactResource = resourceSet.getResource(URI.createURI(model.getUrn()), true);
			if (artifactResource == null) {
				// create a new resource mapped to the actual path
				artifactResource = internalCreate(resourceSet, URI.createURI(model.getUrn()), URI.createURI(strPath));
			}
		}
		catch (Exception e) {
			artifactResource = internalCreate(resourceSet, URI.createURI(model.getUrn()), URI.createURI(strPath));
		}
		assert (artifactResource != null) : "Artifact resource for urn '" + model.getUrn() + "' must not be null";
		// Only a lone root is replaced; a resource with several roots keeps them all and gets the
		// model appended.
		if (artifactResource.getContents().size() == 1) {
			artifactResource.getContents().remove(0);
		}
		artifactResource.getContents().add((EObject) model);
		try {
			internalSave2(artifactResource, os);
		} catch (DataModelPersistanceServiceException dmpe) {
			throw new DataModelPersistanceServiceException("Error saving artifact '" + model.getLabel() + "'", dmpe);
		}
	}

	/**
	 * The stream must hold a DataModel as its first root, otherwise the cast throws
	 * ClassCastException.
	 */
	@Override
	public ArtifactDataModel loadDataModel(final InputStream inputStream, final String strPath, final IArtifactLocator locator, final Map<Object, Object> theSharedAttributes) 
			throws DataModelPersistanceServiceException, UnadoptedArtifactException {
		
		if (strPath == null) {
			throw new IllegalArgumentException("Artifact path must not be null");
		}
		final URI artifactPhysicalURI = URI.createURI(strPath);
		final ResourceSet resourceSet = getResourceSet(theSharedAttributes, locator);
		// Create a resource and load
		final Resource resource = internalLoad2(artifactPhysicalURI, resourceSet, inputStream);

		if (resource.getContents().size() == 0) {
			throw new DataModelPersistanceServiceException("Failed to load artifact resource for URI ="
					+ artifactPhysicalURI.path());
		}
		// Obtain the data model root object
		final DataModel dataModel = (DataModel) resource.getContents().get(0);
		// A model with no URN cannot be addressed by the shared resource set, so it is reported as
		// unadopted.
		if (dataModel.getUrn() == null || dataModel.getUrn().length() == 0) {
			throw new UnadoptedArtifactException(dataModel);
		}
		// Re-map the resource URI to URN
		// NOTE: Access to URI map needed
		final URI artifactLogicalURI = URI.createURI(dataModel.getUrn());
		// update the resource URI to the urn
		resource.setURI(artifactLogicalURI);
		resourceSet.getURIConverter().getURIMap().put(artifactLogicalURI, artifactPhysicalURI);
		return dataModel;
	}

	/**
	 * Removes the resource and its URN mapping, so a later load of the same artifact builds a
	 * fresh resource.
	 */
	@Override
	public void unload(final String artifactUrn, final IArtifactLocator theLocator, final Map<Object, Object> theSharedAttributes)
			throws DataModelPersistanceServiceException {

		final ResourceSet resourceSet = getResourceSet(theSharedAttributes, theLocator);
		// Clear the resource contents
		// NOTE: Access to URI map needed
		final Resource resource = resourceSet.getResource(URI.createURI(artifactUrn), true);
		if (resource != null) {
			resource.unload();
			resourceSet.getResources().remove(resource);
			resourceSet.getURIConverter().getURIMap().remove(URI.createURI(artifactUrn));
		}
	}

	@Override
	public void unloadMetadata(String metadataPath, IArtifactLocator locator, Map persistenceContext) {
		unload(metadataPath, locator, persistenceContext);
	}
	
	@Override
	public void delete(final ArtifactDataModel model, final Map<Object, Object> theSharedAttributes) {

		if (model == null) {
			throw new IllegalArgumentException("Artifact data model must not be null");
		}
		if (!(model instanceof DataModel)) {
			throw new IllegalArgumentException("Artifact data model must be an instanceof 'DataModel' eObject '" + model.getName() + "'");
		}
		// No locator is passed, so a resource set created here cannot fall back to the locator.
		final ResourceSet resourceSet = getResourceSet(theSharedAttributes, null);
		final Resource artifactResource = resourceSet.getResource(URI.createURI(model.getUrn()), true);
		assert (artifactResource != null) : "Artifact resource must not be null";
		try {
			artifactResource.delete(Collections.EMPTY_MAP);
		} catch (IOException ex) {
			throw new DataModelPersistanceServiceException("Failed to delete an artifact", ex);
		}
	}

	/**
	 * Get or create the resource set.
	 * @param theSharedAttributes shared attribute map
	 * @return the resource set
	 */
	protected ResourceSet getResourceSet(final Map<Object, Object> theSharedAttributes, final IArtifactLocator theLocator) {
		// We use the resource set stored in the shared attributes map.
		// If there isn't one, we create a new one and store it.
		//
		ResourceSet result = (ResourceSet) theSharedAttributes.get(EMF_RESOURCESET);
		if (result == null) {
			result = new EMFDataModelPersistanceService(theLocator);
			theSharedAttributes.put(EMF_RESOURCESET, result);
		}
		return result;
	}

	/** Creates a new resource with the given logical URI mapped to given physical URI. 
	 * @param rs
	 * @param artifactURI
	 * @param artifactPlatformURI
	 * @return
	 */
	protected Resource internalCreate(final ResourceSet rs, final URI artifactURI, final URI artifactPlatformURI) {
		rs.getURIConverter().getURIMap().put(artifactURI, artifactPlatformURI);
		// Note: resource set will add this resource to resource collection
		return rs.createResource(artifactURI);
	}

	protected Resource internalLoad2(final URI uri, final ResourceSet resourceSet, final InputStream s) {

		// Create a new resource for the URI and load it from the stream
		final Resource artifactResource = resourceSet.createResource(uri);
		assert (artifactResource != null) : "Artifact resource with URI '" + uri.toString() + "' must not be null";
		final Map<Object,Object> options = new HashMap<Object,Object>();
		// Loading and saving both use UTF-8, so files round-trip without depending on the platform
		// encoding.
		options.put(XMIResource.OPTION_ENCODING, "UTF-8");
		try {
			artifactResource.load(s, options);
				
		} catch (IOException e) {
			throw new DataModelPersistanceServiceException("Failed to load emf resource for uri '" + uri.toString() + "'", e);
		}
		return artifactResource;
	}

	/**
	 * saves the resource to the outputstream <p> Note: the stream is not closed
	 * in this method
	 */
	protected void internalSave2(final Resource artifactResource, final OutputStream os) {
		try {
			final Map<Object,Object> options = new HashMap<Object,Object>();
            options.put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
            artifactResource.save(os, options);
		} catch (IOException ex) {
			throw new DataModelPersistanceServiceException("Failed to save emf resource", ex);
		}
	}

	@Override
	public ArtifactDataModel copyDataModel(ArtifactDataModel model) {
		// The cast fails if you pass a non-EObject model.
		// For EMF-based models, it should always work.
		return (DataModel) EcoreUtil.copy((EObject) model);
	}

	@Override
	public ArtifactMetadata loadMetadata(InputStream inStream,
			Class<? extends ArtifactMetadata> metadataType, String path, IArtifactLocator locator,
			Map persistenceContext) {
		if (path == null) {
			throw new IllegalArgumentException("path can not be null");
		}
		final URI physicalURI = URI.createURI(path);
		final ResourceSet resourceSet = getResourceSet(persistenceContext, locator);
		final Resource resource = internalLoad2(physicalURI, resourceSet, inStream);

		// Only the first root of the requested type is returned; null if the file has none.
		for(EObject resourceObject : resource.getContents()) {
			if(metadataType.isInstance(resourceObject)) {
				return (ArtifactMetadata) resourceObject;
			}
		}

		return null;
	}

	@Override
	public List<ArtifactMetadata> loadAllMetadata(InputStream inStream,
			String path, IArtifactLocator locator, Map persistenceContext) {
		if (path == null) {
			throw new IllegalArgumentException("path can not be null");
		}
		final List<ArtifactMetadata> metadataList = new ArrayList<ArtifactMetadata>();
		final URI physicalURI = URI.createURI(path);
		final ResourceSet resourceSet = getResourceSet(persistenceContext, locator);
		final Resource resource = internalLoad2(physicalURI, resourceSet, inStream);

		for(EObject resourceObject : resource.getContents()) {
			if(resourceObject instanceof ArtifactMetadata) {
				metadataList.add((ArtifactMetadata) resourceObject);
			}
		}
		
		return metadataList;
	}

	@Override
	public <MetadataType extends ArtifactMetadata> void saveMetadata(
			OutputStream outStream, MetadataType metadata, String path,
			IArtifactLocator locator, Map persistenceContext) {

		// Here path is used directly as the resource URI, with no URN mapping.
		final URI uri = URI.createURI(path);
		final ResourceSet resourceSet = getResourceSet(persistenceContext, locator);
		Resource resource = resourceSet.getResource(uri, true);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}

		//Remove old version of the metadata from the file
		Class metadataType = metadata.getMetadataType();
		ListIterator listIt = resource.getContents().listIterator();
		while(listIt.hasNext()) {
			Object resourceObject = listIt.next();
			if(metadataType.isInstance(resourceObject)) {
				listIt.remove();
			}
		}
		
		// Serialize the resource set model content to persistence model
		resource.getContents().add((EObject) metadata);
		internalSave2(resource, outStream);
		
	}

	@Override
	public void saveAllMetadata(OutputStream outStream,	List<ArtifactMetadata> metadataList, String path,
			IArtifactLocator locator, Map persistenceContext) {
		final URI uri = URI.createURI(path);
		final ResourceSet resourceSet = getResourceSet(persistenceContext, locator);
		Resource resource = resourceSet.getResource(uri, true);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}

		EList contents = resource.getContents();
		// The file is fully replaced: metadata that is not an EObject is logged and dropped.
		contents.clear();
		for(ArtifactMetadata metadata : metadataList) {
			if(metadata instanceof EObject) {
				contents.add((EObject) metadata);
			} else {
				ILogger.INSTANCE.warn("Metadata '" + metadata + "' is not instanceof EObject. It will not be persisted.");
			}
		}

		// Serialize the resource set model content to persistence model
		internalSave2(resource, outStream);
		
	}

	@Override
	public void deleteMetadata(OutputStream outStream, Class<? extends ArtifactMetadata> metadataType, 
			String path, IArtifactLocator locator, Map persistenceContext) {

		final URI uri = URI.createURI(path);
		final ResourceSet resourceSet = getResourceSet(persistenceContext, locator);
		Resource resource = resourceSet.getResource(uri, true);
		// If there is no resource, nothing is written to outStream.
		if(resource == null) {
			return;
		}
		
		//Remove the old instance of the metadata from the file
		ListIterator listIt = resource.getContents().listIterator();
		while(listIt.hasNext()) {
			Object resourceObject = listIt.next();
			if(metadataType.isInstance(resourceObject)) {
				listIt.remove();
			}
		}

		// Serialize without the old version of the metadata
		internalSave2(resource, outStream);
	}

	/**
	 * For example, an artifact name "order.xml" gives "order.metadata", whatever the metadata type
	 * is.
	 */
	@Override
	public String getMetadataPath(String artifactURN, Class<? extends ArtifactMetadata> metadataType) {

		String artifactFilePath = UrnUtils.getArtifactName(artifactURN);
		String metadataFilePath = FilenameUtils.removeExtension(artifactFilePath)
								+ '.' + "metadata";
		return metadataFilePath;
	}

}
