package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.seldevia.services.imaging.pagemodification.PageModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.dto.AttributeBean;

import java.util.List;
import java.util.Map;

/**
 * Every method returns a String, and its meaning is not described in these javadocs. deletePages,
 * insertPages and reorderPages take a document object id, and extractPages takes docObjectId.
 * rotatePages takes none, and keys its rotation map by page number as a String. In extractPages
 * the boolean keepExtractedPages sits between startPage and endPage, so arguments given in start,
 * end order will not compile. deletePages and reorderPages also take lastAquiredVersion and pass
 * their page lists as strings.
 */
public interface IPageModificationController {
	  /**
	   * Deletes pages from the current document content
	   * 
	   * @param documentObjectId
	   * @param totalPages
	   * @param lastAquiredVersion
	   * @param deletedPages
	   * @throws ViewerFrameworkException
	   * @throws PageModificationException 
	   */
	  public String deletePages(String documentObjectId, int totalPages, int lastAquiredVersion, String deletedPages) throws ViewerFrameworkException,
	      PageModificationException;

	  /**
	   * Inserts pages from the mentioned source entry to the current document
	   * content at the given position of the target from the start page to end
	   * page.
	   * 
	   * @param documentObjectId
	   * @param position
	   * @param startPage
	   * @param endPage
	   * @param sourceId
	   * @throws ViewerFrameworkException
	   * @throws PageModificationException 
	   */
	  public String insertPages(String documentObjectId, int position, int startPage, int endPage, String sourceId)
	      throws ViewerFrameworkException, PageModificationException;

	  /**
	   * Extracts pages from the current document content with options to keep the
	   * extracted pages in the document content or remove them. The extracted
	   * pages are stored as annotation in their own entry. If a sub-folder is
	   * mentioned then that would be considered as the parent folder both for
	   * entry creation and annotation attachment.
	   * 
	   * @param startPage
	   *            start page number
	   * @param endPage
	   *            end page number
	   * @param keepExtractedPages
	   *            whether extracted pages to be removed or not
	   * @param relativePath
	   *            relative path of the sub-folder under which the entry would be
	   *            created and annotation would be saved.
	   * @param userName 
	   * 
	   * @throws ViewerFrameworkException
	   * @throws PageModificationException 
	   */
	  public String extractPages(String docObjectId, int startPage, boolean keepExtractedPages, int endPage,
	      String relativePath, String name, List<AttributeBean> attributes, String userName) throws ViewerFrameworkException, PageModificationException;

	  /**
	   * Reorders pages of the current document content
	   * 
	   * @param docObjectId
	   * @param lastAquiredVersion
	   * @param reorderedPages
	   * @throws ViewerFrameworkException
	   * @throws PageModificationException 
	   */
	  public String reorderPages(String docObjectId, int lastAquiredVersion, String reorderedPages)
	      throws ViewerFrameworkException, PageModificationException;

	  /**
	   * Rotates pages of the current document content
	   * 
	   * @param pageRotationPattern page number to angle
	   * @param pageCount
	   * @param checkinDirection
	   * @param checkinComments
	   * @throws ViewerFrameworkException
	   * @throws PageModificationException 
	   */
	  public String rotatePages(Map<String, Integer> pageRotationPattern, int pageCount, int checkinDirection, String checkinComments)
	      throws ViewerFrameworkException, PageModificationException;
}
