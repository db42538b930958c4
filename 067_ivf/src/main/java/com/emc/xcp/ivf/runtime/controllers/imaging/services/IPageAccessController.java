package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.seldevia.services.imaging.pageaccess.PageAccessException;
import com.emc.xcp.ivf.ViewerFrameworkException;

/**
 * Provides functionality required for controlling PageAccess Service access.
 * 
 */
public interface IPageAccessController {

	/**
	 * Returns the number of pages in the document content.
	 * 
	 * @throws ViewerFrameworkException
	 * @throws PageAccessException
	 */
	public long getPageCount() throws ViewerFrameworkException, PageAccessException;

	/**
	 * Returns a file URL array of the renditions for the entry
	 * 
	 * @throws ViewerFrameworkException
	 * @throws PageAccessException
	 * 
	 */
	public String[] getImageFileUrls(boolean exportVersionNumber) throws ViewerFrameworkException, PageAccessException;

	/**
	 * Returns a file URL array of the renditions for the entry
	 * 
	 * @throws ViewerFrameworkException
	 * @throws PageAccessException
	 * 
	 */
	public String[] getImageFileUrls(String format, String searchTerms, boolean exportVersionNumber) throws ViewerFrameworkException, PageAccessException;

	/**
	 * Returns whether the PageAccess service endpoint for this datasource is
	 * available or not
	 * 
	 * 
	 */
	public boolean isPageServingEnabled() throws ViewerFrameworkException, PageAccessException;
}
