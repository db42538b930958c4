package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.emc.xcp.rest.search.domain.Facet;

/**
 * Builds the definition sent with a query, as opposed to IFacetHandler, which reads its results.
 */
public interface IFacetDefinitionHandler
{
    /**
     * Transforms a facet into DfFacetDefinition java object
     * @param facet facet to transform
     * @return instance of the DfFacetDefinition 
     */
    public DfFacetDefinition getFacetDefinition(Facet facet); 
}
