/*
 * Contract for every facet handler: convert a returned search facet into a result, and turn a
 * constraint from that result back into a query expression.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacet;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.result.FacetResult;

/**
 * Interface definition for handlers of Documentum facets
 */
public interface IFacetHandler {

	FacetResult getFacet(IDfFacet dfFacet);

	Expression getConstraint(String constraint, Facet facet);

}
