package com.emc.xcp.ivf.runtime.controllers.imaging.services;

import com.emc.documentum.services.documentviewer.df.ViewerCommentModificationException;
import com.emc.xcp.ivf.ViewerFrameworkException;

import java.util.Map;
import java.util.Set;

/**
 * Keeps page comments in step with page changes. deletePageComments covers pages that were
 * removed. The two reorderPageComments overloads take the new order either as an integer map or as
 * a specification string. Every method takes the document context object id and declares both
 * ViewerFrameworkException and ViewerCommentModificationException.
 */
public interface ICommentModificationController {
	  /**
	   * Deletes comments from pages that are marked for deletion in the
	   * deletedPages set.
	   * 
	   * @param documentContextObjectId
	   * @param deletedPages
	   * @param modifiedDocumentPageCount
	   * @throws ViewerFrameworkException
	   * @throws ViewerCommentModificationException 
	   */
	  public void deletePageComments(String documentContextObjectId, Set<Integer> deletedPages, int modifiedDocumentPageCount) throws ViewerFrameworkException,
	      ViewerCommentModificationException;

	  /**
	   * Reorders the comments on the pages according to the new orders specified
	   * in the reorderedPages map.
	   * 
	   * @param documentContextObjectId
	   * @param reorderedPages
	   * @throws ViewerFrameworkException
	   * @throws ViewerCommentModificationException 
	   */
	  public void reorderPageComments(String documentContextObjectId, Map<Integer, Integer> reorderedPages) throws ViewerFrameworkException,
	      ViewerCommentModificationException;

	  /**
	   * Reorders the comments on the pages according to the new orders specified
	   * in the reorderedPages specification string.
	   * 
	   * @param documentContextObjectId
	   * @param reorderedPages
	   * @throws ViewerFrameworkException
	   * @throws ViewerCommentModificationException 
	   */
	  public void reorderPageComments(String documentContextObjectId, String reorderedPages) throws ViewerFrameworkException,
	      ViewerCommentModificationException;
}
