/*
 * Serves page renditions of an object through the viewer framework. Both public methods go through
 * getRenditionsRange, which resolves the runtime context and viewer profile, applies the network
 * location, fills in the page count when asked, and fetches a DocumentBean of pages. getRenditions
 * wraps the returned pages as PageDO items in a titled paged collection, while getRendition
 * fetches one page by its 1-based number. Framework errors and a missing result both surface as
 * DaoException, not as null.
 */
package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.DocumentPageBean;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.service.ViewerRenditionService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ViewerRenditionServiceImpl extends AbstractViewerService implements ViewerRenditionService {

    private static final Logger logger = LoggerFactory.getLogger(ViewerRenditionServiceImpl.class);
    private static final String RENDITIONS_TITLE = "Document Renditions";

    /**
     * Returns each page in the fetched range as a PageDO, in order. The collection's paging uses
     * the total page count reported by the bean.
     */
    @Override
    public InstanceCollection getRenditions(HttpServletRequest request, String viewerProvider, String objectId,
                                            boolean isFullyRenderedDoc, int totalPages, int startPage, int limit, String pages, String format,
                                            String networkLocation) {

        logger.debug("Attempting to retrieve renditions for object with id: {}.", objectId);
        DocumentBean doc = getRenditionsRange(request, viewerProvider, objectId, false, totalPages, startPage, limit, pages, format, networkLocation);

        List<PageDO> renditions = new ArrayList<>();

        for (DocumentPageBean page : doc.getDocumentPages()) {
            PageDO rendition = new PageDO(page);
            renditions.add(rendition);
        }

        logger.debug("Successfully retrieved renditions for object with id: {}.", objectId);
        Page<PageDO> page = new Page<>(renditions, (int)doc.getPageCount() , 1, 10);
        return new InstanceCollection(RENDITIONS_TITLE, page);

    }

    /**
     * Takes a 1-based page number as text: "3" asks for start index 2 with limit 1, and the -1
     * makes the range helper look up the total page count. A non-numeric value throws
     * NumberFormatException, and the first page of the returned bean is the result.
     */
    @Override
    public PageDO getRendition(HttpServletRequest request, String viewerProvider, String objectId, String page , String format, String networkLocation) {

        logger.debug("Attempting to retrieve rendition: {} for object with id: {}.", page, objectId);
        DocumentBean doc = getRenditionsRange(request, viewerProvider, objectId, false, -1, Integer.valueOf(page) - 1, 1, "", format, networkLocation);
        logger.debug("Successfully retrieved rendition: {} for object with id: {}.", page, objectId);

        return new PageDO(doc.getDocumentPages().get(0));
    }

    /**
     * Never returns null: every failure path and a null bean both throw DaoException. The network
     * location is applied to the context before any pages are fetched.
     */
    private DocumentBean getRenditionsRange(HttpServletRequest request, String viewerProvider, String objectId,
                                            boolean isFullyRenderedDoc, int totalPages, int startPage, int limit, String pages, String format,
                                            String networkLocation) {

        logger.debug("Attempting to retrieve renditions for object with id: {}.", objectId);
        ViewerFrameworkController ivf = new ViewerFrameworkController();
        ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
        ViewerProfile profile = getViewerProfileFromProvider(request, viewerProvider);

        setNetworkLocation(runtimeContext, networkLocation);

        // -1 means the caller does not know the page count, so it is read from the document
        // context.
        if (totalPages == -1) {
            totalPages = (int) runtimeContext.getDocumentContext().getPageCount();
        }

        DocumentBean doc = null;
        try {
            doc = ivf.getDocumentPages(request, profile, runtimeContext, totalPages, isFullyRenderedDoc, startPage,
                    limit, pages);
        } catch (ViewerFrameworkException e) {
            logger.error(e.getMessage());
            // A permission failure keeps its own error code and uses the illegal-access message.
            // Any other framework or real-time rendition failure becomes
            // E_ECM_VIEWER_GET_PAGES_FAIL.
            if ("IVF_INSUFFICIENT_USER_PERMISSION".equals(e.getCode())) {
                throw new DaoException("IVF_INSUFFICIENT_USER_PERMISSION", messages.getMessage("E_ILLEGAL_ACCESS", new Object[]{objectId}));
            }
            throw new DaoException("E_ECM_VIEWER_GET_PAGES_FAIL", messages.getMessage("E_ECM_VIEWER_GET_PAGES_FAIL", new Object[]{objectId}));
        } catch (RealTimeRenditionException e) {
            logger.error(e.getMessage());
            throw new DaoException("E_ECM_VIEWER_GET_PAGES_FAIL",messages.getMessage("E_ECM_VIEWER_GET_PAGES_FAIL", new Object[]{objectId}) );
        }

        if (doc == null) {
            String errMsg = messages.getMessage("E_ECM_VIEWER_GET_PAGES_FAIL", new Object[]{objectId});
            logger.error(errMsg);
            throw new DaoException("E_ECM_VIEWER_GET_PAGES_FAIL", errMsg);
        }
        logger.debug("Successfully retrieved renditions for object with id: {}.", objectId);
        return doc;
    }
}
