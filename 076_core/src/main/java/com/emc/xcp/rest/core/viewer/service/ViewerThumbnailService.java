package com.emc.xcp.rest.core.viewer.service;

import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.domain.PageDO;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface class to handle all viewer thumbnail operations.
 */
public interface ViewerThumbnailService {

    /**
     * Retrieve thumbnails collection instance of the object.
     * @param request HttpServletRequest
     * @param objectId Object identifier
     * @param start Start index
     * @param limit Limit
     * @param pageCount page count
     * @param pages Number of pages
     * @param isFullyRenderedDoc flag to indicate whether the doc is fully rendered doc
     * @param thumburl thumbnail url for the object
     * @return InstanceCollection object containing thumbnail instances for the given page ranges.
     */
    InstanceCollection getThumbnails(HttpServletRequest request, String objectId, int start, int limit, int pageCount,
            String pages, boolean isFullyRenderedDoc, String thumburl, String networkLocationHeader);

    /**
     * Retrieve thumbnails instance of the object.
     *
     * @param request
     *        HttpServletRequest
     * @param objectId
     *        object Identifier
     * @param start
     *        Start index
     * @param limit
     *        Limit
     * @param total
     *        number of thumbnails
     * @param doGenerateThumb
     *        whether this is a fresh request or an existing thumbnail fetch request.
     * @return PageDO a Page object.
     */
    PageDO getThumbnails(HttpServletRequest request, String objectId, int start, int limit, int total,
            boolean isFullyRenderedDoc, String thumbUrl, String networkLocation, boolean doGenerateThumb);

}
