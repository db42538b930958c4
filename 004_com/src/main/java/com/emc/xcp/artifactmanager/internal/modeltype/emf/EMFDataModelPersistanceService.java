/*
 * Keeps EMF artifact models in one resource set in which each resource is named by the model's
 * logical URN, while the URI converter's map redirects that URN to the file's platform resource
 * URI. create registers this mapping before the first save. load(path) reads the file once in a
 * throwaway set to learn the URN, registers the mapping, then loads again under the URN in this
 * set. The getResource and delegatedGetResource overrides look in the cached map, then scan by
 * normalized URI, then try the package registry, the URI map and finally the artifact locator.
 */
package com.emc.xcp.artifactmanager.internal.modeltype.emf;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class EMFDataModelPersistanceService extends ResourceSetImpl {

	/**
	 * Last fallback in delegatedGetResource, for URIs this set cannot resolve itself.
	 */
	IArtifactLocator m_theLocator = null;
	
	public EMFDataModelPersistanceService(IArtifactLocator theLocator) {
		m_theLocator = theLocator;
		
		ExtensibleURIConverterImpl artifactURIConverter = new ExtensibleURIConverterImpl();
		artifactURIConverter.getURIMap().putAll(new HashMap<URI, URI>());
		setURIConverter(artifactURIConverter);
		
		// Copies the global extension registrations, then maps * to XMI so a file with any other
		// extension still gets a resource factory.
		getResourceFactoryRegistry().getExtensionToFactoryMap().putAll(Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap());		
		getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		
		// Installing a non-null URI-to-resource map makes getResource check this cache before
		// scanning every resource.
		setURIResourceMap(new HashMap<URI, Resource>());
	}
	
	public void create(ArtifactDataModel theModel, String thePath, IArtifactContainer theContainer) {
		
        if (theModel == null)
            throw new IllegalArgumentException("Artifact data model must not be null");
        if (!(theModel instanceof DataModel))
            throw new IllegalArgumentException("Artifact model must be an instacneof 'DataModel' eObject at path '"+thePath+"'");
        if (thePath == null)
            throw new IllegalArgumentException("Artifact path must not be null");
        if (theContainer == null)
            throw new IllegalArgumentException("Artifact container must not be null");

        assert theModel.getUrn() != null : "Artifat urn must not be null";
        
        URI artifactLogicalURI = URI.createURI(theModel.getUrn());
        URI artifactPhysicalURI = theContainer.getURI(thePath);
        // The resource's own URI is the logical URN; saving goes through the converter mapping
        // just registered, so the bytes land at the physical path.
        Resource artifactResource = createResource(artifactLogicalURI, artifactPhysicalURI);
        
        // The model becomes the resource's root; the instanceof check above guarantees it is an
        // EObject.
        artifactResource.getContents().add((EObject)theModel);
        save(artifactResource);
	}

	public void delete(ArtifactDataModel theModel, String thePath, IArtifactContainer theContainer) {

        if (theModel == null)
            throw new IllegalArgumentException("Artifact data model must not be null");
        if (!(theModel instanceof DataModel))
            throw new IllegalArgumentException("Artifact model must be an instacneof 'DataModel' eObject at path '"+thePath+"'");
        if (theContainer == null)
            throw new IllegalArgumentException("Artifact container must not be null");
        
        // Found by URN, loading it if needed, so the URN must already be mapped, cached or known
        // to the locator.
        Resource artifactResource = getResource(URI.createURI(theModel.getUrn()), true);

        assert artifactResource != null : "Artifact resource must not be null";
        
        try {
            artifactResource.delete(Collections.EMPTY_MAP);
        }
        catch(IOException ex) {
            throw new DataModelPersistanceServiceException("Failed to delete an artifact",ex);
        }	
	}

	public ArtifactDataModel load(String thePath, IArtifactContainer theContainer) {

        if (thePath == null)
            throw new IllegalArgumentException("Artifact path must not be null");
        if (theContainer == null)
            throw new IllegalArgumentException("Artifact container must not be null");

        URI artifactPhysicalURI = theContainer.getURI(thePath);
       
        // The throwaway set is used only to read the URN, so this set never holds a resource named
        // by the physical URI.
        ResourceSet tempResourceSet = new ResourceSetImpl();
        tempResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        
        ArtifactDataModel dataModel = load(artifactPhysicalURI, tempResourceSet);

        URI artifactLogicalURI = URI.createURI(dataModel.getUrn());

        // Example: for a file at platform:/resource/Sales/Artifacts/bo/Order.bo whose URN is U, U
        // is mapped to that URI; the next load misses the cache and the scan, and
        // findResourceInURiMap creates, loads and caches a resource under U, whose model is
        // returned instead of the copy read above.
        getURIConverter().getURIMap().put(artifactLogicalURI, artifactPhysicalURI);
        
        return load(artifactLogicalURI, this);
	}

    /**
     * Loads an existing xcp artifact from an URI.
     * @param theURI The URI to the xcp artifact to be loaded, usually a (platform) resource URI.
     * @param theResourceSet The resource set used to load the artifact.
     * @return The root model object of the loaded xcp artifact.
     */    
    private ArtifactDataModel load(URI theURI, ResourceSet theResourceSet) {
        
        Resource artifactResource = theResourceSet.getResource(theURI, true);

        assert artifactResource != null : "Artifact resource with URI '"+theURI.toString()+"' must not be null";     
        
        // An empty resource is an error; otherwise the first root is cast to DataModel and any
        // further roots are ignored.
        if (artifactResource.getContents().size() == 0)
            throw new DataModelPersistanceServiceException("emf resource for URI ='"+theURI.path()+"' has no contents");
        
        DataModel dataModel = (DataModel)(artifactResource.getContents().get(0));

        return dataModel;
    }
    
	private void save(Resource theResource) {
		  try {
	            // Uses default options; an IOException is rethrown as a
	            // DataModelPersistanceServiceException.
	            theResource.save(Collections.EMPTY_MAP);
	        }
	        catch(IOException ex) {
	            
	            throw new DataModelPersistanceServiceException("Failed to save emf resource",ex);
	        }		
	}
	
	public void save(ArtifactDataModel theModel, String thePath) {

        if (theModel == null)
            throw new IllegalArgumentException("Artifact data model must not be null");
        if (!(theModel instanceof DataModel))
            throw new IllegalArgumentException("Artifact model must be an instacneof 'DataModel' eObject at path '"+thePath+"'");
        
        // The resource is found by URN; thePath appears only in the error message.
        Resource artifactResource = getResource(URI.createURI(theModel.getUrn()), true);

        assert artifactResource != null : "Artifact resource for urn '"+theModel.getUrn()+"' must not be null";     
        
        if (artifactResource.getContents().size() == 0)
            throw new DataModelPersistanceServiceException("emf resource for URI ='"+thePath+"' has no contents");

        save(artifactResource);
	}
	
	public void unload(String thePath, IArtifactContainer theContainer) {

        if (thePath == null)
            throw new IllegalArgumentException("path must not be null");
        if (theContainer == null)
            throw new IllegalArgumentException("Artifact container must not be null");
        
        // Looks up by physical URI, not by URN: the scan in getResource still matches, because
        // normalizing a resource's URN through the URI map yields this same physical URI; an
        // unloaded match is loaded first and then unloaded.
        URI artifactURI = theContainer.getURI(thePath);
        Resource resource = getResource(artifactURI, true);
        resource.unload();		
	}

	
	/**
	 * Follows the usual lookup order, but when every step misses it returns null and creates no
	 * resource itself, so new resources come only from createResource or findResourceInURiMap.
	 */
	@Override
	public Resource getResource(URI uri, boolean loadOnDemand)
	{
	    Map<URI, Resource> map = getURIResourceMap();

	    if (map != null)
	    {
	    Resource resource = map.get(uri);
	    
	    if (resource != null)
	    {
	        if (loadOnDemand && !resource.isLoaded())
	        {
	        demandLoadHelper(resource);
	        }

	        return resource;
	    }
	    }

	    URIConverter theURIConverter = getURIConverter();

	    URI normalizedURI = theURIConverter.normalize(uri);

	    for (Iterator<Resource> i = getResources().iterator(); i.hasNext(); )
	    {
	    Resource resource = i.next();
	    // Comparing normalized URIs lets a physical URI find a resource named by its URN, and a
	    // hit is cached under the URI that was asked for.
	    if (theURIConverter.normalize(resource.getURI()).equals(normalizedURI))
	    {
	        if (loadOnDemand && !resource.isLoaded())
	        {
		        demandLoadHelper(resource);
	        }

	        if (map != null)
		        {
		        map.put(uri, resource);
		        }

	        return resource;
	        }
	    }

	    Resource delegatedResource = delegatedGetResource(uri, loadOnDemand);
	    if (delegatedResource != null)
	    {
	    return delegatedResource;
	    }

	    return null;

	}	// getResource

	
	
	@Override
	protected Resource delegatedGetResource(URI uri, boolean loadOnDemand)
	{
		// The superclass step consults the package registry, so URIs of registered EPackages
		// resolve before the checks below.
		Resource resource = super.delegatedGetResource(uri, loadOnDemand);

		if (resource == null )
		{
			// first check if the resource is already in the urimap
			resource = findResourceInURiMap(uri);
		}
		
		// otherwise ask the artifact locator for the artifact's resource
		if (resource == null)
		{
			// The locator's model resource is returned as is and may belong to another resource
			// set; it is neither added to nor cached in this one.
			IArtifact theArtifact = m_theLocator.getArtifact(uri.toString());
    		if(theArtifact != null) {
    		    ArtifactDataModel theDataModel = theArtifact.getArtifactDataModel();
    		    if (theDataModel instanceof DataModel) {
    		        resource = ((DataModel)theDataModel).eResource();
    		    }
    		}
		}

		return resource;

	}

	private Resource createResource(URI artifactURI, URI artifactPlatformURI) {
		getURIConverter().getURIMap().put(artifactURI, artifactPlatformURI);
		return createResource(artifactURI);
	}

    private Resource findResourceInURiMap(URI uri) {
        Resource resource = null;
        
        // Only URIs that have a converter mapping qualify; the new resource is loaded at once and
        // cached under that URI, so later lookups hit the map.
        if (getURIConverter().getURIMap().containsKey(uri)) {
            // URI of resource is known but resource 
            // uriResourceMap does not contain resource
            // create resource and add to uriResourceMap

        	
        	resource = demandCreateResource(uri);
        	demandLoadHelper(resource);
        	
        	getURIResourceMap().put(uri, resource);
        	}
        
        
		return resource;
	}

	public ArtifactDataModel read(String urn) {
		
        // Only a URN that is already mapped or cached, or one the locator knows, resolves; for any
        // other URN getResource returns null and the load fails.
        if (urn == null) {
            throw new IllegalArgumentException("Artifact URN must not be null");
        }

        URI artifactLogicalURI = URI.createURI(urn);
        ArtifactDataModel dataModel = load(artifactLogicalURI, this);

        return dataModel;		
	}
	
}
