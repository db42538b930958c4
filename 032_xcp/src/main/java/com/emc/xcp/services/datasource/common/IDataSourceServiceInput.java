/*
 * Declares paired getters and setters for an id and five specification objects (facet, filter,
 * pivot, sort and page) that shape a data source request. IDataSourceService extends it with a
 * name and a data spec, and IDataSourceServiceOutput extends that in turn.
 */
package com.emc.xcp.services.datasource.common;

import com.emc.xcp.services.datasource.common.domain.IFacetSpec;
import com.emc.xcp.services.datasource.common.domain.IFilterSpec;
import com.emc.xcp.services.datasource.common.domain.IPageSpec;
import com.emc.xcp.services.datasource.common.domain.IPivotSpec;
import com.emc.xcp.services.datasource.common.domain.ISortSpec;

/**
 * Defines constraints for accepting input for a data source service.
 */
public interface IDataSourceServiceInput {

	public String getId();

	public void setId(String id);

	public IFacetSpec getFacetSpec();

	public void setFacetSpec(IFacetSpec facetSpec);

	public IFilterSpec getFilterSpec();

	public void setFilterSpec(IFilterSpec filterSpec);

	public IPivotSpec getPivotSpec();

	public void setPivotSpec(IPivotSpec pivotSpec);

	public ISortSpec getSortSpec();

	public void setSortSpec(ISortSpec sortSpec);

	public IPageSpec getPageSpec();

	public void setPageSpec(IPageSpec pageSpec);
}
