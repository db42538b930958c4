/*
 * Builds initialized imaging service objects for one content store. Each static method casts the
 * store to DctmContentStore to reach its session manager, asks DctmUtil for a new instance,
 * initializes it with the store name and, in three of the four methods, a network location id,
 * then returns it. No state is kept between calls, so every call yields a fresh object. A
 * DfException raised during creation or init is rethrown as ViewerFrameworkException with its
 * message.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.services.imaging.annotationservice.AnnotationServiceException;
import com.seldevia.services.imaging.annotationservice.IAnnotationService;
import com.seldevia.services.imaging.pageaccess.IPageAccess;
import com.seldevia.services.imaging.pageaccess.PageAccessException;
import com.seldevia.services.imaging.pagemodification.IPageModification;
import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.documentum.services.documentviewer.df.IViewerCommentModification;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.util.DctmUtil;

public class ImagingServicesFactory
{

    /**
     * Create and initialize a pageaccess service instance for a specified file store
     * network location on Content Server
     * @param store
     * @param networkLocationId
     * @return IPageAccess
     */
    public static IPageAccess getPageAccess(
        ContentStore store,
        String networkLocationId) throws ViewerFrameworkException, PageAccessException
    {
        IPageAccess pageService = null;
        
        // The store must be a DctmContentStore; any other ContentStore implementation fails here
        // with a ClassCastException before any service is created.
        DctmContentStore dctmStore = (DctmContentStore) store;
        IDfSessionManager manager = dctmStore.getDfcSessionManager();
        
        try
        {
            // The service is looked up by the interface's fully qualified class name and bound to
            // this store's session manager.
            pageService = (IPageAccess) DctmUtil.createService(
                IPageAccess.class.getName(), manager);
            // Init runs before the instance is returned, so callers receive a service already tied
            // to this store name and network location.
            pageService.init(store.getStoreName(), networkLocationId);
        }
        catch (DfException e)
        {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return pageService;
    }

    /**
     * Create and initialize an annotation service instance for a specified file
     * store network location on Content Server
     * @param store
     * @param networkLocationId
     * @return IAnnotationService
     */
    public static IAnnotationService getAnnotationService(
        ContentStore store,
        String networkLocationId) throws ViewerFrameworkException,
        AnnotationServiceException
    {
        IAnnotationService annoSvc = null;
        DctmContentStore dctmStore = (DctmContentStore) store;
        IDfSessionManager manager = dctmStore.getDfcSessionManager();
        try
        {
            annoSvc = (IAnnotationService) DctmUtil.createService(
                IAnnotationService.class.getName(), manager);
            // Unlike the page access service, the annotation service takes a third init argument,
            // passed here as null.
            annoSvc.init(store.getStoreName(), networkLocationId, null);
        }
        catch (DfException e)
        {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return annoSvc;
    }

    /**
     * Create and initialize a page modification service instance for a specified
     * file store network location on Content Server
     * @param store
     * @param networkLocationId
     * @return IPageModification
     */
    public static IPageModification getPageModificationService(
        ContentStore store,
        String networkLocationId) throws ViewerFrameworkException,
        PageModificationException
    {
        IPageModification module = null;
        DctmContentStore dctmStore = (DctmContentStore) store;
        IDfSessionManager manager = dctmStore.getDfcSessionManager();
        try
        {
            // Page modification is obtained as a module named PageModificationModule, scoped to
            // the store name, rather than as a service looked up by interface name.
            module = (IPageModification) DctmUtil.createModule(
                "PageModificationModule", manager, store.getStoreName());
            
            // This init also receives the session manager, in addition to the store name and
            // network location.
            module.init(store.getStoreName(), networkLocationId, manager);
        }
        catch (DfException e)
        {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return module;
    }
    
    /**
     * Creates the comment modification module; unlike the other three methods it takes no network
     * location, only the store and its session manager.
     */
    public static IViewerCommentModification getCommentModificationService(
            ContentStore store) throws ViewerFrameworkException
    {
        IViewerCommentModification module = null;
        DctmContentStore dctmStore = (DctmContentStore) store;
        IDfSessionManager manager = dctmStore.getDfcSessionManager();
        try
        {
            module = (IViewerCommentModification) DctmUtil.createModule(
                    "ViewerCommentModification", manager,
                    store.getStoreName());
            
            // The argument order here is manager first, then store name, which is the reverse of
            // the page modification init.
            module.init(manager, store.getStoreName());
        }
        catch (DfException e)
        {
            throw new ViewerFrameworkException(e.getMessage());
        }
        return module;
    }

}
