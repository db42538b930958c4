package com.emc.xcp.rest.search.fulltext.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfFacet;
import com.seldevia.fc.client.search.IDfFacetValue;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.expression.Expression;

import java.util.List;

/**
 * This interface contains a set of methods required to create and process  
 * the facet component of a query.
 * This is an implementation of The Strategy Pattern 
 */
public interface IFacetHandler
{
    /** 
     * Creates a facet result corresponding to the respective facet
     * @param dfFacet facet
     * @return facet result
     */
    public FacetResult getFacet(IDfFacet dfFacet);
    
    /**
     * Creates an expression corresponding to {@link Facet} and constraint.
     * This expression is used for restrictions that should be applied to the current query
     * @param constraint
     * @param facet
     */
    public Expression getConstraint(String constraint, Facet facet);

    /**
     * Process sub facets
     *
     * @param definition facet definition
     * @param facetValues list of facet values
     * @return facet result with all sub facets 
     */
    public FacetResult getFacet(DfFacetDefinition definition, List<IDfFacetValue> facetValues);
}
