/*
 * Viewer runtime context for one document that ties a DctmRestContentStore to a
 * DctmDocumentContext. Each constructor wraps the given DctmRepositorySession in a new content
 * store and then builds the document context from the given fields. The controller getters build
 * new Dctm service objects on every call, passing either the store and document context or this
 * whole context. DFC session managers come from the content store, which goes back to the
 * repository session.
 */
package com.emc.xcp.rest.core.viewer.dao.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.ContentStore;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constructors differ only in which document details they take; all set both the content store and
 * the inherited documentContext field.
 */
public class DctmRestViewerRuntimeContext extends ViewerRuntimeContext {

    private static final Logger logger = LoggerFactory.getLogger(DctmRestViewerRuntimeContext.class);
    /**
     * Created in every constructor from the caller's session wrapper, and returned by
     * getContentStore and used for session-manager lookups.
     */
    private DctmRestContentStore contentStore;

    /**
     * Full rendition and page context: content type, size, rendition format, page number and page
     * modifier go to the document context, and the user and network location go to the superclass.
     */
    public DctmRestViewerRuntimeContext(DctmRepositorySession sessionManager, String objectId, String contentType, long contentSize,
            String renditionFormat, int pageNum, String pageModifier, String userId, String networkLocationId) {
        super(userId, networkLocationId);
        this.contentStore = new DctmRestContentStore(sessionManager);
        this.documentContext = new DctmDocumentContext(this, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
    }

    /**
     * Same as the previous constructor, but also passes an object URI to the document context.
     */
    public DctmRestViewerRuntimeContext(DctmRepositorySession sessionManager, String objectUri, String objectId, String contentType, long contentSize,
            String renditionFormat, int pageNum, String pageModifier, String userId, String networkLocationId) {
        super(userId, networkLocationId);
        this.contentStore = new DctmRestContentStore(sessionManager);
        this.documentContext = new DctmDocumentContext(this, objectUri, objectId, contentType, contentSize, renditionFormat, pageNum, pageModifier);
    }

    /**
     * Object-id-only context; the superclass gets an empty string as the network location.
     */
    public DctmRestViewerRuntimeContext(DctmRepositorySession sessionManager, String objectId, String userId) {
        // No network location id for this context
        super(userId, "");
        this.contentStore = new DctmRestContentStore(sessionManager);
        this.documentContext = new DctmDocumentContext(this, objectId);
    }

    /**
     * Adds the object URI and object type to the document context, with an empty network location.
     */
    public DctmRestViewerRuntimeContext(DctmRepositorySession sessionManager, String objectUri, String objectId, String objectType, String userId) {
        // No network location id for this context
        super(userId, "");
        this.contentStore = new DctmRestContentStore(sessionManager);
        this.documentContext = new DctmDocumentContext(this, objectUri, objectId, objectType);
    }

    // Constructor for local files
    public DctmRestViewerRuntimeContext(DctmRepositorySession sessionManager, String localFilepath, String contentType, String userId) {
        // No network location id for this context
        super(userId, "");
        this.contentStore = new DctmRestContentStore(sessionManager);
        this.documentContext = new DctmDocumentContext(this, localFilepath, contentType);
    }

    @Override
    public ContentStore getContentStore() {
        return contentStore;
    }

    @Override
    public IAnnotationServiceController getAnnotationServiceController() throws ViewerFrameworkException {
        // A new annotation service is built per call, so no controller state is kept between calls
        // on this context.
        return new DctmAnnotationService(getContentStore(), getDocumentContext());
    }

    @Override
    public ICommentModificationController getCommentModificationController() throws ViewerFrameworkException {
        return new DctmCommentModificationService(getContentStore(), getDocumentContext());
    }

    @Override
    public IPageAccessController getPageAccessController() throws ViewerFrameworkException {
        return new DctmPageAccessService(getContentStore(), getDocumentContext());
    }

    @Override
    public IPageModificationController getPageModificationController() throws ViewerFrameworkException {
        return new DctmPageModificationService(getContentStore(), getDocumentContext());
    }

    /**
     * Rendition and search services receive this context itself rather than the store and document
     * context.
     */
    @Override
    public IPageRenditionController getPageRenditionController() {
        return new DctmPageRenditionService(this);
    }

    @Override
    public ISearchServiceController getSearchServiceController() {
        return new DctmSearchService(this);
    }

    /**
     * Unchecked cast to whatever type the caller assigns it to; a mismatch fails with
     * ClassCastException at the call site. It returns the same object as getSessionManager.
     */
    public <T> T getSessionManagerEx() {
        return (T) contentStore.getDfcSessionManager();
    }

    @Override
    public IDfSessionManager getSessionManager() {
        // Null when the repository session could not be obtained.
        return contentStore.getDfcSessionManager();
    }
}
