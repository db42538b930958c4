package com.emc.xcp.datalist.common;

import java.io.Serializable;

/**
 * This interface defines a paging specification.
 * 
 */
public interface IPagingSpec extends Serializable, Cloneable {
    /**
     * Pages are numbered from 1. LAST_PAGE_NUMBER is Integer.MAX_VALUE and stands for the last
     * page, whose number is not yet known. A page size of 0 (PAGESIZE_NOPAGING) turns paging off,
     * so isPaged() is expected to return false and all rows form one page. Code that does
     * arithmetic on page numbers must guard against LAST_PAGE_NUMBER, because adding 1 to it
     * overflows to a negative int.
     */
    public static final int FIRST_PAGE_NUMBER = 1;
    public static final int LAST_PAGE_NUMBER = Integer.MAX_VALUE;
    public static final int PAGESIZE_NOPAGING = 0;

    /**
     * Return if the paging is on.
     * 
     * @return Return true if the paging is on; otherwise, return false
     */
    public boolean isPaged();

    /**
     * Return the current page number.
     * 
     * @return The current page number
     */
    public int getCurrentPageNumber();

    /**
     * Return the page size.
     * 
     * @return The page size
     */
    public int getPageSize();

    /**
     * Set the page size to a specified size.
     * 
     * @param size
     *            The size to set
     */
    public void setPageSize(int size);

    /**
     * Move to the first page.
     */
    void firstPage();

    /**
     * Move to the last page
     */
    void lastPage();

    /**
     * Move to the next page;
     */
    void nextPage();

    /**
     * Move to the previous page;
     */
    void previousPage();

    /**
     * Go to a specified page
     * 
     * @param pageNumber
     *            The page number to go
     */
    void gotoPage(int pageNumber);
    
    /**
     * Clones IPagingSpec. Cloned IPagingSpec retains current position and property.
     * @return cloned IPagingSpec.
     */
    public Object clone();
}
