/*
 * Base for service controllers that pairs a content store with a document context, both fixed at
 * construction and read back through getters. Each subclass supplies its own typed imaging
 * service, the type parameter S, through getImagingService, which may throw
 * ViewerFrameworkException.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;

/**
 * Base class for Imaging Service Controllers
 * 
 */
public abstract class ImagingServiceController<S> {

	private final ContentStore contentStore;
	private final DocumentContext documentContext;

	public ImagingServiceController(ContentStore contentStore, DocumentContext documentContext) {
		this.contentStore = contentStore;
		this.documentContext = documentContext;
	}

	public ContentStore getContentStore() {
		return contentStore;
	}

	public DocumentContext getDocumentContext() {
		return documentContext;
	}

	/**
	 * Returns the Imaging service instance
	 * 
	 * @throws ViewerFrameworkException
	 */
	public abstract S getImagingService() throws ViewerFrameworkException;
}
