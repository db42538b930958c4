package com.emc.xcp.services.datasource.search.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.locations.LocationId;
import com.emc.xcp.services.datasource.domain.locations.LocationIdentifier;
import com.emc.xcp.services.datasource.domain.locations.LocationScope;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.datasource.rs.inputs.IFacetConstraintHandler;
import com.emc.xcp.services.datasource.rs.inputs.IFacetFilter;
import com.emc.xcp.services.datasource.utils.InputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class retrieves a <code>SearchQuery</code> and resolves it, by replacing
 * <code>SearchFacetConstraint</code> with placeholders with actual values from
 * URL parameters. It also replaces the location scope id if it is a
 * placeholder.
 *
 * @param <Q> Query of generic type Q.
 * @param <R> collection of elements of generic type R.
 * @param <M> list of custom parameters for data source loading of generic type
 *            M.
 */
public class SearchDataService<Q, R, M> extends DataService<Q, R, M> {
    private static final Logger LOGGER = Logger.getLogger(SearchDataService.class);

    @Autowired
    IFacetConstraintHandler resolver;

    @Autowired
    IFacetFilter filter;

    @Override
    protected void performCustomLoading(Map<String, String> params, Query resolvedQuery) {
        super.performCustomLoading(params, resolvedQuery);
        // The cast assumes this service is only wired to controllers whose queries are SearchQuery
        // instances; any other Query fails here with ClassCastException.
        SearchQuery searchQuery = (SearchQuery) resolvedQuery;
        // Facet constraints are resolved before filtering, so the filter sees the values
        // substituted from the URL parameters.
        resolveFacetConstraints(searchQuery, params);
        setFacetList(params, searchQuery);
        resolveLocationScope(params, searchQuery);
    }

    /**
     * Rebuilds the scope list: a placeholder id is replaced by its URL parameter value, and a
     * scope whose parameter is missing or blank is dropped rather than kept with an unresolved id.
     */
    private void resolveLocationScope(final Map<String, String> params, final SearchQuery searchQuery) {
        List<LocationScope> resolvedScopes = new ArrayList<LocationScope>();
        for (LocationScope location : searchQuery.getLocations()) {
            LocationIdentifier identifier = location.getIdentifier();
            if (identifier instanceof LocationId) {
                String locationId = ((LocationId) identifier).getId();
                if (InputUtils.isInputPlaceholderValue(locationId)) {
                    String folderId = InputUtils.replacePlaceholderValue(params, locationId);
                    if (!StringUtils.isBlank(folderId)) {
                        LOGGER.debug("location Id resolved to: " + folderId);
                        // A new scope is built instead of changing the original, so the query's
                        // source scope keeps its placeholder for later requests.
                        LocationId resolvedIdentifier = new LocationId();
                        resolvedIdentifier.setId(folderId);
                        LocationScope scope = new LocationScope();
                        scope.setIdentifier(resolvedIdentifier);
                        scope.setDescend(location.isDescend());
                        scope.setRepository(location.getRepository());
                        resolvedScopes.add(scope);
                    } else {
                        LOGGER.warn("Folder ID is null or not present in url parameters. Scope is ignored. Folder ID parameter name is: "
                                + locationId);
                    }
                } else {
                    // Location id is not a placeholder
                    resolvedScopes.add(location);
                }
            } else {
                // Identifier is not a location id then just keep it
                resolvedScopes.add(location);
            }
        }

        // If every placeholder scope was dropped, the query ends up with fewer locations, possibly
        // none.
        searchQuery.setLocations(resolvedScopes);
    }

    private void resolveFacetConstraints(final SearchQuery query, final Map<String, String> params) {
        // The resolver is skipped for null or empty parameters or a query without facets.
        if (null != params && !params.isEmpty() && !query.getFacets().isEmpty()) {
            resolver.transform(query, params);
        }
    }

    private void setFacetList(final Map<String, String> params, final SearchQuery resolvedQuery) {
        if (null != params) {
            filter.doFilter(params, resolvedQuery);
        }
    }
}
