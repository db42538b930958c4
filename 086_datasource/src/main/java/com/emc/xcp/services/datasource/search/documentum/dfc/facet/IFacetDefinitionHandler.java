/*
 * Contract for building a search facet definition from a requested facet.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc.facet;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.emc.xcp.services.datasource.domain.Facet;

public interface IFacetDefinitionHandler {
	
	public DfFacetDefinition getFacetDefinition(Facet facet);

}
