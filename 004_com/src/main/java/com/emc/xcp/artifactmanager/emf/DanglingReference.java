/*
 * Pairs a model reference with the object it points to that could not be resolved or reached. The
 * URI is not stored but looked up from that object again on every call.
 */
package com.emc.xcp.artifactmanager.emf;

import com.emc.xcp.artifactmanager.util.ArtifactUtils;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Hold a reference and the unresolvable object
 * @see EMFReferenceUtils#getAllDanglingReferences(EObject...)
 */
public class DanglingReference {
	private EReference reference;
	private EObject orphanedInstance;
	
	public DanglingReference(EReference reference, EObject orphanedInstance) {
		this.reference = reference;
		this.orphanedInstance = orphanedInstance;
	}
	
	public EReference getReference() {
		return reference;
	}

	public EObject getOrphanedInstance() {
		return orphanedInstance;
	}
	
	public URI getURI() {
	    return ArtifactUtils.findURI(orphanedInstance);
	}
}
