package com.emc.xcp.ivf.runtime.dto;

import java.util.List;

/**
 * Object representing search result information containing a list of search hits.
 *
 */
public class SearchInfoBean {

    /**
     * Each inner list is one full phrase match, with one hit per search word.
     */
    private List<List<SearchHitBean>> searchHitList;

    public List<List<SearchHitBean>> getSearchHitList() {
        return searchHitList;
    }

    public void setSearchHitList(List<List<SearchHitBean>> searchHitList) {
        this.searchHitList = searchHitList;
    }

}
