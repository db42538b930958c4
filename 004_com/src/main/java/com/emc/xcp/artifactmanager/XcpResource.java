package com.emc.xcp.artifactmanager;

import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * XML resource that can map objects to and from artifact URN fragments as well as plain URI
 * fragments.
 */
public interface XcpResource extends XMLResource {

	/**
	 * Returns object encoded in uri fragment
	 * @param fragment 
	 */
	public Object getObject(IArtifactUrnFragment fragment);
	
	/**
	 * Wraps the URI fragment of the given object; see the implementation for the cast it relies
	 * on.
	 */
	public IArtifactUrnFragment getArtifactUrnFragment(Object object);
	
}
