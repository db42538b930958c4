/*
 * Builds the Documentum-backed runtime context for the viewer. Each constructor passes the user
 * (and sometimes a network location) to the superclass, wraps the session manager provider in a
 * DctmAppSvcContentStore, and then builds a DctmDocumentContext that is handed this context. The
 * controller getters create a new service object on every call, so callers share only the content
 * store and document context, not service state. Both session manager getters read through the
 * content store, which asks the provider each time.
 */
package com.emc.xcp.ivf.runtime;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.impl.DctmAppSvcContentStore;
import com.emc.xcp.ivf.runtime.context.impl.DctmDocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IAnnotationServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ICommentModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageAccessController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.impl.DctmAnnotationService;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.impl.DctmCommentModificationService;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.impl.DctmPageAccessService;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.impl.DctmPageModificationService;
import com.emc.xcp.ivf.runtime.controllers.renditions.IPageRenditionController;
import com.emc.xcp.ivf.runtime.controllers.renditions.impl.DctmPageRenditionService;
import com.emc.xcp.ivf.runtime.controllers.search.ISearchServiceController;
import com.emc.xcp.ivf.runtime.controllers.search.impl.DctmSearchService;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;

public class DctmViewerRuntimeContext extends ViewerRuntimeContext {
	// Content store, also used by subclasses
	protected DctmAppSvcContentStore contentStore;

	/**
	 * @param objectUri
	 *            object URI
	 * @param contentType
	 *            content type
	 * @param userId
	 *            userId of the current logged in user
	 */
	public DctmViewerRuntimeContext(SessionManagerProvider sessionManager, String objectUri, String objectId, String contentType, long contentSize,
	        String renditionFormat, int pageNum, String pageModifier, String userId, String networkLocationId) {
		super(userId, networkLocationId);
		// The store is assigned before the document context is built, so any call the document
		// context makes back through this during construction already finds a non-null store.
		contentStore = new DctmAppSvcContentStore(sessionManager);

		this.documentContext = new DctmDocumentContext(this, objectUri, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
	}

	/**
	 * @param objectId
	 *            object id
	 * @param contentType
	 *            content type
	 * @param userId
	 *            userId of the current logged in user
	 */
	public DctmViewerRuntimeContext(SessionManagerProvider sessionManager, String objectId, String contentType, long contentSize, String renditionFormat,
	        int pageNum, String pageModifier, String userId, String networkLocationId) {
		super(userId, networkLocationId);
		contentStore = new DctmAppSvcContentStore(sessionManager);

		// This form has no object URI and goes straight from object id to the document context.
		this.documentContext = new DctmDocumentContext(this, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
	}

	/**
	 * @param objectUri
	 *            object URI
	 * @param objectId
	 *            object id
	 * @param objectType
	 *            object type
	 * @param userId
	 *            userId of the current logged in user
	 */
	public DctmViewerRuntimeContext(SessionManagerProvider sessionManager, String objectUri, String objectId, String objectType, String userId) {
		// Constructors that take no network location pass null for it to the superclass.
		super(userId, null);
		contentStore = new DctmAppSvcContentStore(sessionManager);

		// Identifies the document by URI, id and object type only, with no content type, size,
		// rendition format or page details.
		this.documentContext = new DctmDocumentContext(this, objectUri, objectId, objectType);
	}

	/**
	 * @param objectId
	 *            object id
	 * @param userId
	 *            userId of the current logged in user
	 */
	public DctmViewerRuntimeContext(SessionManagerProvider sessionManager, String objectId, String userId) {
		super(userId, null);
		contentStore = new DctmAppSvcContentStore(sessionManager);

		this.documentContext = new DctmDocumentContext(this, objectId);
	}

	/**
	 * Describes a local file by path and content type instead of a repository object, yet still
	 * holds a session-backed content store.
	 */
	public DctmViewerRuntimeContext(SessionManagerProvider sessionManager, String localFilepath, String contentType, String userId) {
		super(userId, null);
		contentStore = new DctmAppSvcContentStore(sessionManager);

		// The three-argument DctmDocumentContext form is chosen here, so this path never sets an
		// object id.
		this.documentContext = new DctmDocumentContext(this, localFilepath, contentType);
	}

	@Override
	public ContentStore getContentStore() {
		return contentStore;
	}

	/**
	 * A fresh service is built on every call and nothing is cached, so changes to the document
	 * context are seen by the next service created.
	 */
	public IAnnotationServiceController getAnnotationServiceController() throws ViewerFrameworkException {
		return new DctmAnnotationService(getContentStore(), getDocumentContext());
	}

	@Override
	public ICommentModificationController getCommentModificationController() throws ViewerFrameworkException {
		return new DctmCommentModificationService(getContentStore(), getDocumentContext());
	}

	public IPageAccessController getPageAccessController() throws ViewerFrameworkException {
		return new DctmPageAccessService(getContentStore(), getDocumentContext());
	}

	public IPageModificationController getPageModificationController() throws ViewerFrameworkException {
		return new DctmPageModificationService(getContentStore(), getDocumentContext());
	}

	/**
	 * Rendition and search services receive the whole context rather than the store and document
	 * context, so they can reach anything this object exposes.
	 */
	public IPageRenditionController getPageRenditionController() {
		return new DctmPageRenditionService(this);
	}

	public ISearchServiceController getSearchServiceController() {
		return new DctmSearchService(this);
	}

	/**
	 * Returns the DFC session manager, cast to the caller's type.
	 * 
	 * @return session manager
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSessionManagerEx() {
		// Because of type erasure, this cast is unchecked here; asking for the wrong T fails with
		// ClassCastException where the caller assigns the result, not inside this method.
		return (T) contentStore.getDfcSessionManager();
	}

	@Override
	public IDfSessionManager getSessionManager() {
		// Returns the same object as getSessionManagerEx, typed as IDfSessionManager.
		return contentStore.getDfcSessionManager();
	}
}
