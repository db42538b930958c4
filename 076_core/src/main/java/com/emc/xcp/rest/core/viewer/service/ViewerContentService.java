package com.emc.xcp.rest.core.viewer.service;

import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;
import com.emc.xcp.rest.core.viewer.domain.operations.PageDeleteOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageExtractOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageInsertOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageReorderOperation;
import com.emc.xcp.rest.core.viewer.domain.operations.PageRotateOperation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This interface is the set of content operations behind the viewer: streaming content, saving
 * edits, client audit entries, full text search, and page edits. The page edit methods each take a
 * typed operation object, and each returns a String result.
 */
public interface ViewerContentService {

    /**
     * @param request
     *            The HttpServletRequest
     * @param response
     *            The HttpServletResponse
     * @param objectId
     *            The object id
     * @param providerName
     *            The provider name
     */
    public void getContent(HttpServletRequest request, HttpServletResponse response, String objectId, String providerName);

    /**
     * @param request
     *            The HttpServletRequest
     * @param typeName
     *            The type name
     * @param objectId
     *            The object id
     * @param sessionId
     *            The session id
     * @param contentName
     *            The content number
     * @param contentType
     *            The MIME type of the content
     * @return The URI of the saved content
     */
    public String saveContent(HttpServletRequest request, String typeName, String objectId, String sessionId,
                              int contentName, String contentType);

    /**
     * @param request
     *            The HttpServletRequest
     * @param providerName
     * @param typeName
     * @param objectId
     *            The object id
     * @param userName
     *            The user name
     * @param action
     *            The action performed on the content
     * @param category
     *            The audit category
     * @param details
     *            The details of the audit
     * @param clientInfo
     *            The client information
     */
    public void clientAudit(HttpServletRequest request, String providerName, String typeName, String objectId,
            String userName, String action, String category, String details, String clientInfo);


    /**
     * searches the full text service for hits matching parameters
     * @param objectId REST URI of the object to search
     * @param searchText text to search for
     * @param ignoreCase should search be case insensitive
     * @param wholeWordsOnly search for whole words only
     * @param useRegex use regex
     * @param includeAnnotations include annotations in search
     * @return information about the search hits
     */
    public SearchInfoBean getSearchHits(HttpServletResponse response, String objectId, String searchText, boolean ignoreCase,
                                             boolean wholeWordsOnly, boolean useRegex, boolean includeAnnotations);

    /**
     * returns information about an already completed full text search.
     * @param response
     * @param searchId - unique identifier for full text search thread.
     */
    public void getSearchInfo(HttpServletResponse response, String searchId);
	
	/**
	 * delete pages from a document
	 */
    public String deletePages(HttpServletRequest request, HttpServletResponse response, String providerName, String typeName, String objectId, PageDeleteOperation operation);
	
	/**
	 * extract pages from a document
	 */
	public String extractPages(HttpServletRequest request, HttpServletResponse response, String providerName, String typeName, String objectId, PageExtractOperation operation);
	
	/**
	 * insert pages into a document
	 */
	public String insertPages(HttpServletRequest request, HttpServletResponse response, String providerName, String typeName, String objectId, PageInsertOperation operation);
	
	/**
	 * reorder pages in a document
	 */
	public String reorderPages(HttpServletRequest request, HttpServletResponse response, String providerName, String typeName, String objectId, PageReorderOperation operation);
	
	/**
	 * rotate pages in a document
	 */
	public String rotatePages(HttpServletRequest request, HttpServletResponse response, String providerName, String typeName, String objectId, PageRotateOperation operation);

}
