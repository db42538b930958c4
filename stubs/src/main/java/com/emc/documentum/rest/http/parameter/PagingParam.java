// Stand-in for the REST core framework: the paging query parameters of a collection request.
package com.emc.documentum.rest.http.parameter;

import com.emc.documentum.rest.http.annotation.QueryParam;

public class PagingParam {

    @QueryParam(name = "page")
    private int page = 1;

    @QueryParam(name = "items-per-page")
    private int itemsPerPage = 100;

    @QueryParam(name = "include-total")
    private boolean includeTotal;

    public PagingParam() {
    }

    public PagingParam(int page, int itemsPerPage, boolean includeTotal) {
        this.page = page;
        this.itemsPerPage = itemsPerPage;
        this.includeTotal = includeTotal;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public boolean isIncludeTotal() {
        return includeTotal;
    }

    public void setIncludeTotal(boolean includeTotal) {
        this.includeTotal = includeTotal;
    }
}
