package com.emc.xcp.rest.core.viewer.service;

import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.domain.PageDO;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface class to handle all viewer rendition operations.
 */
public interface ViewerRenditionService {

	/**
	 * Render the document/video object in the given MIME format specified in the contentType parameter.
	 * @param request HttpServletRequest
	 * @param typeName type name
	 * @param objectId Object identifier
	 * @param isFullyRenderedDoc flag to indicate whether the doc is fully rendered doc
	 * @param start start index
	 * @param limit limit
	 * @param total number of renditions in case this renditions API is being called from the specific rendition refresh request.
	 * @param pages number of pages in the given document
	 * @param thumbnailUrl download url of thumbnail instance
	 * @return InstanceCollection object containing rendition instances for the given page ranges.
	 */
	InstanceCollection getRenditions(HttpServletRequest request, String typeName, String objectId, boolean isFullyRenderedDoc,
			int start, int limit, int total, String pages, String thumbnailUrl, final String networkLocation);

    /**
     * Rendition for document.
     *
     * @param request
     *        HttpServletRequest
     * @param typeName
     *        typeName
     * @param objectId
     *        object Identifier
     * @param renditionId
     *        instance Identifier
     * @return PageDO a page object.
     */
	PageDO getRendition(HttpServletRequest request, String providerName, String typeName, String objectId, String renditionId, final String networkLocation);

}
