/*
 * XMI resource factory that answers every createResource call with a new XcpResourceImpl built
 * from the requested URI and the artifact manager given at construction.
 */
package com.emc.xcp.artifactmanager;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class XcpResourceFactoryImpl extends XMIResourceFactoryImpl {
	private IArtifactManager locator;

	public XcpResourceFactoryImpl(IArtifactManager locator) {
		this.locator = locator;
	}

	@Override
	public Resource createResource(URI uri) {
		return new XcpResourceImpl(locator, uri);
	}

}
