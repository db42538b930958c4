/*
 * Exposes viewer content operations for a single object: streaming its content, saving edits,
 * recording client audit entries, running text search, and page edits (delete, extract, insert,
 * reorder, rotate). Each call first resolves a ViewerRuntimeContext for the object id through the
 * inherited dao. It then hands the work to a newly created ViewerFrameworkController or to a
 * controller that the context supplies. Page edits share one pattern: the inner composite gathers
 * the context, viewer profile, controller and page count up front, the controller performs the
 * edit, and the returned object id is wrapped in a contents path. Failures are logged and turned
 * into a null return or an HTTP status instead of being rethrown.
 */
package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.search.ISearchServiceController;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;
import com.emc.xcp.ivf.runtime.dto.NewDocumentBean;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.ivf.util.IvfServiceUtils;
import com.emc.xcp.rest.core.viewer.domain.ViewerContentDO;
import com.emc.xcp.rest.core.viewer.domain.operations.BasePageOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageDeleteOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageExtractOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageInsertOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageReorderOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageRotateOperation;
import com.emc.xcp.rest.core.viewer.service.ViewerContentService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ViewerContentServiceImpl extends AbstractViewerService implements ViewerContentService {

    /**
     * Format for the path returned after a page edit: the first argument is the content type and
     * the second the new object id, so "documents" and "abc" give "contents/documents/abc".
     */
    private static final String NEW_OBJECT_URI = "contents/%s/%s";
    private static final Logger logger = LoggerFactory.getLogger(ViewerContentServiceImpl.class);

    /**
     * Streams the content at filePath for the object straight into the response. A
     * ViewerFrameworkException is not rethrown: the code IVF_INSUFFICIENT_USER_PERMISSION maps to
     * 401 and any other code maps to 500. Callers therefore learn of a failure only through the
     * response status.
     */
    @Override
    public void getContent(HttpServletRequest request, HttpServletResponse response, String objectId, String filePath) {
        logger.debug("Retrieving content for object with id: {}.", objectId);
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);

        try {
            runtimeContext.getDocumentContext().streamContent(request, response, filePath);
        } catch (ViewerFrameworkException e) {
            if ("IVF_INSUFFICIENT_USER_PERMISSION".equals(e.getCode())) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            } else {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
            logger.error("Failed to retrieve content for object with id: {}.", objectId, e);
        }
    }

    /**
     * Saves the document through the viewer framework, using the profile resolved for
     * providerName, and returns the id the framework reports for the saved object. On
     * ViewerFrameworkException it logs and returns null, so a null result is the only failure
     * signal.
     */
    @Override
    public String saveContent(HttpServletRequest request, String objectId, String providerName, String contentType,
                              int versionOptions, String versionComment) {

        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        ViewerProfile vp = getViewerProfileFromProvider(request, providerName);
        ViewerFrameworkController vfc = new ViewerFrameworkController();
        String newObjectId = null;

        try {

            newObjectId = vfc.saveDocument(request, vp, runtimeContext, contentType, versionOptions, versionComment);
        } catch (ViewerFrameworkException e) {
            logger.error("Error saving content on object with id: {}.", objectId, e);
            return null;
        }

        logger.debug("Successfully saved content on object with id: {}, new object id: {}.", objectId, newObjectId);
        return newObjectId;
    }

    /**
     * Records a client-side audit entry for the activity, passing up to five free values through
     * unchanged. A failure is logged and swallowed, so the caller gets no indication either way.
     */
    @Override
    public void clientAudit(HttpServletRequest request, String objectId, String providerName, String activity,
                            String value1, String value2, String value3, String value4, String value5) {

        logger.debug("{} audit for object with id: {}.", activity, objectId);
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        ViewerProfile vp = getViewerProfileFromProvider(request, providerName);
        ViewerFrameworkController vfc = new ViewerFrameworkController();
        try {
            vfc.saveAuditRecord(request, vp, runtimeContext, activity, value1, value2, value3, value4, value5);
        } catch (ViewerFrameworkException e) {
            logger.error("Error saving client audit for activity: {} on object with id: {}.", activity, objectId, e);
            return;
        }

        logger.debug("Successfully saved client audit for activity: {} on object with id: {}.", activity, objectId);
    }

    /**
     * Runs the term search through the search controller of the object's runtime context, passing
     * the matching flags through as given.
     */
    @Override
    public SearchInfoBean getSearchHits(HttpServletResponse response, String objectId, String term, boolean ignoreCase,
                                        boolean wholeWord, boolean regex, boolean excludePositionInfo) {

        logger.debug(
                "Attempting to retrieve search hits for object with id: {} for search term: {}, ignoreCase: {}, wholeWord: {}, regex: {} and excludePositionInfo: {}.",
                objectId, term, ignoreCase, wholeWord, regex, excludePositionInfo);
        ViewerRuntimeContext viewerRuntimeContext = dao.getRuntimeContext(objectId);
        ISearchServiceController searchService = viewerRuntimeContext.getSearchServiceController();
        SearchInfoBean searchInfo = null;
        try {
            searchInfo = searchService.getSearchHits(response, term, ignoreCase, wholeWord, regex, excludePositionInfo);
        } catch (ViewerFrameworkException e) {
            logger.error("Error retrieving search results with term: {} for object with id: {}.", term, objectId, e);
        }

        // Reached both when the search threw and when it returned no bean, so either case gives
        // the caller null after logging.
        if (searchInfo == null) {
            logger.error("Error retrieving search results with term: {} for object with id: {}.", term, objectId);
            return null;
        }
        logger.debug("Successfully retrieved search results with search term: {} for object with id: {}.", term, objectId);
        return searchInfo;
    }

    /**
     * Writes the search info XML for the object directly into the response.
     */
    @Override
    public void getSearchInfo(HttpServletResponse response, String objectId) {

        logger.debug("Attempting to retrieve search hits for object with id: {}.", objectId);
        // Uses the longer getRuntimeContext overload with fixed arguments instead of the
        // one-argument form that the other methods use.
        ViewerRuntimeContext vrc = dao.getRuntimeContext(objectId, null, -1L, "xml", 0, "search_xml_info", "");
        ViewerFrameworkController vfc = new ViewerFrameworkController();
        try {
            vfc.getSearchInfoXML(vrc, response);
        } catch (ViewerFrameworkException e) {
            // The failure is only logged; no status is set on the response here.
            logger.error("Error retrieving search info for object with id: {}.", objectId);
        }
        logger.debug("Successfully retrieved search info for object with id: {}.", objectId);
    }

    /**
     * Deletes the pages listed in the operation, giving the controller the page count taken from
     * the operation's page count field. Returns the new object's contents path, or null if setup
     * or deletion fails.
     */
    @Override
    public String deletePages(HttpServletRequest request, HttpServletResponse response, String contentType,
                              String objectId, String providerName, PageDeleteOperation deletePageOp) {

        ViewerContentOperationComposite resourceObjects;
        String newObjectId = null;
        try {
            // Building the composite resolves the context and profile first; if either is missing
            // it throws, and this method returns null before the controller is used.
            resourceObjects = new ViewerContentOperationComposite(request, objectId, providerName, deletePageOp);
        } catch (ViewerFrameworkException e) {
            logger.error("Error initializing page deletion operation for object with id: {} reason {}.", objectId, e.getMessage(), e);
            return null;
        }

        try {
            newObjectId = resourceObjects.getViewerFrameworkController().deletePages(request, response, resourceObjects.getViewerProfile(),
                    resourceObjects.getViewerRuntimeContext(), deletePageOp.getPages(), resourceObjects
                            .getTotalPageCount(), deletePageOp.getCheckInType(), deletePageOp.getComment());
        } catch (ViewerFrameworkException e) {
            logger.error("Error deleting pages from object with id: {}.", objectId, e);
            return null;
        }

        // Wraps the bare id, so content type "documents" and id "abc" become
        // "contents/documents/abc".
        newObjectId = String.format(NEW_OBJECT_URI, contentType, newObjectId);
        logger.debug("Page deletion operation completed successfully and new object id is: {}.", newObjectId);
        return (newObjectId);
    }

    /**
     * Extracts pages into new documents and returns their contents paths as one comma-separated
     * string, or null on failure.
     */
    @Override
    public String extractPages(HttpServletRequest request, HttpServletResponse response, String contentType,
                               String objectId, String providerName, PageExtractOperation extractPageOp) {

        ViewerContentOperationComposite resourceObjects;
        try {
            resourceObjects = new ViewerContentOperationComposite(request, objectId, providerName, extractPageOp);
        } catch (ViewerFrameworkException e) {
            logger.error("Error initializing page extraction operation for object with id: {} reason {}.", objectId, e.getMessage(), e);
            return null;
        }

        // Only the attributes are filled: object_name comes from the operation's new document info
        // and object_type from its object_type property. The other bean values passed below are
        // whatever a new NewDocumentBean holds.
        NewDocumentBean newDoc = new NewDocumentBean();
        List<AttributeBean> atts = new ArrayList<>();
        atts.add(new AttributeBean("object_name", new String[]{extractPageOp.getNewDocumentInfo()}));
        // getProperty("object_type") must return a property here, otherwise the getValue call
        // fails.
        atts.add(new AttributeBean("object_type", new String[]{extractPageOp.getProperty("object_type").getValue()}));
        newDoc.setAttributes(atts);
        // Pages are joined into a comma list, so ["1","3"] becomes "1,3".
        String pages = getStringList(extractPageOp.getPages());
        String newObjectId = null;
        try {
            newObjectId = resourceObjects.getViewerFrameworkController().extractPages(request, response, resourceObjects.getViewerProfile(),
                    resourceObjects.getViewerRuntimeContext(), pages, resourceObjects.getTotalPageCount(),
                    extractPageOp.isDeletePages(), extractPageOp.getCheckInType(), newDoc.getVersionComments(),
                    newDoc.getObjectType(), newDoc.getAttributes(), newDoc.getTargetFolder());
        } catch (ViewerFrameworkException e) {
            logger.error("Error extracting pages from object with id: {}.", objectId, e);
            return null;
        }
        // The controller may report several ids separated by commas, and each is wrapped on its
        // own. With type "documents", "abc,def" becomes
        // "contents/documents/abc,contents/documents/def".
        String splitter = ",";
        String[] objIds = newObjectId.split(splitter);
        for (int i = 0; i < objIds.length; i++) {
            objIds[i] = String.format(NEW_OBJECT_URI, contentType, objIds[i]);
        }
        newObjectId = StringUtils.arrayToCommaDelimitedString(objIds);
        logger.debug("Page extraction operation completed successfully and new object id is: {}.", newObjectId);
        return (newObjectId);
    }

    /**
     * Inserts the pages of the operation's source object into this object at the requested
     * position.
     */
    @Override
    public String insertPages(HttpServletRequest request, HttpServletResponse response, String contentType,
                              String objectId, String providerName, PageInsertOperation insertPageOp) {

        ViewerContentOperationComposite resourceObjects;
        try {
            resourceObjects = new ViewerContentOperationComposite(request, objectId, providerName, insertPageOp);
        } catch (ViewerFrameworkException e) {
            logger.error("Error initializing page insertion operation for object with id: {} reason {}.", objectId, e.getMessage(), e);
            return null;
        }

        // An empty insert position becomes 1 through convertStringToInt, and a non-numeric one
        // throws NumberFormatException.
        int insertIdx = convertStringToInt(insertPageOp.getInsertAtPage());
        String newObjectId = null;
        try {
            newObjectId = resourceObjects.getViewerFrameworkController().insertPages(request, response, resourceObjects.getViewerProfile(),
                    resourceObjects.getViewerRuntimeContext(), insertPageOp.getSourceObjectId(),
                    resourceObjects.getTotalPageCount(), insertIdx, insertPageOp.getCheckInType(),
                    insertPageOp.getComment());
        } catch (ViewerFrameworkException e) {
            logger.error("Error inserting pages from object with id: {}.", objectId, e);
            return null;
        }

        newObjectId = String.format(NEW_OBJECT_URI, contentType, newObjectId);
        logger.debug("Page insertion operation completed successfully and new object id is: {}.", newObjectId);
        return (newObjectId);
    }

    /**
     * Reorders pages by the operation's pattern; unlike the other edits, no total page count is
     * passed to the controller.
     */
    @Override
    public String reorderPages(HttpServletRequest request, HttpServletResponse response, String contentType,
                               String objectId, String providerName, PageReorderOperation reorderPageOp) {

        ViewerContentOperationComposite resourceObjects;
        try {
            resourceObjects = new ViewerContentOperationComposite(request, objectId, providerName, reorderPageOp);
        } catch (ViewerFrameworkException e) {
            logger.error("Error initializing page reorder operation for object with id: {} reason {}.", objectId, e.getMessage(), e);
            return null;
        }

        // The pattern list becomes a comma string, so ["3","1","2"] gives "3,1,2".
        String newPageOrder = getStringList(reorderPageOp.getReorderPattern());
        String newObjectId = null;
        try {
            newObjectId = resourceObjects.getViewerFrameworkController().reorderPages(request, response, resourceObjects.getViewerProfile(),
                    resourceObjects.getViewerRuntimeContext(), newPageOrder, reorderPageOp.getCheckInType(),
                    reorderPageOp.getComment());
        } catch (ViewerFrameworkException e) {
            logger.error("Error reordering pages from object with id: {}.", objectId, e);
            return null;
        }

        newObjectId = String.format(NEW_OBJECT_URI, contentType, newObjectId);
        logger.debug("Page reorder operation completed successfully and new object id is: {}.", newObjectId);
        return (newObjectId);
    }

    /**
     * Rotates pages according to the operation's page rotation value, together with the page count
     * held by the composite.
     */
    @Override
    public String rotatePages(HttpServletRequest request, HttpServletResponse response, String contentType,
                              String objectId, String providerName, PageRotateOperation rotatePageOp) {

        ViewerContentOperationComposite resourceObjects;
        String newObjectId = null;
        try {
            resourceObjects = new ViewerContentOperationComposite(request, objectId, providerName, rotatePageOp);
        } catch (ViewerFrameworkException e) {
            logger.error("Error initializing page rotate operation for object with id: {} reason {}.", objectId, e.getMessage(), e);
            return null;
        }

        try {
            newObjectId = resourceObjects.getViewerFrameworkController().rotatePages(request, response, resourceObjects.getViewerProfile(),
                    resourceObjects.getViewerRuntimeContext(), rotatePageOp.getPageRotation(), resourceObjects
                            .getTotalPageCount(), rotatePageOp.getCheckInType(), rotatePageOp.getComment());
        } catch (ViewerFrameworkException e) {
            logger.error("Error rotating pages from object with id: {}.", objectId, e);
            return null;
        }

        newObjectId = String.format(NEW_OBJECT_URI, contentType, newObjectId);
        logger.debug("Page rotate operation completed successfully and new object id is: {}.", newObjectId);
        return (newObjectId);
    }

    protected ViewerContentDO getContent(String objectId) {

        return null;
    }

    /**
     * Reads the operation's page count string, so an empty count yields 1.
     */
    protected int getTotalPages(BasePageOperation pageOp) {
        return convertStringToInt(pageOp.getPageCount());
    }

    /**
     * Strings that IvfServiceUtils.isEmptyString reports as empty count as 1, and anything else
     * goes to Integer.parseInt. So "12" gives 12 and "x" throws NumberFormatException.
     */
    protected int convertStringToInt(String num) {
        return (IvfServiceUtils.isEmptyString(num)) ? 1 : Integer.parseInt(num);
    }

    /**
     * Appends a comma after each entry and then cuts the last character, so ["2","5"] builds
     * "2,5," and returns "2,5". The list must hold at least one entry for the final cut to work.
     */
    protected String getStringList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String page : list) {
            sb.append(page).append(",");
        }
        String temp = sb.toString();
        return (temp.substring(0,temp.length() - 1));
    }

    /**
     * Holds the objects that every page edit needs, resolved once per call. As an inner class it
     * uses the outer service's dao, profile lookup and getTotalPages.
     */
    private class ViewerContentOperationComposite {

        private ViewerRuntimeContext runtimeContext;
        private ViewerProfile viewerProfile;
        private ViewerFrameworkController viewerFrameworkController;
        /**
         * Stays 0 when no page operation is given.
         */
        private int totalPageCount;

        ViewerContentOperationComposite(HttpServletRequest request, String objectId, String providerName,
                                        BasePageOperation pageOp) throws ViewerFrameworkException {
            init(request, objectId, providerName, pageOp);
        }

        /**
         * The runtime context is checked before the profile lookup runs. A null from either aborts
         * with ViewerFrameworkException, which each page method turns into a null result.
         */
        private void init(HttpServletRequest request, String objectId, String providerName, BasePageOperation pageOp)
                throws ViewerFrameworkException {
            runtimeContext = dao.getRuntimeContext(objectId);
            if (runtimeContext == null) {
                throw new ViewerFrameworkException("Error creating ViewerRuntimeContext instance.");
            }
            viewerProfile = getViewerProfileFromProvider(request, providerName);
            if (viewerProfile == null) {
                throw new ViewerFrameworkException("Error creating ViewerProfile instance.");
            }
            viewerFrameworkController = new ViewerFrameworkController();
            if (viewerFrameworkController == null) {
                throw new ViewerFrameworkException("Error creating ViewerFrameworkController instance.");
            }
            if (pageOp != null) {
                totalPageCount = getTotalPages(pageOp);
            }
        }

        public ViewerRuntimeContext getViewerRuntimeContext() {
            return runtimeContext;
        }

        public ViewerProfile getViewerProfile() {
            return viewerProfile;
        }

        public ViewerFrameworkController getViewerFrameworkController() {
            return viewerFrameworkController;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }
    }
}
