package com.emc.xcp.services.datasource.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The values found for one facet of a search, under the facet's id.
 */
public class FacetResult {
	private String id;
	/**
	 * Starts empty and is never replaced. Callers fill it through the list that getValues returns.
	 */
	private List<FacetValueResult> values = new ArrayList<FacetValueResult>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<FacetValueResult> getValues() {
		return values;
	}
}
