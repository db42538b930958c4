package com.emc.xcp.ivf.runtime.controllers.renditions;

import com.emc.xcp.ivf.RealTimeRenditionException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.dto.DocumentBean;
import com.emc.xcp.ivf.runtime.dto.ThumbnailBean;

import javax.servlet.http.HttpServletRequest;

/**
 * BaseRenditionController implements this and leaves all four methods abstract. It supplies
 * helpers that turn search terms or start and limit into 0-based page indexes, and that look up
 * the count through getDocumentRenditionsPageCount when totalPages is not positive. In that class
 * the ViewerProfile parameter of getDocumentPages is named profile, not renditionFormat, and its
 * search terms parameter is named contextBasedURL_SearchTerms.
 */
public interface IPageRenditionController {
	  /**
	   * Obtain information about thumbnail pages for the document content
	   * This abstracts whether the source is a monolithic content/rendition
	   * or paginated renditions like fscpvs.
	   *
	   * Implementation can handle the rendition as per the following requirements
	   * - search terms need to be converted to page numbers
	   * - for monolithic content they can be converted to #page parameters
	   * - for paginated content they can be converted to rendition format and page parameters
	   * 
	   * @param request
	   * @param forceRegenerate
	   * @param start - this is used only when search terms is null
	   * @param limit - this is used only when search terms is null
	   * @param totalPages
	   * @param contextBasedURL_SearchTerms - this could be the search terms or thumbnail format modifier
	   * @param renditionFormat
	   * @throws ViewerFrameworkException
	   */
	  public ThumbnailBean getThumbnailPages(HttpServletRequest request,
	      boolean forceRegenerate, int start, int limit, int totalPages,
	      String contextBasedURL_SearchTerms, String renditionFormat)
	      throws ViewerFrameworkException;

	  /**
	   * Obtain information about specific pages for the document content
	   *
	   * Implementation can handle the rendition as per the following requirements
	   * - search terms need to be converted to page numbers
	   * - for monolithic content they can be converted to #page parameters
	   * - for paginated content they can be converted to rendition format and page parameters
	   * 
	   * @param request
	   * @param renditionFormat
	   * @param forceRegenerate
	   * @param start - this is used only when search terms is null
	   * @param limit - this is used only when search terms is null
	   * @param totalPages
	   * @param searchTerms
	   * @throws ViewerFrameworkException
	   * @throws RealTimeRenditionException
	   */
	  public DocumentBean getDocumentPages(HttpServletRequest request,
	      ViewerProfile renditionFormat, boolean forceRegenerate, int start,
	      int limit, int totalPages, String searchTerms)
	      throws ViewerFrameworkException, RealTimeRenditionException;

	  /**
	   * Obtain total number of pages
	   *
	   * @param renditionFormat
	   * @throws ViewerFrameworkException
	   */
	  public int getDocumentRenditionsPageCount(String renditionFormat)
	      throws ViewerFrameworkException;

	  /**
	   * Get the total page count for the document
	   *
	   * @throws ViewerFrameworkException
	   */
	  public abstract int getPageCountFromContentAttribute()
	      throws ViewerFrameworkException;
}
