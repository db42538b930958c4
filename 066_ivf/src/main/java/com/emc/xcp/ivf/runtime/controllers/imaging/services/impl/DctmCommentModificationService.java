/*
 * Forwards page deletions and page reorderings, given as a source object id and a new object id,
 * to the viewer comment modification module. Each working method gets a new module from
 * ImagingServicesFactory through getImagingService, wraps both id strings in DfId and calls the
 * module. Exceptions from the module are not caught here.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services.impl;

import com.seldevia.fc.common.DfId;
import com.emc.documentum.services.documentviewer.df.IViewerCommentModification;
import com.emc.documentum.services.documentviewer.df.ViewerCommentModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ICommentModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServicesFactory;

import java.util.Map;
import java.util.Set;

public class DctmCommentModificationService extends ImagingServiceController
        implements ICommentModificationController
{
    
    public DctmCommentModificationService(ContentStore store,
            DocumentContext ctxt)
    {
        super(store, ctxt);
    }

    /**
     * Uses the current document as the source object and the given newObjectId as the target.
     */
    @Override
    public void deletePageComments(String newObjectId, Set<Integer> pagesToDelete, int pageCount) throws ViewerFrameworkException, ViewerCommentModificationException
    {
        deletePageComments(getDocumentContext().getObjectId(), newObjectId,
                pagesToDelete, pageCount);
    }

    public void deletePageComments(String objectId, String newObjectId,
            Set<Integer> pagesToDelete, int pageCount) throws ViewerFrameworkException, ViewerCommentModificationException
    {
        IViewerCommentModification commentModification = getImagingService();
        // Both ids are wrapped in DfId before the call; pagesToDelete and pageCount pass through
        // unchanged.
        commentModification.deletePageComments(new DfId(objectId), new DfId(
                newObjectId), pagesToDelete, pageCount);
    }
    
    public void reorderPageComments(String newObjectId,
            Map<Integer, Integer> reorderPages)
            throws ViewerFrameworkException, ViewerCommentModificationException
    {
    }

    public void reorderPageComments(String objectId, String newObjectId,
            Map<Integer, Integer> reorderPages)
            throws ViewerFrameworkException, ViewerCommentModificationException
    {
        IViewerCommentModification commentModification = getImagingService();
        // The page map is passed to the module as it is; this class does no checking of it.
        commentModification.reorderPageComments(new DfId(objectId), new DfId(newObjectId), reorderPages);
    }

    public void reorderPageComments(String newObjectId, String newPageOrder)
            throws ViewerFrameworkException, ViewerCommentModificationException
    {
    }

    public void reorderPageComments(String objectId, String newObjectId,
            String newPageOrder) throws ViewerFrameworkException,
            ViewerCommentModificationException
    {
        IViewerCommentModification commentModification = getImagingService();
        // In this form the new order is a single string, which is passed on without parsing.
        commentModification.reorderPageComments(new DfId(objectId), new DfId(newObjectId), newPageOrder);
    }

    /**
     * No exception is caught here, because the factory already reports creation failures as
     * ViewerFrameworkException.
     */
    @Override
    public IViewerCommentModification getImagingService()
            throws ViewerFrameworkException
    {
        IViewerCommentModification commentModification =
            ImagingServicesFactory.getCommentModificationService(
                getContentStore());
        return commentModification;
    }
}
