package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IFacet;
import com.emc.xcp.services.datasource.common.domain.IFacetSpec;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * a specification using default implemenation of the IFacet
 * 
 * this one has a collection of facets defined as the default data source implementation 
 * (not including support for deferred facets)
 * Each facet is built of a name and an array of facet items.
 * facet is composed of a name and a set of items, each having its name and count
 * <br>
 * for example: Product is the facet name; CD, DVD, and HD-DVD are facet items 
 * having the names of the items, and name of the Product is Facet's name.
 * 
 */
public class FacetSpec implements IFacetSpec {

	/**
	 * Null until set; the collection passed in is kept itself, so callers share it.
	 */
	Collection<IFacet> facets = null;

    /**
     * return the faceted data
     * @return faceted data as a collection of facets
     */
	public Collection<IFacet> getFacets() {
		return this.facets;
	}
    /**
     * sets the collection of facets
     * @param facets
     */
	public void setFacets(final Collection<IFacet> facets) {
		this.facets = facets;
	}

	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("\n\tFacets: ");
		// A null or empty collection prints only the header; otherwise facets are joined with
		// semicolons using each facet's own toString.
		if (null != this.facets && this.facets.size()>0)
			sb.append(StringUtils.join(this.facets, ";"));
		return sb.toString();
	}

}
