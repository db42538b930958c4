/*
 * Converts the facets returned by a search into facet results, one result per returned facet and
 * in the same order. Each returned facet is matched by its definition name to a facet requested in
 * the query given at construction. That facet's grouping strategy then selects the handler that
 * builds the result.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.IDfFacet;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.result.FacetResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for DfcSearch {@linkplain IDfFacet}s to search service domain {@linkplain FacetResult}s.
 * 
 */
public class DfcSearchFacetAdapter {

	private SearchQuery query;

	public DfcSearchFacetAdapter(SearchQuery query) {
		this.query = query;
	}

	public List<FacetResult> adapt(List<IDfFacet> dfcFacets) {
		List<FacetResult> facetResults = new ArrayList<FacetResult>();
		for (IDfFacet dfFacet : dfcFacets) {
			adaptFacet(dfFacet, facetResults);
		}
		return facetResults;
	}

	private void adaptFacet(IDfFacet dfFacet, List<FacetResult> facetResults) {
		// pick the handler matching the grouping strategy of the requested facet
		FacetHandlerFactory handlerFactory = new FacetHandlerFactory();
		// Throws IllegalArgumentException when the search returns a facet the query did not
		// request.
		Facet facet = FacetValueHandlerUtils.getFacet(query.getFacets(), dfFacet.getDefinition().getName());
		IFacetHandler handler = handlerFactory.getHandler(facet.getGroupby());
		FacetResult facetResult = handler.getFacet(dfFacet);
		facetResults.add(facetResult);
	}

}
