package com.emc.xcp.rest.core.commons.domain;

import com.emc.documentum.rest.paging.Page;
import com.emc.documentum.rest.paging.Paginator;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.List;

/**
 * The list of documentum objects paginated
 */
public class InstanceCollection {

    /**
     * Only one of page or baseDoList is filled, depending on the constructor used; the other stays
     * null.
     */
    protected final String typeName;
    protected Page<? extends BaseDO> page;
    protected SearchResult searchResult;
    protected List<BaseDO> baseDoList;
    protected int totalCollectionSize;

    // The search result object exists exclusively for a DQL query,
    //whereas using a page object exists only when the client asked for an object by id
    public InstanceCollection(String typeName, SearchResult searchResult, List<BaseDO> baseDoList, int totalCollectionSize) {
        this.typeName = typeName;
        this.searchResult = searchResult;
        this.baseDoList = baseDoList;
        this.totalCollectionSize = totalCollectionSize;
    }

    /**
     * Constructor
     *
     * @param typeName documentum object type name
     * @param page page obj
     */
    public InstanceCollection(String typeName, Page<? extends BaseDO> page) {
        this.typeName = typeName;
        this.page = page;
    }

    /**
     * Constructor which uses paging props from the request URL
     *
     * @param typeName documentum object type name
     * @param list     collection
     */
    public InstanceCollection(String typeName, List<BaseDO> list) {
        // Pages the list using page and items-per-page values read from the common request
        // parameters, so this needs those set for the current call.
        this(typeName, new Paginator(list, list.size()).paginate(Utils.getCommonParams().getPagingParam().getPage(),
                                                                 Utils.getCommonParams().getPagingParam().getItemsPerPage()));
    }

    /**
     * Constructor
     *
     * @param typeName documentum object type name
     * @param baseDoList    collection
     */
    public InstanceCollection(String typeName, List<BaseDO> baseDoList, int totalCollectionSize) {
        // The total size is passed in, so it can exceed baseDoList.size() when the list holds only
        // one page.
        this.typeName = typeName;
        this.baseDoList = baseDoList;
        this.totalCollectionSize = totalCollectionSize;
    }

    /**
     * Return the documentum object type name
     *
     * @return the type name
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * Get the page object
     *
     * @return page object
     */
    public Page<? extends BaseDO> getPage() {
        return page;
    }

    /**
     * @return collection
     */
    public List<BaseDO> getBaseDoList() {
        return baseDoList;
    }

    public int getTotalCollectionSize() {
        return totalCollectionSize;
    }

    /**
     * @return the searchResult
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }
}
