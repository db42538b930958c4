package com.emc.xcp.services.datasource.common.domain;

import java.util.Collection;

/**
 * a general interface representing a set of faceted data
 */
public interface IFacetSpec {
    /**
     * return the faceted data
     * @return faceted data as a collection of facets
     */
   Collection<IFacet> getFacets();
    
    /**
     * sets the collection of facets
     * @param facets
     */
    void setFacets(final Collection<IFacet> facets);

}
