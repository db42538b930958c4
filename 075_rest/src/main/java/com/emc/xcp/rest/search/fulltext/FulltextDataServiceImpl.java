/*
 * Full-text variant of DataServiceImpl, typed on DFC query definitions and query processors. The
 * constructor fills the inherited collaborator fields and also keeps a facet constraint handler
 * and a facet filter. performCustomLoading first runs the base loading. It then applies the facet
 * filter, the facet constraint transform and the location scope resolution, in that order, each
 * changing the SearchQuery in place. setFulltextQueryTimeout passes a millisecond timeout to the
 * executor.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.commons.DataServiceImpl;
import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.locations.LocationId;
import com.emc.xcp.rest.search.domain.locations.LocationIdentifier;
import com.emc.xcp.rest.search.domain.locations.LocationScope;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.inputs.IFacetConstraintHandler;
import com.emc.xcp.rest.search.inputs.IFacetFilter;
import com.emc.xcp.rest.search.utils.InputUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.MultiValueMap;

public class FulltextDataServiceImpl extends
		DataServiceImpl<IDfQueryDefinition, IDfQueryProcessor, AttributeMapper> {

	private static final Logger LOGGER = LoggerFactory.getLogger(FulltextDataServiceImpl.class);


	/**
	 * Used only when request parameters are non-empty and the query declares facets.
	 */
	IFacetConstraintHandler resolver;
	/**
	 * Applied whenever the request parameters are non-null, even if they are empty.
	 */
	IFacetFilter filter;


	public FulltextDataServiceImpl(
			IAttributeMapperFactory<AttributeMapper> attributeMapperFactory,
			IContextVariableResolver contextVariableResolver,
			IQueryAdapter<IDfQueryDefinition, AttributeMapper> queryAdapter,
			IQueryExecutor<IDfQueryProcessor, IDfQueryDefinition> queryExecutor,
			IResultAdapter<IDfQueryProcessor, AttributeMapper> resultAdapter, IFacetConstraintHandler resolver,
			IFacetFilter filter) {
		super();
		// These fields are inherited from DataServiceImpl; the base class works through them once
		// they are assigned here.
		this.attributeMapperFactory = attributeMapperFactory;
		this.contextVariableResolver = contextVariableResolver;
		this.queryAdapter = queryAdapter;
		this.queryExecutor = queryExecutor;
		this.resultAdapter = resultAdapter;
		this.resolver = resolver;
		this.filter = filter;

	}


	@Override
	protected void performCustomLoading(MultiValueMap<String, String> params, Query resolvedQuery, CommonParams commonParams) {
		// Base loading runs first, so the facet and location steps see the query as the superclass
		// left it. The cast below assumes a SearchQuery.
		super.performCustomLoading(params, resolvedQuery, commonParams);
		SearchQuery searchQuery = (SearchQuery) resolvedQuery;
		resolveFacetConstraints(searchQuery, params);
		setFacetList(params, searchQuery);
		resolveLocationScope(params, searchQuery);
	}

	/**
	 * Rebuilds the location list. A LocationId whose id is an input placeholder is replaced by the
	 * value found in the URL parameters, and the scope is dropped with a warning when that value
	 * is blank. Other ids and other identifier kinds are kept unchanged.
	 */
	private void resolveLocationScope(MultiValueMap<String, String> params, SearchQuery searchQuery) {
		List<LocationScope> resolvedScopes = new ArrayList<LocationScope>();
		for (LocationScope location : searchQuery.getLocations()) {
			LocationIdentifier identifier = location.getIdentifier();
			if (identifier instanceof LocationId) {
				String locationId = ((LocationId) identifier).getId();
				if (InputUtils.isInputPlaceholderValue(locationId)) {
					String folderId = InputUtils.replacePlaceholderValue(params, locationId);

					if (!StringUtils.isBlank(folderId)) {
						LOGGER.debug("location Id resolved to: " + folderId);
						// A new scope is built rather than the original being changed; it copies
						// the descend flag and the repository and carries the resolved folder id.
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
					resolvedScopes.add(location);
				}
			} else {
				resolvedScopes.add(location);
			}
		}
		// The list is replaced, so dropped placeholder scopes no longer take part in the query.
		searchQuery.setLocations(resolvedScopes);
	}


	private void setFacetList(MultiValueMap<String, String> params, SearchQuery query) {
		// The transform is skipped when parameters are null or empty, or when the query has no
		// facets.
		if (null != params && !params.isEmpty()) {
			if (!query.getFacets().isEmpty()) {
				resolver.transform(query, params);
			}
		}
	}

	private void resolveFacetConstraints(SearchQuery resolvedQuery, MultiValueMap<String, String> params) {
		if (null != params) {
			filter.doFilter(params, resolvedQuery);
		}
	}


	/**
	 * Requires the executor to be a DfcSearchExecutor; any other type throws ClassCastException.
	 * The value is in milliseconds.
	 */
	public void setFulltextQueryTimeout(long timeout) {
		((DfcSearchExecutor) queryExecutor).setMaxQueryDelayInMs(timeout);
	}

}
