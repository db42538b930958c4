/*
 * Wraps an imaging page-modification service so that a viewer can delete, extract, insert, reorder
 * and rotate the pages of a repository document. Each public operation follows the same order: get
 * the service, map the check-in direction, check the user's permission, call the service, and
 * treat an empty returned id as failure. After that it writes an audit record, adjusts attached
 * page comments, and attaches or detaches a page-modification aspect on the resulting object. The
 * aspect records the operation, the page pattern, the new page count and the parent id, which
 * gives the new version a link back to the version it came from. Where a DFC session is used, it
 * is taken from the store's session manager and released in a finally block.
 */
package com.emc.xcp.ivf.runtime.controllers.imaging.services.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.services.imaging.pagemodification.CheckinDirections;
import com.seldevia.services.imaging.pagemodification.IPageModification;
import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.documentum.services.documentviewer.df.IViewerCommentModification;
import com.emc.documentum.services.documentviewer.df.ViewerCommentModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.ContentStore;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.context.DocumentContext;
import com.emc.xcp.ivf.runtime.context.impl.DctmDocumentContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ICommentModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageModificationController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServiceController;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.ImagingServicesFactory;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;
import com.emc.xcp.ivf.util.DctmContentHelper;
import com.emc.xcp.ivf.util.DctmUtil;
import com.emc.xcp.ivf.util.IvfUtils;
import com.emc.xcp.rest.core.viewer.dao.impl.DctmRepositorySession;
import com.emc.xcp.rest.core.viewer.dao.impl.DctmRestViewerRuntimeContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Carries no state of its own; the content store and document context come from the superclass and
 * are read on each call.
 */
public class DctmPageModificationService extends ImagingServiceController implements IPageModificationController {
    protected static final String WAS = ">";
    protected static final String DELIMITER = ",";


    /**
     * Every operation casts the store to DctmContentStore and the context to DctmDocumentContext,
     * so callers must pass those implementations or a ClassCastException follows on first use.
     */
    public DctmPageModificationService(final ContentStore store, final DocumentContext ctxt) {
        super(store, ctxt);
    }

    /**
     * Convenience overload that targets the document currently open in the viewer by taking its id
     * from the document context.
     */
    public String deletePages(String pageList, int pageCount, int checkinDirection, String checkinComments)
            throws ViewerFrameworkException, PageModificationException {
        return this.deletePages(this.getDocumentContext().getObjectId(), pageList, pageCount, checkinDirection, checkinComments);
    }

    /**
     * Returns the id the service gives for the modified document; this is a new object id when a
     * new version is created, or the same id when the current version is overwritten.
     */
    public String deletePages(String objectId, String pageList, int pageCount, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        final DctmContentStore store = (DctmContentStore)this.getContentStore();
        final DctmDocumentContext ctxt = (DctmDocumentContext)this.getDocumentContext();
        IDfSession session = null;
        IDfSessionManager manager = store.getDfcSessionManager();
        String newObjectId;
        try {
            // The session is opened first because the aspect steps at the end need it, and it is
            // released in the finally block even when a later step throws.
            session = manager.getSession(store.getStoreName());
            final IPageModification pageModification = this.getImagingService();
            if (pageModification == null) {
                throw new ViewerFrameworkException("Failed to initialize the page modification service");
            }
            // The numeric direction is mapped to a CheckinDirections value, and the permission
            // check runs with that value before the repository is touched, so a refused user
            // changes nothing.
            final CheckinDirections checkinOption = DctmContentHelper.getCheckinDirections(checkinDirection);
            ctxt.checkUserPermissions(checkinOption);
            // pageArray keeps the parsed list as it is, including any repeated page, for the
            // service call; pagesToDelete holds only distinct numbers and is used for comment
            // deletion and for the page-count arithmetic below.
            final List list = this.getPageSpecification(pageList, pageCount);
            final int[] pageArray = new int[list.size()];
            final Set<Integer> pagesToDelete = new HashSet<Integer>();
            for (int k = 0; k < list.size(); ++k) {
                pageArray[k] = (Integer)list.get(k);
                pagesToDelete.add((Integer)list.get(k));
            }
            newObjectId = pageModification.deletePages(objectId, pageArray, checkinOption, checkinComments);
            // A null or empty id from the service means the delete did not produce a document, so
            // it is logged and raised instead of being returned.
            if (IvfUtils.isEmptyString(newObjectId)) {
                final ViewerFrameworkException e = new ViewerFrameworkException("Exception from the page modification service module");
                DfLogger.error(DctmPageModificationService.class, "Exception from the page modification service module", null, e);
                throw e;
            }
            DfLogger.info(DctmPageModificationService.class, "Pages deleted successfully from {0} with version option {1} and the new document objectId:{2}", new Object[] { objectId, checkinOption, newObjectId }, null);
            // The audit record is written only after the service has succeeded, and before the
            // comment and aspect steps, so it is saved even if those later steps fail.
            DctmContentHelper.saveAuditRecord(ctxt, "ivf_page_deletion", null, null, null, null, null);
            if (DctmContentHelper.hasCommentsAttached(ctxt)) {
                final ViewerRuntimeContext runtimeContext = ctxt.getViewerRuntimeContext();
                // Comment cleanup depends on the runtime context and its comment controller; if
                // either is missing, a PageModificationException is thrown, which the catch below
                // wraps as a delete failure.
                if (runtimeContext == null) {
                    throw new PageModificationException("Error getting runtime context for object with id: " + ctxt.getObjectId());
                }
                final ICommentModificationController commentController = ctxt.getViewerRuntimeContext().getCommentModificationController();
                if (commentController == null) {
                    throw new PageModificationException("Error getting ICommentModificationController for object with id: " + ctxt.getObjectId());
                }
                // Comments are removed on the new object id, because that is the version whose
                // pages have changed; pageCount lets the controller handle the pages that follow
                // the deleted ones.
                commentController.deletePageComments(newObjectId, pagesToDelete, pageCount);
            }
            String currObjectId = objectId;
            // A different id means the service created a new version, so that version gets the
            // aspect pointing to objectId as its parent; the same id means the document was
            // overwritten, and any old aspect is removed instead.
            if (!newObjectId.isEmpty() && !newObjectId.equals(currObjectId)) {
                // The count is read from the original object and reduced by the distinct deleted
                // pages; for example, 10 pages with "2-4" deleted gives 10 - 3 = 7, which is
                // stored in the aspect.
                int newPageCount = DctmUtil.getPageCountFromContentAttribute(objectId, manager, store.getStoreName());
                newPageCount -= pagesToDelete.size();
                // When the result is below 1, the aspect is skipped and only logged.
                if (newPageCount >= 1) {
                    final List<String> strDeletedPages = this.getPagesToDelete(list);
                    this.attachPageModAspect("delete", session, currObjectId, newObjectId, strDeletedPages, newPageCount);
                }
                else {
                    DfLogger.info(DctmPageModificationService.class, "For {0}, Not attaching pagemod aspect as parent object is not having page renditions", new Object[] { newObjectId }, null);
                }
            }
            else {
                this.detachPageModAspect(session, currObjectId);
            }
        }
        catch (DfException e2) {
            throw new ViewerFrameworkException("Failed to instantiate the page modification service", e2);
        }
        catch (PageModificationException e3) {
            throw new ViewerFrameworkException("Failed to delete pages from the specified object: " + objectId, e3);
        }
        catch (ViewerCommentModificationException e4) {
            throw new ViewerFrameworkException("Failed to reindex pages associated with the comments: " + objectId, e4);
        }
        finally {
            manager.release(session);
        }
        return newObjectId;
    }

    public String extractPages(String pageList, int pageCount, boolean deletePages, int checkinDirection, String checkinComments, String objectType, List<AttributeBean> attributeList, String targetFolder) throws ViewerFrameworkException, PageModificationException {
        return this.extractPages(this.getDocumentContext().getObjectId(), pageList, pageCount, deletePages, checkinDirection, checkinComments, objectType, attributeList, targetFolder);
    }

    /**
     * Returns "extractedId,originalId", where originalId is the id of the source document after
     * the extraction, or null when no page-modification service is available.
     */
    public String extractPages(String objectId, String pageList, int pageCount, boolean deletePages, int checkinDirection, String checkinComments, String objectType, List<AttributeBean> attributeList, String targetFolder) throws ViewerFrameworkException, PageModificationException {

        String retValue = null;
        final DctmContentStore store = (DctmContentStore)this.getContentStore();
        final DctmDocumentContext ctxt = (DctmDocumentContext)this.getDocumentContext();
        IDfSession session = null;
        IDfSessionManager manager = store.getDfcSessionManager();
        try {
            session = manager.getSession(store.getStoreName());
            final IPageModification pageModification = this.getImagingService();
            // Unlike the other operations, a missing service here ends the call quietly with null
            // instead of throwing.
            if (pageModification == null) {
                return retValue;
            }
            final CheckinDirections checkinOption = DctmContentHelper.getCheckinDirections(checkinDirection);
            // Permission to check in is needed only when the extracted pages are also removed from
            // the source; a plain extract leaves the source as it is.
            if (deletePages) {
                ctxt.checkUserPermissions(checkinOption);
            }
            final List list = this.getPageSpecification(pageList, pageCount);
            final int[] pageArray = new int[list.size()];
            for (int k = 0; k < list.size(); ++k) {
                pageArray[k] = (Integer)list.get(k);
            }
            // With no target folder given, the extracted document is placed in the source
            // document's primary folder.
            if (IvfUtils.isEmptyString(targetFolder)){
                targetFolder = ctxt.getPrimaryFolderPath();
            }
            final String newObjectId = pageModification.extractPages(objectId, pageArray, deletePages, checkinOption, checkinComments, true, null, objectType, targetFolder);
            if (IvfUtils.isEmptyString(newObjectId)) {
                final ViewerFrameworkException e = new ViewerFrameworkException("Exception from the page modification service module");
                DfLogger.error(DctmPageModificationService.class, "Exception from the page modification service module", null, e);
                throw e;
            }
            DfLogger.info(DctmPageModificationService.class, "Pages extracted successfully from {0} and the extracted document objectId : {1}", new Object[] { objectId, newObjectId }, null);
            // Caller-supplied attributes are written to the newly extracted document, not to the
            // source.
            if (attributeList != null && attributeList.size() > 0) {
                ctxt.setDocumentAttributes(newObjectId, attributeList);
            }
            String orgObjectId = objectId;
            // When pages were removed and a new version was checked in, the first comma-separated
            // value from getCurrentVersion is taken as the source's new id; in every other case
            // the source keeps objectId.
            if (deletePages && checkinOption != CheckinDirections.SaveAsCurrentVersion) {
                final String retValues = DctmContentHelper.getCurrentVersion(ctxt);
                final String[] valList = retValues.split(",");
                orgObjectId = valList[0];
            }
            // The pair is built before the comment and aspect steps, so it reflects the service
            // result even if those steps fail later.
            retValue = newObjectId + "," + orgObjectId;
            DctmContentHelper.saveAuditRecord(ctxt, "ivf_page_extraction", null, null, null, null, null);
            final Set<Integer> pagesToDelete = new HashSet<Integer>(list);
            String overwrittedDocId = orgObjectId;
            // Comments are deleted only when pages were actually removed, mapping from the old
            // source id to its new version for the distinct extracted pages.
            if (deletePages && DctmContentHelper.hasCommentsAttached(ctxt)) {
                final IViewerCommentModification commentModification = ImagingServicesFactory.getCommentModificationService(store);
                if (commentModification != null) {
                    DfLogger.info(DctmPageModificationService.class, "Deleting corresponding page comments", null, null);
                    commentModification.deletePageComments(new DfId(objectId), new DfId(overwrittedDocId), pagesToDelete, pageCount);
                }
            }
            // A new source version gets an "extract" aspect with its parent link; when nothing was
            // removed, or the source was overwritten, overwrittedDocId equals objectId and any
            // existing aspect on the source is detached.
            if(!overwrittedDocId.isEmpty() && !overwrittedDocId.equals(objectId)){
                // For example, a 12-page source with pages 1-5 extracted and deleted gives 12 - 5
                // = 7 for the aspect.
                int newPageCount = DctmUtil.getPageCountFromContentAttribute(objectId, manager, store.getStoreName());
                newPageCount -= pagesToDelete.size();
                if (newPageCount >= 1) {
                    final List<String> strDeletedPages = this.getPagesToDelete(list);
                    this.attachPageModAspect("extract", session, objectId, overwrittedDocId, strDeletedPages, newPageCount);
                }
                else {
                    DfLogger.info(DctmPageModificationService.class, "For " + overwrittedDocId + ", Not attaching pagemod aspect as parent object is not having page renditions", null, null);
                }
            }
            else{
                this.detachPageModAspect(session, objectId);
            }
        }
        catch (DfException e2) {
            throw new ViewerFrameworkException("Failed to instantiate the page modification service", e2);
        }
        catch (PageModificationException e3) {
            throw new ViewerFrameworkException("Failed to extract pages from the specified object: " + objectId, e3);
        }
        catch (ViewerCommentModificationException e4) {
            throw new ViewerFrameworkException("Failed to extract pages associated with the comments: " + objectId, e4);
        }
        finally {
            manager.release(session);
        }
        return retValue;
    }

    public String insertPages(String srcObjectId, int pageCount, int startPage, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        return this.insertPages(srcObjectId, this.getDocumentContext().getObjectId(), pageCount, startPage, checkinDirection, checkinComments);
    }

    /**
     * Inserts every page of srcObjectId into dstObjectId at startPage; pageCount is the
     * destination's page count before the insert and is used only to remap comments. No DFC
     * session is opened here, and no page-modification aspect is attached or detached.
     */
    public String insertPages(String srcObjectId, String dstObjectId, int pageCount, int startPage, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        final DctmContentStore store = (DctmContentStore)this.getContentStore();
        final DctmDocumentContext ctxt = (DctmDocumentContext)this.getDocumentContext();
        try {
            final IPageModification pageModification = this.getImagingService();
            if (pageModification == null) {
                throw new ViewerFrameworkException("Failed to initialize the page modification service");
            }
            final CheckinDirections checkinOption = DctmContentHelper.getCheckinDirections(checkinDirection);
            ctxt.checkUserPermissions(checkinOption);
            // The service receives only the insertion point; pageCount is not passed to it.
            final String newObjectId = pageModification.insertPages(srcObjectId, dstObjectId, startPage, checkinOption, checkinComments);
            if (IvfUtils.isEmptyString(newObjectId)) {
                final ViewerFrameworkException exception = new ViewerFrameworkException("Exception from the page modification service module.No objectId returned from service");
                DfLogger.error(DctmPageModificationService.class, "Exception from the page modification service module.No objectId returned from service", null, exception);
                throw exception;
            }
            DfLogger.info(DctmPageModificationService.class, "Pages inserted successfully from src {0} to {1} with version option {2} and the new document objectId:{3}", new Object[] { srcObjectId, dstObjectId, checkinDirection, newObjectId }, null);
            DctmContentHelper.saveAuditRecord(ctxt, "ivf_page_insertion", null, null, null, null, null);
            // A startPage of -1 skips comment remapping, so comments are moved only for an
            // insertion at a known position in a document that has comments.
            if (startPage != -1 && DctmContentHelper.hasCommentsAttached(ctxt)) {
                final Map<Integer,Integer> reordPages = new HashMap<Integer,Integer>();
                // A separate runtime context is built for the source document only to read how
                // many pages are being inserted.
                ViewerRuntimeContext srcRuntimeContext = new DctmRestViewerRuntimeContext((DctmRepositorySession) store.
                        getSessionManager(),store.getStoreName(),srcObjectId,
                        store.getCurrentLoggedInUser());

                final int srcPageCount = (int) srcRuntimeContext.getDocumentContext().getPageCount();
                // pages after the insertion point are shifted by the number of inserted pages
                for (int i = startPage + 1; i <= pageCount; i++) {
                    // For example, inserting a 3-page source after page 2 of a 5-page document
                    // maps 3→6, 4→7 and 5→8; pages 1 and 2 keep their numbers.
                    reordPages.put(i,i+srcPageCount);
                }
                final IViewerCommentModification commentModification = ImagingServicesFactory.getCommentModificationService(store);
                try {
                    if (commentModification != null) {
                        DfLogger.info(DctmPageModificationService.class, "reordering corresponding page comments", null, null);
                        // The comment service moves comments from the destination's old version to
                        // the new id using the old-to-new page map.
                        commentModification.reorderPageComments(new DfId(dstObjectId),
                                new DfId(newObjectId), reordPages);
                    }
                } catch (ViewerCommentModificationException e) {
                    throw new ViewerFrameworkException("Failed to reorder the comments", e);
                }
            }
            // Comment failures are rethrown as ViewerFrameworkException in the block above, so
            // this id is returned only after any comment remapping has succeeded.
            return newObjectId;
        }
        catch (PageModificationException e2) {
            throw new ViewerFrameworkException("Failed to insert pages from object: " + srcObjectId + " to the object: " + dstObjectId, e2);
        }
    }

    public String reorderPages(String newPageOrder, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        return this.reorderPages(this.getDocumentContext().getObjectId(), newPageOrder, checkinDirection, checkinComments);
    }

    /**
     * newPageOrder is a comma-separated list of old page numbers in their new order; the same
     * string goes to the service, to comment reordering and, in a parsed form, to the aspect
     * pattern.
     */
    public String reorderPages(String objectId, String newPageOrder, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        String newObjectId = null;
        final DctmContentStore store = (DctmContentStore)this.getContentStore();
        final DctmDocumentContext ctxt = (DctmDocumentContext)this.getDocumentContext();
        IDfSession session = null;
        IDfSessionManager manager = store.getDfcSessionManager();
        try {
            session = manager.getSession(store.getStoreName());
            final IPageModification pageModification = this.getImagingService();
            if (pageModification == null) {
                throw new ViewerFrameworkException("Failed to initialize the page modification service");
            }
            final CheckinDirections checkinOption = DctmContentHelper.getCheckinDirections(checkinDirection);
            ctxt.checkUserPermissions(checkinOption);
            newObjectId = pageModification.reorderPages(objectId, newPageOrder, checkinOption, checkinComments);
            if (IvfUtils.isEmptyString(newObjectId)) {
                final ViewerFrameworkException e = new ViewerFrameworkException("Exception from the page modification service module");
                DfLogger.error(DctmPageModificationService.class, "Exception from the page modification service module", null, e);
                throw e;
            }
            DfLogger.info(DctmPageModificationService.class, "Pages reordered successfully from {0} with version options {1} and the new document objectId:{2}", new Object[] { objectId, checkinDirection, newObjectId }, null);
            DctmContentHelper.saveAuditRecord(ctxt, "ivf_page_reorder", null, null, null, null, null);
            if (DctmContentHelper.hasCommentsAttached(ctxt)) {
                final IViewerCommentModification commentModification = ImagingServicesFactory.getCommentModificationService(store);
                if (commentModification != null) {
                    DfLogger.info(DctmPageModificationService.class, "reordering corresponding page comments", null, null);
                    // Comment reordering gets the raw order string, unlike insertPages, which
                    // passes an explicit page map.
                    commentModification.reorderPageComments(new DfId(objectId), new DfId(newObjectId), newPageOrder);
                }
            }
            if(!newObjectId.isEmpty() && !newObjectId.equals(objectId)){
                // The count is read from the original object and used as it is, because a reorder
                // does not change the number of pages.
                final int newPageCount = DctmUtil.getPageCountFromContentAttribute(objectId, manager, store.getStoreName());
                if (newPageCount >= 1) {//reordered pages count will not change..
                    // Only positions whose page changed are recorded; see getReOrderPattern for
                    // the format.
                    final List<String> reOrderPattern = this.getReOrderPattern(newPageOrder);
                    this.attachPageModAspect("reorder", session, objectId, newObjectId, reOrderPattern, newPageCount);
                }
                else if (DfLogger.isInfoEnabled(this)) {
                    DfLogger.info(DctmPageModificationService.class, "For {0}, Not attaching pagemod aspect as parent object is not having page renditions", new Object[] { newObjectId }, null);
                }
            }
            else{
                this.detachPageModAspect(session, objectId);
            }
        }
        catch (DfException e2) {
            throw new ViewerFrameworkException("Failed to instantiate the page modification service", e2);
        }
        catch (PageModificationException e3) {
            throw new ViewerFrameworkException("Failed to reorder pages from the specified object: " + objectId, e3);
        } catch (ViewerCommentModificationException e4) {
            throw new ViewerFrameworkException("Failed to reindex pages associated with the comments: " + objectId, e4);
        }
        finally {
            manager.release(session);
        }
        return newObjectId;
    }

    public String rotatePages(Map<String, Integer> pageRotationPattern, int pageCount, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        return this.rotatePages(this.getDocumentContext().getObjectId(), pageRotationPattern, pageCount, checkinDirection, checkinComments);
    }

    /**
     * Rotation only calls the service and writes an audit record; page comments and the
     * page-modification aspect are left unchanged.
     */
    public String rotatePages(String objectId, Map<String, Integer> pageRotationPattern, int pageCount, int checkinDirection, String checkinComments) throws ViewerFrameworkException, PageModificationException {
        final DctmContentStore store = (DctmContentStore)this.getContentStore();
        final DctmDocumentContext ctxt = (DctmDocumentContext)this.getDocumentContext();
        IDfSession session = null;
        IDfSessionManager manager = store.getDfcSessionManager();
        String newObjectId;
        try {
            session = manager.getSession(store.getStoreName());
            final IPageModification pageModification = this.getImagingService();
            if (pageModification == null) {
                throw new ViewerFrameworkException("Failed to initialize the page modification service");
            }
            final CheckinDirections checkinOption = DctmContentHelper.getCheckinDirections(checkinDirection);
            ctxt.checkUserPermissions(checkinOption);
            // pageRotationPattern is passed to the service as it is; this class does not check its
            // keys or angle values.
            newObjectId = pageModification.rotatePages(objectId, pageRotationPattern, checkinOption, checkinComments);
            if (IvfUtils.isEmptyString(newObjectId)) {
                final ViewerFrameworkException e = new ViewerFrameworkException("Exception from the page modification service module");
                DfLogger.error(DctmPageModificationService.class, "Exception from the page modification service module", null, e);
                throw e;
            }
            DfLogger.info(DctmPageModificationService.class, "Pages rotated successfully from {0} with version option {1} and the new document objectId:{2}", new Object[] { objectId, checkinOption, newObjectId }, null);
            DctmContentHelper.saveAuditRecord(ctxt, "ivf_page_rotation", null, null, null, null, null);
        }
        catch (DfException e2) {
            throw new ViewerFrameworkException("Failed to instantiate the page modification service", e2);
        }
        catch (PageModificationException e3) {
            throw new ViewerFrameworkException("Failed to rotate pages from the specified object: " + objectId, e3);
        }
        finally {
            manager.release(session);
        }
        return newObjectId;
    }

    /**
     * Looks up the service through the factory using the store and the network location of the
     * current runtime context; a factory failure is rethrown with its message only, so the
     * original exception is not attached as the cause.
     */
    @Override
    public IPageModification getImagingService() throws ViewerFrameworkException {
        IPageModification pageModification = null;
        try {
            pageModification = ImagingServicesFactory.getPageModificationService(this.getContentStore(), this.getDocumentContext().getViewerRuntimeContext().getNetworkLocationId());
            return pageModification;
        }
        catch (PageModificationException e) {
            throw new ViewerFrameworkException(e.getMessage());
        }
    }

    /**
     * Parses a list such as "2-4,7" into sorted page numbers [2,3,4,7]; "5-" runs to pageCount,
     * and an empty string is refused with IllegalArgumentException. Only the end of a range is
     * compared with pageCount.
     */
    protected List getPageSpecification(String pageString, final int pageCount) {
        if (IvfUtils.isEmptyString(pageString)) {
            throw new IllegalArgumentException("Page range specification is empty!");
        }
        // A leading dash becomes an open start, so "-3" is read as "1-3" and gives [1,2,3].
        if (pageString.charAt(0) == '-') {
            pageString = "1" + pageString;
        }

        final List list = new ArrayList();
        final String[] pageRange = pageString.split(",");
        for (int i = 0; i < pageRange.length; ++i) {
            final String page = pageRange[i].trim();
            final int pos = page.indexOf("-");
            // A dash after the first character marks a range; a token without one, or with a dash
            // at position 0, is parsed as a single number by Integer.parseInt.
            if (pos > 0) {
                String startPage = page.substring(0, pos);
                startPage = startPage.trim();
                final int startIndex = Integer.parseInt(startPage);
                String endPage = page.substring(pos + 1);
                endPage = endPage.trim();
                int endIndex;
                // An empty end, as in "5-" with pageCount 8, gives pages 5 through 8.
                if (IvfUtils.isEmptyString(endPage)) {
                    endIndex = pageCount;
                }
                else {
                    endIndex = Integer.parseInt(endPage);
                }
                // A range past the last page, such as "3-12" for 10 pages, is refused before any
                // page is added.
                if (endIndex > pageCount) {
                    throw new IllegalArgumentException("Page range " + page + " exceeds the page count " + pageCount);
                }
                // A start larger than the end adds nothing for that range.
                for (int j = startIndex; j <= endIndex; ++j) {
                    list.add(j);
                }
            }
            else {
                final int index = Integer.parseInt(page);
                list.add(index);
            }
        }
        // Sorting puts ranges and single pages into ascending order; duplicates from overlapping
        // ranges remain.
        Collections.sort(list);
        return list;
    }

    /**
     * Joins page numbers with commas into strings, starting a new string whenever the next "n,"
     * would push the current one past 2000 characters; each string becomes one value of the
     * aspect's repeating page_pattern attribute. For example, [2,3,4] gives ["2,3,4"].
     */
    protected List<String> getPagesToDelete(final List list) {
        StringBuilder deletedPages = new StringBuilder();
        List<String> deletePatternList = new ArrayList<String>();
        for (int k = 0; k < list.size(); ++k) {
            StringBuilder pageToDelete = new StringBuilder();
            pageToDelete.append(list.get(k)).append(",");
            int patternLength = deletedPages.length();
            int pageToDeleteLength = pageToDelete.length();
            // The length checked includes the trailing comma of the new piece, and the comma at
            // the end of each stored string is removed when it is added to the list.
            if (patternLength + pageToDeleteLength > 2000) {
                deletePatternList.add(deletedPages.substring(0, deletedPages.length() -1));
                deletedPages = new StringBuilder();
            }
            deletedPages.append(pageToDelete);
        }
        // An empty input list returns an empty list, so attachPageModAspect then writes no
        // page_pattern values.
        if (deletedPages.length() > 0) {
            deletePatternList.add(deletedPages.substring(0, deletedPages.length() -1));
        }
        return deletePatternList;
    }

    /**
     * Turns an order list into "new>old" pairs for the positions that changed, split into strings
     * of at most 2000 characters like getPagesToDelete; for example, "3,1,2" gives
     * ["1>3,2>1,3>2"], and "1,3,2" gives ["2>3,3>2"].
     */
    protected List<String> getReOrderPattern(final String newPageOrder) {
        String[] pageList = newPageOrder.split(",");
        List<String> reorderPatternList = new ArrayList<String>();
        StringBuilder reorderChanges = new StringBuilder();
        int newIndex;
        int oldIndex;
        for (newIndex = 1; newIndex <= pageList.length; ++newIndex) {
            oldIndex = Integer.parseInt(pageList[newIndex-1].trim());
            // A page that stays in its position is skipped, so an order that changes nothing
            // produces an empty list.
            if (newIndex != oldIndex) {
                StringBuilder reorderChange = new StringBuilder();
                reorderChange.append(newIndex).append(">").append(oldIndex).
                        append(",");
                int patternLength = reorderChanges.length();
                if (patternLength + reorderChange.length() > 2000) {
                    reorderPatternList.add(reorderChanges.
                            substring(0, reorderChanges.length() -1));
                    reorderChanges = new StringBuilder();
                }
                reorderChanges.append(reorderChange);
            }
        }
        if (reorderChanges.length() > 0) {
            reorderPatternList.
                    add(reorderChanges.substring(0, reorderChanges.length() -
                            1));
        }
        return reorderPatternList;

    }

    /**
     * Called when an operation overwrote the current version; removes the aspect and saves only if
     * the aspect is present, so objects without it are not saved again.
     */
    protected void detachPageModAspect(IDfSession session, String strCurrObjectId) {
        // Any DfException from loading, detaching or saving is ignored, so the page operation
        // still returns its id when this cleanup fails.
        try {
            DfId currObjectId = new DfId(strCurrObjectId);
            IDfSysObject sysObject = (IDfSysObject)session.getObject(currObjectId);
            if (DctmUtil.isAspectAttached(sysObject, "dmc_viewer_pagemod_aspect")) {
                ((IDfAspects)sysObject).detachAspect("dmc_viewer_pagemod_aspect", null);
                sysObject.save();
                DfLogger.info(DctmPageModificationService.class, "Detaching aspect for object {0}",  new Object[] {currObjectId }, null);
            }
        }
        catch (DfException ignore){ }
    }

    /**
     * Marks the new version with the operation name, the page pattern, the resulting page count
     * and the id of the version it came from, then saves it in the given session.
     */
    protected void attachPageModAspect(String operation, IDfSession session,
            String strCurrObjectId, String strNewObjectId, List<String> pattern,
            int newPageCount) {
        try {
            DfId newObjectId = new DfId(strNewObjectId);
            DfId currObjectId = new DfId(strCurrObjectId);
            IDfSysObject sysObject = (IDfSysObject)session.
                    getObject(newObjectId);
            ((IDfAspects)sysObject).attachAspect("dmc_viewer_pagemod_aspect", null);
            // Properties are addressed with the aspect name as a prefix, so they can be set only
            // after attachAspect has run on the same object.
            sysObject.setString("dmc_viewer_pagemod_aspect.operation", operation);
            // Each pattern chunk is written at its own index, in list order, in the repeating
            // page_pattern attribute.
            for (int i = 0; i < pattern.size(); i++) {
                sysObject.setRepeatingString("dmc_viewer_pagemod_aspect.page_pattern", i, pattern.get(i));
            }

            sysObject.setInt("dmc_viewer_pagemod_aspect.page_count", newPageCount);
            sysObject.setId("dmc_viewer_pagemod_aspect.parent_object_id", currObjectId);
            sysObject.save();

            if (DfLogger.isInfoEnabled(this)) {
                DfLogger.info(DctmPageModificationService.class, "For " + strNewObjectId + ", Attached aspect with OPERATION:"  + operation, null, null);
                DfLogger.info(DctmPageModificationService.class, "For " + strNewObjectId + ", Attached aspect with PAGE_COUNT:" + newPageCount , null, null);
                DfLogger.info(DctmPageModificationService.class, "For " + strNewObjectId + ", Attached aspect with PARENT_OBJECT_ID:" + strCurrObjectId, null, null);
                DfLogger.info(DctmPageModificationService.class, "For " + strNewObjectId + ", Attached aspect with PAGE_PATTERN:" + pattern, null, null);
            }
        }
        catch (DfException e) {
            // A failure is logged and not rethrown, so the caller's new object id is still
            // returned even if the aspect is missing or only partly set.
            DfLogger.error(DctmPageModificationService.class, "For " + strNewObjectId + ", Failed to attach aspect", null, e);
        }
    }

}
