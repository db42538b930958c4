/*
 * Defines what a search controller offers: finding the hits for a search term, with the servlet
 * response passed in, and building the search info URL from a request and viewer profile.
 */
package com.emc.xcp.ivf.runtime.controllers.search;

import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.ViewerProfile;
import com.emc.xcp.ivf.runtime.dto.SearchInfoBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ISearchServiceController {

    public SearchInfoBean getSearchHits(HttpServletResponse response,
                                        String searchTerm) throws ViewerFrameworkException;

    /**
     * The flags select case-insensitive, whole-word or regex matching and whether hits leave out
     * position info. BaseSearchService's two-argument form calls this with true, false, false,
     * false.
     */
    public SearchInfoBean getSearchHits(HttpServletResponse response, String searchTerm, boolean ignoreCase,
                                        boolean wholeWord, boolean regex, boolean excludePositionInfo) throws ViewerFrameworkException;

    public String getSearchInfoUrl(HttpServletRequest request, ViewerProfile profile) throws ViewerFrameworkException;
}
