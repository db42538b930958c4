/*
 * Extends the generic data service's loading step for search queries. After the base loading, it
 * rewrites facet constraints, filters the facet list from the request parameters, and replaces
 * placeholder folder ids in location scopes with values taken from those parameters. The shared
 * state is the SearchQuery itself: each step changes it in place, except the location step, which
 * swaps in a rebuilt list.
 */
package com.emc.xcp.services.datasource.search.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.locations.LocationId;
import com.emc.xcp.services.datasource.domain.locations.LocationIdentifier;
import com.emc.xcp.services.datasource.domain.locations.LocationScope;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.datasource.rs.inputs.FacetConstraintHandler;
import com.emc.xcp.services.datasource.rs.inputs.FacetFilter;
import com.emc.xcp.services.datasource.utils.InputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class SearchDataService<Q,R,M> extends DataService<Q, R, M> {
    
    private static final Logger LOGGER = Logger.getLogger(SearchDataService.class);
    
    @Override
    protected void performCustomLoading(Map<String, String> params, Query resolvedQuery) {
        // The base loading runs first, and the resolved query is then cast to SearchQuery, so any
        // other query type fails here with a ClassCastException.
        super.performCustomLoading(params, resolvedQuery);
        SearchQuery searchQuery = (SearchQuery) resolvedQuery;
        resolveFacetConstraints(searchQuery, params);
        setFacetList(params, searchQuery);
        resolveLocationScope(params, searchQuery);
    }
    
    private void resolveLocationScope(Map<String, String> params, SearchQuery searchQuery) {
        List<LocationScope> resolvedScopes = new ArrayList<LocationScope>();
        // Rebuilds the scope list. A LocationId whose id is an input placeholder is replaced by a
        // new scope that holds the substituted id and keeps the same descend flag and repository;
        // every other scope is kept as the same object. If the parameter is missing or blank, the
        // scope is dropped with only a warning logged, so the query can end up with fewer scopes
        // than were defined.
        for (LocationScope location : searchQuery.getLocations()) {
            LocationIdentifier identifier = location.getIdentifier();
            if (identifier instanceof LocationId) {
                String locationId = ((LocationId)identifier).getId();
                if (InputUtils.isInputPlaceholderValue(locationId)) {
                    String folderId = InputUtils.replacePlaceholderValue(params, locationId);
                    if (!StringUtils.isBlank(folderId)) {
                        LOGGER.debug("location Id resolved to: " + folderId);
                        LocationId resolvedIdentifier = new LocationId();
                        resolvedIdentifier.setId(folderId);
                        LocationScope scope = new LocationScope();
                        scope.setIdentifier(resolvedIdentifier);
                        scope.setDescend(location.isDescend());
                        scope.setRepository(location.getRepository());
                        resolvedScopes.add(scope);
                    } else {
                        LOGGER.warn("Folder ID is null or not present in url parameters. Scope is ignored. Folder ID parameter name is: " + locationId);
                    }
                } else {
                    resolvedScopes.add(location);
                }
            } else {
                resolvedScopes.add(location); 
            }
        }
        searchQuery.setLocations(resolvedScopes);
    }

    private static void resolveFacetConstraints(SearchQuery resolvedQuery, Map<String, String> params) {
        // Facet constraints are transformed only when there are request parameters and the query
        // defines facets; with null or empty params nothing changes.
        if (null != params && !params.isEmpty()) {
            if (!resolvedQuery.getFacets().isEmpty()) {
                FacetConstraintHandler resolver = 
                    new FacetConstraintHandler(resolvedQuery, params);
                resolver.transform();
            }
        }
    }

    private static void setFacetList(Map<String, String> params, SearchQuery resolvedQuery) {
        // Unlike the constraint step, the facet filter also runs for an empty parameter map; only
        // a null map skips it.
        if (null != params) {
            FacetFilter filter = new FacetFilter();
            filter.doFilter(params, resolvedQuery);
        }
    }
}
