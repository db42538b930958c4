/*
 * Page rendition service for a repository-backed content store. Each method takes the object id
 * and content store from the runtime context that the base controller holds, and passes them to
 * PageRenditionsUtil. Thumbnail and document page requests go to a new PageRenditionsUtil
 * instance. The two page-count methods call its static helpers, passing the store's session
 * manager and store name.
 */
package com.emc.xcp.ivf.runtime.controllers.renditions.impl;

import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;
import com.emc.xcp.ivf.runtime.controllers.renditions.BaseRenditionController;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;
import com.emc.xcp.ivf.util.PageRenditionsUtil;

import javax.servlet.http.HttpServletRequest;

public class DctmPageRenditionService extends BaseRenditionController {
	public DctmPageRenditionService(ViewerRuntimeContext runtimeContext) {
		super(runtimeContext);
	}
	
	public ThumbnailBean getThumbnailPages(HttpServletRequest request,
			boolean isfullyRenderedDoc, int totalPages, int startPage,
			int limit, String thumbUrl, String pages) throws ViewerFrameworkException {
		// A new helper instance is built on every call rather than kept in a field.
		PageRenditionsUtil renditionsUtil = new PageRenditionsUtil();
		return renditionsUtil.getThumbnailPages(request,
				getRuntimeContext(), isfullyRenderedDoc, totalPages, startPage,
				limit, thumbUrl, pages);
	}

	public DocumentBean getDocumentPages(HttpServletRequest request,
			ViewerProfile viewerProfile, boolean isfullyRenderedDoc,
			int totalPages, int startPage, int limit, String pages) throws ViewerFrameworkException, RealTimeRenditionException {
		PageRenditionsUtil renditionsUtil = new PageRenditionsUtil();
		return renditionsUtil.getDocumentPages(request, viewerProfile,
				getRuntimeContext(), isfullyRenderedDoc, totalPages, startPage,
				limit, pages);
	}

	public int getDocumentRenditionsPageCount(String renditionFormat) throws ViewerFrameworkException {
		// The cast requires the runtime context to carry a DctmContentStore; any other store type
		// throws ClassCastException here.
		DctmContentStore store = (DctmContentStore) getRuntimeContext().getContentStore();
		return PageRenditionsUtil.getDocPageRenditionsCount(
				getRuntimeContext().getObjectId(), renditionFormat,
				store.getDfcSessionManager(), store.getStoreName());
	}
	
	/**
	 * Unlike the rendition count above, this count does not depend on a rendition format. The
	 * store cast has the same requirement.
	 */
	public int getPageCountFromContentAttribute() throws ViewerFrameworkException {
		DctmContentStore store = (DctmContentStore) getRuntimeContext().getContentStore();
		return PageRenditionsUtil.getPageCountFromContentAttribute(
				getRuntimeContext().getObjectId(), store.getDfcSessionManager(), store.getStoreName());
	}
}
