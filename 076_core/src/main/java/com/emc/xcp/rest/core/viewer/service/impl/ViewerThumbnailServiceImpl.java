/*
 * Serves page thumbnails for a document by resolving its runtime context from the inherited dao,
 * normalising the paging arguments and passing them to the viewer framework controller through
 * getThumbnailsRange. The two public getThumbnails methods share that helper: one wraps every
 * returned page bean in a PageDO inside a collection titled "Thumbnails", the other returns a
 * single PageDO for the first page bean. A ViewerFrameworkException and a null result both become
 * a DaoException with code E_ECM_VIEWER_THUMBS_FAIL, whose text comes from the inherited messages
 * with the object id as argument.
 */
package com.emc.xcp.rest.core.viewer.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerFrameworkController;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailPageBean;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.viewer.domain.PageDO;
import com.emc.xcp.rest.core.viewer.service.ViewerThumbnailService;
import com.emc.xcp.rest.core.viewer.service.common.AbstractViewerService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * This class is the implementation class for the thumbnail service APIs.
 * 
 */
@Service
public class ViewerThumbnailServiceImpl extends AbstractViewerService implements
		ViewerThumbnailService {
	/**
	 * logger
	 **/
	private static final Logger logger = LoggerFactory
			.getLogger(ViewerThumbnailServiceImpl.class);

	/**
	 * thumbnails title
	 */
	private static final String THUMBNAILS_TITLE = "Thumbnails";

	/**
	 * @see com.emc.xcp.rest.core.viewer.service.ViewerThumbnailService#getThumbnails(javax.servlet.http.HttpServletRequest
	 *      , java.lang.String, int, int, int, java.lang.String, boolean,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public InstanceCollection getThumbnails(final HttpServletRequest request,
			final String objectId, final int start, final int limit,
			final int total, final String pages,
			final boolean isfullyRenderedDoc, final String thumbUrl, final String networkLocation) {
		logger.debug("Attempting to retrieve thumbnails for object with id: {}.",
				objectId);
		// This context is only read for the page count when total is not positive;
		// getThumbnailsRange fetches its own context again for the same object id.
		ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
		// Start using the start,total and limit parameters
		int realStart = 0;
		int totalPages = 0;
		int realLimit = 0;

		// Start is floored at 0 in this variant, so -3 becomes 0 and 4 stays 4; the single-result
		// variant below floors it at 1 instead.
		realStart = start <= 0 ? 0 : start;
		// A total of 0 or less falls back to the document's page count, cast to int.
		totalPages = total > 0 ? total : (int) runtimeContext.getDocumentContext()
				.getPageCount();
		// A limit of 0 or less defaults to 5 thumbnails.
		realLimit = limit > 0 ? limit : 5;

		logger.debug(
				"Attempting to retrieve range of thumbnails between start: {} and end: {}.",
				new Object[] { realStart, realLimit });
		ThumbnailBean thumbnailData;
		try {
			thumbnailData = getThumbnailsRange(request, objectId,
					isfullyRenderedDoc, totalPages, realStart, realLimit,
					thumbUrl, pages, networkLocation);
		} catch (ViewerFrameworkException e) {
			logger.error(e.getMessage());
			// The framework exception's text is only logged; the thrown DaoException carries the
			// localised message built with the object id.
			throw new DaoException("E_ECM_VIEWER_THUMBS_FAIL",
					messages.getMessage("E_ECM_VIEWER_THUMBS_FAIL",
							new Object[]{objectId}));
		}

		List<PageDO> thumbnails = new ArrayList<PageDO>();
		// The page list holds plain Objects, so each element is cast to ThumbnailPageBean before
		// being wrapped.
		for (Object temp : thumbnailData.getPages()) {
			ThumbnailPageBean pageBean = (ThumbnailPageBean) temp;
			PageDO thumb = new PageDO(pageBean);
			thumbnails.add(thumb);
		}

		// The item count is the total, and 1 and 10 are fixed arguments, independent of realStart
		// and realLimit.
		Page<PageDO> page = new Page<PageDO>(thumbnails, thumbnails.size(), 1,
				10);
		return new InstanceCollection(THUMBNAILS_TITLE, page);
	}

	/**
	 * @see com.emc.xcp.rest.core.viewer.service.ViewerThumbnailService#getThumbnails(javax.servlet.http.HttpServletRequest
	 *      , java.lang.String, int, int, int, boolean, java.lang.String,
	 *      java.lang.String, boolean)
	 */
	@Override
	public PageDO getThumbnails(final HttpServletRequest request,
			final String objectId, final int start, final int limit,
			final int total, final boolean isfullyRenderedDoc, final String thumbUrl, final String networkLocation,
			final boolean bGetAll) {
		logger.debug("Attempting to retrieve thumbnails for object with id: {}.",
				objectId);
		ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);
		int realStart = 0;
		int totalPages = 0;
		int realLimit = 0;
		// With bGetAll the caller's start, limit and total are ignored: a 12-page document gives
		// start 1, limit 12 and total 12.
		if (bGetAll)
		{
			realStart = 1;
			totalPages = realLimit = (int) runtimeContext.getDocumentContext()
					.getPageCount();
		}
		else
		{
			// A start below 1 becomes 1 here, unlike the floor of 0 in the collection variant.
			realStart = start < 1 ? 1 : start;
			totalPages = total > 0 ? total : (int) runtimeContext.getDocumentContext()
					.getPageCount();
			realLimit = limit > 0 ? limit : 5;
		}
		logger.debug("Attempting to retrieve range of thumbnails between start: {} and end: {}.",
				new Object[] { realStart, realLimit });
		ThumbnailBean thumbnailData;
		try {
			// An empty pages string is passed in place of a caller-supplied page list.
			thumbnailData = getThumbnailsRange(request, objectId,
					isfullyRenderedDoc, totalPages, realStart, realLimit,
					thumbUrl, "", networkLocation);
		} catch (ViewerFrameworkException e) {
			logger.error(e.getMessage());
			throw new DaoException("E_ECM_VIEWER_THUMBS_FAIL",
					messages.getMessage("E_ECM_VIEWER_THUMBS_FAIL",
							new Object[]{objectId}));
		}
		logger.debug("Successfully retrieved thumbnails for object with id: {}.",
				objectId);
		// Only the first page bean of the result is wrapped and returned, even when bGetAll asked
		// for every page.
		return new PageDO((ThumbnailPageBean) thumbnailData.getPages().get(0));
	}

	/**
	 * Gets the thumbnails for the given object id.
	 * 
	 * @param request
	 * @param objectId
	 * @param isfullyRenderedDoc
	 * @param totalPages
	 * @param startPage
	 * @param limit
	 * @param thumbUrl
	 * @param pages
	 * @param networkLocation
	 * @return {@link ThumbnailBean}
	 * @throws ViewerFrameworkException
	 */
	private ThumbnailBean getThumbnailsRange(HttpServletRequest request,
			String objectId, boolean isfullyRenderedDoc, int totalPages,
			int startPage, int limit, String thumbUrl, String pages, String networkLocation)
			throws ViewerFrameworkException {
		logger.debug("Attempting to retrieve thumbnails for object with id: {}.",
				objectId);
		// A new controller is created on each call, and the runtime context is looked up afresh
		// rather than shared with the caller.
		ViewerFrameworkController ivf = new ViewerFrameworkController();
		ViewerRuntimeContext runtimeContext = dao.getRuntimeContext(objectId);

		// The network location must be set on the context before the controller reads it to build
		// the thumbnails.
		setNetworkLocation(runtimeContext, networkLocation);
		ThumbnailBean thumbnails = ivf.getThumbnailPages(request,
				runtimeContext, isfullyRenderedDoc, totalPages, startPage,
				limit, thumbUrl, pages);
		// A null result is mapped to the same error code as a framework exception, so callers see
		// one failure code for both.
		if (thumbnails == null) {
			String errMsg = messages.getMessage(
					"E_ECM_VIEWER_THUMBS_FAIL", new Object[]{objectId});
			logger.error(errMsg);
			throw new DaoException("E_ECM_VIEWER_THUMBS_FAIL",
					errMsg);
		}
		return thumbnails;
	}

}
