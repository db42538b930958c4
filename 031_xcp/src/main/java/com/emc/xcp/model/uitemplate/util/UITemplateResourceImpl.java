package com.emc.xcp.model.uitemplate.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * UI Template Resource Implementation.
 * 
 * @generated
 */
public class UITemplateResourceImpl extends XMLResourceImpl {
	
	/**
	 * Constructor.
	 *
	 * @param uri resource URI
	 */
	public UITemplateResourceImpl(URI uri) {
		super(uri);
	}

}
