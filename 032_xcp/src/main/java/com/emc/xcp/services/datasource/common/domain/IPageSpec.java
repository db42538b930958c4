package com.emc.xcp.services.datasource.common.domain;

/**
 * a general interface to represent data paging request/response definition
 */
public interface IPageSpec {
    /**
     * returns page size (number of lines per page)
     * @return page size
     */
    int getLimit();

    /**
     * sets page size (number of lines per page)
     * @param pageSize page size to set
     */
    void setLimit(int pageSize);

    /**
     * returns page number (current page requested)
     * @return page number to retrieve
     */
    int getPage();

    /**
     * sets page number (current page requested)
     * @param pageNumber page number to set
     */
    void setPage(int pageNumber);
    
    /**
     * returns the total number of pages for this data request
     * @return total number of pages
     */
    int getTotalPages();
    
    /**
     * sets total number of pages for this data request/response
     * @param totalPages total number of pages for this data request/response
     */
    void setTotalPages(int totalPages);
}
