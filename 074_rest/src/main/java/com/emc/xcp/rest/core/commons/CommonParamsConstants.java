/*
 * Names of the paging query parameters and paging link relations, shared so request checks use
 * identical strings.
 */
package com.emc.xcp.rest.core.commons;

public interface CommonParamsConstants
{
    String PAGE = "page";
    String TOTAL = "total";
    String ITEMS_PER_PAGE = "items-per-page";  
    String FIRST = "first";  
    String LAST = "last";  
    String PREV = "previous";  
    String NEXT = "next";
}
