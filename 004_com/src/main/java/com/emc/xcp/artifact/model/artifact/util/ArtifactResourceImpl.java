package com.emc.xcp.artifact.model.artifact.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.artifact.model.artifact.util.ArtifactResourceFactoryImpl
 * @generated
 */
public class ArtifactResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public ArtifactResourceImpl(URI uri) {
		super(uri);
	}

} //ArtifactResourceImpl
