/*
 * XMI resource that adds lookups by artifact URN fragment on top of EMF's standard URI-fragment
 * handling. getArtifactUrnFragment wraps the fragment EMF computes for an object, and getObject
 * resolves a wrapped fragment back through EMF. The getURIFragment and getEObject overrides return
 * exactly what the superclass returns.
 */
package com.emc.xcp.artifactmanager;

import java.util.ArrayList;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class XcpResourceImpl extends XMIResourceImpl implements XcpResource {

	@SuppressWarnings("unused")
	private IArtifactManager locator;

	public XcpResourceImpl(IArtifactManager locator, URI uri) {
		super(uri);
		this.locator = locator;
	}

	/**
	 * @see org.eclipse.emf.ecore.xmi.XMLResource#getURIFragment(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public String getURIFragment(EObject eObject) {
		String fragment = null;
		fragment = super.getURIFragment(eObject);
		return fragment;
	}

	/**
	 * @see org.eclipse.emf.ecore.xmi.XMLResource#getEObject(java.lang.String)
	 */
	@Override
	public EObject getEObject(String uriFragment) {
		EObject eObjectForFragment = null;
		eObjectForFragment = super.getEObject(uriFragment);
		return eObjectForFragment;
	}

	private EObject retrieveEObjectUsingUriFragment(String uriFragment) {
		EObject eObject = null;
		// splits an absolute fragment on '/' into path segments and resolves
		// them from the resource root
		int length = uriFragment.length();
		if (uriFragment.charAt(0) == '/') {
			ArrayList<String> uriFragmentPath = new ArrayList<String>(4);
			int start = 1;
			for (int i = 1; i < length; i++) {
				if (uriFragment.charAt(i) == '/') {
					uriFragmentPath.add(start == i ? "" : uriFragment.substring(start, i));
					start = i + 1;
				}
			}
			uriFragmentPath.add(uriFragment.substring(start));
			eObject = getEObject(uriFragmentPath);
		}
		return eObject;
	}

	@Override
	public IArtifactUrnFragment getArtifactUrnFragment(Object object) {
		// The argument must be an EObject; any other object fails the cast with a
		// ClassCastException before EMF computes its fragment.
		return new ArtifactUrnFragment(super.getURIFragment((EObject) object));
	}

	@Override
	public Object getObject(IArtifactUrnFragment artifactUrnFragment) {
		// Resolves through the superclass directly, so the result is whatever EMF's XMI lookup
		// gives for the raw fragment string, including null when nothing matches.
		return super.getEObject(artifactUrnFragment.getFragment());
	}

}
