/*
 * Uses plain XMLResourceImpl resources instead of the registry's XMI factory. Each is built
 * directly with extended metadata, schema location, encoded attribute style and a lexical handler
 * set in its default options. The resource is then added to the set by hand.
 */
package com.emc.xcp.artifactmanager.persistance.emf.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class EmfXmlPersistanceService extends EmfXmiPersistanceService {

	@Override
	protected Resource internalCreate(ResourceSet rs, URI artifactURI,
			URI artifactPlatformURI) {
		XMLResource result = new XMLResourceImpl(artifactURI);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		// The resource is built outside rs.createResource, so it joins the set only here, and only
		// then can the set's resource scan find it.
		rs.getResources().add(result);
		return result;
	}

	@Override
	protected Resource internalLoad2(URI uri, ResourceSet resourceSet, InputStream s) {
		XMLResource result = new XMLResourceImpl(uri);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		
		// This is the resource's own default load map, so the encoding is added to the defaults
		// set above rather than to a separate map.
		Map<Object,Object> options = result.getDefaultLoadOptions();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");

        try {
	        result.load(s, null);
        } catch (IOException e) {
	        e.printStackTrace();
        }
        
		assert (result != null) : "Artifact resource with URI '" + uri.toString() + "' must not be null" ;
		// The resource is added after loading and keeps the physical URI until a caller resets it.
		resourceSet.getResources().add(result);
		return result;
	}
}
