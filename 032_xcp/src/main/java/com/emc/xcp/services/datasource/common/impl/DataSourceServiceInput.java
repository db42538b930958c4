/*
 * Holds a data-source request: an id plus optional facet, filter, pivot, sort and page specs, each
 * read and replaced through plain getters and setters. Only the id is set at construction, and
 * every spec stays null until its setter is called. The toString method prints whatever has been
 * set.
 */
package com.emc.xcp.services.datasource.common.impl;

import com.emc.xcp.services.datasource.common.IDataSourceServiceInput;
import com.emc.xcp.services.datasource.common.domain.IFacetSpec;
import com.emc.xcp.services.datasource.common.domain.IFilterSpec;
import com.emc.xcp.services.datasource.common.domain.IPageSpec;
import com.emc.xcp.services.datasource.common.domain.IPivotSpec;
import com.emc.xcp.services.datasource.common.domain.ISortSpec;

public class DataSourceServiceInput implements IDataSourceServiceInput {

    /**
     * Fields have package access, so other classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String id;

    IFacetSpec   facetSpec;
    IFilterSpec  filterSpec;
    IPivotSpec   pivotSpec;
    ISortSpec    sortSpec;
    IPageSpec    pageSpec;

    public DataSourceServiceInput(String id) {
        super();
        this.id = id;
    }

    @Override
    public IFacetSpec getFacetSpec() {
        return facetSpec;
    }
    @Override
    public void setFacetSpec(IFacetSpec spec) {
        this.facetSpec = spec;
    }

    @Override
    public IFilterSpec getFilterSpec() {
        return filterSpec;
    }
    @Override
    public void setFilterSpec(IFilterSpec spec) {
        this.filterSpec = spec;
    }

    @Override
    public IPivotSpec getPivotSpec() {
        return pivotSpec;
    }
    @Override
    public void setPivotSpec(IPivotSpec spec) {
        this.pivotSpec = spec;
    }

    @Override
    public ISortSpec getSortSpec() {
        return sortSpec;
    }
    @Override
    public void setSortSpec(ISortSpec spec) {
        this.sortSpec = spec;
    }

    @Override
    public IPageSpec getPageSpec() {
        return pageSpec;
    }
    @Override
    public void setPageSpec(IPageSpec spec) {
        this.pageSpec = spec;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String datasourceID) {
        this.id = datasourceID;
    }

    @Override
    public String toString() {
        // Every spec line is written even when that spec is null, as a blank tabbed line, so the
        // text always has the same six newline-led entries in the same order.
        StringBuffer sb = new StringBuffer();
        sb.append("\n\tID: "+ id);
        sb.append("\n\t"+ (null != facetSpec ? facetSpec.toString() : ""));
        sb.append("\n\t"+ (null != filterSpec ? filterSpec.toString() : ""));
        sb.append("\n\t"+ (null != pivotSpec ? pivotSpec.toString() : ""));
        sb.append("\n\t"+ (null != sortSpec ? sortSpec.toString() : ""));
        sb.append("\n\t"+ (null != pageSpec ? pageSpec.toString() : ""));
        return sb.toString();
    }

}
