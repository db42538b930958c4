package com.emc.xcp.services.datasource.result;

import com.emc.xcp.services.framework.domain.PagedCollection;

import java.util.List;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * A domain object class that contains a collection of result items and an
 * optional list of facets.
 * 
 * @param <T>
 *            Type of collection objects
 */
@JsonPropertyOrder(value = {
		"total",
		"items",
		"facets",
})
public class DatasourceCollection<T> extends PagedCollection<T> {

	/** List of facets. This parameter is optional */
	private List<FacetResult> facets;

	// Total and items come from the given results; facets may be null.
	public DatasourceCollection(PagedCollection<T> results, List<FacetResult> facets) {
		this.facets = facets;
		super.setTotal(results.getTotal());
		super.setItems(results.getItems());
	}

	// Facets are left null, so this form drops any facets the results carry.
	public DatasourceCollection(PagedCollection<T> results) {
		super.setTotal(results.getTotal());
		super.setItems(results.getItems());
	}

	public List<FacetResult> getFacets() {
		return facets;
	}

	public void setFacets(List<FacetResult> facets) {
		this.facets = facets;
	}

}
