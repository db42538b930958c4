/*
 * Declares account-scoped search data access: the input fields a search accepts, running a query
 * from request parameters with paging and locale, and a result cap.
 */
package com.emc.xcp.rest.search.dao;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.List;
import java.util.Locale;

import org.springframework.util.MultiValueMap;

public interface SearchDao {
	List<SearchField> getInputParams(String accountId);

	/**
	 * params may carry several values per parameter name.
	 */
	SearchResult executeQuery(String accountId, MultiValueMap<String, String> params, CommonParams commonParams, int itemsPerPage, Locale locale);

	int getResultLimit(String accountId);
}
