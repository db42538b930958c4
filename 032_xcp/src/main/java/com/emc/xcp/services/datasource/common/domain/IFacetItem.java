package com.emc.xcp.services.datasource.common.domain;

/**
 * A single value of a facet together with how many times that value occurs.
 */
public interface IFacetItem {

	/**
	 * sets name (the facet value) for the this facet item
	 * @param facetName
	 */
	void setName(final String facetName);

	/**
	 * set repetition count for the facet value representing this facet item
	 * @param facetCount
	 */
	void setCount(int facetCount);

	/**
	 * returns name (the facet value) for this facet item
	 * @return
	 */
	String getName();

	/**
	 * returns repetition count for the facet value representing this facet item
	 * @return
	 */
	int getCount();

}
