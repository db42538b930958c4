/*
 * Each of the four page operations fetches the page modification controller from the runtime
 * context through one private helper, forwards its arguments unchanged and returns the
 * controller's string result. Request and response are accepted but never used. A
 * PageModificationException becomes a ViewerFrameworkException carrying only its message, so its
 * cause and stack trace are not kept.
 */
package com.emc.xcp.ivf.runtime.handlers.requests;

import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.ViewerRuntimeContext;
import com.emc.xcp.ivf.runtime.controllers.imaging.services.IPageModificationController;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;
import com.emc.xcp.ivf.runtime.handlers.IViewerPageModificationHandler;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefaultPageModificationHandler implements
		IViewerPageModificationHandler {

	/**
	 * Rewraps a lookup failure into a new ViewerFrameworkException with the same message, dropping
	 * the original exception as its cause.
	 */
	private IPageModificationController getPageModController(ViewerRuntimeContext runtimeContext) 
	throws ViewerFrameworkException {
		
		try {
			return runtimeContext.getPageModificationController();
		} catch (ViewerFrameworkException e) {
			throw new ViewerFrameworkException(e.getMessage());
		}
	}

	@Override
	public String pageDeletionRequestHandler(HttpServletRequest request,
			HttpServletResponse response, ViewerRuntimeContext runtimeContext,
			String pageList, int pageCount, int checkinDirection,
			String checkinComments) throws ViewerFrameworkException {

		// Obtained outside the try because a lookup failure is already a ViewerFrameworkException
		// and must not be caught as a PageModificationException.
		IPageModificationController controller = 
			getPageModController(runtimeContext);
		try {
				// The page list and count are not validated here; checking them is left entirely
				// to the controller.
				return controller.deletePages(pageList, pageCount, checkinDirection,
					checkinComments);
		} catch (PageModificationException e) {
			throw new ViewerFrameworkException(e.getMessage());
		}
	}

	@Override
	public String pageReorderRequestHandler(HttpServletRequest request,
			HttpServletResponse response, ViewerRuntimeContext runtimeContext,
			String newPageOrder, int checkinDirection, String checkinComments)
		throws ViewerFrameworkException {


		IPageModificationController controller = 
			getPageModController(runtimeContext);
		try {
			return controller.reorderPages(newPageOrder, checkinDirection,
									checkinComments);
		} catch (PageModificationException e) {
			throw new ViewerFrameworkException(e.getMessage());
		}
	}


	@Override
	public String pageInsertionRequestHandler(HttpServletRequest request,
			HttpServletResponse response, ViewerRuntimeContext runtimeContext,
			String srcObjectId, int pageCount, int pageIndex, int checkinDirection,
			String checkinComments) throws ViewerFrameworkException {


		IPageModificationController controller = 
			getPageModController(runtimeContext);
		try {
				// The source object id, page count and insertion index are forwarded unchanged, in
				// the order the controller expects.
				return controller.insertPages(srcObjectId, pageCount,
						pageIndex, checkinDirection, checkinComments);
		} catch (PageModificationException e) {
			throw new ViewerFrameworkException(e.getMessage());
		}
	}


	@Override
	public String pageExtractionRequestHandler(HttpServletRequest request,
			HttpServletResponse response, ViewerRuntimeContext runtimeContext,
			String pageList, int pageCount, boolean deletePages,
			int checkinDirection, String checkinComments, String objectType,
			List<AttributeBean> attributeList, String targetFolder)
		throws ViewerFrameworkException {


		IPageModificationController controller = 
			getPageModController(runtimeContext);
		try {
				// The deletePages flag, object type, attribute list and target folder are
				// forwarded unchanged; what they do is decided by the controller.
				return controller.extractPages(pageList, pageCount,
						deletePages, checkinDirection, checkinComments, objectType,
						attributeList, targetFolder);
		} catch (PageModificationException e) {
			throw new ViewerFrameworkException(e.getMessage());
		}
	}
}
