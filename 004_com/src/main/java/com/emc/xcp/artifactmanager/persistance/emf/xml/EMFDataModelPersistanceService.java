/*
 * A ResourceSet that resolves a URI in a fixed order: its URI-to-resource cache, then a scan of
 * held resources by normalized URI, then the superclass lookup, then a resource created and loaded
 * from a URI map entry, and finally the resource of the DataModel that the locator returns for
 * that URI. Lookups found by the scan or through the URI map are cached under the requested URI,
 * so repeat calls take the first branch.
 */
package com.emc.xcp.artifactmanager.persistance.emf.xml;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * <ul>
 *  <li>
 *     EMF {@link ResourceSetImpl} that will override the {@link #delegatedGetResource} 
 *     to load resources on-demand from the URI map or the artifact locator
 *  </li>
 * </ul>
 */
public class EMFDataModelPersistanceService extends ResourceSetImpl {
	
	/**
	 * Artifact Locator
	 */
	IArtifactLocator m_theLocator = null;
	
	public EMFDataModelPersistanceService(final IArtifactLocator theLocator) {
		m_theLocator = theLocator;
		final ExtensibleURIConverterImpl artifactURIConverter = new ExtensibleURIConverterImpl();
		artifactURIConverter.getURIMap().putAll(new HashMap());
		setURIConverter(artifactURIConverter);
		// The global extension factories are copied first, so the "*" entry added next overrides
		// any wildcard they contain and unknown extensions load as XMI.
		getResourceFactoryRegistry().getExtensionToFactoryMap().putAll(Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap());
		getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Without this map getURIResourceMap returns null, and the cache checks and puts in
		// getResource are skipped.
		setURIResourceMap(new HashMap());
	}

	@Override
	public Resource getResource(final URI uri, final boolean loadOnDemand) {
		Resource result = null;
		// Check the optimized/demand load resource map
		final Map<URI, Resource> map = getURIResourceMap();
		if (map != null) {
			result = map.get(uri);
			if (result != null) {
				if (loadOnDemand && !result.isLoaded()) {
					demandLoadHelper(result);
				}
				return result;
			}
		}
		final URIConverter theURIConverter = getURIConverter();
		// The converter's normalize applies the URI map, so a URN mapped to a physical path
		// matches a held resource whose URI is that path, since both normalize to the same URI.
		final URI normalizedURI = theURIConverter.normalize(uri);
		for (final Iterator i = getResources().iterator(); i.hasNext();) {
			final Resource resource = (Resource) i.next();
			if (theURIConverter.normalize(resource.getURI()).equals(normalizedURI)) {
				result = resource;
				if (loadOnDemand && !result.isLoaded()) {
					demandLoadHelper(result);
				}
				if (map != null) {
					// The key is the raw requested URI, not the normalized one, so the next call
					// with the same URI is answered at the cache lookup.
					map.put(uri, result);
				}
				return result;
			}
		}

		result = delegatedGetResource(uri, loadOnDemand);
		if (result != null) {
			return result;
		}
		return null;
	}

	@Override
	protected Resource delegatedGetResource(final URI uri, final boolean loadOnDemand) {
		
		Resource result = super.delegatedGetResource(uri, loadOnDemand);
		// The URI-map and locator fallbacks run only if the superclass lookup returns null.
		if (result == null) {
			// Find uri endpoint from map
			result = findResourceInURiMap(uri);
		}
		if (result == null && m_theLocator != null) {
			// Fall back to the resource of the artifact's data model known to the locator
			final IArtifact theArtifact = m_theLocator.getArtifact(uri.toString());
			if (theArtifact != null) {
				final ArtifactDataModel theDataModel = theArtifact.getArtifactDataModel();
				if (theDataModel instanceof DataModel) {
					result = ((DataModel) theDataModel).eResource();
				}
			}	
		}
		return result;
	}

	
	/**
	 * Acts only when the URI is a key in the converter's URI map: it creates a resource for the
	 * URI, loads it through the mapped target and caches it; otherwise it returns null.
	 */
	private Resource findResourceInURiMap(URI uri) {
		Resource result = null;
		if (getURIConverter().getURIMap().containsKey(uri)) {
			result = demandCreateResource(uri);
			demandLoadHelper(result);
			getURIResourceMap().put(uri, result);
		}
		return result;
	}

}
